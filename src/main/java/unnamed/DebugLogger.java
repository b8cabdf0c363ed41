/*
 * Hooks crash reporting so that, when debug mode is on, each reported crash's title, content and
 * extra text go to a new timestamped file on shared storage. reportEvent passes the application,
 * channel, device model and a callback to CrashReportHelper.initCrashReport. On Android 10 (API
 * 29) and later the callback writes through MediaStore into Downloads; below that it writes a file
 * under external storage directly. Both writers catch any Exception, so a failed log write does
 * not propagate into crash handling. One shared instance lives in LoggerHolder and is reached
 * through getLogger.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class DebugLogger {
    private static final int MAX_LOG_BYTES = 512 * 1024;

    /**
     * Holder idiom: INSTANCE is built when LoggerHolder is first initialized, on the first
     * getInstance call, and JVM class initialization yields exactly one instance without explicit
     * locking.
     */
    public static class LoggerHolder {
        private static final DebugLogger INSTANCE = new DebugLogger();

        private LoggerHolder() {
        }

        public static DebugLogger getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Each call registers a new anonymous callback bound to this logger, so the write methods run
     * on this instance.
     */
    public void reportEvent(String label, String message, String fullText) {
        CrashReportHelper.initCrashReport(AppHelper.getApplication(),
                label,
                DeviceInfo.getAppChannel(AppHelper.getApplication()),
                Build.MODEL,
                message,
                fullText,
                DebugFlags.isDebugEnabled(),
                new CrashReportHelper.CrashCallback() {
                    @Override
                    public Map<String, String> onCrashStart(int level, String title, String content, String extra) {
                        // The debug flag is checked when the crash is reported, not when
                        // reportEvent runs, so a later change to the flag takes effect.
                        if (DebugFlags.isDebugEnabled()) {
                            // String concatenation turns a null title, content or extra into the
                            // text "null" instead of failing.
                            String body = title + "\n" + content + "\n" + extra + "\n";
                            if (Build.VERSION.SDK_INT >= 29) {
                                logToDownloads(DebugLogger.this, body);
                            } else {
                                logToExternal(DebugLogger.this, body);
                            }
                        }
                        // Returns no map, so the callback adds no extra key-value data to the
                        // report.
                        return null;
                    }
                });
    }

    public static DebugLogger getLogger() {
        return LoggerHolder.getInstance();
    }

    /**
     * Writes a header, the current date, a line separator and the message, then flushes the writer
     * but leaves the stream open; the caller owns and closes out. A null message writes nothing at
     * all.
     */
    private void writeEntry(OutputStream out, String message) throws IOException {
        if (message == null) {
            return;
        }
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Falls back to "\n" when the system property lookup returns null.
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        OutputStreamWriter writer = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSeparator);
        writer.write(message);
        writer.flush();
    }

    public static void logToExternal(DebugLogger instance, String message) {
        instance.writeExternalFile(message);
    }

    public static void logToDownloads(DebugLogger instance, String message) {
        instance.writeDownloadsFile(message);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeDownloadsFile(String content) {
        String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator
                + AdSettingsConstants.kernelVersion + File.separator
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        String mediaName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Uri insertedUri = MediaStoreHelper.findOrInsertDownload(mediaName, mediaName, relativePath,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null Uri from findOrInsertDownload means no entry could be made, and the method
            // silently writes nothing.
            if (insertedUri != null) {
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                BufferedOutputStream bos = new BufferedOutputStream(resolver.openOutputStream(insertedUri));
                OutputStreamWriter writer = new OutputStreamWriter(bos, StandardCharsets.UTF_8);
                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(content);
                    writer.flush();
                } catch (IOException ignored) {
                } finally {
                    // Closing the writer also closes the BufferedOutputStream and the resolver
                    // stream beneath it, which commits the content.
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void writeExternalFile(String content) {
        try {
            File baseDir = Environment.getExternalStorageDirectory();
            // Path is external storage / kernelVersion / subfolder / prefix + millis + suffix, so
            // every call targets a new file.
            String path = baseDir + File.separator + AdSettingsConstants.kernelVersion + File.separator
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

            File file = new File(path);
            // Creates missing parent directories and the file, so the FileOutputStream below can
            // open it.
            FileUtils.createOrExistsFile(file);

            // Opened in append mode; writeEntry flushes its writer but does not close the stream,
            // so it is closed here after writing.
            FileOutputStream out = new FileOutputStream(file, true);

            // Every match of the pattern from StringDecoder.decode is replaced with "\n" before
            // the entry is written.
            writeEntry(out, content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));

            out.flush();
            out.close();
        } catch (Exception ignored) {
        }
    }
}
