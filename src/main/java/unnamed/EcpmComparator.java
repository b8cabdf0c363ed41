/*
 * Orders PrioritizedAdLoader entries by the eCPM of their loader, highest first, for code that
 * takes a raw Comparator.
 */
package unnamed;

import java.util.Comparator;

public class EcpmComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        long startTimeYg2 = System.currentTimeMillis();
        // The casts are unchecked, so comparing any other type throws ClassCastException.
        int object = compareEcpm((PrioritizedAdLoader) lhs, (PrioritizedAdLoader) rhs);
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058321L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    public int compareEcpm(PrioritizedAdLoader o1, PrioritizedAdLoader o2) {
        long startTimeYg2 = System.currentTimeMillis();
        // Passing o2's value first is what reverses the order. For example, o1 at 5.0 and o2 at
        // 3.0 gives compare(3.0, 5.0), which is negative, so o1 comes first. Because
        // Double.compare ranks NaN above every number, a NaN eCPM sorts first.
        double ecpm = o1.loader.getEcpm();
        // Descending order by eCPM
        int object = Double.compare(o2.loader.getEcpm(), ecpm);
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058321L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
