/*
 * Schedules a recurring usage report that first fires 5 minutes after scheduling and then every 25
 * minutes. When both the app's targetSdkVersion and the device API level are 31 or higher it uses
 * a java.util.Timer, and otherwise it uses an AlarmScheduler from AdCacheRegistry with request id
 * 4. Each run of reportNow calls AdLoaderScheduler.runAll, sends a JSON object through
 * EventReporter2, calls flushPending and then logs a timestamped line. logDebug sends messages to
 * Logcat in debug mode and to Logger5 when the config enables logging.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class UsageReporter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Kept across calls so that a later scheduleReport cancels alarm 4 and reuses this scheduler
     * instead of fetching it again.
     */
    private static AlarmScheduler scheduler;

    /**
     * Held so that rescheduling can cancel the previous timer; otherwise each call would leave
     * another timer running reports.
     */
    private static Timer timer;

    /**
     * 25 * 60 * 1000 = 1,500,000 ms between reports.
     */
    private static final int REPORT_PERIOD_MS = 25 * 60 * 1000;
    /**
     * 5 * 60 * 1000 = 300,000 ms before the first report.
     */
    private static final int REPORT_DELAY_MS = 5 * 60 * 1000;

    public static void scheduleReport() {
        long t_start = System.currentTimeMillis();
        logDebug(getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Dereferenced without a null check, so AppBootstrap must already hold the application
        // when this is called.
        Context context = AppBootstrap.getApplication();

        boolean flag;

        // Both conditions must hold; for example, targetSdk 30 on an API 33 device takes the alarm
        // path.
        if ((context.getApplicationInfo().targetSdkVersion >= 31)
                && (Build.VERSION.SDK_INT >= 31)) {
            flag = true;
        } else {
            flag = false;
        }

        if (flag) {
            // A cancelled Timer accepts no new tasks, so a fresh one is created after the old one
            // is cancelled.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            timer = new Timer();
            // schedule(task, delay, period) is fixed-delay, so each run is timed from when the
            // previous one actually ran and lateness carries forward.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long t_start = System.currentTimeMillis();
                    reportNow();
                    long elapsed = System.currentTimeMillis() - t_start;
                    if (elapsed > 1713948058552L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, REPORT_DELAY_MS, REPORT_PERIOD_MS);

        } else {
            // Alarm id 4 is cleared before it is started again under the same id.
            if (scheduler != null) {
                scheduler.cancelAlarm(4);
            } else {
                // On first use, the scheduler is obtained from the registry under a fixed name.
                AdCacheRegistry registry =
                        AdCacheRegistry.getInstance(AppBootstrap.getApplication());
                scheduler = registry.getOrCreate(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AlarmScheduler.AlarmCallback cb = new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int requestId) {
                    long t_start = System.currentTimeMillis();
                    reportNow();
                    long elapsed = System.currentTimeMillis() - t_start;
                    if (elapsed > 1713948058553L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };

            // Uses the same 300,000 ms delay and 1,500,000 ms period as the Timer path, with id 4
            // matching the cancel above.
            scheduler.startRepeatingAlarm(4, REPORT_DELAY_MS, REPORT_PERIOD_MS, true, cb);
        }
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948058553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTimestamp() {
        long t_start = System.currentTimeMillis();
        Date now = new Date();
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe, and
        // this method runs on the caller's thread as well as from timer and alarm callbacks.
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String return_value = fmt.format(now);
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948058553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return return_value;
    }

    public static void reportNow() {
        long t_start = System.currentTimeMillis();
        Application app = AppBootstrap.getApplication();
        // Without an application the report work is skipped, but the closing line is still logged.
        if (app != null) {
            AdLoaderScheduler.getInstance().runAll();

            // Sent with no fields added.
            JSONObject payload = new JSONObject();
            EventReporter2.sendJsonObject(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), payload);

            flushPending(app);
        }
        logDebug(getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948058553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logDebug(String msg) {
        long t_start = System.currentTimeMillis();
        // The two outputs are independent: debug mode writes to Logcat and the config flag writes
        // to Logger5, so a message can reach both, either or neither.
        boolean debug = false;

        if (AppBootstrap.isDebugMode()) {
            debug = true;
        }
        if (debug) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        }

        boolean flag = false;
        // A null config leaves Logger5 output off.
        if (AppBootstrap.getConfig() != null) {
            flag = AppBootstrap.getConfig().isLogEnabled();
        }
        if (flag) {
            Logger5.forTag(TAG).writeLog(msg);
        }
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948058553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static void flushPending(Context ctx) {
        long t_start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948058553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
