/*
 * Holds one string constant produced by a StringDecoder.decode call at interface initialization.
 */
package unnamed;

public interface KeyConstants2 {
    public static final String KEY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
