/*
 * Wraps the default greenrobot EventBus instance: register2 and unregister2 add and remove
 * subscribers, and postEvent wraps an int code in an IntEvent and posts it. A subscriber must be
 * registered before postEvent to receive that event, and should be unregistered when done so the
 * bus stops holding it.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void postEvent(int eventCode) {
        long startTime = System.currentTimeMillis();
        // A new IntEvent is created per call, so posting the same code twice delivers two separate
        // events.
        EventBus.getDefault().post(new IntEvent(eventCode));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948058738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void unregister2(Object subscriber) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(subscriber);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948058738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register2(Object subscriber) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().register(subscriber);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1713948058738L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
