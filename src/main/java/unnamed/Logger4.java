/*
 * Wraps android.util.Log so each call first asks a shared LevelChecker whether its priority
 * passes, and only then builds a tag and forwards the message. Every tag starts with TAG_PREFIX.
 * The WithObject variants also insert the object's class name and the calling method's name
 * between decoded separators. The level constants equal the matching android.util.Log priorities
 * (VERBOSE 2 through ASSERT 7), so printLog can hand its priority straight to Log.println.
 */
package unnamed;

import android.util.Log;

public final class Logger4 {
    public static final int LEVEL_VERBOSE = 0x02;
    public static final int LEVEL_DEBUG = 0x03;
    public static final int LEVEL_INFO = 0x04;
    public static final int LEVEL_WARN = 0x05;
    public static final int LEVEL_ERROR = 0x06;
    public static final int LEVEL_ASSERT = 0x07;

    // 配置实例
    private static LevelChecker config = new LevelChecker();

    // 检查日志是否启用的静态方法
    public static final boolean isEnabled() {
        return config.isAllowed();
    }

    public static final boolean isFileEnabled() {
        // Answers from the checker's isBlocked, which is a different check from the isAllowed call
        // used by isEnabled.
        return config.isBlocked();
    }

    // 前缀
    public static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 日志接口封装
    public static final void verbose(final String tag, String msg) {
        // The level is checked before buildTag runs, so a filtered message costs no string
        // concatenation or stack-trace capture.
        if (config.isLevelAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), msg);
        }
    }

    // 日志接口封装
    public static final void verboseWithObject(final String tag, String msg, Object instance) {
        if (config.isLevelAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, instance), msg);
        }
    }

    public static final void debug(final String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), msg);
        }
    }

    /**
     * Builds the tag as TAG_PREFIX, then, only for a non-null instance, its class name, a decoded
     * separator, the caller's method name and a second separator, and finally the tag.
     */
    private static final String buildTag(final String tag, Object instance) {
        String fullTag = TAG_PREFIX;
        // Any exception leaves fullTag as far as it was built, so the message is still logged,
        // just with a shorter tag.
        try {
            if (instance != null) {
                fullTag += instance.getClass().getName();
                fullTag += StringDecoder.decode(new byte[]{}, new byte[]{});
                // In a fresh stack trace, index 0 is buildTag and index 1 is the WithObject
                // wrapper, so index 2 names the method that called the wrapper. For example,
                // onCreate calling debugWithObject yields onCreate.
                fullTag += new Exception().getStackTrace()[2].getMethodName();
                fullTag += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            fullTag += tag;
        } catch (Exception ex) {
            // 防止因为日志问题导致异常未知
        }

        return fullTag;
    }

    // 日志接口封装
    public static final void debugWithObject(final String tag, String msg, Object instance) {
        if (config.isLevelAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, instance), msg);
        }
    }

    public static final void info(final String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), msg);
        }
    }

    public static final void infoWithObject(final String tag, String msg, Object instance) {
        if (config.isLevelAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, instance), msg);
        }
    }

    public static final void warn(final String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), msg);
        }
    }

    public static final void warnWithObject(final String tag, String msg, Object instance) {
        if (config.isLevelAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, instance), msg);
        }
    }

    public static final void error(final String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), msg);
        }
    }

    public static final void errorWithObject(final String tag, String msg, Object instance) {
        if (config.isLevelAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, instance), msg);
        }
    }

    /**
     * Returns Log.println's byte count when the priority passes the checker, and -1 when it is
     * filtered, so callers can tell the two cases apart.
     */
    public static final int printLog(int priority, final String tag, String msg) {
        if (config.isLevelAtLeast(priority)) {
            return Log.println(priority, buildTag(tag, null), msg);
        }
        return -1;
    }

    /**
     * Unlike the other methods, this consults only the platform's per-tag setting, with neither
     * the LevelChecker nor TAG_PREFIX involved.
     */
    public static final boolean isLoggable(final String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    /**
     * The Throwable variants never add object details to the tag. Log itself appends the
     * throwable's stack trace after the message.
     */
    public static final void verboseWithThrowable(final String tag, String msg, Throwable throwable) {
        if (config.isLevelAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), msg, throwable);
        }
    }

    public static final void debugWithThrowable(final String tag, String msg, Throwable throwable) {
        if (config.isLevelAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), msg, throwable);
        }
    }

    public static final void infoWithThrowable(final String tag, String msg, Throwable throwable) {
        if (config.isLevelAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), msg, throwable);
        }
    }

    public static final void warnWithThrowable(final String tag, String msg, Throwable throwable) {
        if (config.isLevelAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), msg, throwable);
        }
    }

    public static final void errorWithThrowable(final String tag, String msg, Throwable throwable) {
        if (config.isLevelAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), msg, throwable);
        }
    }

    /**
     * Formats a throwable's stack trace as text without logging it or checking any level.
     */
    public static final String getStackTrace2(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
