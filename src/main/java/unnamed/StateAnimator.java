/*
 * The animator a ViewState holds.
 */
package unnamed;

public class StateAnimator {
}
