/*
 * Holds a debug flag fixed to false, request code 30001, and three keys produced by StringDecoder
 * at class initialization.
 */
package unnamed;

public final class AppConstants4 {
    public static final boolean debug = false;

    public static final int requestCode = 30001;

    public static final String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
}
