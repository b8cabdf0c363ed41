/*
 * Coordinates one ad-configuration request for a waterfall session whose state lives in the shared
 * AbstractWaterfallLoader. load() gathers the per-source prices already reached by the loader
 * chain, arms a 5000 ms timeout on the session's main handler and sends the request through
 * AdConfigManager2, passing this controller as the callback. The outcome arrives in
 * onAdPositionReceived (hand the config to the next sequencer) or onMessage (report and fall
 * back), and the timeout enters through onMessage as well. Both paths end in onRetry, which either
 * finishes the next sequencer or resets the session flags and restarts loading. The adFilled and
 * delayPassed flags decide which of these paths are still allowed.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController implements AdLoadCallback, AdListener2 {
    /**
     * Timeout for a config answer; load() posts the delay runnable with the same value written as
     * a literal.
     */
    public static final int POST_DELAY_MS = 5000;
    /**
     * Copied from the session in shouldLoad(), so it is null in log lines written before the first
     * shouldLoad() call.
     */
    private String logPrefix;
    private final String logTag;
    private final AdLoadController3 adSlot;
    /**
     * Set only after a usable position config is handed to the next sequencer; onRetry reads it to
     * choose between finishing that sequencer and falling back.
     */
    private volatile boolean adFilled;
    /**
     * Once the timeout has fired this stays true, so onMessage skips its report and retry and
     * onAdPositionReceived ignores any late answer.
     */
    private volatile boolean delayPassed;
    private final Runnable delayRunnable;
    private final AbstractWaterfallLoader state;
    /**
     * Guards load(); nothing in this class sets it back to false, so each instance dispatches at
     * most one request.
     */
    private final AtomicBoolean loadingFlag;
    /**
     * Uptime in ms when the request was sent; used both for the response time given to the
     * position loader and as the report start time.
     */
    private long requestStartTime;

    /**
     * Caches the session's log tag and adapter; logPrefix is copied later in shouldLoad().
     */
    public AdRequestController(AbstractWaterfallLoader session) {
        this.state = session;
        this.logTag = session.logTag;
        this.adSlot = session.adapter;
        this.loadingFlag = new AtomicBoolean(false);
        this.delayPassed = false;
        // Runs when the config request has not answered in time
        this.delayRunnable = () -> {
            onDelayElapsed();
        };
    }

    private boolean isAdFilled() {
        long startMillis = System.currentTimeMillis();
        boolean filled = this.adFilled;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return filled;
    }

    private void startAdRequest() {
        long startMillis = System.currentTimeMillis();
        // Raises the session's bidding flag before load() collects the prices.
        this.state.biddingEnabled = true;
        Logger4.info(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        load();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-enables fallback and ads on the session; it is called before every fallback and when no
     * next sequencer exists.
     */
    private void prepareState() {
        long startMillis = System.currentTimeMillis();
        this.state.fallbackAllowed = true;
        this.state.adEnabled = true;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void onDelayElapsed() {
        long startMillis = System.currentTimeMillis();
        // onMessage runs while delayPassed is still false, so the timeout itself is reported and
        // triggers onRetry once; only after that does the flag block later callbacks.
        onMessage(500, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        this.delayPassed = true;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the loader linked list from headLoader and keeps, per source type, the highest price
     * among loaders that have loaded or failed.
     */
    private Map<String, Double> collectPrices() {
        long startMillis = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        AdLoader adLoader = this.state.headLoader;
        double bestScore = 0.0d;
        String adFrom = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        while (adLoader != null) {
            if (adLoader.isLoaded() || adLoader.isLoadFailed()) {
                String adFromKey = adLoader.getAdSource().getSourceType();
                // A loader counts with its eCPM only when it bids or its price is ready; otherwise
                // it gets -1, which still creates a map entry for its source.
                double price = (adLoader.isBidding() || adLoader.priceReady) ? adLoader.getEcpm() : -1;
                if (!map.containsKey(adFromKey)) {
                    map.put(adFromKey, price);
                } else {
                    Double prev = map.get(adFromKey);
                    // Example: source "x" seen first at -1 and then at 2.5 ends at 2.5; a later
                    // 1.0 for "x" does not replace it.
                    if (price > (prev != null ? prev : -1)) {
                        map.put(adFromKey, price);
                    }
                }
                // bestScore starts at 0 and is replaced only by a strictly larger price, so if
                // every price is -1 or 0 the report carries 0 and the initial adFrom value.
                if (price > bestScore) {
                    bestScore = price;
                    adFrom = adFromKey;
                }
            }
            adLoader = adLoader.getNextLoader();
        }
        // The overall best price and its source are recorded before the map is returned to load().
        reportBestPrice(bestScore, adFrom, this.state.placementId);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private String serializePrices(Map<?, ?> map) {
        long startMillis = System.currentTimeMillis();
        // Serializing only when logging is on spares the JSON conversion; a null map or disabled
        // logging yields an empty string.
        if (map == null || !Logger4.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058452L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String json = JSON.toJSONString(map);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    private void reportBestPrice(double bestPrice, String adFrom, String bidConfig) {
        long startMillis = System.currentTimeMillis();
        // A fresh StatsRecorder wraps the slot for each call; load() builds another one on the
        // session adapter to clear it.
        new AdLoadController3.StatsRecorder(this.adSlot).recordStat(bestPrice, adFrom, bidConfig);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchRequest(Map<String, Double> adScores, AdListener2 callback) {
        long startMillis = System.currentTimeMillis();
        if (AppConfig.ENABLE_LOG) {
            Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + serializePrices(adScores));
        }
        // The request carries the unit id, slot id, placement id, status 1, the collected prices
        // and the callback that receives the answer.
        Report request = Report.newBuilder().withName(this.state.adUnitId).withLabel(this.state.adapter.getSlotId()).withTitle(this.state.placementId).withStatus(1).withScores(adScores).withSource(callback).build();
        // Uptime is stored before loadConfig so the response time measured in onAdPositionReceived
        // covers the whole request.
        this.requestStartTime = SystemClock.uptimeMillis();
        AdConfigManager2.getInstance(this.state.context).loadConfig(request);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldLoad() {
        long startMillis = System.currentTimeMillis();
        // Takes the session's current prefix so every later log line from this controller carries
        // it.
        this.logPrefix = this.state.logPrefix;
        if (this.state.nextSequencer == null) {
            prepareState();
        }
        Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        // When the session is already done, no new load is started; the flags are reset and
        // onRetry decides how the session continues, and false is returned.
        if (this.state.isSessionDone()) {
            Logger4.info(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            prepareState();
            onRetry();
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058452L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onPreload() {
        long startMillis = System.currentTimeMillis();
        // loaderFinished is set before load() so repeated preload callbacks trigger at most one
        // load here.
        if (!this.state.loaderFinished) {
            this.state.loaderFinished = true;
            Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            load();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable asRunnable() {
        long startMillis = System.currentTimeMillis();
        Runnable runnable = () -> {
            startAdRequest();
        };
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onLoaderReady() {
        long startMillis = System.currentTimeMillis();
        // A session with no usable loader is marked unfilled and its chain is cleared before
        // background work resumes.
        AdLoader found = this.state.findBestLoader();
        this.state.filled = found != null;
        if (!this.state.filled) {
            this.state.clearChain(true);
        }
        this.state.runInBackground();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPositionReceived(PositionConfigBean config) {
        long startMillis = System.currentTimeMillis();
        Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        // Cancels the pending timeout first so it cannot fire after a real answer arrives.
        this.state.mainHandler.removeCallbacks(this.delayRunnable);
        if (this.delayPassed) {
            Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058452L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config, a missing ad config or an empty one is routed to onMessage with code
        // -500, which reports and falls back.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            onMessage(-500, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058452L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The config can only be applied to an AdPositionLoader2; any other next sequencer, or
        // none, is treated like an empty answer.
        if (!(this.state.nextSequencer instanceof AdPositionLoader2)) {
            Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            onMessage(-500, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058452L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        // Must be set before onRetry, otherwise onRetry would take the fallback branch instead of
        // finishing the sequencer.
        this.adFilled = true;
        // Example: sent at uptime 10000 and answered at 10750 gives 750 ms passed as the loader's
        // timeout.
        long responseTime = SystemClock.uptimeMillis() - this.requestStartTime;
        AdPositionLoader2 positionLoader = (AdPositionLoader2) this.state.nextSequencer;
        positionLoader.setTimeoutMillis(responseTime);
        positionLoader.setPositionConfig(config);
        onRetry();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRetry() {
        long startMillis = System.currentTimeMillis();
        // Finishing the next sequencer needs both a sequencer and a filled config; any other case
        // falls back.
        if (this.state.nextSequencer != null && isAdFilled()) {
            Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            this.state.nextSequencer.onFinish();
        } else {
            if (!isAdFilled()) {
                Logger4.info(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                Logger4.info(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            // Fallback marks the session unfilled and restores its flags before restarting;
            // configEnabled chooses background work over the plain load task.
            this.state.filled = false;
            prepareState();
            if (this.state.configEnabled) {
                this.state.runInBackground();
            } else {
                this.state.runLoadTask();
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onMessage(int errorCode, String errorMsg) {
        long startMillis = System.currentTimeMillis();
        Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + errorCode + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + errorMsg);
        // Cancels the timeout so an error answer is not followed by a second, timed-out report.
        this.state.mainHandler.removeCallbacks(this.delayRunnable);
        // Reporting and retry are skipped after the timeout has already been handled or when the
        // slot is missing or destroyed.
        if (!this.delayPassed && this.adSlot != null && !this.adSlot.isDestroyed()) {
            long endTime = SystemClock.uptimeMillis();
            AdInfo2 stats = new AdInfo2();
            // The slot's identity hash serves as load id so reports from one slot can be grouped.
            stats.setLoadId(this.adSlot.hashCode());
            stats.setBidConfig(this.state.placementId);
            stats.setAdPositionId(this.adSlot.getPositionId());
            stats.setStartTime(this.requestStartTime);
            stats.setEndTime(endTime);
            stats.setAction(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            stats.setErrorCode(errorCode);
            stats.setErrorMessage(errorMsg);
            stats.setLabel(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            stats.setLoadMode(this.adSlot.getStateType());
            // Sent as event type 4, with the request's start time and the current uptime as end
            // time.
            stats.setEventType(4);
            EventReporter2.sendDeviceReport(stats);
            onRetry();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long startMillis = System.currentTimeMillis();
        // Only the first caller passes; concurrent or repeated calls return without sending
        // another request.
        if (!this.loadingFlag.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058452L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, Double> adScores = collectPrices();
        // The recorder is cleared after collectPrices has recorded the best price.
        new AdLoadController3.StatsRecorder(this.state.adapter).clear();
        // The timeout is armed before the request is dispatched, so a quick answer can always
        // cancel it.
        this.state.mainHandler.postDelayed(this.delayRunnable, 5000L);
        dispatchRequest(adScores, this);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
