package unnamed;

/**
 * Performance profiling.
 */
public class CallTimer {

    /**
     * Converts a float and prints the time it took to do it if that time exceeds the threshold.
     *
     * @param px the floatingpoint
     * @return the integer representation of px in Dp
     */
    public static int pxToDp(float px) {
        long start = System.currentTimeMillis();
        int dp = DensityUtils.pxToDp(px);

        // Stop the timer and print message
        long ms = System.currentTimeMillis() - start;

        if (ms > 1713948058531L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return dp;
    }

    /**
     * Converts a float and prints the time it took to do it if that time exceeds the threshold.
     *
     * @param dp the floatingpoint
     * @return the integer representation of dp in Px
     */
    public static int dpToPx(float dp) {
        long start = System.currentTimeMillis();
        int px = DensityUtils.dpToPx(dp);

        // Stop the timer and print message
        long ms = System.currentTimeMillis() - start;

        if (ms > 1713948058531L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return px;
    }
}
