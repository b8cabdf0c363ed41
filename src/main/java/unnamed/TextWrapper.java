/*
 * Holds one string that cannot be reassigned and returns it through two getters, getValue and
 * getText, which both read the same field. toString places the text between two fixed pieces and
 * then appends Object's default identity string, that is, the class name, an at sign and the hash
 * code in hex.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextWrapper {
    /**
     * Set once in the constructor; null is stored as given and is then returned by both getters.
     */
    private final String text;

    public TextWrapper(String text) {
        this.text = text;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();

        String text = this.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public String getText() {
        long startTime = System.currentTimeMillis();

        String text = this.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @NonNull
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();

        // String concatenation renders a null text as "null" instead of throwing.
        String description = StringDecoder.decode(new byte[]{},
            new byte[]{}) + text + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }
}
