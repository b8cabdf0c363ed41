/*
 * Single static entry, li1llI1ll, that hands the bytes and key to StringDecoder.decode unchanged
 * and returns its result.
 */
package unnamed;

/** Hidden strings, as StringDecoder: handed back unread. */
public final class li1ilIl {
    private li1ilIl() {
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
