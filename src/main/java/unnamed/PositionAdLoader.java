/*
 * Builds ad candidates from the position's configuration, sorts them by descending eCPM, ranks
 * them, then loads each one in turn and returns those that produced a loader. loadAds runs the
 * work through ThreadDispatcher.executeAsync and posts the result back with runOnMainThread, so
 * the callback fires on the main thread. The steps must run in the order buildCandidates,
 * sortCandidates, assignRanks, loadAll, because ranks depend on sorted order and bindLoader copies
 * each rank onto its loader. positionConfig is shared state: buildCandidates and
 * createRequestParams read it, and updateConfig can replace it.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PositionAdLoader implements AdLoadStrategy {

    /**
     * Supplies the priority, ad unit id, placement id, context, adapter and fallback config used
     * while loading, and receives every loaded loader through appendLoader.
     */
    public AdLoaderChain adContext;
    /**
     * Passed on as params.isPreload for every load request.
     */
    public boolean preload;

    public String logTag;
    public String logPrefix;
    public PositionConfigBean positionConfig;
    public RequestConfig2 adStrategy;

    public PositionAdLoader(AdLoaderChain adContext, PositionConfigBean positionConfig, RequestConfig2 loadConfig, boolean isPreload) {
        this.preload = isPreload;
        this.positionConfig = positionConfig;
        this.adContext = adContext;
        this.adStrategy = loadConfig;
    }

    @Override
    public void setLogInfo(String positionName, String logPrefix) {
        
        // Both values open every log line this loader writes.
        this.logPrefix = logPrefix;
        this.logTag = positionName;
    }

    @Override
    public void loadAds(@MainThread final ResultCallback7<List<AdCandidate>> callback) {
        

        // The whole pipeline, including the sequential loadAll, runs on the dispatcher's executor;
        // only the callback goes back to the main thread.
        ThreadDispatcher.executeAsync(new Runnable() {
            @Override
            public void run() {
                loadAndCallback(callback);
            }
        });
    }

    @Override
    public void updateConfig(PositionConfigBean config) {
        
        // The next buildCandidates and createRequestParams see the new config; a loadAll that
        // already built its params keeps the old one.
        positionConfig = config;
    }

    private void loadAndCallback(final ResultCallback7<List<AdCandidate>> callback) {
        
        Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        
        List<AdCandidate> candidates = buildCandidates();
        
        // Highest eCPM comes first, and assignRanks depends on this so that equal prices sit next
        // to each other.
        candidates = sortCandidates(candidates, new EcpmComparator());
        candidates = assignRanks(candidates);

        Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidates.size());
        // Declared final so the main-thread Runnable can capture it.
        final List<AdCandidate> finalResult = loadAll(candidates);

        ThreadDispatcher.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                
                callback.onResult(finalResult);
            }
        });

    }

    @Override
    public List<AdCandidate> buildCandidates() {
        
        ArrayList<AdCandidate> candidates = new ArrayList<>();
        // A null or empty item list gives an empty candidate list, which flows through ranking and
        // loading to an empty result.
        List<PositionConfigBean.PositionConfigItem> positionConfigItemList = positionConfig.getAdConfig();
        if (positionConfigItemList != null && positionConfigItemList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : positionConfigItemList) {
                AdCandidate candidate = new AdCandidate();
                candidate.configItem = item;
                candidates.add(candidate);
            }
            
        }
        return candidates;
    }

    @Override
    public List<AdCandidate> sortCandidates(List<AdCandidate> candidates, Comparator<AdCandidate> comparator) {
        
        // Sorts in place, so the returned list is the same object that was passed in.
        Collections.sort(candidates, new EcpmComparator());
        
        return candidates;
    }

    @Override
    public List<AdCandidate> assignRanks(List<AdCandidate> candidates) {
        
        int currentRank = 0;
        // This sentinel makes the first candidate's price differ from it in normal cases, so that
        // candidate gets rank 1.
        double lastEcpm = -999f;
        for (AdCandidate candidate : candidates) {
            double ecpm = candidate.configItem.getEcpmPrice();
            
            // Ranks rise only when the price changes, so they are dense: prices 5.0, 5.0, 3.0 get
            // ranks 1, 1, 2.
            if (lastEcpm != ecpm) {
                currentRank++;
            }
            candidate.rank = currentRank;
            if (Logger5.isEnabled()) {
                Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRank);
            }

            lastEcpm = ecpm;
        }
        
        return candidates;
    }


    @Override
    public List<AdCandidate> loadAll(List<AdCandidate> candidates) {
        
        Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        List<AdCandidate> result = new ArrayList<>();

        boolean hasFiltered = false;


        // Looked up once per pass from the chain's priority and reused for every candidate.
        AdStrategyConfig.PositionAdType adType = AdConfigManager.getInstance().getSourceConfig(adContext.getPriority());

        AdFilter adFilter = null;
        // A filter exists only in debug mode; otherwise null goes to loadItem.
        if (AppBootstrap.isDebugMode()) {
            adFilter = new AdPlatformFilter();
        }

        // 广告填充上报

        LoaderReporter reporter = new LoaderReporter(adContext.getAdUnitId());
        // 本次广告请求的配置
        AdPositionLoader4.LoadParams params = createRequestParams();
        // 顺序加载广告
        for (AdCandidate candidate : candidates) {

            // Candidates load one after another in rank order; one without a loader is left out of
            // the result, but its filtered flag still counts.
            AdPositionLoader4.LoadResult loadResult = loadCandidate(candidate.configItem, adType, params, adFilter);
            if (loadResult.filtered) {
                hasFiltered = true;
            }
            if (loadResult.loader == null) {
                continue;
            }
            // 记录加载结果
            bindLoader(candidate, loadResult.loader);
            // Only candidates with a loader get here, so every entry in result has loader and rank
            // set, which the logging loop below relies on.
            result.add(candidate);

            // 关联数据到上报器
            reporter.bindLoader(loadResult.loader);

            // 广告上下文记录本次加载的广告
            adContext.appendLoader(loadResult.loader);
        }

        // One toast covers every filtered candidate in this pass, however many there were.
        if (hasFiltered) {
            ToastUtils2.showText(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        if (Logger5.isEnabled() && result.size() > 0) {
            for (AdCandidate candidate : result) {
                Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.describe() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.rank + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Callers get a read-only view; add or remove calls on it throw
        // UnsupportedOperationException.
        List<AdCandidate> finalResult = Collections.unmodifiableList(result);
        logLoadResult(finalResult);
        return finalResult;
    }

    /**
     * Writes one debug line under the position's tag and prefix after loading ends.
     */
    public void logLoadResult(List<AdCandidate> candidates) {

        Logger5.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The loader gets the candidate's rank before it is stored, so the chain receives loaders that
     * carry the same rank that is logged.
     */
    public void bindLoader(AdCandidate candidate, AdLoader loader) {
        
        loader.rank = candidate.rank;
        candidate.loader = loader;
    }

    /**
     * One parameter object is shared by all candidates in a loadAll pass, taking positionConfig
     * and the fallback payload and stamp as they are at that moment.
     */
    public AdPositionLoader4.LoadParams createRequestParams() {
        AdPositionLoader4.LoadParams params = new AdPositionLoader4.LoadParams();
        params.requestId = adContext.placementId;
        params.isPreload = preload;
        params.context = adContext.context;
        params.positionConfig = positionConfig;
        params.adSession = adContext.adapter;
        params.textWrapper = adContext.fallbackConfig.getPayload();
        params.startTime = adContext.fallbackConfig.getStamp();
        return params;
    }

    /**
     * Returns the result of AdPositionLoader4.loadItem unchanged; when no loader came back, a
     * non-empty reason is logged first.
     */
    public AdPositionLoader4.LoadResult loadCandidate(PositionConfigBean.PositionConfigItem item, AdStrategyConfig.PositionAdType adType, AdPositionLoader4.LoadParams params, @Nullable AdFilter adFilter) {
        AdPositionLoader4.LoadResult loadResult = AdPositionLoader4.loadItem(params, item, adType, adFilter);
        // 加载广告的结果
        if (loadResult.loader == null) {
            if (!TextUtils.isEmpty(loadResult.reason)) {
                Logger5.debug(logTag, logPrefix + loadResult.reason);
            }
            return loadResult;
        }
        return loadResult;
    }

    /**
     * ECPM 从大到小
     */
    public static final class EcpmComparator implements Comparator<AdCandidate> {
        @Override
        public int compare(AdCandidate o1, AdCandidate o2) {
            return compareEcpm(o1, o2);
        }

        /**
         * Returns -1 when o1's price is higher, so it sorts first; the same object compared with
         * itself gives 0, and any other pair whose o1 price is not higher gives 1.
         */
        public int compareEcpm(AdCandidate o1, AdCandidate o2) {
            double ecpm1 = o1.configItem.getEcpmPrice();
            double ecpm2 = o2.configItem.getEcpmPrice();
            if (o1 == o2) {
                return 0;
            }

            int res = ecpm1 > ecpm2 ? -1 : 1;
            return res;
        }
    }

}
