/*
 * Runs tasks on two background HandlerThreads, sending each new task to the handler with the
 * fewest pending messages. LoadTrackingHandler counts up when a message is queued and down after
 * it is dispatched, and that count drives the choice. initThreads must run before any posting or
 * cancelling, because the handler array starts with null slots.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * 线程池
 */
public class HandlerPool {
    private static final int POOL_SIZE = 2;
    private static final String THREAD_NAME_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final LoadTrackingHandler[] handlers = new LoadTrackingHandler[POOL_SIZE];

    /**
     * 选择负载最小的线程
     */
    private LoadTrackingHandler selectLeastBusyHandler() {
        if (handlers.length > 0) {
            LoadTrackingHandler selected = handlers[0];

            for (LoadTrackingHandler temp : handlers) {
                // Strict less-than keeps the earliest handler on ties: counts [2, 2] pick index 0,
                // and [3, 1] pick index 1.
                if (LoadTrackingHandler.getPendingCount(temp) < LoadTrackingHandler.getPendingCount(selected)) {
                    selected = temp;
                }
            }
            return selected;
        }

        return null;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }

        Handler selected = selectLeastBusyHandler();
        if (selected != null) {
            selected.postDelayed(task, delayMillis);
        }
    }

    public void cancel(Runnable task) {
        if (task == null) {
            return;
        }

        // A task may be queued on either thread, so removal is tried on every handler.
        for (LoadTrackingHandler handler : handlers) {
            handler.removeCallbacks(task);
        }
    }

    public static class LoadTrackingHandler extends Handler {
        private int pendingCount = 0;
        public static int getPendingCount(LoadTrackingHandler handler) {
            return handler.pendingCount;
        }
        public LoadTrackingHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Decrements only after the message has run, so a task that is still running counts as
            // pending.
            pendingCount--;
        }
        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Handler.post and postDelayed both end up here, so delayed tasks count as pending
            // from the moment they are queued.
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    public void initThreads() {
        for (int i = 0; i < POOL_SIZE; i++) {
            HandlerThread ht = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            ht.start();
            handlers[i] = new LoadTrackingHandler(ht.getLooper());
        }
    }

    public void postOrRun(Runnable task, boolean post) {
        if (task == null) {
            return;
        }

        Handler selected = selectLeastBusyHandler();
        if (selected != null) {
            // When the caller is already on the chosen thread and posting is not forced, the task
            // runs inline at once instead of waiting in the queue.
            if (Looper.myLooper() == selected.getLooper() && !post) {
                task.run();
            } else {
                selected.post(task);
            }
        }
    }

    public void post(Runnable task) {
        postOrRun(task, false);
    }
}
