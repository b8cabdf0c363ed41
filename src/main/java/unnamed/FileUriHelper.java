package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件Uri工具，Android 7.0及以上通过FileProvider获取content Uri，以下沿用file Uri。
 */

public class FileUriHelper {

    private FileUriHelper() {
    }

    /**
     * 为Intent设置数据和类型，Android 7.0及以上同时授予读（可选写）权限。
     *
     * @param intent 目标Intent
     * @param type MIME类型
     * @param uri 数据Uri
     * @param isW 是否授予写权限
     */
    public static void setDataAndTypeWithGrant(Intent intent, String type, Uri uri, boolean isW) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.N)
        {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isW) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, type);
    }

    /**
     * 返回支持Android 7.0的file uri。
     * @param context 上下文
     * @param file 文件
     * @return appropriate URI for the file depending on the platform
     */
    public static Uri getUriForFileCompat(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileUriHelper.getFileProviderUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 为Intent添加读写权限
     * @param intent
     * @param write
     */
    public static void addReadWriteFlags(Intent intent, boolean write) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.N)
        {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (write) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * 设置Intent的DataAndType，适配Android 7.0及以上版本。
     * @param context
     * @param intent
     * @param type
     * @param file
     * @param isW
     */
    public static void setDataAndTypeFromFile(Context context, Intent intent
            , String type, File file, boolean isW) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.N)
        {
            intent.setDataAndType(FileUriHelper.getFileProviderUri(context, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isW) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    /**
     * 根据提供的文件，获取跨平台的URI对象（适配Android 7.0及以上版本）。
     * @param context 上下文
     * @param file 文件
     * @return 跨平台的URI对象
     */
    public static Uri getFileProviderUri(Context context, File file) {
        Uri fileUri;
        fileUri = FileProvider.getUriForFile(context,
                context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        return fileUri;
    }

    /**
     * 创建File，如果父目录不存在，先创建父目录，再创建文件
     * @param folder
     * @param fileName
     * @return
     */
    public static File createFile(String folder, String fileName) {
        File destDir = new File(folder + File.separator + fileName);
        if (destDir.exists()) {
            return destDir;
        }

        try {
            File parent = destDir.getParentFile();

            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            destDir.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return destDir;
    }

}
