/*
 * Forwards runnables to ThreadDispatcher for immediate or delayed execution. Go by the target
 * rather than the method name: postDelayed goes to the worker, postAtTime to the main thread after
 * a relative delay, post to the main thread, and runOnUiThread to executeAsync.
 */
package unnamed;

public final class ThreadHelper {

    public static void postDelayed(Runnable runnable, long delayInMillis) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.postDelayedOnWorker(runnable, delayInMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The second argument is passed on as a delay in milliseconds to postDelayedOnMain, not as an
     * absolute time.
     */
    public static void postAtTime(Runnable runnable, long delayInMillis) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.postDelayedOnMain(runnable, delayInMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void post(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the runnable to ThreadDispatcher.executeAsync rather than to a main-thread method.
     */
    public static void runOnUiThread(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.executeAsync(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948063696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
