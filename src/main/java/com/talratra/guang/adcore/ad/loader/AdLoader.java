/*
 * Models one ad unit loaded for one position: a subclass supplies loadAd and showAd, and startLoad
 * resets the state flags and then calls loadAd. The SDK adapter reports back through the
 * ResultRelay in adListener, whose load result runs finishLoad or onLoadFailed; these report once
 * per attempt, to the AdLoaderChain if one is set and otherwise to the caller's listener. Loaders
 * are linked through next and prev, and walks over those links pick a result or destroy the rest.
 * The price lives in ecpm, which setEcpm mirrors into statistics, and destroy turns every later
 * load or show call into a no-op.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoadController3;
import unnamed.AppBootstrap;
import unnamed.AdCallback;
import unnamed.AdCallbackInfo;
import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdLoaderChain;
import unnamed.AdPositionConfig;
import unnamed.AdPositionLoader4;
import unnamed.BaseAdController;
import unnamed.Catalog;
import unnamed.RecordLookup;
import unnamed.ResultInfo;
import unnamed.PanelState;
import unnamed.TextWrapper;

/**
 * Base of the ad loaders: one ad of one source (platform) for one ad position, its place in the
 * waterfall chain, its price and its load / show state.
 */
public abstract class AdLoader {

    /**
     * Values returned by getLoadState; each is a whole result, not a bit, unlike the STATUS_
     * values.
     */
    public static final int LOAD_STATE_SUCCEEDED = 0;
    public static final int LOAD_STATE_LOADING = 1;
    public static final int LOAD_STATE_IDLE = 2;
    public static final int LOAD_STATE_FAILED = 3;

    /**
     * Separate bits for loadStatus, so both can be held: addLoadState(4) then addLoadState(8)
     * gives 12, and removeLoadState(4) then leaves 8.
     */
    public static final int STATUS_BIDDING_WIN = 4;
    public static final int STATUS_BIDDING_LOSS = 8;

    /**
     * Class-wide counter behind id; the first loader built gets 1.
     */
    private static int sequence;

    public final Context context;
    public final Context appContext;
    public final BaseAdController source;
    public final PositionConfigBean.PositionConfigItem configItem;
    public final AdListener adListener;
    /**
     * Holds the same ResultRelay object as adListener.
     */
    public final AdListener listener;
    public final PanelState panelState;
    public String positionId;
    public final String posId;
    public final String placementId;
    public final String prefix;
    public final String sessionId;
    public final String codeId;
    public final String adName;
    public final String sourceName;
    public final String adSourceName;
    public final int adType;
    public final String loaderId;
    public final String logTag;
    public final String tag;
    public final AdPositionConfig statistics = new AdPositionConfig();

    /**
     * Bit set that only resetLoadState, addLoadState and removeLoadState change; nothing else in
     * this class reads it.
     */
    public int loadStatus;
    public int priority;
    public int rank;
    /**
     * Within this class the flags of each group, finished/loadFinished/completed and
     * succeeded/loadSucceeded/success/loaded, are always written together, so any one of a group
     * reads the same.
     */
    public boolean started;
    public boolean finished;
    public boolean loadFinished;
    public boolean completed;
    public boolean succeeded;
    public boolean loadSucceeded;
    public boolean success;
    public boolean loaded;
    public boolean used;
    public boolean showing;
    public boolean priceReady;

    private final int id;
    /**
     * The caller's listener; ResultRelay and the no-chain branches of finishLoad and onLoadFailed
     * are the only places that call it.
     */
    private final AdListener target;
    private AdLoadController3 controller;
    private AdLoadController3 secondaryController;
    private AdLoaderChain chain;
    /**
     * Stays -1 until startLoading or setChainIndex sets it; nothing in this class reads it.
     */
    private int chainIndex = -1;
    private AdLoader next;
    private AdLoader prev;
    private AdLoader parent;
    private PositionConfigBean positionConfigBean;
    private TextWrapper textWrapper;
    private String requestId;
    /**
     * Null means no price: getEcpm then returns 0 and hasEcpm returns false.
     */
    private Double ecpm;
    private long startTime;
    private long loadedTime;
    private int showCount;
    private int loadCount;
    /**
     * -1 means not pooled; isPooled counts any value from 0 up as a pool slot.
     */
    private int poolIndex = -1;
    private boolean failed;
    private boolean shown;
    private boolean clicked;
    private boolean destroyed;
    private boolean cancelled;
    private boolean timeout;
    private boolean available = true;
    private boolean cached;
    private boolean preloaded;
    private boolean riskPreload;
    private boolean showCountChecked;
    private String failMessage;
    /**
     * Log of the messages from appendRecord, one per line, shown by getDebugInfo.
     */
    private final StringBuilder records = new StringBuilder();

