/*
 * Watches the external video table of MediaStore and delivers change callbacks on the main thread,
 * through a Handler bound to the main looper.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

public class VideoLibraryObserver extends ContentObserver {

    public VideoLibraryObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    public void registerObserver(Context context) {
        // Passing true also reports changes to single video rows under the collection URI, not
        // only to the collection itself.
        context.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, this);
    }
}
