package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Runs a task once after an initial delay and then repeatedly every interval.
 * Whether the first run already happened is kept in the preferences.
 */
public class RepeatingTaskScheduler {

    private static final int restartMessage = 0;
    private static final int scheduleMessage = 1;
    private static final int resumeMessage = 2;
    private static final int runMessage = 3;


    private long delay;
    private long interval;
    private boolean initialized;

    private boolean rescheduleNeeded = true;
    private Runnable task;
    private Handler handler = new TaskHandler();
    private PreferenceStore prefs = new PreferenceStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));


    public RepeatingTaskScheduler() {
        this.initialized = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Handles the scheduling messages and runs the task on every run message.
     */
    public class TaskHandler extends Handler {
        private TaskHandler() {
        }

        @Override
        public void handleMessage(Message msg) {

            // Restart: drop pending runs and wait a full interval.
            if (msg.what == restartMessage) {
                removeMessages(runMessage);
                sendEmptyMessageDelayed(runMessage, interval);
            }

            // Already initialized: the next run follows after a full interval.
            else if (msg.what == resumeMessage) {
                sendEmptyMessageDelayed(runMessage, interval);
            }


            // First schedule: run after the initial delay, tagging the message with that delay.
            else if (msg.what == scheduleMessage) {
                Message repeatingMsg = Message.obtain();
                repeatingMsg.what = runMessage;
                repeatingMsg.arg1 = (int) delay;
                sendMessageDelayed(repeatingMsg, delay);
            }

            // Task running
            else if (msg.what == runMessage) {
                task.run();

                if (msg.arg1 == delay)
                    markInitialized();
                
                // Queue the next run after the interval.
                sendEmptyMessageDelayed(runMessage, interval);
            }

        }

    }

    private void markInitialized() {
        initialized = true;
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void runTask() {
        cancelPending();
        task.run();

        if (!initialized) {
            markInitialized();
        }
    }

    public void cancelPending() {
        handler.removeMessages(runMessage);
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        rescheduleNeeded = true;
    }

    /**
     * The delay applies only to the first run; later runs follow every interval.
     */
    public void schedule(Runnable runnable, long delay, long interval) {
        this.task = runnable;
        this.delay = delay;
        this.interval = interval;

        sendStartMessage();
    }


    public void sendStartMessage() {
        if (rescheduleNeeded) {
            if (! initialized)
                handler.sendEmptyMessage(scheduleMessage);
            else
                handler.sendEmptyMessage(resumeMessage);
        }
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        rescheduleNeeded = false;
    }
}
