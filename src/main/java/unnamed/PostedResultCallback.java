/*
 * Delivers a fixed result to a wrapped ResultCallback3 after a delay. The constructor posts a task
 * through ThreadDispatcher.postDelayedOnMain. When that task runs, deliverResult passes the result
 * through onResult and then runs the optional completion hook. onResult first hands the same task
 * to ThreadDispatcher.removeFromWorker, then forwards the result to the delegate.
 */
package unnamed;

public class PostedResultCallback<T> implements ResultCallback3<T> {
    private final Runnable postedTask;
    private Runnable onComplete;
    private final ResultCallback3<T> delegate;

    public PostedResultCallback(ResultCallback3<T> callback, int delayMillis, final T result) {
        delegate = callback;
        // The lambda captures result at construction, and this single Runnable instance is what
        // gets posted and later handed to removeFromWorker.
        postedTask = () -> deliverResult(result);
        ThreadDispatcher.postDelayedOnMain(postedTask, delayMillis);
    }

    private void deliverResult(T result) {
        long start = System.currentTimeMillis();
        onResult(result);
        // onComplete runs only if it was set before the delayed task fires, and it runs after the
        // delegate has received the result.
        if (onComplete != null) {
            onComplete.run();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058518L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOnComplete(Runnable runnable) {
        long start = System.currentTimeMillis();
        onComplete = runnable;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058518L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T result) {
        long start = System.currentTimeMillis();
        ThreadDispatcher.removeFromWorker(postedTask);
        // If the delegate is null, the result is dropped without any error.
        if (delegate != null) {
            delegate.onResult(result);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948058518L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
