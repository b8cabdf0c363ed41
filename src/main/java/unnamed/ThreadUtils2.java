/*
 * Thread helpers built on two shared executors: a Handler on the main looper and an unbounded
 * cached thread pool. Most public methods are aliases of one another, in three groups. One group
 * queues on or removes from the main handler. One runs on the main thread, inline when already
 * there. One hands work to the pool. Only runOnMain and runInWorkThread check the calling thread,
 * which decides whether a runnable runs synchronously before the call returns.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils2 {

    /**
     * Bound to the main looper when the class initialises, so posts from any thread run on the
     * main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The cached pool creates threads on demand, reuses idle ones, and ends threads after 60 idle
     * seconds, with no upper limit on the thread count.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Always queues, even when called on the main thread, so the runnable runs after the current
     * message finishes.
     */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * With background false this goes through runOnMain, so on the main thread the runnable runs
     * immediately instead of being queued.
     */
    public static void post(Runnable runnable, boolean background) {
        if (background) {
            WORKER.execute(runnable);
        } else {
            runOnMain(runnable);
        }
    }

    /**
     * The delay counts uptime, which pauses in deep sleep, so wall-clock waits can be longer.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /**
     * Despite its name, this overload posts with no delay, exactly like post(runnable).
     */
    public static void postDelayed(Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * runDelayed, scheduleDelayed and the three run...Delayed methods below all behave exactly
     * like postDelayed(runnable, delayMillis).
     */
    public static void runDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void scheduleDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runInUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /**
     * On the main thread the runnable runs synchronously before this returns; from any other
     * thread it is queued. For example, a call from a pool thread returns at once and the work
     * runs later on the main thread.
     */
    public static void runOnMain(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * forcePost true always queues, even on the main thread, which keeps the runnable from running
     * in the middle of the caller's code.
     */
    public static void runOnMain(Runnable runnable, boolean forcePost) {
        if (forcePost) {
            MAIN.post(runnable);
        } else {
            runOnMain(runnable);
        }
    }

    /**
     * runOnMainThread, runOnUiThread and runInUiThread are plain aliases of runOnMain(runnable).
     */
    public static void runOnMainThread(Runnable runnable) {
        runOnMain(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMain(runnable);
    }

    public static void runInUiThread(Runnable runnable) {
        runOnMain(runnable);
    }

    /**
     * All three remove methods drop only pending posts of this exact Runnable instance from the
     * main handler; work already given to the pool cannot be cancelled.
     */
    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static void removeCallback(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static void cancelCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    /**
     * execute, runInBackground, runBackground and asyncBlock all hand the runnable to the shared
     * pool and return at once.
     */
    public static void execute(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public static void execute(Runnable runnable, boolean background) {
        post(runnable, background);
    }

    public static void runInBackground(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public static void runBackground(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public static void asyncBlock(Runnable runnable) {
        WORKER.execute(runnable);
    }

    /**
     * The runnable runs inline only when forceNewTask is false and the caller is off the main
     * thread. Otherwise it goes to the pool, so the main thread never runs it here. For example,
     * (false, worker thread) runs inline, while (true, worker thread) and (false, main thread)
     * both use the pool.
     */
    public static void runInWorkThread(Runnable runnable, boolean forceNewTask) {
        if (!forceNewTask && !isMainThread()) {
            runnable.run();
        } else {
            WORKER.execute(runnable);
        }
    }
}
