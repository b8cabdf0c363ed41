/*
 * Writes debug-level messages to the Android log under one fixed tag, optionally only when a
 * condition holds.
 */
package unnamed;

import android.util.Log;

/**
 * 调试信息输出
 */
public class DebugLog {
    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static void logIf(String msg, boolean condition) {
        if (condition) {
            log(msg);
        }
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
