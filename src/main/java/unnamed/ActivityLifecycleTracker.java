/*
 * Keeps a process-wide singleton that watches activity lifecycle events and matches each created
 * activity's local class name against rules. A rule is a list of class-name fragments stored under
 * a key. onActivityCreated records which rule keys matched, removeMatchedRule consumes a matched
 * key together with its rule, and addActivityRule installs or replaces a rule while clearing its
 * matched mark. Separate state remembers the last touch point to flag an exactly repeated touch,
 * and a per-key set of values reports duplicates. onActivityDestroyed clears the repeated-touch
 * flag and the activity's wrapped mark, and the other lifecycle callbacks do no work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile ActivityLifecycleTracker instance;
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Both coordinates start at 0, and recordTouch never flags a repeat at 0, so the first touch
     * after creation is never reported as repeated.
     */
    private float lastX;
    private float lastY;
    /**
     * Once set, this stays true until cleanupActivity runs for a destroyed activity, because
     * recordTouch never clears it.
     */
    private boolean touchRepeated;

    /**
     * Holds the local class names of activities whose decor view was wrapped, so a second instance
     * of the same class is skipped until the first is destroyed.
     */
    public HashSet<String> wrappedActivities = new HashSet<>();
    /**
     * Holds rule keys matched by a created activity; an entry stays until removeMatchedRule
     * consumes it or addActivityRule replaces that rule.
     */
    private HashSet<String> matchedKeys = new HashSet<>();
    /**
     * Maps a rule key to class-name fragments; a fragment matches when the activity's local class
     * name contains it as a substring.
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();
    /**
     * Maps each key to the values already passed to markRecorded under it.
     */
    private ConcurrentHashMap<String, HashSet<String>> recordedKeys = new ConcurrentHashMap<>();

    private ActivityLifecycleTracker() {
    }

    public static ActivityLifecycleTracker getInstance() {
        long s=System.currentTimeMillis();
        if (instance == null) {
            synchronized (ActivityLifecycleTracker.class) {
                // The second null check under the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new ActivityLifecycleTracker();
                }
            }
        }
        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    // Moves the decor view's children into a ProxyAdFrameLayout for activities matched by a rule.
    private void wrapDecorView(Activity activity) {
        long s=System.currentTimeMillis();
        String className = activity.getLocalClassName();

        boolean matchFlag = false;
        // Stops at the first fragment of any rule found in the name; for example, the fragment
        // "Splash" matches the local class name "ui.SplashActivity".
        for (ArrayList<String> classNames : activityRules.values()) {
            if (classNames != null) {
                for (String subActivity : classNames) {
                    if (activity.getLocalClassName().contains(subActivity)) {
                        matchFlag = true;
                        break;
                    }
                }
            }

            if (matchFlag) {
                break;
            }
        }

        if (!matchFlag) {
            long e=System.currentTimeMillis();
            if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Wrapping the same class again would move the existing proxy into a new one and nest the
        // layouts.
        if (wrappedActivities.contains(className)) {
            long e=System.currentTimeMillis();
            if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Window window = activity.getWindow();
        if (window != null) {
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            if (decorView != null) {
                FrameLayout proxyLayout = new ProxyAdFrameLayout(activity);

                // Walks from the last child down, so each removal leaves the indices still to
                // visit unchanged; the children are appended to the proxy in that reverse order.
                for (int i = decorView.getChildCount() - 1; i >= 0; --i) {
                    View child = decorView.getChildAt(i);
                    if (child != null) {
                        decorView.removeView(child);
                        proxyLayout.addView(child);
                    }
                }

                // The proxy now holds what were the decor view's children and takes their place as
                // its content.
                decorView.addView(proxyLayout);
            }
        }

        // The class is marked even when the window or decor view was null, so such an activity is
        // not retried until it is destroyed.
        wrappedActivities.add(className);
        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void cleanupActivity(Activity activity) {
        long s=System.currentTimeMillis();
        String className = activity.getLocalClassName();
        // The repeated-touch flag is cleared when any activity is destroyed, not only a wrapped
        // one.
        touchRepeated = false;
        wrappedActivities.remove(className);
        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isTouchRepeated() {
        long s=System.currentTimeMillis();
        boolean repeated=touchRepeated;
        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return repeated;
    }

    // Returns true only if the value was already recorded under the key.
    public boolean markRecorded(String key, String value) {
        long s=System.currentTimeMillis();
        // Empty or null values are never stored and always report not recorded.
        if (TextUtils.isEmpty(value)) {
            long e=System.currentTimeMillis();
            if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        boolean added;
        try {
            HashSet<String> values = recordedKeys.get(key);
            // The first value under a new key creates that key's set and reports false, since
            // nothing could have been recorded before it.
            if (values == null) {
                values = new HashSet<>();
                values.add(value);
                recordedKeys.put(key, values);
                long e=System.currentTimeMillis();
                if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            } else {
                // HashSet.add returns false for a value already present, and the final negation
                // turns that into true; for example, markRecorded("k", "v") twice gives false and
                // then true.
                added = values.add(value);
            }
        } catch (Throwable t) {
            long e=System.currentTimeMillis();
            if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return !added;
    }

    // Flags a touch that repeats the previous non-zero coordinates exactly.
    public void recordTouch(float x, float y) {
        long s=System.currentTimeMillis();
        // Uses exact float equality and needs both coordinates non-zero: (120.5, 300) followed by
        // (120.5, 300) sets the flag, while (0, 300) twice does not.
        if (this.lastX == x && this.lastY == y && x != 0.0F && y != 0.0F) {
            touchRepeated = true;
        }

        // Stored after the check, so the next call compares against this touch.
        this.lastX = x;
        this.lastY = y;
        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean removeMatchedRule(String key) {
        long s=System.currentTimeMillis();
        try {
            // Only a key marked by matchActivityRules since its rule was last added counts. It is
            // then dropped from both the matched set and the rules, so the same key returns true
            // only once.
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                activityRules.remove(key);
                long e=System.currentTimeMillis();
                if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        } catch (Exception ex) {
            long e=System.currentTimeMillis();
            if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public void addActivityRule(String key, ArrayList<String> classNames) {
        long s=System.currentTimeMillis();
        try {
            // Clears any earlier match, so a replaced rule must match a newly created activity
            // again before removeMatchedRule returns true for it.
            matchedKeys.remove(key);
            // ConcurrentHashMap.put rejects a null key or list with NullPointerException, which is
            // swallowed here, leaving the matched mark removed but no rule stored.
            activityRules.put(key, classNames);
        } catch (Exception ex) {
        }

        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Records the keys of rules whose class-name fragments match the created activity.
    private void matchActivityRules(Activity activity) {
        long s=System.currentTimeMillis();
        // The inner do-while skips entries whose list is null, and the method returns only after
        // every entry has been visited.
        Iterator<Map.Entry<String, ArrayList<String>>> entries = activityRules.entrySet().iterator();

        while (true) {
            while (true) {
                Map.Entry<String, ArrayList<String>> entry;
                ArrayList<String> classNames;
                do {
                    if (!entries.hasNext()) {
                        long e=System.currentTimeMillis();
                        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }

                    entry = entries.next();
                    classNames = entry.getValue();
                } while (classNames == null);

                Iterator<String> names = classNames.iterator();

                // Every fragment is checked without breaking, and several matches for one key just
                // add the same key to the set again.
                while (names.hasNext()) {
                    String name = names.next();
                    if (activity.getLocalClassName().contains(name)) {
                        matchedKeys.add(entry.getKey());
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long s=System.currentTimeMillis();
        try {
            // Exceptions from matching are swallowed, so a bad rule does not propagate out of the
            // creation callback.
            matchActivityRules(activity);
        } catch (Exception ex) {
        }
        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long s=System.currentTimeMillis();
        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long s=System.currentTimeMillis();
        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long s=System.currentTimeMillis();
        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long s=System.currentTimeMillis();
        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long s=System.currentTimeMillis();
        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long s=System.currentTimeMillis();
        try {
            // Clears the repeated-touch flag and this class's wrapped mark, with any exception
            // swallowed.
            cleanupActivity(activity);
        } catch (Exception ex) {
        }
        long e=System.currentTimeMillis();
        if(e-s>1713948058478L)System.out.println(e-s+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
