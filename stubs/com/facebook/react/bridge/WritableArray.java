/*
 * Stand-in for React Native's WritableArray (native there): keeps what is pushed, in order, and
 * gives it back through toArrayList, nested arrays and maps read back as lists and maps.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableArray {
    private final ArrayList<Object> values = new ArrayList<>();

    public void pushNull() {
        values.add(null);
    }

    public void pushBoolean(boolean value) {
        values.add(value);
    }

    public void pushDouble(double value) {
        values.add(value);
    }

    public void pushInt(int value) {
        values.add(value);
    }

    public void pushLong(long value) {
        values.add(value);
    }

    public void pushString(String value) {
        values.add(value);
    }

    public void pushArray(WritableArray array) {
        values.add(array);
    }

    public void pushMap(WritableMap map) {
        values.add(map);
    }

    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : values) {
            list.add(readBack(value));
        }
        return list;
    }

    static Object readBack(Object value) {
        if (value instanceof WritableArray) {
            return ((WritableArray) value).toArrayList();
        }
        return value instanceof WritableMap ? ((WritableMap) value).toHashMap() : value;
    }
}
