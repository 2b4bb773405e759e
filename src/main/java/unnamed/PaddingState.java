/*
 * A view's relative padding, added to as insets are applied.
 */
package unnamed;

public final class PaddingState {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
