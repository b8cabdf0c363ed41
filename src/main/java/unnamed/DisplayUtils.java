/*
 * Static Android helpers for screen geometry, dp/px conversion, window flags, and device, settings
 * and locale checks. Usable heights come from getScreenSize, which reads display metrics,
 * overrides them by reflection and then uses getRealSize; getUsableHeight and
 * getActivityHeightAdjusted then subtract inset or notch amounts depending on orientation and
 * RomUtils2 checks. getNavBarHeight and getScreenHeightWithNav use a bar height looked up from
 * resources instead. Settings keys are decrypted once into static fields at class load, and
 * hasSpecialFeature caches its answer in a static Boolean.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {
    private static final String secureFlagKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private static final String secureSettingKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private static final String secureOffKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private static final String globalOffKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private static final String globalSettingKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    /**
     * Read from system resources at class load, so it does not follow a context's own display
     * metrics. dpToPxNoContext and pxToDp use it.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null until hasSpecialFeature first runs.
     */
    private static Boolean cachedHasFeature = null;

    public static int getScreenHeightWithNav(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        int height = metrics.heightPixels;
        // Adds the resource bar height only when the ROM check and the global setting both agree.
        // If the resource is missing, this adds -1.
        if (RomUtils2.usesResourceBarHeight() && isGlobalSettingOn(context)) {
            height += getBarHeightFromResources(context);
        }
        return height;
    }

    public static boolean isSecureOptionOff(Context context) {
        // A missing setting reads as 0, so an absent key counts as off.
        return Settings.Secure.getInt(context.getContentResolver(), secureOffKey, 0) == 0;
    }

    /**
     * 获取字体缩放密度
     */
    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static boolean isNotFullscreen(Context context) {
        // Any context that is not an Activity counts as not fullscreen.
        return !(context instanceof Activity) ||
                (((Activity) context).getWindow().getAttributes().flags
                        & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isTargetCountry(Context context) {
        Locale locale;
        Configuration config = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        // Compares only the country of the primary locale, ignoring case.
        return locale.getCountry().equalsIgnoreCase(StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    public static int getUsableHeight(Context context, boolean isContainStatusBar) {
        int[] screenSize = getRealScreenSize(context);
        // Starts from the first entry of getRealScreenSize, which is the width;
        // getActivityHeightAdjusted uses the second entry instead.
        int fullHeight = screenSize[0];
        int orientation = context.getResources().getConfiguration().orientation;
        //横屏
        boolean isLandScape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!isContainStatusBar) {
            if (isLandScape && RomUtils2.needsInsetFix() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                int navBarHeight = InsetUtils.getInsetHeight(context);
                // Subtracts twice the inset height. For example, an inset of 60 px on a 1080 px
                // value leaves 960.
                navBarHeight *= 2;
                fullHeight -= navBarHeight;
            }
        } else {
            if (isLandScape && RomUtils2.hasNotchSetting() && !isSecureOptionOff(context)) {
                // Subtracts the second value from getNotchSize only in landscape, when the ROM has
                // a notch setting and that secure option is on.
                fullHeight -= ActivityUtils2.getNotchSize(context)[1];
            }
        }
        return fullHeight;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // True whenever an active network record exists; its connected state is not checked.
        return cm.getActiveNetworkInfo() != null;
    }

    public static int getActivityHeight(Activity activity) {
        return getActivityHeightAdjusted(activity, ActivityUtils2.hasStatusBar(activity));
    }

    public static int dpToPxScaled(Context context, int value) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10 at a scaled density of 2.75 gives 27.5 + 0.5 = 28.
        return (int) (value * getScaledDensity(context) + 0.5);
    }

    public static int dpToPxNoContext(int dp) {
        int px = (int) (dp * density + 0.5f);
        return px;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalOptionOff(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalOffKey, 0) == 0;
    }

    public static int pxToDp(float px) {
        int dp = (int) (px / density + 0.5f);
        return dp;
    }

    public static int getNavBarHeight(Context context) {
        // Devices with a permanent menu key or a back key report no navigation bar height.
        if (!hasNoHardwareMenuKey(context)) return 0;
        int height = getBarHeightFromResources(context);
        // A found height of 0 is returned as is; only the -1 not-found value falls through to
        // measuring.
        if (height >= 0) return height;
        int[] screenSize = getRealScreenSize(context);
        int windowSize = getScreenHeightWithNav(context);
        // Real height minus metrics height. For example, 2340 − 2200 gives 140.
        return screenSize[1] - windowSize;
    }

    public static boolean isSecureSettingOn(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKey, 0) != 0;
    }

    public static int pxToDpScaled(Context context, int value) {
        return (int) (value / getScaledDensity(context) + 0.5);
    }

    public static boolean isFullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isNavBarHidden(Context context) {
        // A failing or false reflective check means not hidden, whatever the settings say.
        if (!isReflectionCheckPassed()) return false;
        if (RomUtils2.hasSecureNavSetting()) {
            return isSecureSettingOn(context);
        }
        // Without the ROM's secure setting, a passed check alone means hidden.
        return true;
    }

    /**
     * 是否有物理菜单键
     */
    public static boolean hasMenuKey(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // Pre-Honeycomb devices are assumed to have a menu key, and API 11–13 report none.
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        } else {
            return false;
        }
    }

    public static final boolean hasSpecialFeature(Context context) {
        // Computed once from the first caller's package manager, then reused for every later
        // context.
        if (cachedHasFeature == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasFirstFeature = pm.hasSystemFeature(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = pm.hasSystemFeature(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // True if either feature is present.
            cachedHasFeature = hasFirstFeature || hasSecondFeature;
        }
        return cachedHasFeature;
    }

    public static boolean checkExternalStorageState() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static boolean isGlobalSettingOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKey, 0) != 0;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return metrics.widthPixels;
    }

    private static boolean isReflectionCheckPassed() {
        boolean result = false;
        try {
            Class<?> targetClass = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            Method m = targetClass.getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            m.setAccessible(true);
            // Calls a static no-arg method to get an instance, then a no-arg boolean method on
            // that instance. Any exception, including a null instance, leaves the result false.
            Object instance = m.invoke(null);
            Method method = instance.getClass().getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            result = (boolean) method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取ActionBar高度
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize; a theme without it yields 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    private static int getBarHeightFromResources(Context context) {
        // -1 marks "resource not found", so callers can tell it apart from a real height of 0.
        int height = -1;
        int resourceId = context.getResources().getIdentifier(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public static int dpToPxByDensity(Context context, int value) {
        return (int) (value * getDensity(context) + 0.5);
    }

    public static boolean hasNoHardwareMenuKey(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // True only when the device has neither a permanent menu key nor a back key.
        return !hasMenuKey && !hasBackKey;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // A missing package throws rather than returning null, so NameNotFoundException is the
            // false path.
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getViewScreenHeight(View view) {
        // The view's status bar visibility picks which height adjustment getUsableHeight applies.
        return getUsableHeight(view.getContext(), ActivityUtils2.isStatusBarVisible(view));
    }

    public static int[] getRealScreenSize(Context context) {
        return getScreenSize(context);
    }

    public static int getActivityUsableHeight(Activity activity) {
        return getUsableHeight(activity, ActivityUtils2.hasStatusBar(activity));
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getRomBarHeight(Context context) {
        if (RomUtils2.usesResourceBarHeight()) {
            // This resource lookup is used only when the ROM check says to use the resource
            // height.
            int resourceId = context.getResources().getIdentifier(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            try {
                Class<?> c = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The public field on a fresh instance is parsed as a resource id. Any reflection
                // or parse failure falls through to 0.
                int x = Integer.parseInt(field.get(obj).toString());
                if (x > 0) {
                    return context.getResources().getDimensionPixelSize(x);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also reached when the resource id is not found or is not positive.
        return 0;
    }

    private static int[] getScreenSize(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // Metrics are the baseline; each later step overwrites them only if it succeeds.
        display.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        try {
            Method widthMethod = Display.class.getMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // If the width getter succeeds but the height getter fails, only the width is
            // replaced.
            width = (Integer) widthMethod.invoke(display);
            Method heightMethod = Display.class.getMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            height = (Integer) heightMethod.invoke(display);
        } catch (Exception e) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realSize = new Point();
                // On API 17 and later, the real size from getRealSize wins over the earlier
                // values. The reflective call then writes into the same Point before it is read.
                display.getRealSize(realSize);
                Display.class.getMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}), Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception e) {
            }
        }
        // Always ordered as width, then height.
        return new int[]{width, height};
    }

    public static void setFullscreenFlags(Activity activity) {
        Window window = activity.getWindow();
        // Adds the same two flags that clearFullscreenFlags removes, so the two calls undo each
        // other.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static void clearFullscreenFlags(Activity activity) {
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        w.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private static int getActivityHeightAdjusted(Context context, boolean isContainStatusBar) {
        int[] screenSize = getRealScreenSize(context);
        // Uses the second entry, the height, and adjusts only in portrait, unlike getUsableHeight.
        int fullHeight = screenSize[1];
        int orientation = context.getResources().getConfiguration().orientation;
        //竖屏
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        if (!isContainStatusBar) {
            if (isPortrait && RomUtils2.needsInsetFix() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                int navBarHeight = InsetUtils.getInsetHeight(context);
                // Subtracts twice the inset height, for example 2 × 60 = 120 px from 2340 px,
                // leaving 2220.
                navBarHeight *= 2;
                fullHeight -= navBarHeight;
            }
        }
        return fullHeight;
    }

    public static int pxToDpByDensity(Context context, int value) {
        // Rounds the same way as dpToPxByDensity. For example, 28 at density 2.75 gives 10.18 +
        // 0.5, which casts to 10.
        return (int) (value / getDensity(context) + 0.5);
    }

    public static String getLocaleString(Context context) {
        Locale locale;
        Configuration config = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        // Language, then a decrypted separator, then country. If the locale has no country, the
        // result ends with the separator.
        return locale.getLanguage() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    public static int getViewUsableHeight(View view) {
        // Same status bar check as getViewScreenHeight, but routed through the portrait-only
        // height adjustment.
        return getActivityHeightAdjusted(view.getContext(), ActivityUtils2.isStatusBarVisible(view));
    }
}
