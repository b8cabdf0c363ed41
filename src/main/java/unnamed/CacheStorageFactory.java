/*
 * Builds file-based storage in a "video-cache" folder under the app cache directory, naming
 * entries by the MD5 hex of the source string. A finished entry is the bare hash and an unfinished
 * one adds ".download". getCachePath gives the local path once the complete file exists, otherwise
 * the source itself.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

public class CacheStorageFactory {

    public static CacheStorage create(Context context) {
        return new FileCacheStorage(new File(context.getCacheDir(), "video-cache"));
    }

    public static void evict(Context context, String source) {
        // Builds a fresh storage and deletes both files; deleting a file that does not exist just
        // returns false.
        CacheStorage storage = create(context);
        storage.getCompleteFile(source).delete();
        storage.getPartialFile(source).delete();
    }

    static class FileCacheStorage implements CacheStorage {
        private final File dir;

        FileCacheStorage(File dir) {
            this.dir = dir;
            dir.mkdirs();
        }

        private String key(String source) {
            try {
                // String.valueOf turns a null source into the text "null", so null still gets a
                // key.
                byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(source).getBytes("UTF-8"));
                // %032x left-pads with zeros so the name is always 32 hex digits even when the
                // digest starts with zero bytes.
                return String.format("%032x", new BigInteger(1, digest));
            } catch (Exception e) {
                // If MD5 or UTF-8 is unavailable, the decimal hashCode is used instead, which may
                // carry a minus sign.
                return String.valueOf(String.valueOf(source).hashCode());
            }
        }

        @Override
        public File getCompleteFile(String source) {
            return new File(dir, key(source));
        }

        @Override
        public File getPartialFile(String source) {
            return new File(dir, key(source) + ".download");
        }

        @Override
        public String getCachePath(String source) {
            File complete = getCompleteFile(source);
            return complete.exists() ? complete.getAbsolutePath() : source;
        }

        @Override
        public String resolveUrl(String url) {
            return url;
        }
    }
}
