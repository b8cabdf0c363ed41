package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {

    private static final int FLAG_DISPATCHED = 1;
    private static final int FLAG_LOADED = 1 << 1;
    private static final int FLAG_CACHED = 1 << 2;
    private static final int FLAG_EXPIRED = 1 << 4;
    private static final int FLAG_CLOSED = 1 << 5;
    private static final int FLAG_EXPIRED3 = 1 << 6;
    private static final int FLAG_SHOWN = 1 << 7;
    private static final int FLAG_CACHED2 = 1 << 8;
    private static final int FLAG_PRELOADED = 1 << 9;
    private static final int FLAG_EXPIRED2 = 1 << 10;
    private static final int BUFFER_SIZE = 2 * 1024;

    public volatile boolean loadFailed;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static long timeoutMillis = 5000L;
    private boolean autoRetry;
    public String positionKey;
    private final AtomicBoolean loading;
    private final AdPositionLoader3 adCacheManager;
    private Context context;
    private TextWrapper config;
    private PanelState bidConfig;
    private final String slotKey;
    private CompositeAdListener listener2;
    private List<AdListener> callbacks = new CopyOnWriteArrayList<>();
    private boolean paused;
    private BottomAdItemWrapper adRequest;
    private long requestTime;
    private long loadStartMillis;

    private AdLoaderChain listener;

    private int flags = 0;
    private DeviceRecord adConfig;
    private AdListener2 adConfig2;
    private AdCache adConfig3;
    private StringBuilder logBuilder;

    private final Map<String, SettingsState> loaderCache = new ConcurrentHashMap<>();
    private boolean fallbackEnabled = false;
    private long expireTime;
    private AdLoader cachedLoader = null;
    private String logTag;
    private AdLoader cachedLoader2;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private String adId;
    private String adPosName;
    private String adPositionId;
    private int adPositionType;
    private long bidStartMillis;
    private boolean dispatched;
    private final static int BID_RETRY_LIMIT = 8;

    private final String positionId;

    private final Handler mainHandler;

    public AdLoadController3(Context context, @NonNull TextWrapper config) {
        this(context, config, null, null);
    }

    /**
     * 处理请求结果
     */
    private void deliverResult() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adRequest == null || adRequest.getItem() == null) {
            if (listener2 != null) {
                //广告拉取失败
                listener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            String sessionId = SessionIdGenerator.nextId();
            SettingsState data = getSlotStats(sessionId);
            data.setStartUptime(SystemClock.uptimeMillis());
            if (adRequest.getItem().isSuccess()) {
                new ConfigCallback(this, sessionId).onAdPositionReceived(adRequest.getItem());
            } else {
                new ConfigCallback(this, sessionId).onMessage(-1, adRequest.getItem().errorMsg);
            }
        }
        long spendTime = System.currentTimeMillis() - currentTimeMillis;
        if (spendTime > 1713948058500L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyReportState(AdLoadController3 controller, String extra) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.updateReportState(extra);
        long spendTime = System.currentTimeMillis() - currentTimeMillis;
        if (spendTime > 1713948058500L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader resolveLoader(PositionConfigBean adItem, boolean isPreFetch) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = getSlotId();
        String positionKey = getCountText();
        String vbKey = getPriorityText();
        boolean isHitWaterFall = getFetchOptions() != null && getFetchOptions().isPending();
        AdLoader zbLoader = null;
        if (!isHitWaterFall && PositionRuleManager.getInstance().isAllowedForPosition(positionId, adItem)) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            zbLoader = AdLoaderPool.getSharedZbFactory().getLoader(positionKey, false);
            if (zbLoader != null) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + zbLoader.getSourceId());
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + zbLoader.getEcpm());
            } else {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                PositionRuleManager.getInstance().refreshPosition(positionKey);
            }
        } else {
            if (isHitWaterFall) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader vbLoader = AdLoaderPool.getSharedVbFactory().getLoaderWithFallback(vbKey, getPositionId(), getAdSlot(), false);

        boolean isFallback = AdLoaderPool.getSharedVbFactory().hasLoader(slotKey, vbKey);
        if (vbLoader != null) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + vbLoader.getSourceId());
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + vbLoader.getEcpm());
        } else {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader yb = null;
        if (adItem.isEnableCache()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            yb = AdLoaderPool.getSharedYbFactory().getCachedLoader(slotKey);
            if (yb != null) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + yb.getSourceId());
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + yb.getEcpm());
            } else {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        //匹配最合适的广告
        AdLoader compareLoader = pickBetterLoader(yb, pickBetterLoader(zbLoader, vbLoader));
        if (zbLoader == null && yb == null && !isFallback) {
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            compareLoader = null;
        }

        if (compareLoader != null) {
            if (zbLoader != null && compareLoader != zbLoader) {
                zbLoader.getStatistics().setEcpm(zbLoader.getEcpm());
                double ecpm = compareLoader.getEcpm();
                zbLoader.getStatistics().setWinnerEcpm(ecpm);
            }
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + compareLoader.getSourceId());
            if (!isPreFetch) {
                compareLoader.markUsed();
            }
            if (compareLoader.isZbLoader()) {
                this.positionKey = positionKey;
            }
            if (compareLoader.isVbLoader()) {
                this.positionKey = vbKey;
            }
            this.positionKey = slotKey;
            long spendTime = System.currentTimeMillis() - currentTimeMillis;
            if (spendTime > 1713948058500L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compareLoader;
        }
        long spendTime = System.currentTimeMillis() - currentTimeMillis;
        if (spendTime > 1713948058500L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private void fetchOrFail(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        adCacheManager.fetchAd(this);
        if (loading.get()) {
            dispatchRequest(new ResultInfo(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long spendTime = System.currentTimeMillis() - currentTimeMillis;
        if (spendTime > 1713948058500L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Handler getMainHandler(AdLoadController3 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Handler result = controller.mainHandler;
        long spendTime = System.currentTimeMillis() - currentTimeMillis;
        if (spendTime > 1713948058500L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void release() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger5.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingFlag.set(true);
        if (listener2 != null) {
            listener2.setHead(null);
        }
        //是否有广告需要销毁
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            if (!AdLoadQueue.getInstance().isRequestAvailable(this)) {
                Logger5.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (loader.isReleasable()) {
                    Logger5.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                    releaseLoader(loader);
                }
            }
        }
        context = null;
        bidConfig = null;
        long spendTime = System.currentTimeMillis() - currentTimeMillis;
        if (spendTime > 1713948058500L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setAdPosName(AdLoadController3 controller, String adPosName1) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.adPosName = adPosName1;
        long spendTime = System.currentTimeMillis() - currentTimeMillis;
        if (spendTime > 1713948058500L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosName1;
    }

    public static String getSlotKey(AdLoadController3 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = controller.slotKey;
        long spendTime = System.currentTimeMillis() - currentTimeMillis;
        if (spendTime > 1713948058500L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int setAdPositionType(AdLoadController3 controller, int adPositionType1) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.adPositionType = adPositionType1;
        long spendTime = System.currentTimeMillis() - currentTimeMillis;
        if (spendTime > 1713948058500L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType1;
    }

    public static boolean setPaused(AdLoadController3 controller, boolean paused1) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.paused = paused1;
        long spendTime = System.currentTimeMillis() - currentTimeMillis;
        if (spendTime > 1713948058500L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paused1;
    }

    public static String getAdId(AdLoadController3 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = controller.adId;
        long spendTime = System.currentTimeMillis() - currentTimeMillis;
        if (spendTime > 1713948058500L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
