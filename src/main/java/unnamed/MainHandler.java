/*
 * Posts work to one shared Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * Removes only pending posts of this same Runnable instance.
     */
    public static void removeCallbacks(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    /**
     * Runs inline when already on the main thread, ahead of anything already queued, and otherwise
     * posts. post and both delayed methods always queue, even when called on the main thread.
     */
    public static void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        execute(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
