/*
 * Logger5 wrappers: d and id forward to debug and info, and the one-argument methods and
 * logThrowable log under the fixed tag Logger.
 */
package unnamed;

public class Logger extends Logger5 {

    private static final String TAG = "Logger";

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void id(String tag, String message) {
        info(tag, message);
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void info(String message) {
        info(TAG, message);
    }

    public static void warning(String message) {
        warn(TAG, message);
    }

    /**
     * Calls onResult with the DEBUG level and the config's text, then passes what it returns to
     * setEnabled.
     */
    public static void dispatch(ResultCallback2 adapter) {
        setEnabled(adapter.onResult(android.util.Log.DEBUG, adapter.getConfig().getText()));
    }

    public static void logThrowable(Throwable throwable) {
        errorWithThrowable(TAG, throwable);
    }
}
