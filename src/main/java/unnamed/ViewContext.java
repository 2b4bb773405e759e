/*
 * The context a view handler is made for.
 */
package unnamed;

public final class ViewContext {
}
