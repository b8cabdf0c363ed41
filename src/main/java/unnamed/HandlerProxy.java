/*
 * Handler bound to the target's looper that forwards each message to the target. Any
 * RuntimeException is printed and swallowed so the looper thread keeps running, while other
 * Throwables still propagate.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class HandlerProxy extends Handler {
    private final Handler target;

    public HandlerProxy(Handler target) {
        super(target.getLooper());
        this.target = target;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            target.dispatchMessage(msg);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
