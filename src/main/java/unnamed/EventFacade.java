/*
 * Static entry points that forward each call unchanged to the EventDispatcher singleton. Each call
 * is timed, and the elapsed milliseconds are printed only when they exceed a fixed threshold. No
 * state is kept here, so any ordering rules or effects come from EventDispatcher.
 */
package unnamed;

import java.util.List;

/**
 * 事件相关调用的静态入口，统一转发给 {@link EventDispatcher}。
 */
public class EventFacade {

    /**
     * Returns, unchanged, the id that EventDispatcher.queryHandlers computes from the five
     * arguments.
     */
    public static int addEvent(String position, String group, String advertiser, boolean hit, boolean direct) {
        long start = System.currentTimeMillis();
        final int id = EventDispatcher.getInstance().queryHandlers(position, group, advertiser, hit, direct);
        long end = System.currentTimeMillis();
        if (end - start > 1713948058421L) {
            System.out.println(end - start + StringDecoder.decodeText(
                new byte[]{},
                new byte[]{}
            ));
        }
        return id;
    }

    public static void updateEvent(String eventType, String adType, String adAppId) {
        long start = System.currentTimeMillis();
        EventDispatcher.getInstance().broadcastReport(eventType, adType, adAppId);
        long end = System.currentTimeMillis();
        if (end - start > 1713948058421L) {
            System.out.println(end - start + StringDecoder.decodeText(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    /**
     * Arguments pass straight through with no range check here, so EventDispatcher receives zero
     * or negative values as given.
     */
    public static void configure(int windowSeconds, int maxRequests, int skipRate, List<String> audience) {
        long start = System.currentTimeMillis();
        EventDispatcher.getInstance().configure(windowSeconds, maxRequests, skipRate, audience);
        long end = System.currentTimeMillis();
        if (end - start > 1713948058421L) {
            System.out.println(end - start + StringDecoder.decodeText(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    /**
     * Forwards the event type, identifiers, error code and message to
     * EventDispatcher.dispatchEvent in the same order.
     */
    public static void logEvent(String eventType, String tagId, String creativeId, int errorCode, String msg) {
        long start = System.currentTimeMillis();
        EventDispatcher.getInstance().dispatchEvent(eventType, tagId, creativeId, errorCode, msg);
        long end = System.currentTimeMillis();
        if (end - start > 1713948058421L) {
            System.out.println(end - start + StringDecoder.decodeText(
                new byte[]{},
                new byte[]{}
            ));
        }
    }
}
