/*
 * The listener a ViewState holds.
 */
package unnamed;

public class ViewListener {
}
