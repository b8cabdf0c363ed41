/*
 * Wraps an AdLoader so that loaders can be ordered by eCPM, highest first, through the raw
 * Comparable interface. compareTo casts its argument and passes it to compareEcpm, which reads
 * getEcpm from both wrapped loaders. toString reads several loader fields into one summary string.
 * Each method measures its own elapsed milliseconds and prints them only when they exceed a fixed
 * threshold, which never changes the returned value.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderWrapper2 implements Comparable {

    /**
     * Set once in the constructor. compareEcpm compares this reference by identity, not by equals.
     */
    public final AdLoader loader;

    public AdLoaderWrapper2(AdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override
    public int compareTo(Object o) {

        long startMs = System.currentTimeMillis();

        // An argument that is not an AdLoaderWrapper2 fails here with a ClassCastException. A null
        // argument passes the cast and then fails inside compareEcpm when other.loader is read.
        int result = compareEcpm((AdLoaderWrapper2) o);

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058472L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int compareEcpm(AdLoaderWrapper2 other) {

        long startMs = System.currentTimeMillis();

        // Only two wrappers around the very same loader instance compare as 0. This check runs
        // before either eCPM is read.
        if (this.loader == other.loader) {

            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1713948058472L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        double thisEcpm = this.loader.getEcpm();
        double otherEcpm = other.loader.getEcpm();

        // Higher eCPM sorts first; distinct loaders with equal eCPM never compare as equal
        if (thisEcpm > otherEcpm) {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1713948058472L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // For example, 3.5 against 2.0 returns -1, which places the 3.5 loader ahead.
            return -1;
        } else if (thisEcpm < otherEcpm) {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1713948058472L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1713948058472L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
    }

    @Override
    public String toString() {

        long startMs = System.currentTimeMillis();

        String sb = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPositionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getMeasurement().getCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() +
                "}";

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058472L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sb;

    }
}
