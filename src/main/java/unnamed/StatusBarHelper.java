/*
 * Sets the status bar color and the dark or light look of its icons. A static initializer uses
 * reflection to look up two Activity methods, a LayoutParams field and a View flag constant; any
 * lookup that fails leaves null or 0. The public methods call the reflected Activity methods when
 * they exist and otherwise change the window's system UI visibility flags or the reflected
 * LayoutParams field. getBrightness weighs the RGB channels, and isDarkColor compares that
 * brightness with a threshold to choose dark icons.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 状态栏/底部导航栏的深浅色适配工具。
 */
public class StatusBarHelper {

    /**
     * Optional Activity method taking an int color; null when absent.
     */
    private static Method statusBarColorMethod;
    /**
     * Optional Activity method taking a boolean; null when absent, which sends callers to the
     * window fallback.
     */
    private static Method darkFontMethod;
    /**
     * Optional int field of WindowManager.LayoutParams, written by setLayoutFlags.
     */
    private static Field layoutFlagsField;
    /**
     * Stays 0 if the lookup fails, which makes the OR and AND-NOT updates in setSystemUiLightFlag
     * no-ops.
     */
    private static int lightStatusBarFlag;

    static {
        // 通过反射查找可选的方法、字段与标志位，找不到时保持为空
        try {
            // getMethod finds only public methods, inherited ones included.
            statusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            darkFontMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            layoutFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏/底部导航栏深色字体
     *
     * @param activity 上下文
     * @param darkFont 是否深色
     */
    public static void setDarkFont(Activity activity, boolean darkFont) {
        // Always allows the window fallback when the reflected method is missing.
        setDarkFontInternal(activity, darkFont, true);
    }

    /**
     * 根据颜色值计算亮度，判断亮度是否低于给定阈值。
     */
    public static boolean isDarkColor(int color, int tolerance) {
        // Example: 0x202020 has brightness 32, below 50, so it counts as dark.
        return getBrightness(color) < tolerance;
    }


    /**
     * Invokes the reflected method when present; otherwise changes window flags only if
     * allowFallback is true, and does nothing if it is false.
     */
    private static void setDarkFontInternal(Activity activity, boolean darkFont, boolean allowFallback) {
        if (darkFontMethod != null) {
            try {
                darkFontMethod.invoke(activity, darkFont);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (allowFallback) {
            Window window = activity.getWindow();
            setDarkFontWindow(window, darkFont);
        }
    }

    /**
     * 按颜色设置状态栏
     *
     * @param activity 上下文
     * @param color    窗口颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // 50 is the brightness threshold on the 0 to 255 scale from getBrightness.
            boolean dark = isDarkColor(color, 50);
            if (layoutFlagsField != null) {
                // Passing dark as allowFallback means a light color applies no font change here,
                // since darkFontMethod is null on this path.
                setDarkFontInternal(activity, dark, dark);
                applyStatusBarColor(activity.getWindow(), color);
            } else {
                setDarkFont(activity, dark);
            }
        }
    }

    /**
     * 修改状态栏/导航栏字体深浅色
     */
    public static void setDarkFontWindow(Window window, boolean isDark) {
        // Below API 23 the flag is toggled by reflection on LayoutParams fields; from 23 the decor
        // view's visibility flags are used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setWindowFlag(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), isDark);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // 浅色状态/底部导航栏
                setSystemUiLightFlag(decorView, isDark);
                // Resets the reflected layout field to 0, which setLayoutFlags writes only if it
                // differs.
                setLayoutFlags(window, 0);
            }
        }
    }

    /**
     * Writes the field and calls setAttributes only when the value changes, avoiding a window
     * update when nothing differs.
     */
    private static void setLayoutFlags(Window window, int flags) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (layoutFlagsField != null) {
            try {
                if (layoutFlagsField.getInt(params) != flags) {
                    layoutFlagsField.set(params, flags);
                    window.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 修改沉浸式状态栏下的状态栏颜色
     *
     * @param color  状态栏颜色
     * @param window Window
     */
    public static void applyStatusBarColor(Window window, int color) {
        try {
            // The color value is written into the reflected LayoutParams field; from API 23 the
            // light flag is then always set, whatever the color.
            setLayoutFlags(window, color);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                setSystemUiLightFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a bit value from the field named by name and sets or clears it in a second field.
     * Example: old 0x10 with bit 0x4 and isSet gives 0x14. Returns true only when the value
     * changed, and false on any Throwable.
     */
    private static boolean setWindowFlag(WindowManager.LayoutParams attrs, String name, boolean isSet) {
        boolean isApplied = false;
        try {
            Field field = attrs.getClass().getDeclaredField(name);
            field.setAccessible(true);
            int bitValue = field.getInt(attrs);
            Field systemUiVisField = attrs.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            systemUiVisField.setAccessible(true);
            int oldValue = systemUiVisField.getInt(attrs);
            int newValue = isSet ? oldValue | bitValue : oldValue & ~bitValue;
            if (oldValue != newValue) {
                systemUiVisField.setInt(attrs, newValue);
                isApplied = true;
            }
        } catch (NoSuchFieldException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        } catch (IllegalArgumentException e3) {
            e3.printStackTrace();
        } catch (Throwable e4) {
            e4.printStackTrace();
        }
        return isApplied;
    }

    /**
     * 设置状态栏/底部导航栏浅色适配
     */
    private static void setSystemUiLightFlag(View decorView, boolean isLightStatusBar) {
        // setSystemUiVisibility is called only when the computed value differs from the current
        // one.
        int vis = decorView.getSystemUiVisibility();
        int newVis = isLightStatusBar ? vis | lightStatusBarFlag : vis & ~lightStatusBarFlag;
        if (newVis != vis) {
            decorView.setSystemUiVisibility(newVis);
        }
    }

    /**
     * 按 RGB 加权计算颜色亮度
     *
     * @return value
     */
    public static int getBrightness(int color) {
        // Alpha is ignored. The weights 38, 75 and 15 add up to 128, so shifting right by 7
        // divides by 128 and keeps the result in 0 to 255; white 0xFFFFFF gives 255 * 128 >> 7 =
        // 255.
        int red = (color & 0xff0000) >> 16;
        int green = (color & 0x00ff00) >> 8;
        int blue = (color & 0x0000ff);
        return (red * 38 + green * 75 + blue * 15) >> 7;
    }
}