    /**
     * A null configItem is replaced by an empty item, so the config getters used here and later
     * never see null; posId, codeId and placementId all copy the same ad id, and priority and ecpm
     * start from getPriorityS and getThirdEcpm.
     */
    public AdLoader(Context context, BaseAdController source, PositionConfigBean.PositionConfigItem configItem,
                    AdListener listener, PanelState panelState, String positionId) {
        this.context = context;
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.source = source;
        this.configItem = configItem != null ? configItem : new PositionConfigBean.PositionConfigItem();
        this.target = listener;
        this.adListener = new ResultRelay();
        this.listener = this.adListener;
        this.panelState = panelState;
        this.positionId = positionId;
        this.posId = this.configItem.getAdId();
        this.codeId = this.configItem.getAdId();
        this.placementId = this.configItem.getAdId();
        this.prefix = positionId;
        this.sessionId = positionId;
        this.adName = this.configItem.getAdName();
        this.sourceName = this.configItem.getAdPlatform();
        this.adSourceName = this.sourceName;
        this.adType = this.configItem.getAdType();
        this.priority = this.configItem.getPriorityS();
        this.ecpm = this.configItem.getThirdEcpm();
        // Locking on the class makes the read and the increment one step, so loaders built on
        // different threads never share an id.
        synchronized (AdLoader.class) {
            this.id = ++sequence;
        }
        this.loaderId = String.valueOf(id);
        this.logTag = getClass().getSimpleName();
        this.tag = logTag;
        // Runs after ecpm is set, so statistics starts with the configured price, or 0 when the
        // config has none.
        this.statistics.setEcpm(getEcpm());
    }

    // ---- the hooks of the loaders ----

    protected void loadAd() {
    }

