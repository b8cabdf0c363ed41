/*
 * Resolves dimension resources to pixels using the resources of the shared application context
 * from AppContextHolder, which must already hold a context. The int methods all delegate to
 * getDimensionPixelSize and the float ones to getDimension. dp2px converts a dp value with the
 * display metrics of the given context, or of the shared one when the context is null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.DimenRes;

public class DimenUtils {

    private static Resources resources() {
        return AppContextHolder.get().getContext().getResources();
    }

    /**
     * getDimensionPixelSize rounds to whole pixels and makes any non-zero size at least 1, while
     * getDimension keeps the fraction: a 0.4px value stays 0.4 there but becomes 1 here.
     */
    public static int getDimensionPixelSize(@DimenRes int resId) {
        return resources().getDimensionPixelSize(resId);
    }

    public static int getDimenPx(@DimenRes int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getPixelSize(@DimenRes int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimen(@DimenRes int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getPx(@DimenRes int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getPixel(@DimenRes int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimensionPx(@DimenRes int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int dimenToPx(@DimenRes int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int dimenPx(@DimenRes int resId) {
        return getDimensionPixelSize(resId);
    }

    public static float getDimension(@DimenRes int resId) {
        return resources().getDimension(resId);
    }

    public static float dimen(@DimenRes int resId) {
        return getDimension(resId);
    }

    public static float dp2px(Context context, float dp) {
        Resources res = context != null ? context.getResources() : resources();
        // At density 2.75 (440 dpi), 16 dp gives 44.0; the result is a float, so callers round it
        // themselves.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }
}
