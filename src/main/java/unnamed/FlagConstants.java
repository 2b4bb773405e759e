/*
 * The full flag mask and the two bits inside it that CombinedFlags leaves out.
 */
package unnamed;

public final class FlagConstants {
    public static final int FULL_MASK = 0xFF;
    public static final int FIRST_EXCLUDED = 0x02;
    public static final int SECOND_EXCLUDED = 0x10;
}
