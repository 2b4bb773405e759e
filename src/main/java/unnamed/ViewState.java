/*
 * Plain mutable holder for a view's offsets, size, related views, listeners, flags and saved
 * Bundle. It has no methods, so nothing keeps its fields consistent with one another.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewState {
    public int offsetX;
    public int offsetY;
    public int width;
    public int height;
    public StateAnimator animator;
    public View contentView;
    public View anchorView;
    public ViewTransition transition;
    public CallbackHolder callbackHolder;
    public ViewListener listener;
    public boolean visible;
    public boolean enabled;
    public boolean attached;
    public boolean pressed;
    public boolean dirty;
    public Bundle savedState;
}
