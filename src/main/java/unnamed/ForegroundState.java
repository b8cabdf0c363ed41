/*
 * Tracks a foreground flag and the elapsedRealtime moment it began, a clock that never goes
 * backwards.
 */
package unnamed;

import android.os.SystemClock;

import com.blankj.utilcode.util.ActivityUtils;

public class ForegroundState {
    public boolean foreground;
    public long since;

    /**
     * Only stamps the time and leaves the foreground flag unchanged.
     */
    public void onForeground() {
        since = SystemClock.elapsedRealtime();
    }

    public void onBackground() {
        since = 0L;
    }

    /**
     * If the flag still says foreground but no activity is on top, it clears the flag and resets
     * since to 0.
     */
    public void refresh() {
        if (foreground && ActivityUtils.getTopActivity() == null) {
            foreground = false;
            onBackground();
        }
    }
}
