/*
 * Collects ad loaders and, on propagate, hands the top waterfall loader the best eCPM per platform
 * through updateLoaderWeights.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoaderReporter {

    private final String positionId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public LoaderReporter(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Null loaders are skipped, and the list is never cleared, so every bound loader counts in
     * each propagate.
     */
    public void bindLoader(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }

    public void propagate(AbstractWaterfallLoader top, String positionId) {
        if (top == null || loaders.isEmpty()) {
            return;
        }
        Map<String, Double> prices = new HashMap<>();
        for (AdLoader loader : loaders) {
            String platform = loader.getAdPlatform();
            Double price = prices.get(platform);
            // Keeps the highest eCPM per platform, and ties keep the first. For loaders on x at
            // 3.0 and 5.0 and on y at 2.0, the map becomes x 5.0 and y 2.0.
            if (price == null || price < loader.getEcpm()) {
                prices.put(platform, loader.getEcpm());
            }
        }
        top.updateLoaderWeights(prices, top);
    }
}
