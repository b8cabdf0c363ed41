/*
 * Stores a request and listener through bind, which returns this for chaining; dispatch then
 * queues both on the DownloadManager2 singleton, so bind must come first.
 */
package unnamed;

import android.app.Activity;

public abstract class BaseAction {

    public DownloadCallback listener;

    public CacheKey request;

    public final void dispatch() {
        DownloadManager2.getInstance().enqueue(request, listener);
    }

    public abstract DownloadCallback2 createTask(CacheKey request, Activity activity);

    public final BaseAction bind(DownloadCallback listener, CacheKey request) {
        this.request = request;
        this.listener = listener;
        return this;
    }
}
