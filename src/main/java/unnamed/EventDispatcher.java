/*
 * Serves as a process-wide hub that forwards ad request events to a fixed, ordered pair of
 * StatsReporter handlers: a SlidingWindowLimiter first, then a SampledEventFilter. configure
 * routes each group of settings to the handler type that uses it, broadcastReport and
 * dispatchEvent fan pending and completed notifications out to every handler, and queryHandlers
 * asks them in order for a limit verdict. reportEvent only writes a log entry and does not reach
 * the handlers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventDispatcher {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile EventDispatcher instance;
    /**
     * The list is filled only in the constructor and then only iterated, so its order stays
     * limiter first, filter second.
     */
    private ArrayList<StatsReporter> handlers = new ArrayList<>();

    public EventDispatcher() {
        this.handlers.add(new SlidingWindowLimiter());
        this.handlers.add(new SampledEventFilter());
    }

    public static EventDispatcher getInstance() {
        long startTime = System.currentTimeMillis();
        // The unlocked check avoids synchronizing on every call; the second check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058421L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return instance;
    }

    /**
     * windowSeconds and maxRequests go to the limiter, skipRate and audience go to the filter;
     * handlers of any other type would be ignored.
     */
    public  void configure(int windowSeconds, int maxRequests, int skipRate, List<String> audience) {
        long startTime = System.currentTimeMillis();
        Iterator iterator = handlers.iterator();
        while (iterator.hasNext()) {
            StatsReporter handler = (StatsReporter) iterator.next();
            if (handler instanceof SlidingWindowLimiter) {
                ((SlidingWindowLimiter) handler).configure(windowSeconds, maxRequests);
                // A handler that matched the limiter type skips the filter type check.
                continue;
            }
            if (handler instanceof SampledEventFilter) {
                ((SampledEventFilter) handler).setConfig(skipRate, audience);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058421L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void broadcastReport(String eventType, String adType, String adAppId) {
        long startTime = System.currentTimeMillis();
        Iterator iterator = handlers.iterator();
        while (iterator.hasNext()) {
            StatsReporter handler = (StatsReporter) iterator.next();
            // Every handler sees the pending mark, in list order, with nothing stopping the loop
            // early.
            handler.markPending(eventType, adType, adAppId);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058421L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void reportEvent(String eventType, String payload) {
        long startTime = System.currentTimeMillis();
        // Only the log call happens here; the event type is appended to the decoded prefix as the
        // tag.
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType, payload);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058421L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the first positive result from checkLimit in handler order, or 0 when no handler
     * returns a positive value.
     */
    public int queryHandlers(String first, String second, String third, boolean firstFlag, boolean secondFlag) {
        long startTime = System.currentTimeMillis();
        Iterator iterator = handlers.iterator();
        while (iterator.hasNext()) {
            StatsReporter handler = (StatsReporter) iterator.next();
            int result = handler.checkLimit(first, second, third, firstFlag, secondFlag);
            // Zero or negative results let the next handler decide; for example, limiter 0 then
            // filter 3 returns 3, while limiter 2 returns 2 without consulting the filter.
            if (result > 0) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713948058421L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return result;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058421L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 0;
    }

    public void dispatchEvent(String first, String second, String third, int code, String extra) {
        long startTime = System.currentTimeMillis();
        Iterator iterator = handlers.iterator();
        while (iterator.hasNext()) {
            StatsReporter handler = (StatsReporter) iterator.next();
            // Completion marks reach every handler with the same arguments, matching the pending
            // marks sent by broadcastReport.
            handler.markCompleted(first, second, third, code, extra);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058421L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
