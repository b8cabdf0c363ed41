/*
 * Routes Runnables to three places: a background executor, a single worker thread created on first
 * use, and the main looper. The worker Handler and the main Handler are created lazily and kept in
 * static fields, and their creation is guarded by the class monitor. ensureMainHandler, being
 * static synchronized, takes that same monitor as the blocks in ensureWorkerThread and postOnMain.
 * The posting methods ignore a null Runnable. postOnMain can run work inline when already on the
 * main thread, while runOnMainThread always queues it.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadDispatcher {
    /**
     * Created together with workerThread by ensureWorkerThread; null until the first worker post.
     */
    private static Handler workerHandler;
    private static HandlerThread workerThread;
    /**
     * Bound to the main looper; created by ensureMainHandler or postOnMain, whichever runs first.
     */
    private static Handler mainHandler;

    /**
     * A null Runnable is dropped; any other goes to AsyncExecutor, not to the worker thread.
     */
    public static void executeAsync(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058775L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        AsyncExecutor.executeAsync(runnable);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058775L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private static void ensureWorkerThread() {
        long currentTimeMillis = System.currentTimeMillis();
        // The outer check skips locking once the handler exists. The inner check, under the lock,
        // stops two racing callers from starting two worker threads.
        if (workerHandler == null) {
            synchronized (ThreadDispatcher.class) {
                if (workerHandler == null) {
                    workerThread = new HandlerThread(StringDecoder.decode(new byte[0], new byte[0]));
                    // The thread must be started before getLooper, which waits until a started
                    // thread's looper is ready and returns null for a thread that was never
                    // started.
                    workerThread.start();
                    workerHandler = new Handler(workerThread.getLooper());
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058775L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void postDelayedOnWorker(Runnable runnable, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058775L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        ensureWorkerThread();
        // The delay is in milliseconds from now, as Handler.postDelayed measures it; a delay of 0
        // queues the Runnable behind work already posted.
        workerHandler.postDelayed(runnable, j);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058775L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void removeFromWorker(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null || mainHandler == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058775L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        mainHandler.removeCallbacks(runnable);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058775L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void postDelayedOnMain(Runnable runnable, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058775L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        ensureMainHandler();
        mainHandler.postDelayed(runnable, j);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058775L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void removeFromMain(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null || workerHandler == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058775L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        workerHandler.removeCallbacks(runnable);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058775L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void postOnMain(Runnable runnable, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058775L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        if (mainHandler == null) {
            synchronized (ThreadDispatcher.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Runs inline only when the caller is already on the main thread and z is false. From a
        // background thread, or with z true, the Runnable is queued and runs later on the main
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper() || z) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058775L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Static synchronized locks ThreadDispatcher.class, so it excludes the synchronized block in
     * postOnMain and cannot create a second main Handler.
     */
    private static synchronized void ensureMainHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058775L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passing true forces a post even on the main thread, so the Runnable runs after the
        // current message finishes instead of before this call returns.
        postOnMain(runnable, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058775L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
