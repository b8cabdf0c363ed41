/*
 * Build identity: a numeric version code, a debug switch that is off, and URL, key and channel
 * strings decoded when the class loads.
 */
package unnamed;

public final class VersionConfig {
    public static final int VERSION_CODE = 3020000;

    public static final boolean IS_DEBUG = false;

    public static final String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String API_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
}
