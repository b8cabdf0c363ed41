/*
 * Provides one shared manager that tracks foreground state and a list of held keys that gate
 * tasks. requestKey, releaseKey and runExclusive post their work to the main thread through
 * ThreadUtils2, so the key list and the pending queue are changed there. A task runs at once when
 * no key is held or when its own key is held; otherwise it waits until releasing the last key runs
 * every queued task in order. setForeground updates the state and notifies each registered
 * listener.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleManager {
    /**
     * Tasks deferred by runWhenFree, kept until activeKeys becomes empty.
     */
    private final List<Runnable> pendingTasks;
    /**
     * addKey ignores nulls and duplicates, so each key appears at most once.
     */
    private final List<String> activeKeys;
    /**
     * The copy-on-write list lets listeners be added or removed while setForeground iterates over
     * them.
     */
    private final List<ResultCallback5<Boolean>> listeners;
    private final ForegroundState state;

    public static LifecycleManager getInstance() {
        return InstanceHolder.getInstance();
    }


    private void removeKey(String s) {
        activeKeys.remove(s);
        // For example, with keys A and B held and a task queued for C, releasing A runs nothing;
        // releasing B empties the list and runs the task.
        if (activeKeys.isEmpty()) {
            Iterator iterator = pendingTasks.iterator();
            while (iterator.hasNext()) {
                Runnable runnable = (Runnable) iterator.next();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                runnable.run();
            }
            pendingTasks.clear();
        }
    }

    private void runWhenFree(String key, Runnable runnable) {
        // A task whose key is already held is not blocked by other held keys.
        if (activeKeys.isEmpty() || activeKeys.contains(key)) {
            runnable.run();
            return;
        }

        String s = StringDecoder.decode(new byte[]{},
                new byte[]{});
        s = (new StringBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}))).append(key).toString();
        pendingTasks.add(runnable);
    }

    private void addKey(String key) {
        if (key == null)
            return;

        if (activeKeys.contains(key))
            return;
        activeKeys.add(key);
    }

    /**
     * The state is updated before any listener is called; listeners then receive the flag in the
     * order they were registered.
     */
    public void setForeground(boolean flag) {
        state.foreground = flag;
        if (flag) {
            state.onForeground();
        } else {
            state.onBackground();
        }
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((ResultCallback5) iterator.next()).onResult(flag)) ;
    }

    public void runExclusive(String s, Runnable runnable) {
        ThreadUtils2.runOnMain(() -> runWhenFree(s, runnable), false);
    }


    public void releaseKey(String s) {
        ThreadUtils2.runOnMain(() -> removeKey(s), false);
    }

    public void removeListener(ResultCallback5<Boolean> callback) {
        if (callback != null) {
            listeners.remove(callback);
        }
    }

    public void requestKey(String key) {
        ThreadUtils2.runOnMain(() -> addKey(key), false);
    }

    public boolean isForeground() {
        // refresh runs before the read, so the result may differ from the last value passed to
        // setForeground.
        state.refresh();
        return state.foreground;
    }

    public void addListener(ResultCallback5<Boolean> callback) {
        if (callback != null) {
            listeners.add(callback);
        }
    }


    private LifecycleManager() {
        pendingTasks = new CopyOnWriteArrayList<>();
        activeKeys = new CopyOnWriteArrayList<>();
        listeners = new CopyOnWriteArrayList<>();
        state = new ForegroundState();
    }


    /**
     * The instance is created when the holder class is first loaded, and the JVM's class
     * initialization makes that creation happen once.
     */
    public static class InstanceHolder {
        private static final LifecycleManager instance = new LifecycleManager();

        private InstanceHolder() {
        }

        public static LifecycleManager getInstance() {
            return instance;
        }
    }

}
