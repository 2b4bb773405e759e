/*
 * A span that deleteSpanAtCursor removes whole, never in part.
 */
package unnamed;

public class SpanMarker {
}
