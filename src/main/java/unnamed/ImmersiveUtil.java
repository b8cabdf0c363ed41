/*
 * Status bar helpers for an activity window. setStatusBarTransparent lets content draw under a
 * transparent status bar, and setImmersive adds dark status icons on top of that.
 * setImmersiveLayout pushes a view down by the status bar height so it is not covered.
 * applyImmersive and apply are aliases for setImmersive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersiveUtil {

    public static void setImmersive(Activity activity) {
        setStatusBarTransparent(activity);
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void applyImmersive(Activity activity) {
        setImmersive(activity);
    }

    public static void apply(Activity activity) {
        setImmersive(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed before setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setImmersiveLayout(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Adds to the existing top padding on each call: with padding 8 and a 72 px bar, one call
        // gives 80 and a second gives 152.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Looks up the framework dimen by name; getIdentifier returns 0 when it is missing, which
        // gives a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
