package unnamed;

import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {

    private static final int FLAG_CACHED2 = 0x04;
    private static final int FLAG_DISPATCHED = 0x01;
    private static final int FLAG_LOADED = 0x02;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long timeoutMillis = 5000L;
    private int adPositionType;
    private String adId;

    private long expireTime;

    private BottomAdItemWrapper adRequest;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private int flags = 0;
    private Context context;
    private String logTag;
    private final String positionId;
    private boolean autoRetry;
    private String adPositionId;
    private final String placementKey;
    private long requestTime;
    private DeviceRecord adConfig;

    private long bidStartMillis;
    private PanelState bidConfig;
    private final AtomicBoolean loading;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private CompositeAdListener listener2;

    private AdListener2 adConfig2;

    private boolean dispatched;

    private AdLoaderChain listener;
    private List<AdListener> callbacks = new CopyOnWriteArrayList<>();

    private static final int FLAG_EXPIRED = 0x10;
    private static final int FLAG_EXPIRED2 = 0x400;
    private static final int BUFFER_SIZE = 1024 * 2;

    private final AdPositionLoader3 adCacheManager;
    private AdLoader cachedLoader2;
    private AdSessionState sessionState;


    private void dispatchLoadedAd(PositionConfigBean positionConfig, AdLoader loader, String moduleSpaceId) {
        long lll= System.currentTimeMillis();
        RequestConfig2 builder = new RequestConfig2();
        builder.setSettings(this);
        builder.setName(positionId);
        builder.setFilter(listener2);
        builder.setContext(this.context);
        builder.setListener(this.bidConfig);
        builder.setUrl(positionConfig.getStgId());
        builder.setTimeout(positionConfig.getAdPositionType());
        builder.setLabel(moduleSpaceId);
        final int loadState = loader.getLoadState();
        final boolean isFresh = loadState == 0;
        builder.setRetries(isFresh? 0: 1);
        final AdLoadController3 controller = loader.getController();
        if (controller != null) {
            controller.dispatched = true;
            if (controller.hasFlag4() || controller.isBanner()) {
                if (controller.isBanner()) {
                    loader.getPositionConfig().setLabel3(positionConfig.getModuleId());
                    loader.getPositionConfig().setModuleName(positionConfig.getModuleName());
                    loader.getPositionConfig().setAdPosName(positionConfig.getAdPosName());
                    loader.getPositionConfig().setAdPositionType(positionConfig.getAdPositionType());
                    loader.getPositionConfig().setAdPositionTypeName(positionConfig.getAdPositionTypeName());
                }

            } else {
                if (positionConfig.isLocalCacheConfig()){
                    loader.getPositionConfig().setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    loader.getPositionConfig().setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        this.listener = AdWaterfall.create(builder, loader);
        this.dispatched = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getRequestInfo().getId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoadState());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getWeight());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getStatus());

        adCacheManager.applyStrategy(positionConfig);

        this.listener.onFinish();
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void postCallback() {
        long lll= System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> deliverResult());
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void fillAdRequest(PositionConfigBean positionConfig, AdLoader loader) {
        long lll= System.currentTimeMillis();
        RequestConfig2 builder = new RequestConfig2();
        builder.setSettings(this);
        builder.setName(positionId);
        builder.setFilter(listener2);
        builder.setContext(this.context);
        builder.setListener(this.bidConfig);
        builder.setUrl(positionConfig.getStgId());
        builder.setTimeout(positionConfig.getAdPositionType());
        final int loadState = loader.getLoadState();
        final boolean isFresh = loadState == 0;
        builder.setRetries(isFresh ? 0 : 1);
        builder.setLabel(loader.getLabel());
        this.listener = AdWaterfall.create(builder, loader);

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getRequestInfo().getId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoadState());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getWeight());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getStatus());

        adCacheManager.applyDefaultStrategy(positionConfig);

        this.listener.onFinish();
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void postStatusCheck() {
        long lll= System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> checkStatus());
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    public static String setAdId(AdLoadController3 controller, String id) {
        long lll= System.currentTimeMillis();
        controller.adId = id;
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    public static AdListener2 getListener(AdLoadController3 controller) {
        long lll= System.currentTimeMillis();
        AdListener2 l = controller.adConfig2;
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return l;
    }

    public static AdPositionLoader3 getStatsRecorder(AdLoadController3 controller) {
        long lll= System.currentTimeMillis();
        AdPositionLoader3 a = controller.adCacheManager;
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return a;
    }

    private void updateReportState(String slotId) {
        long lll= System.currentTimeMillis();
        String state;
        AdLoaderChain check = this.listener;
        boolean isDefaultChain = check instanceof AdLoadController;
        boolean hasAds = false;
        boolean hasSingleParent = false;
        // walk the chain until both a small and a large link have been seen
        while (check != null) {
            if (check.size() < 2) {
                if (!hasSingleParent) {
                    hasSingleParent = true;
                }
            } else {
                if (!hasAds) {
                    hasAds = true;
                }
            }

            if (hasSingleParent && hasAds) {
                break;
            }
            check = check.getParent();
        }
        if (hasAds) {
            if (isDefaultChain) {
                state = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                state = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            if (isDefaultChain) {
                state = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                state = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }
        SlotStats record = getSlotStats(slotId);
        record.setLabel(state);
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void deliverResult() {
        long lll= System.currentTimeMillis();
        if (this.highEcpmItem != null){
            String slotId = EventReporter2.getSessionId();
            SlotStats slotStatus = getSlotStats(slotId);
            slotStatus.setSize(this.requestTime);
            if (this.highEcpmItem.isSuccess()){
                new ConfigCallback(this, slotId).onAdPositionReceived(this.highEcpmItem);
            } else {
                new ConfigCallback(this, slotId)
                        .onMessage(-1, this.highEcpmItem.errorMsg);
            }
        } else {

            if (this.listener2 != null) {
                listener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
  }
    }

    public static boolean isAutoRetry(AdLoadController3 controller) {
        long lll= System.currentTimeMillis();
        boolean b = controller.autoRetry;
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058501L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return b;
    }

    public static String getSlotId(AdLoadController3 controller) {
        long l = System.currentTimeMillis();
        String adPositionId = controller.positionId;
        long l2 = System.currentTimeMillis();
        long c=l2-l;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adPositionId;
    }

    public static void fillAd(AdLoadController3 controller, PositionConfigBean positionConfig, AdLoader cache) {
        long l=System.currentTimeMillis();
        controller.fillAdRequest(positionConfig, cache);
        long l2 = System.currentTimeMillis();
        long c=l2-l;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void clearState(AdLoadController3 controller) {
        long l=System.currentTimeMillis();
        controller.resetState();
        long l2 = System.currentTimeMillis();
        long c=l2-l;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void unregisterFromManager() {
        long l=System.currentTimeMillis();
        loading.compareAndSet(true, false);
        if (!autoRetry) {
            AdLoadQueue.getInstance().failWaiters(this);
        }
        long l2 = System.currentTimeMillis();
        long c=l2-l;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void dispatchLoad(AdLoadController3 controller, PositionConfigBean positionConfig, AdLoader cache, String moduleSpaceId) {
        long l=System.currentTimeMillis();
        controller.dispatchLoadedAd(positionConfig, cache, moduleSpaceId);
        long l2 = System.currentTimeMillis();
        long c=l2-l;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void reportAdRequest(PositionConfigBean positionConfig, int retries) {
        long l=System.currentTimeMillis();
        AdPositionConfig report = new AdPositionConfig();
        PanelState pageParam = this.bidConfig;
        if (pageParam != null) {
            report.setName(pageParam.getLabel());
            report.setPositionKey(this.positionId);
            report.setServerUrl(pageParam.getLabel());
            report.setPayload(pageParam.getPayload());
        }

        PositionConfigBean positionBean = positionConfig;
        if (positionBean == null) {
            positionBean = AdConfigCache.getPositionConfig(this.positionId);
        }
        if (positionBean != null) {
            report.setCpAdPosId(positionBean.getCpAdPosId());
            report.setVAdPosId(positionBean.getVAdPosId());
            report.setVadPosName(positionBean.getVadPosName());
            report.setAdPosName(positionBean.getAdPosName());
            report.setAdPositionType(positionBean.getAdPositionType());
            report.setAdPositionTypeName(positionBean.getAdPositionTypeName());
            report.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            report.setSummary2(String.valueOf(retries));
            report.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            report.setStgId(positionBean.getStgId());
            report.setStgName(positionBean.getStgName());
            report.setCrowdId(positionBean.getCrowdId());
            report.setLabel3(positionBean.getModuleId());
            report.setModuleName(positionBean.getModuleName());
            report.setEcpmLimit(positionBean.getEcpmLimit());
            /*
             * 上报广告位id
             */
            report.setAdPositionId(adPositionId);
        }
        EventReporter2.reportStatus(report,
                getConfigResult(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis();
        long c=l2-l;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void reportResult(ResultInfo result) {
        long l=System.currentTimeMillis();
        this.adCacheManager.handleLoadResult(this, getCurrentLoader(), result);
        long l2 = System.currentTimeMillis();
        long c=l2-l;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void addFlags(int mask) {
        long l=System.currentTimeMillis();
        this.flags |= mask;
        long l2 = System.currentTimeMillis();
        long c=l2-l;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    public static AdLoaderChain getChain(AdLoadController3 controller) {
        long lll= System.currentTimeMillis();
        AdLoaderChain l = controller.listener;
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return l;
    }

    private void fillReportStatus(AdPositionConfig status, ResponseRecord config) {
        long l=System.currentTimeMillis();
        status.setPredictIdNew(config.getNote());
        if (hasFlag4()) {
            status.setAdPosType(0x03);
        } else if (isBanner()) {
            status.setAdPosType(0x04);
        } else if (isLoaded() || isFailed()) {
            if (isPaused()) {
                status.setAdPosType(0x01);
            } else {
                if (hasFlag512()) {
                    status.setAdPosType(0x02);
                } else if (hasFlag2048()) {
                    status.setAdPosType(0x02);
                } else {
                    status.setAdPosType(0x00);
                }
            }
        } else {
            status.setAdPosType(0x00);
        }
        long l2 = System.currentTimeMillis();
        long c=l2-l;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void handleResult(AdLoadController3 controller, ResultInfo result) {
        long l=System.currentTimeMillis();
        controller.dispatchRequest(result);
        long l2 = System.currentTimeMillis();
        long c=l2-l;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
