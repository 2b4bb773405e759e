/*
 * A view that bounds the touch targets kept by filterTargets and containsAnyView.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class ViewBounds extends View {
    public ViewBounds(Context context) {
        super(context);
    }
}
