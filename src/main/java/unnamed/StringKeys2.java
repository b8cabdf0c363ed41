/*
 * Holds three string constants, each decoded once when the nested Keys interface is first
 * initialized.
 */
package unnamed;

public interface StringKeys2 {

    interface Keys {
        String FIRST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        String SECOND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        String THIRD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
