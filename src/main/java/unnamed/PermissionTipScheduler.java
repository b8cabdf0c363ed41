/*
 * Opens a permission tip screen half a second after it is requested, carrying the most recent
 * message, and lets callers cancel a tip still waiting. Requests go through a Handler bound to the
 * main looper, so the screen is started from the main thread. Each new request first cancels any
 * waiting one and posts a sticky event.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipScheduler {

    private final int MSG_SHOW_TIP = 1;
    /**
     * Read when the message is handled, not when it is sent, so a later showTip call overwrites
     * what an earlier one queued.
     */
    private String pendingMessage;
    private Handler handler = new TipHandler(Looper.getMainLooper());

    /**
     * Drops any queued tip message and posts a sticky event, which a subscriber that registers
     * later still receives.
     */
    public void cancelTip() {
        long startTime = System.currentTimeMillis();
        handler.removeMessages(MSG_SHOW_TIP);
        EventBus.getDefault().postSticky(new PermissionTipActivity.PermissionTipEvent());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058619L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void showTip(String message) {
        long startTime = System.currentTimeMillis();
        // Cancelling first means two calls within 500 ms open one screen, carrying the second
        // message.
        cancelTip();

        this.pendingMessage = message;

        // The tip activity is opened shortly after, on the main thread
        Message msg = handler.obtainMessage(MSG_SHOW_TIP);
        handler.sendMessageDelayed(msg, 500);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058619L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getPendingMessage(PermissionTipScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        String result = scheduler.pendingMessage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058619L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The activity is started from the application context rather than an activity, so
     * FLAG_ACTIVITY_NEW_TASK is needed.
     */
    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_SHOW_TIP:
                    Context ctx = AppBootstrap.getApplication();
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(ctx, PermissionTipActivity.class);
                    intent.putExtra(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            PermissionTipScheduler.getPendingMessage(PermissionTipScheduler.this)
                    );
                    ctx.startActivity(intent);
                    break;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058619L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
