/*
 * Error info with an integer code and a message, built on CountedText.
 */
package unnamed;

public class AdErrorInfo extends CountedText {
    public AdErrorInfo() {
    }

    public AdErrorInfo(int code, String message) {
        super(code, message);
    }
}
