/*
 * Keeps a process-wide flag that is true while at least one of the app's activities is started.
 * init registers the single instance with the application once. After that, onActivityStarted and
 * onActivityStopped keep a count of started activities and derive the flag from it. isForeground
 * reads the volatile flag from any thread and returns false until init has run and an activity has
 * started.
 */
package com.talratra.guang.adcore.core.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;

public final class ProcessLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    private static final ProcessLifecycleObserver INSTANCE = new ProcessLifecycleObserver();
    private static volatile boolean registered;
    private static volatile boolean foreground;
    private int startedCount;

    private ProcessLifecycleObserver() {
    }

    /**
     * Synchronized together with the registered check, so two concurrent calls cannot register the
     * callbacks twice and count each start twice.
     */
    public static synchronized void init() {
        if (registered) {
            return;
        }
        registered = true;
        Utils.getApp().registerActivityLifecycleCallbacks(INSTANCE);
    }

    public static boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        foreground = true;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Clamped at zero because an activity started before init is stopped without a counted
        // start: count 0 minus 1 stays 0, not -1.
        startedCount = Math.max(0, startedCount - 1);
        foreground = startedCount > 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
