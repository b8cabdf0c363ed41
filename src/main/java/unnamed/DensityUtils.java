/*
 * Converts between pixels and density-independent pixels using the system display density, which
 * is read once when the class loads.
 */
package unnamed;

import android.content.res.Resources;

/**
 * 屏幕分辨率工具类
 */
public class DensityUtils {

    /**
     * Defaults to 1.0, so both conversions only round the input if the system resources are
     * unavailable at load time.
     */
    private static float density = 1.0f;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(float pxValue) {
        long startTimeYg2 = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds non-negative results to the nearest whole number.
        // For example, 31px at density 2.0 gives 15.5, plus 0.5 is 16.0, cast to 16.
        int dp = (int) (pxValue / density + 0.5f);
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058728L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dp;
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px
     */
    public static int dpToPx(float dpValue) {
        long startTimeYg2 = System.currentTimeMillis();
        // Same rounding: 10dp at density 2.75 is 27.5, plus 0.5 is 28.0, giving 28.
        int px = (int) (dpValue * density + 0.5f);
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058728L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

}
