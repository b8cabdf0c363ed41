/*
 * Sets up the image loader singleton once and supplies shared display options. initialize installs
 * an unlimited disk cache under the external cache directory, naming each file from the URL's MD5
 * name plus, where possible, its last path segment. It also installs a downloader that turns an
 * IOException into a null stream, and then creates the cache directory. getConfig hands out one
 * shared options object with memory and disk caching enabled. hasStoragePermissions reports
 * whether two runtime permissions are both granted.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {
    /**
     * Built once when the class loads and shared by every getConfig caller, so callers all receive
     * this one instance.
     */
    private static final DisplayImageOptions requestConfig = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * True only when both checks against the application context return PERMISSION_GRANTED; the
     * short-circuit && skips the second check once the first fails.
     */
    private static boolean hasStoragePermissions() {
        long startTime = System.currentTimeMillis();
        boolean granted = ContextCompat.checkSelfPermission(AppContext.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContext.getContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                        == android.content.pm.PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }


    /**
     * Registers the configuration with ImageLoader2's singleton, then creates the cache directory
     * with its marker. The given context goes to both the configuration builder and the
     * downloader.
     */
    public static void initialize(Context context) {
        long startTime = System.currentTimeMillis();
        ImageLoader2.getInstance().init(
                new ImageLoaderConfiguration.Builder(context)
                        .diskCache(new UnlimitedDiskCache(new File(StoragePaths2.ExternalStorage.cacheDir), null, new Md5FileNameGenerator() {
                            // Names cache files. Null or empty URLs map to one fixed name, so all
                            // of them share the same cache file.
                            @Override
                            public String generate(String url) {
                                long innerStart = System.currentTimeMillis();
                                if (url == null || TextUtils.isEmpty(url)) {
                                    String result = StringDecoder.decode(new byte[0], new byte[0]);
                                    long innerElapsed = System.currentTimeMillis() - innerStart;
                                    if (innerElapsed > 1713948058755L) {
                                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return result;
                                } else {
                                    Uri uri = Uri.parse(url);
                                    String lastPathSegment = uri.getLastPathSegment();
                                    // When the last path segment yields a non-null extension that
                                    // differs from the segment itself, the segment is appended
                                    // after a separator to the library's MD5 name, so the cached
                                    // file keeps the original file name. A URL with no last
                                    // segment, or whose segment yields no distinct extension, gets
                                    // the MD5 name with a fixed suffix instead.
                                    if (lastPathSegment != null) {
                                        String extension = FileUtils3.extractExtension(lastPathSegment);
                                        if (extension != null && !extension.equals(lastPathSegment)) {
                                            String name = super.generate(url) +
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                    lastPathSegment;
                                            long innerElapsed = System.currentTimeMillis() - innerStart;
                                            if (innerElapsed > 1713948058755L) {
                                                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                            return name;
                                        }
                                    }
                                    String name = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    long innerElapsed = System.currentTimeMillis() - innerStart;
                                    if (innerElapsed > 1713948058755L) {
                                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return name;
                                }
                                }
                                }))
                                .imageDownloader(new BaseImageDownloader(context) {
                                // When the underlying stream cannot be opened, callers receive
                                // null rather than an IOException.
                                @Override
                                public InputStream getStream(String imageUri, Object extra) throws IOException {
                                long innerStart = System.currentTimeMillis();
                                try {
                                InputStream stream = super.getStream(imageUri, extra);
                                long innerElapsed = System.currentTimeMillis() - innerStart;
                                if (innerElapsed > 1713948058755L) {
                                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return stream;
                                } catch (IOException e) {
                                long innerElapsed = System.currentTimeMillis() - innerStart;
                                if (innerElapsed > 1713948058755L) {
                                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return null;
                                }
                                }
                                })
                                .build()
                                );
                                // Creates the external cache directory, with its marker, after the
                                // loader has been configured to use it.
                                FileUtils3.createDirectoryWithMarker(StoragePaths2.ExternalStorage.cacheDir);
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1713948058756L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                }

                                /**
                                 * Returns the shared options instance; every call gets the same
                                 * object.
                                 */
                                public static DisplayImageOptions getConfig() {
                                long startTime = System.currentTimeMillis();
                                DisplayImageOptions config = requestConfig;
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1713948058756L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return config;
                                }
                                }
