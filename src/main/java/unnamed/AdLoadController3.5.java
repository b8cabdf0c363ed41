package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 文件描述: 广告请求执行层
 */
public class AdLoadController3 {

    private static final int FLAG_LOADED = 0x02;
    private static final int FLAG_CLOSED = 0x20;
    private static final int FLAG_SHOWN = 0x80;
    private static final int FLAG_EXPIRED3 = 0x40;

    private final String sceneId;
    private final String positionId;
    private final AdPositionLoader3 adCacheManager;

    private Context context;
    private AdLoaderChain listener;
    private int flags = 0;

    private TextWrapper config;
    private PanelState bidConfig;

    private AdListener2 adConfig2;
    private boolean paused;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String adId;
    private long expireTime;
    private boolean dispatched;
    private CompositeAdListener listener2;
    private String adPositionId;
    private int adPositionType;
    private String adPosName;
    private AdCache adConfig3;
    private String logTag;
    private long bidStartMillis;

    private final Map<String, SettingsState> loaderCache = new ConcurrentHashMap<>();
    private boolean fallbackEnabled = false;
    private boolean autoRetry;
    private AdLoader cachedLoader = null;

    private void showAdInternal(Activity activity, int delayMs, PositionConfigBean config) {
        // timing trace around the method body
        long startMillis = System.currentTimeMillis();
        // 1. 记录请求信息
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(listener != null).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(autoRetry)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this).toString());
        // 2. 检查广告状态
        if (!isInProgress() && (flags != 0) && (config != null)) {
            // 3. 尝试使用缓存的广告加载器
            AdLoader currentLoader = getCurrentLoader();
            if (autoRetry && (currentLoader != null)) {
                fallbackEnabled = true;
                cachedLoader = currentLoader;
                showAd3(activity, delayMs);
                long costMillis = System.currentTimeMillis() - startMillis;
                if (costMillis > 1713948058500L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 4. 查找并选择最佳广告加载器
            adPositionId = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            adPosName = config.getAdPositionTypeName();
            AdLoader finalLoader = findBestLoader();
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader);
            // 5. 验证加载器是否可用
            if ((finalLoader != null) && !finalLoader.isUsed() && !isBelowBidLimit(config, finalLoader)) {
                // 6. 输出加载器详细信息
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getSourceType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.isHybrid() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + finalLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getState()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getLoadMode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                // 7. 处理Hybrid加载器
                if (finalLoader.isHybrid()) {
                    finalLoader = finalLoader.wrapForShow(activity, this, bidConfig, adId, listener2);
                    if ((finalLoader != null) && (listener != null)) {
                        finalLoader.setLoaderChain(listener);
                    }
                }
                // 8. 开始展示广告
                if (finalLoader != null) {
                    adCacheManager.logRequest(this, positionId, adId);
                    fallbackEnabled = true;
                    cachedLoader = finalLoader;
                    String placementId = listener != null ? listener.getPlacementId() : getSourceName();
                    EventReporter2.reportStringPair(positionId, placementId);
                    finalLoader.show(activity, delayMs, true);
                    SettingsState loaderInfo = getSlotStats(placementId);
                    if ((loaderInfo != null) && loaderInfo.isRunning()) {
                        bindCachedLoader(config);
                    }
                    long costMillis = System.currentTimeMillis() - startMillis;
                    if (costMillis > 1713948058500L) {
                        System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // 加载器不可用，上报广告请求
            reportAdRequest(config, delayMs);
            // 如果有监听器，通知请求失败
            if (listener2 != null) {
                ResultInfo resultInfo = new ResultInfo();
                resultInfo.setCode(701);
                resultInfo.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                listener2.requestAd(resultInfo);
            }
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1713948058500L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoad(String requestId, PositionConfigBean config) {
        long startMillis = System.currentTimeMillis();
        if ((config.getAdConfig() == null) && !config.isBidStrategy()) {
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1713948058500L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (listener != null) {
            if (AppBootstrap.isDebugMode()) {
                AdLoader loader = getCurrentLoader();
                if ((loader != null) && !loader.isUsed() && !paused) {
                    Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            paused = false;
            listener.destroy();
        }
        long elapsedTime = SystemClock.uptimeMillis() - expireTime;
        boolean isPreload = isLoaded() || hasFlag4() || isFailed() || isBanner() || isInterstitial();
        AdPositionLoader4.LoadParams params = new AdPositionLoader4.LoadParams();
        params.requestId = requestId;
        params.sceneId = sceneId;
        params.isPreload = isPreload;
        params.context = context;
        params.adSession = this;
        params.positionConfig = config;
        params.adListener = this.config;
        params.startTime = elapsedTime;
        listener = AdPositionLoader4.loadAds(params);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasFlag(int flag) {
        long startMillis = System.currentTimeMillis();
        boolean result = (flags & flag) == flag;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void resetLoader(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        if (loader == null) {
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1713948058500L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.stopLoad();
        loader.release();
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetFlags() {
        long startMillis = System.currentTimeMillis();
        flags = 0;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callShowAdInternal(AdLoadController3 controller, Activity activity, int delayMs, PositionConfigBean config) {
        long startMillis = System.currentTimeMillis();
        controller.showAdInternal(activity, delayMs, config);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058501L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PanelState getBidConfig(AdLoadController3 controller) {
        long startMillis = System.currentTimeMillis();
        PanelState panelState = controller.bidConfig;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return panelState;
    }

    public static boolean setAutoRetry(AdLoadController3 controller, boolean autoRetry) {
        long startMillis = System.currentTimeMillis();
        controller.autoRetry = autoRetry;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoRetry;
    }

    public static AdLoader callBuildLoader(AdLoadController3 controller, PositionConfigBean config, boolean flag) {
        long startMillis = System.currentTimeMillis();
        AdLoader loader = controller.buildLoader(config, flag);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static long getBidStartMillis(AdLoadController3 controller) {
        long startMillis = System.currentTimeMillis();
        long bidStartMillis = controller.bidStartMillis;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidStartMillis;
    }

    /**
     * Creates a fresh controller with the same settings, falling back to the app context.
     */
    public static AdLoadController3 recreate(AdLoadController3 controller) {
        long startMillis = System.currentTimeMillis();
        Context context = controller.context;
        if (context == null) {
            context = AppBootstrap.getAppContext();
        }
        PanelState panelState = controller.bidConfig;
        if (panelState != null) {
            panelState.reset();
        }
        AdLoadController3 newController = new AdLoadController3(context, controller.config, controller.bidConfig);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newController;
    }

    public static String getLogTag(AdLoadController3 controller) {
        long startMillis = System.currentTimeMillis();
        String logTag = controller.logTag;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static Context getContext(AdLoadController3 controller) {
        long startMillis = System.currentTimeMillis();
        Context context = controller.context;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058501L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static CompositeAdListener getListener2(AdLoadController3 controller) {
        long startMillis = System.currentTimeMillis();
        CompositeAdListener listener2 = controller.listener2;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }

}
