package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制器
 * 包含广告加载器的选择机制
 */
public class AdLoadController3 {

    private static final int FLAG_PRELOADED = 1 << 9;

    private static final int BID_RETRY_LIMIT = 8;

    private boolean dispatched;
    private boolean autoRetry;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(
        new byte[]{}, new byte[]{}
    );

    /** 广告位ID */
    private final String positionId;
    /** 主线程Handler */
    private final Handler mainHandler;
    /** 广告缓存管理器 */
    private final AdPositionLoader3 adCacheManager;

    private final Map<String, SettingsState> loaderCache = new ConcurrentHashMap<>();

    /** 当前广告位ID */
    private String adPositionId;
    /** 当前缓存的广告加载器 */
    private AdLoader cachedLoader = null;

    /** 广告加载链 */
    private AdLoaderChain listener;

    private AdListener2 adConfig2;
    
    /** 加载状态标志 */
    private final AtomicBoolean loading;

    private AdLoader cachedLoader2;

    /**
     * 将加载器绑定到监听器
     * 如果缓存的加载器存在，则设置监听器并同步其来源信息
     */
    private void bindCachedLoader(PositionConfigBean ex) {
        long startTime = System.currentTimeMillis(); 
        if (this.cachedLoader != null && this.listener != null) {
            this.cachedLoader.setLoaderChain(this.listener);
            if (this.cachedLoader.getSourceInfo() != null) {
                this.cachedLoader.setSourceId(this.cachedLoader.getSourceInfo().getSourceId());
            } else {
                Logger5.info(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ), StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ));
            }
        } else {
            Logger5.info(
                StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ), 
                StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + this.cachedLoader + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + this.listener
            );
        }
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{}, new byte[]{}
        ));} 
    }

    /**
     * 返回 ecpm 较高的加载器，相同时取第一个参数
     */
    private AdLoader pickBetterLoader(AdLoader secondary, AdLoader primary) {
        long startTime = System.currentTimeMillis(); 
        if (primary == null) {
            long endTime = System.currentTimeMillis(); 
            if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ));} 
            return secondary;
        }
        if (secondary == null) {
            long endTime = System.currentTimeMillis(); 
            if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ));} 
            return primary;
        }
        if (secondary.getEcpm() >= primary.getEcpm()) {
            long endTime = System.currentTimeMillis(); 
            if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ));} 
            return secondary;
        }
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{}, new byte[]{}
        ));} 
        return primary;
    }

    public static void putLoader(AdLoadController3 controller, String key,
                                 PositionConfigBean adListener) {
        long startTime = System.currentTimeMillis(); 
        controller.storeLoader(key, adListener);
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{}, new byte[]{}
        ));} 
    }

    /**
     * 重置状态
     */
    private void resetState() {
        long startTime = System.currentTimeMillis(); 
        mainHandler.removeCallbacksAndMessages(null);
        this.loading.compareAndSet(true, false);
        this.autoRetry = true;
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{}, new byte[]{}
        ));} 
    }

    /**
     * 显示广告并上报事件
     */
    private void showAd2(Activity activity, int bidType) {
        long startTime = System.currentTimeMillis(); 
        if (this.isInProgress()) {
            long endTime = System.currentTimeMillis(); 
            if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ));} 
            return;
        }
        if (this.listener != null) {
            this.adCacheManager.logRequest(this, this.positionId, this.listener.getPlacementId());
            EventReporter2.reportStringPair(this.positionId, this.listener.getPlacementId());
            this.listener.showAd(activity, bidType);
        }
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{}, new byte[]{}
        ));} 
    }

    /**
     * 获取缓存的广告加载器
     */
    public static AdLoader getCachedLoader(AdLoadController3 controller) {
        long startTime = System.currentTimeMillis(); 
        AdLoader loader = controller.cachedLoader2;
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{}, new byte[]{}
        ));} 
        return loader;
    }

    /**
     * 查找最佳广告加载器
     * 比较所有可用的加载器并选择 ecpm 最高的
     */
    private AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis(); 
        AdLoader[] loaderArray = AdLoadSelector.loadAdLoaders(positionId, this, null, true, false);
        AdLoader selectedLoader = null;
        if (loaderArray != null && loaderArray.length > 0) {
            selectedLoader = loaderArray[0];
        }

        if (selectedLoader != null) {
            Logger5.info(StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ),
                StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ) + selectedLoader.getSourceName() + StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ) + selectedLoader.getAdPositionId() + StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ) + selectedLoader.getAdStyle() + StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ) + selectedLoader.getPriority() + StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ) + selectedLoader.getEcpm() + StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ) + selectedLoader.getWeight() + StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ) + selectedLoader.getStrategyId() + StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ) + this.adPositionId
            );
        }

        AdLoader normalLoader = null;
        AdLoader autoLoader = null;


        String posName = getPosName();
        if (posName != null) {
            normalLoader = createLoader(posName, this.adPositionId, 0);
            if (normalLoader != null) {
                Logger5.info(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ), 
                    StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + normalLoader.getSourceName() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + normalLoader.getAdPositionId() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + normalLoader.getAdStyle() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + normalLoader.getPriority() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + normalLoader.getEcpm() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + normalLoader.getWeight() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + normalLoader.getStrategyId() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + this.adPositionId
                );
            }
            autoLoader = createLoader(posName, this.adPositionId, 1);
            if (autoLoader != null) {
                Logger5.info(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ), 
                    StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + autoLoader.getSourceName() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + autoLoader.getAdPositionId() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + autoLoader.getAdStyle() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + autoLoader.getPriority() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + autoLoader.getEcpm() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + autoLoader.getWeight() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + autoLoader.getStrategyId() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
                ) + this.adPositionId
                );
            }
        }

        AdLoader bestLoader = autoLoader;
        if (bestLoader == null || normalLoader != null && normalLoader.getEcpm() > autoLoader.getEcpm()) {
            bestLoader = normalLoader;
        }

        if (bestLoader != null && (selectedLoader == null || !(selectedLoader.getEcpm() > bestLoader.getEcpm()))) {
            selectedLoader = bestLoader;
        }
        
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{}, new byte[]{}
        ));} 
        return selectedLoader;
    }

    /**
     * 分发广告请求结果
     */
    private void dispatchRequest(ResultInfo resultInfo) {
        long startTime = System.currentTimeMillis(); 
        ThreadDispatcher.runOnMainThread(() -> reportResult(resultInfo));
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{}, new byte[]{}
        ));} 
    }

}
