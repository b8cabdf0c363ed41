/*
 * Removes a view from its current parent so it can be attached elsewhere; a view with no parent is
 * left alone.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class VideoViewDetacher {

    public static void detach(View view) {
        ViewParent parent = view.getParent();
        // instanceof is false for a null parent, so an unattached view passes through without a
        // call.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
