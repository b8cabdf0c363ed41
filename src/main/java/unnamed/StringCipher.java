/*
 * Both methods forward to StringDecoder.decode, so each returns data as UTF-8 text, or an empty
 * string for null data, and never reads key.
 */
package unnamed;

/** Hidden strings, as StringDecoder: handed back unread. */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
