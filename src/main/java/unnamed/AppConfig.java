/*
 * Build settings: a logging switch that is off, plus host and path strings decoded when the class
 * loads.
 */
package unnamed;

public final class AppConfig {
    public static final boolean ENABLE_LOG = false;

    public static final String API_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String API_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
}
