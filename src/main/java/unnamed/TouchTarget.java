/*
 * A view that a touch reaches, with the tag that its events name.
 */
package unnamed;

import android.view.View;

public final class TouchTarget {
    public final int viewTag;
    public final View view;

    public TouchTarget(int viewTag, View view) {
        this.viewTag = viewTag;
        this.view = view;
    }
}
