/*
 * Process-wide singleton subclass of Universal Image Loader's ImageLoader, built with
 * double-checked locking on a volatile field. getImageLoader and loadImage are plain aliases for
 * getInstance and displayImage.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoader2 extends ImageLoader {
    private static volatile ImageLoader2 instance;

    /**
     * This instance is separate from ImageLoader.getInstance(), so it needs its own init with a
     * configuration before displayImage.
     */
    protected ImageLoader2() {
    }

    public static ImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    public static ImageLoader2 getImageLoader() {
        return getInstance();
    }

    public void loadImage(String uri, ImageView imageView, DisplayImageOptions options) {
        displayImage(uri, imageView, options);
    }
}
