/*
 * One-shot init guard: initOnce sets the volatile flag on its first call with a non-null
 * Application; later calls and null calls return without change.
 */
package unnamed;

import android.app.Application;

public final class DailyCounter {
    public static volatile boolean initialized;

    private DailyCounter() {
    }

    public static synchronized void initOnce(Application application) {
        if (initialized || application == null) {
            return;
        }
        initialized = true;
    }
}
