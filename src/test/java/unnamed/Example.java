/*
 * A short example, not a test: it calls the library's main jobs on sample input under Robolectric,
 * which stands for the Android host, and prints what comes back. It asserts nothing.
 * Run: mvn -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the application Context and the android.text and View classes that the
 * calls below need.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    enum Color { RED, GREEN }

    @Test
    public void run() {
        // A LinkedHashMap fixes the order in which convertMap walks the entries.
        Map<String, Object> input = new LinkedHashMap<>();
        input.put("list", Arrays.asList(1, "two", Color.GREEN));
        input.put("ints", new int[] {3, 4});
        input.put("uri", Uri.parse("https://example.com/a?b=c"));
        // This is 2^53 + 1. As a bridge number it becomes the double 9007199254740992, since a
        // double cannot hold it exactly.
        input.put("long", 9007199254740993L);
        input.put("color", Color.RED);
        // The map comes back as a WritableMap, and toHashMap turns it into plain Java values for
        // printing.
        WritableMap map = (WritableMap) ValueConverter.convertToBridge(input, ConversionOptions.DEFAULT);
        System.out.println("convertToBridge(map):  " + map.toHashMap());
        // A Pair becomes a two-element array, with 2L turned into 2.0.
        WritableArray pair = (WritableArray) ValueConverter.convertToBridge(new Pair<>("x", 2L), ConversionOptions.DEFAULT);
        System.out.println("convertToBridge(pair): " + pair.toArrayList());

        Context context = RuntimeEnvironment.getApplication();
        // The host app declares android:supportsRtl, without which every view resolves to LTR.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        ViewBounds bounds = new ViewBounds(context);
        // bounds is the only ViewBounds in the list; the other ViewBounds passed to filterTargets
        // is not among the targets.
        ArrayList<TouchTarget> targets = new ArrayList<>(Arrays.asList(new TouchTarget(11, new View(context)),
                new TouchTarget(12, bounds), new TouchTarget(13, new View(context))));
        // With the last argument false, filterTargets returns a new list and leaves targets as it
        // is.
        ArrayList kept = ValueConverter.filterTargets(targets, new ViewBounds(context), bounds, false);
        System.out.println("filterTargets kept " + kept.size() + " of " + targets.size() + " targets");
        // No MotionEvent is passed, so each event carries null. The consumer prints each event
        // rather than sending it, and it receives one event per kept target, in list order.
        ValueConverter.dispatchTouchEvents("topTouchStart", TouchPhase.START, null, kept,
                event -> System.out.println("dispatched " + event.getEventName() + " to view " + event.getViewTag()));

        SpannableStringBuilder text = new SpannableStringBuilder("hi @bob!");
        // The span covers "@bob", characters 3 to 7, and the cursor sits at its end.
        text.setSpan(new SpanMarker(), 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, 7);
        System.out.print("deleteSpanAtCursor: \"" + text + "\" -> ");
        // The one character before the cursor lies inside the span, and the span is removed whole,
        // never in part.
        boolean deleted = ValueConverter.deleteSpanAtCursor(new PlaybackTask(), text, 1, 0, false);
        System.out.println("\"" + text + "\" (" + deleted + ")");

        for (int direction : new int[] {View.LAYOUT_DIRECTION_LTR, View.LAYOUT_DIRECTION_RTL}) {
            View view = new View(context);
            // measure resolves the layout direction, so start and end padding follow RTL
            // afterwards.
            view.setLayoutDirection(direction);
            view.measure(0, 0);
            // A fresh PaddingState on each pass keeps the two runs apart. The expected LTR result
            // is start 10, end 20, bottom 30; RTL swaps start and end to 20 and 10.
            ValueConverter.LEVEL_2.applyWindowInsets(view, new SystemInsets(10, 20, 30), new PaddingState());
            System.out.println("applyWindowInsets(left 10, right 20, bottom 30) " + (direction == 1 ? "RTL" : "LTR")
                    + ": start " + view.getPaddingStart() + ", end " + view.getPaddingEnd()
                    + ", bottom " + view.getPaddingBottom());
        }

        // The suite is registered under its SSL_ name and then looked up under the TLS_ name; the
        // test suite expects the same object back.
        CipherSuite registered = ValueConverter.registerSuite(ValueConverter.LEVEL_2, "SSL_RSA_WITH_AES_128_CBC_SHA");
        CipherSuite found = ValueConverter.LEVEL_2.getSuite("TLS_RSA_WITH_AES_128_CBC_SHA");
        System.out.println("getSuite(TLS_RSA_WITH_AES_128_CBC_SHA) gives " + found.name
                + (found == registered ? ", the suite registered as SSL_" : ", a new suite"));
    }
}
