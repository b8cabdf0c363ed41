/*
 * Counts records per request type; an unseen type reads as 0, so its first record stores 1, and
 * the lock keeps concurrent increments apart.
 */
package unnamed;

import android.util.SparseIntArray;

public final class RequestStats {

    private static final SparseIntArray COUNTS = new SparseIntArray();

    private RequestStats() {
    }

    public static synchronized void record(int type) {
        COUNTS.put(type, COUNTS.get(type) + 1);
    }
}
