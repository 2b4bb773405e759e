/*
 * Stand-in for React Native's WritableMap (native there): keeps each value under its key, in the
 * order put, and gives them back through toHashMap, nested arrays and maps read back too.
 */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WritableMap {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public void putNull(String key) {
        values.put(key, null);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putArray(String key, WritableArray array) {
        values.put(key, array);
    }

    public void putMap(String key, WritableMap map) {
        values.put(key, map);
    }

    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            map.put(entry.getKey(), WritableArray.readBack(entry.getValue()));
        }
        return map;
    }
}
