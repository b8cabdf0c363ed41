/*
 * Configures a waterfall ad loader that builds its log prefix once in the constructor and then
 * reacts to loader events. canLoad and tryFill report false and showAd does no work. appendLoader
 * drops ineligible loaders and passes the rest to the parent. notifyLoaderSelected caches the
 * chosen loader under channelName and, when observable is set, also moves it to the head. Each
 * method times itself between two clock reads and prints the elapsed value only when it passes a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceAdapter extends AbstractWaterfallLoader {

    /**
     * Reads networkId, adUnitId and mode only after super(config) has run. networkId 1 to 4 each
     * pick their own strategy label, and only 4 also replaces the default type. Any other id
     * leaves strategy as the empty string.
     */
    public AdSourceAdapter(RequestConfig2 config) {
        super(config);

        String strategy = "";
        String type = StringDecoder.decode(new byte[0],
            new byte[0]);
        if (networkId == 1) {
            strategy = StringDecoder.decode(new byte[0],
                new byte[0]);
        } else if (networkId == 2) {
            strategy = StringDecoder.decode(new byte[0],
                new byte[0]);
        } else if (networkId == 3) {
            strategy = StringDecoder.decode(new byte[0],
                new byte[0]);
        } else if (networkId == 4) {
            strategy = StringDecoder.decode(new byte[0],
                new byte[0]);
            type = StringDecoder.decode(new byte[0],
                new byte[0]);
        }

        // The prefix is type, adUnitId, the config URL, mode and strategy joined with decoded
        // separators, and appendLoader and notifyLoaderSelected prepend it to their log lines.
        logPrefix = type + StringDecoder.decode(new byte[0],
            new byte[0])
            + adUnitId
            + StringDecoder.decode(new byte[0], new byte[0]) + config.getUrl() + StringDecoder.decode(new byte[0], new byte[0])
            + mode
            + StringDecoder.decode(new byte[0],
            new byte[0])
            + strategy
            + StringDecoder.decode(new byte[0],
            new byte[0]);
    }

    @Override
    public boolean canLoad() {
        long timeGuard = System.currentTimeMillis();
        boolean retCanLoad = false;
        long timeConsumed = System.currentTimeMillis() - timeGuard;
        if (timeConsumed > 1713948058447L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                new byte[0]));
        }
        return retCanLoad;
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        long timeGuard = System.currentTimeMillis();
        boolean retFilled = false;
        long timeConsumed = System.currentTimeMillis() - timeGuard;
        if (timeConsumed > 1713948058447L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                new byte[0]));
        }
        return retFilled;
    }

    @Override
    public void showAd(Activity activity, int source) {
        long timeGuard = System.currentTimeMillis();
        long timeConsumed = System.currentTimeMillis() - timeGuard;
        if (timeConsumed > 1713948058447L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                new byte[0]));
        }
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long timeGuard = System.currentTimeMillis();
        // Loaders that are not eligible are only logged and skipped
        if (!adLoader.isEligible()) {
            Logger5.info(logTag, logPrefix + adLoader + StringDecoder.decode(new byte[0],
                new byte[0]));
            long timeConsumed = System.currentTimeMillis() - timeGuard;
            if (timeConsumed > 1713948058447L) {
                System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                    new byte[0]));
            }
            return;
        }

        // Only loaders that passed the isEligible check reach the parent's list.
        super.appendLoader(adLoader);
        long timeConsumed = System.currentTimeMillis() - timeGuard;
        if (timeConsumed > 1713948058447L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                new byte[0]));
        }
    }

    @Override
    public void notifyLoaderSelected(AdLoader adLoader) {
        long timeGuard = System.currentTimeMillis();
        // Logs the prefix together with the current ordered value before the selection changes
        // anything.
        Logger5.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[0],
            new byte[0]), ordered);
        if (observable == null) {
            cacheLoader(channelName, adLoader);
        } else {
            trace.append(StringDecoder.decode(new byte[0],
                new byte[0]));
            removeLoader(adLoader, false);
            cacheLoader(channelName, adLoader);
            pushLoaderToHead(adLoader);
        }
        // The parent is notified on both paths, after the local caching.
        super.notifyLoaderSelected(adLoader);
        long timeConsumed = System.currentTimeMillis() - timeGuard;
        if (timeConsumed > 1713948058447L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[0],
                new byte[0]));
        }
    }
}
