/*
 * One slot for each TouchPhase, read by the touch helpers' switch on the phase.
 */
package unnamed;

public final class EventConstants {
    public static final int[] TYPE_ORDINALS = new int[TouchPhase.values().length];
}
