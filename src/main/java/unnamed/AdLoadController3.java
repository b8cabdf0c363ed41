/*
 * Runs one ad position through config lookup, loading and showing. Each public mark or set entry
 * point clears the request bitmask in flags, sets the bits for its kind of request and calls
 * loadAd. loadAd then takes one of four routes: it reuses a pooled or cached loader, hands
 * attached data to a main-thread delivery, parks the request in AdLoadQueue, or asks
 * AdConfigManager2 for the position config with a ConfigCallback as receiver.
 * ConfigCallback.onAdPositionReceived builds a loader chain through startLoad, finishes it and
 * posts a delayed resetState, while onMessage reports failures. The CompositeAdListener from
 * initListener feeds load, error, show and close events back into the fields, and
 * showAd/showAdInternal pick between the chain's current loader and the best pooled loader by
 * eCPM. release sets the flag that isInProgress reads, after which loads, shows and ConfigCallback
 * handlers return early.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Concurrent types appear only on loading, loadingFlag, finished, the callbacks list and the
 * slot-stats map, plus the volatile loadFailed and the one synchronized method, dispatchResult.
 * Every other field is a plain field that is written from the caller's thread, the async executor
 * and the main thread alike, so any new cross-thread use needs its own care.
 */
public class AdLoadController3 {

    /**
     * The code below mostly tests flags with literal masks. Bit 1 is read by isStarted and bit 2
     * (FLAG_LOADED) by isLoaded. Bit 4 is read by isLoadFailed, isFillRequest and isStateFlag4,
     * bit 8 by isStateFlag8 and bit 16 by isShown. Bit 64 is read by isBanner, bit 128 by
     * isRewarded, bit 512 by isClosed and isRetryRequest, bit 1024 by isInterstitial, and bit 2048
     * by isDestroyed and isPreloadRequest.
     */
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

    /**
     * Cleared near the start of every loadAd that gets past the initialization and release checks.
     * The listener's onAdFailed sets it only when the failure reason equals one particular decoded
     * message. It is volatile so a reader on another thread sees the latest write without locking.
     */
    public volatile boolean loadFailed;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Public and static, so changing it affects every controller at once. getDeadline adds it to
     * expireTime, e.g. an expireTime of 120000 uptime milliseconds plus the default 5000 gives a
     * deadline of 125000. onMessage uses that deadline as the end time for bit-64 requests.
     */
    public static long timeoutMillis = 5000L;
    /**
     * resetState sets it to true, and the static setAutoRetry can set either value. When true,
     * showAdInternal shows straight from the chain's current loader, and showAd fails at once with
     * code 701 when no position config is cached. unregisterFromManager skips failWaiters only
     * while it is true.
     */
    private boolean autoRetry;
    /**
     * Key into the shared loader pools. onAdPositionReceived sets it to the position type as text
     * for bit-64 or bit-1024 requests and to getSlotId() otherwise. loadAd sets it to getSlotId()
     * on its bit-1 and bit-8 paths. getAdCache, findBestLoader (through getPosName), reportResult
     * and the listener's onAdLoaded read it.
     */
    public String positionKey;
    /**
     * Guards against overlapping requests. loadAd's bit-1 path sets it with compareAndSet(false,
     * true) and stops if it was already set. resetState and unregisterFromManager clear it.
     * fetchOrFail reports code 500 when it is still set after a fetch.
     */
    private final AtomicBoolean loading;
    /**
     * Created once in the constructor for the resolved positionId. It carries the request record,
     * strategy application, timing, the queue hand-off and result dispatch for this controller,
     * and ConfigCallback and StatsRecorder reach it through getPositionLoader.
     */
    private final AdPositionLoader3 positionLoader;
    private Context context;
    /**
     * Kept so recreate can build a controller with the same wrapper, and so startLoad can pass it
     * in LoadParams.textWrapper. Its text is also the source of positionId, slotKey and sceneId in
     * the constructor.
     */
    private TextWrapper config;
    /**
     * Optional request options. isPending on it makes resolveLoader skip the preload pool, and
     * isExpanded is sent with config requests. Its label and payload go into reports. release sets
     * it to null, and show(Activity, PanelState) can replace it.
     */
    private PanelState fetchOptions;
    private final String slotKey;
    /**
     * Set by initListener to a CompositeAdListener subclass that wraps the caller's listener and
     * the callbacks list; its overrides feed events back into this controller before passing them
     * on.
     */
    private CompositeAdListener listener2;
    /**
     * A copy-on-write list handed to CompositeAdListener. Iteration over such a list works on a
     * snapshot, so addCallback can run while events are being dispatched without a
     * concurrent-modification failure.
     */
    private List<AdListener> callbacks = new CopyOnWriteArrayList<>();
    /**
     * The listener's onAdClosed sets it true, and startLoad sets it false before destroying the
     * previous chain. While it holds, fillReportStatus reports code 1 for bit-2 requests and
     * isBackupRequest returns true.
     */
    private boolean paused;
    /**
     * Set by setBottomAdItem just before the bit-1024 load. deliverRequestResult reads it on the
     * main thread.
     */
    private BottomAdItemWrapper bottomAdItem;
    /**
     * Holds the deadline passed to setConfig. deliverResult stamps it into the slot stats as the
     * start value that ConfigCallback later reads.
     */
    private long requestTime;
    private long loadStartMillis;

    /**
     * Current chain of loaders. startLoad replaces it after destroying the old one, and
     * dispatchLoadedAd and fillAdRequest also replace it. Its getParent links form the list that
     * getChainLength, isChainReady and updateReportState walk.
     */
    private AdLoaderChain loaderChain;

    /**
     * Bitmask describing the current request kind. Every mark or set entry point calls resetFlags
     * first, so the mask holds only that entry point's bits; markShown is the exception and adds
     * bit 16 on top. A value of 0 makes showAd and showAdInternal do nothing.
     */
    private int flags = 0;
    /**
     * Set by setLoaderRecord together with bit 4. getScore reads its score, and dispatchResult
     * reads its timestamp, name, device id, score and token, but only for bit-4 requests.
     */
    private AdReporter3 loaderRecord;
    /**
     * Created by showAd when no position config is cached. ConfigCallback.onMessage forwards
     * failures to it.
     */
    private AdListener2 pendingShowListener;
    private AdCache adConfig3;
    /**
     * Grows only when AppBootstrap.isDebugMode() is true. appendLog writes to it, and getLogText
     * returns its contents for the extra info of reports.
     */
    private StringBuilder logBuilder;

    /**
     * Holds one SettingsState per key, created on first access by getSlotStats. Depending on the
     * caller the keys are session ids, platform ids or slot keys. No code in this class removes an
     * entry.
     */
    private final Map<String, SettingsState> loaderCache = new ConcurrentHashMap<>();
    /**
     * Set false at each loadAd start and true once showAdInternal shows something. While it is
     * true, getCurrentLoader replaces a missing or invalid chain loader with findBestLoader's
     * pick.
     */
    private boolean fallbackEnabled = false;
    /**
     * Uptime recorded when loadAd reaches the config lookup. startLoad passes the time since then
     * as LoadParams.startTime, and getDeadline adds timeoutMillis to it.
     */
    private long expireTime;
    /**
     * The loader most recently handed to show, set by showAdInternal. dispatchResult prefers it
     * over the current loader when both come from the same platform and it has the higher eCPM.
     * bindCachedLoader links it to the chain.
     */
    private AdLoader cachedLoader = null;
    /**
     * Starts as a decoded prefix plus positionId. setRequestId and setTag replace it, and
     * onAdPositionReceived sets it to the session key of the config that built the chain.
     */
    private String logTag;
    /**
     * Set by setLoader together with bit 8. loadAd's bit-8 path reads it, and so does
     * onAdPositionReceived's bit-4 fill path through getCachedLoader.
     */
    private AdLoader cachedLoader2;
    /**
     * Set by setConfig together with bit 64. deliverResult reads it, and getBidLimitEcpm returns
     * its bidLimitEcpm or null when no item is set.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * Only release sets this flag and nothing in this class clears it, so after release
     * isInProgress stays true for the controller's whole life.
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private String adId;
    private String adPosName;
    /**
     * loadAd stores the session id here, and showAdInternal later overwrites it with the config's
     * VAdPosId. findBestLoader uses it as the sub key for pool lookups, and reportAdRequest
     * reports it.
     */
    private String adPositionId;
    private int adPositionType;
    /**
     * Set by setConfig and read only through getBidStartMillis.
     */
    private long bidStartMillis;
    /**
     * Set true by dispatchLoadedAd, both on this controller and on the controller owning the
     * dispatched loader. setConfigPending(false) also sets it true, which is what
     * onAdPositionReceived does once a chain exists.
     */
    private boolean dispatched;
    private final static int BID_RETRY_LIMIT = 8;

    /**
     * Resolved in the constructor: either the mapped id from AdConfigManager or the config text
     * itself. It keys the cached position config, the close list check, pool lookups and most
     * reports.
     */
    private final String positionId;

    /**
     * Bound to the main looper. onAdPositionReceived posts the delayed resetState on it, and
     * resetState removes every pending message on it.
     */
    private final Handler mainHandler;

    /**
     * Delegates with no options and no caller listener.
     */
    public AdLoadController3(Context context, @NonNull TextWrapper config) {
        this(context, config, null, null);
    }

