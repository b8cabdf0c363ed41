/*
 * Shared constants for storage keys, limits and codes. Some are decoded strings, some are literals
 * and the rest are null. The boolean and int literals are compile-time constants, so callers
 * compile their values in, and a change here needs those callers rebuilt. The null String fields
 * are not constant expressions, so each use reads the field at run time and gets null.
 */
package unnamed;

public final class StorageKeys {
    /**
     * These keys are null, so any lookup or storage call that uses one receives a null key.
     */
    public static final String CONFIG_01 = null;
    public static final String CONFIG_02 = null;
    public static final String CONFIG_03 = null;
    public static final String CONFIG_04 = null;
    public static final String CONFIG_05 = null;
    public static final String CONFIG_06 = null;
    public static final String CONFIG_07 = null;
    public static final String CONFIG_08 = null;
    public static final String CONFIG_09 = null;
    public static final String CONFIG_10 = null;
    public static final String CONFIG_11 = null;
    public static final String CONFIG_12 = null;
    public static final String CONFIG_13 = null;
    public static final String CONFIG_14 = null;
    public static final String CONFIG_15 = null;
    public static final String CONFIG_16 = null;
    public static final String CONFIG_17 = null;
    public static final String CONFIG_18 = null;

    /**
     * 10 × 60 × 1000 = 600,000 ms, which is ten minutes; the product fits easily in int before
     * widening to long.
     */
    public static final long CACHE_TIMEOUT_MS = 10 * 60 * 1000;
    /**
     * An int literal, so its value is copied into callers at compile time.
     */
    public static final int RESULT_CODE_101 = 101;
    public static final String CONFIG_21 = null;
    public static final String CONFIG_22 = null;
    public static final String CONFIG_23 = null;
    public static final String CONFIG_24 = null;
    public static final String CONFIG_25 = null;
    public static final String CONFIG_26 = null;
    public static final String CONFIG_27 = null;
    public static final String CONFIG_28 = null;
    public static final String CONFIG_29 = null;
    public static final String CONFIG_30 = null;
    public static final String CONFIG_30_1 = null;
    public static final String CONFIG_32 = null;
    public static final String CONFIG_33 = null;
    public static final String CONFIG_34 = null;
    public static final String CONFIG_35 = null;
    public static final String CONFIG_36 = null;
    /**
     * A false literal; branches in callers that test it can be removed by the compiler.
     */
    public static final boolean CONFIG_37 = false;

    public static final String CONFIG_38 = null;
    public static final String CONFIG_39 = null;
    public static final String CONFIG_40 = null;
    public static final String CONFIG_41 = null;
    public static final String CONFIG_42 = null;
    public static final String CONFIG_43 = null;
    public static final String CONFIG_44 = null;
    public static final String CONFIG_45 = null;
    public static final boolean CONFIG_46 = false;
    public static final String CONFIG_47 = null;
    public static final String CONFIG_48 = null;
    public static final String CONFIG_49 = null;
    public static final String CONFIG_50 = null;
    public static final String CONFIG_51 = null;
    /**
     * From here on the strings are decoded when the class is first loaded, unlike the null entries
     * above.
     */
    public static final String CONFIG_52 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_53 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_54 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_55 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_56 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_57 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_58 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_59 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_60 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_61 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_62 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_63 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_64 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_65 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_66 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_67 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A boxed Integer, so it is not a compile-time constant; 2,500,000 is read from the field at
     * run time.
     */
    public static final Integer MAX_SIZE_BYTES = 2500000;
    /**
     * -1 stored as a boxed Long; comparing it with == against another Long compares references
     * rather than values.
     */
    public static final Long NO_VALUE = -1L;

    public static final Integer LIMIT_380 = 380;
}
