/*
 * Options handed through a bridge conversion to every nested value; DEFAULT is the usual set.
 */
package unnamed;

public final class ConversionOptions {
    public static final ConversionOptions DEFAULT = new ConversionOptions();
}
