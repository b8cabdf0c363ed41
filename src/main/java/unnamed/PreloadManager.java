/*
 * Merges ad preload requests that share an ad id so that only one of them does the loading.
 * preload hands each request to a single-thread executor, so doPreload calls run one at a time and
 * their check-then-insert steps do not interleave. A request that already reports isLoading
 * becomes the root for its id. Later idle requests with that id join the root's waiting list, and
 * when the root loads or fails, each waiter is paused. An idle request with no root is tracked in
 * loadingKeys instead. The callback gets true when the request was absorbed by an existing entry
 * and false otherwise.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 预加载管理器.
 * 统一管理预加载请求 异步
 */
public class PreloadManager {
    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which the JVM does
     * once and thread-safely on the first getInstance call.
     */
    public static class SingletonHolder {
        private static final PreloadManager INSTANCE = new PreloadManager();

        private SingletonHolder() {
        }

        public static PreloadManager getInstance() {
            return INSTANCE;
        }
    }

    public static PreloadManager getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * 一个adId对应一个正在等待的集合
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>>> waitingMap = new ConcurrentHashMap<>();
    /**
     * 是否正在请求广告
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();

    /**
     * One worker thread, so queued preload calls run in submission order, and the callbacks from
     * doPreload arrive on this thread, not the caller's.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void preload(AdLoaderWrapper request, ResultCallback5<Boolean> callback) {
        executor.execute(() -> {
            PreloadManager.this.doPreload(request, callback);
        });
    }

    private void doPreload(AdLoaderWrapper request, ResultCallback5<Boolean> callback) {
        String adId = request.getAdId();
        // A null or empty ad id cannot be grouped, so the request is reported as not merged and
        // nothing is recorded.
        if (TextUtils.isEmpty(adId)) {
            callback.onResult(false);
            return;
        }
        RequestKey key = new RequestKey();
        RequestKey.setRequest(key, request);
        if (request.isLoading()) {
            // An idle request with this id is already loading on its own, so this loading one is
            // reported as merged and is not registered as a root.
            if (loadingKeys.contains(adId)) {
                // request已经在预加载队列里 归一处理
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logInfo = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(true);
                return;
            }
            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> map;
            if (waitingMap.containsKey(adId)) {
                // adId 对应的广告正在被请求 归一处理
                map = waitingMap.get(adId);
                if (map == null) {
                    map = new ConcurrentHashMap<>();
                }
            } else {
                // request 第一次处理 加入预加载管理逻辑
                map = new ConcurrentHashMap<>();
                waitingMap.put(adId, map);
            }
            // A non-empty map means a root already exists for this id, so a second loading request
            // is not stored.
            if (!map.isEmpty()) {
                // adId 对应的广告已经 归一处理
                callback.onResult(true);
                return;
            }
            // This request becomes the root, with an empty list that idle requests for the same id
            // are appended to.
            map.put(key, new CopyOnWriteArrayList<>());
            // Loaded and failed are handled alike: every waiter is paused, then the id's entry is
            // removed so the next request for that id starts a new group.
            RequestKey.getRequest(key).addListener(new LoadCallback(request) {
                @Override
                public void onAdLoaded() {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logInfo = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<RequestKey> waitingList = findWaitingList(PreloadManager.this, request);
                    if (waitingList == null) {
                        return;
                    }
                    for (RequestKey aKey : waitingList) {
                        RequestKey.getRequest(aKey).pause();
                    }
                    // 删除集合
                    getWaitingMap(PreloadManager.this).remove(request.getAdId());
                }

                @Override
                public void onAdFailed(String errCode) {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logInfo = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<RequestKey> waitingList = findWaitingList(PreloadManager.this, request);
                    if (waitingList == null) {
                        return;
                    }
                    for (RequestKey aKey : waitingList) {
                        RequestKey.getRequest(aKey).pause();
                    }
                    // 删除集合
                    getWaitingMap(PreloadManager.this).remove(request.getAdId());
                }
            });
            callback.onResult(false);
        } else {
            // request 不在加载中
            if (waitingMap.containsKey(adId)) {
                ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> map
                        = waitingMap.get(adId);
                // doPreload stores at most one root per id, so the first key from the iterator is
                // that root. Its list is created if missing before this key is appended.
                if (map != null && !map.isEmpty()) {
                    Iterator<RequestKey> i = map.keySet().iterator();
                    if (i.hasNext()) {
                        RequestKey rootKey = i.next();
                        CopyOnWriteArrayList<RequestKey> keys = map.get(rootKey);
                        if (keys == null) {
                            keys = new CopyOnWriteArrayList<>();
                            map.put(rootKey, keys);
                        }
                        keys.add(key);
                        callback.onResult(true);
                        return;
                    }
                }
            }
            // No root exists, so the id is tracked in loadingKeys until this request's own load
            // succeeds or fails. remove(Object) drops one occurrence per completion, matching one
            // add per call.
            RequestKey.getRequest(key).addListener(new LoadCallback(request) {
                @Override
                public void onAdLoaded() {
                    loadingKeys.remove(adId);
                }

                @Override
                public void onAdFailed(String errCode) {
                    loadingKeys.remove(adId);
                }
            });
            loadingKeys.add(adId);
            callback.onResult(false);
        }
    }

    /**
     * Map key wrapping a request. equals and hashCode delegate to the request, so it must be set
     * through setRequest before the key goes into a map.
     */
    public static class RequestKey {
        private AdLoaderWrapper request;

        private RequestKey() {
        }

        public static AdLoaderWrapper setRequest(RequestKey key, AdLoaderWrapper request) {
            key.request = request;
            return request;
        }

        public static AdLoaderWrapper getRequest(RequestKey key) {
            return key.request;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof RequestKey)) return false;
            RequestKey other = (RequestKey) obj;
            return request.equals(other.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    public static List<RequestKey> findWaitingList(PreloadManager preloadManager, AdLoaderWrapper request) {
        return preloadManager.findWaiters(request);
    }

    /**
     * Returns the first non-null waiter list under the request's id, or null when the id is null,
     * absent or has an empty map. With waitingMap {"a" → {root → [k1, k2]}}, a request with id "a"
     * gets [k1, k2].
     */
    private List<RequestKey> findWaiters(AdLoaderWrapper request) {
        String adId = request.getAdId();
        if (adId == null) return null;
        List<RequestKey> waitingList = null;
        if (waitingMap.containsKey(adId)) {
            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> newMap = waitingMap.get(adId);
            if (newMap == null || newMap.isEmpty()) {
                return waitingList;
            }
            Iterator<RequestKey> i = newMap.keySet().iterator();
            while (i.hasNext()) {
                RequestKey next = i.next();
                waitingList = newMap.get(next);
                if (waitingList != null) {
                    break;
                }
            }
        }
        return waitingList;
    }

    /**
     * Raw-typed access to waitingMap, used by the listeners to drop an id's entry once its root
     * finishes.
     */
    public static ConcurrentHashMap getWaitingMap(PreloadManager preloadManager) {
        return preloadManager.waitingMap;
    }

    // ===================================================================
    // load back events
    // ===================================================================
    public static class LoadCallback extends AdEventTimer {
        /**
         * The request this listener was attached to, kept for subclasses to refer to.
         */
        public final AdLoaderWrapper request;

        public LoadCallback(AdLoaderWrapper request) {
            this.request = request;
        }
    }

    public static CopyOnWriteArrayList getLoadingKeys(PreloadManager preloadManager) {
        return preloadManager.loadingKeys;
    }
}
