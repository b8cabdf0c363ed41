/*
 * Measures how long the app stays in use once a given activity has resumed, and keeps a per-day
 * counter in a preference store. Activity callbacks drive it: the first resume of the target
 * activity creates a repeating timer, later resumes open a session clock, and stops of the target
 * raise the day's count. Each timer firing reports the elapsed session time and the count in the
 * background, then restarts or clears the session clock on the main thread. The count is tied to a
 * day of year, and both values are saved together after each update in the stop and report paths.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class AppUsageTracker {

    /**
     * Matched against the activity class's canonical (package-qualified) name, not its simple
     * name.
     */
    private final String targetActivityName;
    /**
     * Null until the target activity first resumes; no shown code sets it back to null, so once
     * created it stays and gates every callback for the life of the tracker.
     */
    private RepeatingTaskScheduler timer;
    /**
     * Count that belongs to the day held in dayOfYear; the pair is loaded, rolled over and saved
     * together.
     */
    private int dailyCount;
    /**
     * Calendar.DAY_OF_YEAR value (1 to 366) that dailyCount belongs to.
     */
    private int dayOfYear;
    /**
     * Wall-clock start of the running session; 0 is the marker for no session, read that way by
     * calcSessionElapsed and onActivityResumed.
     */
    private long sessionStartMillis;
    /**
     * Last computed session length, reset to 0 whenever the session clock is restarted or cleared.
     */
    private long durationMillis;
    /**
     * Set when the activity stack empties; it makes the next updateSessionStart clear the clock
     * instead of restarting it, and is consumed there.
     */
    private boolean resetPending;
    /**
     * One runnable built in the constructor and handed to the main thread on every timer firing.
     */
    private final Runnable timerTask;
    private PreferenceStore prefs;

    /**
     * The two delays given to the timer's schedule call, 60,000 ms and 180,000 ms.
     */
    private static final int SHORT_DELAY_MS = 60 * 1000;
    private static final int LONG_DELAY_MS = 3 * 60 * 1000;

    /**
     * Entries are matched by substring against activity simple names; with a zero-length array no
     * activity is excluded.
     */
    public static final String[] EXCLUDED_ACTIVITY_NAMES = new String[0];

    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String PREF_KEY_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_USAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Saved counters are read during construction, so the application from AppBootstrap must
     * already be available when the tracker is built.
     */
    public AppUsageTracker(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        this.timerTask = () -> onTimerTick();
        this.sessionStartMillis = 0;
        this.durationMillis = 0;
        this.resetPending = false;
        init();
    }

    /**
     * Example: stored day 120 with a count of 7, today 121, gives count 0 and day 121 in memory
     * only; the store keeps the old pair until saveCounters runs.
     */
    private void init() {
        long startTime = System.currentTimeMillis();
        prefs = new PreferenceStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dayOfYear = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Counters restart when the stored day is not today
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != today) {
            dailyCount = 0;
            dayOfYear = today;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateSessionStart() {
        long startTime = System.currentTimeMillis();
        // A pending reset clears the session start instead of restarting it
        if (resetPending) {
            sessionStartMillis = 0;
            resetPending = false;
        } else {
            sessionStartMillis = System.currentTimeMillis();
        }
        // Zeroed so getDurationSeconds reads 0 until the next elapsed-time calculation.
        durationMillis = 0;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: same day, count 4, flag true gives 5 and flag false leaves 4; on a new day either
     * flag sets the count to 1 and moves dayOfYear to today.
     */
    private void updateDailyCount(boolean isTargetStopped) {
        long startTime = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == today) {
            if (isTargetStopped) {
                dailyCount++;
            }
        } else {
            dailyCount = 1;
            dayOfYear = today;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both values are written every time so the stored count never belongs to a different day than
     * the stored day.
     */
    private void saveCounters() {
        long startTime = System.currentTimeMillis();
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTargetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Canonical-name equality, so a subclass or a same-named class in another package does not
        // match.
        boolean result = activity.getClass().getCanonicalName().equals(targetActivityName);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true at the first list entry found anywhere in the name, e.g. an entry "Splash"
     * matches "SplashActivity".
     */
    private boolean isExcludedActivity(String activityName) {
        long startTime = System.currentTimeMillis();
        for (String excluded : EXCLUDED_ACTIVITY_NAMES) {
            if (activityName.contains(excluded)) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1713948058312L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Example: start at 1,000,000 ms and now 1,090,000 ms gives 90,000; with no session started it
     * gives 0, not the time since the epoch.
     */
    private long calcSessionElapsed() {
        long startTime = System.currentTimeMillis();
        long elapsed = sessionStartMillis == 0 ? 0 : System.currentTimeMillis() - sessionStartMillis;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    private boolean isTimerActive() {
        long startTime = System.currentTimeMillis();
        boolean result = timer != null;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs on the main thread after each report and restarts the session clock, so each report
     * covers only the time since the previous tick.
     */
    private void onTimerTick() {
        long startTime = System.currentTimeMillis();
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updateSessionStart();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Elapsed time is captured first; updateDailyCount(false) only handles a day rollover and
     * never raises the count, then both values are saved before the report task gets its own
     * copies of duration and count.
     */
    private void submitReport() {
        long startTime = System.currentTimeMillis();
        durationMillis = calcSessionElapsed();
        updateDailyCount(false);
        saveCounters();
        AsyncExecutor.executeAsync(new ReportTask(durationMillis, dailyCount));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getDurationSeconds() {
        long startTime = System.currentTimeMillis();
        // Integer division truncates, so 125,900 ms becomes 125 seconds.
        int seconds = (int) (durationMillis / 1000);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return seconds;
    }

    /**
     * Does nothing until the timer exists; otherwise it refreshes durationMillis so the log line
     * below shows the current session length.
     */
    public void onActivityStarted(Activity activity, int stackSize) {
        long startTime = System.currentTimeMillis();
        if (!isTimerActive()) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1713948058312L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        durationMillis = calcSessionElapsed();

        // With no activities left, the session is reported right away
        if (stackSize == 0) {
            if (isExcludedActivity(activity.getClass().getSimpleName())) {
                Logger5.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1713948058312L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before runTask so that the next updateSessionStart clears the clock to 0 rather
            // than restarting it; the next resume of a non-excluded activity then opens a fresh
            // session.
            resetPending = true;
            timer.runTask();
        }

        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getDurationSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityResumed(Activity activity, int stackSize) {
        long startTime = System.currentTimeMillis();
        // Only a resume of the target activity creates the timer; resumes of other activities
        // before that leave the tracker idle.
        if (timer == null && isTargetActivity(activity)) {
            timer = new RepeatingTaskScheduler();
            timer.schedule(new TimerCallback(), SHORT_DELAY_MS, LONG_DELAY_MS);
            Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (isTimerActive()) {
            Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A session already running is only measured here, never restarted.
            if (sessionStartMillis != 0) {
                durationMillis = calcSessionElapsed();
                Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getDurationSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String activityName = activity.getClass().getSimpleName();
                if (!isExcludedActivity(activityName)) {
                    // The session starts at this resume, and the timer is told about it through
                    // sendStartMessage.
                    sessionStartMillis = System.currentTimeMillis();
                    if (timer != null) {
                        timer.sendStartMessage();
                    }
                    Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger5.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activityName);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only stops of the target activity count; each one raises or rolls over the day's count
        // and saves it at once.
        if (!isTargetActivity(activity)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1713948058312L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        updateDailyCount(true);
        saveCounters();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The report runs on whatever thread the timer calls run on, and the clock restart is posted
     * to the main thread after it, so each report uses the elapsed time from before the restart.
     */
    public class TimerCallback implements Runnable {
        private TimerCallback() {}

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            onTimerFired(AppUsageTracker.this);
            ThreadDispatcher.runOnMainThread(getTimerTask(AppUsageTracker.this));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1713948058312L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessors let the inner callback reach the tracker's private task and report method.
     */
    public static Runnable getTimerTask(AppUsageTracker tracker) {
        long startTime = System.currentTimeMillis();
        Runnable task = tracker.timerTask;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public static void onTimerFired(AppUsageTracker tracker) {
        long startTime = System.currentTimeMillis();
        tracker.submitReport();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713948058312L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
