/*
 * The callbacks a ViewState holds.
 */
package unnamed;

public class CallbackHolder {
}
