/*
 * Holds fourteen string constants, each produced by a StringDecoder.decode call when the interface
 * is first initialized, so decoding runs once and all readers share the results.
 */
package unnamed;

public interface EncodedStrings3 {
    /**
     * Interface fields are implicitly public static final, but because each value comes from a
     * method call it is not a compile-time constant and is read from this interface at run time.
     */
    String encodedText1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
