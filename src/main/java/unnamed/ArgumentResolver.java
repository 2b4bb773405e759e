/*
 * Applies window insets to a view's padding.
 */
package unnamed;

import android.view.View;

public interface ArgumentResolver {
    SystemInsets applyWindowInsets(View view, SystemInsets windowInsets, PaddingState paddingState);
}
