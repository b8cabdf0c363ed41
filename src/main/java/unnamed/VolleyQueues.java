/*
 * Creates Volley request queues that use OkHttp for transport and a disk cache in a named
 * subdirectory of the app cache. Two queues are created lazily and kept: an application-wide one
 * and one built from the first context passed in. Responses are delivered through
 * AsyncTask.SERIAL_EXECUTOR, one at a time, rather than on the main thread.
 */
package unnamed;

import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class VolleyQueues {

    private static RequestQueue contextQueue;

    private static RequestQueue applicationQueue;

    private static RequestQueue queue;
    private VolleyQueues() {
    }

    public static synchronized RequestQueue getApplicationQueue(){
        // Sizes the pool from the core count minus one, capped at 4: on 8 cores, 7 becomes 4.
        int processor = Runtime.getRuntime().availableProcessors() - 1;
        if (applicationQueue == null) {
            applicationQueue = createQueue(AppHelper.getApplication(), Math.min(4,processor));
        }
        return applicationQueue;
    }

    public static synchronized RequestQueue getContextQueue(Context context) {
        int processor = Runtime.getRuntime().availableProcessors() - 1;
        // The first caller's context builds the queue, and later contexts are ignored. The pool
        // size has a floor of 6: on 8 cores, max(6, 7) gives 7.
        if (contextQueue == null) {
            contextQueue = createQueue(context, Math.max(6,processor));
        }
        return contextQueue;
    }

    public static RequestQueue createQueue(Context context, int threadPoolSize) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient httpClient = new OkHttpClient.Builder().build();
        OkHttpStack httpStack = new OkHttpStack(httpClient);
        BasicNetwork network = new BasicNetwork(httpStack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadPoolSize, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // start() launches the cache and network dispatcher threads, so callers can add requests
        // as soon as the queue is returned.
        queue.start();
        return queue;
    }


}
