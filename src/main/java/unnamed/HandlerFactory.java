/*
 * The view handler that createHandler makes; kind tells which one it is.
 */
package unnamed;

public final class HandlerFactory implements ViewHandler {
    public final int kind;

    public HandlerFactory(int kind) {
        this.kind = kind;
    }
}
