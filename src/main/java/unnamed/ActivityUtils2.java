/*
 * Screen-chrome queries for an activity: status bar height (delegated), whether a display cutout
 * exists, whether the status bar is shown, and a notch size read by reflection from a vendor
 * class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

public class ActivityUtils2 {

    public static int getStatusBarHeight(Activity activity) {
        return ImmersiveUtil.getStatusBarHeight(activity);
    }

    public static boolean hasNotch(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // Needs API 28 and attached insets: getRootWindowInsets is null before the decor view is
        // attached, and then this returns false.
        View decorView = activity.getWindow().getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    public static boolean hasStatusBar(Activity activity) {
        return (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    public static boolean isStatusBarVisible(View view) {
        if (view.getContext() instanceof Activity) {
            return hasStatusBar((Activity) view.getContext());
        }
        // For non-activity contexts, the view's system UI flags decide instead.
        return (view.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
    }

    public static int[] getNotchSize(Context context) {
        try {
            // Any failure, such as the class being absent on the device, is caught and yields the
            // fallback {0, 0}.
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return (int[]) util.getMethod("getNotchSize").invoke(null);
        } catch (Exception e) {
            return new int[]{0, 0};
        }
    }
}
