/*
 * Keeps the last refresh time both in memory and in a PreferenceStore opened on the application
 * when the object is built. The getter rereads the stored value only once the in-memory value is
 * more than 30 seconds behind the current clock. The setter writes both copies so the next read
 * agrees with it.
 */
package unnamed;

public class RefreshTimeStore {
    private final PreferenceStore cache;

    private long lastRefreshTime;

    private static final int REFRESH_INTERVAL_MS = 30 * 1000;

    public RefreshTimeStore() {
        cache = new PreferenceStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Starting at zero makes the first getLastRefreshTime call always read the store, since
        // now minus zero exceeds 30000.
        lastRefreshTime = 0;
    }

    // Reloads the stored time from the cache once the in-memory value is older than the interval.
    public long getLastRefreshTime() {
        long startTime = System.currentTimeMillis();

        // For example, with a held value of 1,000,000 and now at 1,020,000, the gap is 20,000, so
        // the held value is kept. At 1,040,000 the store is read again, and while the stored time
        // stays old, every call rereads it.
        if (System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL_MS) {
            lastRefreshTime = cache.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long result = lastRefreshTime;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058615L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getRefreshInterval() {
        long startTime = System.currentTimeMillis();

        // The 30-second interval, as 30000 ms widened to long.
        long duration = REFRESH_INTERVAL_MS;

        long endTime = System.currentTimeMillis();
        long duration2 = endTime - startTime;
        if (duration2 > 1713948058615L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public void setLastRefreshTime(long time) {
        long startTime = System.currentTimeMillis();

        // The store is written before the field, so both hold the same time when the method
        // returns.
        cache.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        this.lastRefreshTime = time;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058614L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
