/*
 * Pulls the text that follows a start marker and precedes an end marker, both decoded constants.
 * It tries the first end marker, then the last one, and otherwise takes everything after the start
 * marker. A null input throws NullPointerException.
 */
package unnamed;

public class TagExtractor {

    public static String extractBetweenMarkers(String input) {
        // 查找第一个开始标记
        int startIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex == -1) {
            return null; // 没有找到开始标记
        }

        // 查找第一个结束标记
        int endIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (endIndex != -1) {
            // 内容从开始标记之后 6 个字符处开始
            int contentStart = startIndex + 6;
            if (contentStart < endIndex) {
                // 策略1：直接使用第一个结束标记
                return input.substring(contentStart, endIndex);
            }

            // 结束标记在内容开始之前，尝试使用最后一个结束标记
            int lastEndIndex = input.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (lastEndIndex != -1 && contentStart < lastEndIndex) {
                // 策略2：使用从开始标记到最后一个结束标记之间的内容
                return input.substring(contentStart, lastEndIndex);
            }
        }

        // 策略3：从开始标记到字符串末尾的所有内容
        return input.substring(startIndex + 6);
    }
}
