/*
 * The transition a ViewState holds.
 */
package unnamed;

public class ViewTransition {
}
