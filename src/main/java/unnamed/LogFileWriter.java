package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter {

    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024;

    private static final String DEFAULT_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String fileName;

    public LogFileWriter(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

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
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long innerStartTime = System.currentTimeMillis();
                Application app = ModuleRegistry2.get(DeviceInfo4.class).getApplication();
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
                if (targetFile.exists() && size > MAX_FILE_SIZE) {
                    FileUtils3.deleteFilePath(targetFile.getPath());
                }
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
