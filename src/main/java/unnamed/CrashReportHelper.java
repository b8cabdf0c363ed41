/*
 * Installs a default uncaught-exception handler that first passes crash details to a
 * CrashCallback, then hands the crash to whatever handler was installed before. Calling
 * initCrashReport twice wraps the first handler in the second, so the callback runs twice for each
 * crash.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class CrashReportHelper {

    public interface CrashCallback {
        Map<String, String> onCrashStart(int level, String title, String content, String extra);
    }

    public static void initCrashReport(Context context, String appLabel, String channel, String model,
                                       String versionName, String versionCode, boolean debug,
                                       final CrashCallback callback) {
        // The earlier handler is captured before it is replaced so the chain is kept; without it
        // the platform's default crash handling would never run.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                // The callback gets level 0, the exception class name as title, the message (the
                // text "null" when absent, via String.valueOf) and the full stack trace. Any
                // failure inside the callback is swallowed so it cannot stop the earlier handler
                // from running.
                callback.onCrashStart(0, throwable.getClass().getName(), String.valueOf(throwable.getMessage()),
                        Log.getStackTraceString(throwable));
            } catch (Throwable ignored) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
