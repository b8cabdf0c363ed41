/*
 * Static forwarder to StringDecoder.decode; the private constructor prevents any instance.
 */
package unnamed;

/** Hidden strings, as StringDecoder: handed back unread. */
public final class ConstantLauncher {
    private ConstantLauncher() {
    }

    public static String get(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
