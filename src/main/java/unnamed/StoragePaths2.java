/*
 * Defines storage key constants and the directory paths built on top of them. The path strings in
 * ExternalStorage start out under the shared external storage root when the class initializes, and
 * each is derived from the one before it: externalPath, then appDataDir, then cacheDir,
 * packageDataDir and filesDir. refreshPaths rebuilds the whole chain under an app-specific
 * documents directory on Android 11+ when all-files access is missing. Callers should run
 * refreshPaths before reading the paths, because until then they hold the legacy locations.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface StoragePaths2 {
    /**
     * Interface fields are implicitly public, static and final, so each decode call here runs
     * once, when the interface initializes.
     */
    public static final String rootDirKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String scopeDirKeyB = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String scopeDirKeyC = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String scopeDirKeyD = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * File.separator is "/" on Android, so this is the separator placed between path segments
     * below, not a filesystem root.
     */
    String rootSegment = java.io.File.separator;
    /**
     * Holds thirty string constants that are computed when this nested interface initializes;
     * nothing in ExternalStorage reads them.
     */
    public interface StorageKeys {
        public static final String storageKey01 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey02 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey03 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey04 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey05 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey06 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey07 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey08 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey09 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey16 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey17 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey18 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey19 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey20 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey21 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey22 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey23 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey24 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey25 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey26 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey27 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey28 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey29 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String storageKey30 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    /**
     * Holds twelve string constants of the same form as StorageKeys, separate from the path fields
     * below.
     */
    public interface CacheKeys {
        public static final String cacheKey01 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String cacheKey02 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String cacheKey03 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String cacheKey04 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String cacheKey05 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String cacheKey06 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String cacheKey07 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String cacheKey08 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String cacheKey09 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String cacheKey10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String cacheKey11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        public static final String cacheKey12 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    /**
     * A class nested in an interface is implicitly public and static. Its fields are public,
     * static and non-final, so refreshPaths replaces them for every reader, with no
     * synchronization around the swap.
     */
    class ExternalStorage {
        /**
         * 约定根目录
         */
        public static String externalPath = Environment.getExternalStorageDirectory().getPath();

        /**
         * Concatenated once at class initialization. Changing externalPath later does not update
         * this field, which is why refreshPaths reassigns every derived path itself.
         */
        public static String appDataDir = externalPath + rootSegment + StringDecoder.decode(new byte[] {}, new byte[] {});

        public static String cacheDir = appDataDir + rootSegment + StringDecoder.decode(new byte[] {}, new byte[] {});

        /**
         * The package name is inserted between the separator and the decoded suffix, with no
         * separator after it, so the suffix is appended directly to the package name.
         */
        public static String packageDataDir = appDataDir + rootSegment + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[] {}, new byte[] {});

        public static String filesDir = appDataDir + rootSegment + StringDecoder.decode(new byte[] {}, new byte[] {});


        /**
         * On Android 11+ without all-files access, moves the paths into the app's documents directory.
         */
        @TargetApi(Build.VERSION_CODES.R)
        public static void refreshPaths(Context context) {
            // The start time, used only for the elapsed-time check at the end of the method.
            long startTimestamp = System.currentTimeMillis();
            // Scoped storage rules apply only when the app targets API 30 (R) and also runs on API
            // 30 or later. If either condition is false, the paths set at initialization stay
            // unchanged.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // If the user has granted all-files access, the app can still use the shared
                // external root, so the legacy paths are kept.
                if (!Environment.isExternalStorageManager()) {
                    // externalPath has to be assigned first, and appDataDir second, because each
                    // following line reads the value just written. Swapping the order would build
                    // paths from the old root.
                    externalPath = FileUtils3.getExternalFilesDirOrInternal(context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    appDataDir = externalPath + rootSegment + StringDecoder.decode(new byte[] {}, new byte[] {});
                    cacheDir = appDataDir + rootSegment + StringDecoder.decode(new byte[] {}, new byte[] {});
                    // Rebuilt with the same recipe as the initializer so the two stay consistent.
                    // Calling the method again with the same context gives the same strings.
                    packageDataDir = appDataDir + rootSegment + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[] {}, new byte[] {});
                    filesDir = appDataDir + rootSegment + StringDecoder.decode(new byte[] {}, new byte[] {});
                }
            }
            var endTimestamp = System.currentTimeMillis();
            var consumeTime = endTimestamp - startTimestamp;
            // The elapsed milliseconds are printed to standard output, followed by a decoded
            // suffix, only when they exceed this constant. Otherwise the method produces no
            // output.
            if (consumeTime > 1713948058737L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
