/*
 * A value that knows its size.
 */
package unnamed;

public final class SizedValue {
    private final int size;

    public SizedValue(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
