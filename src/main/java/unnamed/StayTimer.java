/*
 * Singleton that measures usage time with SystemClock.elapsedRealtime, adds each finished interval
 * to accumulatedSeconds and re-arms a Handler tick every 60 seconds while timing. The first
 * updateElapsed call only records a start; later calls from the tick, pause or stop settle the
 * interval, and stop also clears the start and forces a report. Reports go through ApiRequester
 * once about a minute has built up, and only the seconds sent are subtracted on success, so a
 * failed report's seconds go with the next one. The Handler is bound to the looper of the thread
 * that first calls getInstance, so that thread needs a Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;

import org.json.JSONObject;

public class StayTimer {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 每分钟
    private static final int REPORT_INTERVAL_SECONDS = 60;

    private long startElapsedMs = 0;//用于统计时长

    private long accumulatedSeconds = 0;//累计使用时间

    private final Runnable tickTask = this::onTick;

    private final Handler handler = new Handler();

    private StayTimer() {
    }

    /**
     * 静态内部类单例
     */
    public static class InstanceHolder {
        private static final StayTimer INSTANCE = new StayTimer();

        private InstanceHolder() {
        }

        public static StayTimer getInstance() {
            return INSTANCE;
        }
    }

    private void updateElapsed(boolean reset) {
        // 开始统计时长
        if (startElapsedMs == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            startElapsedMs = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }

        int elapsed = (int) (SystemClock.elapsedRealtime() - startElapsedMs) / 1000;
        // Negative gaps or gaps over 300 seconds are dropped and timing restarts from now. For
        // example, a 600 second gap adds nothing.
        if (elapsed < 0 || elapsed > 60 * 5) {// 防止异常
            startElapsedMs = SystemClock.elapsedRealtime();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        accumulatedSeconds += elapsed;

        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;

        // With reset the start goes back to 0 and no tick is posted, so the next call begins a new
        // interval instead of settling one.
        if (reset) {
            startElapsedMs = 0;
        } else {
            startElapsedMs = SystemClock.elapsedRealtime();
            scheduleTick();
        }
        // 上报分时段使用时长
        if (!AppSettings.getInstance().hasSetting()) {
            return;
        }
        reportUsage(reset);
    }

    private void onTick() {
        updateElapsed(false);
    }

    private void reportUsage(boolean force) {
        // The 59 second threshold lets a tick that lands at 59 after integer division still
        // report; force bypasses it.
        boolean shouldReport = force || accumulatedSeconds >= REPORT_INTERVAL_SECONDS - 1;
        if (shouldReport) {
            try {
                // Snapshot of what is sent, so seconds added while the request is in flight
                // survive the subtraction in onReportSuccess.
                int toSend = (int) accumulatedSeconds;
                ApiRequester.getInstance().requestWithFlag(isUserToday(), toSend, response -> {
                    onReportSuccess(toSend, response);
                }, error -> {
                    onReportError(toSend, error);
                });
            } catch (Exception e) {
            }

        }
    }

    public static StayTimer getInstance() {
        return StayTimer.InstanceHolder.getInstance();
    }

    private void scheduleTick() {
        // Clearing every callback first leaves at most one pending tick.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickTask, 1000L * REPORT_INTERVAL_SECONDS);//一分钟上报一次
    }

    private void onReportError(int sentSeconds, VolleyError error) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + sentSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;
    }

    private boolean isUserToday() {
        UserInfo2 userInfo = DataCenter.Companion.getInstance().getDramaIndexByCache();
        boolean isToday = false;
        if (userInfo != null) {
            isToday = DateUtils.isToday(userInfo.userCtime);
        }
        return isToday;
    }

    private void onReportSuccess(int sentSeconds, JSONObject response) {
        accumulatedSeconds -= sentSeconds;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + sentSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;
    }

    // 结算已计时长并继续计时
    public void pause() {
        handler.removeCallbacksAndMessages(null);
        updateElapsed(false);
    }

    // 结算已计时长并停止计时
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        updateElapsed(true);
    }

}
