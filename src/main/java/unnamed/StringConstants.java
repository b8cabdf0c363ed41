/*
 * Holds the program's shared text values as static fields of one class and a nested interface,
 * each filled by a StringDecoder.decode call on two byte arrays when its holder type is first
 * initialized. The final fields keep one value for the life of the class, while the mutableText
 * fields are plain static fields that any code can reassign, so a change is seen by every later
 * reader. Because each value comes from a method call, none is a compile-time constant, so callers
 * read the field at run time rather than having the text inlined into their own code.
 */
package unnamed;

/**
 * Static initializers run top to bottom the first time any field here is read. If any decode call
 * throws, class initialization fails with ExceptionInInitializerError and every later use of the
 * class fails with NoClassDefFoundError.
 */
public class StringConstants {
    /**
     * Each final field is assigned exactly once during class initialization; editing either byte
     * array changes the text that every reader of this field receives.
     */
    public static final String stringConst01 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst03 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst07 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst08 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst09 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst11 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst12 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst13 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst19 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst21 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst22 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst24 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst25 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst26 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst27 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst28 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * No initializer in this class reads another field, so reordering these declarations does not
     * change any resulting value.
     */
    public static final String stringConst31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst32 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst34 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst35 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst36 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst42 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst43 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst44 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst46 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst47 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst48 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst49 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst50 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConst51 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Unlike the fields above, these are not final: the decoded value is only the starting value,
     * and any assignment elsewhere replaces it for all callers. There is no synchronization, so
     * threads that read and write one of these concurrently may see a stale value.
     */
    public static String mutableText01 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static String mutableText02 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static String mutableText03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableText04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableText05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableText06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableText07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableText08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableText09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String mutableText11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fields of a nested interface are implicitly public, static and final. The interface is
     * initialized separately from StringConstants, so its decode calls run only when one of its
     * own fields is first read.
     */
    public interface ResourceKeys {
        String keyLabelA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyLabelB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
