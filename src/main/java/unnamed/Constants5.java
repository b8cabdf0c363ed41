/*
 * Holds shared constants: a debug switch fixed to false, three strings produced by StringDecoder
 * when the class loads, and an integer request code.
 */
package unnamed;

public final class Constants5 {
    /**
     * 是否调试模式
     */
    public static final boolean DEBUG = false;
    public static final String FIRST_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECOND_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String THIRD_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int REQUEST_CODE = 3001;
}
