/*
 * Window setup helpers for activities. applyImmersive first lets the window draw into the
 * short-edge display cutout on Android P and later. It then applies a flag by reflection on
 * Android 8.0 and 8.1, only for one device brand with a matching system property value. The status
 * bar height is looked up once and kept in a static cache for the rest of the process, and notch
 * detection is passed to ActivityUtils2.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 屏幕相关兼容性工具
 */
public class WindowCompatUtils {

    //////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////基础常量///////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////
    private static int statusBarHeightCache = -1;
    public static final int FLAG_FULLSCREEN = 1024;
    public static final int FLAG_LAYOUT_STABLE = 256;//0x00000100
    public static final int FLAG_HIDE_NAVIGATION = 512;//0x00000200

    //////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////兼容处理///////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////

    public static void applyStatusBarFix(Window window) {
        applyOreoStatusBarTint(window);
    }

    public static void applyShortEdgesCutout(Activity activity) {
        setShortEdgesCutout(activity.getWindow());
    }

    /**
     * android 8.0 8.1 特定品牌机型上通过反射设置窗口标志
     *
     * @param window 当前窗口
     */
    public static void applyOreoStatusBarTint(Window window) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Only API levels 26 and 27 (O and O_MR1) pass this check.
        if (sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) {
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (getSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        Method method =
                                Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                        // 0x300 is 768, the sum of FLAG_LAYOUT_STABLE (256) and
                        // FLAG_HIDE_NAVIGATION (512). If the reflected method is missing or fails,
                        // the error is printed and the window is left unchanged.
                        method.invoke(window, 0x300);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void applyStatusBarFix(Activity activity) {
        applyOreoStatusBarTint(activity.getWindow());
    }

    /**
     * A null activity returns 0 without touching the cache. -1 marks an empty cache, so the first
     * value found is reused for every later activity.
     */
    public static int getStatusBarHeight(Activity activity) {
        if (activity == null) return 0;
        if (statusBarHeightCache == -1) {
            statusBarHeightCache = ActivityUtils2.getStatusBarHeight(activity);
        }
        return statusBarHeightCache;
    }

    //////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////异形屏适配///////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////

    /**
     * android P 全面屏设置适配
     * 短边模式下，窗口会全屏绘制，刘海下面可以绘制内容。
     *
     * @param window 当前窗口
     */
    public static void setShortEdgesCutout(Window window) {
        // layoutInDisplayCutoutMode exists only from API 28, so older versions skip the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams l = window.getAttributes();
            l.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The edited attributes take effect only once handed back through setAttributes.
            window.setAttributes(l);
        }
    }

    public static boolean hasNotch(Activity activity) {
        return ActivityUtils2.hasNotch(activity);
    }

    public static void applyImmersive(Activity activity) {
        applyShortEdgesCutout(activity);
        applyStatusBarFix(activity);
    }

    /**
     * Reads a system property through a reflected method taking a key and a default; any
     * reflection failure falls back to defaultValue.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> ClassClz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = ClassClz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) method.invoke(ClassClz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

}
