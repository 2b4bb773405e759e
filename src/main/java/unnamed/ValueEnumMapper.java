/*
 * Tells whether two value objects are equivalent.
 */
package unnamed;

public interface ValueEnumMapper {
    boolean isEquivalent(ValueObject valueObject, ValueObject valueObject2);
}
