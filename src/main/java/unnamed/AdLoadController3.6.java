package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoadController3 {

    private boolean fallbackEnabled = false;
    private StringBuilder logBuilder;
    private final String positionId;
    public String positionKey;
    private boolean dispatched;
    private boolean autoRetry;
    private PanelState bidConfig;
    private DeviceRecord adConfig;
    private AdCache adCache;
    private AdLoader cachedLoader = null;
    private AdLoader activeLoader;
    private String logTag;
    private int adPositionType;
    private Context context;
    private final AdPositionLoader3 adCacheManager;
    /**
     * 加载标记
     */
    private int flags = 0;
    private AdLoaderChain listener;
    private ShowParams showParams;

    public int getChainLength() {
        final long currentTime = System.currentTimeMillis();
        AdLoaderChain next = this.listener;
        if (next instanceof AdLoadController) {
            next = ((AdLoadController) next).getParentController();
        }
        int a = 0;
        while (next != null) {
            next = next.getParent();
            a++;
        }
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    public boolean isRewarded() {
        final long currentTime = System.currentTimeMillis();
        boolean returnData = hasFlag(128);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public void markClosed() {
        final long currentTime = System.currentTimeMillis();
        beginStateChange();
        addFlag(512);
        addFlag(32);
        endStateChange();
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasReadyLoader() {
        final long currentTime = System.currentTimeMillis();
        boolean returnData = getCurrentLoader() != null && getCurrentLoader().isReady();
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    @Deprecated
    public void show() {
        final long currentTime = System.currentTimeMillis();
        if (DebugConfig.isDebugMode()) {
            Toast.makeText(context,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0).show();
        }
        AdPositionLoader3 manager = this.adCacheManager;
        ShowParams params = showParams;
        manager.showAd(params != null ? params.getPayload() : null);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSlotCount(String s) {
        final long currentTime = System.currentTimeMillis();
        int returnData = this.getSlotStats(s).getRetryCount();
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public void show(Activity activity, int index, ShowParams params) {
        final long currentTime = System.currentTimeMillis();
        if (params != null) {
            showParams = params;
        }
        // the actual show runs on the UI thread
        MainHandler.execute(() -> doShow(activity, index));
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isClosed() {
        final long currentTime = System.currentTimeMillis();
        boolean returnData = hasFlag(512);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public boolean needsReload() {
        final long currentTime = System.currentTimeMillis();
        AdLoaderChain chain = this.listener;
        if (chain != null) {
            if (chain.isCompleted()) {
                boolean returnData = !isLoaderUsable(null, getCurrentLoader());
                final long duration = System.currentTimeMillis() - currentTime;
                if (duration > 1713948058500L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnData;
            }
            final long duration = System.currentTimeMillis() - currentTime;
            if (duration > 1713948058500L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public ResponseRecord getConfigResult() {
        final long currentTime = System.currentTimeMillis();
        ResponseRecord returnData = this.adCacheManager.getState();
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public void markLoadStarted() {
        final long currentTime = System.currentTimeMillis();
        Logger5.debug(logTag,
                this + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        beginStateChange();
        addFlag(1);
        endStateChange();
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void show(Activity activity) {
        final long currentTime = System.currentTimeMillis();
        show(activity, -1, null);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotPriority(String key, int n) {
        final long currentTime = System.currentTimeMillis();
        this.getSlotStats(key).setPriority(n);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void releaseCurrentLoader() {
        final long currentTime = System.currentTimeMillis();
        releaseLoader(getCurrentLoader());
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isShown() {
        final long currentTime = System.currentTimeMillis();
        boolean returnData = hasFlag(16);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public Double getScore() {
        final long currentTime = System.currentTimeMillis();
        if (this.adConfig == null) {
            final long duration = System.currentTimeMillis() - currentTime;
            if (duration > 1713948058500L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Double returnData = this.adConfig.getScore();
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public void markLoadFinished() {
        final long currentTime = System.currentTimeMillis();
        beginStateChange();
        addFlag(2);
        endStateChange();
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cacheLoader(String key, AdLoader loader) {
        final long currentTime = System.currentTimeMillis();
        getAdCache().put(key, loader);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDestroyed() {
        final long currentTime = System.currentTimeMillis();
        boolean returnData = hasFlag(2048);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public void markShown() {
        final long currentTime = System.currentTimeMillis();
        addFlag(16);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdCache getAdCache() {
        final long currentTime = System.currentTimeMillis();
        AdCache cache = this.adCache;
        if (cache != null) {
            final long duration = System.currentTimeMillis() - currentTime;
            if (duration > 1713948058500L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
        // the cache is created lazily, by the kind of position
        if (isSharedCacheType()) {
            this.adCache = AdLoaderPool.getSharedCache(positionKey);
        } else if (isGlobalCacheType()) {
            this.adCache = AdLoaderPool.getGlobalCache(positionKey);
        } else {
            this.adCache = AdLoaderPool.getPositionCache(positionKey);
        }
        AdCache returnData = this.adCache;
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public AdConfig getLoaderMeta() {
        final long currentTime = System.currentTimeMillis();
        AdLoader c = getCurrentLoader();
        if (c != null) {
            AdConfig returnData = c.getAdConfig();
            final long duration = System.currentTimeMillis() - currentTime;
            if (duration > 1713948058500L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnData;
        }
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean isSlotEnabled(String s) {
        final long currentTime = System.currentTimeMillis();
        boolean returnData = this.getSlotStats(s).isEnabled();
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public AdLoader getCurrentLoader() {
        final long currentTime = System.currentTimeMillis();
        AdLoader currentLoader = null;
        if (this.listener != null) {
            currentLoader = this.listener.peekLoader();
        }

        if (currentLoader != null) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdStyle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLayerIndex()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getOrigin()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getCodeId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.listener.getPlacementId());
        }

        // with fallback on, a missing or invalid loader is replaced by the best available one
        if (this.fallbackEnabled && (currentLoader == null || currentLoader.isInvalid())) {
            currentLoader = this.findBestLoader();
        }
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentLoader;
    }

    public boolean isLoadFailed() {
        final long currentTime = System.currentTimeMillis();
        boolean returnData = hasFlag(4);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public String getLogText() {
        final long currentTime = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String returnData = logBuilder.toString();
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public String getPriorityText() {
        final long currentTime = System.currentTimeMillis();
        String returnData = String.valueOf(adPositionType);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public void setSlotEnabled(String key, boolean enabled) {
        final long currentTime = System.currentTimeMillis();
        this.getSlotStats(key).getSettings().setEnabled(enabled);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAutoRetry() {
        final long currentTime = System.currentTimeMillis();
        boolean returnData = autoRetry;
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public AdLoader selectBestLoader(boolean includeShared, boolean strict) {
        final long currentTime = System.currentTimeMillis();
        String f = this.getSlotId();
        String s3 = this.getCountText();
        String f2 = this.getPriorityText();
        String f3 = this.getStateText();
        List<AdLoader> loaderList = new ArrayList<>();
        if (includeShared) {
            AdLoader loader = AdLoaderPool.getCountFactory().getCountLoader(s3, strict);
            loaderList.add(loader);
        }

        AdLoader priorityLoader = AdLoaderPool.getPriorityFactory().getPriorityLoader(f2, this.getPositionId(), this.getAdSlot(), strict);
        loaderList.add(priorityLoader);

        AdLoader slotLoader = AdLoaderPool.getSlotFactory().getSlotLoader(f, strict);
        loaderList.add(slotLoader);

        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
        if (ConfigPoolManager.getInstance().isPositionEnabled(this.positionId, positionConfig)) {
            AdLoader stateLoader = AdLoaderPool.getStateFactory().getStateLoader(f3);
            loaderList.add(stateLoader);
        }

        Collections.sort(loaderList, new AdLoaderComparator());
        AdLoader returnData = loaderList.get(0);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }
}
