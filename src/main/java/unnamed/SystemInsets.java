/*
 * The system bars' insets on the left, right and bottom of a window; the top is never applied.
 */
package unnamed;

public final class SystemInsets {
    private final int left;
    private final int right;
    private final int bottom;

    public SystemInsets(int left, int right, int bottom) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    public int left() {
        return left;
    }

    public int right() {
        return right;
    }

    public int bottom() {
        return bottom;
    }
}
