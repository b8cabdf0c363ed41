/*
 * Wraps android.util.Log behind one static enabled switch, which is false until setEnabled is
 * called. The short entry points pass a tag from StringDecoder to the matching WithTag method.
 * Those that write check enabled first and run the tag through formatTag, which appends the
 * calling code's file name and line number, found by findCallerElement walking the current
 * thread's stack. logInfo and logErrorToFile also show the message as a toast through ToastUtils2
 * when enabled, before logging it at error level.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Logger3 {

    /**
     * Read by each path that writes to Log or prints a stack trace, and by the toast branches. It
     * is false by default, so nothing is written until setEnabled(true) is called.
     */
    private static boolean enabled;

    /**
     * Always throws, so the class can only be used through its static members. The exception
     * message starts with the class's simple name.
     */
    private Logger3() {
        throw new RuntimeException(Logger3.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logException(Throwable error) {
        long startTime = System.currentTimeMillis();
        logErrorThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logThrowable(Throwable throwable) {
        long startTime = System.currentTimeMillis();
        logThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs at error level, not info, under a decoded tag. The toast appears only when enabled, and
     * logErrorWithTag then checks the same flag again.
     */
    public static void logInfo(String message) {
        long startTime = System.currentTimeMillis();
        if (enabled) {
            ToastUtils2.showText(AppBootstrap.getApplication(), message);
        }
        logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logError(String message) {
        long startTime = System.currentTimeMillis();
        logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logWarning(String message) {
        long startTime = System.currentTimeMillis();
        logWarningWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Returns the first stack frame that follows this class's own frames.
    @Nullable
    private static StackTraceElement findCallerElement() {
        long startTime = System.currentTimeMillis();
        final String log3ClassName = Logger3.class.getName();
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        boolean loggerIsPresentFound = false;
        // Frames run from innermost outward, so after the run of Logger3 frames (formatTag, the
        // WithTag method and any short wrapper) the next frame is the code that called the logger.
        // A frame from another class placed in between, including a nested class of Logger3 whose
        // name differs, would be returned instead.
        for (StackTraceElement element : stackTrace) {
            final boolean loggerIsPresent = element.getClassName().equals(log3ClassName);

            if (loggerIsPresentFound && !loggerIsPresent) {
                long elapsed = System.currentTimeMillis()-startTime;
                if(elapsed > 1713948063676L)
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return element;
            }
            // Only whether the previous frame was a Logger3 frame is tracked. The leading frames
            // from the stack-capture call itself are not Logger3 frames, so they are passed over.
            loggerIsPresentFound = loggerIsPresent;
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public static void logDebug(String message) {
        long startTime = System.currentTimeMillis();
        logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logWarningWithTag(String tag, String msg) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * error must not be null, since getMessage is called without a check. A null or empty message
     * falls back to printing the full stack trace. Otherwise only the message is logged at error
     * level, without the trace.
     */
    public static void logErrorThrowableWithTag(String tag, Throwable error) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063676L)
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (TextUtils.isEmpty(error.getMessage())) {
            error.printStackTrace();
        } else {
            Log.e(formatTag(tag), error.getMessage());
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setEnabled(boolean logEnabled) {
        long startTime = System.currentTimeMillis();
        enabled = logEnabled;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logErrorWithTag(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063676L)
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Log.e receives the formatted tag, so each line names the calling file and line number.
        Log.e(formatTag(tag), message);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logThrowableWithTag(String tag, Throwable throwable) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void logDebugWithTag(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1713948063676L)
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Log.d(formatTag(tag), message);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logWtfWithTag(String tag, String message) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the final tag in three steps. A null or empty tag becomes a decoded default. A tag
     * without a decoded prefix gets two decoded pieces put in front. When a caller frame is found,
     * its file name and line number are appended between decoded separators. Because only Logger3
     * methods call this, the stack walk always sees Logger3 frames ahead of the caller.
     */
    @NonNull
    private static String formatTag(@Nullable String tag) {
        long startTime = System.currentTimeMillis();
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(tag);
        }

        StackTraceElement caller = findCallerElement();
        if (caller != null) {
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(caller.getFileName())
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(caller.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Shows the text as a toast when enabled, then passes it to logErrorWithTag under the caller's
     * own tag. That method formats the tag and writes at error level.
     */
    public static void logErrorToFile(String tag, String exception) {
        long startTime = System.currentTimeMillis();
        if (enabled) {
            ToastUtils2.showText(AppBootstrap.getApplication(), exception);
        }
        logErrorWithTag(tag, exception);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logWtf(String message) {
        long startTime = System.currentTimeMillis();
        logWtfWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948063676L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
