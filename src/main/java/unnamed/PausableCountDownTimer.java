/*
 * Counts down a fixed duration on an Android Handler and can be paused and resumed without losing
 * time already run. Progress is kept in elapsedTime as a sum of SystemClock.elapsedRealtime
 * deltas: each accounting step takes now minus startTime, adds it, then moves startTime to now.
 * start posts an immediate tick. Each tick accrues time and calls onProgress, or onFinished once
 * elapsedTime reaches millisInFuture, then posts the next tick. pause and stop accrue time and
 * cancel the pending tick, and start, stop, pause, reset and the tick body all share the instance
 * lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableCountDownTimer {

    private static final int MSG_TICK = 1;
    private final long millisInFuture;
    private final long countDownInterval;
    /**
     * Realtime instant up to which elapsedTime has been accrued. start sets it, and each tick,
     * pause and stop move it forward.
     */
    private long startTime;
    /**
     * Milliseconds accrued so far, compared with millisInFuture to decide when the countdown
     * finishes.
     */
    private long elapsedTime = 0;
    private boolean paused = false;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the timer.
     * Ticks, and the callbacks they make, therefore run on that thread, and building a timer on a
     * thread without a Looper throws.
     */
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long callStart = System.currentTimeMillis();
            // Taking the instance lock makes a tick wait for any start, pause or stop that is
            // running. If a pause gets in first, it sets paused and this tick then does nothing.
            synchronized (PausableCountDownTimer.this) {
                try {
                    if (!paused) {
                        long lastTickStart = startTime;
                        startTime = SystemClock.elapsedRealtime();
                        elapsedTime += startTime - lastTickStart;
                        if (millisInFuture <= elapsedTime) {
                            onFinished(elapsedTime);
                        } else {
                            onProgress(elapsedTime);
                            long delay = millisInFuture - elapsedTime;
                            // Align the next tick to the interval grid, skipping ticks already missed
                            if (delay > countDownInterval) {
                                // With an interval of 1000 and an elapsedTime of 2300 just after
                                // accrual, the delay is 1000 + (startTime - now) - 300, about 700,
                                // so the next tick lands at elapsed 3000. Time spent inside
                                // onProgress makes startTime - now negative and shortens the delay
                                // further.
                                delay = countDownInterval + startTime - SystemClock.elapsedRealtime() - elapsedTime % countDownInterval;
                            }
                            // If onProgress ran long, the delay can go negative: for example 1000
                            // - 1500 - 300 = -800, and adding 1000 gives 200, the next grid point
                            // still ahead. countDownInterval must be positive, or a negative delay
                            // never climbs out of this loop.
                            while (delay < 0) {
                                delay += countDownInterval;
                            }
                            sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                        }
                    }
                    long callDuration = System.currentTimeMillis() - callStart;
                    if (callDuration > 1713948058320L) {
                        System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                } catch (Throwable th) {
                    long failedCallDuration = System.currentTimeMillis() - callStart;
                    if (failedCallDuration > 1713948058320L) {
                        System.out.println(failedCallDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        }
    };

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Like the static accessors below, this reads and writes a private field directly without
     * taking the instance lock. It returns the new total.
     */
    public static long addElapsedTime(PausableCountDownTimer timer, long elapsedTime) {
        long callStart = System.currentTimeMillis();
        long total = timer.elapsedTime += elapsedTime;
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058320L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return total;
    }

    public static long getStartTime(PausableCountDownTimer timer) {
        long callStart = System.currentTimeMillis();
        long result = timer.startTime;
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058320L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getMillisInFuture(PausableCountDownTimer timer) {
        long callStart = System.currentTimeMillis();
        long result = timer.millisInFuture;
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058320L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getElapsedTime(PausableCountDownTimer timer) {
        long callStart = System.currentTimeMillis();
        long result = timer.elapsedTime;
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058320L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long setStartTime(PausableCountDownTimer timer, long startTime) {
        long callStart = System.currentTimeMillis();
        timer.startTime = startTime;
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058320L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    public static boolean isPaused(PausableCountDownTimer timer) {
        long callStart = System.currentTimeMillis();
        boolean result = timer.paused;
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058320L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getCountDownInterval(PausableCountDownTimer timer) {
        long callStart = System.currentTimeMillis();
        long result = timer.countDownInterval;
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058320L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public abstract void onProgress(long elapsedMillis);

    /**
     * Cancels the pending tick, accrues the time since startTime and reports it once through
     * onProgress. It leaves paused unchanged and never calls onFinished, even when the total now
     * passes millisInFuture.
     */
    public synchronized PausableCountDownTimer stop() {
        long callStart = System.currentTimeMillis();
        tickHandler.removeMessages(MSG_TICK);
        long lastTickStart = startTime;
        startTime = SystemClock.elapsedRealtime();
        elapsedTime += startTime - lastTickStart;
        onProgress(elapsedTime);
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058320L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public synchronized PausableCountDownTimer start() {
        long callStart = System.currentTimeMillis();
        paused = false;
        // When the time is already used up, start calls onFinished at once on the calling thread
        // and posts no tick.
        if (millisInFuture <= elapsedTime) {
            onFinished(elapsedTime);
            long callDuration = System.currentTimeMillis() - callStart;
            if (callDuration > 1713948058320L) {
                System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        // Moving startTime to now keeps the time spent paused or stopped out of the total, because
        // the first tick measures from here.
        startTime = SystemClock.elapsedRealtime();
        tickHandler.sendMessage(tickHandler.obtainMessage(MSG_TICK));
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058320L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public synchronized void reset() {
        long callStart = System.currentTimeMillis();
        // Only elapsedTime and paused are cleared here. A pending tick stays queued and startTime
        // is unchanged, so a running timer keeps ticking and counts again from zero.
        elapsedTime = 0;
        paused = false;
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058320L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final synchronized long getElapsedMillis() {
        long callStart = System.currentTimeMillis();
        // Adds the time since the last accounting point to the accrued total without changing any
        // field. For example, an elapsedTime of 4000 with the last tick 250 ms ago gives 4250.
        long elapsedRealtime = (elapsedTime + SystemClock.elapsedRealtime()) - startTime;
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058320L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return elapsedRealtime;
    }

    public synchronized void pause() {
        long callStart = System.currentTimeMillis();
        paused = true;
        // A pending tick means the timer is counting, so only then is the time since startTime
        // accrued. Pausing twice, or pausing a finished timer, adds nothing.
        if (tickHandler.hasMessages(MSG_TICK)) {
            long lastTickStart = startTime;
            startTime = SystemClock.elapsedRealtime();
            elapsedTime += startTime - lastTickStart;
        }
        tickHandler.removeMessages(MSG_TICK);
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058320L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onFinished(long finishedMillis);
}
