/*
 * Maps cache keys to files inside a named subdirectory of the app's cache. It prefers external
 * cache storage and falls back to internal storage. Both overrides create the directory first,
 * then name the file as a decoded prefix followed by the key.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends CacheFileBase {

    private File getCacheDirectory() {
        Context context = AppContextHolder.getInstance().getContext();
        File cacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not available.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }



    @Override
    public File getCacheFile(CacheKey cacheKey) {
        File cacheFile = getCacheDirectory();
        DirectoryUtils.ensureExists(getCacheDirectory().getAbsolutePath());
        cacheFile.mkdirs();
        // Distinct keys give distinct file names under the same prefix.
        return new File(cacheFile, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey.getKey());
    }

    @Override
    public File getCacheEntryFile(CacheKey cacheKey) {
        File cacheFile = getCacheDirectory();
        DirectoryUtils.ensureExists(getCacheDirectory().getAbsolutePath());
        cacheFile.mkdirs();
        return new File(cacheFile, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey.getKey());
    }

}
