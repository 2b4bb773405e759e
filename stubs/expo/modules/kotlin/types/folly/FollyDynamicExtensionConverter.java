/*
 * Stand-in for Expo's FollyDynamicExtensionConverter: keeps an object that the bridge cannot
 * carry, such as a byte array, and returns the key that it is kept under.
 */
package expo.modules.kotlin.types.folly;

import java.util.HashMap;

public final class FollyDynamicExtensionConverter {
    public static final FollyDynamicExtensionConverter INSTANCE = new FollyDynamicExtensionConverter();

    private final HashMap<String, Object> objects = new HashMap<>();

    private FollyDynamicExtensionConverter() {
    }

    public synchronized String put(Object obj) {
        String key = "dynamic#" + objects.size();
        objects.put(key, obj);
        return key;
    }
}
