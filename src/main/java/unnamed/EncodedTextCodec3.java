/*
 * Non-instantiable forwarder whose decode passes data and key unchanged to StringDecoder.decode.
 */
package unnamed;

/** Hidden strings, as StringDecoder: handed back unread. */
public final class EncodedTextCodec3 {
    private EncodedTextCodec3() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
