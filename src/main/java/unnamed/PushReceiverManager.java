/*
 * Listens for one broadcast action and turns two values of its string extra into calls on a
 * PushCallback. The constructor stores the Context and builds the filter, and register and
 * unregister attach and detach the receiver on that Context. The receiver reads the callback field
 * on each broadcast, so setCallback may be called before or after register. One reason value calls
 * onSecondaryEvent, at most once per 500 ms. A second compared value calls onPrimaryEvent, and
 * anything else is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class PushReceiverManager {

    private static final String pushAction = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String reasonKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String reasonValue = StringDecoder.decode(new byte[] {}, new byte[] {});

    private IntentFilter intentFilter = null;

    public PushReceiverManager(Context context) {
        this.context = context;

        intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // A value of -1 means no event has been seen yet, so the first one always passes.
        private long lastTriggerTime = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast is handed to the analytics helper before any of the checks below.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
                String reason = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // An empty reason is dropped.
                if (TextUtils.isEmpty(reason)) {
                    return;
                }
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(reason)) {
                    // ignore repeats within 500 ms
                    if (lastTriggerTime != -1 && SystemClock.elapsedRealtime() - lastTriggerTime < 500) {
                        return;
                    }
                    if (null != callback) {
                        callback.onSecondaryEvent();
                    }
                    lastTriggerTime = SystemClock.elapsedRealtime();
                } else {
                    if (reason.equals(StringDecoder.decode(new byte[] {}, new byte[] {})) && null != callback) {
                        callback.onPrimaryEvent();
                    }
                }
            }
        }
    };

    private PushCallback callback;
    private Context context;

    public void setCallback(PushCallback callback) {
        this.callback = callback;
    }

    /**
     * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, so call this only after register.
     */
    public void unregister() {
        if (context != null) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            context.unregisterReceiver(receiver);
        }
    }

    public void register() {
        if (context != null) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            context.registerReceiver(receiver, intentFilter);
        }
    }

    public interface PushCallback {
        void onPrimaryEvent();

        void onSecondaryEvent();
    }
}
