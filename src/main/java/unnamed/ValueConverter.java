/*
 * Converts Kotlin and Java values into forms the React Native bridge accepts, and also holds
 * helpers for touch-target filtering and dispatch, span-aware deletion around the caret,
 * window-inset padding, cipher-suite lookup and logging. Both converters run one fixed chain of
 * instanceof checks: containers go to BridgeConverters, and URIs, URLs, Uris and Files become
 * strings. Instances differ only in level, which is fixed at construction and picks the
 * results of getReturnType and normalizeValue. The cipher-suite helpers share the static
 * CipherSuite.CACHE map.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.uimanager.events.EventDispatcher;

import expo.modules.kotlin.records.Record;
import expo.modules.kotlin.types.folly.FollyDynamicExtensionConverter;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class ValueConverter implements BridgeConvertible, ValueMapper, ValueNormalizer,
    ArgumentResolver, ReturnTypeProvider, ValueEnumMapper {

    /**
     * Writes the message, then a newline, then the throwable's stack trace, or nothing after the
     * newline when throwable is null, under the tag built by Intrinsics.stringPlus with the "unknown:"
     * prefix.
     */
    public static void logWithStack(int priority, String tag, String message, Throwable throwable) {
        Log.println(priority, Intrinsics.stringPlus("unknown:", tag),
                new StringBuilder().append(message).append('\n')
                        .append(throwable == null ? "" : Log.getStackTraceString(throwable))
                        .toString());
    }

    public static void logSimple(
            String tag,
            int priority,
            String message
    ) {
        // Same "unknown:" tag prefix as logWithStack, but the message is written unchanged with no
        // trailing newline.
        Log.println(priority, "unknown:" + tag, message);
    }

    /**
     * Always throws. An argument of 1 names parameter "b" in the message and any other value names
     * "a", so isEquivalent passes 0 for its first argument and 1 for its second.
     */
    public static void throwNotNullArgument(int i) {
        throw new IllegalArgumentException(
                String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null",
                        i != 1 ? "a" : "b",
                        "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1", "equals")
        );
    }

    public static final void dispatchTouchEvents(
        String str,
        TouchPhase touchPhase,
        MotionEvent motionEvent,
        ArrayList<TouchTarget> arrayList,
        EventDispatcher eventDispatcher) {
        // Sends one event per target, in list order, with the same phase and MotionEvent each
        // time; only each target's viewTag changes.
        for (TouchTarget touchTarget : arrayList) {
            eventDispatcher.dispatchEvent(
                    EventFactory.createTouchEvent(str, touchTarget.viewTag, touchPhase, motionEvent, null));
        }
    }

    /**
     * Returns a copy of the list, so the caller's list is never changed. When z is true the copy
     * comes back unfiltered.
     */
    public static final ArrayList filterTargets(
        List list,
        ViewBounds viewBounds,
        ViewBounds viewBounds2,
        boolean z) {
        int i;
        ArrayList arrayList = new ArrayList(list);
        if (!z) {
            int size = list.size() - 1;
            int i2 = 0;
            // Walks from the last target to the first and removes by index from the copy. Because
            // removal only shifts entries above the current index, the indices still line up with
            // list. Until a view equal to viewBounds2 is reached, every view equal to neither
            // bounds is dropped; from that match on, every earlier entry is kept. A view equal to
            // viewBounds is kept but does not stop the filtering. Example: views [A, B2, C, B1, D]
            // with B2 = viewBounds2 and B1 = viewBounds yield [A, B2, B1].
            while (size > -1) {
                View view = ((TouchTarget) list.get(size)).view;
                if (i2 == 0 && !Intrinsics.areEqual(view, viewBounds2) && !Intrinsics.areEqual(view, viewBounds)) {
                    i = 0;
                    arrayList.remove(size);
                } else if (i2 == 0 && Intrinsics.areEqual(view, viewBounds2)) {
                    i = 1;
                } else {
                    i = i2;
                }
                size--;
                i2 = i;
            }
        }
        return arrayList;
    }

    /**
     * Always replaces any entry already cached under this name, unlike getSuite, which reuses an
     * existing one. The valueConverter argument is not read.
     */
    public static final CipherSuite registerSuite(ValueConverter valueConverter, String str) {
        CipherSuite cipherSuite = new CipherSuite(str);
        synchronized (CipherSuite.CACHE) {
            CipherSuite.CACHE.put(str, cipherSuite);
        }
        return cipherSuite;
    }

    /**
     * True as soon as one target's view equals either bounds; an empty list gives false.
     */
    public static final boolean containsAnyView(List list, ViewBounds viewBounds, ViewBounds viewBounds2) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            View view = ((TouchTarget) it.next()).view;
            if (Intrinsics.areEqual(view, viewBounds) || Intrinsics.areEqual(view, viewBounds2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty array is left as it is.
     */
    public static final void zeroFill(double[] dArr) {
        int length = dArr.length;
        for (int i = 0; i < length; i++) {
            dArr[i] = 0.0d;
        }
    }

    // Bit 4 of the mask switches maps and collections to the conversion without options.
    public static Object toBridgeValue(int i, Object obj) {
        ConversionOptions conversionOptions = ConversionOptions.DEFAULT;
        // When (i & 4) is zero, maps and collections go to the plain converters; when it is set,
        // they get the DEFAULT options. Example: i = 5 gives 5 & 4 = 4, so the options path is
        // used; i = 3 gives 0, so the plain path is used. All other branches ignore i.
        boolean plain = (i & 4) == 0;
        if (obj == null || (obj instanceof Unit)) {
            return null;
        }
        if (obj instanceof Bundle) {
            return BridgeConverters.convertBundle((Bundle) obj, conversionOptions);
        }
        if (obj instanceof Object[]) {
            return BridgeConverters.convertObjectArray((Object[]) obj, conversionOptions);
        }
        // Primitive arrays are returned as they are, unlike convertToBridge, which copies them
        // into a WritableArray.
        if (obj instanceof int[]) {
            return obj;
        }
        if (obj instanceof long[]) {
            return obj;
        }
        if (obj instanceof float[]) {
            return obj;
        }
        if (obj instanceof double[]) {
            return obj;
        }
        if (obj instanceof boolean[]) {
            return obj;
        }
        if (obj instanceof byte[]) {
            return FollyDynamicExtensionConverter.INSTANCE.put(obj);
        }
        if (obj instanceof Map) {
            if (plain) {
                return BridgeConverters.convertMapPlain((Map) obj);
            }
            return BridgeConverters.convertMap((Map) obj, conversionOptions);
        } else if (obj instanceof Enum) {
            return BridgeConverters.convertEnum((Enum) obj);
        } else {
            if (obj instanceof Record) {
                return BridgeConverters.convertRecord((Record) obj, conversionOptions);
            }
            if (obj instanceof URI) {
                String uri = ((URI) obj).toString();
                // getClass() only forces a null check on the string; the same holds for the
                // branches below.
                uri.getClass();
                return uri;
            } else if (obj instanceof URL) {
                String url = ((URL) obj).toString();
                url.getClass();
                return url;
            } else if (obj instanceof Uri) {
                String uri2 = ((Uri) obj).toString();
                uri2.getClass();
                return uri2;
            } else if (obj instanceof File) {
                String absolutePath = ((File) obj).getAbsolutePath();
                absolutePath.getClass();
                return absolutePath;
            } else if (obj instanceof Pair) {
                return BridgeConverters.convertPair((Pair) obj, conversionOptions);
            } else if (obj instanceof Long) {
                // The long is widened to double, so values above 2^53 lose precision. Example:
                // 9007199254740993 becomes 9007199254740992.0.
                return Double.valueOf(((Number) obj).longValue());
            } else if (obj instanceof BigValue) {
                return BigValue.encode(((BigValue) obj).raw);
            } else if (obj instanceof ExtraValue) {
                return ((ExtraValue) obj).toBridgeObject();
            } else if (obj instanceof Collection) {
                if (plain) {
                    return BridgeConverters.convertCollectionPlain((Collection) obj);
                }
                return BridgeConverters.convertCollection((Collection) obj, conversionOptions);
            }
            // Anything not matched, such as String, Integer or Boolean, passes through unchanged.
            return obj;
        }
    }

    /**
     * Handles a deletion of beforeLength units before and afterLength units after a collapsed
     * caret. If that range touches any SpanMarker, it grows to cover each such span whole and
     * deletes it inside one batch edit. Returns false, and changes nothing, for a null editable,
     * negative lengths, a missing or non-collapsed selection, a range that splits a surrogate pair
     * in shift mode, or no SpanMarker in range.
     */
    public static boolean deleteSpanAtCursor(
            PlaybackTask task,
            Editable editable,
            int beforeLength,
            int afterLength,
            boolean isShiftDown) {

        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }

        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);

        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }

        int operationStart;
        int operationEnd;

        if (isShiftDown) {
            // Walk back by code points; a broken surrogate pair leaves the start at -1.
            int start = Math.max(beforeLength, 0);
            int length = editable.length();
            operationStart = -1;

            if (selectionStart >= 0 && length >= selectionStart && start >= 0) {
                int i = selectionStart;
                boolean awaitingHighSurrogate = false;
                while (true) {
                    if (start == 0) {
                        operationStart = i;
                        break;
                    }
                    i--;
                    // Running past index 0 succeeds only if no low surrogate is still waiting for
                    // its high half.
                    if (i < 0) {
                        if (!awaitingHighSurrogate) {
                            operationStart = 0;
                        }
                        break;
                    }
                    char c = editable.charAt(i);

                    if (awaitingHighSurrogate) {
                        if (!Character.isHighSurrogate(c)) {
                            break;
                        }
                        start--;
                        awaitingHighSurrogate = false;
                    } else if (!Character.isSurrogate(c)) {
                        start--;
                    } else if (Character.isHighSurrogate(c)) {
                        break;
                    } else {
                        awaitingHighSurrogate = true;
                    }
                }
            }

            // Walk forward by code points; a broken surrogate pair leaves the end at -1.
            int end = Math.max(afterLength, 0);
            length = editable.length();
            operationEnd = -1;

            if (selectionEnd >= 0 && length >= selectionEnd && end >= 0) {
                int i = selectionEnd;
                boolean awaitingLowSurrogate = false;
                while (true) {
                    if (end == 0) {
                        operationEnd = i;
                        break;
                    }
                    // Reaching the end of the text in the middle of a pair leaves operationEnd at
                    // -1, so the method returns false.
                    if (i >= length) {
                        if (!awaitingLowSurrogate) {
                            operationEnd = length;
                        }
                        break;
                    }
                    char c = editable.charAt(i);

                    if (awaitingLowSurrogate) {
                        if (!Character.isLowSurrogate(c)) {
                            break;
                        }
                        end--;
                        i++;
                        awaitingLowSurrogate = false;
                    } else if (!Character.isSurrogate(c)) {
                        end--;
                        i++;
                    } else if (Character.isLowSurrogate(c)) {
                        break;
                    } else {
                        i++;
                        awaitingLowSurrogate = true;
                    }
                }
            }

            if (operationStart == -1 || operationEnd == -1) {
                return false;
            }
        } else {
            // Without shift the lengths count UTF-16 units and are clamped to the text, so a pair
            // can be split. Example: "ab😀c" with the caret at 4 and beforeLength 1 gives start 3,
            // inside the emoji.
            operationStart = Math.max(selectionStart - beforeLength, 0);
            operationEnd = Math.min(selectionEnd + afterLength, editable.length());
        }

        // getSpans returns every SpanMarker that overlaps the range, including ones that reach
        // outside it, so the loop below widens the bounds to each span's full extent.
        SpanMarker[] spans = editable.getSpans(operationStart, operationEnd, SpanMarker.class);

        if (spans != null && spans.length > 0) {
            for (SpanMarker span : spans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);

                operationStart = Math.min(spanStart, operationStart);
                operationEnd = Math.max(spanEnd, operationEnd);
            }

            // Clamped again so the span bounds cannot fall outside the text before delete.
            int start = Math.max(operationStart, 0);
            int end = Math.min(operationEnd, editable.length());

            // The begin/end calls bracket the delete as one batch edit on task.
            task.beginBatchEdit();
            editable.delete(start, end);
            task.endBatchEdit();

            return true;
        }

        return false;
    }

    public static boolean atLeastFive(int i) {
        return 5 <= i;
    }

    /**
     * Unlike toBridgeValue, this always passes the given options to maps and collections. Calling
     * getClass() on the options first means a null options value throws even when obj is null.
     */
    public static Object convertToBridge(Object obj, ConversionOptions conversionOptions) {
        conversionOptions.getClass();
        if (obj == null) {
            return null;
        }
        if (obj instanceof Unit) {
            return null;
        }
        if (obj instanceof Bundle) {
            return BridgeConverters.convertBundle((Bundle) obj, conversionOptions);
        }
        if (obj instanceof Object[]) {
            return BridgeConverters.convertObjectArray((Object[]) obj, conversionOptions);
        }
        if (obj instanceof int[]) {
            int[] iArr = (int[]) obj;
            WritableArray createArray = Arguments.createArray();
            for (int i : iArr) {
                createArray.pushInt(i);
            }
            return createArray;
        } else if (obj instanceof long[]) {
            long[] jArr = (long[]) obj;
            WritableArray createArray = Arguments.createArray();
            // Longs stay longs here through pushLong, while a boxed Long further down becomes a
            // Double.
            for (long l : jArr) {
                createArray.pushLong(l);
            }
            return createArray;
        } else if (obj instanceof float[]) {
            float[] fArr = (float[]) obj;
            WritableArray createArray = Arguments.createArray();
            for (float f : fArr) {
                // Floats are widened to double because WritableArray has no float push.
                createArray.pushDouble(f);
            }
            return createArray;
        } else if (obj instanceof double[]) {
            double[] dArr = (double[]) obj;
            WritableArray createArray = Arguments.createArray();
            for (double d : dArr) {
                createArray.pushDouble(d);
            }
            return createArray;
        } else if (obj instanceof boolean[]) {
            boolean[] zArr = (boolean[]) obj;
            WritableArray createArray = Arguments.createArray();
            for (boolean z : zArr) {
                createArray.pushBoolean(z);
            }
            return createArray;
        } else if (obj instanceof byte[]) {
            return FollyDynamicExtensionConverter.INSTANCE.put(obj);
        } else {
            if (obj instanceof Map) {
                return BridgeConverters.convertMap((Map) obj, conversionOptions);
            }
            if (obj instanceof Enum) {
                return BridgeConverters.convertEnum((Enum) obj);
            }
            if (obj instanceof Record) {
                return BridgeConverters.convertRecord((Record) obj, conversionOptions);
            }
            if (obj instanceof URI) {
                String uri = ((URI) obj).toString();
                uri.getClass();
                return uri;
            } else if (obj instanceof URL) {
                String url = ((URL) obj).toString();
                url.getClass();
                return url;
            } else if (obj instanceof Uri) {
                String uri2 = ((Uri) obj).toString();
                uri2.getClass();
                return uri2;
            } else if (obj instanceof File) {
                String absolutePath = ((File) obj).getAbsolutePath();
                absolutePath.getClass();
                return absolutePath;
            } else if (obj instanceof Pair) {
                return BridgeConverters.convertPair((Pair) obj, conversionOptions);
            } else {
                // Same order and results as the tail of toBridgeValue, including the
                // Long-to-Double widening; unmatched values pass through unchanged.
                return obj instanceof Long ? Double.valueOf(((Number) obj).longValue()) : obj instanceof BigValue ? BigValue.encode(((BigValue) obj).raw) : obj instanceof ExtraValue ? ((ExtraValue) obj).toBridgeObject() : obj instanceof Collection ? BridgeConverters.convertCollection((Collection) obj, conversionOptions) : obj;
            }
        }
    }

    @Override
    public ViewHandler createHandler(ViewContext viewContext) {
        // The view context is not read; every call returns a new HandlerFactory(1).
        return new HandlerFactory(1);
    }

    @Override
    public boolean isEquivalent(ValueObject valueObject, ValueObject valueObject2) {
        if (valueObject == null) {
            throwNotNullArgument(0);
            // throwNotNullArgument always throws, so this throw is never reached; it only tells
            // Java the branch ends.
            throw null;
        } else if (valueObject2 != null) {
            return valueObject.equals(valueObject2);
        } else {
            throwNotNullArgument(1);
            throw null;
        }
    }

    @Override
    public SystemInsets applyWindowInsets(View view, SystemInsets windowInsets,
            PaddingState paddingState) {
        // Adds to the padding already stored, so applying the same insets twice pads twice. The
        // top inset is never added.
        paddingState.bottom += windowInsets.bottom();
        int layoutDirection = view.getLayoutDirection();
        int left = windowInsets.left();
        int right = windowInsets.right();
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. Example: left 10 and right 20 in RTL
        // give start += 20 and end += 10.
        paddingState.start += layoutDirection == View.LAYOUT_DIRECTION_RTL ? right : left;
        paddingState.end += layoutDirection == View.LAYOUT_DIRECTION_RTL ? left : right;
        view.setPaddingRelative(paddingState.start, paddingState.top, paddingState.end, paddingState.bottom);
        return windowInsets;
    }

    @Override
    public int measureSize(Object obj) {
        // Throws ClassCastException for anything that is not a SizedValue.
        return ((SizedValue) obj).getSize();
    }

    @Override
    public BufferType getReturnType() {
        // Level 4 gives ARRAY_BUFFER, level 5 gives UNKNOWN, and every other level gives
        // NATIVE_ARRAY_BUFFER.
        switch (level) {
            case 4:
                return BufferType.ARRAY_BUFFER;
            case 5:
                return BufferType.UNKNOWN;
            default:
                return BufferType.NATIVE_ARRAY_BUFFER;
        }
    }

    public float computeScale(float f) {
        // Ignores its argument and always returns 1.0.
        return 1.0f;
    }

    /**
     * Looks up by the exact name first, then by the same name with the other four-character
     * prefix, and creates a suite under the requested name only when both miss. The result is
     * always cached under the requested name, so the next lookup hits directly. Example: "TLS_X"
     * with only "SSL_X" cached returns that suite and also stores it as "TLS_X". The lock is held
     * on the static map itself, as in registerSuite.
     */
    public CipherSuite getSuite(String str) {
        str.getClass();
        LinkedHashMap<String, CipherSuite> cache = CipherSuite.CACHE;
        synchronized (cache) {
            CipherSuite cipherSuite = cache.get(str);
            if (cipherSuite == null) {
                // The same suite may already be known under its TLS_ or SSL_ prefixed name.
                String alternateName;
                if (StringsKt.startsWith(str, "TLS_", false)) {
                    alternateName = "SSL_".concat(str.substring(4));
                } else if (StringsKt.startsWith(str, "SSL_", false)) {
                    alternateName = "TLS_".concat(str.substring(4));
                } else {
                    alternateName = str;
                }
                cipherSuite = cache.get(alternateName);
                if (cipherSuite == null) {
                    cipherSuite = new CipherSuite(str);
                }
                cache.put(str, cipherSuite);
            }
            return cipherSuite;
        }
    }

    public ValueConverter(int level) {
        // level cannot change after construction; it selects the behaviour of getReturnType
        // and normalizeValue.
        this.level = level;
    }

    @Override
    public Object normalizeValue(Object obj) {
        switch (level) {
            case 4:
                return obj;
            case 5:
                // At level 5 the value must be an Enum or null; null maps to null, and any other
                // type throws ClassCastException.
                Enum<?> value = (Enum<?>) obj;
                return value != null ? BridgeConverters.convertEnum(value) : null;
            default:
                return obj;
        }
    }

    /**
     * Never assigned here.
     */
    public static ValueConverter sharedInstance;

    public static final CompanionObject COMPANION = new CompanionObject();

    /**
     * Shared instances for the levels in use; no level 1 or 7 instance is created.
     */
    public static final ValueConverter LEVEL_2 = new ValueConverter(2);

    public static final ValueConverter LEVEL_3 = new ValueConverter(3);

    public static final ValueConverter LEVEL_4 = new ValueConverter(4);

    public static final ValueConverter LEVEL_5 = new ValueConverter(5);

    public static final ValueConverter LEVEL_6 = new ValueConverter(6);

    public static final ValueConverter LEVEL_8 = new ValueConverter(8);

    public static final ValueConverter LEVEL_9 = new ValueConverter(9);

    public static final ValueConverter LEVEL_10 = new ValueConverter(10);

    public static final ValueConverter LEVEL_11 = new ValueConverter(11);

    public static final ValueConverter LEVEL_12 = new ValueConverter(12);

    public final int level;
}
