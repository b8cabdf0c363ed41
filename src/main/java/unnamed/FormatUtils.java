/*
 * Static helpers that format doubles with patterns, scale byte counts into larger units, test for
 * digit-only strings, round to one decimal and find an array maximum.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils {

    public static String formatDoubleShort(double amount) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
    }

    public static String formatDoublePlain(double amount) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
    }

    public static String formatDoubleLong(double amount) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
    }


    public static int findMax(int[] nums){
        // nums must be non-empty: an empty array throws ArrayIndexOutOfBoundsException here, and
        // null throws NullPointerException.
        int max = nums[0];//记录最大值
        for (int n : nums){
            if (n > max){//如果max < n
                max = n;
            }
        }
        return max;
    }

        /**
     * @Description: 格式化字节
     *
     * @param bytes
     * @param sacle
     *            保留的小数点
     * @return
     */
    public static String formatBytes(double bytes, int sacle) {
        // The value is divided by 1024 up to four times, stopping at the first unit where it falls
        // in [1, 1024). For example, 1536 bytes with scale 1 gives 1.5 in the second unit. Values
        // under 1024 return the raw double, such as 512.0.
        double lengthTemp = bytes / 1024.0;
        if (lengthTemp < 1) {
            return bytes + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (1 <= lengthTemp && lengthTemp < 1024) {
            return new BigDecimal(Double.toString(lengthTemp)).setScale(sacle, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        lengthTemp = lengthTemp / 1024;
        if (1 <= lengthTemp && lengthTemp < 1024) {
            return new BigDecimal(Double.toString(lengthTemp)).setScale(sacle, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        lengthTemp = lengthTemp / 1024;
        if (1 <= lengthTemp && lengthTemp < 1024) {
            return new BigDecimal(Double.toString(lengthTemp)).setScale(sacle, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        lengthTemp = lengthTemp / 1024;
        BigDecimal length = new BigDecimal(lengthTemp).setScale(sacle, BigDecimal.ROUND_HALF_UP);
        return length.toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * @Description: 判断String是否全为数字
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        // An empty string returns true because the loop never runs; Character.isDigit also accepts
        // non-ASCII digits.
        if (str == null)
            return false;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }

    /**
     * 四舍五入保留一位小数
     */
    public static double roundToOneDecimal(double v) {
        double d = 0.0d;
        // new BigDecimal(double) keeps the exact binary value, so 0.25 rounds to 0.3, but 0.15,
        // stored slightly below 0.15, rounds to 0.1.
        BigDecimal b = new BigDecimal(v);
        d = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return d;
    }
}
