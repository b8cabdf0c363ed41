/*
 * Static helpers for number formatting, digit counting, null-tolerant comparison, quiet closing,
 * empty checks and clamping. None of them keep state.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {
    public static String formatFloat(float f) {
        // Locale.CHINESE fixes the decimal separator regardless of the device locale.
        return String.format(Locale.CHINESE,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), f);
    }

    /**
     * Counts decimal digits as floor(log10(value)) + 1, for example 100 → 2 + 1 = 3 and 99 →
     * 1.9956 + 1 → 2. Zero and negative values return 0.
     */
    public static int digitCount(int value) {
        if (value <= 0) {
            return 0;
        }
        return (int) (Math.log10(value) + 1);
    }

    public static int digitCount(long value) {
        if (value <= 0) {
            return 0;
        }
        return (int) (Math.log10(value) + 1);
    }

    /**
     * When src has more than num digits, the result is num copies of one marker string followed by
     * a suffix. For example, src 12345 with num 3 gives three markers and the suffix. Negative src
     * counts as 0 digits, so it always comes back as plain text such as "-12".
     */
    public static String truncateInt(int src, int num) {
        if (CommonUtils.digitCount(src) > num) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= num; i++) {
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            sb.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            return sb.toString();
        } else {
            return String.valueOf(src);
        }
    }

    public static String formatDouble(double d) {
        return String.format(Locale.CHINESE,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), d);
    }

    public static boolean equalsSafe(Object o1, Object o2) {
        if (o1 == o2) return true;//for null==null
        // Returns false when only o1 is null, or when only o2 is null and o1.equals(null) is
        // false.
        if (o1 != null && o1.equals(o2)) return true;
        return false;
    }

    /**
     * Null is skipped, and an IOException from close is printed instead of thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    /**
     * Returns min when i is below it, otherwise max when i is above it, so clamp(15, 0, 10) gives
     * 10. If min > max, a value below min still gets min.
     */
    public static int clamp(int i, int min, int max) {
        int result = i;
        if (i < min) {
            result = min;
        }
        else if (i > max) {
            result = max;
        }
        return result;
    }

    /**
     * A NaN input fails both comparisons and is returned unchanged.
     */
    public static float clamp(float i, float min, float max) {
        float result = i;
        if (i < min) {
            result = min;
        }
        else if (i > max) {
            result = max;
        }
        return result;
    }
}
