/*
 * Stand-in for React Native's Arguments, whose bridge arrays and maps are native (JNI) objects
 * that cannot load on the JVM: it makes the plain Java WritableArray and WritableMap of stubs/.
 */
package com.facebook.react.bridge;

public final class Arguments {
    private Arguments() {
    }

    public static WritableArray createArray() {
        return new WritableArray();
    }

    public static WritableMap createMap() {
        return new WritableMap();
    }
}
