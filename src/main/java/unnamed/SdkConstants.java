/*
 * Holds build flags and three key strings, each set once from StringDecoder.decode when the class
 * loads.
 */
package unnamed;

public final class SdkConstants {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1000200;

    public final static String PRIMARY_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    public final static String SECONDARY_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    public final static String TERTIARY_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

}
