/*
 * Static registry of ad-cache listeners, grouped by ad position type, and of cache observers.
 * Listeners are added per position with duplicates ignored; observers can be tied to a lifecycle
 * owner so they unregister themselves when it is destroyed.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdCacheListener;
import unnamed.AdCacheObserver;

public final class AdCacheMonitor {

    /**
     * SparseArray is not thread-safe, so its changes go through the synchronized addListener; each
     * list inside is copy-on-write.
     */
    private static final SparseArray<List<AdCacheListener>> LISTENERS = new SparseArray<>();
    private static final List<AdCacheObserver> OBSERVERS = new CopyOnWriteArrayList<>();

    private AdCacheMonitor() {
    }

    public static synchronized void addListener(int positionType, AdCacheListener listener) {
        if (listener == null) {
            return;
        }
        List<AdCacheListener> list = LISTENERS.get(positionType);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            LISTENERS.put(positionType, list);
        }
        // Adding the same listener twice keeps one entry; a null listener is ignored above.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public static void observe(LifecycleOwner owner, @NonNull AdCacheObserver observer) {
        if (!OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
        if (owner != null) {
            owner.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    // Drops the observer and then this lifecycle hook, so neither outlives the
                    // owner; with a null owner the observer stays until removeObserver is called.
                    removeObserver(observer);
                    owner.getLifecycle().removeObserver(this);
                }
            });
        }
    }

    public static void removeObserver(@NonNull AdCacheObserver observer) {
        OBSERVERS.remove(observer);
    }
}
