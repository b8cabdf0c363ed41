/*
 * Holds shared static constants: an error code, a debug switch set to false, and three texts
 * decoded by StringDecoder.
 */
package unnamed;

public final class AdConstants {

    public static final int ERROR_CODE = 30042;

    public static final boolean DEBUG_ENABLED = false;
    /**
     * Each text is decoded once, when the class initializes.
     */
    public static final String CONFIG_TEXT_ONE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_TEXT_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_TEXT_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
