/*
 * Turns containers, records and enums into bridge values. Each element goes through
 * ValueConverter.convertToBridge with the caller's options, so nested containers come out as
 * nested WritableArray and WritableMap; the Plain variants use ConversionOptions.DEFAULT.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import expo.modules.kotlin.records.Record;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import kotlin.Pair;

/**
 * Holds only static helpers, and the private constructor keeps it from being instantiated. Every
 * public converter builds a fresh bridge container and fills it through put or push, which accept
 * just six kinds: null, Boolean, Number, String, WritableArray and WritableMap.
 */
public final class BridgeConverters {
    private BridgeConverters() {
    }

    /**
     * Entries are added in the map's own iteration order. Keys pass through String.valueOf, so a
     * null key is stored as "null" and an Integer key 1 is stored as "1".
     */
    public static WritableMap convertMap(Map map, ConversionOptions conversionOptions) {
        WritableMap result = Arguments.createMap();
        for (Object entry : map.entrySet()) {
            Map.Entry mapEntry = (Map.Entry) entry;
            // Whatever convertToBridge returns must already be one of put's kinds; anything else
            // makes put throw IllegalArgumentException.
            put(result, String.valueOf(mapEntry.getKey()),
                    ValueConverter.convertToBridge(mapEntry.getValue(), conversionOptions));
        }
        return result;
    }

    public static WritableMap convertMapPlain(Map map) {
        return convertMap(map, ConversionOptions.DEFAULT);
    }

    /**
     * Keeps the collection's order. An empty collection gives an empty array, and a null element
     * becomes a bridge null.
     */
    public static WritableArray convertCollection(Collection collection, ConversionOptions conversionOptions) {
        WritableArray result = Arguments.createArray();
        for (Object element : collection) {
            push(result, ValueConverter.convertToBridge(element, conversionOptions));
        }
        return result;
    }

    public static WritableArray convertCollectionPlain(Collection collection) {
        return convertCollection(collection, ConversionOptions.DEFAULT);
    }

    /**
     * Arrays.asList wraps the array without copying it, so elements are read in index order. This
     * path takes object arrays only, not int[] or other primitive arrays.
     */
    public static WritableArray convertObjectArray(Object[] array, ConversionOptions conversionOptions) {
        return convertCollection(Arrays.asList(array), conversionOptions);
    }

    /**
     * The pair becomes a two-element array, first then second; a Pair of "x" and 2 gives ["x",
     * 2.0].
     */
    public static WritableArray convertPair(Pair pair, ConversionOptions conversionOptions) {
        return convertCollection(Arrays.asList(pair.getFirst(), pair.getSecond()), conversionOptions);
    }

    public static WritableMap convertBundle(Bundle bundle, ConversionOptions conversionOptions) {
        WritableMap result = Arguments.createMap();
        // Each value is fetched by its key and converted with the same options, so an int[] stored
        // in the bundle comes out as a nested array.
        for (String key : bundle.keySet()) {
            put(result, key, ValueConverter.convertToBridge(bundle.get(key), conversionOptions));
        }
        return result;
    }

    /** The record's own instance fields, each under its name. */
    public static WritableMap convertRecord(Record record, ConversionOptions conversionOptions) {
        WritableMap result = Arguments.createMap();
        // getDeclaredFields lists only this class's own fields, not inherited ones. Static fields,
        // such as a constant, and synthetic fields are skipped.
        for (Field field : record.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            // Needed to read private fields, such as those of the test's Person; without it,
            // field.get would throw IllegalAccessException.
            field.setAccessible(true);
            try {
                put(result, field.getName(), ValueConverter.convertToBridge(field.get(record), conversionOptions));
            } catch (IllegalAccessException e) {
                // The checked exception is rethrown unchecked so that the method keeps a plain
                // signature.
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    /**
     * name() returns the declared constant name and ignores any toString override, so Color.RED
     * gives "RED".
     */
    public static String convertEnum(Enum value) {
        return value.name();
    }

    private static void push(WritableArray array, Object value) {
        // Null is tested first, so the instanceof chain and unsupported never see it. Every
        // Number, Long or Integer alike, is widened to double. For example, 9007199254740993L
        // becomes 9007199254740992.0, because a double holds only 53 bits of significand.
        if (value == null) {
            array.pushNull();
        } else if (value instanceof Boolean) {
            array.pushBoolean((Boolean) value);
        } else if (value instanceof Number) {
            array.pushDouble(((Number) value).doubleValue());
        } else if (value instanceof String) {
            array.pushString((String) value);
        } else if (value instanceof WritableArray) {
            array.pushArray((WritableArray) value);
        } else if (value instanceof WritableMap) {
            array.pushMap((WritableMap) value);
        } else {
            // Reached for kinds such as Character, which is neither a Number nor a String.
            throw unsupported(value);
        }
    }

    private static void put(WritableMap map, String key, Object value) {
        // Uses the same order of checks as push. Boolean is tested before Number, and any Number
        // lands as a double.
        if (value == null) {
            map.putNull(key);
        } else if (value instanceof Boolean) {
            map.putBoolean(key, (Boolean) value);
        } else if (value instanceof Number) {
            map.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof String) {
            map.putString(key, (String) value);
        } else if (value instanceof WritableArray) {
            map.putArray(key, (WritableArray) value);
        } else if (value instanceof WritableMap) {
            map.putMap(key, (WritableMap) value);
        } else {
            throw unsupported(value);
        }
    }

    /**
     * value is non-null here because both callers handle null first.
     */
    private static IllegalArgumentException unsupported(Object value) {
        return new IllegalArgumentException("The bridge cannot carry a " + value.getClass().getName());
    }
}
