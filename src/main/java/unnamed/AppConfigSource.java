/*
 * Passes a data and key byte pair unchanged to StringDecoder.decode and returns whatever it gives
 * back.
 */
package unnamed;

/** Hidden strings, as StringDecoder: handed back unread. */
public final class AppConfigSource {
    private AppConfigSource() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
