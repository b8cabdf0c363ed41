/*
 * Holds 28 public string constants, each produced by StringDecoder.decode from a pair of byte
 * arrays. They are computed in declaration order when the class is first initialized, and each is
 * decoded only once. An exception from decode there surfaces as ExceptionInInitializerError, and
 * the class stays unusable afterwards. Because the values come from a method call, they are not
 * compile-time constants: callers read the fields at run time instead of inlining the text.
 */
package unnamed;

public class StringTable2 {
    public static final String encodedText1 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedText2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText5 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedText6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText7 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedText8 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedText9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText14 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedText15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText17 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedText18 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedText19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText23 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedText24 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedText25 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedText26 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedText27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedText28 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
