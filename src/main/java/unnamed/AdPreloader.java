/*
 * Keeps a cache of loaded ad loaders keyed by placement text, caps how many loads run at once,
 * queues the overflow and treats cached loaders as expired after a set age. Requests enter through
 * preload or load and reach loadAd, which skips keys that are validly cached or already in flight,
 * queues keys once the cap is reached, and otherwise starts an AdLoadController3. Its listener
 * stores the loader and its timestamp on success, and on both success and failure frees the slot,
 * starts the next queued key and runs an idle refresh. Callers take finished loaders with
 * takeLoader or check them with getValidLoader, and all share one instance from getInstance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The four collections below are shared between callers and load callbacks: loaders and loadTimes
 * are concurrent maps, while activeRequests is a plain HashSet whose changes and scans go through
 * lock.
 */
public class AdPreloader {

    private static final String TAG = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile AdPreloader instance;
    /**
     * Static, so setPreloadCount changes the cap for every caller, with a default of 5 concurrent
     * loads. Once activeRequests holds this many keys, loadAd queues new keys instead of starting
     * them.
     */
    private static int maxActive = 5;
    /**
     * The default of 45 minutes is 2,700,000 ms, and a cached loader at least this old counts as
     * expired.
     */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);

    /**
     * Filled only by the onAdLoaded callback, and emptied by takeLoader and removeLoader.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Holds the completion time in milliseconds for each key, and isExpired treats a key with no
     * entry here as expired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Holds keys that are in flight. Membership is decided by the wrapper's text, not its
     * identity.
     */
    private volatile Set<TextWrapper> activeRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Holds keys deferred by the cap, and loadFromQueue takes them out one at a time after each
     * load finishes.
     */
    private Queue<TextWrapper> waitingQueue = new LinkedBlockingQueue<>();
    /**
     * Starts at 0, so the first idle refresh passes the elapsed-time test straight away.
     */
    private volatile long lastCheckTime;

    private AdPreloader() {}

    /**
     * Scans linearly and compares texts, so two separate wrappers that carry the same text count
     * as the same request. The read lock lets lookups run in parallel but keeps out addActive and
     * removeActive.
     */
    private boolean isRequesting(TextWrapper key) {
        final long _start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (TextWrapper k : activeRequests) {
                if (k.getText().equals(key.getText()))
                    return true;
            }
            return false;
        } finally {
            lock.readLock().unlock();
            // The elapsed time is printed only when it exceeds a fixed threshold, and the same
            // pattern in every method has no effect on any result.
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1713948058314L) {
                System.out.println(_elapsed + StringDecoder.decode(
                        new byte[] {}, new byte[] {}));
            }
        }
    }

    // When idle for a whole expiry period, reloads loaders that are missing or expired.
    private void refreshLoaders() {
        final long _start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Both the in-flight set and the queue must be empty. For example, with a 45-minute expiry
        // and the last check 10 minutes ago, nothing is reloaded even if some loaders have
        // expired.
        if (now - lastCheckTime >= expireMillis
                && activeRequests.size() == 0 && waitingQueue.size() == 0) {
            Logger5.info(TAG,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The timestamp is set before reloading, so a refresh started from a load callback
            // within the next expiry period returns without doing anything.
            lastCheckTime = now;
            // The key view of a ConcurrentHashMap is weakly consistent, so puts and removes made
            // by callbacks during this loop do not throw.
            Iterator<String> iterator = loaders.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                AdLoader loader = loaders.get(key);
                if (loader == null || isExpired(key)) {
                    // A reload needs a foreground activity, and when there is none the key is left
                    // for a later pass.
                    Activity activity = AppBootstrap.getTopActivity();
                    if (activity != null) {
                        // The entry is read again because it may have been removed meanwhile, and
                        // the reload reuses the stored loader's own wrapper as the key.
                        loader = loaders.get(key);
                        if (loader != null) {
                            load(activity, loader.getTextWrapper());
                        }
                    }
                }
            }
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * This static bridge lets the anonymous listener in loadAd reach the private refresh logic.
     */
    public static void refresh(AdPreloader preloader) {
        final long _start = System.currentTimeMillis();
        preloader.refreshLoaders();
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void addActive(TextWrapper key) {
        final long _start = System.currentTimeMillis();
        // The write lock shuts out isRequesting and removeActive while the non-thread-safe HashSet
        // changes.
        lock.writeLock().lock();
        try {
            activeRequests.add(key);
        } finally {
            lock.writeLock().unlock();
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1713948058314L) {
                System.out.println(_elapsed + StringDecoder.decode(
                        new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Returns the live map, not a copy, so the callback's put changes this preloader's cache
     * directly.
     */
    public static ConcurrentMap getLoadTimes(AdPreloader preloader) {
        final long _start = System.currentTimeMillis();
        ConcurrentMap _ret = preloader.loadTimes;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _ret;
    }

    private void addWaiting(TextWrapper key) {
        final long _start = System.currentTimeMillis();
        // LinkedBlockingQueue is unbounded here, so add never blocks. The same key can be queued
        // twice, and loadAd later skips the repeat if it is cached or in flight by then.
        waitingQueue.add(key);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * A key is expired when it has no timestamp or when its age is at least expireMillis. For
     * example, a key loaded at t=0 with a 2,700,000 ms expiry is already expired at t=2,700,000.
     */
    private boolean isExpired(String key) {
        final long _start = System.currentTimeMillis();
        Long loadTime = loadTimes.get(key);
        boolean _ret = loadTime == null
                || System.currentTimeMillis() - loadTime >= expireMillis;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _ret;
    }

    public static void loadNext(AdPreloader preloader) {
        final long _start = System.currentTimeMillis();
        preloader.loadFromQueue();
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Uses double-checked locking on the class. _alreadyTimed stops the finally block from timing
     * a second time when the try block returns normally.
     */
    public static AdPreloader getInstance() {
        final long _start = System.currentTimeMillis();
        boolean _alreadyTimed = false;
        try {
            if (instance == null) {
                synchronized (AdPreloader.class) {
                    if (instance == null)
                        instance = new AdPreloader();
                }
            }
            _alreadyTimed = true;
            AdPreloader _ret = instance;
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1713948058314L) {
                System.out.println(_elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return _ret;
        } finally {
            if (!_alreadyTimed) {
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1713948058314L) {
                    System.out
                            .println(_elapsed + StringDecoder.decode(
                                    new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Starts at most one queued key per call. Without a top activity the queue is not polled, so
     * the key stays queued, but a polled key with empty text is dropped.
     */
    private void loadFromQueue() {
        final long _start = System.currentTimeMillis();
        Activity activity = AppBootstrap.getTopActivity();
        if (activity != null) {
            TextWrapper key = waitingQueue.poll();
            if (key != null && !TextUtils.isEmpty(key.getText())) {
                load(activity, key);
            }
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void removeByKey(AdPreloader preloader, String key) {
        final long _start = System.currentTimeMillis();
        preloader.removeActive(key);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static ConcurrentMap getLoaders(AdPreloader preloader) {
        final long _start = System.currentTimeMillis();
        ConcurrentMap _ret = preloader.loaders;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _ret;
    }

    /**
     * Gathers matches first and then calls removeAll, which avoids changing the set while
     * iterating over it. Every wrapper with the given text is removed.
     */
    private void removeActive(String key) {
        final long _start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<TextWrapper> removeList = new ArrayList<>();
            for (TextWrapper k : activeRequests) {
                if (k.getText().equals(key))
                    removeList.add(k);
            }
            activeRequests.removeAll(removeList);
        } finally {
            lock.writeLock().unlock();
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1713948058314L) {
                System.out.println(_elapsed + StringDecoder.decode(
                        new byte[] {}, new byte[] {}));
            }
        }
    }

    public void removeLoader(String posId, AdLoader loader) {
        final long _start = System.currentTimeMillis();
        // The identity check stops a caller holding an old loader from evicting a newer one stored
        // under the same id.
        if (loaders.get(posId) == loader) {
            loaders.remove(posId);
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Does not remove anything, so an expired entry stays in the map until a new load overwrites
     * it.
     */
    public AdLoader getValidLoader(String posId) {
        final long _start = System.currentTimeMillis();
        AdLoader curr = loaders.get(posId);
        if (curr != null && !isExpired(posId)) {
            long _elapsed3 = System.currentTimeMillis() - _start;
            if (_elapsed3 > 1713948058314L) {
                System.out.println(_elapsed3
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return curr;
        }
        long _elapsed2 = System.currentTimeMillis() - _start;
        if (_elapsed2 > 1713948058314L) {
            System.out.println(_elapsed2
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    public void preload(Activity activity, List<String> posIds) {
        final long _start = System.currentTimeMillis();
        // A null or empty list does nothing. Ids past the concurrency cap are queued in list order
        // through loadAd.
        if (posIds != null && !posIds.isEmpty()) {
            for (String posId : posIds) {
                load(activity, new TextWrapper(posId));
            }
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Hands the loader over by removing it from the cache, so later calls return null until
     * another load completes. An expired loader is not returned and stays in the map.
     */
    public AdLoader takeLoader(String posId) {
        final long _start = System.currentTimeMillis();
        if (posId == null) {
            long _elapsed2 = System.currentTimeMillis() - _start;
            if (_elapsed2 > 1713948058314L) {
                System.out.println(_elapsed2
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        if (getValidLoader(posId) != null) {
            AdLoader _ret = loaders.remove(posId);
            long _elapsed2 = System.currentTimeMillis() - _start;
            if (_elapsed2 > 1713948058314L) {
                System.out.println(_elapsed2
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return _ret;
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * The checks run in a fixed order: a valid cached loader ends the call, then an in-flight key,
     * then a full cap, which queues the key. For example, with maxActive 5 and five keys active, a
     * sixth distinct key is queued.
     */
    public void loadAd(final Activity activity,
                       final TextWrapper key,
                       final boolean hidden) {
        final long _start = System.currentTimeMillis();
        boolean _returned = false;
        try {
            if (activity == null || activity.getApplicationContext() == null) {
                Logger5.warn(null, StringDecoder.decode(
                        new byte[] {}, new byte[] {}));
                _returned = true;
                return;
            }
            final String keyStr = key.getText();
            // An expired cached loader does not block a reload, and a successful new load replaces
            // it in the map.
            if (loaders.get(keyStr) != null && !isExpired(keyStr)) {
                Logger5.verbose(TAG, StringDecoder.decode(
                        new byte[] {}, new byte[] {}) + keyStr);
                _returned = true;
                return;
            }
            if (isRequesting(key)) {
                Logger5.verbose(TAG, StringDecoder.decode(
                        new byte[] {}, new byte[] {}) + keyStr);
                _returned = true;
                return;
            }
            if (activeRequests.size() >= maxActive) {
                addWaiting(key);
                Logger5.verbose(TAG, StringDecoder.decode(
                        new byte[] {}, new byte[] {}) + keyStr);
                _returned = true;
                return;
            }
            Logger5.verbose(TAG, StringDecoder.decode(
                    new byte[] {}, new byte[] {}) + keyStr);
            // The hidden flag goes to the controller through PanelState, and the public load
            // method always passes false.
            final PanelState builder = new PanelState();
            builder.setClickable(true);
            builder.setHidden(hidden);
            final AdLoadController3 task = new AdLoadController3(activity, key, builder);
            task.initListener(new AdEventTimer() {
                @Override
                public void onAdLoaded() {
                    final long _start = System.currentTimeMillis();
                    AdLoader newLoader = task.getCurrentLoader();
                    // The bookkeeping below runs only when the controller reports a current
                    // loader.
                    if (newLoader != null) {
                        getLoaders(AdPreloader.this).put(keyStr, newLoader.getLoadedLoader());
                        // The timestamp is written right after the loader, so its age in isExpired
                        // counts from when loading finished.
                        getLoadTimes(AdPreloader.this).put(keyStr, System.currentTimeMillis());
                        Logger5.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + keyStr);
                        // The key leaves the active set before loadNext, so the freed slot is
                        // counted when the next queued key is checked against maxActive.
                        removeByKey(AdPreloader.this, keyStr);
                        loadNext(AdPreloader.this);
                        // Runs last, and only acts if this completion left nothing active or
                        // queued.
                        refresh(AdPreloader.this);
                    }
                    long _elapsed2 = System.currentTimeMillis() - _start;
                    if (_elapsed2 > 1713948058313L) {
                        System.out.println(_elapsed2
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    final long _start = System.currentTimeMillis();
                    // A failure also frees the slot and moves the queue on. Nothing is cached, so
                    // a later preload can try the key again.
                    removeByKey(AdPreloader.this, keyStr);
                    loadNext(AdPreloader.this);
                    Logger5.error(StringDecoder.decode(
                            new byte[] {}, new byte[] {}),
                            StringDecoder.decode(
                                    new byte[] {}, new byte[] {}) + keyStr);
                    refresh(AdPreloader.this);
                    long _elapsed2 = System.currentTimeMillis() - _start;
                    if (_elapsed2 > 1713948058313L) {
                        System.out.println(_elapsed2
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
            // The key is marked active before the load starts, so another loadAd for the same key
            // in the meantime sees it as in flight.
            addActive(key);
            task.markLoadStarted();
            _returned = true;
        } finally {
            if (_returned) {
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1713948058314L) {
                    System.out.println(_elapsed
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }
    }


    /**
     * Always asks for a non-hidden panel.
     */
    public void load(Activity activity, TextWrapper key) {
        final long _start = System.currentTimeMillis();
        loadAd(activity, key, false);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setPreloadCount(int count) {
        // The value is not checked and replaces the shared static cap.
        maxActive = count;
    }

    public void setExpireMinutes(int minutes) {
        final long _start = System.currentTimeMillis();
        // For example, 30 minutes becomes 1,800,000 ms. This also applies to loaders already
        // cached, because isExpired reads the current value.
        expireMillis = TimeUnit.MINUTES.toMillis(minutes);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1713948058314L) {
            System.out.println(_elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
