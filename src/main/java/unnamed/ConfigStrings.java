/*
 * Eight string constants, each decoded by StringDecoder when the interface is first initialized.
 * Interface fields are implicitly public static final, so they are read as shared constants.
 */
package unnamed;

public interface ConfigStrings {
    String configKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
