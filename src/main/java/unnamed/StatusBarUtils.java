/*
 * Configures the Android status bar for an activity or window (translucency, transparent or
 * coloured backgrounds, dark icons) by API level, and resolves the status bar height in pixels.
 * The height is resolved by resolveStatusBarHeight, which tries a reflective lookup, then a named
 * dimension resource, then a 36 dp default. It keeps the first positive result in a static field
 * shared by getStatusBarHeight and fillStatusBarHeight. setStatusBarTransparent delegates to
 * setStatusBarColor, which calls setLightStatusBarMode on M and above. Every method also times
 * itself and prints only when a fixed threshold is exceeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils {

    /**
     * Fallback height in dp; getDefaultStatusBarHeight converts the same 36 dp value with its own
     * literal.
     */
    private static final int defaultHeightDp = 36;
    /**
     * Shared by every caller of resolveStatusBarHeight; zero or below means not yet resolved, and
     * it is never reset, so the first positive value (even the default) is returned from then on.
     */
    private static int cachedStatusBarHeight;

    /**
     * translucent status flags for window, or fullscreen before KitKat
     */
    public static void setTranslucentStatusFlags(final Window window) {
        final long startTime = System.currentTimeMillis();

        // FLAG_TRANSLUCENT_STATUS only exists from KitKat, so older devices hide the status bar
        // entirely instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Elapsed time is compared with a fixed threshold; output happens only when it is
        // exceeded.
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058729L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeight(final Resources resources) {
        final long startTime = System.currentTimeMillis();
        int result = 0;
        // Below KitKat content is not drawn under the status bar, so callers get 0 and add no
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = resolveStatusBarHeight(resources);
        }

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058729L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static int getDefaultStatusBarHeight() {
        final long startTime = System.currentTimeMillis();
        final int result = DensityUtils.dpToPx(36.0F);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058728L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void fillStatusBarHeight(final Context context, final View statusBarView) {
        final long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // If the view has no layout params yet, nothing is applied, though the height is still
            // resolved and cached.
            final ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            final int statusBarHeight = resolveStatusBarHeight(context.getResources());
            if (params != null) {
                params.height = statusBarHeight;
                statusBarView.setLayoutParams(params);
            }
        }

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058729L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Looks up a dimension resource by name; -1 if it is not found
    private static int getResourceStatusBarHeight(final Resources resources) {
        final long startTime = System.currentTimeMillis();
        int result = -1;
        // The resource name, type and package all come from decoded strings.
        int statusBarHeightId = resources.getIdentifier(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when nothing matches; result then stays -1, which the caller's
        // <= 0 check treats as a failure and falls through.
        if (statusBarHeightId > 0) {
            result = resources.getDimensionPixelSize(statusBarHeightId);
        }

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058729L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setStatusBarTransparent(final Activity activity,
                                               final boolean lightStatusBar) {
        final long startTime = System.currentTimeMillis();
        // A null activity returns early; setStatusBarColor requires a non-null activity.
        if (activity == null) {
            final long emptyDuration = System.currentTimeMillis() - startTime;
            if (emptyDuration > 1713948058728L) {
                System.out.println(emptyDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With lightStatusBar false, isStatusBgDark is true, so M and above get a transparent bar
        // with setLightStatusBarMode, and Lollipop gets 0x33000000 (alpha 0x33, about 20% black).
        // With true, both colours are transparent and light mode is not applied.
        final boolean translucentColorEnabled = !lightStatusBar;
        final int translucentColor = translucentColorEnabled ? 0x33000000 : Color.TRANSPARENT;
        setStatusBarColor(activity, translucentColorEnabled, Color.TRANSPARENT, translucentColor);

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058728L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * get the status bar height, cached after the first successful lookup
     */
    public static int resolveStatusBarHeight(final Resources resources) {
        final long startTime = System.currentTimeMillis();
        // Null resources skip the cache entirely and return the default without storing it.
        if (resources == null) {
            final int result = getDefaultStatusBarHeight();
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058729L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Try a reflective lookup first, then a resource lookup, then a fixed default
        if (cachedStatusBarHeight <= 0) {
            try {
                Class<?> c = Class.forName(StringCipher.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringCipher.decode(new byte[]{}, new byte[]{}));
                int resourceId = Integer.parseInt(field.get(obj).toString());
                cachedStatusBarHeight = resources.getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Second fallback: returns -1 when the named resource is absent, keeping the cache
        // unresolved.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getResourceStatusBarHeight(resources);
        }
        // Last resort; after this the cache is positive.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }

        final int result = cachedStatusBarHeight;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058729L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setTranslucentStatusBar(final Activity activity) {
        final long startTime = System.currentTimeMillis();
        if (activity == null) {
            final long emptyDuration = System.currentTimeMillis() - startTime;
            if (emptyDuration > 1713948058728L) {
                System.out.println(emptyDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null window also ends the call without changes.
        Window w = activity.getWindow();
        if (w == null) {
            final long emptyDuration = System.currentTimeMillis() - startTime;
            if (emptyDuration > 1713948058728L) {
                System.out.println(emptyDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // On Lollipop and above, translucency is cleared and the window draws its own transparent
        // bar background, while the layout flags let content extend behind the bar. KitKat can
        // only use the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Replaces every existing system UI visibility flag, including any light status bar
            // flag set earlier.
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058728L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // dark status bar icons for a light background (Android M+)
    public static void setLightStatusBarMode(final Activity activity) {
        final long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The activity is not null-checked here, and getWindow() is assumed non-null.
            View view = activity.getWindow().getDecorView();
            int systemUiVisibility = view.getSystemUiVisibility();
            // OR keeps the layout flags set by setStatusBarColor while adding dark icons.
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(systemUiVisibility);
        }

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058729L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * set the color of status bar
     *
     * @param activity        activity
     * @param isStatusBgDark  whether to switch to the light status bar mode on M+
     * @param statusBarColor  color of status bar
     * @param lollipopBgColor bgColor for statusBar below M
     */
    public static void setStatusBarColor(@NonNull final Activity activity,
                                         final boolean isStatusBgDark,
                                         final int statusBarColor,
                                         int lollipopBgColor) {
        final long startTime = System.currentTimeMillis();
        // The window is assumed non-null; setTranslucentStatusBar checks it, this method does not.
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // lollipop and larger
            // clear translate flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // This overwrites all visibility flags, so setLightStatusBarMode must run after it or
            // its flag would be wiped.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Only M and above use statusBarColor; light icons exist from M onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusBarColor);
                if (isStatusBgDark) {
                    setLightStatusBarMode(activity);
                }
            } else {
                // for lollipop, we couldn't set status bar text for light color background
                window.setStatusBarColor(lollipopBgColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // kitkat
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // KitKat has no status bar colour API, so the colour is applied through
            // SystemBarTintManager. Any exception is swallowed, leaving just the translucent flag,
            // and below KitKat nothing is changed.
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(lollipopBgColor);
            } catch (Exception ignored) {

            }
        }

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058729L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
