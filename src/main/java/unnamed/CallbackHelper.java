/*
 * Delivers a success or failure result to a ResultCallback6 on the main thread. Each method posts
 * a Runnable through ThreadDispatcher.runOnMainThread and returns without waiting, so the callback
 * runs later, possibly after the caller has moved on. A null callback is ignored and nothing is
 * posted.
 */
package unnamed;

public class CallbackHelper {

    /**
     * The Runnable captures the result reference, so a mutable result changed after this call is
     * seen in its changed state by the callback.
     */
    public static <T> void notifySuccess(ResultCallback6<T> callback, T result) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadDispatcher.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long innerStartTime = System.currentTimeMillis();
                    callback.onSuccess(result);
                    long innerEndTime = System.currentTimeMillis();
                    long innerElapsedTime = innerEndTime - innerStartTime;

                    if (innerElapsedTime > 1713948058750L) {
                        System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // This timing covers only posting the Runnable, not the callback itself, which is timed
        // separately inside run.
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948058751L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the raw ResultCallback6 type, so it accepts a callback of any result type; only
     * onFailure is called.
     */
    public static void notifyFailure(ResultCallback6 callback, String errorMessage) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadDispatcher.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long innerStartTime = System.currentTimeMillis();
                    callback.onFailure(errorMessage);
                    long innerEndTime = System.currentTimeMillis();
                    long innerElapsedTime = innerEndTime - innerStartTime;

                    if (innerElapsedTime > 1713948058751L) {
                        System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948058751L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
