/*
 * Measures how long an AppActivity lives, from its creation to its destruction, and reports that
 * time through ReportKit together with the ContentConfig stored by init. onActivityCreated records
 * a start time, and onActivityDestroyed reads it back, computes the elapsed milliseconds and sends
 * one report. init should run before any AppActivity is destroyed, because the report reads the
 * static config at send time. The remaining lifecycle callbacks have empty bodies.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity生命周期
 */
public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by AppActivity's class name rather than by instance, so all AppActivity instances
     * share one entry and a newer creation overwrites an older start time.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    /**
     * Static, so every tracker instance reports with the same config, and it stays null until init
     * runs.
     */
    private static ContentConfig contentConfig;

    /**
     * Stores the config used by later reports. Calling it again replaces the config for every
     * report that follows.
     */
    public static void init(ContentConfig contentConfig_1) {
        long startTime_72 = System.currentTimeMillis();
        contentConfig = contentConfig_1;
        long costTime = System.currentTimeMillis() - startTime_72;
        if (costTime > 1713948063708L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime_73 = System.currentTimeMillis();
        {
            // The instanceof check means subclasses of AppActivity are tracked too, and all other
            // activities are ignored.
            if (activity instanceof AppActivity) {
                activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
            }
        }
        long costTime = System.currentTimeMillis() - startTime_73;
        if (costTime > 1713948063708L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime_74 = System.currentTimeMillis();
        {
            if (activity instanceof AppActivity) {
                // The entry is read but never removed, so a second destroy with no new create
                // measures from the same old start time.
                Long startTime = activityStartTimes.get(AppActivity.class.getName());
                // With no recorded start, zero is used, so the duration becomes the whole current
                // epoch time in milliseconds. With a real start, created at 1000 and destroyed at
                // 4500 gives 3500.
                if (startTime == null) {
                    startTime = 0L;
                }
                long duration = System.currentTimeMillis() - startTime;
                // One report per destroyed AppActivity, carrying the duration under a single key
                // and the static config, which is null if init never ran.
                ReportKit.create(StringDecoder.decode(new byte[]{}, new byte[]{})).setContentConfig(contentConfig).put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration).send();
            }
        }
        long costTime = System.currentTimeMillis() - startTime_74;
        if (costTime > 1713948063708L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Pause, resume, save, start and stop play no part in the measurement.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime_75 = System.currentTimeMillis();
        {

        }
        long costTime = System.currentTimeMillis() - startTime_75;
        if (costTime > 1713948063708L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime_76 = System.currentTimeMillis();
        {

        }
        long costTime = System.currentTimeMillis() - startTime_76;
        if (costTime > 1713948063708L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime_77 = System.currentTimeMillis();
        {

        }
        long costTime = System.currentTimeMillis() - startTime_77;
        if (costTime > 1713948063708L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime_78 = System.currentTimeMillis();
        {

        }
        long costTime = System.currentTimeMillis() - startTime_78;
        if (costTime > 1713948063708L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime_79 = System.currentTimeMillis();
        {

        }
        long costTime = System.currentTimeMillis() - startTime_79;
        if (costTime > 1713948063708L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
