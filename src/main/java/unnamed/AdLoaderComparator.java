/*
 * Orders AdLoader objects by their eCPM through the comparison helper inherited from
 * DoubleComparator, so loader lists can be sorted by that value; each call times itself and prints
 * a message only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        long currentTimeMillis = System.currentTimeMillis();
        int compareEcpm = compareEcpm((AdLoader) obj, (AdLoader) obj2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058315L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return compareEcpm;
    }

    public int compareEcpm(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader is treated as having eCPM -1.0, so it is compared against the other
        // loader's value rather than throwing.
        double ecpm = adLoader != null ? adLoader.getEcpm() : -1.0d;
        double ecpm2 = adLoader2 != null ? adLoader2.getEcpm() : -1.0d;
        // The same reference, including two nulls, returns 0 at once without consulting
        // compareDescending.
        if (adLoader == adLoader2) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058315L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int compare = compareDescending(ecpm, ecpm2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058315L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return compare;
    }
}
