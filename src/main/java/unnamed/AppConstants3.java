/*
 * Holds shared constants: a debug flag fixed to false, error code 3001, and three strings decoded
 * once at class initialization.
 */
package unnamed;

public final class AppConstants3 {
    public static final boolean DEBUG = false;
    public static final int ERROR_CODE = 3001;
    public static final String FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
