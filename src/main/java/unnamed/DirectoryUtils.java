/*
 * Small file helpers: UTF-8 decoding of byte arrays, directory creation, text writing and
 * recursive deletion. A write creates missing parent folders first, and failures come back as
 * false instead of exceptions.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class DirectoryUtils {

    public static String bytesToString(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public static String decode(byte[] data) {
        return bytesToString(data);
    }

    public static boolean ensureExists(String path) {
        File dir = new File(path);
        // True when the directory already exists or was created; false when a plain file occupies
        // the path or creation fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean writeText(String path, String content, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, opening the stream throws an
            // IOException and writeText returns false.
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            // A null content writes nothing, but the file is still created, or truncated when
            // append is false.
            writer.write(content == null ? "" : content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean delete(String path) {
        File file = new File(path);
        // listFiles returns null for plain files and missing paths, which ends the recursion. Each
        // child is removed before its parent because File.delete fails on a non-empty directory,
        // and the return value reflects only the top entry.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child.getAbsolutePath());
            }
        }
        return file.delete();
    }
}
