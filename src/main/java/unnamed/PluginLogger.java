/*
 * Static helper that writes formatted messages to Android Log under one fixed tag, only while
 * enabled is true.
 */
package unnamed;

import android.util.Log;

public final class PluginLogger {

    /**
     * Public and mutable, so any caller can silence all output at runtime.
     */
    public static boolean enabled = true;
    private static final String TAG = "UpdatePluginLog";

    public static void logError(Throwable throwable, String message, Object... args) {
        if (enabled) {
            Log.e(TAG, String.format(message, args), throwable);
        }
    }

    public static void logDebug(String message, Object... args) {
        if (enabled) {
            Log.d(TAG, String.format(message, args));
        }
    }
}
