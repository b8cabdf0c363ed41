package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadTask {

    private static final int                     FLAG_DISPATCHED      = 1;
    private static final int                     FLAG_LOADED          = 2;
    private static final int                     FLAG_CACHED2         = 4;
    private static final int                     FLAG_EXPIRED3        = 64;
    private static final int                     FLAG_CLOSED          = 32;
    private static final int                     FLAG_EXPIRED2        = 1024;
    private static final int                     FLAG_SHOWN           = 128;
    private static final int                         BID_RETRY_LIMIT      = 8;
    private static final int                         BUFFER_SIZE          = 2048;
    @Deprecated
    public static final String                  TAG                  = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String positionKey;
    public volatile boolean loadFailed;
    private             TextWrapper                  config;
    private             AdReporter3                 adConfig;
    private AdListener2 adConfig2;
    private final       String                       positionId;
    private             String                       adId;
    private             String                            adPosName;
    private             String                            sourceName;
    private             int                               adPositionType;
    private             AdLoaderChain                     listener;
    private             List<AdListener> callbacks       = new CopyOnWriteArrayList<>();
    private             CompositeAdListener               listener2;
    private             int                               flags                = 0;
    private             AdLoader                          cachedLoader         = null;
    private             PanelState                        bidConfig;
    private             long                              requestTime;
    private             long                              loadStartMillis;
    private             boolean                           autoRetry;
    private             AdLoader                          cachedLoader2;
    private             String                            logTag;

    private void clearFlags(int flags) {
        this.flags = (~flags & this.flags);
    }

    public static void resetState(AdLoadTask paramAdLoadTask) {
        paramAdLoadTask.unregisterFromManager();
    }

    public String getAdSlot() {
        return this.adId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getStateText() {
        return String.valueOf(adPositionType);
    }

    public boolean isStarted() {
        return hasFlag(FLAG_DISPATCHED);

    }

    public boolean isPaused() {
        return hasFlag(256);
    }

    public boolean isBanner() {
        return hasFlag(FLAG_EXPIRED3);
    }

    public void setLoader(AdLoader paramAdLoader) {
        clearState();
        addFlags(BID_RETRY_LIMIT);
        cachedLoader2 = paramAdLoader;
        loadAd();
    }

    public boolean canHandle(AdLoader paramAdLoader) {
        return listener != null && listener.isHeadLoader(paramAdLoader);
    }

    public String getTag() {
        return this.logTag;
    }

    public boolean isChainReady() {
        if (listener == null) {
            return true;
        }
        AdLoaderChain adLoaderChain = listener;
        while (adLoaderChain != null) {
            if (!adLoaderChain.isAllLoadersReady()) {
                return false;
            }
            adLoaderChain = adLoaderChain.getParent();
        }
        return true;
    }

    public BaseAdController getAdInfo() {
        BaseAdController baseAdController = null;
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            baseAdController = loader.getAdController();
        }
        return baseAdController;
    }

    public void setAdConfig(AdReporter3 paramDeviceRecord) {
        clearState();
        addFlags(FLAG_CACHED2);
        adConfig = paramDeviceRecord;
        loadAd();
    }

    public void showAd(final Activity activity, final int position) {
        if (this.isInProgress()) {
            return;
        }
        if (this.flags == 0) {
            return;
        }
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(this.positionId);
        if (positionConfig == null) {
            // Wait for the position config before loading
            this.adConfig2 = new AdListener2() {
                @Override
                public void onAdPositionReceived(PositionConfigBean bean2) {
                    AdLoadTask.dispatchPosition(AdLoadTask.this, activity, position, bean2);
                }

                @Override
                public void onMessage(int n, String text) {
                    if (getCompositeListener(AdLoadTask.this) != null) {
                        ResultInfo info = new ResultInfo();
                        info.setCode(n);
                        info.setMessage(text);
                        getCompositeListener(AdLoadTask.this).requestAd(info);
                    }
                }
            };
            if (this.autoRetry) {
                Logger5.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                this.adConfig2.onMessage(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
            }
            return;
        }
        Logger5.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
        loadFromBean(activity, position, positionConfig);
    }

    public void startLoad(Activity activity, PanelState bidConfig) {
        loadAdForActivity(activity, -1, bidConfig);
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public void initListener(AdListener adListener) {
        this.listener2 = new CompositeAdListener(adListener, callbacks) {
            @Override
            public void requestAd(ResultInfo resultInfo) {
                AdStatLogger.logResult(getStatKey(AdLoadTask.this), resultInfo);
                handleResult(AdLoadTask.this, resultInfo);
                super.requestAd(resultInfo);
            }

            private void forceLoadAd() {
                AdStatsRecorder recorder = getStatsRecorder(AdLoadTask.this);
                AdLoadTask task = AdLoadTask.this;
                recorder.forceLoad(task, task.getCurrentLoader());
            }

            @Override
            public void show() {
                AdStatLogger.logTextEntry(getStatKey(AdLoadTask.this));
                ThreadDispatcher.runOnMainThread(() -> forceLoadAd());
                super.show();
            }


            @Override
            public void onAdClosed() {
                setPaused(AdLoadTask.this, true);
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String reason) {
                Logger5.debug(logTagOf(AdLoadTask.this), AdLoadTask.this + StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (AdLoadTask.this.isStarted()) {
                    AdStatLogger.logPositionStage(getStatKey(AdLoadTask.this), reason);
                }
                runPendingTask(AdLoadTask.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reason)) {
                    AdLoadTask.this.loadFailed = true;
                }
                super.onAdFailed(reason);
            }

            @Override
            public void onAdLoaded() {
                AdLoader adLoader = AdLoadTask.this.getCurrentLoader();
                Logger5.debug(logTagOf(AdLoadTask.this), AdLoadTask.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader == null ? -1 : adLoader.getCurrentLoader()));
                if (AdLoadTask.this.isBelowBidLimit(null, adLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (AdLoadTask.this.isStarted()) {
                    AdStatLogger.logLoaderInfo(getStatKey(AdLoadTask.this), AdLoadTask.this.getCurrentLoader());
                }
                runPendingTask(AdLoadTask.this);
                super.onAdLoaded();
                if (AdLoadTask.this.isInProgress() && adLoader != null) {
                    if (adLoader.isShown() || adLoader.isDestroyed() || adLoader.getCacheDuration() == 0) {
                        return;
                    }
                    if (AdLoadTask.this.isBanner()) {
                        AdCacheManager.getPrimaryCache().cacheLoader(AdLoadTask.this.positionKey, adLoader);
                    } else {
                        AdCacheManager.getSecondaryCache().storeLoader(AdLoadTask.this.positionKey, adLoader);
                    }
                }
            }

        };
    }

    public void addCallback(AdListener adListener) {
        this.callbacks.add(adListener);
    }

}
