/*
 * Re-indents JSON text with tabs and newlines by scanning it one character at a time, and also
 * reads an optional string field from a JSONObject. formatJson tracks a nesting level and whether
 * it is inside a string; brackets and commas outside strings start new lines, and appendIndent
 * writes one tab per level. The text is never parsed, so invalid JSON is not rejected but is laid
 * out by the same character rules.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {
    public static String formatJson(String jsonStr) {
        long nowMillis = System.currentTimeMillis();
        // Null and empty input both yield an empty string; neither is treated as an error.
        if (jsonStr == null) {
            long elapsedMillis = System.currentTimeMillis() - nowMillis;
            if (elapsedMillis > 1713948058768L) {
                System.out.println(elapsedMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            if ("".equals(jsonStr)) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            int level = 0;
            boolean inString = false;
            // Starts as the zero char, so a quote at position 0 always toggles the string flag.
            char prevChar = 0;
            for (int i = 0; i < jsonStr.length(); i++) {
                char curChar = jsonStr.charAt(i);
                switch (curChar) {
                    case '"':
                        // A quote right after a backslash is escaped and leaves the string flag
                        // unchanged.
                        if (prevChar != '\\') {
                            inString = !inString;
                        }
                        sb.append(curChar);
                        break;
                    case ',':
                        sb.append(curChar);
                        // 当前字符与前一个字符不是转义字符，且没有出现在字符串内部，需要换行
                        if (prevChar != '\\' && !inString) {
                            sb.append('\n');
                            appendIndent(sb, level);
                        }
                        break;
                    case '[':
                    case '{':
                        sb.append(curChar);
                        // 当前字符出现在字符串内部，则不需要换行
                        if (!inString) {
                            sb.append('\n');
                            // The level rises after the newline, so the first element is indented
                            // one tab deeper than its opener. Tracing {"a":1} gives {, a newline,
                            // one tab, "a":1, a newline, then } with no tab, because the closing
                            // branch lowers the level back to 0 first.
                            level++;
                            appendIndent(sb, level);
                        }
                        break;
                    case ']':
                    case '}':
                        if (!inString) {
                            sb.append('\n');
                            // Unbalanced closing brackets can drive the level below zero, and for
                            // that appendIndent writes no tabs.
                            level--;
                            appendIndent(sb, level);
                        }
                        sb.append(curChar);
                        break;
                    default:
                        sb.append(curChar);
                        break;
                }
                // Updated for every character, whitespace included, so the escape checks only see
                // the character immediately before.
                prevChar = curChar;
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        } finally {
            long elapsedMillis = System.currentTimeMillis() - nowMillis;
            if (elapsedMillis > 1713948058768L) {
                System.out.println(elapsedMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getStringOrNull(JSONObject json, String key) throws JSONException {
        long currentMillis = System.currentTimeMillis();
        // A missing key and a key holding JSON null both give null; getString is called only for a
        // present, non-null value.
        if (json.has(key) && !json.isNull(key)) {
            String value = json.getString(key);
            long duration = System.currentTimeMillis() - currentMillis;
            if (duration > 1713948058768L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        long duration = System.currentTimeMillis() - currentMillis;
        if (duration > 1713948058768L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Writes one tab per indent level; zero or a negative indent appends nothing.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        long mainStartMs = System.currentTimeMillis();
        for (int i = 0; i < indent; i++) {
            try {
                sb.append('\t');
            } catch (Exception e) {
                break;
            }
        }
        long mainDurationMs = System.currentTimeMillis() - mainStartMs;
        if (mainDurationMs > 1713948058768L) {
            System.out.println(mainDurationMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
