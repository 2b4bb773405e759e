/*
 * A cipher suite known by its name; CACHE holds the suites by every name they were asked for.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CipherSuite {
    public static final LinkedHashMap<String, CipherSuite> CACHE = new LinkedHashMap<>();

    public final String name;

    public CipherSuite(String name) {
        this.name = name;
    }
}
