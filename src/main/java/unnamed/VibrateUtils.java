/*
 * Vibrates the device through the system Vibrator service, either as one timed pulse or as a
 * pattern.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtils {
    /**
     * repeat is the index in pattern where playback restarts; when isRepeat is false, -1 is passed
     * so the pattern plays only once.
     */
    public static void vibratePattern(Context ctx, long[] pattern, boolean isRepeat, int repeat) {
        String VIBRATOR_SERVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
        Vibrator vibrator = (Vibrator) ctx.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, isRepeat ? repeat : -1);
    }

    /** 震动功能 */
    public static void vibrateOnce(Context ctx, long milliseconds) {
        String VIBRATOR_SERVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
        Vibrator vibrator = (Vibrator) ctx.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
