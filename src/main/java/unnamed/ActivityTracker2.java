/*
 * Process-wide singleton that lists activities in the order they were created or resumed, through
 * weak references, so the newest live activity can be found without holding destroyed ones in
 * memory. Every public method is synchronized on the instance.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityTracker2 {

    private static final ActivityTracker2 INSTANCE = new ActivityTracker2();

    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    public static ActivityTracker2 getInstance() {
        return INSTANCE;
    }

    /**
     * Removing first moves an already tracked activity to the top rather than adding a duplicate;
     * the same pass also drops entries whose activity was collected.
     */
    public synchronized void trackCreated(Activity activity) {
        remove(activity);
        stack.add(new WeakReference<>(activity));
    }

    public synchronized void trackResumed(Activity activity) {
        trackCreated(activity);
    }

    public synchronized void trackDestroyed(Activity activity) {
        remove(activity);
    }

    /**
     * Scans newest to oldest and skips cleared and finishing activities; returns null when none
     * remain.
     */
    public synchronized Activity getTopActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private void remove(Activity activity) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity item = stack.get(i).get();
            if (item == null || item == activity) {
                stack.remove(i);
            }
        }
    }
}
