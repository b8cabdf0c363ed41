/*
 * Returns the status bar height in pixels, or 0 when it is unavailable.
 */
package unnamed;

import android.content.Context;

public class InsetUtils {

    public static int getInsetHeight(Context context) {
        return ImmersiveUtil.getStatusBarHeight(context);
    }
}
