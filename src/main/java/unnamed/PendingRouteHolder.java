/*
 * Process-wide singleton that parks one pending route, a url paired with the WeakWebViewHolder
 * subclass to open it in, and one PageCallback, until other code collects them. Each take method
 * returns the stored item and clears it, so a value is handed out once. Setting again before a
 * take replaces the earlier item.
 */
package unnamed;

import android.util.Pair;

public class PendingRouteHolder {
    private static volatile PendingRouteHolder instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static PendingRouteHolder getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PendingRouteHolder.class) {
                if (instance == null) {
                    instance = new PendingRouteHolder();
                };
            };
        };
        { long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948058526L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return instance; }
    }

    private Pair<String, Class<? extends WeakWebViewHolder>> pendingRoute;
    private PageCallback handler;

    public void setPendingRoute(String url, Class<? extends WeakWebViewHolder> activityClass) {
        long start = System.currentTimeMillis();
        this.pendingRoute = new Pair<>(url, activityClass);
        long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948058526L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; ;
    }

    /**
     * Returns null when nothing was set or the route was already taken.
     */
    public Pair<String, Class<? extends WeakWebViewHolder>> takePendingRoute() {
        long start = System.currentTimeMillis();
        Pair<String, Class<? extends WeakWebViewHolder>> result = pendingRoute;
        pendingRoute = null;
        { long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948058526L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return result; }
    }

    public void setHandler(PageCallback userCallback) {
        long start = System.currentTimeMillis();
        this.handler = userCallback;
        long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948058526L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; ;
    }

    /**
     * Same one-shot rule as takePendingRoute: a second call returns null until setHandler runs
     * again.
     */
    public PageCallback takeHandler() {
        long start = System.currentTimeMillis();
        PageCallback callback = handler;
        handler = null;
        { long elapsed = (System.currentTimeMillis() - start); if (elapsed > 1713948058526L) { System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return callback; }
    }


}
