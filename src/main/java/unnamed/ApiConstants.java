/*
 * Holds one shared key string, decoded when the interface is loaded.
 */
package unnamed;

public interface ApiConstants {
    interface Keys {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
