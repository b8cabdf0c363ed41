/*
 * Holds build constants and ten strings that are computed once, when the class is first
 * initialized, by passing byte arrays to StringDecoder.decode.
 */
package unnamed;

public final class AppConstants5 {
    /**
     * Both this flag and versionCode are compile-time constants, so referencing classes copy their
     * values in at compile time and must be recompiled after a change.
     */
    public final static boolean debugFlag = false;
    public final static int versionCode = 5010522;
    /**
     * These are not compile-time constants, so any exception from decode surfaces as an
     * ExceptionInInitializerError on first use.
     */
    public final static String firstConfigString = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String secondConfigString = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String thirdConfigString = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String fourthConfigString = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String fifthConfigString = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String sixthConfigString = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String seventhConfigString = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String eighthConfigString = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String ninthConfigString = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String tenthConfigString = StringDecoder.decode(new byte[]{}, new byte[]{});
}
