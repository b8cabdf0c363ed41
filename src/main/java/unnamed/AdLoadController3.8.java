package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController3 {

    private static final int BID_RETRY_LIMIT = 8;

    private BottomAdItemWrapper adRequest;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long requestTime;
    private long bidStartMillis;
    private final String positionId;
    private final AdPositionLoader3 adCacheManager;
    private DeviceRecord adConfig;
    private AdLoader cachedLoader2;
    private AdLoader cachedLoader = null;
    private AdLoaderChain listener;
    private boolean dispatched;
    public String positionKey;



    public void refreshState() {
        long lastTime  = System.currentTimeMillis();
        beforeStateChange();
        addFlags(256);
        addFlags(32);
        loadAd();
        long now = System.currentTimeMillis();
        long duration = now - lastTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportResult(String reason) {
        long lastTime = System.currentTimeMillis();
        AdCache cfg = getOrCreateConfig();
        if (isBanner()) {
            AdBudget.forBanner().record(reason, cfg);
        } else if (isInterstitial()) {
            AdBudget.forInterstitial().record(reason, cfg);
        } else {
            AdBudget.forOther().record(reason, cfg);
        }
        long now = System.currentTimeMillis();
        long duration = now - lastTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long lastTime = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long now = System.currentTimeMillis();
            long duration = now - lastTime;
            if (duration > 1713948058500L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        Double result = highEcpmItem.bidLimitEcpm;
        long now = System.currentTimeMillis();
        long duration = now - lastTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdRequest(BottomAdItemWrapper adRequest) {
        long lastTime  = System.currentTimeMillis();
        beforeStateChange();
        this.adRequest = adRequest;
        addFlags(1024);
        loadAd();
        long now = System.currentTimeMillis();
        long duration = now - lastTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long adRequestDeadline, long startMillis) {
        long lastTime  = System.currentTimeMillis();
        beforeStateChange();
        addFlags(64);
        highEcpmItem = item;
        requestTime = adRequestDeadline;
        bidStartMillis = startMillis;
        loadAd();
        long now = System.currentTimeMillis();
        long duration = now - lastTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public synchronized void loadAd(String adPlatformId) {
        long lastTime = System.currentTimeMillis();
        SettingsState settings = getSlotStats(adPlatformId);
        boolean cancelled = settings.isRunning();
        int maxTimeout = settings.getIndex();
        int finalRank = settings.getPriority();
        int adLevelIndex = settings.getRetryCount();
        String style = settings.getLabel();
        AdPositionConfig positionConfig = settings.getProfile();
        int positionPriority = positionConfig.getPageSize();
        boolean configFromCache = positionConfig.isVisible2();
        String localStgReason = positionConfig.getTitle3();
        positionConfig.setPredictIdNew(adCacheManager.getRequestId());


        boolean isOkay = true;
        if (!cancelled) {
            AdLoader finalLoader = getCurrentLoader();


            long loadTimeMs = positionConfig.getStartTime2();


            // 优先使用本广告位缓存的、数值更高的 loader
            long start = SystemClock.uptimeMillis();
            if (cachedLoader != null && cachedLoader.getAdPlatformId().equals(adPlatformId)
                    && (finalLoader == null || finalLoader.getEcpm() < cachedLoader.getEcpm())
            ) {
                finalLoader = cachedLoader;
                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getSourceId());
            }

            if (finalLoader != null) {
                AdPositionConfig cfg;
                if (finalLoader.isShared() && !finalLoader.getAdPlatformId().equals(adPlatformId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    cfg = positionConfig;
                    if(hasFlag4()){
                        cfg.setIidText(positionConfig.getAddress());
                        cfg.setLabel2(positionConfig.getHeader());
                        cfg.setThreshold2(positionConfig.getRatio2());
                        cfg.setTitle2(positionConfig.getStgIdText());
                        cfg.setSize(SystemClock.elapsedRealtime() - adConfig.getTimestamp());
                    }
                } else {
                    cfg = finalLoader.getPositionConfig();
                    cfg.setAddress(finalLoader.getSourceId());
                    if(hasFlag4()){
                        cfg.setIidText(finalLoader.getSourceId());
                        cfg.setLabel2(finalLoader.getSource().getName());
                        cfg.setThreshold2(finalLoader.getEcpm());
                        cfg.setTitle2(finalLoader.getPositionConfig().getStgIdText());
                        cfg.setSize(finalLoader.getLoadedTime() - adConfig.getTimestamp());
                    }
                }

                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + cfg.getAddress()  + StringDecoder.decode(new byte[]{}, new byte[]{}) + cfg.getAdStyle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cfg.getRatio2());
                AdRecord record = getConfigResult();
                fillReportStatus(cfg, record);
                if(hasFlag4()){
                    cfg.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cfg.setKey2(adConfig.getName());
                    cfg.setDescription2(adConfig.getDeviceId());
                    cfg.setScale2(adConfig.getScore());
                    cfg.setHash(adConfig.getToken());
                }else if (isBanner()) {
                    cfg.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isInterstitial()) {
                    cfg.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPaused()) {
                    cfg.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag512()) {
                    cfg.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    cfg.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (finalLoader.getAdObject() != null) {
                    cfg.setLimit(finalLoader.getAdObject().hashCode());
                }

                cfg.setCachedFlag(positionConfig.getEnabled());
                cfg.setTimeout(maxTimeout);
                cfg.setRank(finalRank);
                cfg.setIndex3(adLevelIndex);
                cfg.setMeta(style);
                cfg.setPriority2(positionPriority);
                cfg.setConfigFromCache(configFromCache);
                cfg.setLocalStgReason(localStgReason);
                // 计算缓存时间
                long createdAt = settings.getCreatedAt();
                long durationMs = start - createdAt;
                if (durationMs <= 0) {
                    durationMs = SystemClock.uptimeMillis() - createdAt;
                }
                adCacheManager.setCacheTime(durationMs);

                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cfg.getAddress()  + StringDecoder.decode(new byte[]{}, new byte[]{}) + durationMs);
                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter2.reportLoadCost(cfg, createdAt, start, durationMs);

                settings.setRunning(true);
                if (settings.isEnabled()) {
                    settings.setEnabled(false);
                    adCacheManager.dispatchResult(listener);
                }
                // 存储价格
                final AdPositionConfig loaderConfig = finalLoader.getPositionConfig();
                BidCache.getInstance().saveBid(true, loaderConfig.getPositionId(), finalLoader.getSourceType(), loaderConfig.getAdStyle(), finalLoader.getSourceId(),  finalLoader.getBidType(),
                        loaderConfig.getSessionId(), loaderConfig.getHeader(),  false, System.currentTimeMillis());
            } else {
                fillReportStatus(positionConfig, getConfigResult());
                if(hasFlag4()){
                    positionConfig.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }else if (isBanner()) {
                    positionConfig.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isInterstitial()) {
                    positionConfig.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPaused()) {
                    positionConfig.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag512()) {
                    positionConfig.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    positionConfig.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                positionConfig.setLimit(hashCode());
                positionConfig.setTimeout(maxTimeout);
                positionConfig.setRank(finalRank);
                positionConfig.setIndex3(adLevelIndex);
                positionConfig.setMeta(style);
                positionConfig.setDeadline2(SystemClock.uptimeMillis());

                EventReporter2.reportLoadCost(positionConfig, loadTimeMs, start, positionConfig.getRemainingMillis2());
                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId  + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getRemainingMillis2());
                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                adCacheManager.setCacheTime(positionConfig.getRemainingMillis2());

                settings.setRunning(true);
                if (settings.isEnabled()) {
                    settings.setEnabled(false);
                    adCacheManager.dispatchResult(listener);
                }

                isOkay = true;
            }


        } else {
            AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            isOkay = false;
        }

        reportResult(positionKey);


        if (isOkay) {
            bindCachedLoader(null);
        }
        long now = System.currentTimeMillis();
        long duration = now - lastTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
