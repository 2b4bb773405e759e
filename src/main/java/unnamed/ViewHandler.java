/*
 * A handler made for a view context.
 */
package unnamed;

public interface ViewHandler {
}
