/*
 * Something that holds a flag mask.
 */
package unnamed;

public abstract class FlagHolderBase {
    public abstract int getFlags();
}
