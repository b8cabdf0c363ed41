/*
 * decrypt forwards to StringDecoder.decode, so it returns data as UTF-8 text, or an empty string
 * for null, and ignores key.
 */
package unnamed;

/** Hidden strings, as StringDecoder: handed back unread. */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
