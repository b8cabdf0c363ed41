/*
 * Declares one config key constant, decoded by StringDecoder, and joins ApplicationProvider and
 * ConsentCallbackHolder into one interface.
 */
package unnamed;

public interface SdkConfigKeys extends ApplicationProvider, ConsentCallbackHolder {
    String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
