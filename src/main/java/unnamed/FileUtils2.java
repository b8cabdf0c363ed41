/*
 * Utility methods for saving bitmaps as image files, appending text lines to files, reading text
 * files, picking a cache directory, and measuring or deleting files and directory trees. No state
 * is shared between calls, so the methods can be called in any order. Some methods build on
 * others: appendLog writes through appendToFile, getFileSize delegates to getFileSizeWithFilter,
 * and deleteDirectory uses deleteFile for plain files and calls itself for subdirectories. Many
 * keys, paths and messages come from StringDecoder.decode rather than literals.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtils2 {
  /**
   * Nothing is written unless PermissionUtils reports the permission granted. On Q and later the
   * image goes through a MediaStore insert and the stream the resolver returns. Below Q it is
   * written to a path under external storage, registered with the media store and announced by
   * broadcast. isNeedToast is checked only on the pre-Q path.
   */
  public static void saveBitmapToGallery(Context context, Bitmap backgroundImg, boolean isNeedToast,
                                         String fileUrl, Bitmap.CompressFormat compressFormat) {
    if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        ContentValues contentValues = new ContentValues();
        // PNG selects one type string, and every other format (JPEG, WEBP) selects the other. The
        // same value is appended to the name and to the type value below.
        final String imageType = compressFormat == Bitmap.CompressFormat.PNG ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
            StringDecoder.decode(new byte[]{}, new byte[]{});
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
            fileUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageType);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + imageType);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
            fileUrl);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
        // insert returns null when the row cannot be created, and the else branch below shows a
        // separate toast for that case.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
          if (uri != null) {
            // try-with-resources closes the stream on every exit, including the early return when
            // openOutputStream yields null.
            try (OutputStream os = resolver.openOutputStream(uri)) {
              if (null == os) return;
              // Quality 100 asks for the least lossy output, and PNG ignores the quality value
              // because it is lossless.
              backgroundImg.compress(compressFormat, 100, os);
              ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          } else {
            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        } catch (IOException e) {
          // 写入失败时静默忽略
        }
      } else {
        // 保存的文件名
        String path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileUrl + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Each matching brand comparison overwrites path, so when more than one matches, the later
        // check wins over the default and the earlier one.
        String phoneName = Build.BRAND;
        if (phoneName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
          path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileUrl + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (phoneName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
          path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileUrl + StringDecoder.decode(new byte[]{}, new byte[]{});

        }
        File file = new File(path);
        try {
          File parentFile = file.getParentFile();
          // The parent directories are created first so that the FileOutputStream below is not
          // opened inside a missing directory.
          if (!parentFile.exists()) {
            parentFile.mkdirs();
          }
          if (!file.exists()) {
            file.createNewFile();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        FileOutputStream fos = null;
        try {
          // Opening without the append flag truncates any existing file, so a repeated save
          // replaces the old image.
          fos = new FileOutputStream(file);
          boolean b = backgroundImg.compress(compressFormat, 100, fos);
          try {
            fos.flush();
            fos.close();
          } catch (FileNotFoundException e) {
            e.printStackTrace();
          } catch (IOException e) {
            e.printStackTrace();
          }
          // The success toast needs both a true result from compress and a caller who asked for
          // it.
          if (b) {
            if (isNeedToast) {
              ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
          // Registering the absolute path is best effort: a failure is only logged and does not
          // stop the broadcast below.
          try {
            // 将文件登记到媒体库
            ContentValues values = new ContentValues();
            String uri = file.getAbsolutePath();
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // The broadcast carries a file Uri so that media scanners can pick up the new image.
          context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(file.getPath()))));
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        }
      }
    } else {
      // Without the permission, only a short toast is shown and no file is written.
      ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 向文件中添加内容
   */
  public static void appendToFile(String path, String text) {

    // The file is opened in append mode and each call adds the text plus a platform line
    // separator, using the default charset. If createNewFile fails, the error is only logged
    // before the write is attempted anyway.
    BufferedWriter bufferedWriter = null;
    //首先判断文件是否存在，如果不存在，则创建该文件
    File file = new File(path);
    if (!file.exists()) {
      try {
        file.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    //使用true，即进行append file
    try {
      bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
      // A null text throws here, and the exception is caught and logged below, so nothing is
      // appended.
      bufferedWriter.write(text, 0, text.length());
      bufferedWriter.newLine();
    } catch (Exception e) {
      e.printStackTrace();
      Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    } finally {

      // close flushes the buffer, so without it the written text could stay unwritten in memory.
      if (bufferedWriter != null) {
        try {
          bufferedWriter.close();
        } catch (IOException e) {
          e.printStackTrace();
          Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    }
  }

  /**
   * 使用递归的方式，获取文件夹下所有文件的大小
   */
  public static long getFileSize(File dirFile) {
    // A null filter makes listFiles return every entry, so the whole tree is counted.
    return getFileSizeWithFilter(dirFile, null);
  }

  /**
   * Returns false for a null, blank or nonexistent path. Otherwise it returns File.delete, which
   * fails on a non-empty directory.
   */
  public static boolean deleteFile(String file) {
    if (file == null || "".equals(file.trim())) {
      return false;
    }

    File target = new File(file);
    if (target.exists()) {
      return target.delete();
    }

    return false;
  }

  /**
   * A plain file gives its own length, and a directory gives the recursive sum of its filtered
   * children. The filter applies only to children, never to dirFile itself. Example: a directory
   * holding a.txt (10 bytes) and sub/b.txt (5 bytes) gives 15, or 10 if the filter rejects "sub".
   */
  public static long getFileSizeWithFilter(File dirFile, FilenameFilter filter) {
    if (dirFile == null || !dirFile.exists()) {
      return 0;
    }

    if (!dirFile.isDirectory()) {
      return dirFile.length();
    } else {

      long totalSize = 0;

      // listFiles returns null on an I/O error, and that case counts as an empty directory
      // contributing 0.
      File[] subFiles = dirFile.listFiles(filter);
      if (subFiles != null) {
        for (File file : subFiles) {
          totalSize += getFileSizeWithFilter(file, filter);
        }
      }

      return totalSize;
    }
  }

  public static String getLastSegment(String path) {
    // String.split takes a regular expression and drops trailing empty strings. An empty path
    // yields a single empty element and so returns "", while a path made only of separator matches
    // yields an empty array and so returns null.
    String[] elements = path.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (elements != null && elements.length > 0) {
      return elements[elements.length - 1];
    }

    return null;
  }

  public static void appendLog(String fileName, String content) {
    // The timestamp and a space are prefixed, so each call adds exactly one line through
    // appendToFile.
    String text = DateUtils3.formatNowTime() + " " + content;
    appendToFile(fileName, text);
  }

  /**
   * @param bitmap     要保存的bitmap
   * @param fileName   要保存的文件
   * @param formatType 保存的格式  jpeg或是png
   */
  public static void saveBitmap(Bitmap bitmap, String fileName, Bitmap.CompressFormat formatType) {
    // out stays null if opening fails, which the finally block checks before flushing.
    FileOutputStream out = null;
    try {
      //如果文件不存在
      if (!new File(fileName).exists()) {
        try {
          //获取该文件的上一级目录
          File parentFile = new File(fileName).getParentFile();
          if (parentFile != null) {
            //如果该目录不存在
            if (!parentFile.exists())
              //创建该目录
              parentFile.mkdirs();
          }
          //创建文件
          new File(fileName).createNewFile();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // The file was created ahead of time where possible, and this constructor truncates any
      // existing content.
      out = new FileOutputStream(fileName);
      //将图片转换为字节流写出
      bitmap.compress(formatType, 100, out);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // flush and close run in finally, so the stream is released even when compress or opening
      // threw.
      try {
        if (null != out) {
          out.flush();
          out.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 获取磁盘的缓存路径
   */
  public static String getDiskCacheDir(Context context) {
    // Uses the external cache directory when the storage state matches the decoded value or
    // storage is not removable, and only if that directory exists. Otherwise it uses the internal
    // cache directory, and it returns null when neither directory exists.
    String cachePath = null;
    // 根据外部存储状态，或外部存储是否不可移除，决定是否使用外部缓存目录
    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment
        .getExternalStorageState())
        || !Environment.isExternalStorageRemovable()) {
      final File externalFilesDir = context.getExternalCacheDir();
      // getExternalCacheDir returns null when external storage is unavailable, which is why it is
      // null-checked.
      if (externalFilesDir != null && externalFilesDir.exists()) {
        cachePath = externalFilesDir.getPath();
      }
    }
    if (cachePath == null) {
      final File cacheDir = context.getCacheDir();
      if (cacheDir != null && cacheDir.exists()) {
        cachePath = cacheDir.getPath();
      }
    }
    return cachePath;
  }

  /**
   * Lines are rejoined with "\n" after each one, so "a\r\nb" becomes "a\nb\n". A directory returns
   * "", a missing file is logged and gives "", and a read error returns the lines read so far.
   */
  public static String readFileText(String fileName) {
    File file = new File(fileName);
    InputStream inputStream = null;
    if (!file.isDirectory()) {
      //如果是文件
      String fileString = "";
      try {
        inputStream = new FileInputStream(file);
        InputStreamReader ir = new InputStreamReader(inputStream);
        BufferedReader br = new BufferedReader(ir);
        String line = null;
        while ((line = br.readLine()) != null) {
          fileString = fileString + line + "\n";
        }
      } catch (Exception e) {
        Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
      } finally {
        if (null != inputStream) {
          try {
            inputStream.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
      return fileString;
    } else {
      return "";
    }
  }

  /**
   * 删除目录及其下所有文件
   */
  public static boolean deleteDirectory(String filePath) {
    // Deletes depth-first and stops at the first failure, returning false and leaving the
    // remaining entries in place. The emptied directory is deleted last. A missing path or a
    // non-directory returns false at once.
    boolean flag = false;
    //如果filePath不以文件分隔符结尾，自动添加文件分隔符
    if (!filePath.endsWith(File.separator)) {
      filePath = filePath + File.separator;
    }
    File dirFile = new File(filePath);
    if (!dirFile.exists() || !dirFile.isDirectory()) {
      return false;
    }
    flag = true;
    File[] files = dirFile.listFiles();
    //遍历删除文件夹下的所有文件(包括子目录)
    if (files != null) {
      for (int i = 0; i < files.length; i++) {
        // Any entry that is not a plain file goes to deleteDirectory, which returns false for
        // non-directories and so ends the loop.
        if (files[i].isFile()) {
          //删除子文件
          flag = deleteFile(files[i].getAbsolutePath());
          if (!flag) break;
        } else {
          //删除子目录
          flag = deleteDirectory(files[i].getAbsolutePath());
          if (!flag) break;
        }
      }
    }
    // A failed child deletion returns false here, so a non-empty directory is never passed to
    // delete.
    if (!flag) return false;
    //删除当前空目录
    return dirFile.delete();
  }

  /**
   * 创建目录，并在其中创建固定名称的文件.
   *
   * @param folder the folder
   */
  public static void createDirWithFixedFile(String folder) {
    // mkdirs creates any missing ancestors, and its result is ignored. The child file is created
    // only if absent, so repeated calls leave existing files untouched.
    File dir = new File(folder);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    File childFile = new File(folder, StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (!childFile.exists()) {
      try {
        childFile.createNewFile();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
