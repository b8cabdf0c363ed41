/*
 * Forwards each message to a wrapped Handler's handleMessage and prints any Exception instead of
 * rethrowing it, so a failing target does not propagate out of this handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class DelegatingHandler extends Handler {
    private Handler target;

    public DelegatingHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        try {
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
