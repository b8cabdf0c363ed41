/*
 * Places cache files in a named subdirectory of the app's external cache directory, falling back
 * to the internal cache when external storage is missing. Each lookup prefixes the key name and
 * starts a background pruning of the directory. The directory is then created, and a File for the
 * prefixed name inside it is returned.
 */
package unnamed;

import java.io.File;

public class CacheFileManager extends CacheFileBase {
    /**
     * The name of the subdirectory that getCacheSubdir creates; every file this instance returns
     * lives there.
     */
    private final String cacheName;

    public CacheFileManager(String s) {
        cacheName = s;
    }

    // Deletes, in the background, every other file in the directory except the one named s
    private File prepareDir(String s) {
        File file = getCacheSubdir(cacheName);
        // Deletion runs asynchronously, so it may still be running when the caller uses the
        // returned File. Subdirectories are kept.
        AsyncExecutor.getInstance().execute(() -> {
            File[] afile = file.listFiles();
            // listFiles returns null if the directory does not exist yet, which can happen because
            // mkdirs runs after prepareDir.
            if (afile != null) {
                for (File file1 : afile) {
                    if (!file1.isDirectory() && !file1.getName().equals(s)) {
                        file1.delete();
                    }
                }
            }
        });
        return file;
    }

    public static String toCacheName(String s) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + s;
    }


    public static File getCacheSubdir(String s) {
        File file = AppHelper.getApplication().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable.
        if (file == null) {
            file = AppHelper.getApplication().getCacheDir();
        }
        return new File((new StringBuilder()).append(file.getAbsolutePath()).append(StringDecoder.decode(new byte[]{},
                new byte[]{})).toString(), s);
    }

    public static String toFileName(String s) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + s;
    }

    @Override
    public File getCacheFile(CacheKey key) {
        File file = prepareDir(toCacheName(key.getName()));
        // Creates only the directories; the returned File itself is not created.
        file.mkdirs();
        return new File(file, toCacheName(key.getName()));
    }

    @Override
    public File getCacheEntryFile(CacheKey key) {
        File file = prepareDir(toFileName(key.getName()));
        file.mkdirs();
        return new File(file, toFileName(key.getName()));
    }

}
