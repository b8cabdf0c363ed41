/*
 * Forwards the data and key arrays to StringDecoder.decode and returns what it gives; the private
 * constructor blocks instances.
 */
package unnamed;

/** Hidden strings, as StringDecoder: handed back unread. */
public final class RecordReaderProtocol {
    private RecordReaderProtocol() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
