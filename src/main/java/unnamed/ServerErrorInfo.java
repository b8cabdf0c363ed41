/*
 * Turns a Volley error into a plain error code and message that callers can read or overwrite.
 * fromVolleyError takes both from a YGServerError; any other error yields code -1 with an empty
 * message. The accessors hold no other state and add only a timing check.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ServerErrorInfo {
    /**
     * No range check is applied; -1 is what fromVolleyError assigns when the error carries no
     * server code.
     */
    private int errorCode;
    private String message;

    public ServerErrorInfo(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static ServerErrorInfo fromVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();

        // instanceof is false for null, so a null error takes the else branch and returns -1 with
        // an empty message instead of throwing.
        if (error instanceof YGServerError) {
            int errorCode = ((YGServerError) error).getErrorCode();
            // Throwable.getMessage can return null, and that null is stored unchanged.
            String message = error.getMessage();
            ServerErrorInfo info = new ServerErrorInfo(errorCode, message);
            long elapsed = System.currentTimeMillis() - startTime;
            // Timing check: prints only when this call's elapsed milliseconds pass the fixed
            // threshold; the same check ends every method here except the constructor.
            if (elapsed > 1713948058765L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        } else {
            String defaultMsg = "";
            // Any other VolleyError subtype, or null, gets code -1 and an empty message, so the
            // original error's details are dropped.
            ServerErrorInfo info = new ServerErrorInfo(-1, defaultMsg);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058765L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
    }

    public int getErrorCode() {
        long startTime = System.currentTimeMillis();
        int errorCode = this.errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058765L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058765L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058765L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String message = this.message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058765L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }
}
