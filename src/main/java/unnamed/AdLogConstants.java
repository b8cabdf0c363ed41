/*
 * Declares twenty-two shared text constants, each produced by one call to StringDecoder.decode
 * with a pair of byte arrays. Classes that implement or name AdLogConstants all read the same
 * values, which are computed at run time rather than written into the source.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final, so each constant is set once, when the
 * interface is initialized, and then shared by every reader.
 */
public interface AdLogConstants {
    /**
     * A value built by a method call is not a compile-time constant, so callers read the field at
     * run time and no literal is copied into their class files.
     */
    String FIRST_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SECOND_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String THIRD_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FOURTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FIFTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SIXTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SEVENTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String EIGHTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NINTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TENTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ELEVENTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TWELFTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String THIRTEENTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FOURTEENTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FIFTEENTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SIXTEENTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SEVENTEENTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String EIGHTEENTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NINETEENTH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TWENTIETH_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TWENTY_FIRST_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TWENTY_SECOND_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
