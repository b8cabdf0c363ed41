/*
 * A lazily created singleton event sink that wraps an XmsensorsReporter delegate. dispatchEvent
 * adds the current common data to each event's properties where a key is missing, then asks the
 * filter whether to drop the event. Events that are not dropped go to the delegate, and dropped
 * ones are only logged. setFilter also registers activity lifecycle callbacks that count started
 * activities and flush the delegate when the count falls to zero or below. setFilter must run
 * before the first dispatchEvent, because the filter is used without a null check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter4 implements EventSink {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile EventReporter4 instance;
    private final EventSink delegate;

    private AdModel filter;
    /**
     * The whole object is replaced by updateCommonData; dispatchEvent reads it once so that each
     * event sees a single snapshot.
     */
    private volatile JSONObject commonData;

    private EventReporter4(Context context) {
        this.delegate = new XmsensorsReporter(context);
    }

    /**
     * Only the first call's context is used to build the delegate; later calls ignore their
     * argument.
     */
    public static EventReporter4 getInstance(Context context) {
        long start_function = System.currentTimeMillis();

        if (instance == null) {
            synchronized (EventReporter4.class) {
                if (instance == null) {
                    instance = new EventReporter4(context);
                }
            }
        }
        EventReporter4 worker = instance;
        long end_function = System.currentTimeMillis();
        long execution_time = end_function - start_function;
        if (execution_time > 1713948058107L) {
            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return worker;
    }

    /**
     * Each call stores the filter and registers a new callbacks object on the application from
     * ModuleRegistry2, so every registered set triggers its own flush.
     */
    public void setFilter(AdModel filter) {

        long start_function = System.currentTimeMillis();
        this.filter = filter;
        ModuleRegistry2.get(DeviceInfo4.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Incremented on each start and decremented on each stop. Callbacks registered while
            // an activity is already started see that activity's stop first, which takes the count
            // to -1.
            private int startedActivities = 0;

            // Flushes pending events once no activity is started any more.
            private void flushIfInBackground() {

                long start_function = System.currentTimeMillis();

                // The early return applies only while the count is above zero; at 0 or below, such
                // as -1, the delegate is flushed.
                if (this.startedActivities > 0) {

                    long end_function = System.currentTimeMillis();
                    long execution_time = end_function - start_function;

                    if (execution_time > 1713948058107L) {
                        String messge = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(execution_time + messge);
                    }
                    return;
                }

                EventReporter4.this.flush();

                long end_function = System.currentTimeMillis();
                long execution_time = end_function - start_function;
                if (execution_time > 1713948058107L) {
                    System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The created, destroyed, paused, resumed and save-state callbacks only time
            // themselves and do not touch the counter.
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                long start_function = System.currentTimeMillis();
                
                long end_function = System.currentTimeMillis();
                long execution_time = end_function - start_function;
                if (execution_time > 1713948058107L) {
                    System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onActivityDestroyed(Activity activity) {
                long start_function = System.currentTimeMillis();

                long end_function = System.currentTimeMillis();
                long execution_time = end_function - start_function;
                if (execution_time > 1713948058107L) {
                    System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            public void onActivityPaused(Activity activity) {
                long start_function = System.currentTimeMillis();
                long end_function = System.currentTimeMillis();
                long execution_time = end_function - start_function;
                if (execution_time > 1713948058107L) {
                    System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onActivityResumed(Activity activity) {
                long start_function = System.currentTimeMillis();
                long end_function = System.currentTimeMillis();
                long execution_time = end_function - start_function;
                if (execution_time > 1713948058107L) {
                    System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long start_function = System.currentTimeMillis();
                long end_function = System.currentTimeMillis();
                long execution_time = end_function - start_function;
                if (execution_time > 1713948058107L) {
                    System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onActivityStarted(Activity activity) {
                long start_function = System.currentTimeMillis();
                ++this.startedActivities;

                long end_function = System.currentTimeMillis();
                long execution_time = end_function - start_function;
                if (execution_time > 1713948058107L) {
                    System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onActivityStopped(Activity activity) {
                long start_function = System.currentTimeMillis();
                // Decrementing before the check means that stopping the last started activity,
                // from 1 to 0, triggers the flush.
                --this.startedActivities;
                flushIfInBackground();

                long end_function = System.currentTimeMillis();
                long execution_time = end_function - start_function;
                if (execution_time > 1713948058107L) {
                    System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long end_function = System.currentTimeMillis();
        long execution_time = end_function - start_function;
        if (execution_time > 1713948058107L) {
            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {

        long start_function = System.currentTimeMillis();
        this.delegate.flush();
        long end_function = System.currentTimeMillis();
        long execution_time = end_function - start_function;
        if (execution_time > 1713948058107L) {
            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The reference is stored without a copy, so later changes the caller makes to data show up in
     * later events.
     */
    public void updateCommonData(JSONObject data) {
        commonData = data;
    }

    @Override
    public void dispatchEvent(String event, JSONObject properties) {
        long start_function = System.currentTimeMillis();
        JSONObject common = commonData;
        // Common keys are added only when properties lacks them, so the event's own values win:
        // common {"ch":"a"} with properties {"ch":"b"} keeps "b". properties is modified in place,
        // and a null properties skips the merge.
        if (common != null && properties != null) {
            Iterator<String> keys = common.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!properties.has(key)) {
                    try {
                        properties.put(key, common.get(key));
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
        // A true result from the filter drops the event and only writes a debug log with the event
        // name.
        if (!this.filter.filter(event, properties)) {
            this.delegate.dispatchEvent(event, properties);
        } else {
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long end_function = System.currentTimeMillis();
        long execution_time = end_function - start_function;
        if (execution_time > 1713948058107L) {
            System.out.println(execution_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
