/*
 * Groups eighteen string keys, decoded at class load, with six integer error codes.
 */
package unnamed;

/**
 * 错误码及相关常量。
 */
public class ErrorCode {

    /**
     * Each KEY_ value is produced by a StringDecoder call rather than a literal, so it is not a
     * compile-time constant. It cannot be used as a switch case label, and it is read at run time
     * instead of being inlined into callers.
     */
    public static final String KEY_A = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_B = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_C = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_D = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_E = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_F = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_G = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_H = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_I = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_J = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_K = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_L = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_M = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_N = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_O = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_P = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_Q = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_R = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * These int codes are compile-time constants that the compiler inlines into calling classes,
     * so changing a value means recompiling those callers. ERROR_NEG_500 is the only negative
     * code.
     */
    public static final int ERROR_515 = 515;
    public static final int ERROR_506 = 506;
    public static final int ERROR_701 = 701;
    public static final int ERROR_503 = 503;
    public static final int ERROR_507 = 507;
    public static final int ERROR_NEG_500 = -500;

}
