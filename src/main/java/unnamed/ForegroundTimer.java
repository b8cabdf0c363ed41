/*
 * Counts foreground time and keeps the running total in the cache preferences. start() records the
 * current uptime and posts a one-minute tick to a handler on its own thread. Each tick credits a
 * full minute, saves it and starts the next interval. stop() credits the part of the interval
 * still running and cancels the pending tick. getTotalDuration() adds the saved total to the
 * interval now running.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 使用时长统计
 */
public class ForegroundTimer implements TimerCallback, Runnable {

    /**
     * Length of one tick: every 60000 ms of unbroken running credits exactly 60000 ms.
     */
    private static final int TIMEOUT_MS = 60 * 1000;
    private static final String TOTAL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private TimerHandler handler;
    private long startTime;
    private long accumulated;

    /**
     * Loads the saved total into accumulated, then starts a dedicated HandlerThread so that run()
     * ticks execute on that thread.
     */
    private ForegroundTimer() {
        accumulated = PrefsHelper.getCachePrefs(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
        handler = new TimerHandler(handlerThread.getLooper());
    }

    public static ForegroundTimer getInstance() {
        return InstanceHolder.get();
    }

    private void saveElapsed(long elapsed) {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        accumulated += elapsed;
        prefs.putLong(TOTAL_KEY, accumulated);
        prefs.commit2();
    }

    public long getTotalDuration() {
        // A startTime of 0 means no interval is running. For example, started at 10000 and now
        // 25000 gives 15000 on top of the saved total.
        long delta = startTime != 0 ? SystemClock.uptimeMillis() - startTime : 0;
        return PrefsHelper.getCachePrefs(AppHelper.getApplication()).getLong(TOTAL_KEY, 0) + delta;
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, TIMEOUT_MS);
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void stop() {
        if (startTime != 0) {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // Only partial intervals shorter than a tick are credited: 45000 ms is saved, while
            // 70000 ms is dropped.
            if (elapsed < TIMEOUT_MS) {
                saveElapsed(elapsed);
            }
        }
        // Cancels the pending tick so no further minute is credited after stopping.
        handler.removeCallbacks(this);
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void run() {
        // Clears startTime before crediting the minute. start() then sets a new start and
        // schedules the next tick, so each minute is counted once.
        startTime = 0;
        saveElapsed(TIMEOUT_MS);
        start();
    }

    public static class InstanceHolder {
        private static final ForegroundTimer INSTANCE = new ForegroundTimer();

        private InstanceHolder() {
        }

        public static ForegroundTimer get() {
            return INSTANCE;
        }
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }
}
