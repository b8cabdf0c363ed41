/*
 * On API 26 only, resets a translucent activity's requested orientation to unspecified; register
 * just calls handleCreate, and other versions and opaque themes are left alone.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

public class ActivityLifecycleHelper {

    public static void register(Activity activity) {
        handleCreate(activity);
    }

    public static void handleCreate(Activity activity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent(activity)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    private static boolean isTranslucent(Activity activity) {
        // The theme attribute is read for this activity; a missing attribute reads as false.
        TypedArray array = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = array.getBoolean(0, false);
        // Recycling hands the TypedArray back to the system, so it is read before this line and
        // never after.
        array.recycle();
        return translucent;
    }
}
