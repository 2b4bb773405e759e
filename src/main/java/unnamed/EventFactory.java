/*
 * Makes the touch events that dispatchTouchEvents sends: each carries the name, view tag, phase,
 * MotionEvent and extra data it was given.
 */
package unnamed;

import android.view.MotionEvent;

import com.facebook.react.uimanager.events.Event;

public final class EventFactory {
    public static Event createTouchEvent(String name, int viewTag, TouchPhase phase,
            MotionEvent motionEvent, Object extraData) {
        return new TouchEvent(name, viewTag, phase, motionEvent, extraData);
    }

    public static final class TouchEvent extends Event {
        public final String name;
        public final TouchPhase phase;
        public final MotionEvent motionEvent;
        public final Object extraData;

        TouchEvent(String name, int viewTag, TouchPhase phase, MotionEvent motionEvent, Object extraData) {
            super(viewTag);
            this.name = name;
            this.phase = phase;
            this.motionEvent = motionEvent;
            this.extraData = extraData;
        }

        @Override
        public String getEventName() {
            return name;
        }
    }
}
