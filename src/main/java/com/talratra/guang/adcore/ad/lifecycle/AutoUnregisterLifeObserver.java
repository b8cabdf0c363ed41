/*
 * Base for lifecycle observers that remove themselves on destroy; unless setLifecycle was called
 * first, onLifecycleDestroy does nothing.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public abstract class AutoUnregisterLifeObserver implements LifecycleObserver {

    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleDestroy() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            // Clearing the reference makes a repeated destroy event a no-op.
            lifecycle = null;
        }
    }
}
