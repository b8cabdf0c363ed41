/*
 * Declares a store of AdLoader instances keyed by a version or platform id string, extending
 * AdSlotStats; several lookups take a nullable fallback loader and a scanning flag.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器存储接口，继承 {@link AdSlotStats}。
 */
public interface AdLoaderStore2 extends AdSlotStats {
    /**
     * Decoded once by StringDecoder when the interface is first initialized.
     */
    String ALIAS_KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    AdLoader[] getLoaders(String version, @Nullable AdLoader fallback, boolean scanning);

    void putLoader(String version, AdLoader adLoader);

    void removeLoader(String version);

    boolean hasPositionLoaders(String version, boolean enabled);

    AdLoader getLoader(String version);

    AdLoader findLoader(String version);

    void setLoader(String version, AdLoader loader);

    int countPositionLoaders(String version, boolean isDefault);

    AdLoader getOrCreateLoader(String platformId, @Nullable AdLoader fallback, boolean scanning);

}
