/*
 * Holds one decoded string constant, KEY, nested in Keys.
 */
package unnamed;

public interface AdKeys {

    public interface Keys {
        public static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
