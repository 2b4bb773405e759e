/*
 * A value that carries its own bridge object, handed to the bridge as it is.
 */
package unnamed;

public final class ExtraValue {
    private final Object bridgeObject;

    public ExtraValue(Object bridgeObject) {
        this.bridgeObject = bridgeObject;
    }

    public Object toBridgeObject() {
        return bridgeObject;
    }
}
