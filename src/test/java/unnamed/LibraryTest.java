/*
 * One test a job of the library, then the rules and error paths those jobs rest on, run under
 * Robolectric as the Android host.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

import expo.modules.kotlin.records.Record;

import java.io.File;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Each Job test exercises one public job of ValueConverter or its helpers. The tests share static
 * state, such as CipherSuite.CACHE and the ValueConverter LEVEL instances.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    enum Color { RED }

    /**
     * A record with one static field and two private instance fields. convertRecord is expected to
     * skip IGNORED and give name and ids, with 7L widened to 7.0.
     */
    static final class Person implements Record {
        static final int IGNORED = 1;
        private final String name = "Ada";
        private final List<Long> ids = Arrays.asList(7L);
    }

    /**
     * Unwraps a bridge array or map into a plain Java list or map, so that assertEquals can
     * compare it with ordinary collections; other results pass through unchanged.
     */
    private static Object bridge(Object obj) {
        Object value = ValueConverter.convertToBridge(obj, ConversionOptions.DEFAULT);
        if (value instanceof WritableArray) {
            return ((WritableArray) value).toArrayList();
        }
        return value instanceof WritableMap ? ((WritableMap) value).toHashMap() : value;
    }

    /**
     * Takes alternating keys and values. Keys must be Strings, an odd count runs off the end of
     * the array, and LinkedHashMap accepts the null values some tests need.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private final Context context = RuntimeEnvironment.getApplication();

    // Job 1
    @Test
    public void convertToBridgeNestsContainers() {
        // Covers a list, a primitive int array, a Uri, a Long and a nested map holding a null
        // value, all in one conversion.
        Object input = map("list", Arrays.asList(1, "a", Color.RED), "ints", new int[] {2, 3},
                "uri", Uri.parse("content://x/1"), "long", 5L, "inner", map("none", null));
        // Integer 1 and Long 5 come back as 1.0 and 5.0, the enum as its name and the Uri as its
        // string, while the int[] elements stay Integers 2 and 3.
        assertEquals(map("list", Arrays.asList(1.0, "a", "RED"), "ints", Arrays.asList(2, 3),
                "uri", "content://x/1", "long", 5.0, "inner", map("none", null)), bridge(input));
    }

    @Test
    public void convertToBridgeHandlesEachKind() throws Exception {
        assertNull(bridge(null));
        // Kotlin's Unit converts to null, just as null itself does.
        assertNull(bridge(Unit.INSTANCE));
        assertEquals("https://a.b/c", bridge(new URI("https://a.b/c")));
        assertEquals("https://a.b/c", bridge(new URL("https://a.b/c")));
        // A File converts to its absolute path, not the relative name it was made with.
        assertEquals(new File("f").getAbsolutePath(), bridge(new File("f")));
        // 9007199254740993 is 2^53 + 1, so as a double it rounds to 2^53. BigValue on the next
        // line keeps every digit as a string instead.
        assertEquals(9007199254740992.0, bridge(9007199254740993L));
        assertEquals("9007199254740993", bridge(new BigValue(new BigInteger("9007199254740993"))));
        Object own = new Object();
        // An ExtraValue hands back its own object, the same instance, without conversion.
        assertSame(own, bridge(new ExtraValue(own)));
        assertEquals("s", bridge("s"));
        // A byte array becomes a String. Converting an equal array again gives a different String,
        // so the test checks only the type and the inequality.
        Object key = bridge(new byte[] {1});
        assertTrue(key instanceof String);
        assertFalse(key.equals(bridge(new byte[] {1})));
        // long[] elements stay Longs, and float[] elements become doubles. 0.5 and 1.5 are exact
        // in binary, so the widening changes nothing.
        assertEquals(Arrays.asList(1L, 2L), bridge(new long[] {1, 2}));
        assertEquals(Arrays.asList(0.5, 1.5), bridge(new float[] {0.5f, 1.5f}));
        assertEquals(Arrays.asList(2.5), bridge(new double[] {2.5}));
        assertEquals(Arrays.asList(true, false), bridge(new boolean[] {true, false}));
        assertEquals(Arrays.asList("x", 2.0), bridge(new Pair<>("x", 2)));
        // Object arrays keep their null elements as bridge nulls.
        assertEquals(Arrays.asList("y", null), bridge(new Object[] {"y", null}));
        assertEquals(map("name", "Ada", "ids", Arrays.asList(7.0)), bridge(new Person()));
        Bundle bundle = new Bundle();
        bundle.putString("s", "v");
        bundle.putIntArray("ints", new int[] {4});
        // Bundle values convert like any other value, so the int[] under "ints" becomes [4].
        assertEquals(map("s", "v", "ints", Arrays.asList(4)), bridge(bundle));
        // A Character is neither a Number nor a String, so push rejects it with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> bridge(Collections.singletonList('c')));
        // Null options are refused with NullPointerException even when the value itself is null.
        assertThrows(NullPointerException.class, () -> ValueConverter.convertToBridge(null, null));
    }

    // Job 2
    @Test
    public void toBridgeValueKeepsPrimitiveArraysAndConvertsContainers() {
        // With mask 0, each empty primitive array comes back as the very same instance, not as a
        // converted copy.
        for (Object array : new Object[] {new int[0], new long[0], new float[0], new double[0], new boolean[0]}) {
            assertSame(array, ValueConverter.toBridgeValue(0, array));
        }
        // Masks 0 and 4 are expected to give the same result for maps and lists, with the Long 1
        // widened to 1.0.
        for (int mask : new int[] {0, 4}) {
            WritableMap map = (WritableMap) ValueConverter.toBridgeValue(mask, map("l", Arrays.asList(1L)));
            assertEquals(map("l", Arrays.asList(1.0)), map.toHashMap());
            WritableArray list = (WritableArray) ValueConverter.toBridgeValue(mask, Arrays.asList("z"));
            assertEquals(Arrays.asList("z"), list.toArrayList());
        }
        assertNull(ValueConverter.toBridgeValue(0, Unit.INSTANCE));
        assertEquals("RED", ValueConverter.toBridgeValue(0, Color.RED));
        assertEquals(3.0, ValueConverter.toBridgeValue(0, 3L));
        // An empty byte array still becomes a String.
        assertTrue(ValueConverter.toBridgeValue(0, new byte[0]) instanceof String);
    }

    // Job 3
    @Test
    public void levelsPickReturnTypeAndNormalization() {
        assertEquals(BufferType.ARRAY_BUFFER, ValueConverter.LEVEL_4.getReturnType());
        assertEquals(BufferType.UNKNOWN, ValueConverter.LEVEL_5.getReturnType());
        assertEquals(BufferType.NATIVE_ARRAY_BUFFER, ValueConverter.LEVEL_12.getReturnType());
        // LEVEL_5 maps an enum to its name and null to null, but rejects the String "RED" with
        // ClassCastException. LEVEL_4 returns the enum unchanged.
        assertEquals("RED", ValueConverter.LEVEL_5.normalizeValue(Color.RED));
        assertNull(ValueConverter.LEVEL_5.normalizeValue(null));
        assertThrows(ClassCastException.class, () -> ValueConverter.LEVEL_5.normalizeValue("RED"));
        assertSame(Color.RED, ValueConverter.LEVEL_4.normalizeValue(Color.RED));
    }

    // Job 4
    @Test
    public void touchTargetsAreFilteredAndDispatched() {
        View a = new View(context);
        View c = new View(context);
        View d = new View(context);
        ViewBounds b1 = new ViewBounds(context);
        ViewBounds b2 = new ViewBounds(context);
        // The targets in order are plain a, b2, plain c, b1 and plain d; b1 and b2 are the two
        // bounding views passed to filterTargets.
        List<TouchTarget> targets = Arrays.asList(new TouchTarget(1, a), new TouchTarget(2, b2),
                new TouchTarget(3, c), new TouchTarget(4, b1), new TouchTarget(5, d));
        ArrayList<TouchTarget> kept = ValueConverter.filterTargets(targets, b1, b2, false);
        // With false, the kept list holds a, b2 and b1 in their original order. c and d are
        // dropped, and the input list still has all five targets.
        assertEquals(Arrays.asList(targets.get(0), targets.get(1), targets.get(3)), kept);
        assertEquals(5, targets.size());
        // With true, every target is kept, in a new list that is equal to the input but is not the
        // same object.
        ArrayList all = ValueConverter.filterTargets(targets, b1, b2, true);
        assertEquals(targets, all);
        assertNotSame(targets, all);

        // containsAnyView is true when some target's view is either of the given views. Here b1
        // matches at position 3, even though the second view is absent.
        assertTrue(ValueConverter.containsAnyView(targets, b1, new ViewBounds(context)));
        // subList(2, 3) holds only c, which matches neither view, and an empty list never matches.
        assertFalse(ValueConverter.containsAnyView(targets.subList(2, 3), b1, b2));
        assertFalse(ValueConverter.containsAnyView(Collections.emptyList(), b1, b2));

        // A down event at x 1 and y 2, with down and event times of 0 and no meta state.
        MotionEvent motion = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);
        List<Event> events = new ArrayList<>();
        // events::add collects each dispatched event so that the test can inspect them.
        ValueConverter.dispatchTouchEvents("topTouchStart", TouchPhase.START, motion, kept, events::add);
        assertEquals(3, events.size());
        // One event arrives per kept target, in kept order. Each carries that target's tag, the
        // given name and phase, and the same MotionEvent instance rather than a copy.
        for (int i = 0; i < 3; i++) {
            EventFactory.TouchEvent event = (EventFactory.TouchEvent) events.get(i);
            assertEquals(kept.get(i).viewTag, event.getViewTag());
            assertEquals("topTouchStart", event.getEventName());
            assertSame(TouchPhase.START, event.phase);
            assertSame(motion, event.motionEvent);
        }
    }

    // Job 5
    @Test
    public void deleteSpanAtCursorRemovesWholeSpanInOneBatch() {
        SpannableStringBuilder text = new SpannableStringBuilder("ab@cdef");
        // The span covers "@cd", characters 2 to 5, and the cursor at 4 sits inside it.
        text.setSpan(new SpanMarker(), 2, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, 4);
        PlaybackTask task = new PlaybackTask();
        int[] depthDuringDelete = {-1};
        // A TextWatcher set as a span over the whole text is called by SpannableStringBuilder on
        // each edit. It records batchDepth at the moment of deletion.
        text.setSpan(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                depthDuringDelete[0] = task.batchDepth;
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
            }
        }, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Asking to delete one character before the cursor removes the whole span, leaving "abef".
        // The watcher saw depth 1, so the delete ran inside one batch edit, and the depth returns
        // to 0 afterwards.
        assertTrue(ValueConverter.deleteSpanAtCursor(task, text, 1, 0, false));
        assertEquals("abef", text.toString());
        assertEquals(1, depthDuringDelete[0]);
        assertEquals(0, task.batchDepth);
    }

    @Test
    public void deleteSpanAtCursorRefusesWhatItCannotDelete() {
        PlaybackTask task = new PlaybackTask();
        // A null text cannot be edited, so the call returns false.
        assertFalse(ValueConverter.deleteSpanAtCursor(task, null, 1, 0, false));
        SpannableStringBuilder text = new SpannableStringBuilder("ab cd");
        text.setSpan(new SpanMarker(), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, 2);
        // A negative before count is refused.
        assertFalse(ValueConverter.deleteSpanAtCursor(task, text, -1, 0, false));
        // With the cursor at 2, one character before covers positions 1 to 2, which never reaches
        // the span at 3 to 5.
        assertFalse("no span in range", ValueConverter.deleteSpanAtCursor(task, text, 1, 0, false));
        Selection.setSelection(text, 1, 4);
        assertFalse("selection not collapsed", ValueConverter.deleteSpanAtCursor(task, text, 1, 0, false));
        // None of the refusals changed the text.
        assertEquals("ab cd", text.toString());

        // Index 1 holds a lone low surrogate and index 3 a lone high surrogate. The span covers
        // all four characters, so only the surrogate checks, turned on by the last argument true,
        // can refuse.
        SpannableStringBuilder split = new SpannableStringBuilder("x\uDE00y\uD83D");
        split.setSpan(new SpanMarker(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(split, 2);
        assertFalse("lone low surrogate before", ValueConverter.deleteSpanAtCursor(task, split, 1, 0, true));
        Selection.setSelection(split, 3);
        assertFalse("lone high surrogate after", ValueConverter.deleteSpanAtCursor(task, split, 0, 1, true));
        // Neither refusal left a batch edit open.
        assertEquals(0, task.batchDepth);

        // The characters are a, a surrogate pair at 1 and 2, a space at 3 and b at 4; the span
        // covers only the space.
        SpannableStringBuilder emoji = new SpannableStringBuilder("a\uD83D\uDE00 b");
        emoji.setSpan(new SpanMarker(), 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(emoji, 3);
        // With the surrogate flag set, one before and one after take in the whole pair and the
        // space, so indices 1 to 4 go and "ab" remains.
        assertTrue(ValueConverter.deleteSpanAtCursor(task, emoji, 1, 1, true));
        assertEquals("ab", emoji.toString());
    }

    // Job 6
    @Test
    public void windowInsetsPadTheViewBySide() {
        // Without this flag the view resolves to LTR, and the RTL half below would not swap sides.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        View view = new View(context);
        PaddingState padding = new PaddingState();
        padding.top = 4;
        SystemInsets insets = new SystemInsets(10, 20, 30);
        // The insets are returned as given. Left becomes start padding, right becomes end padding
        // and bottom becomes bottom padding, while the top padding of 4 from PaddingState is kept.
        assertSame(insets, ValueConverter.LEVEL_2.applyWindowInsets(view, insets, padding));
        assertArrayEquals(new int[] {10, 4, 20, 30},
                new int[] {view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom()});
        ValueConverter.LEVEL_2.applyWindowInsets(view, insets, padding);
        // A second call with the same PaddingState adds the bottom inset again: 30 + 30 = 60.
        assertEquals(60, view.getPaddingBottom());

        View rtl = new View(context);
        rtl.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // measure resolves the RTL direction before the padding is applied. After that, left 10
        // goes to the end and right 20 goes to the start.
        rtl.measure(0, 0);
        ValueConverter.LEVEL_2.applyWindowInsets(rtl, insets, new PaddingState());
        assertEquals(20, rtl.getPaddingStart());
        assertEquals(10, rtl.getPaddingEnd());
    }

    // Job 7
    @Test
    public void cipherSuitesAreFoundUnderEitherPrefix() throws InterruptedException {
        ValueConverter converter = ValueConverter.LEVEL_3;
        // Registering SSL_A makes the suite findable as TLS_A, and CACHE also holds it under the
        // TLS_ name.
        CipherSuite ssl = ValueConverter.registerSuite(converter, "SSL_A");
        assertSame(ssl, converter.getSuite("TLS_A"));
        assertSame(ssl, CipherSuite.CACHE.get("TLS_A"));
        // The mapping also works the other way: TLS_B is found as SSL_B.
        CipherSuite tls = ValueConverter.registerSuite(converter, "TLS_B");
        assertSame(tls, converter.getSuite("SSL_B"));
        // An unknown name creates and caches a new suite of that name, which the next lookup
        // returns again. Registering that name afresh replaces it with a new object.
        CipherSuite other = converter.getSuite("OTHER");
        assertEquals("OTHER", other.name);
        assertSame(other, converter.getSuite("OTHER"));
        CipherSuite replaced = ValueConverter.registerSuite(converter, "OTHER");
        assertNotSame(other, replaced);
        assertSame(replaced, converter.getSuite("OTHER"));

        // Lookups and registrations from several threads, through different instances, keep
        // every name.
        ValueConverter[] converters = {ValueConverter.LEVEL_2, ValueConverter.LEVEL_4, ValueConverter.LEVEL_5};
        Thread[] threads = new Thread[converters.length];
        for (int t = 0; t < threads.length; t++) {
            ValueConverter each = converters[t];
            String prefix = "T" + t + "_";
            // Each thread uses its own prefix, T0_ to T2_, so every one of the 120000 names looked
            // up or registered is distinct.
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 20000; i++) {
                    each.getSuite(prefix + i);
                    ValueConverter.registerSuite(each, prefix + "R" + i);
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            // join waits for every thread and makes their writes to CACHE visible to the checks
            // below.
            thread.join();
        }
        for (int t = 0; t < threads.length; t++) {
            for (int i = 0; i < 20000; i++) {
                assertNotNull(CipherSuite.CACHE.get("T" + t + "_" + i));
                assertNotNull(CipherSuite.CACHE.get("T" + t + "_R" + i));
            }
        }
    }

    // Job 8
    @Test
    public void logsGoUnderTheUnknownPrefix() {
        // ShadowLog keeps every android.util.Log call made under Robolectric; clearing it drops
        // entries from earlier tests.
        ShadowLog.clear();
        ValueConverter.logWithStack(Log.WARN, "t", "plain", null);
        Throwable failure = new IllegalStateException("boom");
        ValueConverter.logWithStack(Log.ERROR, "t", "with", failure);
        ValueConverter.logSimple("t", Log.INFO, "simple");
        // Each entry is logged under "unknown:" followed by the given tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("unknown:t");
        assertEquals(3, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        // logWithStack always adds a newline and then the throwable's stack trace string, which is
        // empty here because no throwable is given.
        assertEquals("plain\n", logs.get(0).msg);
        assertEquals("with\n" + Log.getStackTraceString(failure), logs.get(1).msg);
        assertEquals(Log.INFO, logs.get(2).type);
        // logSimple takes the tag before the priority and writes the message with no newline.
        assertEquals("simple", logs.get(2).msg);
    }

    // Job 9
    @Test
    public void isEquivalentComparesAndNamesANullArgument() {
        ValueObject one = new ValueObject(1);
        // Equivalence follows ValueObject.equals, so holders of 1 and 1 match, while holders of 1
        // and 2 do not.
        assertTrue(ValueConverter.LEVEL_2.isEquivalent(one, new ValueObject(1)));
        assertFalse(ValueConverter.LEVEL_2.isEquivalent(one, new ValueObject(2)));
        String first = assertThrows(IllegalArgumentException.class,
                () -> ValueConverter.LEVEL_2.isEquivalent(null, one)).getMessage();
        // A null argument throws IllegalArgumentException with a message that names the parameter,
        // a for the first and b for the second.
        assertTrue(first, first.startsWith("Argument for @NotNull parameter 'a' of "));
        String second = assertThrows(IllegalArgumentException.class,
                () -> ValueConverter.LEVEL_2.isEquivalent(one, null)).getMessage();
        assertTrue(second, second.startsWith("Argument for @NotNull parameter 'b' of "));
    }

    // Job 10
    @Test
    public void smallHelpers() {
        // measureSize reads the SizedValue's own size.
        assertEquals(7, ValueConverter.LEVEL_2.measureSize(new SizedValue(7)));
        ViewHandler handler = ValueConverter.LEVEL_2.createHandler(new ViewContext());
        // createHandler makes a new HandlerFactory of kind 1 on every call.
        assertEquals(1, ((HandlerFactory) handler).kind);
        assertNotSame(handler, ValueConverter.LEVEL_2.createHandler(new ViewContext()));
        // computeScale gives 1.0 for an input of 3.
        assertEquals(1.0f, ValueConverter.LEVEL_2.computeScale(3f), 0f);
        double[] values = {1, 2};
        // zeroFill overwrites the array in place rather than returning a new one.
        ValueConverter.zeroFill(values);
        assertArrayEquals(new double[] {0, 0}, values, 0);
        // The atLeastFive boundary is inclusive: 4 fails and 5 passes.
        assertFalse(ValueConverter.atLeastFive(4));
        assertTrue(ValueConverter.atLeastFive(5));
    }

    // Job 11
    @Test
    public void combinedFlagsClearTheTwoExcludedBits() {
        // Together the two asserts pin flags to 0xFF with 0x02 and 0x10 cleared, which is 0xED.
        int flags = CombinedFlags.instance.getFlags();
        assertEquals(0, flags & (FlagConstants.FIRST_EXCLUDED | FlagConstants.SECOND_EXCLUDED));
        assertEquals(FlagConstants.FULL_MASK, flags | FlagConstants.FIRST_EXCLUDED | FlagConstants.SECOND_EXCLUDED);
    }

    // Job 12
    @Test
    public void iteratorFunctionReturnsTheIterator() {
        // invoke returns the list's iterator, which yields p and then q. null gives
        // NullPointerException, and a non-Iterable String gives ClassCastException.
        Iterator<?> it = (Iterator<?>) IteratorFunction.INSTANCE.invoke(Arrays.asList("p", "q"));
        assertEquals("p", it.next());
        assertEquals("q", it.next());
        assertThrows(NullPointerException.class, () -> IteratorFunction.INSTANCE.invoke(null));
        assertThrows(ClassCastException.class, () -> IteratorFunction.INSTANCE.invoke("p"));
    }

    // Job 13
    @Test
    public void viewStateHoldsItsParts() {
        // Every part is a plain assignable field, and anchorView, never set, stays null.
        ViewState state = new ViewState();
        state.animator = new StateAnimator();
        state.transition = new ViewTransition();
        state.callbackHolder = new CallbackHolder();
        state.listener = new ViewListener();
        state.contentView = new View(context);
        assertNull(state.anchorView);
    }
}
