/*
 * Batches stat events in a StatWorker and drains it on a timer that runs through an Android
 * Handler. dispatchEvent posts the event, passes the queue limit to postFlush, then calls
 * scheduleFlush. The volatile flushScheduled flag keeps at most one delayed run pending. run
 * clears the flag before flushing, so the next event can arm the timer again. The constructor
 * sends init, posts a flush and arms the first timed run.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class BatchingLogSink implements EventSink, Runnable, EventListener2 {
    /**
     * Given to postFlush after each dispatched event as the queue size to check against.
     */
    private static final int MAX_QUEUE_SIZE = 20;
    /**
     * 15 seconds converts to 15000 ms, which is the wait between arming the timer and run.
     */
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);

    private final StatWorker buffer;
    private Handler handler;
    /**
     * Volatile so that the clear in run, on the handler's thread, is seen by callers of
     * scheduleFlush on other threads.
     */
    private volatile boolean flushScheduled;

    public BatchingLogSink(JsonSink m) {
        // The worker gets this sink as its listener, so it can call scheduleFlush back.
        buffer = new StatWorker(m, this);
        handler = StatHelper.createDefaultHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        buffer.sendInit();
        // These three steps happen in order: init is sent, a flush is posted with 1, and a timed
        // run is armed with reason code 1.
        buffer.postFlush(1);
        scheduleFlush(1);
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        buffer.flush();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058108L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(int i) {
        long startTime = System.currentTimeMillis();
        StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        // A run is already pending, so this call adds nothing; the pending run will flush whatever
        // has queued up by then.
        if (flushScheduled) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1713948058108L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            flushScheduled = true;
        }
        StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        // Posts this object itself, so the delayed work is run on the handler's thread.
        handler.postDelayed(this, FLUSH_DELAY_MS);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058108L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueue(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        buffer.postJsonList(payload);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058108L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelScheduledFlush() {
        long startTime = System.currentTimeMillis();
        // Only acts while a run is pending. flushScheduled stays true afterwards, so later
        // scheduleFlush calls return early and never touch the null handler.
        if (flushScheduled) {
            Handler datadroidHandler = this.handler;
            if (datadroidHandler != null) {
                datadroidHandler.removeCallbacks(this);
                handler = null;
            }
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058108L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchEvent(String name, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        buffer.postStat(name, payload);
        // Posted after the stat, so the size check counts the event just added.
        buffer.postFlush(MAX_QUEUE_SIZE);
        // Arms the 15 s timer with reason code 3, unless a run is already pending.
        scheduleFlush(3);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058108L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Cleared before the flush so that an event arriving during the flush can schedule the
        // next run.
        flushScheduled = false;
        buffer.flush();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058108L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
