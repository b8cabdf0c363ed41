/*
 * Error logging through android.util.Log; String.valueOf turns a null message into the text null
 * before it reaches Log.e.
 */
package unnamed;

import android.util.Log;

public class Logger2 {

    private static final String TAG = "Logger2";

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String tag, Throwable error, String message) {
        Log.e(tag, String.valueOf(message), error);
    }

    public static void logException(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }
}
