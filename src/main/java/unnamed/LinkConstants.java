/*
 * Holds one decoded string, computed when DefaultKeys is first initialized.
 */
package unnamed;

public interface LinkConstants {
    interface DefaultKeys {
        String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
