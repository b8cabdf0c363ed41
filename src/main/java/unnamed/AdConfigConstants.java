/*
 * Holds fixed settings: a debug flag set to false, the code 30002, and three strings each produced
 * by StringDecoder.decode when the class is first initialized.
 */
package unnamed;

public final class AdConfigConstants {

    public static final boolean DEBUG_MODE = false;
    public static final int CONFIG_CODE = 30002;

    public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
