/*
 * One-method callback contract that loads an ad described by AdInfo2 through the supplied
 * AdLoader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadTask {
    void load(AdInfo2 adInfo2, AdLoader loader);
}
