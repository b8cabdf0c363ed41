/*
 * Lazily created singleton that opens files from the Android asset bundle, given a source written
 * as a URL. init must come first, since it supplies the Context and creates the path set that
 * scanning and lookup use. With preload enabled, preload starts a background breadth-first walk of
 * the tree under basePath and records leaf paths relative to basePath. getInputStream then matches
 * the URL path against those by suffix; with preload off, it opens the URL path directly under
 * basePath. release stops a running walk and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetResourceLoader {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile AssetResourceLoader instance;

    private Context context;
    private String basePath = "";
    /**
     * A copy-on-write set lets the scan thread add entries while getInputStream iterates over a
     * snapshot without a ConcurrentModificationException.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private boolean stopped = false;
    private boolean preloadEnabled = false;

    // Breadth-first walk of the asset tree, collecting every leaf file path.
    private AssetResourceLoader scanAssets(String path) {
        try {
            String[] children;
            LinkedList<String> parents = new LinkedList<String>();

            // Top-level children are classified here. An entry whose own listing is empty is
            // recorded as a file, and an empty directory looks the same; every other entry is
            // queued.
            children = context.getAssets().list(path);
            for (String file : children) {
                String current = path + File.separator + file;
                int len = context.getAssets().list(current).length;
                if (len == 0) {
                    addAssetPath(current);
                } else {
                    parents.add(current);
                }
            }

            // removeFirst on entries appended at the end gives FIFO order, so directories are
            // visited level by level; release setting stopped ends the walk before the next
            // directory.
            while(!parents.isEmpty() && !stopped) {
                String parent = parents.removeFirst();
                children = context.getAssets().list(parent);
                if (children.length == 0) {
                    addAssetPath(parent);
                    continue;
                }
                for (String file : children) {
                    int len = context.getAssets().list(parent + File.separator + file).length;
                    if (len == 0) {
                        addAssetPath(parent + File.separator + file);
                    } else {
                        parents.add(parent + File.separator + file);
                    }
                }
            }

        } catch (IOException e) {
        }
        return this;
    }

    public static AssetResourceLoader getInstance() {
        if (instance == null) {
            synchronized (AssetResourceLoader.class) {
                if (instance == null) {
                    // The instance has no Context or path set until init is called on it.
                    instance = new AssetResourceLoader();
                }
            }
        }
        return instance;
    }

    private void addAssetPath(String path) {
        // Example: basePath "web" and path "web/js/a.js" give prefix "web/" at index 0, so
        // "js/a.js" is stored. indexOf matches the prefix anywhere in the path, not only at its
        // start.
        String basePathPrefix = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            int index = path.indexOf(basePathPrefix);
            if (index >= 0) {
                path = path.substring(index + basePathPrefix.length());
            }
        }
        assetPaths.add(path);
    }

    private String toAssetPath(String src) {
        String path = "";
        try {
            URL url = new URL(src);
            path = url.getPath();
            // A path beginning with the decoded prefix loses its first character unless it is only
            // one character long. A malformed URL yields "", which getInputStream treats as no
            // result.
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (path.length() == 1) return path;
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public static AssetResourceLoader scanAssetsFor(AssetResourceLoader al, String basePath) {
        return al.scanAssets(basePath);
    }

    public static String getBasePath(AssetResourceLoader al) {
        return al.basePath;
    }

    public AssetResourceLoader preload() {
        if (!preloadEnabled) {
            return this;
        }

        // The scan runs only when nothing has been recorded yet. It runs asynchronously, so
        // lookups made right after this returns may find no match.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetResourceLoader al = AssetResourceLoader.this;
                    AssetResourceLoader.scanAssetsFor(al, AssetResourceLoader.getBasePath(al));
                }
            }).start();
        }
        return this;
    }

    /**
     * Returns null if the asset cannot be opened; the caller owns and must close a returned
     * stream.
     */
    public InputStream openAsset(String fullPath) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fullPath);
        } catch (IOException e) {
        }
        return is;
    }

    public AssetResourceLoader setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    public void release() {
        stopped = true;
        if (assetPaths != null) {
            if (assetPaths.size() > 0) {
                assetPaths.clear();
            }
        }
    }

    public AssetResourceLoader setPreloadEnabled(boolean enabled) {
        preloadEnabled = enabled;
        return this;
    }

    public AssetResourceLoader init(Context context) {
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<String>();
        stopped = false;
        return this;
    }

    public InputStream getInputStream(String src) {
        String assetPath = toAssetPath(src);
        if (TextUtils.isEmpty(assetPath)) return null;

        if (!preloadEnabled) {
            if (TextUtils.isEmpty(basePath)) {
                return openAsset(assetPath);
            } else {
                return openAsset(basePath + File.separator + assetPath);
            }
        } else {
            if (assetPaths == null) return null;
            for (String i : assetPaths) {
                // The first recorded path, in set order, that the URL path ends with wins. For
                // example, "app/js/a.js" matches "js/a.js" and opens "web/js/a.js" when basePath
                // is "web".
                if (assetPath.endsWith(i)) {
                    if (TextUtils.isEmpty(basePath)) {
                        return openAsset(i);
                    } else {
                        return openAsset(basePath + File.separator + i);
                    }
                }
            }
        }
        return null;
    }
}
