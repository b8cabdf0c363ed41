/*
 * Decides whether an ad position config must be skipped because its ad platform has been switched
 * off in a local key-value store. shouldBlock takes the config's platform name, asks
 * isPlatformBlocked, logs the block with the platform and ad id, and returns the flag.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilter implements AdFilter {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null or empty platform is never blocked. Otherwise the store is read under the upper-cased
     * name with a default of true, so a platform with no stored entry stays allowed. For example,
     * "abc" with key "ABC" stored as false comes back blocked.
     */
    private boolean isPlatformBlocked(String adPlatform) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(adPlatform)) {
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1713948058457L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean blocked = !MmkvOpener.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(adPlatform.toUpperCase(), true);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713948058457L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }

    @Override
    public boolean shouldBlock(PositionConfigBean.PositionConfigItem config) {
        long startTime = System.currentTimeMillis();
        String adPlatform = config.getAdPlatform();
        boolean platformBlocked = isPlatformBlocked(adPlatform);
        // Warnings are logged only on the blocked path; an allowed config returns false without
        // logging.
        if (platformBlocked) {
            Logger5.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId());
            Logger5.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713948058457L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformBlocked;
    }
}
