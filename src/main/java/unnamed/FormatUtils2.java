/*
 * Static helpers that format doubles with decoded patterns, round to one decimal place, find the
 * largest int in an array, render a byte count in steps of 1024, and test a string for digits
 * only. Each method reads System.currentTimeMillis before and after its work and prints the
 * elapsed milliseconds with a decoded suffix only when that figure exceeds a fixed large constant.
 * The printout is a side effect only, and every path returns its result the same way whether or
 * not it prints. No method keeps state between calls.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils2 {
    public static String formatValue(double number) {
        long start = System.currentTimeMillis();
        // The format pattern comes from StringDecoder, and the double is boxed so it can be passed
        // as a varargs argument.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(number));
        long duration = System.currentTimeMillis() - start;
        // The result is already computed, so this check can only print and never changes what is
        // returned.
        if (duration > 1713948058528L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static double roundToOneDecimal(double value) {
        long start = System.currentTimeMillis();
        // new BigDecimal(value) takes the exact binary value of the double, and rounding mode 4 is
        // ROUND_HALF_UP; 0.25 is exact and gives 0.3, while 0.15 is stored just below 0.15 and
        // gives 0.1.
        double result = new BigDecimal(value).setScale(1, 4).doubleValue();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058528L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int findMax(int[] array) {
        long start = System.currentTimeMillis();
        // The first element is read before the loop, so an empty array throws
        // ArrayIndexOutOfBoundsException and a null array throws NullPointerException.
        int max = array[0];
        int length = array.length;
        // The loop starts again at index 0, which compares the first element with itself and
        // leaves max unchanged.
        for (int i = 0; i < length; i++) {
            int i2 = array[i];
            if (i2 > max) {
                max = i2;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058528L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public static String formatFileSize(double size, int decimals) {
        long start = System.currentTimeMillis();
        // Each step divides by 1024 and returns at the first quotient below 1, formatting the
        // previous level; for example, 1536 gives k = 1.5, which is not below 1, then m of about
        // 0.0015, which is below 1, so k rounds to 1.50 when decimals is 2.
        double k = size / 1024.0d;
        if (k < 1.0d) {
            // Below 1024 the raw double is concatenated without rounding, so decimals has no
            // effect and 512 becomes "512.0" plus the suffix; negative sizes also land here.
            String str = size + StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - start;
            if (duration > 1713948058528L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        double m = k / 1024.0d;
        if (m < 1.0d) {
            // Double.toString turns k into its shortest decimal text first, so the half-up
            // rounding works on that text rather than on the exact binary value.
            String str2 = new BigDecimal(Double.toString(k)).setScale(decimals, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration2 = System.currentTimeMillis() - start;
            if (duration2 > 1713948058528L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        }
        double g = m / 1024.0d;
        if (g < 1.0d) {
            String str3 = new BigDecimal(Double.toString(m)).setScale(decimals, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration3 = System.currentTimeMillis() - start;
            if (duration3 > 1713948058528L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str3;
        }
        double t = g / 1024.0d;
        if (t < 1.0d) {
            String str4 = new BigDecimal(Double.toString(g)).setScale(decimals, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration4 = System.currentTimeMillis() - start;
            if (duration4 > 1713948058528L) {
                System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str4;
        }
        // Everything from the fourth division upward stays at this level with no upper bound, and
        // this branch builds the BigDecimal straight from the double rather than from its decimal
        // text.
        String str5 = new BigDecimal(t).setScale(decimals, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration5 = System.currentTimeMillis() - start;
        if (duration5 > 1713948058528L) {
            System.out.println(duration5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str5;
    }

    /**
     * A null string returns false, while an empty string returns true because the loop never runs.
     */
    public static boolean isDigitsOnly(String str) {
        long start = System.currentTimeMillis();
        if (str == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1713948058528L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        int i = 0;
        while (i < str.length()) {
            // Character.isDigit accepts decimal digits from any Unicode script, not only ASCII 0
            // to 9.
            if (!Character.isDigit(str.charAt(i))) {
                long duration2 = System.currentTimeMillis() - start;
                if (duration2 > 1713948058528L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            i++;
        }
        long duration3 = System.currentTimeMillis() - start;
        if (duration3 > 1713948058528L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * This has the same shape as formatValue but uses its own decoded pattern.
     */
    public static String formatNumber(double number) {
        long start = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(number));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058528L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatDecimal(double number) {
        long start = System.currentTimeMillis();
        // The pattern is decoded on every call, and String.format uses the default locale for
        // decimal separators.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(number));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058528L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
