/*
 * Coordinates loading of ad auto-strategy data through one shared instance: requests go out
 * through AutoStrategyClient, parsed results are merged with entries produced by AdStrategyCache,
 * and per-key files are loaded through a UrlFileLoader backed by that same cache. Only the
 * requestStrategy path moves the load state from idle to loaded or failed. That state decides
 * whether addListener queues a callback or answers it at once. Queued listeners are drained once,
 * on the main thread, when a requestStrategy response or error arrives, while the catalog fetch
 * paths return through their own success listeners and leave the state untouched.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdAutoStrategyManager {

    public static final boolean DEBUG = false;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;

    /**
     * Issues the network requests; each public fetch method hands it a success lambda that routes
     * back into this class.
     */
    private final AutoStrategyClient requester;
    /**
     * Shared cache singleton; the constructor gives it this manager as its loader, and it also
     * backs dataSource.
     */
    private final AdStrategyCache manager;
    /**
     * One of STATE_IDLE, STATE_LOADED or STATE_FAILED, written only by onStrategyResponse and
     * onStrategyError.
     */
    private int state;
    /**
     * Callbacks waiting for the first requestStrategy result; the list is also the lock for every
     * access to itself.
     */
    private final List<ResultCallback3<Boolean>> listeners;
    private final UrlFileLoader dataSource;
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The cache is fetched and told about this manager before the UrlFileLoader is built on it, so
     * both collaborators share one cache.
     */
    public AdAutoStrategyManager() {
        this.requester = new AutoStrategyClient(AppBootstrap.getApplication());
        this.listeners = new ArrayList<>();
        this.state = STATE_IDLE;
        this.manager = AdStrategyCache.getInstance();
        this.manager.setLoader(this);
        this.dataSource = new UrlFileLoader(this.manager);
    }

    /**
     * Delegates to the holder class, so the instance is created on first use of InstanceHolder and
     * the same one is returned afterwards.
     */
    public static AdAutoStrategyManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Only the success path passes through this class; request errors go straight to the given
     * error listener.
     */
    public void fetchStrategies(Callbacks.SuccessListener<Catalog> successListener, Callbacks.ErrorListener callback) {
        long startTime = System.currentTimeMillis();
        this.requester.requestAutoStrategyFile(response -> handleFileResponse(successListener, response), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves each parsed item into the cache, then lets the cache process the categories. The list
     * passed to the callback starts as a copy of the items, gets the processed categories
     * appended, and then replaces the catalog's categories before the listener sees it. For
     * example, two items and three processed categories give five categories, items first.
     */
    private void handleFileResponse(Callbacks.SuccessListener<Catalog> successListener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        Catalog catalog = AutoStrategyParser.parseResponse(response);
        ArrayList<Catalog.Category> list = new ArrayList<>();
        List<Catalog.Category> items = catalog.getItems();
        list.addAll(items);
        for (Catalog.Category category : items) {
            this.manager.saveStrategy(category);
        }
        this.manager.processStrategies(catalog.getCategories(), loaded -> {
            long innerStart = System.currentTimeMillis();
            list.addAll(loaded);
            catalog.setCategories(list);
            // A null listener is allowed; the merged result is then only left in the catalog.
            if (successListener != null) {
                successListener.onSuccess(catalog);
            }
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1713948058325L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs with the listeners lock held, so no listener is added or removed mid-drain. Each queued
     * listener is posted to the main thread with the same outcome, and the list is then cleared,
     * so each registration fires once even if later responses arrive.
     */
    private void notifyListeners(boolean success) {
        long startTime = System.currentTimeMillis();
        synchronized (this.listeners) {
            if (this.listeners.size() > 0) {
                Logger5.warn(null,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (ResultCallback3<Boolean> listener : this.listeners) {
                ThreadDispatcher.runOnMainThread(() -> {
                    long innerStart = System.currentTimeMillis();
                    listener.onResult(success);
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1713948058325L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            this.listeners.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has no effect if the callback was never queued or has already been notified and cleared.
     */
    public void removeListener(ResultCallback3<Boolean> resultCallback) {
        long startTime = System.currentTimeMillis();
        synchronized (this.listeners) {
            this.listeners.remove(resultCallback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * While no requestStrategy result has arrived, the callback is queued for notifyListeners.
     * Otherwise it is called at once on the calling thread, with true for loaded and false for
     * failed.
     */
    public void addListener(ResultCallback3<Boolean> resultCallback) {
        long startTime = System.currentTimeMillis();
        if (this.state == 0) {
            synchronized (this.listeners) {
                Logger5.warn(null,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.listeners.add(resultCallback);
            }
        } else {
            resultCallback.onResult(this.state == 1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On success the cache parses and stores the entry using the same key and value, and the
     * result string is not used. Failures are ignored.
     */
    public void fetchAndCache(final String key, final String value) {
        long startTime = System.currentTimeMillis();
        this.dataSource.loadWithCallback(key, value, new ResultCallback6<String>() {

            @Override
            public void onFailure(String error) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058325L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(String result) {
                long startTime = System.currentTimeMillis();
                manager.parseAndStore(key, value);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058325L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh catalog whose category list is the same object later appended to, so entries
     * added in the cache callback show up in the catalog given to the listener. The first array is
     * parsed with fastjson into Category objects and must be present, and the second is handed to
     * the cache to load.
     */
    private void parseStrategies(Callbacks.SuccessListener<Catalog> successListener, JSONObject json) {
        long startTime = System.currentTimeMillis();
        Catalog autoStrategy = new Catalog();
        ArrayList<Catalog.Category> list = new ArrayList<>();
        autoStrategy.setCategories(list);
        JSONArray categoryArray = json.optJSONArray( StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.addAll(JSON.parseArray(categoryArray.toString(), Catalog.Category.class));
        JSONArray strategyArray = json.optJSONArray( StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Loaded entries go after the parsed categories, and the listener receives the catalog
        // only once the cache reports back.
        this.manager.loadFromJson(strategyArray, loaded -> {
            long innerStart = System.currentTimeMillis();
            list.addAll(loaded);
            if (successListener != null) {
                successListener.onSuccess(autoStrategy);
            }
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1713948058325L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as fetchStrategies but for a JSON response, which parseStrategies turns into the
     * catalog.
     */
    public void loadStrategies(Callbacks.SuccessListener<Catalog> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        this.requester.requestStrategyJson(json -> parseStrategies(successListener, json), errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes straight through to the file loader; unlike fetchAndCache, nothing is stored in the
     * cache on success.
     */
    public void queryStatus(String key, String value, ResultCallback6<String> resultCallback) {
        long startTime = System.currentTimeMillis();
        this.dataSource.loadWithCallback(key, value, resultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load with no callback, so its outcome is not reported here.
     */
    public void reportStatus(String key, String value) {
        long startTime = System.currentTimeMillis();
        this.dataSource.load(key, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only request that changes the load state and wakes the queued listeners.
     */
    public void requestStrategy(ResultCallback6<Catalog> resultCallback) {
        long startTime = System.currentTimeMillis();
        this.requester.requestAutoStrategy(response -> onStrategyResponse(resultCallback, response), error -> onStrategyError(resultCallback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True once any requestStrategy call has completed, whether it succeeded or failed.
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = this.state != 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE when this class is first used, and class
     * initialisation runs once and is thread-safe.
     */
    public static final class InstanceHolder {

        private static final AdAutoStrategyManager INSTANCE = new AdAutoStrategyManager();

        private InstanceHolder() {
        }

        public static AdAutoStrategyManager getInstance() {
            long startTime = System.currentTimeMillis();
            AdAutoStrategyManager adAutoStrategyManager = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adAutoStrategyManager;
        }
    }

    /**
     * The state is set before any callback runs, so a listener added from inside the caller's
     * callback is answered at once rather than queued. The caller gets the parsed catalog before
     * queued listeners are notified.
     */
    private void onStrategyResponse(ResultCallback6<Catalog> resultCallback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        this.state = 1;
        resultCallback.onSuccess(AutoStrategyParser2.parseResponse(response));
        notifyListeners(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller gets the error message first. The state moves to failed only from idle, so an
     * error after an earlier success leaves the manager loaded, yet queued listeners are still
     * notified with false.
     */
    private void onStrategyError(ResultCallback6<Catalog> resultCallback, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        resultCallback.onFailure(volleyError.getMessage());
        if (this.state == 0) {
            this.state = 2;
        }
        notifyListeners(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
