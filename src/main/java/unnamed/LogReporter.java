/*
 * A singleton that filters monitoring events and writes the accepted ones as text files under a
 * dated directory on external storage. reportEvent and reportSlowEvent drop any event whose
 * extracted name is in IGNORED_TAGS, and they write only while DebugFlags.isEnabled() is true;
 * reportSlowEvent also needs a timing value of at least REPORT_THRESHOLD. Each write runs on a
 * background thread that composes a tag, prepares today's directory and prunes older entries, then
 * writes a file named from the tag and the current time.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogReporter {

    /**
     * The minimum timing value, read from the event data, for a slow event to be written; for
     * example 499 is dropped and 500 is logged.
     */
    public static final int REPORT_THRESHOLD = 500;

    /**
     * Filled once by the static initializer below and only read afterwards.
     */
    private final static Set<String> IGNORED_TAGS = new HashSet<String>();

    /**
     * This is an initialization-on-demand holder: REPORTER is created when get() first loads this
     * class, and class loading guarantees a single instance.
     */
    public static class InstanceHolder {
        private static final LogReporter REPORTER = new LogReporter();

        private InstanceHolder() {
        }

        public static LogReporter get() {
            return REPORTER;
        }
    }

    static {
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private LogReporter() {
    }

    public static LogReporter getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 缓存日志
     */
    private void writeLogAsync(final String level, final String identifier, final String content) {
        // Each call creates its own cached thread pool, so the write runs off the caller's thread
        // and separate writes are not ordered relative to each other.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {

                String tag = composeTag(level, identifier);
                // The directory date comes from TimeProvider, while the file name below uses
                // System.currentTimeMillis(), so the two can differ if the provider's time is
                // offset.
                String date = DateUtils2.formatWithStyle(new Date(TimeProvider.getInstance().getCurrentTime()), DateStyle.YYYY_MM_DD);
                String logDir = prepareLogDir(date);

                // prepareLogDir returns null only when the root cannot be listed, and in that case
                // the content is dropped without any error.
                if (logDir != null) {
                    // date is reused here to hold the file name, built from the tag and the
                    // HH_MM_SS_MERGE time and then passed through replaceIllegalChars.
                    date = replaceIllegalChars(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            tag, DateUtils2.formatWithStyle(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE)));
                    DirectoryUtils.writeText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            logDir, date), content, false);
                }
            }
        });
    }

    /**
     * 创建目录
     */
    private String prepareLogDir(String date) {
        String rootDir = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                Environment.getExternalStorageDirectory());

        File rootFile = new File(rootDir);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }

        // listFiles returns null when the root is not a directory or cannot be read, for example
        // after mkdirs fails.
        File[] files = rootFile.listFiles();
        if (files == null) {
            return null;
        }

        // This sorts entries oldest first by last-modified time; it compares the sign of the long
        // difference instead of casting it to int, which avoids overflow.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                long diff = lhs.lastModified() - rhs.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                }
                return -1;
            }
        });

        // Everything but the three newest entries is deleted; with 5 entries, indices 0 and 1 go.
        // Pruning happens before today's directory is created, so four can exist afterwards.
        int fileLen = files.length;
        if (fileLen > 3) {
            for (int i = 0; i < fileLen - 3; i++) {
                DirectoryUtils.delete(files[i].getAbsolutePath());
            }
        }

        // Both branches return the same path, so the caller gets it whether or not mkdirs
        // succeeded.
        File logDir = new File(rootDir + StringDecoder.decode(new byte[]{}, new byte[]{}) + date);
        if (!logDir.exists()
                && logDir.mkdirs()) {
            return logDir.getAbsolutePath();
        }
        return logDir.getAbsolutePath();
    }

    /**
     * 写入超时日志
     */
    public void logSlowEvent(String identifier, String json) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), identifier, json);
    }

    /**
     * 写入监控日志
     */
    public void logEvent(String identifier, String json) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), identifier, json);
    }

    /**
     * 监控
     */
    public void reportEvent(String identifier, String message, JSONObject data) {
        // extractValue returns null when its markers are absent, and the lookup then uses null.
        if (IGNORED_TAGS.contains(extractValue(identifier))) {
            return;
        }
        if (DebugFlags.isEnabled()) {
            logEvent(identifier, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    identifier, message, data.toString()));
        }
    }

    /**
     * 监控超时事件
     */
    public void reportSlowEvent(String identifier, String message, JSONObject data) {
        if (IGNORED_TAGS.contains(extractValue(identifier))) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, so such events fall below the
        // threshold and are dropped.
        int reportTime = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (reportTime < REPORT_THRESHOLD) {
            return;
        }
        if (DebugFlags.isEnabled() && reportTime >= REPORT_THRESHOLD) {
            logSlowEvent(identifier, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    identifier, message, reportTime));
        }
    }

    /**
     * 拼接tag
     */
    private String composeTag(String tag, String identifier) {
        // When both markers are found, the identifier is cut from 5 characters past the first
        // marker up to the second marker; otherwise it is kept whole. If the second marker sits
        // before start + 5, substring throws.
        int start = identifier.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start != -1 && identifier.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            identifier = identifier.substring(start + 5,
                    identifier.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + identifier;
    }

    /**
     * 获取关键名称
     */
    private String extractValue(String identifier) {
        // This works like composeTag but uses a 6-character offset, and it returns null instead of
        // the whole identifier when either marker is missing.
        int i;
        if ((i = identifier.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}))) != -1 &&
                identifier.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            identifier = identifier.substring(i + 6,
                    identifier.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return identifier;
        }
        return null;
    }

    /**
     * 非法字符串处理
     */
    private String replaceIllegalChars(String date) {
        // replaceAll treats its first argument as a regular expression, not as literal text.
        date = date.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return date;
    }

}
