/*
 * The companion of TouchEventSupport; it holds nothing.
 */
package unnamed;

public final class TouchEventSupportCompanion {
}
