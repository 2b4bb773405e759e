/*
 * The phase of a touch that an event reports.
 */
package unnamed;

public enum TouchPhase {
    START,
    MOVE,
    END,
    CANCEL
}
