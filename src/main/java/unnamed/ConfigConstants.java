/*
 * Holds two settings values decoded when Settings2 initialises; TIMEOUT_MS is the decoded number
 * plus 100000.
 */
package unnamed;

public interface ConfigConstants {

    interface Settings2 {

        int TIMEOUT_MS = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{}))+100000;
        String KEY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
