/*
 * A value compared by what it holds.
 */
package unnamed;

import java.util.Objects;

public final class ValueObject {
    public final Object value;

    public ValueObject(Object value) {
        this.value = value;
    }

    /**
     * Two holders of null are equal, and Objects.hashCode gives 0 for null, so equal holders
     * always share a hash.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ValueObject && Objects.equals(value, ((ValueObject) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
