/*
 * Turns a byte array into text. decode reads data as UTF-8, and every other public method just
 * calls decode, so all of them return the same result for the same data and none reads the key
 * argument.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** The code's hidden strings pass through here. It decodes nothing: it hands back the bytes it is given, unread. */
public final class StringDecoder {
    private StringDecoder() {
    }

    /**
     * Null data yields an empty string rather than null, so the result needs no null check.
     * Malformed UTF-8 bytes become the U+FFFD replacement character, because this String
     * constructor does not throw on them.
     */
    public static String decode(byte[] data, byte[] key) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    public static String tdec(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String inf(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String getString(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeText(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String resolveSource(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeToString(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String getDecodeStr(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String text(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
