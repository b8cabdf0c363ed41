/*
 * Maps a source string to its complete file, partial file and cache path.
 */
package unnamed;

import java.io.File;

public interface CacheStorage extends UrlMapper {
    File getCompleteFile(String source);

    File getPartialFile(String source);

    String getCachePath(String source);
}
