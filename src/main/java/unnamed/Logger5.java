/*
 * Wraps android.util.Log with a global on/off switch, a per-tag filter and tag formatting, and can
 * also append info and error lines to a file. Each logging path first calls isLoggable, which
 * returns false while the static enabled flag is off and otherwise defers to LogTagFilter. Only
 * after that check is the tag passed through formatTag and the message handed to Log; a null
 * message is dropped at that point. Verbose, debug and info messages longer than 4000 characters
 * are sent in 4000-character pieces up to a fixed count, and whatever remains goes out in one
 * final call. Nothing is logged until setEnabled(true) is called.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.PrintStream;

public class Logger5 {
    /**
     * Assigned once in the static initializer; formatTag returns any tag that already starts with
     * it unchanged.
     */
    private static final String PREFIX;
    /**
     * Global switch read by isLoggable and isEnabled. It is false from class load, so all output
     * is suppressed until setEnabled(true).
     */
    private static boolean enabled;
    /**
     * Public value equal to the piece size that the splitting loops below write as the literal
     * 4000.
     */
    public static final int MAX_LENGTH = 4000;
    public static final int MAX_SEGMENTS = 4;

    /**
     * Logs at warn level in a single call, with no splitting by length. A null message is dropped
     * once the tag passes isLoggable.
     */
    public static void warn(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058772L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return;
            }
            Log.w(tag, message);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058772L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Same as logInfo without the file copy, so it inherits logInfo's splitting and null handling.
     */
    public static void info(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger5.logInfo(tag, message, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058772L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Flips the switch for every tag at once. LogTagFilter is only consulted while the switch is
     * true.
     */
    public static void setEnabled(boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        enabled = value;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058772L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Info-level path shared by info and infoBanner. It checks the raw tag, formats it, splits
     * long text for Log.i, and appends the message to a file when sdcard is true.
     */
    public static void logInfo(String tag, String message, boolean sdcard) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058772L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return;
            }
            // Saved before the loop below consumes message, so the file copy gets the whole text
            // rather than only the last piece.
            String fullMessage = message;
            int i = 0;
            // i counts the pieces already sent, and i <= 4 allows at most five. A 9500-character
            // message sends two 4000-character pieces and leaves 1500 for the final call. A
            // 30000-character message sends five pieces (20000 characters), and the final call
            // carries the remaining 10000 as one piece.
            if (message.length() > 4000) {
                while (message.length() > 4000 && i <= 4) {
                    Log.i(tag, message.substring(0, 4000));
                    message = message.substring(4000);
                    ++i;
                }
            }
            Log.i(tag, message);
            // The file line goes through FileUtils3.writeTextAsync under the external package data
            // directory. It is built from decoded text around the formatted tag and the full
            // message, and ends with CRLF.
            if (sdcard) {
                FileUtils3.writeTextAsync(StoragePaths2.ExternalStorage.packageDataDir, StringDecoder.decode(new byte[0], new byte[0]) + tag + StringDecoder.decode(new byte[0], new byte[0]) + fullMessage + "\r\n");
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058772L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Logs at debug level with the throwable attached, in one unsplit call. When message is null
     * nothing is logged, even if a throwable was given.
     */
    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058772L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return;
            }
            Log.d(tag, message, throwable);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058772L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Emits five separate warn lines, with the title appended to the third. Each line goes through
     * warn, so each repeats the enabled and tag checks, and all five are silent when the tag is
     * filtered out.
     */
    public static void warnBanner(String tag, String title) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger5.warn(tag, StringDecoder.decode(new byte[0], new byte[0]));
        Logger5.warn(tag, StringDecoder.decode(new byte[0], new byte[0]));
        Logger5.warn(tag, StringDecoder.decode(new byte[0], new byte[0]) + title);
        Logger5.warn(tag, StringDecoder.decode(new byte[0], new byte[0]));
        Logger5.warn(tag, StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058772L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Checks the static switch first, so LogTagFilter.getInstance() is not reached while logging
     * is off. With the switch on, the answer is whatever the filter returns for the raw tag,
     * before formatTag has changed it.
     */
    private static boolean isLoggable(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058772L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        boolean loggable = LogTagFilter.getInstance().isLoggable(tag);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058772L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loggable;
    }

    /**
     * Like debug, but the loop runs while i <= 8. Up to nine 4000-character pieces (36000
     * characters) are split off before the remainder is sent in one call.
     */
    public static void debugLong(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058772L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return;
            }
            int i = 0;
            if (message.length() > 4000) {
                while (message.length() > 4000 && i <= 8) {
                    Log.d(tag, message.substring(0, 4000));
                    message = message.substring(4000);
                    ++i;
                }
            }
            Log.d(tag, message);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058772L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Verbose-level twin of debug, with the same limit of five split-off pieces.
     */
    public static void verbose(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058772L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return;
            }
            // Pieces go out front to back, each Log.v call taking the next 4000 characters, so the
            // log reads in the original order.
            int i = 0;
            if (message.length() > 4000) {
                while (message.length() > 4000 && i <= 4) {
                    Log.v(tag, message.substring(0, 4000));
                    message = message.substring(4000);
                    ++i;
                }
            }
            Log.v(tag, message);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058772L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Debug level with the shorter split limit. Use debugLong when text may pass 20000 characters
     * and more of it should be split.
     */
    public static void debug(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058772L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return;
            }
            // Same splitting as verbose: each pass removes the first 4000 characters, and the loop
            // stops once 4000 or fewer remain or five pieces have been sent.
            int i = 0;
            if (message.length() > 4000) {
                while (message.length() > 4000 && i <= 4) {
                    Log.d(tag, message.substring(0, 4000));
                    message = message.substring(4000);
                    ++i;
                }
            }
            Log.d(tag, message);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058772L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Info-level counterpart of warnBanner. Each line passes through info and then logInfo with
     * sdcard false, so none of the banner is written to the file.
     */
    public static void infoBanner(String tag, String title) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger5.info(tag, StringDecoder.decode(new byte[0], new byte[0]));
        Logger5.info(tag, StringDecoder.decode(new byte[0], new byte[0]));
        Logger5.info(tag, StringDecoder.decode(new byte[0], new byte[0]) + title);
        Logger5.info(tag, StringDecoder.decode(new byte[0], new byte[0]));
        Logger5.info(tag, StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058772L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * throwable must be non-null, since getMessage is called on it directly. When it has a
     * message, that message goes through error, which checks isLoggable again and formats the tag.
     * When it has none, the stack trace goes to standard error through printStackTrace instead of
     * Log.
     */
    public static void errorWithThrowable(String tag, Throwable throwable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String message = throwable.getMessage();
            if (message == null) {
                throwable.printStackTrace();
            } else {
                Logger5.error(tag, message);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058772L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Builds a new LogFileWriter on every call, with no caching. tag may be null and is passed
     * straight to the constructor.
     */
    public static LogFileWriter forTag(@Nullable String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        LogFileWriter logFileWriter = new LogFileWriter(tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058772L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return logFileWriter;
    }

    /**
     * Reports only the global switch; a true result does not mean that a given tag passes
     * LogTagFilter.
     */
    public static boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = enabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058772L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Error-level path used by error and errorWithThrowable. Unlike logInfo, it sends the message
     * to Log.e whole, with no splitting, and the optional file copy uses the same text.
     */
    public static void logError(String tag, String message, boolean sdcard) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (message == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713948058772L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return;
            }
            Log.e(tag, message);
            if (sdcard) {
                FileUtils3.writeTextAsync(StoragePaths2.ExternalStorage.packageDataDir, StringDecoder.decode(new byte[0], new byte[0]) + tag + StringDecoder.decode(new byte[0], new byte[0]) + message + "\r\n");
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058772L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Handles three cases. TextUtils.isEmpty treats null like an empty string, so both get a
     * decoded default tag. A tag already starting with PREFIX is returned as it is, and any other
     * tag gets a decoded string put in front of it.
     */
    private static String formatTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String string = StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058772L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return string;
        }
        if (tag.startsWith(PREFIX)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713948058772L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return tag;
        }
        String string = StringDecoder.decode(new byte[0], new byte[0]) + tag;
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1713948058772L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return string;
    }

    /**
     * Error-level shortcut that never writes to the file.
     */
    public static void error(String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger5.logError(tag, message, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058772L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    static {
        // Runs once at class load. Logging starts disabled, and PREFIX is set before any formatTag
        // call can read it.
        enabled = false;
        PREFIX = StringDecoder.decode(new byte[0], new byte[0]);
    }
}
