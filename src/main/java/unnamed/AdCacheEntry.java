/*
 * Wraps an AdPositionConfig with the time it was wrapped, and uses the config's description2 value
 * as the ad id. Instances come only from the static create factory. It rejects null data and an
 * empty id, so every entry holds a non-empty id.
 */
package unnamed;

import android.text.TextUtils;

public class AdCacheEntry {

    private final String adId;
    public final AdPositionConfig adData;
    /**
     * Milliseconds since the epoch, read from System.currentTimeMillis when create built the
     * entry. It is final, so it never changes afterward.
     */
    private final long timestamp;

    private AdCacheEntry(AdPositionConfig adData, long timestamp) {
        this.timestamp = timestamp;
        // The id is read from the config once here. If the config's description2 is later set to a
        // different value, this entry's id stays the same.
        this.adId = adData.getDescription2();
        this.adData = adData;
    }

    /**
     * Returns null instead of throwing when data is null or its description2 is null or empty,
     * because TextUtils.isEmpty treats both as empty. For example, a config whose description2 is
     * "" yields null, so callers must null-check the result.
     */
    public static AdCacheEntry create(AdPositionConfig data) {

        long currentTimeMillis = System.currentTimeMillis();
        if (data == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058419L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (TextUtils.isEmpty(data.getDescription2())) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058419L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The timestamp is taken only after both checks pass, just before construction.
        AdCacheEntry entry = new AdCacheEntry(data, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return entry;
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = timestamp;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Get the ad id
     *
     * @return ad id
     */
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058419L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }
}
