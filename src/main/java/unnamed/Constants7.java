/*
 * Holds string constants for preference, extra, cache file and path names in nested interfaces,
 * each produced by StringDecoder.decode when its interface is initialized.
 */
package unnamed;

public interface Constants7 {

    interface PrefNames {

        String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface ExtraNames {
            String extraName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface FileNames {
        String cacheFileName = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface PathNames {
            String pathName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }
}