    /**
     * 处理请求结果
     */
    private void deliverRequestResult() {
        // Delivers the bit-1024 result on the main thread. Without an item it fails the listener.
        // With an item it opens a fresh session key, stamps the slot stats with the current
        // uptime, and feeds the item to a ConfigCallback for that key: as a success, or as error
        // -1 with the item's message. That is the same route a config fetched by loadAd takes.
        long currentTimeMillis = System.currentTimeMillis();
        Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bottomAdItem == null || bottomAdItem.getItem() == null) {
            if (listener2 != null) {
                //广告拉取失败
                listener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            String sessionId = SessionIdGenerator.nextId();
            SettingsState data = getSlotStats(sessionId);
            // ConfigCallback reads this value back as the request start: onMessage uses it for
            // elapsed time, and onAdPositionReceived uses it as the reported event's end time.
            data.setSize(SystemClock.uptimeMillis());
            if (bottomAdItem.getItem().isSuccess()) {
                new ConfigCallback(this, sessionId).onAdPositionReceived(bottomAdItem.getItem());
            } else {
                new ConfigCallback(this, sessionId).onMessage(-1, bottomAdItem.getItem().errorMsg);
            }
        }
        long spendTime = System.currentTimeMillis() - currentTimeMillis;
        if (spendTime > 1713948058500L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to updateReportState. The extra string becomes the slot-stats key whose label
     * is overwritten.
     */
    public static void applyReportState(AdLoadController3 controller, String extra) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.updateReportState(extra);
        long spendTime = System.currentTimeMillis() - currentTimeMillis;
        if (spendTime > 1713948058500L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks for a loader that is already loaded, from up to three places. The first is a
     * preload-pool loader (zb), used only when fetchOptions is not pending and the preloader
     * allows this position. The second is a store loader (vb) keyed by the type text. The third is
     * a cache loader (yb), used when the config enables caching. The highest eCPM wins, with ties
     * going to yb, then zb, then vb. Unless isPreFetch is set, the winner is marked used so no one
     * else takes it; a prefetch only checks that something is available.
     */
    private AdLoader resolveLoader(PositionConfigBean adItem, boolean isPreFetch) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = getSlotId();
        // Both keys are the position type as decimal text, e.g. type 3 gives "3". slotKey is the
        // adId when one is set, otherwise positionId.
        String positionKey = getCountText();
        String vbKey = getPriorityText();
        // A pending fetchOptions means the request is already part of a waterfall, so the preload
        // pool is not consulted.
        boolean isHitWaterFall = getFetchOptions() != null && getFetchOptions().isPending();
        AdLoader zbLoader = null;
        if (!isHitWaterFall && AdPositionPreloader.getInstance().isAllowedForPosition(positionId, adItem)) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            zbLoader = AdLoaderPool.getSharedManager().getAdLoader(positionKey, false);
            if (zbLoader != null) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + zbLoader.getSourceId());
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + zbLoader.getEcpm());
            } else {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty pool for this key makes the preloader refresh it. The current request
                // then goes on with the other sources.
                AdPositionPreloader.getInstance().refreshPosition(positionKey);
            }
        } else {
            if (isHitWaterFall) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader vbLoader = AdLoaderPool.getSharedStore().getLoader(vbKey, getPositionId(), getAdSlot(), false);

        // A store loader alone is not enough. Unless the store reports a loader for slotKey and
        // vbKey, the check below discards a result that came from vb alone.
        boolean isFallback = AdLoaderPool.getSharedStore().containsLoader(slotKey, vbKey);
        if (vbLoader != null) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + vbLoader.getSourceId());
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + vbLoader.getEcpm());
        } else {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader yb = null;
        if (adItem.isEnableCache()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            yb = AdLoaderPool.getSharedCacheListener().loadAd(slotKey);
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
        // Worked example: zb at 5.0, vb at 5.0 and yb at 4.0. The inner pick keeps zb on the tie,
        // and the outer pick keeps zb because 4.0 is below 5.0. If zb and yb are both null, the
        // pick is vb, which survives only when isFallback is true.
        if (zbLoader == null && yb == null && !isFallback) {
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            compareLoader = null;
        }

        if (compareLoader != null) {
            // When another candidate beats the pool loader, the pool loader's stats record both
            // its own eCPM and the winner's. For example, 8.0 is recorded against a winner at
            // 12.5.
            if (zbLoader != null && compareLoader != zbLoader) {
                zbLoader.getStatistics().setEcpm(zbLoader.getEcpm());
                double ecpm = compareLoader.getEcpm();
                zbLoader.getStatistics().setWinnerEcpm(ecpm);
            }
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + compareLoader.getSourceId());
            // A prefetch leaves the loader unmarked, so a later real request can still take it.
            if (!isPreFetch) {
                compareLoader.markUsed();
            }
            if (compareLoader == zbLoader) {
                this.positionKey = positionKey;
            }
            if (compareLoader == vbLoader) {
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

    /**
     * Asks the position loader to fetch. If the loading flag is still set afterwards, a code-500
     * result goes to the main thread through dispatchRequest.
     */
    private void fetchOrFail(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        positionLoader.fetchAd(this);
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

    /**
     * Detaches this controller. It sets the flag behind isInProgress and clears the listener head.
     * It releases the current loader only when AdLoadQueue still reports this request as available
     * and the loader says it can be released. context and fetchOptions are dropped at the end.
     */
    private void release() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger5.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Set first, so callbacks arriving while the release runs already see isInProgress() as
        // true and return early.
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
                    resetLoader(loader);
                }
            }
        }
        context = null;
        fetchOptions = null;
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

    /**
     * The listener's onAdClosed uses this to set paused; the given value is returned unchanged.
     */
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

    /**
     * 将加载器绑定到监听器
     * 如果缓存的加载器存在，则设置监听器并同步其来源信息
     */
    private void bindCachedLoader(PositionConfigBean ex) {
        // Needs both the last shown loader and a chain. With both, it links the loader to the
        // chain and copies its source info's platform name into its source id; otherwise it only
        // logs. The argument is not read, which is why dispatchResult passes null.
        long startTime = System.currentTimeMillis(); 
        if (this.cachedLoader != null && this.loaderChain != null) {
            this.cachedLoader.setLoaderChain(this.loaderChain);
            if (this.cachedLoader.getSourceInfo() != null) {
                this.cachedLoader.setSourceId(this.cachedLoader.getSourceInfo().getPlatformName());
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
                ) + this.loaderChain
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
        // A null side loses to the other, and two nulls give null. For example, 7.0 against 7.0
        // returns secondary, and 6.9 against 7.0 returns primary.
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

    /**
     * Static bridge to startLoad. ConfigCallback uses it with its session key as the request id.
     */
    public static void putLoader(AdLoadController3 controller, String key,
                                 PositionConfigBean adListener) {
        long startTime = System.currentTimeMillis(); 
        controller.startLoad(key, adListener);
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{}, new byte[]{}
        ));} 
    }

    /**
     * 重置状态
     */
    private void resetState() {
        // Cancels every pending message on the main handler, including the delayed reset that
        // onAdPositionReceived posts. It then clears the loading flag so a new request can start,
        // and turns autoRetry on. The listener's onAdFailed and onAdLoaded reach it through
        // clearState.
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
        // Shows through the whole chain rather than one loader: it logs the request against the
        // chain's placement, reports the position and placement pair, then asks the chain to show.
        // It does nothing after release or when no chain exists.
        long startTime = System.currentTimeMillis(); 
        if (this.isInProgress()) {
            long endTime = System.currentTimeMillis(); 
            if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
                new byte[]{}, new byte[]{}
            ));} 
            return;
        }
        if (this.loaderChain != null) {
            this.positionLoader.logRequest(this, this.positionId, this.loaderChain.getPlacementId());
            EventReporter2.reportStringPair(this.positionId, this.loaderChain.getPlacementId());
            this.loaderChain.showAd(activity, bidType);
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
        // Returns the loader given to setLoader (cachedLoader2), not the last shown loader.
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
        // Starts from the first entry that AdLoadSelector returns for positionId. It then looks up
        // two shared-manager entries for posName and adPositionId, at indexes 0 and 1. The higher
        // of those two replaces the selector's pick unless the selector's pick is strictly higher.
        // A null posName skips both lookups.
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
            // Index 0 and index 1 select two separate entries for the same key pair; each is
            // logged only when present.
            normalLoader = findLoader(posName, this.adPositionId, 0);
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
            autoLoader = findLoader(posName, this.adPositionId, 1);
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
        // Index 1 wins a tie against index 0: with both at 12.0, bestLoader stays autoLoader. If
        // index 1 is missing, index 0 is taken even when it is null.
        if (bestLoader == null || normalLoader != null && normalLoader.getEcpm() > autoLoader.getEcpm()) {
            bestLoader = normalLoader;
        }

        // A tie with the selector's pick also goes to the pool entry. A selector pick at 12.0
        // against a pool entry at 12.0 takes the pool entry; a selector pick at 12.5 keeps its
        // own.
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
        // Hops to the main thread, so positionLoader.handleLoadResult runs there whichever thread
        // reported the result.
        ThreadDispatcher.runOnMainThread(() -> reportResult(resultInfo));
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1713948058500L) {System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{}, new byte[]{}
        ));} 
    }
    private static final int FLAG_BIT3 = 1 << 3;
    private static final int FLAG_BIT11 = 1 << 11;

    /**
     * Runs after every mark or set entry point has set the flags. In order, it fails when
     * AppBootstrap is not initialized, stops after release, fails positions on the cached close
     * list, and resets the position loader. It then takes the first path that applies. Bits 64 and
     * 1024 deliver attached data. Bit 1 tries the queue, a pooled loader and the existing chain.
     * Bit 8 fills from setLoader's loader. Bit 128 reports a loaded prefetch. Otherwise a config
     * request goes out with a ConfigCallback as receiver.
     */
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

        // Cleared only after the early returns, so a request that was refused keeps the previous
        // values.
        loadFailed = false;
        fallbackEnabled = false;
        AdStrategyConfig sourceConfig = AdConfigCache.getCachedSourceConfig();
        List<String> closePositionList = null;
        if (sourceConfig != null) {
            closePositionList = sourceConfig.closePositionList;
        }
        // A missing or empty close list lets every position through. Listed positions fail before
        // any loader state is touched.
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
        // Reset before the path is chosen, so every route below starts from a clean request
        // record.
        positionLoader.reset();

        // Bit-64 requests carry their result in highEcpmItem, stored by setConfig. Delivery goes
        // through the async executor and then the main thread, and this path returns without
        // touching the loading flag or expireTime.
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

        // Bit-1024 requests carry their result in bottomAdItem, stored by setBottomAdItem, and are
        // delivered the same way through deliverRequestResult.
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


        // Recorded before any config work, so getDeadline and startLoad measure from the start of
        // this load.
        expireTime = SystemClock.uptimeMillis();
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
        // Bid strategy 0 is used when no config is cached; Report.labelFor and
        // Report.isActiveState interpret the value.
        int bidStrategy = 0;
        if (positionConfig != null) {
            bidStrategy = positionConfig.getBidStrategyType();
        }
        Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Report.labelFor(bidStrategy));

        // A fresh session key per load. It is also stored in adPositionId, and it becomes the key
        // under which ConfigCallback and the slot stats record this request.
        String sessionId = EventReporter2.getSessionId();
        adPositionId = sessionId;

        // Bit-1 path. It reports the session, binds the config, and then either parks this request
        // in AdLoadQueue or reuses a loader. If nothing here returns, control falls through to the
        // later checks; for a request with only bit 1 set, that ends in a config request.
        if (isStarted()) {
            AdPositionConfig adPositionConfig = new AdPositionConfig();
            adPositionConfig.setPositionId(positionId);
            adPositionConfig.setSessionId(sessionId);
            EventReporter2.reportSession(adPositionConfig);

            if (positionConfig != null) {
                adId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPosName = positionConfig.getAdPositionTypeName();
                positionLoader.bindConfig(positionConfig, sessionId);
                positionKey = getSlotId();
                if (!TextUtils.isEmpty(adId)) {
                    // true means the queue took this controller, so it waits there instead of
                    // loading now. false means it goes on with the steps below.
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

            // Covers the case where the chain is not fully ready but its current loader is
            // present, unexpired, above the bid floor and not due for refresh. That loader is then
            // reported as loaded and no request starts; the empty branch lets every other case go
            // on. The listener's onAdLoaded clears the loading flag set just above, through
            // clearState.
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
            // Marks the request start, labelled with the options' label when options exist.
            positionLoader.trackStart(currentLabel);

            if (positionConfig != null) {
                adId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPosName = positionConfig.getAdPositionTypeName();
                // A pooled loader above the bid floor skips the network. dispatchLoadedAd wraps it
                // in a chain. For strategies that Report.isActiveState rejects, a config request
                // still goes out, but with no ConfigCallback attached.
                AdLoader adLoader = resolveLoader(positionConfig, false);
                if (adLoader != null && !isBelowBidLimit(positionConfig, adLoader)) {
                    dispatchLoadedAd(positionConfig, adLoader, sessionId);

                    if (!Report.isActiveState(bidStrategy)) {
                        Report build = Report.newBuilder().withLabel(slotKey).withName(positionId).withTitle(sessionId).withScore(getScore()).withStatus(getStateType()).withCount(bidStrategy).build();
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

        // The bit-8 path returns whenever a config is cached, even when setLoader was given null
        // and nothing was filled. Without a cached config it falls through.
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


        // The prefetch lookup leaves the loader unmarked; only the strategy is applied and the
        // listener is told the ad is loaded.
        if (hasFlag(128)) {
            if (positionConfig != null) {
                adId = positionConfig.getVAdPosId();
                AdLoader adLoader = resolveLoader(positionConfig, true);
                if (adLoader != null && !isBelowBidLimit(positionConfig, adLoader)) {
                    Logger5.debug(logTag, positionId + " " + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    positionLoader.applyStrategy(positionConfig);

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

        // Reached when no earlier path returned. The slot stats' start value is stamped now, and
        // ConfigCallback later reads it back as the request start.
        SettingsState building = getSlotStats(sessionId);

        building.setSize(SystemClock.uptimeMillis());
        // The ConfigCallback built here for sessionId receives the config or the error. The
        // flagged value is true only when options exist and are expanded.
        Report report = Report.newBuilder().withLabel(slotKey).withName(positionId).withTitle(sessionId).withScore(getScore()).withStatus(getStateType()).withCount(bidStrategy).withSource(new ConfigCallback(this, sessionId)).withFlagged(fetchOptions != null && fetchOptions.isExpanded()).build();
        AdConfigManager2.getInstance(context).loadConfig(report);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058500L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    private String placementKey;
    private AdSessionState sessionState;


    /**
     * Wraps a loader that is already loaded into a waterfall chain and finishes that chain at
     * once. Retries is 0 when the loader's load state is 0 and 1 otherwise. The loader's own
     * controller, which may differ from this one, is marked dispatched. If that controller has bit
     * 64 set, this config's module and name fields are copied onto the loader's config. If it has
     * neither bit 4 nor bit 64, the loader gets one of two subtitles, chosen by whether this
     * config came from local cache.
     */
    private void dispatchLoadedAd(PositionConfigBean positionConfig, AdLoader loader, String moduleSpaceId) {
        long lll= System.currentTimeMillis();
        RequestConfig2 builder = new RequestConfig2();
        builder.setSettings(this);
        builder.setName(positionId);
        builder.setFilter(listener2);
        builder.setContext(this.context);
        builder.setListener(this.fetchOptions);
        builder.setUrl(positionConfig.getStgId());
        builder.setTimeout(positionConfig.getAdPositionType());
        builder.setLabel(moduleSpaceId);
        final int loadState = loader.getLoadState();
        final boolean isFresh = loadState == 0;
        builder.setRetries(isFresh? 0: 1);
        final AdLoadController3 controller = loader.getController();
        if (controller != null) {
            controller.dispatched = true;
            if (controller.hasFlag(4) || controller.isBanner()) {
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
        // The new chain replaces any earlier one here without destroying it; only startLoad
        // destroys the previous chain.
        this.loaderChain = AdWaterfall.create(builder, loader);
        this.dispatched = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getRequestId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoadState());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getWeight());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getStatus());

        positionLoader.applyStrategy(positionConfig);

        // onFinish is called last, after the debug log lines and the strategy have been applied.
        this.loaderChain.onFinish();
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

    /**
     * Same chain building as dispatchLoadedAd, with three differences: the label comes from the
     * loader itself, the initial strategy is applied instead of the regular one, and neither this
     * controller nor the loader's controller is marked dispatched.
     */
    private void fillAdRequest(PositionConfigBean positionConfig, AdLoader loader) {
        long lll= System.currentTimeMillis();
        RequestConfig2 builder = new RequestConfig2();
        builder.setSettings(this);
        builder.setName(positionId);
        builder.setFilter(listener2);
        builder.setContext(this.context);
        builder.setListener(this.fetchOptions);
        builder.setUrl(positionConfig.getStgId());
        builder.setTimeout(positionConfig.getAdPositionType());
        final int loadState = loader.getLoadState();
        final boolean isFresh = loadState == 0;
        builder.setRetries(isFresh ? 0 : 1);
        builder.setLabel(loader.getLabel());
        this.loaderChain = AdWaterfall.create(builder, loader);

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getRequestId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoadState());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getWeight());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getStatus());

        positionLoader.applyInitialStrategy(positionConfig);

        this.loaderChain.onFinish();
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Used by the bit-1024 path; the executor thread only posts, and deliverRequestResult itself
     * runs on the main thread.
     */
    private void postStatusCheck() {
        long lll= System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> deliverRequestResult());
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

    public static AdListener2 getPendingShowListener(AdLoadController3 controller) {
        long lll= System.currentTimeMillis();
        AdListener2 l = controller.pendingShowListener;
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return l;
    }

    /**
     * Gives ConfigCallback and StatsRecorder the position loader that this controller created.
     */
    public static AdPositionLoader3 getPositionLoader(AdLoadController3 controller) {
        long lll= System.currentTimeMillis();
        AdPositionLoader3 a = controller.positionLoader;
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return a;
    }

    /**
     * Sets the slot-stats label from the chain's shape. It walks from loaderChain through
     * getParent, noting whether any link holds fewer than two loaders and whether any holds two or
     * more, and stops once both are seen. The label is one of four decoded strings, chosen by the
     * two-or-more fact and by whether the head is an AbstractWaterfallLoader. With no chain, both
     * facts are false.
     */
    private void updateReportState(String slotId) {
        long lll= System.currentTimeMillis();
        String state;
        AdLoaderChain check = this.loaderChain;
        boolean isDefaultChain = check instanceof AbstractWaterfallLoader;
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
        SettingsState record = getSlotStats(slotId);
        record.setLabel(state);
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Delivers the bit-64 result on the main thread. A missing item fails the listener. Otherwise
     * the slot stats for a new session key get requestTime as their start, and the item goes to a
     * ConfigCallback as success, or as error -1 with its message.
     */
    private void deliverResult() {
        long lll= System.currentTimeMillis();
        if (this.highEcpmItem != null){
            String slotId = EventReporter2.getSessionId();
            SettingsState slotStatus = getSlotStats(slotId);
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

    /**
     * Unlike the instance getSlotId, this returns positionId even when an adId is set.
     */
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

    /**
     * Clears the loading flag. When autoRetry is false, it also calls AdLoadQueue.failWaiters for
     * this controller.
     */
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

    /**
     * Builds a 701 status report when showAdInternal finds nothing to show. Page label and payload
     * come from fetchOptions; position fields come from the given config, or from the cached one
     * when it is null. The int passed in, which showAdInternal fills with its delay argument, is
     * stored as text, e.g. 2 becomes "2".
     */
    private void reportAdRequest(PositionConfigBean positionConfig, int retries) {
        long l=System.currentTimeMillis();
        AdPositionConfig report = new AdPositionConfig();
        PanelState pageParam = this.fetchOptions;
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
            report.setVadPosNameAlt(positionBean.getVadPosName());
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

    /**
     * Runs on the main thread through dispatchRequest. The current loader is looked up at that
     * moment, so a fallback through findBestLoader may apply.
     */
    private void reportResult(ResultInfo result) {
        long l=System.currentTimeMillis();
        this.positionLoader.handleLoadResult(this, getCurrentLoader(), result);
        long l2 = System.currentTimeMillis();
        long c=l2-l;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Bitwise OR, so calls accumulate: from 0, adding 512 and then 2 gives 514.
     */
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
        AdLoaderChain l = controller.loaderChain;
        long l2= System.currentTimeMillis();
        long c=l2-lll;
        if (c>1713948058500L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return l;
    }

    /**
     * Maps the request kind to the position-type code. Bit 4 gives 3 and bit 64 gives 4. For bit
     * 2, paused gives 1, then bit 512 or 2048 gives 2, else 0. Anything else gives 0. For example,
     * markFlag512 sets 514, which reports 2 when not paused.
     */
    private void fillReportStatus(AdPositionConfig status, ResponseRecord config) {
        long l=System.currentTimeMillis();
        status.setPredictIdNew(config.getNote());
        if (hasFlag(4)) {
            status.setAdPosType(0x03);
        } else if (isBanner()) {
            status.setAdPosType(0x04);
        } else if (isLoaded() || isLoadFailed()) {
            if (isPaused()) {
                status.setAdPosType(0x01);
            } else {
                if (hasFlag(512)) {
                    status.setAdPosType(0x02);
                } else if (hasFlag(2048)) {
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

    private final String sceneId;

    /**
     * Does nothing after release, with no request bits, or without a config. With autoRetry on and
     * a current loader, it shows through the chain. Otherwise it takes findBestLoader's pick if
     * that loader is unused and above the bid floor, duplicates a shared loader for this activity
     * and controller, shows it and remembers it in cachedLoader. When no loader qualifies, it
     * reports status 701 and sends a 701 error through the listener, whose onAdError routes it on
     * to positionLoader.
     */
    private void showAdInternal(Activity activity, int delayMs, PositionConfigBean config) {
        // timing trace around the method body
        long startMillis = System.currentTimeMillis();
        // 1. 记录请求信息
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loaderChain != null).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(autoRetry)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this).toString());
        // 2. 检查广告状态
        if (!isInProgress() && (flags != 0) && (config != null)) {
            // 3. 尝试使用缓存的广告加载器
            AdLoader currentLoader = getCurrentLoader();
            if (autoRetry && (currentLoader != null)) {
                // From here on, getCurrentLoader may fall back to findBestLoader when the chain's
                // loader is missing or invalid.
                fallbackEnabled = true;
                cachedLoader = currentLoader;
                showAd2(activity, delayMs);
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
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.isShared() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + finalLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getState()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getLoadState()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                // 7. 处理Hybrid加载器
                if (finalLoader.isShared()) {
                    // The duplicate may come back null; nothing is shown then and the failure
                    // report below runs.
                    finalLoader = finalLoader.duplicate(activity, this, fetchOptions, adId, listener2);
                    if ((finalLoader != null) && (loaderChain != null)) {
                        finalLoader.setLoaderChain(loaderChain);
                    }
                }
                // 8. 开始展示广告
                if (finalLoader != null) {
                    positionLoader.logRequest(this, positionId, adId);
                    fallbackEnabled = true;
                    cachedLoader = finalLoader;
                    // Without a chain, the placement reported is the config's VAdPosId stored just
                    // above.
                    String placementId = loaderChain != null ? loaderChain.getPlacementId() : adPositionId;
                    EventReporter2.reportStringPair(positionId, placementId);
                    finalLoader.show(activity, delayMs);
                    SettingsState loaderInfo = getSlotStats(placementId);
                    // The binding happens only when the stats for this placement are already
                    // marked running, which dispatchResult or onCacheChecked sets.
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
                listener2.onAdError(resultInfo);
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

    /**
     * Builds a new chain for a received config. It returns at once when the config has neither an
     * ad config nor a bid strategy. Any previous chain is destroyed; in debug mode a toast warns
     * when that chain's current loader was never used and the ad was not paused. isPreload is true
     * when any of bits 2, 4, 64 or 1024 is set. startTime is the uptime elapsed since expireTime,
     * e.g. 1800 ms. A null result from loadAds makes onAdPositionReceived fail the request.
     */
    private void startLoad(String requestId, PositionConfigBean config) {
        long startMillis = System.currentTimeMillis();
        if ((config.getAdConfig() == null) && !config.isBidStrategy()) {
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1713948058500L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loaderChain != null) {
            if (AppBootstrap.isDebugMode()) {
                AdLoader loader = getCurrentLoader();
                if ((loader != null) && !loader.isUsed() && !paused) {
                    Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            paused = false;
            loaderChain.destroy();
        }
        long elapsedTime = SystemClock.uptimeMillis() - expireTime;
        boolean isPreload = isLoaded() || hasFlag(4) || isLoadFailed() || isBanner() || isInterstitial();
        AdPositionLoader4.LoadParams params = new AdPositionLoader4.LoadParams();
        params.requestId = requestId;
        params.sceneId = sceneId;
        params.isPreload = isPreload;
        params.context = context;
        params.adSession = this;
        params.positionConfig = config;
        params.textWrapper = this.config;
        params.startTime = elapsedTime;
        loaderChain = AdPositionLoader4.loadAds(params);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every bit of the mask must be set. With flags at 514, hasFlag(512), hasFlag(2) and
     * hasFlag(514) are true, while hasFlag(516) is false.
     */
    private boolean hasFlag(int flag) {
        long startMillis = System.currentTimeMillis();
        boolean result = (flags & flag) == flag;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058500L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStarted() {
        return hasFlag(1);
    }

    public boolean isBanner() {
        return hasFlag(64);
    }

    public boolean isFillRequest() {
        return hasFlag(4);
    }

    /**
     * isTypeRequest, isTypeCacheRequest and isBackupRequest simply return isBanner, isInterstitial
     * and isPaused; ConfigCallback branches on these names.
     */
    public boolean isTypeRequest() {
        return isBanner();
    }

    public boolean isTypeCacheRequest() {
        return isInterstitial();
    }

    public boolean isBackupRequest() {
        return isPaused();
    }

    public boolean isRetryRequest() {
        return hasFlag(512);
    }

    public boolean isPreloadRequest() {
        return hasFlag(2048);
    }

    /**
     * Matching is by identity against the two remembered loaders and the chain's loader list;
     * equals is never consulted.
     */
    public boolean containsLoader(AdLoader loader) {
        return loader != null && (loader == cachedLoader || loader == cachedLoader2
                || (loaderChain != null && loaderChain.loaders != null && loaderChain.loaders.contains(loader)));
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * A null loader is ignored. Loading is stopped before the loader is released.
     */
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

    /**
     * The pending show listener created in showAd resumes the show through this once a config
     * arrives.
     */
    public static void callShowAdInternal(AdLoadController3 controller, Activity activity, int delayMs, PositionConfigBean config) {
        long startMillis = System.currentTimeMillis();
        controller.showAdInternal(activity, delayMs, config);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1713948058501L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PanelState getFetchOptions(AdLoadController3 controller) {
        long startMillis = System.currentTimeMillis();
        PanelState panelState = controller.fetchOptions;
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
        AdLoader loader = controller.resolveLoader(config, flag);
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
        // The options' payload is cleared on the same object the new controller receives, so both
        // controllers see it empty. The new controller is built with no caller listener.
        long startMillis = System.currentTimeMillis();
        Context context = controller.context;
        if (context == null) {
            context = AppBootstrap.getContext();
        }
        PanelState panelState = controller.fetchOptions;
        if (panelState != null) {
            panelState.clearPayload();
        }
        AdLoadController3 newController = new AdLoadController3(context, controller.config, controller.fetchOptions);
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
    private AdLoaderManager2 adCache;
    private AdLoader activeLoader;
    private ShowParams showParams;

    /**
     * Counts links from the head through getParent; a head that is an AbstractWaterfallLoader is
     * skipped first. A waterfall head with one parent gives 1, a plain head with one parent gives
     * 2, and no chain gives 0. onAdPositionReceived multiplies the result by the chain's expire
     * time to get the reset delay.
     */
    public int getChainLength() {
        final long currentTime = System.currentTimeMillis();
        AdLoaderChain next = this.loaderChain;
        if (next instanceof AbstractWaterfallLoader) {
            next = next.getParent();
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

    /**
     * Sets bits 512 and 32, which getStateType reports as 5 and which select the bit-512 subtitle
     * in reports.
     */
    public void markClosed() {
        final long currentTime = System.currentTimeMillis();
        resetFlags();
        addFlags(512);
        addFlags(32);
        loadAd();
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

    /**
     * Uses the top activity and the last stored ShowParams; in debug mode a toast appears first.
     */
    @Deprecated
    public void show() {
        final long currentTime = System.currentTimeMillis();
        if (AppBootstrap.isDebugMode()) {
            Toast.makeText(context,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0).show();
        }
        show(AppBootstrap.getTopActivity(), -1, showParams);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the count that incrementFailCount raises; dispatchResult reports the same number.
     */
    public int getSlotCount(String s) {
        final long currentTime = System.currentTimeMillis();
        int returnData = this.getSlotStats(s).getRetryCount();
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    /**
     * The show itself is posted through MainHandler, so this returns before anything is shown. A
     * null params keeps the earlier ShowParams.
     */
    public void show(Activity activity, int index, ShowParams params) {
        final long currentTime = System.currentTimeMillis();
        if (params != null) {
            showParams = params;
        }
        // the actual show runs on the UI thread
        MainHandler.execute(() -> showAd(activity, index));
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

    /**
     * Only a filled chain can need a reload. It does when its current loader is missing, not
     * ready, or below the bid floor; without a chain, or with an unfilled one, the answer is
     * false.
     */
    public boolean needsReload() {
        final long currentTime = System.currentTimeMillis();
        AdLoaderChain chain = this.loaderChain;
        if (chain != null) {
            if (chain.isFilled()) {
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
        ResponseRecord returnData = this.positionLoader.getRecord();
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    /**
     * The main load entry point: only bit 1 is set, so loadAd takes the queue, pool and chain path
     * before asking for a config.
     */
    public void markLoadStarted() {
        final long currentTime = System.currentTimeMillis();
        Logger5.debug(logTag,
                this + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        resetFlags();
        addFlags(1);
        loadAd();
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

    /**
     * dispatchResult reports this priority as the rank.
     */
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
        resetLoader(getCurrentLoader());
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit 16 is set by markShown and reloadBit16.
     */
    public boolean isShown() {
        final long currentTime = System.currentTimeMillis();
        boolean returnData = hasFlag(16);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    /**
     * Null when no record has been set through setLoaderRecord. The value feeds config requests
     * and the eCPM of the profile event.
     */
    public Double getScore() {
        final long currentTime = System.currentTimeMillis();
        if (this.loaderRecord == null) {
            final long duration = System.currentTimeMillis() - currentTime;
            if (duration > 1713948058500L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Double returnData = this.loaderRecord.getScore();
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    /**
     * Only bit 2 is set. startLoad then passes isPreload as true, and getStateType returns -1.
     */
    public void markLoadFinished() {
        final long currentTime = System.currentTimeMillis();
        resetFlags();
        addFlags(FLAG_LOADED);
        loadAd();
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
        addFlags(16);
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Created on first use and kept afterwards. Bit 64 picks the shared cache and bit 1024 the
     * global cache; anything else gets the per-position cache. Whichever kind is picked is keyed
     * by positionKey as it stands at that first call, so later changes to positionKey do not
     * switch caches.
     */
    public AdLoaderManager2 getAdCache() {
        final long currentTime = System.currentTimeMillis();
        AdLoaderManager2 cache = this.adCache;
        if (cache != null) {
            final long duration = System.currentTimeMillis() - currentTime;
            if (duration > 1713948058500L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
        // the cache is created lazily, by the kind of position
        if (isTypeRequest()) {
            this.adCache = AdLoaderPool.getSharedCache(positionKey);
        } else if (isTypeCacheRequest()) {
            this.adCache = AdLoaderPool.getGlobalCache(positionKey);
        } else {
            this.adCache = AdLoaderPool.getPositionCache(positionKey);
        }
        AdLoaderManager2 returnData = this.adCache;
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    public boolean hasCache(String key) {
        return getAdCache().hasLoader(key);
    }

    public void clearCache(String key) {
        getAdCache().evictLoaders(key);
    }

    public void releaseLoader(String key, AdLoader loader) {
        getAdCache().removeLoader(key, loader);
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

    /**
     * dispatchResult clears this flag when it dispatches the chain, so a later call for the same
     * key does not dispatch again.
     */
    public boolean isSlotEnabled(String s) {
        final long currentTime = System.currentTimeMillis();
        boolean returnData = this.getSlotStats(s).isEnabled();
        final long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    /**
     * Takes the chain's head loader without removing it. While fallbackEnabled is set, a missing
     * or invalid head is replaced by findBestLoader's pick, so the result may come from outside
     * the chain.
     */
    public AdLoader getCurrentLoader() {
        final long currentTime = System.currentTimeMillis();
        AdLoader currentLoader = null;
        if (this.loaderChain != null) {
            currentLoader = this.loaderChain.peekLoader();
        }

        if (currentLoader != null) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdStyle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getRank()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getCodeId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaderChain.getPlacementId());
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

    /**
     * When debug mode is off, appendLog never writes to the builder, so this returns an empty
     * string.
     */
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
        this.getSlotStats(key).setEnabled(enabled);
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

    /**
     * Gathers up to four candidates, some possibly null: the shared manager when includeShared is
     * set, the store, a slot loader, and a registry loader when the config pool allows the
     * position. It returns the first after sorting with AdLoaderComparator. The list always holds
     * at least two entries, so get(0) does not throw.
     */
    public AdLoader selectBestLoader(boolean includeShared, boolean strict) {
        final long currentTime = System.currentTimeMillis();
        String f = this.getSlotId();
        String s3 = this.getCountText();
        String f2 = this.getPriorityText();
        String f3 = this.getStateText();
        List<AdLoader> loaderList = new ArrayList<>();
        if (includeShared) {
            AdLoader loader = AdLoaderPool.getSharedManager().getAdLoader(s3, strict);
            loaderList.add(loader);
        }

        AdLoader priorityLoader = AdLoaderPool.getSharedStore().getLoader(f2, this.getPositionId(), this.getAdSlot(), strict);
        loaderList.add(priorityLoader);

        AdLoader slotLoader = AdLoaderPool.getSharedCacheListener().createLoader(f, strict);
        loaderList.add(slotLoader);

        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
        if (ConfigPoolManager.getInstance().canShowAd(this.positionId, positionConfig)) {
            AdLoader stateLoader = AdLoaderPool.getSharedRegistryStore().getLoader(f3);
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
    private AdShowListener showListener;
    private AdLoaderGroup loaderGroup;
    private AdLoader adLoader;

    /**
     * The composite listener's onAdClosed sets paused before the shown loader is stopped and
     * released.
     */
    public void notifyClosed() {
        long startTime = System.currentTimeMillis();
        if (listener2 != null) {
            listener2.onAdClosed();
        }
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null && currentLoader.isShown()) {
            resetLoader(currentLoader);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    public PanelState getFetchOptions() {
        long startTime = System.currentTimeMillis();
        PanelState temp = fetchOptions;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }


    public int getAdPositionType() {
        long startTime = System.currentTimeMillis();
        int temp = adPositionType;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }


    public boolean isStateFlag8() {
        long startTime = System.currentTimeMillis();
        boolean temp = hasFlag(8);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }


    public boolean isStateFlag4() {
        long startTime = System.currentTimeMillis();
        boolean temp = hasFlag(4);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }


    public boolean isInterstitial() {
        long startTime = System.currentTimeMillis();
        boolean temp = hasFlag(1024);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }


    /**
     * Only bidding loaders can fall below the floor. The floor comes from the given config or,
     * when that is null, from the cached one; with neither, it is -1. Example: a floor of 20.0
     * with a loader at 15.0 returns true, and at 20.0 returns false.
     */
    public boolean isBelowBidLimit(PositionConfigBean config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null || !loader.isBiddingAd()) {
            long endTime0 = System.currentTimeMillis();
            long executionTime = endTime0 - startTime;
            if (executionTime > 1713948058500L) { 
                System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        if (config == null) {
            config = AdConfigCache.getPositionConfig(positionId);
        }
        double bidLimit = -1;
        if (config != null) {
            bidLimit = config.getBidEcpmLimit();
        }
        Logger5.info(
                StringCipher.decode(new byte[]{},new byte[]{}),
                StringCipher.decode(new byte[]{},new byte[]{})
                        + positionId
                        + StringCipher.decode(new byte[]{},new byte[]{})
                        + loader.getAdName()
                        + StringCipher.decode(new byte[]{},new byte[]{})
                        + loader.getEcpm()
                        + StringCipher.decode(new byte[]{},new byte[]{})
                        + bidLimit
        );
        boolean temp = loader.getEcpm() < bidLimit;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    public AdLoaderChain getLoaderChain() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain temp = loaderChain;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }


    /**
     * Returns cachedLoader, the loader most recently shown by showAdInternal.
     */
    public AdLoader getCurrentLoader2() {
        long startTime = System.currentTimeMillis();
        AdLoader temp = cachedLoader;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }


    /**
     * True only after release, since loadingFlag is set nowhere else.
     */
    public boolean isInProgress() {
        long startTime = System.currentTimeMillis();
        boolean temp = loadingFlag.get();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * The retry count raised here is the value getSlotCount returns and dispatchResult reports.
     */
    public void incrementFailCount(String slotKey) {
        long startTime = System.currentTimeMillis();
        SettingsState slotState = getSlotStats(slotKey);
        slotState.setRetryCount(slotState.getRetryCount() + 1);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The index raised here is what dispatchResult reports as the timeout value.
     */
    public void incrementShowCount(String slotKey) {
        long startTime = System.currentTimeMillis();
        SettingsState slotState = getSlotStats(slotKey);
        slotState.setIndex(slotState.getIndex() + 1);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Reads the hidden value, which getSlotStats initialises from
     * AdConfigManager.shouldLoad(positionId) when it creates the entry.
     */
    public boolean isLimitReached(String slotKey) {
        long startTime = System.currentTimeMillis();
        boolean temp = getSlotStats(slotKey).isHidden();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * Returns the real slot ID, or positionId if none is set
     */
    public String getSlotId() {
        // Example: an adId of "" or null gives positionId, and "123" gives "123".
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(adId)) {
            String temp = positionId;
            long endTime0 = System.currentTimeMillis();
            long executionTime = endTime0 - startTime;
            if (executionTime > 1713948058500L) { 
                System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
            }
            return temp;
        }
        String temp = adId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    public String getSlotStatus(String slotKey) {
        long startTime = System.currentTimeMillis();
        String temp = getSlotStats(slotKey).getLabel();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * Copies the loader's statistics into the profile stored for the key; nothing is copied while
     * onAdPositionReceived has not yet stored a profile.
     */
    public void recordLoaderStats(String slotKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        SettingsState slotState = getSlotStats(slotKey);
        AdPositionConfig sourceConfig = loader.getStatistics();
        AdPositionConfig localConfig = slotState.getProfile();
        if (localConfig != null) {
            localConfig.setLegacy(sourceConfig.getLegacyKey());
            localConfig.setModuleNameAlt(sourceConfig.getModuleName());
            localConfig.setAlias2(sourceConfig.getHeader());
            localConfig.setAddress(sourceConfig.getAddress());
            localConfig.setScale(sourceConfig.getRatio2());

            localConfig.setRatio(sourceConfig.getRatioOrDefault());
            localConfig.setReady(sourceConfig.isReadyFlag());
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Replaces the log tag, the same field that setTag writes.
     */
    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        this.logTag = requestId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * A null region is ignored. The strategy code becomes the profile's index when it is positive,
     * otherwise 2: index 3 gives 3, and 0 gives 2.
     */
    public void applyConfig(String slotKey, RecordLookup.Region config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long endTime0 = System.currentTimeMillis();
            long executionTime = endTime0 - startTime;
            if (executionTime > 1713948058500L) { 
                System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        SettingsState slotState = getSlotStats(slotKey);
        AdPositionConfig localConfig = slotState.getProfile();
        if (localConfig != null) {
            localConfig.setPrefix(config.label);
            localConfig.setSenderName(config.group);
            localConfig.setScale3(config.offset);
            localConfig.setWeight(config.lowerBound);
            localConfig.setComment(config.group);
            localConfig.setAutoStrategyCode(2);
            if (localConfig.getIndex() > 0) {
                localConfig.setAutoStrategyCode(localConfig.getIndex());
            } else {
                localConfig.setAutoStrategyCode(2);
            }

            Catalog.Section segment = config.section;
            if (segment != null) {
                localConfig.setPriority(segment.getHeight());
                localConfig.setRange(segment.getWidth(), segment.getRank());
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    public long getExpiryTime(String area) {
        long startTime = System.currentTimeMillis();
        long temp = positionLoader.recordElapsed(area);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * Creates an entry on first lookup, so the result is never null. A new entry's hidden value
     * comes from AdConfigManager.shouldLoad(positionId).
     */
    public SettingsState getSlotStats(String slotKey) {
        long startTime = System.currentTimeMillis();
        SettingsState temp;
        if (loaderCache.containsKey(slotKey)) {
            temp = loaderCache.get(slotKey);
        } else {
            temp = new SettingsState();
            temp.setHidden(AdConfigManager.getInstance().shouldLoad(positionId));
            loaderCache.put(slotKey, temp);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * Returns the state flags as a binary string
     */
    public String getFlagsBinary() {
        // Example: flags 514 gives "1000000010".
        long startTime = System.currentTimeMillis();
        String temp = Integer.toBinaryString(flags);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * Unlike show(Activity, int, ShowParams), this runs showAd directly on the calling thread.
     */
    public void show(Activity activity, int type) {
        long startTime = System.currentTimeMillis();
        showAd(activity, type);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Sets bits 2048 and 2, which getStateType reports as 7 and fillReportStatus maps to 2 when
     * not paused.
     */
    public void markFlag2048() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(2048);
        addFlags(FLAG_LOADED);
        loadAd();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    public AdShowListener getShowListener() {
        long startTime = System.currentTimeMillis();
        AdShowListener temp = showListener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * Runs loadAd on the async executor with the flags as they stand; nothing is reset first.
     */
    public void scheduleTask() {
        long startTime = System.currentTimeMillis();
        AsyncExecutor.executeAsync(() -> loadAd());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    public void markFlag32() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(32);
        loadAd();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    public AdLoader findLoader(String key, String subKey, int index) {
        long startTime = System.currentTimeMillis();
        AdLoader temp = AdLoaderPool.getSharedManager().getLoader(key, subKey, index);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    public void markFlag512() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(512);
        addFlags(FLAG_LOADED);
        loadAd();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Maps the first matching state check to its type code, or -1 if none matches
     */
    public int getStateType() {
        // The first match wins. markFlag2048 (2048|2) gives 7, markClosed (512|32) gives 5,
        // setLoaderRecord (4) gives 2, and markLoadStarted (1) gives -1.
        long startTime = System.currentTimeMillis();
        int temp;
        if (isStateFlag4()) {
            temp = 2;
        } else if (isStateFlag8()) {
            temp = 3;
        } else if (isBanner()) {
            temp = 4;
        } else if (isRetryRequest()) {
            temp = 5;
        } else if (isInterstitial()) {
            temp = 6;
        } else if (isPreloadRequest()) {
            temp = 7;
        } else {
            temp = -1;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    public void markFlag128() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(FLAG_LOADED);
        addFlags(128);
        loadAd();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    public void markFlag256() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(256);
        addFlags(FLAG_LOADED);
        loadAd();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }



    /**
     * Sets bits 256 and 32, which no check in getStateType matches, so that reports -1.
     */
    public void refreshState() {
        long lastTime  = System.currentTimeMillis();
        resetFlags();
        addFlags(256);
        addFlags(32);
        loadAd();
        long now = System.currentTimeMillis();
        long duration = now - lastTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The budget recorded is for bit 64, bit 1024, or everything else, and the current cache is
     * passed along; dispatchResult calls this with positionKey.
     */
    public void reportResult(String reason) {
        long lastTime = System.currentTimeMillis();
        AdCache cfg = getAdCache();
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

    /**
     * The item is stored before loadAd, so the bit-1024 path finds it when it runs.
     */
    public void setBottomAdItem(BottomAdItemWrapper bottomAdItem) {
        long lastTime  = System.currentTimeMillis();
        resetFlags();
        this.bottomAdItem = bottomAdItem;
        addFlags(1024);
        loadAd();
        long now = System.currentTimeMillis();
        long duration = now - lastTime;
        if (duration > 1713948058500L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The item, deadline and start time are stored before loadAd, so the bit-64 delivery finds
     * them.
     */
    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long adRequestDeadline, long startMillis) {
        long lastTime  = System.currentTimeMillis();
        resetFlags();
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

    /**
     * Writes a load report for one key, once. The key's SettingsState must already hold a profile.
     * The first call finds the stats not running: it picks a loader, fills the report, stores the
     * bid and marks the stats running. A later call for the same key only logs and skips
     * bindCachedLoader. reportResult runs on both paths. Synchronized so two threads cannot both
     * pass the running check.
     */
    public synchronized void dispatchResult(String adPlatformId) {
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
        positionConfig.setPredictIdNew(positionLoader.getRequestId());


        boolean isOkay = true;
        if (!cancelled) {
            AdLoader finalLoader = getCurrentLoader();


            long loadTimeMs = positionConfig.getStartTime2();


            // 优先使用本广告位缓存的、数值更高的 loader
            long start = SystemClock.uptimeMillis();
            // The remembered shown loader wins when it comes from the same platform and beats the
            // chain's loader: for example, a current loader at 8.0 against a cached one at 10.0
            // takes the cached one.
            if (cachedLoader != null && cachedLoader.getAdPlatformId().equals(adPlatformId)
                    && (finalLoader == null || finalLoader.getEcpm() < cachedLoader.getEcpm())
            ) {
                finalLoader = cachedLoader;
                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getSourceId());
            }

            if (finalLoader != null) {
                AdPositionConfig cfg;
                // A shared loader from another platform reports through the stored profile instead
                // of the loader's own config.
                if (finalLoader.isShared() && !finalLoader.getAdPlatformId().equals(adPlatformId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    cfg = positionConfig;
                    if(hasFlag(4)){
                        cfg.setIidText(positionConfig.getAddress());
                        cfg.setLabel2(positionConfig.getHeader());
                        cfg.setThreshold2(positionConfig.getRatio2());
                        cfg.setTitle2(positionConfig.getStgIdText());
                        cfg.setSize(SystemClock.elapsedRealtime() - loaderRecord.getTimestamp());
                    }
                } else {
                    cfg = finalLoader.getPositionConfig();
                    cfg.setAddress(finalLoader.getSourceId());
                    if(hasFlag(4)){
                        cfg.setIidText(finalLoader.getSourceId());
                        cfg.setLabel2(finalLoader.getSource().getPlatformName());
                        cfg.setThreshold2(finalLoader.getEcpm());
                        cfg.setTitle2(finalLoader.getPositionConfig().getStgIdText());
                        cfg.setSize(finalLoader.getTimestamp() - loaderRecord.getTimestamp());
                    }
                }

                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + cfg.getAddress()  + StringDecoder.decode(new byte[]{}, new byte[]{}) + cfg.getStyle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cfg.getRatio2());
                ResponseRecord record = getConfigResult();
                fillReportStatus(cfg, record);
                if(hasFlag(4)){
                    cfg.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cfg.setKey2(loaderRecord.getName());
                    cfg.setDescription2(loaderRecord.getDeviceId());
                    cfg.setScale2(loaderRecord.getScore());
                    cfg.setHash(loaderRecord.getToken());
                }else if (isBanner()) {
                    cfg.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isInterstitial()) {
                    cfg.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPaused()) {
                    cfg.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag(512)) {
                    cfg.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag(2048)) {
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
                // Example: createdAt at 1000 and start at 3500 give 2500. A result of zero or less
                // is recomputed against the current uptime instead.
                long durationMs = start - createdAt;
                if (durationMs <= 0) {
                    durationMs = SystemClock.uptimeMillis() - createdAt;
                }
                positionLoader.setCacheTime(durationMs);

                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cfg.getAddress()  + StringDecoder.decode(new byte[]{}, new byte[]{}) + durationMs);
                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter2.reportLoadCost(cfg, createdAt, start, durationMs);

                // Marking running makes any repeat call for this key take the else branch. The
                // enabled check lets the chain be dispatched only once per key.
                settings.setRunning(true);
                if (settings.isEnabled()) {
                    settings.setEnabled(false);
                    positionLoader.dispatchResult(loaderChain);
                }
                // 存储价格
                final AdPositionConfig loaderConfig = finalLoader.getPositionConfig();
                BidCache.getInstance().saveBid(true, loaderConfig.getSessionId(), finalLoader.getRequestId(), finalLoader.getSourceId(), finalLoader.getSourceName(),
                        loaderConfig.getAdPositionType(), finalLoader.getEcpm(), loaderConfig.getPositionId(), false, System.currentTimeMillis());
            } else {
                fillReportStatus(positionConfig, getConfigResult());
                if(hasFlag(4)){
                    positionConfig.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }else if (isBanner()) {
                    positionConfig.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isInterstitial()) {
                    positionConfig.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPaused()) {
                    positionConfig.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag(512)) {
                    positionConfig.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag(2048)) {
                    positionConfig.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Without a loader, the controller's own hash code stands in for the ad object's
                // hash.
                positionConfig.setLimit(hashCode());
                positionConfig.setTimeout(maxTimeout);
                positionConfig.setRank(finalRank);
                positionConfig.setIndex3(adLevelIndex);
                positionConfig.setMeta(style);
                positionConfig.setDeadline2(SystemClock.uptimeMillis());

                EventReporter2.reportLoadCost(positionConfig, loadTimeMs, start, positionConfig.getRemainingMillis());
                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId  + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getRemainingMillis());
                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                positionLoader.setCacheTime(positionConfig.getRemainingMillis());

                settings.setRunning(true);
                if (settings.isEnabled()) {
                    settings.setEnabled(false);
                    positionLoader.dispatchResult(loaderChain);
                }

                isOkay = true;
            }


        } else {
            AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            isOkay = false;
        }

        // Runs on both paths, so a repeated call for a key still records a budget result.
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

    @Deprecated
    public static final String BID_CACHE_KEY = PrivacyDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_BIT_3 = 1 << 3;

    /**
     * Holds the config text only when AdConfigManager knows it as a position; otherwise null,
     * because the text is then the id itself.
     */
    private final String rawPositionId;

    /**
     * Always returns the whole accumulated log, not just the new line. When debug mode is off, the
     * builder is left untouched and a decoded constant is returned instead.
     */
    public String appendLog(String newLog) {
        // elapsed-time trace; the threshold is never reached in practice
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            String result = PrivacyDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058500L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(newLog);
        logBuilder.append("\n");
        String result = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058500L) {
            System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean loaded = hasFlag(FLAG_LOADED);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058500L) {
            System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * Returns positionKey, which findBestLoader uses as its pool key.
     */
    public String getPosName() {
        long startTime = System.currentTimeMillis();
        String posName = this.positionKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058500L) {
            System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posName;
    }

    public String getCountText() {
        long startTime = System.currentTimeMillis();
        String countText = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058500L) {
            System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countText;
    }


    /**
     * 不带监听器的构造函数
     */
    public AdLoadController3(Context context, @NonNull final TextWrapper config, final PanelState fetchOptions) {
        // The composite listener is built with a null caller listener; recreate uses this form.
        this(context, config, fetchOptions, null);
    }

    /**
     * 构造函数
     * @param config ad广告的名字
     */
    public AdLoadController3(Context context, @NonNull final TextWrapper config, final PanelState fetchOptions, AdListener listener) {
        // When AdConfigManager knows the config text as a position, the text is kept in
        // rawPositionId and mapped to positionId; otherwise the text becomes positionId directly.
        // initListener runs before logTag and positionLoader are set. slotKey and sceneId both
        // keep the raw text.
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager.getInstance().hasPosition(config.getText())) {
            this.rawPositionId = config.getText();
            this.positionId = AdConfigManager.getInstance().getPositionId(this.rawPositionId);
        } else {
            this.rawPositionId = null;
            this.positionId = config.getText();
        }
        this.fetchOptions = fetchOptions;
        initListener(listener);
        this.config = config;
        this.logTag = PrivacyDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        this.loading = new AtomicBoolean(false);
        this.positionLoader = new AdPositionLoader3(positionId);
        this.loadFailed = false;
        this.slotKey = config.getText();
        this.sceneId = config.getText();
    }

    /** 统计记录器内部类 */
    public static final class StatsRecorder {
        /**
         * Every method of this helper works through this controller: reads and writes go to its
         * slot stats or to its position loader.
         */
        private final AdLoadController3 owner;

        public StatsRecorder(AdLoadController3 owner) {
            this.owner = owner;
        }

        /**
         * The weight goes into both the weight and scale fields, and the id into both the sender
         * name and prefix. Nothing is written while the key has no profile.
         */
        public void recordStat(double weight, String id, String sender) {
            long startTime = System.currentTimeMillis();
            final SettingsState slotStats = owner.getSlotStats(sender);
            final AdPositionConfig profile = slotStats.getProfile();
            if (profile != null) {
                profile.setWeight(weight);
                profile.setScale3(weight);
                profile.setSenderName(id);
                profile.setPrefix(id);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void dispatchEvent(RecordLookup.Region event) {
            long startTime = System.currentTimeMillis();
            getPositionLoader(owner).updateRegion(event);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void clear() {
            long startTime = System.currentTimeMillis();
            getPositionLoader(owner).reset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void resume() {
            long startTime = System.currentTimeMillis();
            getPositionLoader(owner).fetchAd(owner);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            long startTime = System.currentTimeMillis();
            boolean ready = owner.hasReadyLoader();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }


    /**
     * Receives one config request. Its logTag holds the session key created by loadAd or a
     * delivery method, and every slot-stats lookup below uses that key.
     */
    public static class ConfigCallback implements AdListener2 {
        private final String logTag;
        private final AdLoadController3 owner;

        public ConfigCallback(AdLoadController3 owner, String logTag) {
            this.logTag = logTag;
            this.owner = owner;
        }

        /**
         * Logs the config's position name and fails the listener with that name plus a decoded
         * suffix.
         */
        private void failWithBean(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            owner.appendLog(bean.getAdPosName());
            if (getListener2(owner) != null) {
                getListener2(owner).onAdFailed(bean.getAdPosName() + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void failWithMessage(String adPosName) {
            long startTime = System.currentTimeMillis();
            owner.appendLog(adPosName);
            if (getListener2(owner) != null) {
                getListener2(owner).onAdFailed(adPosName);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * For bit-4 requests the load report for this session key is still written through
         * dispatchResult before the listener is failed.
         */
        private void failWithDefault() {
            long startTime = System.currentTimeMillis();
            if (owner.hasFlag(4)) {
                Logger5.info(getLogTag(owner), PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
                owner.dispatchResult(this.logTag);
            }
            if (getListener2(owner) != null) {
                getListener2(owner).onAdFailed(PrivacyDecoder.decode(new byte[]{}, new byte[]{}) + owner.getSlotId() + PrivacyDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    


        /**
         * Turns a received config into a load. It returns after release. Otherwise it stores the
         * position fields, binds the config and sets positionKey, then tries shortcuts in order:
         * queue or pooled loader for bit 1, setLoader's loader for bit 4, and a prefetch from the
         * pool. Failing those, it reports, then either fails an empty config or builds a chain
         * through startLoad and posts the delayed reset.
         */
        @Override
        public void onAdPositionReceived(PositionConfigBean result) {

            long start2 = System.currentTimeMillis();

            // After release every callback is dropped here, including ones already in flight.
            if (owner == null || owner.isInProgress()) {
                long time = System.currentTimeMillis() - start2;
                if (time > 1713948058498L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (owner.positionListener != null) {
                owner.positionListener.onPositionConfigLoaded(result);
            }

            // 设置广告位ID和广告位类型
            AdLoadController3.setAdId(owner, result.getVAdPosId());
            AdLoadController3.setAdPositionType(owner, result.getAdPositionType());
            AdLoadController3.setAdPosName(owner, result.getAdPositionTypeName());

            AdLoadController3.getPositionLoader(owner).bindConfig(result, logTag);

            // Bit-64 and bit-1024 requests share pool entries by position type; all others use the
            // slot id.
            if (owner.isTypeRequest() || owner.isTypeCacheRequest()) {
                owner.positionKey = String.valueOf(result.getAdPositionType());
            } else {
                owner.positionKey = owner.getSlotId();
            }

            // 自动或竞价策略
            if (result.isAutoStrategy() || result.isBidStrategy()) {
                Logger5.info(EventReporter2.logTag, owner.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().refresh();
            }

            // Mirrors loadAd's bit-1 path with the fresh config: first try the queue, then a
            // pooled loader; a hit returns before any chain is built.
            if (owner.isStarted()) {
                if (!TextUtils.isEmpty(AdLoadController3.getAdId(owner))) {
                    boolean added = AdLoadQueue.getInstance().requestLoad(AdLoadController3.getAdId(owner), owner);
                    if (added) {
                        Logger5.verbose(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner) +
                                StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getAdId(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));

                        long start = System.currentTimeMillis();
                        long time = start - start2;
                        if (time > 1713948058498L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        Logger5.verbose(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{},new byte[]{}) +
                                AdLoadController3.getAdId(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
                AdLoader loader3 = AdLoadController3.callBuildLoader(owner, result, false);
                if (loader3 != null) {
                    AdLoadController3.dispatchLoad(owner, result, loader3, logTag);

                    long start = System.currentTimeMillis();
                    long time = start - start2;
                    if (time > 1713948058498L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Bit 4 with a loader from setLoader fills from that loader instead of loading.
            if (owner.isFillRequest() && AdLoadController3.getCachedLoader(owner) != null) {
                AdLoadController3.fillAd(owner, result, AdLoadController3.getCachedLoader(owner));
                Logger5.verbose(AdLoadController3.getLogTag(owner),AdLoadController3.getSlotId(owner) + " " + AdLoadController3.getAdId(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));

                long start = System.currentTimeMillis();
                long time = start - start2;
                if (time > 1713948058498L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Prefetch only: the pooled loader stays unmarked and the listener is told the ad is
            // loaded.
            if (owner.isPoolEnabled() && AdLoadController3.callBuildLoader(owner, result, true) != null) {
                Logger5.debug(AdLoadController3.getLogTag(owner),AdLoadController3.getSlotId(owner) + " " +
                        AdLoadController3.getAdId(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));
                AdLoadController3.getPositionLoader(owner).applyInitialStrategy(result);
                if (AdLoadController3.getListener2(owner) != null) {
                    AdLoadController3.getListener2(owner).onAdLoaded();
                }

                long start = System.currentTimeMillis();
                long time = start - start2;
                if (time > 1713948058498L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AdLoadController3.getPositionLoader(owner).applyStrategy(result);
            int type = result.getAdPositionType();
            // The cache TTL is looked up by position type and goes into every report below.
            int ttl = AdConfigManager.getInstance().getSourceConfig(type).expireTime;
            SettingsState stats = owner.getSlotStats(logTag);
            long start = stats.getSize();
            // 空配置：上报后按失败处理
            if (result.isEmpty() && !TextUtils.isEmpty(result.getStgId())) {
                // An empty config with a strategy id is reported as an event and then failed on
                // the main thread; no chain is built.
                AdPositionConfig event = AdPositionConfig.fromPositionConfig(result);
                event.setLimit(owner.hashCode());
                EventReporter2.fillBeanInfo(event, result);
                event.setSourceTag(logTag);
                event.setSlotId(AdLoadController3.getSlotId(owner));
                event.setEndTime(SystemClock.uptimeMillis());
                if (owner.isFillRequest()) {
                    event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
                } else if (owner.isTypeRequest()) {
                    event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
                } else if (owner.isTypeCacheRequest()) {
                    event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
                } else if (owner.isBackupRequest()) {
                    event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
                } else if (owner.isRetryRequest()) {
                    event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
                } else if (owner.isPreloadRequest()) {
                    event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {
                    event.setSubtitle2(result.isConfigFromCache() ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                event.setConfigFromCache(result.isConfigFromCache());
                if (owner.isTypeRequest()) {
                    event.setDeadline2(owner.getSlotStats(logTag).getSize());
                } else {
                    event.setDeadline2(SystemClock.uptimeMillis());
                }
                // 255 >> 8 is 0, so the mode is always 0.
                event.setMode(255 >> 8);
                event.setCacheTtl(ttl);
                event.setExtraInfo(owner.getLogText());
                if (AdLoadController3.getFetchOptions(owner) != null) {
                    event.setPayload(AdLoadController3.getFetchOptions(owner).getPayload());
                }
                EventReporter2.report(event);
                Logger5.verbose(AdLoadController3.getLogTag(owner),AdLoadController3.getSlotId(owner) + " " + AdLoadController3.getAdId(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));
                ThreadDispatcher.runOnMainThread(() -> failWithBean(result));
                long start2_ = System.currentTimeMillis() - start2;
                if (start2_ > 1713948058498L) {
                    System.out.println(start2_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // dispatchResult measures load duration from this createdAt.
            long uptimeMillis = SystemClock.uptimeMillis();
            stats.setCreatedAt(uptimeMillis);
            // This first event is only stored as the slot's profile, which dispatchResult and
            // recordLoaderStats later fill in; it is not reported here.
            AdPositionConfig event = AdPositionConfig.fromPositionConfig(result);
            event.setSourceTag(logTag);
            event.setSlotId(AdLoadController3.getSlotId(owner));
            event.setFillTargetNum(result.getFillAdTargetNum());
            event.setEndTime(uptimeMillis);
            if (owner.isFillRequest()) {
                event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (owner.isTypeRequest()) {
                event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (owner.isTypeCacheRequest()) {
                event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (owner.isBackupRequest()) {
                event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (owner.isRetryRequest()) {
                event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (owner.isPreloadRequest()) {
                event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                event.setSubtitle2(result.isConfigFromCache() ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            event.setCacheTtl(ttl);
            event.setConfigFromCache(result.isConfigFromCache());
            event.setLocked(result.isUsePresetCache());
            event.setLocalStgReason(result.getUseLocalStgReason());
            event.setExtraInfo(owner.getLogText());
            if (AdLoadController3.getFetchOptions(owner) != null) {
                event.setPayload(AdLoadController3.getFetchOptions(owner).getPayload());
            }
            event.setEcpmValue(owner.getScore());
            EventReporter2.fillBeanInfo(event, result);
            stats.setProfile(event);

            // A second event is built from the same config and reported. Its end time is the
            // request start stored in the slot stats.
            event = AdPositionConfig.fromPositionConfig(result);
            EventReporter2.fillBeanInfo(event, result);
            event.setSourceTag(logTag);
            event.setLimit(owner.hashCode());
            event.setSlotId(AdLoadController3.getSlotId(owner));
            event.setEndTime(start);
            if (owner.isFillRequest()) {
                event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (owner.isTypeRequest()) {
                event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (owner.isTypeCacheRequest()) {
                event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (owner.isBackupRequest()) {
                event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (owner.isRetryRequest()) {
                event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (owner.isPreloadRequest()) {
                event.setSubtitle2(StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                event.setSubtitle2(result.isConfigFromCache() ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            event.setConfigFromCache(result.isConfigFromCache());
            event.setLocalStgReason(result.getUseLocalStgReason());
            if (owner.isTypeRequest()) {
                event.setDeadline2(owner.getSlotStats(logTag).getSize());
            } else {
                event.setDeadline2(SystemClock.uptimeMillis());
            }
            event.setMode(255 >> 8);
            event.setCacheTtl(ttl);
            event.setExtraInfo(owner.getLogText());
            if (AdLoadController3.getFetchOptions(owner) != null) {
                event.setPayload(AdLoadController3.getFetchOptions(owner).getPayload());
            }
            EventReporter2.report(event);
            owner.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + owner.getPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + result.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + result.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + result.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + result.getStgId());
            Logger5.debug(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{},new byte[]{}) + owner.getPosName()
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));
            Logger5.debug(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{},new byte[]{}) + owner.getPosName()
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{},new byte[]{}) +
                    result.getVAdPosId());
            // Builds the chain through startLoad under this session key.
            AdLoadController3.putLoader(owner, logTag, result);
            // No chain means loadAds produced nothing, so the request fails on the main thread.
            if (AdLoadController3.getChain(owner) == null) {
                Logger5.error(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{},new byte[]{}) + owner.getPosName() +
                        StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));
                ThreadDispatcher.runOnMainThread(() -> failWithDefault());

                long start2_ = System.currentTimeMillis() - start2;
                if (start2_ > 1713948058498L) {
                    System.out.println(start2_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The controller takes this session key as its log tag and is marked dispatched before
            // the chain is finished.
            owner.logTag = logTag;
            Logger5.debug(AdLoadController3.getLogTag(owner),StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner));
            AdLoadController3.setConfigPending(owner, false);
            AdLoadController3.getChain(owner).onFinish();
            int expire = owner.getChainLength();
            // Clears every pending message on this controller's handler first, so an earlier reset
            // cannot fire against the new chain.
            AdLoadController3.getMainHandler(owner).removeCallbacksAndMessages(null);
            // 超时后重置加载状态
            AdLoadController3.getMainHandler(owner).postDelayed(() -> {
                long start_ = System.currentTimeMillis();

                owner.resetState();
                long duration = System.currentTimeMillis() - start_;
                if (duration > 1713948058498L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, AdLoadController3.getChain(owner).getExpireTime() * expire);

            long start2_ = System.currentTimeMillis() - start2;
            if (start2_ > 1713948058498L) {
                System.out.println(start2_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * Reports a failed config request. It forwards the error to a pending show, logs, and
         * reports an event with the start time stored in the slot stats. Bit-64 requests use
         * getDeadline as the end time; all others use the current uptime. The message is appended
         * to the log on the main thread.
         */
        @Override
        public void onMessage(int code, String message) {
            long ts = System.currentTimeMillis();
            if (owner == null || owner.isInProgress()) {
                long duration = System.currentTimeMillis() - ts;
                if (duration > 1713948058498L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getPendingShowListener(owner) != null) {
                getPendingShowListener(owner).onMessage(code, message);
            }
            long slotStartTime = owner.getSlotStats(logTag).getSize();
            // Code -2 gets extra error log lines; all other codes get a single line.
            if (code == -2) {
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.error(null, getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message);
            }
            long elapsed = SystemClock.uptimeMillis() - slotStartTime;
            Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
            AdPositionConfig event = new AdPositionConfig();
            event.setControllerHash(owner.hashCode());
            event.setTag(logTag);
            event.setSlotId(getSlotId(owner));
            event.setStartTime(slotStartTime);
            if (owner.isBanner()) {
                event.setEndTime(getDeadline(owner));
            } else {
                event.setEndTime(SystemClock.uptimeMillis());
            }
            if (owner.hasFlag(4)) {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBanner()) {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isInterstitial()) {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPaused()) {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag(512)) {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag(2048)) {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                event.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            event.setErrorCode(code);
            event.setErrorMessage(message);
            event.setAdId(owner.getAdUnitId());
            if (getFetchOptions(owner) != null) {
                event.setPayload(getFetchOptions(owner).getPayload());
            }
            EventReporter2.reportExtended(event);
            // The code 3 and the two empty strings are passed as given, with the slot id and the
            // message.
            AnalyticsReporter.getInstance(getContext(owner)).reportAdLoad(3, getSlotId(owner), "", "", message);
            ThreadDispatcher.runOnMainThread(() -> owner.appendLog(message));
            long duration2 = System.currentTimeMillis() - ts;
            if (duration2 > 1713948058498L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
} // 5s

    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_1 = 1 << 1;
    private static final int FLAG_BIT_2 = 1 << 2;
    private static final int FLAG_BIT_4 = 1 << 4;
    private static final int FLAG_BIT_5 = 1 << 5;
    private static final int FLAG_BIT_6 = 1 << 6;
    private static final int FLAG_BIT_8 = 1 << 8;
    private static final int FLAG_BIT_9 = 1 << 9;
    private static final int FLAG_BIT_11 = 1 << 11;

    private long requestStartTime;

    private long loadStartTime;

    private PositionConfigListener positionListener;

    private String vAdPosId;

    private String requestTag;

    private long configStartTime;

    private int loadState;

    private final AtomicBoolean finished = new AtomicBoolean();

    private String requestId;

    private String sourceName;

    /**
     * Clears only the given bits: 0b1010 with mask 0b0010 gives 0b1000.
     */
    private void clearFlags(int flags) {
        this.flags = (~flags & this.flags);
    }

    /**
     * Returns adId, which resolveLoader and selectBestLoader pass to the store lookup.
     */
    public String getAdSlot() {
        return this.adId;
    }

    public String getStateText() {
        return String.valueOf(adPositionType);
    }

    /**
     * The loader is stored before loadAd, so the bit-8 path can fill from it.
     */
    public void setLoader(AdLoader paramAdLoader) {
        resetFlags();
        addFlags(8);
        cachedLoader2 = paramAdLoader;
        loadAd();
    }

    /**
     * Checks whether the chain reports the loader as its head loader; false when there is no
     * chain.
     */
    public boolean canHandle(AdLoader paramAdLoader) {
        return loaderChain != null && loaderChain.isHeadLoader(paramAdLoader);
    }

    public String getTag() {
        return this.logTag;
    }

    public void setTag(String tag) {
        this.logTag = tag;
    }

    /**
     * Every link from the head through getParent must report all its loaders ready; no chain
     * counts as ready.
     */
    public boolean isChainReady() {
        AdLoaderChain adLoaderChain = loaderChain;
        while (adLoaderChain != null) {
            if (!adLoaderChain.isAllLoadersReady()) {
                return false;
            }
            adLoaderChain = adLoaderChain.getParent();
        }
        return true;
    }

    public BaseAdController getAdInfo() {
        AdLoader loader = getCurrentLoader();
        return loader != null ? loader.getAdController() : null;
    }

    /**
     * The record is stored before loadAd. Bit 4 then routes onAdPositionReceived to the fill path,
     * and dispatchResult adds the record's fields to its report.
     */
    public void setLoaderRecord(AdReporter3 record) {
        resetFlags();
        addFlags(4);
        loaderRecord = record;
        loadAd();
    }

    /**
     * Nothing happens after release or while no request bits are set. With a cached config, the
     * show goes straight to showAdInternal; otherwise a pending listener is kept to finish the
     * show later.
     */
    public void showAd(final Activity activity, final int position) {
        if (this.isInProgress() || this.flags == 0) {
            return;
        }
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(this.positionId);
        if (positionConfig == null) {
            // Stored rather than registered. ConfigCallback.onMessage forwards errors to it, and
            // its onAdPositionReceived resumes the show through showAdInternal when called.
            this.pendingShowListener = new AdListener2() {
                @Override
                public void onAdPositionReceived(PositionConfigBean bean2) {
                    AdLoadController3.callShowAdInternal(AdLoadController3.this, activity, position, bean2);
                }

                @Override
                public void onMessage(int n, String text) {
                    if (getListener2(AdLoadController3.this) != null) {
                        ResultInfo info = new ResultInfo();
                        info.setCode(n);
                        info.setMessage(text);
                        getListener2(AdLoadController3.this).onAdError(info);
                    }
                }
            };
            // With autoRetry on, the pending listener fails at once with code 701 instead of
            // waiting for a config.
            if (this.autoRetry) {
                Logger5.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                this.pendingShowListener.onMessage(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
            }
            return;
        }
        Logger5.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
        showAdInternal(activity, position, positionConfig);
    }

    public String getSourceName() {
        return this.sourceName;
    }

    /**
     * Each override updates this controller first and then calls the composite's own method.
     * Calling this again replaces listener2 with a new composite over the same callbacks list.
     */
    public void initListener(AdListener adListener) {
        this.listener2 = new CompositeAdListener(adListener, callbacks) {
            @Override
            public void onAdError(ResultInfo resultInfo) {
                // The error is logged, then sent to positionLoader on the main thread through
                // handleResult, and then dispatched to the wrapped listeners.
                AdStatLogger.logAdEvent(getPositionId(), resultInfo);
                handleResult(AdLoadController3.this, resultInfo);
                super.onAdError(resultInfo);
            }

            private void forceLoadAd() {
                AdPositionLoader3 recorder = getPositionLoader(AdLoadController3.this);
                AdLoadController3 task = AdLoadController3.this;
                recorder.forceLoad(task, task.getCurrentLoader());
            }

            @Override
            public void onAdShow() {
                AdStatLogger.logDetail(getPositionId());
                // After a show, the position loader is asked on the main thread to force a load
                // with the current loader.
                ThreadDispatcher.runOnMainThread(() -> forceLoadAd());
                super.onAdShow();
            }

            @Override
            public void onAdClosed() {
                setPaused(AdLoadController3.this, true);
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String reason) {
                // Every failure resets the loading state and turns autoRetry on through
                // clearState. loadFailed is set only for one particular decoded reason.
                Logger5.debug(getLogTag(AdLoadController3.this), AdLoadController3.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdLoadController3.this.isStarted()) {
                    AdStatLogger.logPositionStage(getPositionId(), reason);
                }
                clearState(AdLoadController3.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reason)) {
                    AdLoadController3.this.loadFailed = true;
                }
                super.onAdFailed(reason);
            }

            @Override
            public void onAdLoaded() {
                AdLoader adLoader = AdLoadController3.this.getCurrentLoader();
                Logger5.debug(getLogTag(AdLoadController3.this), AdLoadController3.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader == null ? -1 : adLoader.getCurrentLoader()));
                // A loaded ad below the bid floor is turned into a failure through this same
                // listener's onAdFailed.
                if (AdLoadController3.this.isBelowBidLimit(null, adLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (AdLoadController3.this.isStarted()) {
                    AdStatLogger.logLoaderInfo(getPositionId(), AdLoadController3.this.getCurrentLoader());
                }
                clearState(AdLoadController3.this);
                super.onAdLoaded();
                // A load that completes after release is kept for reuse, unless it was shown,
                // destroyed or has a zero cache duration. Bit-64 loaders go to the shared manager
                // and the rest to the shared cache, both keyed by positionKey.
                if (AdLoadController3.this.isInProgress() && adLoader != null) {
                    if (adLoader.isShown() || adLoader.isDestroyed() || adLoader.getCacheDuration() == 0) {
                        return;
                    }
                    if (AdLoadController3.this.isBanner()) {
                        AdLoaderPool.getSharedManager().cacheLoader(AdLoadController3.this.positionKey, adLoader);
                    } else {
                        AdLoaderPool.getSharedCacheListener().storeLoader(AdLoadController3.this.positionKey, adLoader);
                    }
                }
            }
        };
    }

    public void addCallback(AdListener adListener) {
        this.callbacks.add(adListener);
    }

    public boolean isShowing() {
        AdLoader loader = getCurrentLoader();
        return loader != null && loader.isPlaying();
    }

    private boolean isLoaderUsable(PositionConfigBean config, AdLoader loader) {
        return loader != null && loader.isReady() && !isBelowBidLimit(config, loader);
    }

    /**
     * The value is inverted: pending true clears dispatched, and pending false sets it.
     */
    public static void setConfigPending(AdLoadController3 controller, boolean pending) {
        controller.dispatched = !pending;
    }

    /**
     * Example: expireTime at 60000 with the default 5000 gives 65000.
     */
    public static long getDeadline(AdLoadController3 controller) {
        return controller.expireTime + timeoutMillis;
    }

    public String getAdUnitId() {
        return loaderChain != null ? loaderChain.getAdUnitId() : null;
    }

    public boolean isPoolEnabled() {
        return AdConfigManager.isCacheEnabled();
    }

    public void reloadBit16() {
        resetFlags();
        addFlags(16);
        loadAd();
    }

    /**
     * A true value makes dispatchResult skip its work for this key and lets showAdInternal bind
     * the shown loader.
     */
    public void onCacheChecked(String slotKey, boolean cached) {
        getSlotStats(slotKey).setRunning(cached);
    }

    public void destroy() {
        release();
    }

    /**
     * Non-null options replace fetchOptions before showing on the given activity.
     */
    public void show(Activity activity, PanelState options) {
        if (options != null) {
            fetchOptions = options;
        }
        show(activity);
    }
}
