/*
 * Orders AdTypeInfo items by their ecpm values, handing the value comparison to the inherited
 * compareDescending. The raw compare casts and delegates to compareItems, which first
 * short-circuits identical instances.
 */
package unnamed;

import java.util.Comparator;

/**
 * 排序
 */

public class ItemComparator extends DoubleComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        long start = System.currentTimeMillis();
        // Both arguments are cast, so any object that is not an AdTypeInfo throws
        // ClassCastException.
        int result = compareItems((AdTypeInfo) o1, (AdTypeInfo) o2);
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1713948058315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareItems(AdTypeInfo o1, AdTypeInfo o2) {
        long start = System.currentTimeMillis();
        // ecpm is read before the identity check, so a null item throws NullPointerException even
        // when both arguments are null.
        double ecpm1 = o1.ecpm;
        double ecpm2 = o2.ecpm;
        // The same instance compares as equal without consulting compareDescending.
        if (o1 == o2) {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1713948058315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int compare = compareDescending(ecpm1, ecpm2);
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1713948058315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compare;
    }
}
