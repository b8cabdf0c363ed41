/*
 * Holds a debug flag, a version code, and three strings produced once, when the class initializes,
 * by passing byte arrays to StringDecoder.decode.
 */
package unnamed;

public final class AdConstants3 {

    public static final boolean DEBUG_MODE = false;
    public static final int VERSION_CODE = 30042;
    public static final String ENCODED_VALUE_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_VALUE_B = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_VALUE_C = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
