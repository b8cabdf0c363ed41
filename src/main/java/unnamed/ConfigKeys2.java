/*
 * Holds four string constants, each produced by one StringDecoder.decode call when the interface
 * is first initialized.
 */
package unnamed;

public interface ConfigKeys2 {
    public static final String CONFIG_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
