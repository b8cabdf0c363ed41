/*
 * Repeats a PausableCountDownTimer for a set number of rounds, or without end when the count is
 * UNLIMITED. When a round finishes, onFinished either restarts the timer through reset() then
 * start(), or reports zero and marks the timer stopped. The running flag is shared by start, stop,
 * pause, reset and markStopped. start does nothing while the flag is true, so each path that ends
 * a round clears it first. onRemainingChanged and onProgress do nothing here and can be
 * overridden.
 */
package unnamed;

public class RepeatCountTimer extends PausableCountDownTimer {

    /**
     * Sentinel value for remaining: that count is never decremented, so rounds continue until the
     * timer is stopped.
     */
    public static final int UNLIMITED = Integer.MAX_VALUE;

    /**
     * Number of rounds left, lowered by one at the end of each round unless it equals UNLIMITED.
     */
    private int remaining;

    /**
     * True from a start until the next stop, pause, reset or markStopped; start() checks it to
     * avoid starting twice.
     */
    private boolean running = false;

    /**
     * Repeats without limit.
     */
    public RepeatCountTimer(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, UNLIMITED);
    }

    /**
     * reset() must come first because it clears running. Without it, start() would see running
     * still true and return without beginning a new round.
     */
    private void refreshViews() {
        long startTime = System.currentTimeMillis();
        reset();
        start();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058321L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears running before the base stop, so a later start() reaches super.start().
     */
    @Override
    public final synchronized PausableCountDownTimer stop() {
        long startTime = System.currentTimeMillis();
        running = false;
        PausableCountDownTimer c = super.stop();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058321L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    /**
     * Example with remaining = 3: the first finish leaves 2 and restarts, the second leaves 1 and
     * restarts, and the third reaches 0, reports 0 and marks the timer stopped, so three rounds
     * run. A starting count of 0 or less drops below 1 on the first finish and ends the same way.
     */
    @Override
    public final void onFinished(long elapsedSinceLastFinished) {
        long startTime = System.currentTimeMillis();
        if (remaining == UNLIMITED) {
            refreshViews();
            onRemainingChanged(UNLIMITED);
        } else {
            this.remaining--;
            if (remaining > 0) {
                refreshViews();
                onRemainingChanged(remaining);
            } else {
                onRemainingChanged(0);
                // Only clears the flag; super.stop() is not called on this path.
                markStopped();
            }
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058321L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void stopTimer() {
        long startTime = System.currentTimeMillis();
        stop();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058321L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onProgress(long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058321L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the count after each round: the decremented value, UNLIMITED, or 0 after the last
     * round.
     */
    public void onRemainingChanged(int remaining) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058321L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * While running is true, this returns this without touching the base timer, so a second start
     * is ignored.
     */
    @Override
    public final synchronized PausableCountDownTimer start() {
        long startTime = System.currentTimeMillis();
        if (running) {
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1713948058321L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        running = true;
        PausableCountDownTimer c = super.start();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058321L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    /**
     * Clearing running here is what lets refreshViews start the next round.
     */
    @Override
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        super.reset();
        running = false;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058321L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears running without calling the base stop and without taking the lock that the
     * synchronized methods use.
     */
    public void markStopped() {
        long startTime = System.currentTimeMillis();
        running = false;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058321L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears running after the base pause, so a later start() or restartTimer() reaches
     * super.start().
     */
    @Override
    public final synchronized void pause() {
        long startTime = System.currentTimeMillis();
        super.pause();
        running = false;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058321L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through start(), which does nothing while the timer is already running.
     */
    public void restartTimer() {
        long startTime = System.currentTimeMillis();
        start();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058321L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * remaining is the number of rounds to run; pass UNLIMITED to repeat until stopped.
     */
    public RepeatCountTimer(long millisInFuture, long countDownInterval, int remaining) {
        super(millisInFuture, countDownInterval);

        this.remaining = remaining;
    }
}
