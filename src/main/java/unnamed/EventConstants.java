/*
 * Maps each TouchPhase ordinal to its case number in the touch helpers.
 */
package unnamed;

public final class EventConstants {
    public static final int[] TYPE_ORDINALS = new int[TouchPhase.values().length];

    static {
        for (TouchPhase phase : TouchPhase.values()) {
            TYPE_ORDINALS[phase.ordinal()] = phase.ordinal() + 1;
        }
    }
}
