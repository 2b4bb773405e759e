/*
 * Stand-in for React Native's EventDispatcher: the receiver of events, handed in by the caller.
 */
package com.facebook.react.uimanager.events;

public interface EventDispatcher {
    void dispatchEvent(Event event);
}
