/*
 * Stand-in for React Native's Event: an event for one view, known by its tag and its name.
 */
package com.facebook.react.uimanager.events;

public abstract class Event {
    private final int viewTag;

    protected Event(int viewTag) {
        this.viewTag = viewTag;
    }

    public final int getViewTag() {
        return viewTag;
    }

    public abstract String getEventName();
}
