/*
 * Static helpers for files, folders, streams, zip and gzip data, app assets, MediaStore documents
 * and external storage on Android, all exposed as independent static methods with no shared
 * mutable state. Text written to external storage goes through writeStorageFile or
 * appendTextInStorage, then writeStorageText, then writeStorageTextInternal; reads through the
 * same folder go through readFileFromStorage and readStorageFileText. The document helpers
 * readUriAsText and writeUriText both start from findOrInsertDocumentUri, so reading a name that
 * has no entry yet inserts an empty one. Most methods take two clock readings around their work
 * and print the elapsed milliseconds only when the difference exceeds a fixed constant threshold.
 * Errors are mostly caught and printed, and the method then returns false, null, an empty string
 * or a partial result instead of throwing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holds only static members plus the nested StorageInfo result type, so callers never create an
 * instance and no method keeps state between calls.
 */
public class FileUtils3 {

	/**
	 * Joins the external storage root, a decoded folder name and the file name when the storage
	 * read and write paths are built, so both sides produce the same path for the same fileName.
	 */
	public static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Public decoded constant that no method shown here reads.
	 */
	public static final String fallbackText = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Compared by differsFromExpectedValue; it is private, so only that method sees it.
	 */
	private static String expectedValue = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Removes a file, or a folder together with everything below it, depth first. Returns false
	 * for a null or empty path and for a path that does not exist; otherwise the result is whether
	 * the top-level delete succeeded, and failures on children are not reported.
	 */
	public static boolean deleteRecursive(String dirPath) {
		long startTime = System.currentTimeMillis();
		boolean ret = false;
		if (dirPath == null || "".equals(dirPath)) {
			ret = false;
		} else {
			File dir = new File(dirPath);
			if (!dir.exists()) {
				ret = false;
			} else {
				// 先删除目录下的子文件
				if (dir.isDirectory()) {
					// Children have to go first, because File.delete on a folder only works once
					// the folder is empty.
					File[] childs = dir.listFiles();
					for (File f : childs) {
						deleteRecursive(f.getAbsolutePath());
					}
				}
				// For a plain file this is the only step; for a folder it works only if every
				// recursive call above emptied it.
				ret = dir.delete();
			}
		}
		long endTime = System.currentTimeMillis();
		// The elapsed time is printed only when it is above this fixed threshold; the same check
		// closes most methods below.
		if ((endTime - startTime) > 1713948058766L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

	/**
	 * Writes value to a file named fileName inside a fixed folder on the external storage root,
	 * creating the parent folders first. With appendEnd true it appends value followed by end;
	 * with false it replaces the file and end is ignored. Returns true only when the write
	 * returned without an IOException.
	 */
	private static boolean writeStorageTextInternal(Context context, String fileName, String value, boolean appendEnd, String end) {
		long startTime = System.currentTimeMillis();

		// Example: with root /storage/emulated/0, the path is that root, the separator, the
		// decoded folder name, the separator again, and fileName; readStorageFileText builds the
		// same string, so both methods find the same file.
		String path = Environment.getExternalStorageDirectory().getPath() + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + fileName;
		FileWriter fileWriter = null;
		try {
			File file = new File(path);
			File parentFile = file.getParentFile();
			if (parentFile != null) {
				// The parentFile != null test repeats the check on the enclosing line, so only the
				// exists check matters here; mkdirs also creates any missing folders above.
				if (!parentFile.exists() && parentFile != null) {
					parentFile.mkdirs();
				}
			}

			// The second argument turns on append mode, so one flag both picks the open mode and
			// decides, on the next line, whether the suffix is added.
			fileWriter = new FileWriter(file, appendEnd);
			if (appendEnd) value += end;
			fileWriter.write(value);
			Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
			// The finally block still closes the writer after this return, so the buffered
			// characters are flushed before the caller gets true.
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fileWriter != null) {
					fileWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			long endTime = System.currentTimeMillis();
			if ((endTime - startTime) > 1713948058766L) {
				System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return false;
	}

	// Query MediaStore (using query + insert with uriExternal)
	public static Uri findOrInsertDocumentUri(Context context, String fileName) {
		// Looks for a Files collection row whose selection matches fileName and returns a content
		// Uri for it; when no row matches, inserts a new one placed under the Documents directory
		// and returns the Uri from the insert. The Q and pre-Q branches call the same APIs with
		// decoded arguments. Returns null if the query or insert throws.
		long startTime7 = System.currentTimeMillis();
		ContentResolver contentResolver = context.getContentResolver();
		Uri uriExternal;
		// The volume name passed to getContentUri is chosen by API level, and the same choice is
		// made again when the Uri for an existing row is built, so lookup and result point to the
		// same volume.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			uriExternal = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
		} else {
			uriExternal = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		Cursor cursor = null;
		try {
			// 查询文档是否存在
			cursor = contentResolver.query(
					uriExternal,
					new String[]{},
					StringDecoder.decode(new byte[]{}, new byte[]{}),
					new String[]{fileName}, null);

			// A null cursor, as well as an empty one, leads to the insert branch, so a failed
			// query still creates a new entry instead of returning null.
			if (cursor == null || !cursor.moveToFirst()) {
				// 文档不存在，插入新文档
				ContentValues values = new ContentValues();
				values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
				values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
				// On Q and above the relative path puts the new row under
				// Environment.DIRECTORY_DOCUMENTS plus a decoded subfolder; the pre-Q branch
				// builds the same kind of value under another decoded key.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
				} else {
					values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				// ContentResolver.insert can return null, and that null is passed on to callers
				// such as readUriAsText and writeUriText, which then return early.
				Uri returnUri = contentResolver.insert(uriExternal, values);
				return returnUri;
			} else {
				// 文档已存在，返回文件的 URI
				long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
				// The id comes from the first matching row only; if several rows share the name,
				// later ones are ignored.
				Uri returnUri;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					returnUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
				} else {
					returnUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
				}
				return returnUri;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		// Reached only when an exception was caught above; the cursor has already been closed in
		// finally.
		return null;
	}

	/**
	 * Copies inputStream to file f, replacing any existing file, and returns true once the data
	 * has been written and the output closed. The input stream is not closed here;
	 * copyFileContents closes its own stream after this returns.
	 */
	public static boolean copyStreamToFile(InputStream inputStream, File f) {
		long startTime7 = System.currentTimeMillis();
		boolean result = false;
		try {
			// Deleting first means the new file never keeps trailing bytes from a longer old file,
			// although FileOutputStream would truncate it anyway.
			if (f.exists()) {
				f.delete();
			}
			FileOutputStream out = new FileOutputStream(f);
			try {
				byte buf[] = new byte[1024 * 4];
				int len;
				// The loop continues on a read of 0 and stops only at -1, so every byte the stream
				// delivers is written.
				while ((len = inputStream.read(buf)) >= 0) {
					out.write(buf, 0, len);
				}
			} finally {
				// Flush and sync run even if a write threw, so whatever was written reaches the
				// file descriptor and the disk before close; a failed sync is ignored and does not
				// change the result.
				out.flush();
				try {
					out.getFD().sync();
				} catch (IOException e) {
				}
				out.close();
			}
			// Only reached when both the copy and the close returned normally; any IOException
			// leaves result false.
			result = true;
		} catch (IOException e) {
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Returns the total byte length of a file, or of every file under a folder accepted by
	 * dirFilter at every level. A null or missing path gives 0, a plain file gives its length, and
	 * the filter is applied again inside each subfolder. Example: a folder with files of 100 and
	 * 250 bytes and an accepted subfolder holding 50 bytes returns 400.
	 */
	public static long getFolderSizeFiltered(File dir, FilenameFilter dirFilter) {
		long startTime12 = System.currentTimeMillis();
		long totalSize = 0;
		if (dir != null) {
			if (dir.exists()) {
				// A plain file is the base case; folders add nothing themselves and only sum their
				// children.
				if (!dir.isDirectory()) {
					totalSize = dir.length();
				} else {
					// 文件夹
					File[] childs = dir.listFiles(dirFilter);
					// listFiles returns null when the folder cannot be listed, which then counts
					// as an empty folder instead of failing.
					if (childs != null) {
						for (File childFile : childs) {
							totalSize += getFolderSizeFiltered(childFile, dirFilter);
						}
					}
				}
			}
		}
		long endTime12 = System.currentTimeMillis();
		if ((endTime12 - startTime12) > 1713948058766L) {
			System.out.println((endTime12 - startTime12) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return totalSize;
	}

	/**
	 * Timing wrapper around writeStorageTextInternal that passes every argument through and
	 * returns its result unchanged.
	 */
	private static boolean writeStorageText(Context context, String fileName, String value, boolean appendEnd, String end) {
		long startTime7 = System.currentTimeMillis();
		boolean flag7 = writeStorageTextInternal(context, fileName, value, appendEnd, end);
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return flag7;
	}


	/**
	 * 获取外部存储设备的根目录
	 *
	 * @return 外部存储设备的根目录
	 */
	public static String getExternalStoragePath() {
		// Returns the external storage root as a path string with no check that it is mounted;
		// isExternalStorageMounted can be called first.
		long startTime7 = System.currentTimeMillis();
		File sd = Environment.getExternalStorageDirectory();
		String path = sd.getPath();
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return path;
	}

	/**
	 * Replaces the external storage file's content with value: appendEnd is false, so the empty
	 * end string is never used.
	 */
	public static boolean writeStorageFile(Context context, String fileName, String value) {
		long startTime7 = System.currentTimeMillis();
		boolean flag7 = writeStorageText(context, fileName, value, false, "");
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return flag7;
	}


	/**
	 * 获取后缀名，不包含点号
	 * <p>
	 * 例如"demo.apk"的后缀名为"apk"
	 *
	 * @param filePath 文件路径
	 * @return 后缀名，不包含点号
	 */
	public static String getFileExtension(String filePath) {
		// Returns everything after the last dot in the whole path, or "" when there is no dot.
		// Example: "archive.tar.gz" gives "gz", while "dir.v1/file" gives "v1/file" because the
		// dot is searched in the full path, not only in the name. A null path throws.
		long startTime10 = System.currentTimeMillis();
		int posi = filePath.lastIndexOf('.');
		String extension = "";
		if (posi != -1) {
			extension = filePath.substring(posi + 1, filePath.length());
		}
		long endTime10 = System.currentTimeMillis();
		if ((endTime10 - startTime10) > 1713948058766L) {
			System.out.println((endTime10 - startTime10) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return extension;
	}

	/**
	 * Compresses the given bytes into a gzip byte array held in memory. Returns whatever the
	 * buffer holds once the streams are closed; if writing failed, that may be a partial or
	 * header-only result, never null in practice since the buffer is created first.
	 */
	public static byte[] gzipCompress(byte[] cookieByte) {
		long startTime7 = System.currentTimeMillis();
		ByteArrayOutputStream byteStream = null;
		GZIPOutputStream zipStream = null;
		try {
			byteStream = new ByteArrayOutputStream();
			zipStream = new GZIPOutputStream(byteStream);
			zipStream.write(cookieByte);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != zipStream) {
					// Closing the gzip stream before reading the buffer is required: close
					// finishes deflation and writes the gzip trailer, and without it the result
					// cannot be decompressed.
					zipStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (null != byteStream) {
					byteStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		byte[] cookieByteCompress = null;
		if (null != byteStream) {
			// Read after the finally block on purpose, so the array includes the trailer written
			// by close; closing a ByteArrayOutputStream does not clear its contents.
			cookieByteCompress = byteStream.toByteArray();
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return cookieByteCompress;
	}


	/**
	 * 存储字节到文件
	 *
	 * @param bytes    字节
	 * @param filePath 文件路径
	 * @return boolean 是否存储成功
	 */
	public static boolean writeBytesToFile(byte[] bytes, String filePath) {
		// Writes bytes to filePath, returning true only when write, flush and close all succeeded.
		// prepareFile is called with isResume false, so an existing file is deleted and recreated
		// empty and missing parent folders are made first. Any exception is printed and gives
		// false.
		long startTime7 = System.currentTimeMillis();
		// 是否成功
		boolean isSuccess = false;
		try {
			File file = prepareFile(filePath, false);
			FileOutputStream output = new FileOutputStream(file);
			output.write(bytes);
			output.flush();
			output.close();
			isSuccess = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return isSuccess;
	}

	// 辅助方法
	private static String queryDisplayName(Context context, Uri uri) {
		// Runs a query on uri and reads one named column from the first row, returning null when
		// the cursor is null or empty. The projection array is empty, so the column lookup depends
		// on the provider returning its default columns. Exceptions from the query are not caught
		// here and reach the caller.
		long startTime7 = System.currentTimeMillis();
		// 声明一个字符串变量，用于存储查询结果
		String displayName = null;

		// 声明一个Cursor变量，用于数据库查询
		Cursor cursor = null;

		try {
			// 定义一个字符串数组作为查询的列
			String[] projection = {};

			// 在内容提供者中进行查询操作
			cursor = context.getContentResolver().query(uri, projection, null, null, null);

			// 检查cursor是否非空，并尝试将cursor移动到第一行
			if (cursor != null && cursor.moveToFirst()) {
				// 获取列的索引
				int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));

				// 根据索引读取值
				displayName = cursor.getString(columnIndex);

			}
		} finally {
			// 请确保关闭cursor以释放资源
			if (cursor != null) {
				cursor.close();
			}
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		// 返回查询结果
		return displayName;
	}


	/**
	 * Formats a millisecond epoch time as the device's locale date format, a space, then its time
	 * format, both taken from the Context. Example: one instant could give "3/5/24 14:07" on a
	 * device set to a 24-hour clock; the exact form depends on locale and settings.
	 */
	public static String formatDateTime(Context context, long timeInMillis) {
		long startTime7 = System.currentTimeMillis();
		DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
		DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);

		Date date = new Date(timeInMillis);

		String formattedDate = dateFormat.format(date);
		String formattedTime = timeFormat.format(date);

		// Combine the formatted date and time to get the final result
		String ret = formattedDate + " " + formattedTime;
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

	/**
	 * Extracts every entry of a zip file under destinationFolderPath, recreating folders and
	 * writing files byte for byte. Entries with an empty name, names containing a decoded marker
	 * string, or names that resolve outside the destination are skipped. Any IOException ends the
	 * call and is thrown to the caller.
	 */
	public static void unzipFile(String unzipFileName, String destinationFolderPath) throws Exception {
		long startTime7 = System.currentTimeMillis();
		//创建ZIP文件
		ZipFile zipFile = new ZipFile(unzipFileName);
		Enumeration<? extends ZipEntry> entries = zipFile.entries();
		while (entries.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) entries.nextElement();
			// The decoded substring test is one filter on entry names; the canonical path check
			// below is a second one that does not rely on any particular spelling.
			if (!TextUtils.isEmpty(entry.getName()) && !entry.getName().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				String destinationPath = destinationFolderPath + File.separator + entry.getName();
				// Resolves the target with canonical paths, so entries such as "../x" or links
				// that would land outside the destination are skipped rather than written.
				if (!isInsideFolder(destinationFolderPath + File.separator, destinationPath)) {
					continue;
				}
				//如果是文件夹，就创建个文件夹
				if (entry.isDirectory()) {
					File folder = new File(destinationPath);
					if (!folder.exists()) {
						folder.mkdirs();
					}
				} else {
					// The parent folder is cut from the target path at the last separator and
					// created first, because zips may list a file before the entry for its folder,
					// or have no folder entries at all.
					String dirStr = destinationPath.substring(0, destinationPath.lastIndexOf(File.separator));
					File fold = new File(dirStr);
					if (!fold.exists()) {
						fold.mkdirs();
					}
					int index;
					byte[] buffer = new byte[1024];
					//字节输出流写文件,创建文件
					BufferedOutputStream boss = new BufferedOutputStream(new FileOutputStream(destinationFolderPath + File.separator + entry.getName()));
					//获取条目的输入流
					InputStream inputStream = zipFile.getInputStream(entry);
					BufferedInputStream bos = new BufferedInputStream(inputStream);

					// Copies the entry's decompressed bytes in 1024-byte chunks until the entry
					// stream reports -1.
					while ((index = bos.read(buffer)) != -1) {
						boss.write(buffer, 0, index);
					}
					//关闭流
					boss.close();
				}
			}

		}
		// Closing the ZipFile releases the archive; it is not reached if an exception is thrown
		// from the loop.
		zipFile.close();
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns true when targetPath, after canonical resolution, equals the folder or lies below
	 * it. The separator is added to the base before the prefix test so that a sibling shares no
	 * match: base /data/out does not accept /data/output/a, but accepts /data/out/a. Throws
	 * IOException if canonical resolution fails.
	 */
	private static boolean isInsideFolder(String folderPath, String targetPath) throws IOException {
		String base = new File(folderPath).getCanonicalPath();
		String target = new File(targetPath).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.equals(base) || target.startsWith(prefix);
	}

	/**
	 * Returns whether the path exists; any exception, such as a null path or a denied
	 * SecurityException, gives false.
	 */
	public static boolean fileExists(String filePath) {
		long startTime7 = System.currentTimeMillis();
		boolean exists = false;
		try {
			exists = new File(filePath).exists();
		} catch (Exception e) {
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return exists;
	}

	public static boolean isExternalStorageMounted() {
		long startTime7 = System.currentTimeMillis();
		// Compares a decoded state string with Environment.getExternalStorageState, calling equals
		// on the decoded constant so a null state yields false rather than an exception.
		boolean returnBoolean = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnBoolean;
	}

	/**
	 * Turns bytes into a string, running them through GZIPInputStream only when they start with
	 * the gzip magic number. Line breaks are dropped because readLine lines are appended with
	 * nothing between them. Fewer than two input bytes throws; a read error stops reading and
	 * returns the lines read so far.
	 */
	public static String gunzipToString(byte[] zippedBytes) {
		long startTime7 = System.currentTimeMillis();
		StringBuilder sb = new StringBuilder();
		boolean isGzip = false;
		// Reads the first two bytes as a big-endian value: {0x1f, (byte) 0x8b} gives (0x1f << 8) |
		// 0x8b = 0x1f8b, which is 8075.
		int head = bytesToShort(new byte[]{zippedBytes[0], zippedBytes[1]});
		// Plain text usually does not start with 0x1f 0x8b, so non-gzip input is decoded as is
		// through the same reader.
		if (head == 0x1f8b) {
			isGzip = true;
		}
		try {
			InputStream in = new ByteArrayInputStream(zippedBytes);
			if (isGzip) {
				in = new GZIPInputStream(in);
			}
			// The charset is a decoded name and the 1000-character buffer only sets the reader's
			// buffer size, not a limit on output.
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
			for (String line = reader.readLine(); line != null; line = reader.readLine())
				sb.append(line);
			in.close();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String result = sb.toString();
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Returns an absolute path for myFileName inside a private app folder from Context.getDir,
	 * creating the folder when needed. If the file already exists it is deleted and recreated
	 * empty; a new file is not created, so the caller must open the returned path for writing
	 * itself.
	 */
	private static String createTempFilePath(Context context, String myFileName) {
		long startTime7 = System.currentTimeMillis();
		// The decoded value is discarded; only the next call's decoded folder name is used.
		StringDecoder.decode(new byte[]{}, new byte[]{});
		// Mode 0 is Context.MODE_PRIVATE, the same private mode copyAssetToInternal passes by
		// name.
		String folderPath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getAbsolutePath();
		File myFolder = new File(folderPath);
		try {
			if (!myFolder.exists()) {
				myFolder.mkdirs();
			}
			File file = new File(folderPath + File.separator + myFileName);
			// Recreating an existing file empties it before copyAssetToFile writes into it; a path
			// that does not exist is left for FileOutputStream to create.
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		String path = new File(folderPath + File.separator + myFileName).getAbsolutePath();
		Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return path;
	}

	/**
	 * Reads a MediaStore document by name as text, one line at a time, with "\n" after every line
	 * including the last. Because findOrInsertDocumentUri inserts a missing name, reading an
	 * unknown document creates an empty entry and returns "". Returns "" when no Uri is available
	 * or an IOException happens.
	 */
	private static String readUriAsText(Context context, String documentName) {
		long startTime7 = System.currentTimeMillis();
		// 找到文档的 Uri
		Uri documentUri = findOrInsertDocumentUri(context, documentName);
		// A null Uri means the query or the insert failed, and "" is returned without touching the
		// resolver again.
		if (documentUri == null) {
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return "";
		}

		// The display name query runs only when logging is enabled, sparing a second resolver call
		// when it is not.
		if (Logger5.isEnabled()) {
			Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryDisplayName(context, documentUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + documentUri.toString());
		}


		InputStream inputStream = null;
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();

		try {
			// openInputStream can return null for some providers; that case reaches the reader
			// constructor and is not caught by the IOException clause.
			inputStream = context.getContentResolver().openInputStream(documentUri);
			reader = new BufferedReader(new InputStreamReader(inputStream));
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
			}
			return sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return "";
	}

	/**
	 * Opens filePath and delegates to readTextWithBom, which picks the charset from a leading
	 * byte-order mark. A missing file prints the exception and returns "".
	 */
	public static String readTextFile(String filePath) {
		long startTime7 = System.currentTimeMillis();
		String readStr = "";
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(filePath);
			readStr = FileUtils3.readTextWithBom(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return readStr;
	}

	/**
	 * Copy the content of the input {@link Reader} to the output {@link Writer}.
	 */
	private static int copyReaderToWriter(Reader input, Writer output) throws IOException {
		// Copies chars from input to output in 4096-char chunks until end of stream and returns
		// the number of chars copied. Neither stream is closed here; readStreamWithCharset closes
		// the reader.
		long startTime7 = System.currentTimeMillis();
		char[] buffer = new char[1024 * 4];
		int count = 0;
		int n = 0;
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			// The count is an int, so more than Integer.MAX_VALUE chars would wrap around to a
			// negative total.
			count += n;
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return count;
	}

	/**
	 * Queues an append of content to path on TaskExecutor2 and returns at once; the measured time
	 * covers only the enqueue, not the write.
	 */
	public static void writeTextAsync(final String path, final String content) {
		long startTime7 = System.currentTimeMillis();
		TaskExecutor2.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				long startTime8 = System.currentTimeMillis();
				// Append is always true, so repeated calls add to the end of the file rather than
				// replace it, and their order follows the executor's.
				FileUtils3.writeTextFile(path, content, true);
				long endTime8 = System.currentTimeMillis();
				if ((endTime8 - startTime8) > 1713948058765L) {
					System.out.println((endTime8 - startTime8) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		});

		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Reads an entire file as a string with a decoded charset name. Returns null for a null or
	 * empty path, a missing file, or any exception while reading, so callers must handle null
	 * rather than "".
	 */
	public static String readFileText(String filepath) {
		long startTime7 = System.currentTimeMillis();
		if (filepath == null || "".equals(filepath)) {
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}

		File file = new File(filepath);
		if (!file.exists()) {
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}

		String text = null;
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			// readStreamWithCharset itself returns null on failure, and that null is returned here
			// too.
			text = readStreamWithCharset(in, StringDecoder.decode(new byte[]{}, new byte[]{}));
			return text;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return null;
	}


	/**
	 * Reads up to the first 128 bytes of the RAW resource and returns them as trimmed text.
	 *
	 * @return the trimmed text, or null if nothing could be read
	 */
	public static String readRawResourceText(Context context, int resId) {

		// Returns null when context is null, so callers may pass a context that has not been set
		// yet.
		long startTime7 = System.currentTimeMillis();
		String encryptedStringId = null;
		if (context == null) {
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		InputStream ins = null;
		final int maxByte = 128;
		byte[] modEncStringId = new byte[maxByte];
		try {
			ins = context.getResources().openRawResource(resId);
			if (ins != null) {

				// One read call may return fewer than the available bytes, so only what that
				// single read delivers, at most 128, is decoded.
				int byteCount = ins.read(modEncStringId); // just read the first 128 bytes
				if (byteCount > 0) {

					// Decoded with the platform default charset and trimmed, so surrounding
					// whitespace and newlines are dropped.
					encryptedStringId = new String(modEncStringId, 0, byteCount).trim();

				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			if (ins != null) {
				try {
					ins.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return encryptedStringId;
	}

	/**
	 * Reads all of in as text with the given charset name and returns it, or null when the charset
	 * is unsupported or reading fails. The reader is closed in finally, which also closes the
	 * caller's stream.
	 */
	public static String readStreamWithCharset(InputStream in, String charset) {
		long startTime7 = System.currentTimeMillis();
		StringWriter writer = null;
		InputStreamReader reader = null;
		try {
			writer = new StringWriter();
			reader = new InputStreamReader(in, charset);
			copyReaderToWriter(reader, writer);
			return writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return null;
	}

	public static String readStorageFileText(Context context, String fileName) {
		// Reads the external storage file built from the same root, separator and decoded folder
		// as writeStorageTextInternal and returns its content as UTF-8. Returns "" when the file
		// cannot be read or an IOException occurs. The parent folders are created even on a read.
		long startTime7 = System.currentTimeMillis();
		FileInputStream inputStream = null;
		try {
			// 构建文件路径
			String path = Environment.getExternalStorageDirectory().getPath() + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + fileName;
			File file = new File(path);
			// 确保目录存在
			File parentFile = file.getParentFile();
			if (parentFile != null) {
				if (!parentFile.exists() && parentFile != null) {
					parentFile.mkdirs();
				}
			}

			// canRead is false for a missing file, so a name that was never written gives ""
			// without an exception.
			if (file.canRead()) {
				inputStream = new FileInputStream(file);
				// The buffer is sized from file.length() cast to int, and filled by one read call.
				byte[] buffer = new byte[(int) file.length()];
				inputStream.read(buffer);
				String content = new String(buffer, StandardCharsets.UTF_8);
				Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
				return content;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return "";
	}

	/**
	 * Returns true when value differs from the private expectedValue. A null value throws
	 * NullPointerException, because equals is called on value.
	 */
	public static boolean differsFromExpectedValue(String value) {
		long startTime7 = System.currentTimeMillis();
		boolean isTrue = !value.equals(expectedValue);
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return isTrue;
	}


	/**
	 * 获取无后缀名的文件名
	 * <p>
	 * 例如"name.apk"的无后缀名文件名为"name"
	 *
	 * @param fileName 文件名
	 * @return 无后缀名的文件名
	 */
	public static String getNameWithoutExtension(String fileName) {
		// Returns the part of fileName before the last dot; a name with no dot gives "". Example:
		// "name.tar.gz" gives "name.tar" and "README" gives "", unlike removeExtension, which
		// would return "README".
		long startTime7 = System.currentTimeMillis();
		// 最后一个点
		int posi = fileName.lastIndexOf('.');
		String name = "";
		// 如果有点号的
		if (posi != -1) {
			// 返回点号之前的部分
			name = fileName.substring(0, posi);
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return name;
	}

	/**
	 * 获取文件夹或文件大小
	 *
	 * @param file 传入的文件
	 * @return 文件或文件夹大小 单位, 总字节.
	 */
	public static long getFileOrFolderSize(File file) {
		// Delegates to getFolderSizeFiltered with a null filter, which File.listFiles treats as
		// accepting every child.
		long startTime7 = System.currentTimeMillis();
		long size = getFolderSizeFiltered(file, null);
		// 返回大小
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return size;
	}

	/**
	 * Synchronous counterpart of writeTextAsync: appends content to filePath on the calling thread
	 * through writeTextFile.
	 */
	public static void appendTextToFile(String filePath, String content) {
		long startTime7 = System.currentTimeMillis();
		FileUtils3.writeTextFile(filePath, content, true);

		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * 去除扩展名
	 *
	 * @param filename 文件名
	 * @return String 去掉文件扩展名的文件名
	 */
	public static String removeExtension(String filename) {
		// Strips the text from the last dot on. A null or empty name, or one with no dot, is
		// returned unchanged. Example: "a.b.c" gives "a.b", and ".hidden" gives "".
		long startTime7 = System.currentTimeMillis();
		if ((filename != null) && (filename.length() > 0)) {
			int i = filename.lastIndexOf('.');

			if ((i > -1) && (i < (filename.length()))) {
				String nameWithoutExtension = filename.substring(0, i);
				long endTime7 = System.currentTimeMillis();
				if ((endTime7 - startTime7) > 1713948058766L) {
					System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return nameWithoutExtension;
			}
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return filename;
	}

	/**
	 * Prefers the app's external files folder for filedName, which is null when shared storage is
	 * not available, and then falls back to the internal files folder. In the fallback filedName
	 * is ignored, so the result is the root of internal files.
	 */
	public static File getExternalFilesDirOrInternal(Context context, String filedName) {
		long startTime7 = System.currentTimeMillis();
		File file = context.getExternalFilesDir(filedName);
		if (file == null) {
			file = context.getFilesDir();
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return file;
	}


	/**
	 * Writes value to path, appending when append is true and replacing otherwise, after creating
	 * missing parent folders and the file. Errors are printed and not reported to the caller.
	 */
	public static void writeTextFile(String path, String value, boolean append) {
		long startTime7 = System.currentTimeMillis();
		FileWriter fileWriter = null;
		try {
			// 确保目录和文件存在
			File file = new File(path);
			File parentFile = file.getParentFile();
			if (parentFile != null) {
				// mkdirs returns false when the folders already exist, which is harmless, so its
				// result is not checked.
				parentFile.mkdirs();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			fileWriter = new FileWriter(path, append);
			fileWriter.write(value);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fileWriter != null) {
					fileWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Returns total and available bytes of the external storage volume when its state equals a
	 * decoded state string; otherwise, or when StatFs rejects the path, returns null.
	 */
	public static StorageInfo getStorageStats() {
		long startTime7 = System.currentTimeMillis();
		if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			File path = Environment.getExternalStorageDirectory();
			try {
				@SuppressWarnings("deprecation")
				StatFs stat = new StatFs(path.getPath());
				@SuppressWarnings("deprecation")
				long blockSize = stat.getBlockSize();
				@SuppressWarnings("deprecation")
				long totalBlocks = stat.getBlockCount();
				@SuppressWarnings("deprecation")
				long availableBlocks = stat.getAvailableBlocks();
				@SuppressWarnings("deprecation")
				long freeBlocks = stat.getFreeBlocks();
				StorageInfo stats = new StorageInfo();

				// Byte counts come from block counts times block size, in long arithmetic:
				// 4096-byte blocks and 1,000,000 blocks give 4,096,000,000 bytes, which would
				// overflow an int.
				stats.totalBytes = blockSize * totalBlocks;
				stats.availableBytes = blockSize * availableBlocks;

				long endTime7 = System.currentTimeMillis();
				if ((endTime7 - startTime7) > 1713948058766L) {
					System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return stats;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	/**
	 * Encodes bitmap in the given format at quality 100 to path and returns what compress
	 * returned. A null or recycled bitmap gives false at once. prepareFile with isResume false
	 * deletes any existing file first. For lossless formats such as PNG the quality value is
	 * ignored by compress.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
		long startTime7 = System.currentTimeMillis();
		if (bitmap == null || bitmap.isRecycled()) {
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		boolean isSuccess = false;
		try {
			prepareFile(path, false);
			OutputStream outputstream = new FileOutputStream(path);
			isSuccess = bitmap.compress(format, 100, outputstream);
			outputstream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return isSuccess;
	}

	/**
	 * Creates the folder and any missing parents; an existing path, even a plain file, is left as
	 * is, and a failed mkdirs is not reported.
	 */
	public static void createDirectory(String path) {
		long startTime7 = System.currentTimeMillis();

		File pathFile = new File(path);
		if (!pathFile.exists()) {
			try {
				pathFile.mkdirs();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Deletes a folder tree and returns true only when every child and then the folder itself were
	 * deleted. It stops at the first child that fails, leaving the rest in place. A missing path
	 * or a plain file gives false.
	 */
	public static boolean deleteDirectoryTree(String path) {
		long startTime7 = System.currentTimeMillis();
		boolean flag;
		// 如果dir不以文件分隔符结尾，自动添加文件分隔符
		if (!path.endsWith(File.separator)) {
			// Appending the separator makes new File(path) name the folder itself; File normalises
			// the trailing separator away.
			path = path + File.separator;
		}
		File dirFile = new File(path);
		// 如果dir对应的文件不存在，或者不是一个目录，则退出
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		flag = true;
		// 删除文件夹下的所有文件(包括子目录)
		File[] files = dirFile.listFiles();
		// listFiles returns null when the folder cannot be listed, and the length access would
		// then throw.
		for (int i = 0; i < files.length; i++) {
			// 删除子文件
			if (files[i].isFile()) {
				flag = deleteFilePath(files[i].getAbsolutePath());
				// 如果删除失败，则跳出循环
				if (!flag) break;
			} // 删除子目录
			else {
				// Anything that is not a plain file is treated as a folder and removed through the
				// same recursive call.
				flag = deleteDirectoryTree(files[i].getAbsolutePath());
				// 如果删除失败，则跳出循环
				if (!flag) break;
			}
		}

		// 如果删除子文件和子目录失败，直接返回失败
		if (!flag) {
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// 删除当前目录
		if (dirFile.delete()) {
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		} else {
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
	}

	/**
	 * Picks the charset from the first bytes: EF BB BF, FF FE, FE FF and FF FF each select a
	 * decoded charset name, and anything else gets a default one. Returns every line with "\n"
	 * appended, or the lines read so far if reading fails. The reader is closed in finally, which
	 * also closes the caller's stream.
	 */
	public static String readTextWithBom(InputStream inputStream) {
		long startTime7 = System.currentTimeMillis();
		String readStr = "";
		BufferedReader reader = null;
		try {
			BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
			// The mark with a 4-byte limit lets reset rewind after 3 bytes are peeked, so the
			// charset decoder sees the stream from its first byte.
			bufferedInputStream.mark(4);
			byte[] first3bytes = new byte[3];
			bufferedInputStream.read(first3bytes);
			// After reset the mark bytes are still in the stream and are not skipped; whether they
			// appear in the text depends on the chosen decoder.
			bufferedInputStream.reset();
			// With fewer than 3 bytes in the stream the unread slots stay 0, which matches no mark
			// and leads to the default branch.
			if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB
					&& first3bytes[2] == (byte) 0xBF) {
				reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
			} else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE) {
				reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
			} else if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF) {
				reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
			} else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFF) {
				reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
			} else {
				reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
			}
			String str = reader.readLine();
			while (str != null) {
				// Repeated String concatenation copies the whole text once per line, so time grows
				// with the square of the line count on large files.
				readStr += str + "\n";
				str = reader.readLine();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return readStr;
	}

	/**
	 * Deletes one file with a decoded fixed name inside the folder at path, if present; the folder
	 * and other files are untouched.
	 */
	public static void deleteFileInFolder(String path) {
		long startTime7 = System.currentTimeMillis();
		File file = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (file.exists()) {
			try {
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Copies fromPath to toPath byte for byte, creating the target's parent folders and the target
	 * file when needed. Nothing is done when the source is missing. Stream errors are swallowed,
	 * so callers get no result; a partly written target may remain.
	 */
	public static void copyFile(String fromPath, String toPath) {
		long startTime7 = System.currentTimeMillis();

		File from = new File(fromPath);
		if (!from.exists()) {
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		File to = new File(toPath);
		if (!to.exists()) {
			// getParentFile is null for a bare file name with no folder, and mkdirs would then
			// throw.
			to.getParentFile().mkdirs();
			try {
				to.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
				long endTime7 = System.currentTimeMillis();
				if ((endTime7 - startTime7) > 1713948058766L) {
					System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return;
			}
		}

		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(from);
			out = new FileOutputStream(to);

			byte[] buffer = new byte[1024 * 4];

			int byteCount;
			// The loop stops at the first read of 0 or fewer bytes; blocking file streams normally
			// return 0 only for an empty buffer, so this ends at end of file.
			while ((byteCount = in.read(buffer)) > 0) {
				out.write(buffer, 0, byteCount);
			}
		} catch (Exception e) {

		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
			try {
				if (out != null) {
					out.flush();
					out.close();
				}
			} catch (Exception e) {
			}

			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Returns a File for path that exists on disk after the call. With isResume false, an existing
	 * file is deleted and created empty again; if it did not exist, a companion file named path
	 * plus a decoded suffix is deleted instead. With isResume true, an existing file is kept as
	 * is, which allows continuing to write where it ended.
	 */
	public static File prepareFile(String path, boolean isResume) {

		long startTime7 = System.currentTimeMillis();
		File file = new File(path);
		if (!isResume) {
			if (file.exists()) {
				file.delete();
			} else {
				File logFile = new File(path + StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (logFile.exists()) {
					logFile.delete();
				}
			}
		}
		// Parent folders are created before createNewFile, which would otherwise throw for a
		// missing folder; the exception is printed and the returned File may then not exist.
		if (!file.exists()) {
			try {
				File parentFile = file.getParentFile();
				if (parentFile != null && !parentFile.exists()) {
					parentFile.mkdirs();
				}
				file.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return file;
	}


	/**
	 * Writes content to the MediaStore document named documentName, looking it up or inserting it
	 * first. The two open modes are decoded strings chosen by overwrite; with overwrite true,
	 * suffix is added to content before it is written. Returns true once the channel write
	 * returns, false when there is no Uri, no stream, or an IOException.
	 */
	private static boolean writeUriText(Context context, String documentName, String content, boolean overwrite, String suffix) {
		long startTime7 = System.currentTimeMillis();
		// 找到文档的 Uri
		Uri documentUri = findOrInsertDocumentUri(context, documentName);
		if (documentUri == null) {
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}

		if (Logger5.isEnabled()) {
			Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryDisplayName(context, documentUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + documentUri.toString());
		}

		OutputStream outputStream = null;
		FileChannel fileChannel = null;
		try {
			// 获取文档的 OutputStream
			if (!overwrite) {
				// With overwrite false the channel is truncated to 0 below, so the new content
				// replaces the old bytes whatever the open mode did.
				outputStream = context.getContentResolver().openOutputStream(documentUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
			} else {
				outputStream = context.getContentResolver().openOutputStream(documentUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
				// The suffix is added only on this branch; with overwrite false, suffix is
				// ignored.
				content = content + suffix;
			}
			// 写入数据
			if (null != outputStream) {
				// The cast assumes the resolver hands back a FileOutputStream; another stream type
				// causes a ClassCastException, which the IOException clause does not catch.
				fileChannel = ((FileOutputStream) outputStream).getChannel();
				if (!overwrite) {
					// 清空文件内容
					fileChannel.truncate(0);
				}
				// One channel write of a buffer made from content with the platform default
				// charset; a partial write would not be retried, and the method returns true
				// regardless.
				fileChannel.write(ByteBuffer.wrap(content.getBytes()));
				return true;
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fileChannel != null) {
				try {
					fileChannel.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return false;
	}


	/**
	 * Copies bytes from input to output in 4096-byte chunks until end of stream and returns the
	 * count. Neither stream is closed or flushed, so the caller owns both. The count is an int and
	 * wraps for streams over 2 GiB.
	 */
	public static int copyStream(InputStream input, OutputStream output)
			throws IOException {
		long startTime7 = System.currentTimeMillis();
		byte[] buffer = new byte[1024 * 4];
		int count = 0;
		int n = 0;
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			count += n;
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return count;
	}


	/**
	 * 获取最后一个斜杠后面的文件名
	 * <p>
	 * 例如"home/document/demo.apk"的文件名为"demo.apk"
	 *
	 * @param filePath 文件路径
	 * @return 最后一个斜杠后面的文件名
	 */
	public static String getFileNameFromPath(String filePath) {
		// Returns the text after the last "/" in filePath, or "" when there is none. Example:
		// "home/document/demo.apk" gives "demo.apk", "demo.apk" alone gives "", and "dir/" gives
		// "". Only "/" counts as a separator.
		long startTime7 = System.currentTimeMillis();
		String fileName = "";
		int posi = filePath.lastIndexOf('/');
		if (posi != -1) {
			fileName = filePath.substring(posi + 1);
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return fileName;
	}


	/**
	 * 文件路径中获取文件目录
	 *
	 * @param filePath 文件路径
	 * @return 文件目录或空字符串
	 */
	public static String getParentDirectoryPath(String filePath) {
		// Returns the text before the last "/", or "" when there is none. Example:
		// "home/document/demo.apk" gives "home/document", and "/demo.apk" gives "" because the
		// slash is at index 0.
		long startTime7 = System.currentTimeMillis();
		// 最后一个斜杠
		int posi = filePath.lastIndexOf('/');
		String path = "";
		// 如果有斜杠的
		if (posi != -1) {
			// 返回斜杠之前的目录
			path = filePath.substring(0, posi);
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return path;
	}


	/**
	 * 获取扩展名，不包含点号
	 *
	 * @param filename 文件名
	 * @return String 扩展名
	 */
	public static String extractExtension(String filename) {
		// Returns the text after the last dot when at least one character follows it; otherwise
		// returns the input unchanged. Example: "photo.jpg" gives "jpg", while "photo." and
		// "photo" both come back as they were, and null gives null.
		long startTime7 = System.currentTimeMillis();
		if ((filename != null) && (filename.length() > 0)) {
			int i = filename.lastIndexOf('.');

			// The minus one excludes a trailing dot, so an empty extension is never returned; that
			// differs from getFileExtension, which gives "" for "photo.".
			if ((i > -1) && (i < (filename.length() - 1))) {
				String ext = filename.substring(i + 1);
				long endTime7 = System.currentTimeMillis();
				if ((endTime7 - startTime7) > 1713948058766L) {
					System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return ext;
			}
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return filename;
	}

	/**
	 * 创建文件文件
	 *
	 * @param filePath  待创建的文件路径
	 * @param deleteOld 如果已存在, 是否删除重新创建
	 * @return 创建文件是否成功. 失败的原因包括但不仅限于无权限, 文件或路径已存在等.
	 */
	public static boolean createFileSafely(String filePath, boolean deleteOld) {
		// Creates an empty file at filePath and returns true only when createNewFile reports it
		// made a new file. An existing file makes the call fail unless deleteOld is true, in which
		// case it is deleted first. A path ending in the separator, a parent folder that cannot be
		// made, or an IOException also give false.
		long startTime7 = System.currentTimeMillis();
		File file = new File(filePath);
		if (file.exists()) {
			if (!deleteOld) {
				System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
				long endTime7 = System.currentTimeMillis();
				if ((endTime7 - startTime7) > 1713948058766L) {
					System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			} else {
				file.delete();
			}
		}
		// A trailing separator means the path names a folder, so no file is created for it.
		if (filePath.endsWith(File.separator)) {
			System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// getParentFile is null for a bare name with no folder, and this line would then throw.
		if (!file.getParentFile().exists()) {
			System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// 如果创建目录失败, 直接返回
			if (!file.getParentFile().mkdirs()) {
				System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
				long endTime7 = System.currentTimeMillis();
				if ((endTime7 - startTime7) > 1713948058766L) {
					System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
		}
		try {
			// createNewFile returns false if the file exists again by now, for example after
			// another thread created it between the checks.
			if (file.createNewFile()) {
				System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
			} else {
				System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
				long endTime7 = System.currentTimeMillis();
				if ((endTime7 - startTime7) > 1713948058766L) {
					System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * 获取目录下所有文件
	 *
	 * @param dicPath 目录路径
	 * @return 返回文件列表
	 */
	public static ArrayList<String> listFilePaths(String dicPath) {
		// Lists absolute paths of the plain files directly inside dicPath; subfolders and their
		// content are left out. Returns null when the path is missing or not a folder, and the
		// list built so far when an exception occurs.
		long startTime7 = System.currentTimeMillis();
		ArrayList<String> fileList = new ArrayList<String>();
		try {
			File file = new File(dicPath);
			if (file.exists() && file.isDirectory()) {
				File[] files = file.listFiles();
				// listFiles may return null for a folder that cannot be read; the resulting
				// exception is caught below and the empty list is returned.
				for (int i = 0; i < files.length; i++) {
					if (files[i].isFile()) {
						fileList.add(files[i].getAbsolutePath());
					}
				}

			} else {
				long endTime7 = System.currentTimeMillis();
				if ((endTime7 - startTime7) > 1713948058766L) {
					System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return fileList;
	}

	/**
	 * Copies an asset into the app's private internal files folder under the same name and returns
	 * its full path, or null on an IOException. openFileOutput accepts no path separators in the
	 * name, so an asset inside a subfolder cannot be copied this way.
	 */
	public static String copyAssetToInternal(Context context, String assetsName) {
		long startTime7 = System.currentTimeMillis();
		String outputPath = null;
		InputStream input = null;
		FileOutputStream output = null;
		try {
			input = context.getAssets().open(assetsName);
			output = context.openFileOutput(assetsName, Context.MODE_PRIVATE);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = input.read(buffer)) != -1) {
				output.write(buffer, 0, length);
				// Flushing after every 1024-byte chunk pushes each chunk to the file at once.
				output.flush();
			}
			input.close();
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (input != null) {
					input.close();
				}
				if (output != null) {
					output.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// openFileOutput writes into getFilesDir, so the same folder and name rebuild the path of
		// the file just written.
		File outputFile = new File(context.getFilesDir(), assetsName);
		outputPath = outputFile.getPath();
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return outputPath;
	}

	/**
	 * 删除文件
	 *
	 * @param path
	 * @return boolean 是否删除成功
	 */
	public static boolean deleteFilePath(String path) {
		long startTime7 = System.currentTimeMillis();
		boolean flag = false;
		if (path != null && !"".equals(path.trim())) {
			File file = new File(path);
			// 路径存在则进行删除
			if (file.exists()) {
				flag = file.delete();
			}
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return flag;
	}

	/**
	 * Formats a byte count by picking the largest matching unit of 1024: GB from 1024^3, MB from
	 * 1024^2, KB from 1024, bytes below that. In the MB and KB cases, values above 100 use a
	 * different decoded format from smaller ones. Example: 1536 bytes gives t = 1.5 in the KB
	 * branch, which is not above 100, so the second format applies.
	 */
	public static String formatFileSize(long fileS) {

		long startTime7 = System.currentTimeMillis();
		final long GLO_VAR = 1024L;
		String fileSizeString = "";
		if (fileS >= GLO_VAR * GLO_VAR * GLO_VAR) {
			fileSizeString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (float) fileS / (GLO_VAR * GLO_VAR * GLO_VAR));
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return fileSizeString;
		} else if (fileS >= GLO_VAR * GLO_VAR) {
			float t = (float) fileS / (GLO_VAR * GLO_VAR);
			fileSizeString = String.format((t > 100) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), t);
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return fileSizeString;
		} else if (fileS >= GLO_VAR) {
			float t = (float) fileS / GLO_VAR;
			fileSizeString = String.format((t > 100) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), t);
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return fileSizeString;
		} else {
			fileSizeString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileS);
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return fileSizeString;
		}
	}

	/**
	 * Ensures the folder exists and then creates an empty marker file with a decoded name inside
	 * it, leaving an existing marker untouched.
	 */
	public static void createDirectoryWithMarker(String path) {
		long startTime7 = System.currentTimeMillis();

		File pathFile = new File(path);
		if (!pathFile.exists()) {
			pathFile.mkdirs();
		}

		File markerFile = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (!markerFile.exists()) {
			try {
				markerFile.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Appends value plus end to the external storage file through writeStorageText, with appendEnd
	 * true.
	 */
	public static boolean appendTextInStorage(Context context, String fileName, String value, String end) {
		long startTime7 = System.currentTimeMillis();
		boolean flag = writeStorageText(context, fileName, value, true, end);
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return flag;
	}

	/**
	 * Result of getStorageStats: totalBytes is the whole volume and availableBytes the space
	 * usable by the app, both as block size times block count.
	 */
	public static class StorageInfo {
		// the total number of bytes
		public long totalBytes;
		// the number of available bytes
		public long availableBytes;
	}

	/**
	 * Copies an asset into the private folder used by createTempFilePath and returns that path, or
	 * null on an IOException. Unlike copyAssetToInternal, the folder comes from Context.getDir
	 * rather than getFilesDir, and any old copy is emptied by createTempFilePath before the write.
	 */
	public static String copyAssetToFile(Context context, String assetsName) {
		long startTime7 = System.currentTimeMillis();
		String outputPath = null;
		InputStream input = null;
		FileOutputStream output = null;
		try {
			input = context.getAssets().open(assetsName);
			// The path is reserved only after the asset opens, so a missing asset returns null
			// without creating the folder or touching an old copy.
			outputPath = createTempFilePath(context, assetsName);
			output = new FileOutputStream(new File(outputPath));
			byte[] buffer = new byte[1024];
			int length;
			while ((length = input.read(buffer)) != -1) {
				output.write(buffer, 0, length);
				output.flush();
			}
			input.close();
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (input != null) {
					input.close();
				}
				if (output != null) {
					output.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return outputPath;
	}

	/**
	 * Returns true when the asset can be opened, false when open throws. The stream is closed at
	 * once; only success is checked. If getAssets returns null, nothing throws and the result is
	 * true.
	 */
	public static boolean assetExists(Context context, String assetsName) {
		long startTime7 = System.currentTimeMillis();
		boolean isExist = false;
		InputStream input = null;
		try {
			AssetManager assetManager = context.getAssets();
			if (null != assetManager) {
				input = assetManager.open(assetsName);
			}
			isExist = true;
		} catch (Exception e) {
			isExist = false;
			e.printStackTrace();
		} finally {
			try {
				if (input != null) {
					input.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + assetsName);
			long endTime7 = System.currentTimeMillis();
			if ((endTime7 - startTime7) > 1713948058766L) {
				System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return isExist;
	}

	/**
	 * Overwrites path with content encoded in the platform default charset. The parent folder must
	 * exist already, and errors are printed but not reported to the caller.
	 */
	public static void writeStringToFile(String path, String content) {
		long startTime7 = System.currentTimeMillis();
		try {
			FileOutputStream fos = new FileOutputStream(path);
			fos.write(content.getBytes());
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Timing wrapper around readStorageFileText, returning its content or "" unchanged.
	 */
	public static String readFileFromStorage(Context context, String fileName) {
		long startTime7 = System.currentTimeMillis();
		String content = readStorageFileText(context, fileName);
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return content;
	}

	/**
	 * Loads the launcher icon of an APK that is not installed. Returns null when the archive
	 * cannot be parsed or decoding the icon runs out of memory.
	 */
	public static Drawable getApkIcon(Context context, String apkPath) {
		long startTime7 = System.currentTimeMillis();
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
		if (packageInfo != null) {
			ApplicationInfo appInfo = packageInfo.applicationInfo;
			// Pointing both source folders at the archive lets loadIcon read resources from the
			// APK file itself; without it the package manager looks for an installed package.
			appInfo.sourceDir = apkPath;
			appInfo.publicSourceDir = apkPath;
			try {
				Drawable drawable = appInfo.loadIcon(pm);
				long endTime7 = System.currentTimeMillis();
				if ((endTime7 - startTime7) > 1713948058766L) {
					System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return drawable;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	/**
	 * Combines the first two bytes as a big-endian 16-bit value in an int. b[0] is sign-extended,
	 * so {(byte) 0x8b, 0x1f} gives a negative number, while {0x1f, (byte) 0x8b} gives 0x1f8b, or
	 * 8075. The mask on b[1] keeps it in 0..255. Fewer than two bytes throws.
	 */
	public static int bytesToShort(byte[] b) {
		long startTime7 = System.currentTimeMillis();
		int i = (b[0] << 8);
		i |= b[1] & 0xff;
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return i;
	}

	/**
	 * Copies src to dest through copyStreamToFile and returns its result; a missing src or a
	 * failed close gives false.
	 */
	public static boolean copyFileContents(File src, File dest) {
		long startTime7 = System.currentTimeMillis();
		boolean r = false;
		try {
			InputStream is = new FileInputStream(src);
			boolean copied;
			try {
				copied = copyStreamToFile(is, dest);
			} finally {
				is.close();
			}
			r = copied;
		} catch (IOException ignored) {
		}
		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return r;
	}

	/**
	 * Reads the whole file into an array sized by its length, using one read call. Returns null if
	 * the file cannot be opened. Lengths above Integer.MAX_VALUE wrap when cast to int, and the
	 * array allocation then fails; that exception is caught and null is returned.
	 */
	public static byte[] readFileBytes(String path) {
		long startTime7 = System.currentTimeMillis();
		byte[] bytes = null;
		try {
			File file = new File(path);
			FileInputStream fis = new FileInputStream(file);
			DataInputStream dis = new DataInputStream(fis);
			BufferedInputStream bis = new BufferedInputStream(dis);
			int count = (int) file.length();
			bytes = new byte[count];
			bis.read(bytes);
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long endTime7 = System.currentTimeMillis();
		if ((endTime7 - startTime7) > 1713948058766L) {
			System.out.println((endTime7 - startTime7) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bytes;
	}

}
