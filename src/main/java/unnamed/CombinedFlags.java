/*
 * Singleton whose flag mask is FULL_MASK with the two excluded constants cleared, computed once
 * during class initialization and then returned unchanged by getFlags.
 */
package unnamed;

public final class CombinedFlags extends FlagHolderBase {
    public static final CombinedFlags instance;
    public static final int flags;

    static {
        instance = new CombinedFlags();
        flags = (~(FlagConstants.FIRST_EXCLUDED | FlagConstants.SECOND_EXCLUDED)) & FlagConstants.FULL_MASK;
    }

    @Override
    public final int getFlags() {
        return flags;
    }
}
