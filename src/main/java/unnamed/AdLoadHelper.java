/*
 * Reports the result of a bidding round to ad loaders. loadAd sends a win notice through
 * onBiddingWin, and showAd sends a loss notice through onBiddingLoss. Each notice names a second
 * loader to report against. Both methods log under one tag and only log when the primary loader is
 * null. Loaders that are not bidding ads get a log line and no notice.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHelper {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String loadTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * adLoader is the loader being reported on, and secondLoader is what onBiddingWin receives. A
     * non-null repeatLoader replaces secondLoader, so with all three set the win notice names
     * repeatLoader.
     */
    public static void loadAd(AdLoader adLoader, AdLoader secondLoader, AdLoader repeatLoader) {
        long loadStart = System.currentTimeMillis();
        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null adLoader ends the call after logging, and no notice is sent.
        if (adLoader == null) {
            Logger5.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long loadEnd2 = System.currentTimeMillis();
            long loadEcpmTime2 = loadEnd2 - loadStart;
            if (loadEcpmTime2 > 1713948058454L) {
                System.out.println(loadEcpmTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (repeatLoader != null) {
            secondLoader = repeatLoader;
        }
        // Only bidding loaders get the win notice. Others are just logged with their source name,
        // eCPM and ad name.
        if (adLoader.isBiddingAd()) {
            adLoader.onBiddingWin(secondLoader);
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long loadEnd = System.currentTimeMillis();
        long loadEcpmTime = loadEnd - loadStart;
        if (loadEcpmTime > 1713948058454L) {
            System.out.println(loadEcpmTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showAd(AdLoader adLoader, AdLoader secondLoader) {
        long loadStart = System.currentTimeMillis();
        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == null) {
            long loadEnd = System.currentTimeMillis();
            long loadEcpmTime = loadEnd - loadStart;
            if (loadEcpmTime > 1713948058454L) {
                System.out.println(loadEcpmTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // secondLoader falls back to adLoader itself, so onBiddingLoss never receives null here.
        if (secondLoader == null) {
            secondLoader = adLoader;
        }
        if (adLoader.isBiddingAd()) {
            adLoader.onBiddingLoss(secondLoader);
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long loadEnd2 = System.currentTimeMillis();
        long loadEcpmTime2 = loadEnd2 - loadStart;
        if (loadEcpmTime2 > 1713948058454L) {
            System.out.println(loadEcpmTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
