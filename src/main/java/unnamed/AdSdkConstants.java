/*
 * Holds decoded key names, a success code and a debug switch as constants; the strings are decoded
 * once when the class initializes and never change afterwards.
 */
package unnamed;

public final class AdSdkConstants {

    /**
     * Every reader gets the same decoded string, because it is fixed during class initialization.
     */
    public final static String KEY_APP_ID = StringDecoder
            .decode(new byte[]{}, new byte[]{});

    public final static String KEY_TOKEN = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public final static String KEY_SECRET = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public final static int CODE_SUCCESS = 30042;

    public final static boolean DEBUG_ENABLED = false;
}
