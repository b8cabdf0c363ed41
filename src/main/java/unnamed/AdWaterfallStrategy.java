/*
 * Builds the waterfall of ad candidates for one position from its configuration and otherwise
 * hands the load cycle to PositionAdLoader. buildCandidates walks the configured items and finds a
 * region for each item's platform in the manager's loaderResults map. It then looks up the
 * measurement segment at the item's eCPM price and keeps only items where both exist and the price
 * is not below the region's positive lower bound. bindLoader later gives each kept candidate's
 * region and measurement to its AdLoader, and logLoadResult records how many candidates were
 * ranked. The other overrides call the superclass and add only elapsed-time printing.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AdWaterfallStrategy extends PositionAdLoader {

    /**
     * The same manager object passed to the superclass, kept with its concrete type so that
     * findRegion can read its loaderResults map.
     */
    public AbstractWaterfallLoader waterfallLoader;

    public AdWaterfallStrategy(AbstractWaterfallLoader manager, PositionConfigBean config, RequestConfig2 adBaseContext2, boolean waitForCache) {
        super(manager, config, adBaseContext2, waitForCache);
        waterfallLoader = manager;
    }

    @Override
    public List<AdCandidate> buildCandidates() {

        long startMs = System.currentTimeMillis();

        // Returned empty, never null, when the configuration has no items or every item is
        // filtered out.
        List<AdCandidate> candidates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> items = positionConfig.getAdConfig();

        if (items != null && items.size() > 0) {

            for (PositionConfigBean.PositionConfigItem item : items) {

                double price = item.getEcpmPrice();

                // The region is resolved by platform name, with findRegion falling back to the
                // shared key. A null region means neither key is present, and then no segment
                // lookup is attempted.
                RecordLookup.Region region = findRegion(item.getAdPlatform());
                Catalog.Measurement measurement = region != null
                        ? RecordLookup.findSegmentAt(price, region)
                        : null;

                // Each item has one of three outcomes. A segment was found and the item is kept
                // unless it is below the lower bound. No region exists for the platform. Or a
                // region exists but findSegmentAt returned no segment for this price. Only the
                // first outcome adds a candidate.
                if (measurement != null) {
                    // Items priced below a positive lower bound of their region are skipped
                    if (region.lowerBound > 0 && price < region.lowerBound) {
                        // Unlike the other warnings, this one is written whether or not
                        // Logger5.isEnabled() is true. For example, with lowerBound 2.0 a price of
                        // 1.5 is skipped, while a lowerBound of 0 or less turns the check off for
                        // every price.
                        Logger5.warn(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + region.offset
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + region.lowerBound
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    // The candidate carries the region and measurement found here, so bindLoader
                    // can pass them to the AdLoader without looking them up again.
                    AdCandidate aAdLoader = new AdCandidate();
                    aAdLoader.region = region;
                    aAdLoader.configItem = item;
                    aAdLoader.measurement = measurement;
                    candidates.add(aAdLoader);

                    // The detailed info message is built only when logging is enabled, so the
                    // concatenation is skipped otherwise.
                    if (Logger5.isEnabled()) {
                        Logger5.info(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + item.getAdPlatform()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + region.offset
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + measurement.getCount()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + measurement.getOffset()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (region == null) {
                    if (Logger5.isEnabled()) {
                        Logger5.warn(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + item.getAdPlatform()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + item.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Here the region exists but has no segment covering this price, so the item
                    // is dropped without a candidate.
                    if (Logger5.isEnabled()) {
                        Logger5.warn(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + item.getAdPlatform()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + region.offset
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }
        }

        long cost = System.currentTimeMillis() - startMs;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold. The check
        // never affects the returned list.
        if (cost > 1713948058452L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

    @Override
    public void bindLoader(AdCandidate candidate, AdLoader adLoader) {

        long startMs = System.currentTimeMillis();

        // The superclass binding runs first. Afterwards the loader receives the region and
        // measurement that buildCandidates stored on the candidate.
        super.bindLoader(candidate, adLoader);
        adLoader.bindRegion(candidate.region, candidate.measurement);

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058452L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void updateConfig(PositionConfigBean newConfig) {

        long startMs = System.currentTimeMillis();

        // Only calls the superclass. No region or candidate data is recomputed here.
        super.updateConfig(newConfig);

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058452L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RecordLookup.Region findRegion(String adPlatform) {

        long startMs = System.currentTimeMillis();

        // Platforms without a region of their own use a shared key
        if (!waterfallLoader.loaderResults.containsKey(adPlatform)) {
            adPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // After the fallback this lookup can still return null if the shared key is also missing.
        // buildCandidates treats that as no region for the platform.
        RecordLookup.Region region = waterfallLoader.loaderResults.get(adPlatform);

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058452L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    @Override
    public List sortCandidates(List candidates, Comparator cmp) {

        long startMs = System.currentTimeMillis();

        // Sorting and ranking are left entirely to the superclass. This override only adds timing.
        List aList = super.sortCandidates(candidates, cmp);

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058452L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aList;
    }

    @Override
    public List assignRanks(List allRates) {

        long startMs = System.currentTimeMillis();

        List aList = super.assignRanks(allRates);

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058452L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aList;
    }

    @Override
    public void setLogInfo(String logTag, String tag) {

        long startMs = System.currentTimeMillis();

        super.setLogInfo(logTag, tag);

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058452L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logLoadResult(List<AdCandidate> ranks) {

        long startMs = System.currentTimeMillis();

        // ranks must not be null, because its size is recorded under WATERFALL_SIZE after the
        // superclass has logged the result.
        super.logLoadResult(ranks);
        AdStatistics.getInstance().record(AdStatistics.WATERFALL_SIZE, ranks.size());

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058452L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread ResultCallback7<List<AdCandidate>> callback) {

        long startMs = System.currentTimeMillis();

        // Loading itself is left to the superclass, and the callback is passed through unchanged.
        super.loadAds(callback);

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058452L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List loadAll(List allRanked) {

        long startMs = System.currentTimeMillis();

        // The superclass loads every ranked candidate, and its returned list is passed back as it
        // is.
        List aList = super.loadAll(allRanked);
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058452L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aList;
    }
}
