/*
 * Appends timestamped entries to text files off the calling thread, along two independent paths.
 * The static writeLog works only in debug builds: a lazily created single-thread executor formats
 * the entry into a Downloads file. On API 29 and higher it goes through MediaStore and rewrites
 * the existing content plus the new entry. On older versions it appends to a file in external
 * storage and deletes that file first once it passes MAX_SIZE. The instance writeLog uses
 * ThreadUtils' IO pool to append a line to a per-instance file in the app's external or internal
 * files directory, deleting that file first once it passes MAX_FILE_SIZE.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.ThreadUtils;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {
    /**
     * Counted in chars per read when existing content is copied: 512 × 1024 = 524,288.
     */
    private static final int BUFFER_SIZE = 512 * 1024;
    /**
     * 512 × 1024 × 1024 = 536,870,912 bytes; the long literal keeps the product out of int
     * arithmetic.
     */
    public static final long MAX_SIZE = 512L * 1024 * 1024;
    /**
     * Built once when the class loads, so every static entry in one process goes to the same file
     * and each new process starts a new one.
     */
    private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{})
        + System.currentTimeMillis()
        + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String downloadPath = Environment.DIRECTORY_DOWNLOADS +
        File.separator + AdSettingsConstants.FOLDER_NAME + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created on the first static write. Having one thread means read-then-rewrite cycles on the
     * same file run one after another in submission order.
     */
    private static ExecutorService executor;

    private static void writeLogAsync(String tag, String message, String stacktrace) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri uri = MediaStoreHelper.findOrInsertDownload(logFileName, logFileName,
                    downloadPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (uri != null) {
                    ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
                    InputStreamReader reader = null;
                    OutputStreamWriter writer = null;
                    try {
                        InputStream inputStream = contentResolver.openInputStream(uri);
                        // The existing content is kept only when available() reports less than
                        // MAX_SIZE. Otherwise reader stays null and the file ends up holding just
                        // the new entry.
                        if (inputStream != null && inputStream.available() < MAX_SIZE) {
                            // 读取已有的日志内容
                            reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        OutputStream fos = contentResolver.openOutputStream(uri);
                        writer = new OutputStreamWriter(new BufferedOutputStream(fos), StandardCharsets.UTF_8);
                    } catch (Exception e) {
                    }
                    // The entry is written only if the output stream opened; if it did not, the
                    // entry is dropped without a message.
                    if (writer != null) {
                        String output = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), tag, message, stacktrace);
                        try {
                            char[] buffer = new char[BUFFER_SIZE];
                            int len;
                            // 先写回已有内容，再追加新的一条
                            if (reader != null) {
                                while ((len = reader.read(buffer)) != -1) {
                                    writer.write(buffer, 0, len);
                                }
                            }
                            writer.write(output);
                        } catch (IOException e) {
                        } finally {
                            try {
                                // Closing the writer flushes the BufferedOutputStream, so the
                                // copied content and the new entry reach the Uri only here.
                                writer.close();
                            } catch (IOException e) {
                            }
                            try {
                                if (reader != null) reader.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            } else {
                File logFile = new File(
                    Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS +
                        File.separator + AdSettingsConstants.FOLDER_NAME + File.separator + logFileName);
                // fileSize returns -1 for anything that is not a regular file, so only an
                // oversized regular file is deleted.
                if (logFile.exists() && fileSize(logFile) > MAX_SIZE) {
                    FileUtils.delete(logFile);
                }
                // The final true appends to the file instead of replacing it.
                FileIOUtils.writeFileFromString(logFile,
                    String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), tag, message, stacktrace), true);
            }
        });
    }

    private static String getTimestamp() {
        // A value with fewer than 13 digits is treated as seconds and scaled to milliseconds, so
        // 1,000,000,000 (10 digits) becomes 1,000,000,000,000. A new SimpleDateFormat is made on
        // each call, so no formatter is shared between threads.
        long timestamp = System.currentTimeMillis();
        // Scale up timestamps that have fewer than 13 digits
        if (String.valueOf(timestamp).length() < 13) {
            timestamp = timestamp * 1000L;
        }
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(timestamp));
    }

    private static long fileSize(File file) {
        // Returns -1 for a missing path or a directory, which never exceeds MAX_SIZE.
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    public static void writeLog(String tag, String stacktrace) {
        if (!DebugFlags.isDebug()) return;
        // A decoded constant fills the tag slot, the caller's tag becomes the message field, and
        // stacktrace stays the last field of the format.
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, stacktrace);
    }


    /**
     * 256 × 1024 × 1024 = 268,435,456, which still fits in int before it is widened to long.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024;

    private static final String DEFAULT_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String fileName;

    public LogFileWriter(@Nullable String fileName) {
        // A null or empty name is replaced with a decoded default file name.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * A static accessor that lets the anonymous task below read this instance's fileName.
     */
    public static String getFileName(LogFileWriter logfilewriter) {
        long startTime = System.currentTimeMillis();
        String result = logfilewriter.fileName;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948058773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void writeLog(String logContent) {
        long startTime = System.currentTimeMillis();
        // The task runs on the IO pool, so this method returns before the line is written.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long innerStartTime = System.currentTimeMillis();
                Application app = ModuleRegistry2.get(DeviceInfo4.class).getApplication();
                // Without an Application no directory can be resolved, so the entry is dropped.
                if (app == null) {
                    long innerEndTime = System.currentTimeMillis();
                    long innerElapsedTime = innerEndTime - innerStartTime;

                    if (innerElapsedTime > 1713948058773L) {
                        System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return null;
                }

                File targetFile = new File(FileUtils3.getExternalFilesDirOrInternal(app,
                        StringDecoder.decode(new byte[]{}, new byte[]{})), LogFileWriter.getFileName(LogFileWriter.this));
                long size = FileUtils3.getFileOrFolderSize(targetFile);
                // Size is checked before appending, so the write that crosses the limit still
                // lands, and the file is deleted at the next write.
                if (targetFile.exists() && size > MAX_FILE_SIZE) {
                    FileUtils3.deleteFilePath(targetFile.getPath());
                }
                // Appends one line per call, with a newline after the caller's content.
                FileIOUtils.writeFileFromString(targetFile, logContent + "\n", true);

                long innerEndTime = System.currentTimeMillis();
                long innerElapsedTime = innerEndTime - innerStartTime;

                if (innerElapsedTime > 1713948058773L) {
                    System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }

            @Override
            public void onCancel() {
                long innerStartTime = System.currentTimeMillis();
                long innerEndTime = System.currentTimeMillis();
                long innerElapsedTime = innerEndTime - innerStartTime;

                if (innerElapsedTime > 1713948058773L) {
                    System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                long innerStartTime = System.currentTimeMillis();
                long innerEndTime = System.currentTimeMillis();
                long innerElapsedTime = innerEndTime - innerStartTime;

                if (innerElapsedTime > 1713948058773L) {
                    System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long innerStartTime = System.currentTimeMillis();
                long innerEndTime = System.currentTimeMillis();
                long innerElapsedTime = innerEndTime - innerStartTime;

                if (innerElapsedTime > 1713948058773L) {
                    System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948058773L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
