/*
 * Holds the shared companion of the touch helpers.
 */
package unnamed;

public final class TouchEventSupport {
    public static final TouchEventSupportCompanion COMPANION = new TouchEventSupportCompanion();
}
