/*
 * A whole number too big for a double; encode writes it exactly, as its decimal digits.
 */
package unnamed;

import java.math.BigInteger;

public final class BigValue {
    public final BigInteger raw;

    public BigValue(BigInteger raw) {
        this.raw = raw;
    }

    public static String encode(BigInteger raw) {
        return raw.toString();
    }
}
