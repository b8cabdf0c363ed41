/*
 * Wraps the waterfall loader with a price filter built from the cached position config of
 * adUnitId, using networkId as the threshold mode. In rank mode a unit priced at or below the ecpm
 * limit counts as cheap, and in ratio mode a unit priced strictly under the highest predicted
 * price does. Overrides of removeFromAdapter and cacheLoader drop cheap units that are ready or
 * pending instead of passing them to the superclass. linkLoaders either just detaches a cheap
 * previous loader or detaches, caches and moves it to the head. canLoad and tryFill always answer
 * false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Map;

/**
 * 按价格阈值拦截广告加载器的加载控制
 */
public class TimedAdReporter extends AbstractWaterfallLoader {

    /**
     * Built once in the constructor; its mode and limits decide every price check below.
     */
    private final ThresholdConfig thresholdConfig;

    public TimedAdReporter(RequestConfig2 config) {
        super(config);
        // The inherited networkId becomes the mode, where 1 is price, 2 rank, 3 bid and 4 ratio as
        // ThresholdConfig defines them.
        thresholdConfig = new ThresholdConfig(networkId, AdConfigCache.getPositionConfig(adUnitId));
        String thresholdPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thresholdLabel;
        // Picks a log label for the mode; ratio mode also replaces the prefix, and a mode outside
        // 1 to 4 leaves the label empty.
        if (thresholdConfig.isPriceMode()) {
            thresholdLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (thresholdConfig.isRankMode()) {
            thresholdLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (thresholdConfig.isBidMode()) {
            thresholdLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (thresholdConfig.isRatioMode()) {
            thresholdLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
            thresholdPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            thresholdLabel = "";
        }
        // Assembled once here and prepended to every log line in this class.
        logPrefix = thresholdPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adUnitId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + config.getUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + mode
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + thresholdLabel
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 判断广告单元的价格是否低于阈值
     *
     * @param unit 当前判断的广告单元
     * @return true表示低于阈值
     */
    private boolean isPriceBelowThreshold(AdLoader unit) {

        long start = System.currentTimeMillis();
        // 广告单元的价格
        double unitPrice = unit.getPrice();
        Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitPrice);

        boolean ok;
        // A missing ecpm limit counts as 0.0. The comparison is inclusive, so a limit of 50 and a
        // price of 50 give true.
        if (thresholdConfig.isRankMode()) {
            double threshold = thresholdConfig.getThreshold() != null ? thresholdConfig.getThreshold() : 0.0;
            Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            ok = unitPrice <= threshold;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713948058444L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ok;
        }

        // The comparison is strict, so a max of 30 and a price of 30 give false; with no predicted
        // prices the max is null and the result is false.
        if (thresholdConfig.isRatioMode()) {
            Double maxPrice = thresholdConfig.getMaxPrice();
            Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPrice);
            ok = maxPrice != null && unitPrice < maxPrice;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713948058444L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ok;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058444L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Price, bid and any other mode never mark a unit as below threshold, so those modes
        // filter nothing.
        return false;
    }

    /**
     * 判断广告单元是否可用
     *
     * @param unit 广告单元
     * @return true表示非空且处于可用状态
     */
    private boolean isLoaderAvailable(AdLoader unit) {
        long start = System.currentTimeMillis();
        // The null check comes first so isReady and isPending are only called on a real unit; a
        // pending unit counts as available.
        boolean result = unit != null && (unit.isReady() || unit.isPending());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058444L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058444L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Always false, whatever the mode or loader state.
        return false;
    }

    @Override
    public void showAd(Activity activity, int preload) {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058444L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 价格低于阈值的可用广告单元不交给父类处理
     */
    @Override
    public void removeFromAdapter(AdLoader unit) {
        long start = System.currentTimeMillis();
        Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Availability is tested first, so the price check only runs on a non-null unit; a cheap
        // available unit never reaches super.removeFromAdapter.
        if (isLoaderAvailable(unit) && isPriceBelowThreshold(unit)) {
            Logger5.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + unit.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + unit.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unit.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713948058444L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Units that are unavailable, or not cheap for the current mode, take the normal removal
        // path.
        super.removeFromAdapter(unit);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058444L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void linkLoaders(AdLoader prev, AdLoader next) {
        long start = System.currentTimeMillis();
        // A null prev leaves everything unchanged; next is not read by this method.
        if (prev != null) {
            // The price is only used in the ratio-mode log line.
            double price = prev.getPrice();
            Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike removeFromAdapter and cacheLoader, there is no availability check here, so
            // prev is judged on price alone.
            if (isPriceBelowThreshold(prev)) {
                if (thresholdConfig.isRankMode()) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (thresholdConfig.isRatioMode()) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + prev.showing + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A cheap prev is only detached, never cached or moved.
                detachLoader(prev);
            } else {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The order is detach, cache under channelName, then push to the head. cacheLoader
                // is this class's override and repeats the price check, which with an unchanged
                // price lets the unit through to the superclass.
                detachLoader(prev);
                cacheLoader(channelName, prev);
                pushLoaderToHead(prev);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058444L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFill(AdLoader unit) {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058444L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Always false; the unit is not inspected.
        return false;
    }

    /**
     * 价格低于阈值的可用广告单元不交给父类处理
     */
    @Override
    public void cacheLoader(String key, AdLoader unit) {
        long start = System.currentTimeMillis();
        Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same filter as removeFromAdapter: a cheap available unit is logged and dropped, and the
        // key is ignored in that case.
        if (isLoaderAvailable(unit) && isPriceBelowThreshold(unit)) {
            Logger5.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + unit.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unit.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + unit.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713948058444L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.cacheLoader(key, unit);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058444L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Snapshot of the mode and two limits taken from the position config at construction; the
     * fields are final and never change afterwards.
     */
    static class ThresholdConfig {
        private final int mode;
        private final Double threshold;
        private final Double maxPrice;

        ThresholdConfig(int mode, PositionConfigBean positionConfig) {
            this.mode = mode;
            Double limit = null;
            Double max = null;
            if (positionConfig != null) {
                // Integer.MAX_VALUE means no ecpm limit, leaving threshold null, which rank mode
                // then reads as 0.0.
                if (positionConfig.getEcpmLimit() != Integer.MAX_VALUE) {
                    limit = (double) positionConfig.getEcpmLimit();
                }
                // Keeps the largest non-null predicted value. For example, values 1.5, null and
                // 3.0 give 3.0, while a null map, an empty map or a null config leave it null.
                Map<String, Double> predicted = positionConfig.getPredictEcpmMap();
                if (predicted != null) {
                    for (Double price : predicted.values()) {
                        if (price != null && (max == null || price > max)) {
                            max = price;
                        }
                    }
                }
            }
            this.threshold = limit;
            this.maxPrice = max;
        }

        /**
         * The four mode checks are mutually exclusive, and a mode outside 1 to 4 matches none of
         * them.
         */
        boolean isPriceMode() {
            return mode == 1;
        }

        boolean isRankMode() {
            return mode == 2;
        }

        boolean isBidMode() {
            return mode == 3;
        }

        boolean isRatioMode() {
            return mode == 4;
        }

        Double getThreshold() {
            return threshold;
        }

        Double getMaxPrice() {
            return maxPrice;
        }
    }
}
