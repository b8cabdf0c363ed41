package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long timeoutMillis = 5000;

    private final String slotKey;
    private final String positionId;
    public String positionKey;
    private final AtomicBoolean loading;

    private Context context;
    private DeviceRecord adConfig;
    private String logTag;
    private AdLoaderChain listener;
    private String adPositionId;
    private String adId;
    private String adPosName;
    private int adPositionType;

    private PanelState bidConfig;

    private final AdPositionLoader3 adCacheManager;

    private long expireTime;

    private long bidStartMillis;

    private AdLoader cachedLoader2;

    private CompositeAdListener listener2;

    public volatile boolean loadFailed;

    // 状态位 (bitmask)
    private static final int FLAG_DISPATCHED = 1 << 0;
    private static final int FLAG_LOADED = 1 << 1;
    private static final int FLAG_CACHED2 = 1 << 2;
    private static final int FLAG_BIT3 = 1 << 3;
    private static final int FLAG_SHOWN = 1 << 7;
    private static final int FLAG_CLOSED = 1 << 5;
    private long requestTime;
    private static final int FLAG_EXPIRED = 1 << 4;
    private static final int FLAG_CACHED = 1 << 8;
    private static final int FLAG_PRELOADED = 1 << 9;
    private static final int FLAG_EXPIRED2 = 1 << 10;
    private static final int FLAG_BIT11 = 1 << 11;
    private static final int FLAG_EXPIRED3 = 1 << 6;

    private boolean fallbackEnabled = false;

    private void loadAd() {
        long startMillis = System.currentTimeMillis();
        if (!AppBootstrap.isInitialized()) {
            if (listener2 != null) {
                listener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058500L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isInProgress()) {
            Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058500L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loadFailed = false;
        fallbackEnabled = false;
        AdStrategyConfig sourceConfig = AdConfigCache.getCachedSourceConfig();
        List<String> closePositionList = null;
        if (sourceConfig != null) {
            closePositionList = sourceConfig.closePositionList;
        }
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger5.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (listener2 != null) {
                listener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058500L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adCacheManager.reset();

        if (isBanner()) {
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            AsyncExecutor.getInstance().execute(() -> {
                postCallback();
            });
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058500L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isInterstitial()) {
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            AsyncExecutor.getInstance().execute(() -> {
                postStatusCheck();
            });
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058500L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        expireTime = SystemClock.uptimeMillis();
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
        int bidStrategy = 0;
        if (positionConfig != null) {
            bidStrategy = positionConfig.getBidStrategyType();
        }
        Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Report.labelFor(bidStrategy));

        String sessionId = EventReporter2.getSessionId();
        adPositionId = sessionId;

        if (isStarted()) {
            AdPositionConfig adPositionConfig = new AdPositionConfig();
            adPositionConfig.setPositionId(positionId);
            adPositionConfig.setSessionId(sessionId);
            EventReporter2.reportSession(adPositionConfig);

            if (positionConfig != null) {
                adId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPosName = positionConfig.getAdPositionTypeName();
                adCacheManager.bindConfig(positionConfig, sessionId);
                positionKey = getSlotId();
                if (!TextUtils.isEmpty(adId)) {
                    if (AdLoadQueue.getInstance().requestLoad(adId, this)) {
                        Logger5.verbose(logTag, positionId + " " + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startMillis;
                        if (elapsed > 1713948058500L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger5.verbose(logTag, positionId + " " + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }


            // 判断当前是否允许发起请求
            if (!loading.compareAndSet(false, true)) {
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713948058500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!isChainReady()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader == null || currentLoader.isExpired() || isBelowBidLimit(positionConfig, currentLoader) || PrioritizedAdLoader.needsRefresh(currentLoader)) {

                } else {
                    Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener2 != null) {
                        listener2.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1713948058500L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            String currentLabel = null;

            if (getFetchOptions() != null) {
                currentLabel = getFetchOptions().getLabel();
            }
            adCacheManager.trackStart(currentLabel);

            if (positionConfig != null) {
                adId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPosName = positionConfig.getAdPositionTypeName();
                AdLoader adLoader = findLoader(positionConfig, false);
                if (adLoader != null && !isBelowBidLimit(positionConfig, adLoader)) {
                    dispatchLoadedAd(positionConfig, adLoader, sessionId);

                    if (!Report.isActiveState(bidStrategy)) {
                        Report build = Report.newBuilder().withLabel(slotKey).withName(positionId).withTitle(sessionId).withScore(getScore()).withStatus(resolveAdState()).withCount(bidStrategy).build();
                        AdConfigManager2.getInstance(context).loadConfig(build);
                    }
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1713948058500L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        if (isStateFlag8()) {

            if (positionConfig != null) {
                adId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPosName = positionConfig.getAdPositionTypeName();
                positionKey = getSlotId();
                AdLoader adLoader = cachedLoader2;
                if (adLoader != null) {

                    fillAdRequest(positionConfig, adLoader);

                    Logger5.verbose(logTag, positionId + " " + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1713948058500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }


        if (hasFlag128()) {
            if (positionConfig != null) {
                adId = positionConfig.getVAdPosId();
                AdLoader adLoader = findLoader(positionConfig, true);
                if (adLoader != null && !isBelowBidLimit(positionConfig, adLoader)) {
                    Logger5.debug(logTag, positionId + " " + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adCacheManager.applyStrategy(positionConfig);

                    if (listener2 != null) {
                        listener2.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1713948058500L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }


        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        SettingsState building = getSlotStats(sessionId);

        building.setSize(SystemClock.uptimeMillis());
        Report report = Report.newBuilder().withLabel(slotKey).withName(positionId).withTitle(sessionId).withScore(getScore()).withStatus(resolveAdState()).withCount(bidStrategy).withSource(new ConfigCallback(this, sessionId)).withFlagged(bidConfig != null && bidConfig.isExpanded()).build();
        AdConfigManager2.getInstance(context).loadConfig(report);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
