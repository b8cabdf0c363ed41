/*
 * Tracks one ad position's request lifecycle in a single ResponseRecord and reports it through
 * EventReporter2. Callers first bind position settings with bindConfig and applyStrategy or
 * applyInitialStrategy. logRequest then calls ensureLoaded, which can assign a request id through
 * finishLoad and run fetchAd; fetchAd fills timing, strategy and index fields from the controller
 * and reports the data. Load outcomes arrive through handleLoadResult or forceLoad, which write
 * result fields and pass to handleResponse; it derives depth from the loader chain and reports
 * unless a 500 status first marks the slot as running. The loaded and loading flags decide whether
 * another fetch runs, and most paths act only while AppBootstrap.getConfig().isAutoRefresh() is
 * true.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader3 {
    /**
     * Tag passed to every Logger5 call in this class.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;

    private final String positionId;
    /**
     * The one record for this position, reused across requests; reset clears most of its fields,
     * and getRecord hands out this same instance.
     */
    private final ResponseRecord state;
    /**
     * Set by finishLoad once a request id exists; cleared by handleResponse when a result is
     * reported, so the next ensureLoaded assigns a fresh id.
     */
    private final AtomicBoolean loaded;
    /**
     * Set by fetchAd only after a placement id is found; cleared together with loaded in
     * handleResponse.
     */
    private final AtomicBoolean loading;
    /**
     * Uptime of the first logRequest since the last reset; null means none has been recorded yet.
     */
    private Long startUptime;

    /**
     * Both flags start false, so the first ensureLoaded both assigns a request id and fetches.
     */
    public AdPositionLoader3(String positionId) {
        this.positionId = positionId;
        this.state = new ResponseRecord();
        this.state.setAlias(positionId);
        this.loaded = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Stores a newly generated id as the record's note and sets loaded. A non-null note is what
     * lets fetchAd, handleLoadResult and forceLoad go on past their early checks. This is called
     * from ensureLoaded, trackStart and fetchAd, and each call replaces any earlier id.
     */
    private void finishLoad() {
        long anchor = System.currentTimeMillis();
        String id = IdGenerator.generateId();
        this.state.setNote(id);
        Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.state.getNote());
        this.loaded.set(true);

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Common end of handleLoadResult and forceLoad: records depth, then either reports through
     * applyResult or, for the first 500 on a slot, only marks that slot as running.
     */
    private void handleResponse(AdLoadController3 controller) {
        long anchor = System.currentTimeMillis();
        boolean shouldReport = true;

        // A 500 response on an idle slot marks the slot as running instead of reporting
        if (state.getSize() == 500) {
            String host = state.getHost();
            if (!TextUtils.isEmpty(host)) {
                // The slot key is the host that bindConfig set from its alias argument. Because
                // running stays true, only the first 500 per slot is held back, and later ones are
                // reported.
                SettingsState slotStats = controller.getSlotStats(host);
                if (!slotStats.isRunning()) {
                    slotStats.setRunning(true);
                    shouldReport = false;
                }
            }
        }

        // Depth is computed even when the report is held back, so the record keeps the latest
        // chain state either way.
        state.setDepth(computeErrorCode(AdLoadController3.getChain(controller)));
        if (shouldReport) {
            // Clearing both flags lets the next ensureLoaded take the not-loaded branch and assign
            // a new request id. When the report is held back, both flags stay as they were.
            loading.set(false);
            loaded.set(false);
            applyResult(AdLoadController3.getChain(controller));
        } else {
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores resolvePriority's result as width, then sends the whole record through
     * EventReporter2.reportCrash. It does not change the loaded or loading flags.
     */
    private void applyResult(AdLoaderChain ctx) {
        long anchor = System.currentTimeMillis();
        this.state.setWidth(resolvePriority(ctx));
        Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter2.reportCrash(this.state);

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs, then runs fetchAd with the same controller.
     */
    private void startFetch(AdLoadController3 controller) {
        long anchor = System.currentTimeMillis();
        Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fetchAd(controller);

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * There are three cases: when not loaded, it assigns a new id through finishLoad and then
     * fetches; when loaded but not loading, it fetches with the existing id; when both flags are
     * true, it does nothing. For example, after a held-back 500 both flags stay true, so a further
     * logRequest starts no fetch.
     */
    private void ensureLoaded(AdLoadController3 controller) {
        long anchor = System.currentTimeMillis();
        boolean wasLoaded = loaded.get();
        boolean wasLoading = loading.get();

        if (!wasLoaded || !wasLoading) {
            if (!wasLoaded) {
                Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishLoad();
            } else {
                Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            startFetch(controller);
        }

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the options label, or null when no options were given; fetchAd forwards it to
     * onCallback as the session label.
     */
    private String extractSessionId(PanelState options) {
        long anchor = System.currentTimeMillis();
        String result = (options != null) ? options.getLabel() : null;

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Walks from the resolved node toward the root to pick the record's index or depth. A null ctx
     * yields -1, and a null resolved node yields -2. Otherwise the result starts at -2 and is
     * changed only by the empty, broken-chain and walked-past-root cases below.
     */
    private int computeErrorCode(AdLoaderChain ctx) {
        long anchor = System.currentTimeMillis();
        Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int fallback = -1;

        if (ctx == null) {
            Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1713948058494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AdLoaderChain node = resolveNode(ctx);
        int result = -2;
        if (node == null) {
            Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1713948058494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        // Walk up the parent chain until a node decides the code
        while (true) {
            Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getMode());
            boolean filled = node.isFilled();
            boolean reporting = node.isReporting();

            // A filled node stops the walk with result still at -2.
            if (filled) {
                Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getMode());
                break;
            }
            // Reporting nodes are skipped upward. Past a reporting root, node becomes null and the
            // result is the fallback, which is -2 at that point.
            if (reporting) {
                if (node.getParent() == null) {
                    Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallback = -2;
                }
                node = node.getParent();
            } else {
                boolean chainBroken = !node.isChainValid();
                // The closed test here is on the starting ctx, not the current node, except that
                // an AdPositionLoader2 node needs no closed check.
                if (node.isEmpty() && (ctx.isClosed() || node instanceof AdPositionLoader2)) {
                    result = 0;
                    Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                // On a broken chain, an open node gives its own mode. For example, a node of mode
                // 3 that is not filled, not reporting and not closed returns 3. A closed node
                // gives the load state of its first pending loader, or -2 when there is none.
                if (chainBroken) {
                    if (!node.isClosed()) {
                        result = node.getMode();
                        Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    }
                    AdLoader nextLoader = node.findFirstPending();
                    if (nextLoader != null) {
                        result = nextLoader.getLoadState();
                    }
                    Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                }
                // Reaching a valid-chain root without a decision ends the walk at -2.
                if (node.getParent() == null) {
                    Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                node = node.getParent();
            }
            if (node == null) {
                result = fallback;
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Turns on auto refresh only when the config exists and the app is initialized. Event code 1
     * also starts tracking, but only if no request id exists yet, so an existing id is never
     * replaced here.
     */
    private void onCallback(int eventCode, String symbol) {
        long anchor = System.currentTimeMillis();
        AdConfig2 cfg = AppBootstrap.getConfig();
        if (cfg != null && AppBootstrap.isInitialized()) {
            cfg.setAutoRefresh(true);
            if (eventCode == 1 && TextUtils.isEmpty(this.state.getNote())) {
                trackStart(symbol);
            }
        }

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callers treat a null result, such as a mode-0 waterfall controller without a parent, as -2.
     */
    private AdLoaderChain resolveNode(AdLoaderChain ctx) {
        long anchor = System.currentTimeMillis();
        AdLoaderChain result;
        // A mode-0 controller stands for its parent controller
        if (ctx.getMode() == 0 && ctx instanceof AbstractWaterfallLoader) {
            result = ctx.getParent();
        } else {
            result = ctx;
        }

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Despite the method name, this writes the record's lastAccess field; reset sets that field
     * back to 0.
     */
    public void setCacheTime(long timestamp) {
        long anchor = System.currentTimeMillis();
        this.state.setLastAccess(timestamp);

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records a finished load and reports it. Code 701 returns before anything is touched, and the
     * record is also left alone when there is no request id or auto refresh is off.
     */
    public void handleLoadResult(AdLoadController3 controller, AdLoader loader, ResultInfo result) {
        long anchor = System.currentTimeMillis();
        if (result != null && result.getCode() == 701) {
            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1713948058494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String requestNote = this.state.getNote();
        if (requestNote != null && AppBootstrap.getConfig().isAutoRefresh()) {
            if (loader != null) {
                this.state.setRatio(loader.getStatistics().getRatio());
                this.state.setScore(loader.getStatistics().getEcpm());
            }
            // The record is marked invalid before the status code is applied, so handleResponse
            // sees a failure record. A 500 applied here may be held back there.
            this.state.setValid(false);
            if (result != null) {
                this.state.applyStatusCode(result.getCode());
                this.state.setUrl(result.getMessage());
            }

            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResponse(controller);
        } else {
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until finishLoad has run for this loader.
     */
    public String getRequestId() {
        long anchor = System.currentTimeMillis();
        String id = this.state.getNote();

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Records a successful load: valid, level 0, size 200 and an empty url. With size 200,
     * handleResponse never takes its 500 branch, so this path always reports and clears both
     * flags.
     */
    public void forceLoad(AdLoadController3 controller, AdLoader loader) {
        long anchor = System.currentTimeMillis();
        String requestNote = this.state.getNote();
        if (requestNote != null && AppBootstrap.getConfig().isAutoRefresh()) {
            if (loader != null) {
                this.state.setRatio(loader.getStatistics().getRatio());
                this.state.setScore(loader.getStatistics().getEcpm());
            }
            this.state.setValid(true);
            this.state.setLevel(0);
            this.state.setSize(200);
            this.state.setUrl("");

            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResponse(controller);
        } else {
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears per-request fields. It does not touch the request id or the loaded and loading flags.
     * A null endTime and flagged let the next fetchAd set them again, and a null startUptime lets
     * the next logRequest record a new start.
     */
    public void reset() {
        long anchor = System.currentTimeMillis();

        this.state.setLastAccess(0L);
        this.startUptime = null;
        // Limit 2 after a reset, compared with 0 from applyInitialStrategy and 1 from
        // applyStrategy.
        this.state.setLimit(2);
        this.state.setFlagged(null);
        this.state.setEndTime(null);
        this.state.setDepth(-1);
        this.state.setRatio(0.0);
        this.state.setScore(0.0);
        this.state.setWeight(-1.0);
        this.state.setErrorMessage("");
        this.state.setKey("");
        // Priority 0 means no strategy has been applied. Values 1 to 4 are set by
        // setStatusLoading, setStatusEmpty and fetchAd.
        this.state.setPriority(0);

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The record alias always stays this loader's positionId. The alias argument goes to host
     * instead, and handleResponse uses host as the slot key.
     */
    public void bindConfig(PositionConfigBean config, String alias) {
        long anchor = System.currentTimeMillis();

        this.state.setAlias(this.positionId);
        this.state.setSummary(config.getAdPosName());
        this.state.setOffset(config.getAdPositionType());
        this.state.setOwner(config.getAdPositionTypeName());
        this.state.setPath(config.getVAdPosId());
        this.state.setAuthor(config.getVadPosName());
        this.state.setStgId(config.getStgId());
        this.state.setLabel(config.getStgName());
        this.state.setTitle(config.getCrowdId());
        this.state.setHost(alias);

        // Only the last config item counts. With three items, index 2 supplies priorityS; a null
        // or empty list gives a retry count of 0.
        PositionConfigBean.PositionConfigItem lastItem = null;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            int lastIndex = config.getAdConfig().size() - 1;
            lastItem = config.getAdConfig().get(lastIndex);
        }

        int retryLimit = (lastItem != null) ? lastItem.getPriorityS() : 0;
        this.state.setRetryCount(retryLimit);

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 for a null ctx, -2 when resolveNode gives null, and -1 for an AdWaterfall.
     * Otherwise it walks toward the root and returns the mode of the first node that has preload
     * enabled or is filled. For example, a mode-5 node with neither flag whose parent has mode 2
     * and preload enabled gives 2.
     */
    public int resolvePriority(AdLoaderChain ctx) {
        long anchor = System.currentTimeMillis();
        Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (ctx == null) {
            Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1713948058494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        ctx = resolveNode(ctx);
        if (ctx == null) {
            Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1713948058494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        if (ctx instanceof AdWaterfall) {
            Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1713948058494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        int result = -1;
        do {
            Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ctx.getMode());

            if (ctx.isPreloadEnabled()) {
                result = ctx.getMode();
                Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            } else {
                // The running root test comes before the filled test, so a running root gives -1
                // even when it is filled.
                boolean atRoot = (ctx.getParent() == null);
                boolean isRunning = ctx.isRunning();
                if (atRoot && isRunning) {
                    Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - anchor;
                    if (elapsed > 1713948058494L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                } else if (ctx.isFilled()) {
                    result = ctx.getMode();
                    Logger5.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                } else {
                    // Once past the root, the loop ends with result still -1.
                    ctx = ctx.getParent();
                }
            }
        } while (ctx != null);

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes code 0, so onCallback can only switch auto refresh on and never starts tracking.
     */
    public void onRequest(String token) {
        long anchor = System.currentTimeMillis();
        onCallback(0, token);
        Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null info or an empty group leaves the region unchanged; otherwise the group replaces any
     * different stored region.
     */
    public void updateRegion(RecordLookup.Region info) {
        long anchor = System.currentTimeMillis();
        String key = null;
        if (info != null) {
            key = info.group;
        }

        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1713948058494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String currentKey = this.state.getRegion();
        if (TextUtils.isEmpty(currentKey) || !key.equals(currentKey)) {
            this.state.setRegion(key);
        }

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored start uptime, or the current uptime when none is stored, without saving
     * it. It logs the position, token and value.
     */
    public long recordElapsed(String token) {
        long anchor = System.currentTimeMillis();
        Long start = this.startUptime;
        long value;
        if (start != null) {
            value = start;
        } else {
            value = SystemClock.uptimeMillis();
        }
        Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + token
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets limit 0 and strategy fields, then sets priority to 1 when the config has ad items and
     * to 2 when it has none.
     */
    public void applyInitialStrategy(PositionConfigBean config) {
        long anchor = System.currentTimeMillis();
        this.state.setLimit(0);
        this.state.setRegion(config.getAutoStrategyId());
        this.state.setCount(config.getAutoStrategyType());

        boolean hasConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasConfig) {
            setStatusLoading();
        } else {
            setStatusEmpty();
        }

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live record, so changes made by the caller are seen by this loader and by later
     * reports.
     */
    public ResponseRecord getRecord() {
        long anchor = System.currentTimeMillis();
        ResponseRecord record = this.state;

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    public void applyStrategy(PositionConfigBean config) {
        long anchor = System.currentTimeMillis();
        this.state.setLimit(1);
        this.state.setRegion(config.getAutoStrategyId());
        this.state.setCount(config.getAutoStrategyType());

        boolean hasConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasConfig) {
            setStatusLoading();
        } else {
            setStatusEmpty();
        }

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once when auto refresh is off; otherwise it makes sure a fetch runs or is in
     * progress. Only the first call after a reset stores startUptime, and later calls just log it
     * beside the current uptime.
     */
    public void logRequest(AdLoadController3 controller, String positionId, String storyId) {
        long anchor = System.currentTimeMillis();
        AdConfig2 cfg = AppBootstrap.getConfig();
        if (!cfg.isAutoRefresh()) {
            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1713948058493L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ensureLoaded(controller);
        if (this.startUptime == null) {
            long now = SystemClock.uptimeMillis();
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + storyId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + now);
            this.startUptime = now;
        } else {
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + storyId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startUptime);
        }

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Priority 1 makes fetchAd clear weight, key and error message when no slot profile note is
     * available.
     */
    public void setStatusLoading() {
        long anchor = System.currentTimeMillis();
        this.state.setPriority(1);

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the record without the depth update or flag clearing that handleResponse performs.
     */
    public void dispatchResult(AdLoaderChain dispatcher) {
        long anchor = System.currentTimeMillis();
        Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyResult(dispatcher);

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Priority 2 marks a position whose config has no ad items; fetchAd then writes weight 0
     * instead of -1.
     */
    public void setStatusEmpty() {
        long anchor = System.currentTimeMillis();
        this.state.setPriority(2);

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The label is stored even when auto refresh is off. When auto refresh is on, this stamps the
     * cache time, assigns a new request id through finishLoad and sends a summary report.
     */
    public void trackStart(String label) {
        long anchor = System.currentTimeMillis();
        if (!TextUtils.isEmpty(label)) {
            this.state.setSessionLabel(label);
        }

        AdConfig2 cfg = AppBootstrap.getConfig();
        if (!cfg.isAutoRefresh()) {
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1713948058494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.state.setCacheTime(SystemClock.uptimeMillis());
        Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        finishLoad();
        EventReporter2.reportSummary(this.state);

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and reports the data record for one fetch. The onCallback call can create the request
     * id through trackStart. Without an id or without a placement id, the method returns before
     * loading is set, so a later ensureLoaded tries again.
     */
    public void fetchAd(AdLoadController3 controller) {
        long anchor = System.currentTimeMillis();
        AdLoader currentLoader = controller.getCurrentLoader();
        PanelState fetchOptions = controller.getFetchOptions();

        String placementId = "";
        if (AdLoadController3.getChain(controller) != null) {
            placementId = AdLoadController3.getChain(controller).getPlacementId();
        }

        String label = extractSessionId(fetchOptions);
        onCallback(1, label);
        if (this.state.getNote() == null) {
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1713948058494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(placementId)) {
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - anchor;
            if (elapsed > 1713948058494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.loading.set(true);
        long finishAt = SystemClock.uptimeMillis();
        this.state.setFinishTime(finishAt);
        // endTime keeps the first fetch time since the last reset, while finishTime moves forward
        // on every fetch.
        if (this.state.getEndTime() == null) {
            this.state.setEndTime(finishAt);
        }

        // The wait is measured from the record's start time, which is set outside this class, to
        // this fetch.
        long totalWait = this.state.getFinishTime() - this.state.getStartTime();
        long duration = this.state.getDuration();
        Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalWait
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);

        AdPositionConfig positionConfig = controller.getSlotStats(placementId).getProfile();
        // A slot profile with a non-empty note supplies ratio, score, weight, key and range text.
        // Without one, a loading position is cleared to weight -1 with empty strings, and any
        // other priority gets weight 0 and keeps its key.
        if (positionConfig != null && !TextUtils.isEmpty(positionConfig.getNote2())) {
            this.state.setRatio(positionConfig.getRatio2());
            this.state.setScore(positionConfig.getRatio3());
            this.state.setWeight(positionConfig.getWeight2());
            this.state.setKey(positionConfig.getNote2());
            this.state.setErrorMessage(positionConfig.getRangeText());
        } else {
            if (this.state.getPriority() == 1) {
                this.state.setWeight(-1.0);
                this.state.setKey("");
                this.state.setErrorMessage("");
            } else {
                this.state.setWeight(0.0);
            }
        }

        this.state.setActive(false);
        // When ready, priority becomes 4 with a current loader (and active is set) or 3 without
        // one, and the index is -2. Otherwise the index comes from the chain walk, and the time it
        // took is logged.
        if (new AdLoadController3.StatsRecorder(controller).isReady()) {
            if (currentLoader != null) {
                this.state.setActive(true);
                this.state.setPriority(4);
            } else {
                this.state.setPriority(3);
            }
            this.state.setIndex(-2);
        } else {
            long computeStart = System.currentTimeMillis();
            int errorCode = computeErrorCode(AdLoadController3.getChain(controller));
            this.state.setIndex(errorCode);
            long computeElapsed = System.currentTimeMillis() - computeStart;
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.state.getIndex()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + computeElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // flagged takes the first fetch's active value and keeps it until reset.
        if (this.state.getFlagged() == null) {
            this.state.setFlagged(this.state.isActive());
        }

        // compareAndSet assigns an id only when none was marked loaded yet, for example when
        // fetchAd is called directly and not through ensureLoaded, so an id from ensureLoaded is
        // not replaced here.
        if (this.loaded.compareAndSet(false, true)) {
            Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishLoad();
        }

        Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter2.reportData(this.state);

        long elapsed = System.currentTimeMillis() - anchor;
        if (elapsed > 1713948058494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
