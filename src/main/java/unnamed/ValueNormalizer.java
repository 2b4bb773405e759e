/*
 * Normalizes a value for the bridge.
 */
package unnamed;

public interface ValueNormalizer {
    Object normalizeValue(Object obj);
}
