/*
 * Estimates the soft keyboard height from how much of a window the visible display frame leaves
 * uncovered. Changes are reported through a global layout listener on the content view.
 * getKeyboardHeight keeps two static values shared by every window: the bottom captured on the
 * first call, and a baseline that is subtracted from larger readings. registerListener calls the
 * listener only when the height differs from the last one reported. removeSoftInputListener finds
 * that listener again through a view tag.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class SoftInputHelper {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /**
     * Set once on the first measurement and not reset afterwards, so later heights are measured
     * against it.
     */
    private static int maxWindowBottom;
    /**
     * Last uncovered amount small enough to fall within the bar allowance; it is subtracted from
     * larger readings.
     */
    private static int keyboardHeight;
    private static final int TAG_KEY = -8;

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private SoftInputHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Add the soft input visible listener.
     *
     * @param activity The activity.
     * @param listener The soft input visible listener.
     */
    public static void addSoftInputListener(@NonNull final Activity activity,
                                            @NonNull final OnSoftInputChangedListener listener) {
        registerListener(activity.getWindow(), listener);
    }

    private static int getNavigationBarHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns 0 when the resource is not defined on the device.
        if (resourceId != 0) return res.getDimensionPixelSize(resourceId);
        return 0;
    }

    /**
     * Register soft input changed listener.
     *
     * @param window   The window.
     * @param listener The soft input changed listener.
     */
    public static void registerListener(@NonNull final Window window,
                                        @NonNull final OnSoftInputChangedListener listener) {
        // The flag is cleared before the first height is taken, so the starting value and later
        // readings are measured under the same window flags.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView =
                window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the last reported height.
        // Starting from the current height means a keyboard that is already open is not reported
        // again.
        final int[] decorViewInvisibleHeightPre = {getKeyboardHeight(window)};
        final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener
                = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int height = getKeyboardHeight(window);
                if (decorViewInvisibleHeightPre[0] != height) {
                    listener.onSoftInputChanged(height);
                    decorViewInvisibleHeightPre[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Each call adds a new listener and overwrites this tag, so removal reaches only the most
        // recent one.
        contentView.setTag(TAG_KEY, onGlobalLayoutListener);
    }

    /**
     * Return whether soft input is visible.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isKeyboardShown(@NonNull Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    private static int getStatusBarHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res.getDimensionPixelSize(resourceId);
    }

    /**
     * Return the soft input height.
     *
     * @param window The window.
     * @return the soft input height
     */
    public static int getKeyboardHeight(@NonNull final Window window) {
        final View decorView = window.getDecorView();
        final Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        if (maxWindowBottom == 0) {
            maxWindowBottom = Math.max(decorView.getBottom(), outRect.bottom);
        }
        // Example: maxWindowBottom 2400 and visible bottom 2280 give 120. If
        // getNavigationBarHeight plus getStatusBarHeight is 180, 120 is stored as the baseline and
        // 0 is returned. When the visible bottom drops to 1400, 1000 exceeds 180, and 1000 - 120 =
        // 880 is returned.
        int result = maxWindowBottom - outRect.bottom;
        if (result <= getNavigationBarHeight()
                + getStatusBarHeight()) {
            keyboardHeight = result;
            return 0;
        }
        return result - keyboardHeight;
    }

    /**
     * Remove the soft input visible listener.
     *
     * @param window The window.
     */
    public static void removeSoftInputListener(@NonNull final Window window) {
        final View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return;
        Object tag = contentView.getTag(TAG_KEY);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener exists from API 16 on; below that the listener stays
            // attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(
                                (ViewTreeObserver.OnGlobalLayoutListener) tag
                        );
            }
        }
    }
}