    /**
     * Hook for subclasses; the base does nothing, and show calls it only while the loader is not
     * destroyed.
     */
    protected void showAd(Activity activity) {
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    /**
     * A loaded ad counts as ready only until getExpireMinutes has passed since it loaded.
     */
    public boolean isReady() {
        return isLoadSucceeded() && !isExpired();
    }

    /**
     * Subclasses may throw here; getAdObject wraps this call and turns any Throwable into null.
     */
    public Object getAdInfo() throws Throwable {
        return null;
    }

    public void onResume(Activity activity) {
    }

    public void destroy() {
        // The flag is set before onDestroy so the subclass hook already sees the loader as
        // destroyed; from then on startLoad, finishLoad, onLoadFailed and show return at once.
        destroyed = true;
        onDestroy();
    }

    public void onDestroy() {
    }

    public boolean isBiddingLoader() {
        return false;
    }

    public boolean supportsBidding() {
        return isBiddingLoader();
    }

    public void onBiddingWin(AdLoader upperLoader) {
    }

    public void onBiddingLoss(AdLoader lowerLoader) {
    }

    public void prepareBidding() {
        // Stays false until a non-null price arrives through setEcpm or applyPrice.
        priceReady = false;
    }

    public void requestBidding() {
    }

    // ---- loading ----

    public void startLoad() {
        if (destroyed) {
            return;
        }
        started = true;
        failed = false;
        timeout = false;
        // Clearing finished reopens the guard in finishLoad and onLoadFailed, so a reload after a
        // failure can report its new result; without it the second attempt's result would be
        // dropped.
        finished = loadFinished = completed = false;
        succeeded = loadSucceeded = success = loaded = false;
        // loadCount counts every attempt, while startTime keeps the time of the first one, so a
        // retry does not move it.
        loadCount++;
        if (startTime == 0L) {
            startTime = SystemClock.elapsedRealtime();
        }
        loadAd();
    }

    public void onStartLoad() {
        startLoad();
    }

    public void prepare() {
        // Starts only if no load has begun; after stopLoad clears started, a call here starts a
        // new load.
        if (!started) {
            startLoad();
        }
    }

    public void startLoading(Activity activity, int index) {
        // The index is stored before loading, so it is already set while loadAd runs.
        setChainIndex(index);
        startLoad();
    }

    public void finishLoad() {
        // The first result of an attempt wins: a success after a failure, or a second success, is
        // ignored until startLoad or resetFailed clears finished.
        if (destroyed || finished) {
            return;
        }
        finished = loadFinished = completed = true;
        succeeded = loadSucceeded = success = loaded = true;
        failed = false;
        // This time is the base for isExpired and getCacheDuration.
        loadedTime = SystemClock.elapsedRealtime();
        // With a chain, only the chain hears of the result and the caller's listener is not called
        // here; without one, the caller gets onAdLoaded directly.
        if (chain != null) {
            chain.onLoaderStart(this);
        } else if (target != null) {
            target.onAdLoaded();
        }
    }

    public void onLoadFailed(String message) {
        if (destroyed || finished) {
            return;
        }
        finished = loadFinished = completed = true;
        succeeded = loadSucceeded = success = loaded = false;
        failed = true;
        // The message may be null; it is still stored and passed on, and appendRecord just skips
        // it.
        failMessage = message;
        appendRecord(message);
        if (chain != null) {
            chain.onLoaderStart(this);
        } else if (target != null) {
            target.onAdFailed(message);
        }
    }

    public void notifyLoadFailed(String message) {
        onLoadFailed(message);
    }

    public void markFailed(String message) {
        onLoadFailed(message);
    }

    public void markFailed() {
        // Fails with the message stored earlier by setLoadFailMessage, or with null if none was
        // set.
        onLoadFailed(failMessage);
    }

    public void setLoadFailMessage(String message) {
        failMessage = message;
    }

    public void onTimeout() {
        // timeout is set even when the load already finished, so isTimeout can be true on a
        // succeeded loader; only an unfinished load is turned into a failure, using the stored
        // message.
        timeout = true;
        if (!finished) {
            onLoadFailed(failMessage);
        }
    }

    /**
     * Leaves started untouched, so if a load had begun, getLoadState reports LOAD_STATE_LOADING
     * afterwards.
     */
    public void resetFailed() {
        failed = false;
        finished = loadFinished = completed = false;
        failMessage = null;
    }

    public void resetLoadState() {
        loadStatus = 0;
    }

    public void addLoadState(int state) {
        loadStatus |= state;
    }

    public void removeLoadState(int state) {
        loadStatus &= ~state;
    }

    public boolean isBiddingMode() {
        return isBiddingLoader() && supportsBidding();
    }

    public int getLoadState() {
        // Checks succeeded first, then failed, then started: a new loader gives 2, after startLoad
        // 1, after finishLoad 0 and after onLoadFailed 3. finishLoad and onLoadFailed each clear
        // the other's flag, so 0 and 3 never overlap.
        if (succeeded) {
            return LOAD_STATE_SUCCEEDED;
        }
        if (failed) {
            return LOAD_STATE_FAILED;
        }
        return started ? LOAD_STATE_LOADING : LOAD_STATE_IDLE;
    }

    public boolean isLoading() {
        return started && !finished && !destroyed;
    }

    public boolean isLoaded() {
        return succeeded;
    }

    public boolean isLoadSucceeded() {
        return succeeded;
    }

    public boolean isLoadSucceed() {
        return succeeded;
    }

    public boolean isLoadSuccess() {
        return succeeded;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isLoadFailed() {
        return failed;
    }

    public boolean isPending() {
        // True before any start, and while a started load has no result and the loader is not
        // destroyed.
        return !started || isLoading();
    }

    public boolean isTimeout() {
        return timeout;
    }

    public boolean isCancelled() {
        return cancelled || destroyed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isPrefixLoaded() {
        // Walks the prev links back to the head; true only when every earlier loader has a result,
        // success or failure, and always true for the head.
        for (AdLoader l = prev; l != null; l = l.prev) {
            if (!l.finished) {
                return false;
            }
        }
        return true;
    }

    // ---- showing ----

    public void show(Activity activity) {
        if (destroyed) {
            return;
        }
        showing = true;
        showAd(activity);
    }

    public void show(Activity activity, int requestCode) {
        show(activity);
    }

    public void showOn(Activity activity, int entranceType) {
        show(activity, entranceType);
    }

    public void play() {
        used = true;
    }

    /**
     * Goes through adListener, so ResultRelay passes onAdShow on to the caller; setting used makes
     * canShow false and lets takeResult and getCurrentLoader skip this loader.
     */
    public void notifyShown() {
        shown = true;
        showing = false;
        used = true;
        showCount++;
        if (adListener != null) {
            adListener.onAdShow();
        }
    }

    public void onShowFailed(String message) {
        // Clears showing but leaves used as it was, so a loader whose show failed can still pass
        // canShow.
        showing = false;
        appendRecord(message);
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    public void notifyClicked() {
        clicked = true;
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public boolean canShow() {
        return isReady() && !used && !destroyed;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isExposed() {
        return shown;
    }

    public boolean isPlaying() {
        return showing;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isConsumed() {
        return used;
    }

    public void markUsed() {
        used = true;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public boolean isExpired() {
        // Only a succeeded loader with a load time can expire. With the default 30 minutes the
        // window is 1_800_000 ms: loaded at 1_000_000 and checked at 2_800_000, the gap equals the
        // window, so the ad is expired.
        if (!succeeded || loadedTime == 0L) {
            return false;
        }
        return SystemClock.elapsedRealtime() - loadedTime >= getExpireMinutes() * 60_000L;
    }

    /**
     * Subclasses may override this; isReady, isExpired and getCacheDuration all follow it.
     */
    public int getExpireMinutes() {
        return 30;
    }

    public long getCacheDuration() {
        // Remaining lifetime in ms, clamped at 0: an ad loaded 10 minutes ago with 30 minutes
        // allowed gives 1_200_000, and a loader that has not succeeded gives 0.
        return succeeded ? Math.max(0L, getExpireMinutes() * 60_000L - (SystemClock.elapsedRealtime() - loadedTime)) : 0L;
    }

    public boolean isInvalid() {
        // isInvalid and isReleasable test the same four conditions; isReloadable leaves out
        // destroyed, so a destroyed loader that is not failed, used or expired is not reloadable.
        return destroyed || failed || used || isExpired();
    }

    public boolean isValid() {
        return !isInvalid();
    }

    public boolean isReleasable() {
        return used || failed || destroyed || isExpired();
    }

    public boolean isReloadable() {
        return failed || isExpired() || used;
    }

    public boolean isLoadable() {
        // False once a load has started, until stopLoad clears started; isEligible leaves that
        // test out.
        return available && !started && !destroyed;
    }

    public boolean canLoad() {
        return isLoadable();
    }

    public boolean isEligible() {
        return available && !destroyed;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void discard() {
        // Marks used before destroying, because takeResult and getCurrentLoader check used but not
        // destroyed.
        used = true;
        destroy();
    }

    public void discard(String reason) {
        appendRecord(reason);
        discard();
    }

    /**
     * Neither destroys nor calls onDestroy, and a result that arrives later is still handled by
     * finishLoad or onLoadFailed; clearing started makes isLoading false and lets prepare start
     * again.
     */
    public void stopLoad() {
        cancelled = true;
        started = false;
    }

    public void release() {
        // Clears only this loader's own links, so its neighbours still point at it; detach is the
        // one that splices them together.
        next = null;
        prev = null;
        chain = null;
        destroy();
    }

    public void destroyChain() {
        // Walks forward from this loader only, saving next before each destroy; loaders before it
        // are untouched.
        AdLoader l = this;
        while (l != null) {
            AdLoader n = l.next;
            l.destroy();
            l = n;
        }
    }

    public AdLoader detach() {
        // Splices the neighbours together, so A⇄B⇄C with B detached leaves A⇄C, and returns the
        // loader unlinked but not destroyed.
        if (prev != null) {
            prev.next = next;
        }
        if (next != null) {
            next.prev = prev;
        }
        next = null;
        prev = null;
        chain = null;
        return this;
    }

    public AdLoader takeResult() {
        // Returns the first loader, walking next from this one, that succeeded and is unused;
        // neither expiry nor price is considered, unlike the highest-price pick in
        // getCurrentLoader.
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.succeeded && !l.used) {
                return l;
            }
        }
        return null;
    }

    public void clearCache() {
        cached = false;
        preloaded = false;
    }

    public void prepareCache() {
        cached = true;
    }

    public void markCached() {
        cached = true;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isFromCache() {
        return cached;
    }

    public boolean isPreloaded() {
        // Either flag counts; clearCache resets preloaded but not riskPreload.
        return preloaded || riskPreload;
    }

    public void setRiskPreload(boolean riskPreload) {
        this.riskPreload = riskPreload;
    }

    public boolean isPooled() {
        return poolIndex >= 0;
    }

    public void setPoolIndex(int poolIndex) {
        this.poolIndex = poolIndex;
    }

    public void setShowCountChecked(boolean showCountChecked) {
        this.showCountChecked = showCountChecked;
    }

    // ---- price ----

    public double getEcpm() {
        return ecpm != null ? ecpm : 0d;
    }

    public void setEcpm(Double ecpm) {
        // A null price clears priceReady and leaves statistics at 0; any non-null price, 0
        // included, counts as ready.
        this.ecpm = ecpm;
        this.priceReady = ecpm != null;
        statistics.setEcpm(getEcpm());
    }

    public void applyPrice(Double price) {
        setEcpm(price);
    }

    public boolean hasEcpm() {
        // Unlike priceReady, a price of 0 counts as no price here.
        return ecpm != null && ecpm > 0;
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getFloorPrice() {
        return configItem.getEcpmPrice();
    }

    public double getScore() {
        return getEcpm();
    }

    public boolean isBidding() {
        return isBiddingLoader();
    }

    public boolean isBiddingAd() {
        return isBidding();
    }

    public boolean isClientBidding() {
        // With the base definitions supportsBidding equals isBiddingLoader, so this is false
        // unless a subclass overrides one of them.
        return supportsBidding() && !isBiddingLoader();
    }

    public boolean isMultiBidding() {
        // True when this loader and the next linked one both bid.
        return isBidding() && next != null && next.isBidding();
    }

    public boolean isPriceSortAd() {
        // Covers a non-bidding loader whose price did not come from getThirdEcpm but was set
        // later; isFixedPriceAd covers those priced by the config.
        return !isBiddingAd() && configItem.getThirdEcpm() == null && hasEcpm();
    }

    public boolean isFixedPriceAd() {
        return !isBiddingAd() && configItem.getThirdEcpm() != null;
    }

    // ---- identity and config ----

    public int getId() {
        return id;
    }

    public String getLoaderId() {
        return loaderId;
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    public String getName() {
        return adName;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdId() {
        return configItem.getAdId();
    }

    public String getCodeId() {
        return configItem.getAdId();
    }

    public String getUnitId() {
        return configItem.getAdId();
    }

    public String getSlotId() {
        return configItem.getAdId();
    }

    public String getPlacementId() {
        return configItem.getAdId();
    }

    public String getAdPlatform() {
        return configItem.getAdPlatform();
    }

    public String getSourceName() {
        return configItem.getAdPlatform();
    }

    public String getSourceId() {
        // An explicit sourceId wins, then the source's platform name, then the config's platform.
        if (sourceId != null) {
            return sourceId;
        }
        return source != null ? source.getPlatformName() : configItem.getAdPlatform();
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionText() {
        return positionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUserId() {
        return AppBootstrap.getUserId();
    }

    public String buildExtraInfo(boolean withUser) {
        // org.json drops a key whose value is null, so request_id is missing until bindSession
        // sets it; a JSONException from a put leaves only the keys added before it.
        JSONObject extra = new JSONObject();
        try {
            extra.put("position", positionId);
            extra.put("code_id", codeId);
            extra.put("session_id", sessionId);
            extra.put("request_id", requestId);
            if (withUser) {
                extra.put("user_id", getUserId());
            }
        } catch (JSONException ignored) {
        }
        return extra.toString();
    }

    public String getMediaExtra() {
        return buildExtraInfo(true);
    }

    public String getCustomData() {
        return buildExtraInfo(false);
    }

    public String getKey() {
        // Joins position, platform and ad id: "p1", "X" and "42" give "p1_X_42", and getUniqueKey
        // on the loader with id 7 gives "p1_X_42_7". A null part becomes the text null.
        return positionId + '_' + configItem.getAdPlatform() + '_' + configItem.getAdId();
    }

    public String getCacheKey() {
        return getKey();
    }

    public String getUniqueKey() {
        return getKey() + '_' + id;
    }

    public String getTag() {
        return logTag;
    }

    public String getLabel() {
        return getSourceName() + ':' + getAdId();
    }

    public String describe() {
        return getLabel() + '@' + getLoadState();
    }

    public String getStatus() {
        return describe();
    }

    public String getDebugInfo() {
        // Appends the whole record log, one message per line.
        return describe() + ' ' + records;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdStyle() {
        return configItem.getAdStyle();
    }

    public int getPositionType() {
        return configItem.getAdPositionType();
    }

    public int getAdPositionType() {
        return configItem.getAdPositionType();
    }

    public int getAdPosType() {
        return configItem.getAdPositionType();
    }

    public boolean isFeed() {
        return getSourceType() == AdSourceType.FEED;
    }

    public boolean isInteraction() {
        return getSourceType() == AdSourceType.INTERACTION;
    }

    public boolean isReward() {
        return getSourceType() == AdSourceType.REWARD_VIDEO;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getWeight() {
        return configItem.getWeightL();
    }

    public int getLevel() {
        return configItem.getPriorityS();
    }

    public int getRank() {
        return rank;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getTimestamp() {
        return loadedTime;
    }

    public PositionConfigBean.PositionConfigItem getConfigItem() {
        return configItem;
    }

    public PositionConfigBean getConfig() {
        return positionConfigBean;
    }

    public void setConfig(PositionConfigBean config) {
        this.positionConfigBean = config;
    }

    public TextWrapper getTextWrapper() {
        return textWrapper;
    }

    public void setTextWrapper(TextWrapper textWrapper) {
        this.textWrapper = textWrapper;
    }

    public AdPositionConfig getStatistics() {
        return statistics;
    }

    public AdPositionConfig getPositionConfig() {
        return statistics;
    }

    public AdPositionConfig getStatsRecorder() {
        return statistics;
    }

    public AdPositionConfig getReport() {
        return statistics;
    }

    public AdPositionConfig getReportData() {
        return statistics;
    }

    public void logMessage(String message) {
        appendRecord(message);
    }

    public void appendRecord(String message) {
        if (message != null) {
            records.append(message).append('\n');
        }
    }

    // ---- the source (platform) and the controllers ----

    public BaseAdController getSource() {
        return source;
    }

    public BaseAdController getAdSource() {
        return source;
    }

    public BaseAdController getSourceInfo() {
        return source;
    }

    public BaseAdController getAdController() {
        return source;
    }

    public BaseAdController getPlatform() {
        return source;
    }

    public AdLoadController3 getController() {
        return controller;
    }

    public AdLoadController3 getOwnerController() {
        return controller;
    }

    public AdLoadController3 getLoadController() {
        return controller;
    }

    public AdLoadController3 getSecondaryController() {
        return secondaryController;
    }

    public void setSecondaryController(AdLoadController3 secondaryController) {
        this.secondaryController = secondaryController;
    }

    public void bindSession(AdLoadController3 controller, String requestId) {
        // The request id set here feeds buildExtraInfo and is copied by duplicate.
        this.controller = controller;
        this.requestId = requestId;
    }

    // ---- the waterfall chain ----

    public AdLoaderChain getChain() {
        return chain;
    }

    public void setChain(AdLoaderChain chain) {
        this.chain = chain;
    }

    public void attachChain(AdLoaderChain chain) {
        this.chain = chain;
    }

    public void bindWaterfall(AdLoaderChain chain) {
        this.chain = chain;
    }

    public AdLoaderChain getLoaderChain() {
        return chain;
    }

    public boolean getIndex() {
        return isFromCache();
    }

    public void setChainIndex(int chainIndex) {
        this.chainIndex = chainIndex;
    }

    public AdLoader getNext() {
        return next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoader getParent() {
        return parent;
    }

    public void setParent(AdLoader parent) {
        this.parent = parent;
    }

    public AdLoader getCurrentLoader() {
        // Picks, from this loader on, the unused succeeded loader with the highest price; the
        // strict comparison keeps the earlier one on ties, so prices 5, 8, 8 pick the first 8.
        // Expiry is not checked.
        AdLoader best = null;
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.succeeded && !l.used && (best == null || l.getEcpm() > best.getEcpm())) {
                best = l;
            }
        }
        return best;
    }

    public AdLoader getLoadedLoader() {
        return getCurrentLoader();
    }

    public String getPriceList() {
        return String.valueOf(getEcpm());
    }

    public String getAdPositionId() {
        return configItem.getAdPositionID();
    }

    public String getStrategyId() {
        return configItem.getStgId();
    }

    public boolean isUsed() {
        return used;
    }

    public String getAdPlatformId() {
        return getAdPlatform();
    }

    public void setLoaderChain(AdLoaderChain chain) {
        setChain(chain);
    }

    public int getState() {
        return getLoadState();
    }

    public AdLoader duplicate(Context context, AdLoadController3 controller, PanelState panelState, String positionId,
                              AdCallback listener) {
        // The copy comes from AdPositionLoader4.createAdLoader with the same source and config
        // item, then takes this loader's config, price and session; load state, flags and chain
        // links are not copied, and a null from the factory is returned as is.
        AdLoader copy = AdPositionLoader4.createAdLoader(context, source, configItem, listener, panelState, positionId);
        if (copy != null) {
            copy.setConfig(positionConfigBean);
            copy.setEcpm(ecpm);
            copy.bindSession(controller, requestId);
        }
        return copy;
    }

    public AdConfig getAdConfig() {
        // A new object is built on each call from the loader's current values.
        AdConfig config = new AdConfig();
        config.setSourceType(getSourceType());
        config.setSourceName(getSourceName());
        config.setUnitId(getUnitId());
        config.setPlacementId(getPlacementId());
        config.setPrice(getEcpm());
        config.setPriority(getPriority());
        config.setActive(isAvailable());
        return config;
    }

    private RecordLookup.Region region;
    private Catalog.Measurement measurement;

    public void bindRegion(RecordLookup.Region region, Catalog.Measurement measurement) {
        // The measurement is stored even when region is null, but statistics gets a weight only
        // from a non-null region's lowerBound.
        this.region = region;
        this.measurement = measurement;
        if (region != null) {
            statistics.setWeight(region.lowerBound);
        }
    }

    private String sourceId;
    private boolean shared;

    public void markShared() {
        shared = true;
    }

    public boolean isShared() {
        return shared;
    }

    public Object getAdObject() {
        try {
            // Any Throwable from getAdInfo, errors included, becomes null.
            return getAdInfo();
        } catch (Throwable e) {
            return null;
        }
    }

    public Catalog.Measurement getMeasurement() {
        return measurement;
    }

    /**
     * The listener the SDK adapters call: a load result goes to the loader's chain (which reports to the
     * caller once it has chosen), every other event straight to the caller's listener.
     */
    private final class ResultRelay implements AdCallback {

        @Override
        public void onAdLoaded() {
            finishLoad();
        }

        @Override
        public void onAdFailed(String msg) {
            onLoadFailed(msg);
        }

        @Override
        public void onAdError(ResultInfo error) {
            // While a chain waits on this load, an error counts as a load failure; otherwise it
            // reaches the caller only if the caller's listener is an AdCallback, and a loader
            // without a chain is not marked failed by it.
            if (chain != null && !finished) {
                onLoadFailed(error != null ? error.getMessage() : null);
            } else if (target instanceof AdCallback) {
                ((AdCallback) target).onAdError(error);
            }
        }

        @Override
        public void onAdWarning(ResultInfo info) {
            // Events outside AdListener reach the caller only when its listener is also an
            // AdCallback; otherwise they are dropped.
            if (target instanceof AdCallback) {
                ((AdCallback) target).onAdWarning(info);
            }
        }

        @Override
        public void onAdInfo(AdCallbackInfo info) {
            if (target instanceof AdCallback) {
                ((AdCallback) target).onAdInfo(info);
            }
        }

        @Override
        public void onAdShow() {
            if (target != null) {
                target.onAdShow();
            }
        }

        @Override
        public void onAdImpression() {
            if (target != null) {
                target.onAdImpression();
            }
        }

        @Override
        public void onAdClicked() {
            if (target != null) {
                target.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (target != null) {
                target.onAdClosed();
            }
        }

        @Override
        public void onAdVideoStart() {
            if (target != null) {
                target.onAdVideoStart();
            }
        }

        @Override
        public void onAdVideoComplete() {
            if (target != null) {
                target.onAdVideoComplete();
            }
        }

        @Override
        public void onAdReward() {
            if (target != null) {
                target.onAdReward();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (target != null) {
                target.onSkippedVideo();
            }
        }

        @Override
        public void beforeAdClosed() {
            if (target != null) {
                target.beforeAdClosed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (target != null) {
                target.onAdShowFailed();
            }
        }
    }
}
