/*
 * OnceResultCallback wraps a ResultCallback3 so that only the first onResult reaches the delegate.
 * The atomic compareAndSet lets exactly one call win even across threads, and all later results
 * are silently dropped. A null delegate still uses up that single call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceResultCallback<T> implements ResultCallback3<T> {

    /**
     * 是否执行过回调
     */
    private final AtomicBoolean called;
    private final ResultCallback3<T> delegate;

    public OnceResultCallback(ResultCallback3<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T data) {
        long st = System.currentTimeMillis();
            try {
			
        if (called.compareAndSet(false, true)) { // 如果没有回调过, 回调
            if (delegate != null) {
                delegate.onResult(data);
            }
        }

            } finally {
                 long cost = System.currentTimeMillis() - st;
                 if (cost > 1713948058517L) {
                     System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }
}
