/*
 * Single static entry that passes the bytes and key to StringDecoder.decode unchanged and returns
 * its result.
 */
package unnamed;

/** Hidden strings, as StringDecoder: handed back unread. */
public final class Xor {
    private Xor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
