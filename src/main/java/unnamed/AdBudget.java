/*
 * Provides three fixed singletons, for banner, interstitial and other ads, each passing record
 * calls to its own pool's filterLoaders.
 */
package unnamed;

public final class AdBudget {
    private static final AdBudget BANNER = new AdBudget();
    private static final AdBudget INTERSTITIAL = new AdBudget();
    private static final AdBudget OTHER = new AdBudget();

    /**
     * Each instance creates a separate AdLoaderManager2, so the three budgets never share a pool.
     */
    private final AdCacheListener pool = new AdLoaderManager2();

    private AdBudget() {}

    public static AdBudget forBanner() {
        return BANNER;
    }

    public static AdBudget forInterstitial() {
        return INTERSTITIAL;
    }

    public static AdBudget forOther() {
        return OTHER;
    }

    public void record(String reason, AdCache cache) {
        pool.filterLoaders(reason, cache);
    }
}
