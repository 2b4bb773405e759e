/*
 * Makes the handler for a view context.
 */
package unnamed;

public interface BridgeConvertible {
    ViewHandler createHandler(ViewContext viewContext);
}
