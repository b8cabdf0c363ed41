/*
 * Maps a CacheKey to two files, a cache file and a cache entry file.
 */
package unnamed;

import java.io.File;

public abstract class CacheFileBase {

    public abstract File getCacheFile(CacheKey key);

    public abstract File getCacheEntryFile(CacheKey key);
}
