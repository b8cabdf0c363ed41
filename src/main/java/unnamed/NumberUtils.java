package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字工具类 - 数学计算和格式化
 * 提供数字相关的数学计算和格式化功能
 */
public class NumberUtils {

    private static final int DEFAULT_SCALE = 10;

    /**
     * Double类型乘法，保留指定小数位数
     */
    public static double multiplyAndRound(double d1, double d2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        BigDecimal result = b1.multiply(b2);
        return roundToScale(result.doubleValue(), scale);
    }

    /**
     * 格式化数字为固定格式
     */
    public static String formatNumber(double number) {
        return formatDecimal(number);
    }

    /**
     * 将数字转换为指定位数的小数
     *
     * @param number 原始数字
     * @param scale  保留的小数位数
     * @return 转换后的数字
     */
    public static double roundToScale(double number, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal b = new BigDecimal(Double.toString(number));
        return b.setScale(scale, 4).doubleValue();
    }

    /**
     * 精确的加法运算
     *
     * @param v1 被加数（String型参数）
     * @param v2 加数（String型参数）
     * @return 两数之和
     */
    public static BigDecimal addDecimal(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2);
    }

    /**
     * 精确的加法运算，并将结果按固定格式输出
     *
     * @param v1 被加数（String型参数）
     * @param v2 加数（String型参数）
     * @return 格式化后的两数之和
     */
    public static String addAndFormat(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return new DecimalFormat(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))
                .format(b1.add(b2).doubleValue());
    }

    /**
     * 精确的减法运算
     *
     * @param v1 被减数（double型参数）
     * @param v2 减数（double型参数）
     * @return 两数之差
     */
    public static double subtractDoubles(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 精确的减法运算（String型参数）
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两数之差
     */
    public static BigDecimal subtractDecimal(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2);
    }

    /**
     * 提供精确的乘法运算
     *
     * @param v1 被乘数（String型参数）
     * @param v2 乘数（String型参数）
     * @return 两数之积
     */
    public static BigDecimal multiplyDecimal(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2);
    }

    /**
     * 提供精确的加法运算
     *
     * @param v1    被加数（String型参数）
     * @param v2    加数（String型参数）
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两数之和
     * @throws IllegalAccessException 如果scale小于0
     */
    public static String addString(String v1, String v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).setScale(scale, 4).toString();
    }

    /**
     * 提供精确的减法运算
     *
     * @param v1    被减数（String型参数）
     * @param v2    减数（String型参数）
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两数之差
     * @throws IllegalAccessException 如果scale小于0
     */
    public static String subtractString(String v1, String v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).setScale(scale, 4).toString();
    }

    /**
     * 提供精确的取余运算
     *
     * @param v1    被除数（BigDecimal型参数）
     * @param v2    除数（BigDecimal型参数）
     * @param scale 表示表示需要精确到小数点以后几位
     * @return v1除以v2的余数
     */
    public static BigDecimal remainderDecimal(BigDecimal v1, BigDecimal v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return v1.remainder(v2).setScale(scale, 4);
    }

    /**
     * 提供精确的取余运算
     *
     * @param v1    被除数（String型参数）
     * @param v2    除数（String型参数）
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的余数
     * @throws IllegalArgumentException 如果scale小于0
     */
    public static String remainderString(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.remainder(b2).setScale(scale, 4).toString();
    }

    /**
     * 提供精确的乘法运算
     *
     * @param v1    被乘数（String型参数）
     * @param v2    乘数（String型参数）
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两数之积
     * @throws IllegalArgumentException 如果scale小于0
     */
    public static String multiplyString(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).setScale(scale, 4).toString();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指定精度。
     *
     * @param v1    被除数（double精度）
     * @param v2    除数（double精度）
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的商
     * @throws IllegalArgumentException 如果scale小于0
     */
    public static double divideScaled(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。使用默认scale=DEFAULT_SCALE
     *
     * @param v1 被除数（double精度）
     * @param v2 除数（double精度）
     * @return 两个参数的商
     */
    public static double divide2(double v1, double v2) {
        return divideScaled(v1, v2, DEFAULT_SCALE);
    }

    /**
     * 提供精确的除法运算
     *
     * @param v1    被除数（String型参数）
     * @param v2    除数（String型参数）
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的商
     * @throws IllegalArgumentException 如果scale小于0
     */
    public static String divideString(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 提供精确的除法运算。使用默认scale=DEFAULT_SCALE
     *
     * @param v1 被除数（String型参数）
     * @param v2 除数（String型参数）
     * @return 两个参数的商
     */
    public static String divideDefaultScale(String v1, String v2) {
        return divideString(v1, v2, DEFAULT_SCALE);
    }

    /**
     * 提供精确的加法运算
     *
     * @param v1 被加数（double精度）
     * @param v2 加数（double精度）
     * @return 两个参数的和
     */
    public static double addDoubles(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算
     *
     * @param v1 被乘数（double精度）
     * @param v2 乘数（double精度）
     * @return 两个参数的积
     */
    public static double multiplyDoubles(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 按固定格式格式化字符串数字，无法解析时原样返回
     *
     * @param number 字符串数字
     * @return 格式化后的字符串
     */
    public static String formatString(String number) {
        try {
            DecimalFormat df = new DecimalFormat(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            double value = Double.parseDouble(number);
            return df.format(value);
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * 按固定格式格式化数字
     *
     * @param number 数字
     * @return 格式化后的字符串
     */
    public static String formatDecimal(double number) {
        DecimalFormat format = new DecimalFormat(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        return format.format(number);
    }

    /**
     * 生成指定范围内的随机整数
     *
     * @param min 最小值
     * @param max 最大值
     * @return 随机整数
     */
    public static int randomInRange(int min, int max) {
        if (max == min) {
            return max;
        }
        int s = (int) (Math.random() * (max - min + 1) + min);
        return s;
    }

    /**
     * 生成随机整数，范围为0到max
     *
     * @param max 最大值
     * @return 随机整数
     */
    public static int randomInt(int max) {
        return randomInRange(0, max);
    }

    /**
     * 格式化大数字显示
     *
     * @param number 数字
     * @return 格式化后的字符串
     */
    public static String formatCount(long number) {
        if (number <= 0) {
            return li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (number < 10000) {
            return String.valueOf(number);
        } else {
            // 以 10000 为单位，保留一位小数
            double value = number / 10000.0;
            BigDecimal decimal = new BigDecimal(value).setScale(1, 4);
            return decimal.doubleValue() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 将字符串格式化为指定小数位数
     *
     * @param number 字符串数字
     * @param scale  小数位数
     * @return 格式化后的字符串
     */
    public static String formatScale(String number, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(number).setScale(scale, 4).toString();
    }

    /**
     * 检查第一个字符串是否大于第二个字符串（数字比较）
     *
     * @param str1 第一个字符串
     * @param str2 第二个字符串
     * @return 如果str1大于str2返回true，否则返回false
     */
    public static boolean isGreaterThan(String str1, String str2) {
        BigDecimal decimal1 = new BigDecimal(str1);
        BigDecimal decimal2 = new BigDecimal(str2);
        return decimal1.compareTo(decimal2) > 0;
    }

    public static String addFormatted(String v1, String v2) {
        return addAndFormat(v1, v2);
    }

    public static BigDecimal add(String v1, String v2) {
        return addDecimal(v1, v2);
    }

    public static String formatMoney(String number) {
        return formatString(number);
    }

    public static BigDecimal scale(String v1, String v2) {
        return multiplyDecimal(v1, v2);
    }

    public static String applyDelta(String balance, String delta) {
        return addAndFormat(balance, delta);
    }

    public static String convertUnit(String v1, String v2) {
        return divideDefaultScale(v1, v2);
    }

    public static double divide(double v1, double v2) {
        return divide2(v1, v2);
    }

    public static String multiply(String v1, String v2, int scale) {
        return multiplyString(v1, v2, scale);
    }
}
