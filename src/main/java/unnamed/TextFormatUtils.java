/*
 * Static helpers for text display: size, colour and strikethrough spans, line wrapping that breaks
 * long lines by measured character width, text cleanup through decoded patterns, and number
 * formatting to two decimals or to scaled counts. Methods are independent apart from
 * setWrappedText using cleanText, and formatDecimal and formatNonNegative ending in doubleToText.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {
    /**
     * 大小文字符
     */
    public static SpannableStringBuilder sizeSpan(CharSequence contentText, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(contentText));
        // The span is applied only when the text has more than one character, so empty or
        // single-character text comes back unstyled. AbsoluteSizeSpan(int) takes the size in
        // pixels.
        if (builder.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
            builder.setSpan(sizeSpan, 0, contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * The first span covers the old text and the second covers everything after it. The flag value
     * 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableStringBuilder twoSizeSpan(CharSequence old, int oldSize, CharSequence newer, int newerSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(old)).append(SpannableString.valueOf(newer));
        if (builder.length() > 1) {
            AbsoluteSizeSpan oldSpan = new AbsoluteSizeSpan(oldSize);
            AbsoluteSizeSpan newerSpan = new AbsoluteSizeSpan(newerSize);
            builder.setSpan(oldSpan, 0, old.length(), 33);
            builder.setSpan(newerSpan, old.length(), builder.length(), 33);
        }
        return builder;
    }

    public static boolean matchesPattern(String input) {
        String decodedPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The pattern is compiled again on every call, and matches() requires the whole input to
        // fit it, not only part of it.
        Pattern pattern = Pattern.compile(decodedPattern);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }
    
    /**
     * 文字设置内容并自动换行
     */
    public static void setWrappedText(TextView textView, String text) {
        setWrappedText(textView, text, 0);
    }

    /**
     * A width of 0 means measure the view. The cleaned text is used only when wrapping; the early
     * paths show the original text.
     */
    public static void setWrappedText(TextView textView, String text, int width) {
        String cleanedText = cleanText(text);
        Paint paint = textView.getPaint();
        if (width == 0) {
            textView.setText(text);
            // Mode 0 is MeasureSpec.UNSPECIFIED, so the measured width is the text's natural width
            // minus padding, not the width of its parent.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            textView.measure(widthMeasureSpec, heightMeasureSpec);
            width = (int) (textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight());
        }
        // With no usable width, the raw text is shown without cleaning or wrapping.
        if (width <= 0) {
            textView.setText(text);
            return;
        }
        float size = width;
        String[] lines = cleanedText.replaceAll("\r", "").split("\n");
        StringBuilder builder = new StringBuilder();
        // A line that fits is appended whole. Longer lines are broken per character: each
        // character is measured on its own and the widths are summed. On overflow a newline is
        // inserted and the index steps back so the same character starts the next line. For
        // example, with width 100 and 40-pixel characters, "abcd" gives 40 and 80 for the first
        // two, then 120, so the result is "ab\ncd".
        for (String line : lines) {
            float measureText = paint.measureText(line);
            if (measureText <= size) {
                builder.append(line);
            } else {
                float measuredWidth = 0.0f;
                int charIndex = 0;
                while (true) {
                    if (charIndex == line.length()) {
                        break;
                    }
                    char ch = line.charAt(charIndex);
                    measuredWidth += paint.measureText(String.valueOf(ch));
                    if (measuredWidth <= size) {
                        builder.append(ch);
                    } else {
                        builder.append("\n");
                        measuredWidth = 0.0f;
                        charIndex--;
                    }
                    charIndex++;
                }
            }
            // Every line gets a newline here; the final one is removed afterwards unless the
            // cleaned text itself ended with a newline.
            builder.append("\n");
        }
        if (!cleanedText.endsWith("\n")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        textView.setText(builder.toString());
    }

    /**
     * Applies four decoded replaceAll pairs in order, then deletes every match of the decoded
     * regex, then trims. A null text throws NullPointerException.
     */
    public static String cleanText(String text) {
        String regex = StringDecoder.decode(new byte[]{}, new byte[]{});
        return Pattern.compile(regex)
                .matcher(text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .replaceAll("")
                .trim();
    }
    
    /**
     * 转换为小数保留两位
     */
    public static CharSequence formatDecimal(double amount) {
        // new BigDecimal(double) keeps the exact binary value, so half-up rounding acts on it:
        // 1.005 is stored slightly below 1.005 and becomes 1.0, then doubleToText formats it.
        return doubleToText(new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * Uses the integer form of the value when its text ends with the decoded suffix.
     */
    public static String doubleToText(double value) {
        // String.valueOf turns 3.0 into "3.0". When the suffix matches, the cast to int truncates,
        // and values beyond int range clamp to Integer.MAX_VALUE.
        String str = String.valueOf(value);
        if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            int intValue = (int) value;
            str = String.valueOf(intValue);
        }
        return str;
    }
    
    public static String formatTenThousand(String value) {
        String result = value;
        try {
            // null, non-numeric or out-of-int-range input lands in the catch and yields "". Values
            // below 10000 are returned unchanged, while 25000 becomes 2.5 passed to the decoded
            // format.
            int numberValue = Integer.parseInt(value);
            if (numberValue >= 10000) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                double divided = numberValue / 10000.0;
                result = String.format(format, divided);
            } else {
                result = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
    
    /**
     * 划线文字符
     */
    public static CharSequence strikethroughText(CharSequence contentText, CharSequence contentText2) {
        // Concatenating with "" turns a null argument into the text "null". Only the second part
        // is struck through, from the end of contentText to the end.
        CharSequence combinedText = "" + contentText + contentText2;
        if (combinedText.length() > 1) {
            SpannableString spannableString = new SpannableString(combinedText);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, contentText.length(), combinedText.length(), 33);
            return spannableString;
        }
        return combinedText;
    }

    /**
     * 两段设置文字颜色
     */
    public static SpannableStringBuilder twoColorSpan(CharSequence contentText, int length, int firstColor, int secondColor) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(contentText);
        if (contentText.length() > 1) {
            ForegroundColorSpan firstColorSpan = new ForegroundColorSpan(firstColor);
            ForegroundColorSpan secondColorSpan = new ForegroundColorSpan(secondColor);
            // length must lie within 0 and the text length, otherwise setSpan throws
            // IndexOutOfBoundsException.
            builder.setSpan(firstColorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(secondColorSpan, length, contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
    
    public static String formatLargeNumber(String value) {
        String result = value;
        try {
            int numberValue = Integer.parseInt(value);
            // Larger threshold first: 1500000 becomes 1.5 with the first decoded format, 25000
            // becomes 2.5 with the second, and 9999 is returned unchanged.
            if (numberValue >= 1000000) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                double divided = numberValue / 1000000.0;
                result = String.format(format, divided);
            } else if (numberValue >= 10000) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                double divided = numberValue / 10000.0;
                result = String.format(format, divided);
            } else {
                result = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
    
    /**
     * 转换为小数保留两位
     */
    public static CharSequence formatNonNegative(double value) {
        // Negative values and NaN both fail the > 0.0 test and are treated as 0.
        double safeValue = value > 0.0d ? value : 0.0d;
        double scaled = new BigDecimal(safeValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return doubleToText(scaled);
    }
}
