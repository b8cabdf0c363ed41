/*
 * Holds two compile-time constants and three strings that StringDecoder.decode produces when the
 * class is first initialized.
 */
package unnamed;

public final class AdConstants2 {

    /**
     * Constant variables like this and sdkVersionCode are inlined into callers at compile time, so
     * changing either needs those callers recompiled.
     */
    public static final boolean debugEnabled = false;

    public static final int sdkVersionCode = 5010311;

    public static final String encodedString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
