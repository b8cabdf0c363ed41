/*
 * Holds app-wide constants: a numeric version code, a debug flag fixed to false, and three
 * configuration strings that StringDecoder produces at class initialization.
 */
package unnamed;

public final class AppConstants {
    public static final int VERSION_CODE = 5010310;

    public static final boolean IS_DEBUG = false;

    public static final String CONFIG_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONFIG_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
