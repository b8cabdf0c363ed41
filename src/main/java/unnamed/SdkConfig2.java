/*
 * Static SDK settings: a version number, a fixed debug flag, and three strings decoded at class
 * initialization.
 */
package unnamed;

public final class SdkConfig2 {
    public static final int sdkVersion = 3010006;
    
    /**
     * Compile-time constant, so callers inline its value.
     */
    public static final boolean debugMode = false;
    
    public static final String primaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String secondaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tertiaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});
}
