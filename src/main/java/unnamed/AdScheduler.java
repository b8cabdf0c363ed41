/*
 * Declares a per-loader load call and a runAll call.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdScheduler {
    void loadAds(AdLoader adLoader);

    void runAll();
}
