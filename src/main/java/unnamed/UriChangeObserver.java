/*
 * Turns ContentObserver change callbacks into calls on one optional OnUriChangeListener, delivered
 * through the Handler given to the constructor.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * @Description ContentObserver的通用实现
 */

public class UriChangeObserver extends ContentObserver {

    private OnUriChangeListener listener;

    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(OnUriChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // A change is dropped when no listener is set or the uri is null. setListener replaces any
        // earlier listener.
        if (listener != null && uri != null) {
            listener.onUriChange(selfChange, uri);
        }
    }

    public interface OnUriChangeListener {
        void onUriChange(boolean selfChange, Uri uri);
    }
}
