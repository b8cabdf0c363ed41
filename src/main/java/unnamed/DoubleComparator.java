/*
 * Compares two doubles so that the larger one orders first, and times the comparison.
 */
package unnamed;

public class DoubleComparator {
    /**
     * Compare two double values
     */
    public int compareDescending(double d1, double d2) {
        long startMs = System.currentTimeMillis();
        int result = 0;
        if (d1 == d2) {
            result = 0;
        } else {
            // Example: d1=3 and d2=1 give -1, so d1 comes first. A NaN on either side is neither
            // equal nor greater, so it gives 1.
            result = (d1 > d2) ? -1 : 1;
        }
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058315L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
