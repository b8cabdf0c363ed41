/*
 * Forwards a data and key byte pair unchanged to StringDecoder.decode and returns its result.
 */
package unnamed;

/** Hidden strings, as StringDecoder: handed back unread. */
public final class CTConstans7 {
    private CTConstans7() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
