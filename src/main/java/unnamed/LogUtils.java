/*
 * Gates debug, info, warning and error output behind DebugFlags.isDebug(). Errors go straight to
 * Android Log under TAG, and the other levels go through Logger.
 */
package unnamed;

import android.util.Log;

public class LogUtils {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once when the class is initialised, so a later change in the debug flag is not seen.
     */
    public static final boolean ENABLED = DebugFlags.isDebug();

    /** 调试日志 */
    public static void logDebug(String text) {
        if (ENABLED) {
            Logger.debug(text);
        }
    }

    /** 信息日志 */
    public static void logInfo(String text) {
        if (ENABLED) {
            Logger.info(text);
        }
    }

    /** 警告日志 */
    public static void logWarning(String text) {
        if (ENABLED) {
            Logger.warning(text);
        }
    }

    /** 错误日志 */
    public static void logError(String text) {
        if (ENABLED) {
            Log.e(TAG, text);
        }
    }
}
