/*
 * Declares a store of AdLoader instances, added to AdCache, keyed by a position id with optional
 * placement and slot qualifiers. Implementations define the matching rules. The interface only
 * fixes that the arguments marked Nullable may be passed as null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 继承 {@link AdCache} 对 {@link AdLoader} 进行缓存
 */
public interface AdLoaderStore extends AdCache {
    /**
     * As an interface field, TAG is implicitly public, static and final, so every implementation
     * shares this one constant.
     */
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean hasLoader(String posId, @Nullable String placementId, @Nullable String bannerType);

    AdLoader getLoader(String tag, @Nullable String key, @Nullable String adId, boolean testCount);

    void putLoader(String posId, AdLoader loader);

    AdLoader getOrCreateLoader(String posId,
                               @Nullable String placementId,
                               @Nullable String slotKey,
                               @Nullable AdLoader extraLoader,
                               boolean exact,
                               boolean vipUser);

    AdLoader findLoader(String tag, @Nullable String bannerId, @Nullable String adFormat);

    boolean containsLoader(String adVendor, String placementId);

    void addLoader(String powerId, AdLoader loader);

    AdLoader[] getLoaders(String positionId, @Nullable String placementId, @Nullable String slotKey, @Nullable AdLoader filterLoader, boolean performSortIf);

    void removeLoaders(String oldPosition);
}
