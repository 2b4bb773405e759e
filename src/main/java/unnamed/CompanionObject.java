/*
 * The companion of ValueConverter; it holds nothing.
 */
package unnamed;

public final class CompanionObject {
}
