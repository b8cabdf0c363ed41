/*
 * Drives a priority waterfall of ad loaders. Requests become messages on a main-looper Handler,
 * and each dispatch hands off to one background pass. That pass picks a priority window and starts
 * every idle candidate inside it, each with a delayed timeout message. The busy flag allows only
 * one background pass at a time; a dispatch that arrives during a pass sets retryPending, so the
 * pass re-posts itself when done. checkWaterfall scans the list in order to decide whether a
 * finished success has won, and if so sets running, which stops further passes, and removes idle
 * loaders from the owner's chain. setWaterfall and setTags are expected before loading, since the
 * scans iterate the list and the log lines use the tags.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager implements AdLoadController4 {
    /**
     * Message codes handled by the main-looper Handler: MSG_LOAD re-checks running before
     * dispatching, MSG_DISPATCH starts a background pass, and MSG_TIMEOUT carries the AdLoader
     * whose wait expired.
     */
    private static final int MSG_LOAD = 2;
    private static final int MSG_DISPATCH = 3;
    private static final int MSG_TIMEOUT = 4;

    /**
     * Values for arg1 of MSG_LOAD. Only ARG_FORCED makes the handler carry the loader's priority
     * (arg2) forward as the dispatch limit; ARG_NORMAL turns it into NO_PRIORITY.
     */
    private static final int ARG_FORCED = 2;
    private static final int ARG_NORMAL = 1;

    /**
     * Sentinel for no priority. findPlayablePriority returns it when nothing is playable, and
     * unforced requests use it as the dispatch limit. Every positive-priority test below treats
     * it, and zero, as absent.
     */
    private static final int NO_PRIORITY = -1;

    /**
     * 加载进行中又收到调度请求时置位，当前加载结束后再调度一次。
     */
    public final AtomicBoolean retryPending = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so every message, timeouts included, is handled on the UI thread
     * whichever thread posts it.
     */
    public final Handler handler;
    /**
     * Unique keys of loaders already passed to requestLoad. A key in this set makes later requests
     * for the same loader no-ops until reset or destroy clears the set.
     */
    public final Set<String> loadedIds;
    /**
     * Scanned in list order. computeRange takes the last element's priority as the highest, so the
     * list is expected in ascending priority. destroy sets it to null; checkWaterfall checks for
     * that, while findNextLoader, computeRange, loadPriorityRange and isHigherPriority iterate it
     * directly.
     */
    public List<AdCandidate> waterfall;

    /**
     * Owner of this manager: supplies the timeout length, the destroyed flag and the head of the
     * loader chain, and receives the callbacks made after a timeout or a win.
     */
    private final AbstractWaterfallLoader loaderManager;

    /**
     * Maps each loader to the AdChannel that admits or refuses it; see getChannel.
     */
    private final AdSourceSelector channelPool;


    /**
     * True while a background pass is queued or running. dispatchLoad claims it with
     * compareAndSet, and loadInBackground releases it in its finally block, so a thrown exception
     * cannot leave it set.
     */
    private final AtomicBoolean busy;
    /**
     * Set by start() or when checkWaterfall picks a winner, and nothing in this class clears it.
     * Once true, MSG_LOAD, loadInBackground and checkWaterfall all stop early.
     */
    private final AtomicBoolean running;

    /**
     * Used only in the log line written when checkWaterfall picks a winner.
     */
    private String placementId;

    /**
     * Log identifiers set together by setTags; detailTag is used for the per-item trace lines of
     * the scans.
     */
    private String logPrefix;
    private String logTag;
    private String detailTag;

    /**
     * The Handler and the selector are created here, so messages can be posted once the
     * constructor returns, but the waterfall and tags still have to be supplied.
     */
    public AdLoadManager(AbstractWaterfallLoader loaderManager) {
        this.loaderManager = loaderManager;

        busy = new AtomicBoolean(false);
        running = new AtomicBoolean(false);
        loadedIds = new HashSet<>();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long startTime = System.currentTimeMillis();

                int what = msg.what;
                if (what == MSG_LOAD) {
                    // arg1 records whether requestLoad was called with immediate true; only then
                    // does arg2, the loader priority, become the limit.
                    boolean forced = (msg.arg1 == ARG_FORCED);
                    int limit = forced ? msg.arg2 : NO_PRIORITY;
                    String placementId = (String) msg.obj;
                    // Once a winner exists, no new pass is started; retryIfPending instead lets
                    // the owner finish if it already holds a result.
                    if (getRunning(AdLoadManager.this).get()) {
                        // 任务已经开始，则不再加载
                        String msgString = StringDecoder.inf(new byte[]{}, new byte[]{}) + placementId + StringDecoder.inf(new byte[]{},
                                new byte[]{});
                        msgString += (forced ? StringDecoder.inf(new byte[]{-44, -110, -103, -36, -77, -74, -48, -69, -88, -44, -71, -83}, new byte[]{})
                                : StringDecoder.inf(new byte[]{-44, -110, -103, -36, -77, -74, -45, -105, -119, -39, -121, -105}, new byte[]{}));
                        Logger5.info(getLogTag(AdLoadManager.this), getLogPrefix(AdLoadManager.this)
                                + msgString + StringDecoder.inf(new byte[]{}, new byte[]{}));
                        AdLoadManager.this.retryIfPending();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1713948058456L) {
                            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Dispatch goes through a second message rather than a direct call, so it runs
                    // after any messages already due in the queue.
                    obtainMessage(MSG_DISPATCH, limit, 0, placementId).sendToTarget();
                } else if (what == MSG_DISPATCH) {
                    // obj is null when the dispatch comes from loadInBackground's retry, and a
                    // null placement also suppresses the info logs in dispatchLoad.
                    String placementId = (msg.obj == null) ? null : (String) msg.obj;
                    int limit = msg.arg1;
                    // A destroyed owner drops the dispatch silently: no pass is started and busy
                    // is not touched.
                    if (!loaderManager.destroyed) {
                        dispatchLoad(placementId, limit);
                    }
                } else if (what == MSG_TIMEOUT) {
                    // obj is the loader posted by scheduleTimeout; removeTimeout cancels this
                    // message by matching the same object.
                    performLoadFor(AdLoadManager.this, (AdLoader) msg.obj);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058456L) {
                    System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
                }
            }
        };
        channelPool = new AdSourceSelector();
    }

    /**
     * Static accessors like this one, getLogTag and getLogPrefix give the anonymous Handler access
     * to the manager's fields.
     */
    public static AtomicBoolean getRunning(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean result = adLoadManager.running;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts MSG_TIMEOUT carrying the loader itself, delayed by the owner's getLoadTimeout
     * milliseconds; removeTimeout uses that loader object as the key to cancel it.
     */
    private void scheduleTimeout(AdLoader adapter) {
        long startTime = System.currentTimeMillis();
        Handler handler = getHandler();
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, adapter), loaderManager.getLoadTimeout());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the priority of the first candidate, in list order, whose loader finished
     * successfully and is not consumed, or NO_PRIORITY if there is none. Example: priorities 1
     * failed, 2 succeeded, 3 succeeded gives 2.
     */
    private int findPlayablePriority() {
        long startTime = System.currentTimeMillis();
        for (AdCandidate itemInfo : waterfall) {
            final AdLoader loader = itemInfo.loader;
            if (loader.loadFinished && loader.loadSucceeded && !loader.isConsumed()) {
                Logger5.debug(logTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + itemInfo.loader.getSourceName() + StringDecoder.inf(new byte[]{}, new byte[]{}) + itemInfo.priority + StringDecoder.inf(new byte[]{}, new byte[]{}));
                int priority = itemInfo.priority;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058456L) {
                    System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
                }
                return priority;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return NO_PRIORITY;
    }

    /**
     * Timeout path. It marks the loader timed out, then runs requestLoad so the loader leaves its
     * channel and a new pass is queued. It then rescans with checkWaterfall in case a success can
     * now win, and finally lets the owner react through retryPrevious.
     */
    private void performLoad(AdLoader adapter) {
        long startTime = System.currentTimeMillis();

        Logger5.warn(logTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + adapter.getSourceId() + StringDecoder.inf(new byte[]{}, new byte[]{}));
        adapter.onTimeout();
        requestLoad(adapter, false);
        checkWaterfall(adapter);
        Logger5.debug(logTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}));
        loaderManager.retryPrevious(adapter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the Handler's MSG_TIMEOUT branch.
     */
    public static void performLoadFor(AdLoadManager adLoadManager, AdLoader adDirector) {
        long startTime = System.currentTimeMillis();
        adLoadManager.performLoad(adDirector);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handler.removeMessages matches obj by reference, so only the timeout posted for this exact
     * loader instance is cancelled.
     */
    private void removeTimeout(AdLoader adapter) {
        long startTime = System.currentTimeMillis();
        getHandler().removeMessages(MSG_TIMEOUT, adapter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the thread started by dispatchLoad. It stops if a winner already exists or
     * computeRange finds nothing to do; otherwise it starts every eligible candidate in the
     * computed window. busy is released in finally however the pass ends, including by an
     * exception, which is rethrown.
     */
    private void loadInBackground(String placementId, int limit) {
        long startTime = System.currentTimeMillis();

        try {
            if (running.get()) {
                if (isLogEnabled()) {
                    String msgStr = StringDecoder.inf(new byte[]{}, new byte[]{}) + placementId + StringDecoder.inf(new byte[]{},
                            new byte[]{});
                    msgStr += ((limit > 0) ? StringDecoder.inf(new byte[]{}, new byte[]{})
                            : StringDecoder.inf(new byte[]{}, new byte[]{}));
                    Logger5.info(logTag, logPrefix + msgStr + StringDecoder.inf(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058456L) {
                    System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // ranges[0] is the lowest and ranges[1] the highest priority to start, both inclusive.
            int[] itemArray = computeRange();
            if (itemArray == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058456L) {
                    System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
                }
                return;
            }
            loadPriorityRange(itemArray[0], itemArray[1]);
            Logger5.info(logTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + placementId + StringDecoder.inf(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058456L) {
                System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
            }
            throw e;
        } finally {
            // busy is released before retryPending is checked, so a dispatch arriving in between
            // claims busy itself and is not lost. A dispatch arriving earlier sets retryPending,
            // which is read just below.
            busy.compareAndSet(true, false);
        }
        // Only a pass that reaches this point re-posts; the early returns inside try leave
        // retryPending set for a later pass. The re-post goes through the Handler with no
        // placement and NO_PRIORITY.
        if (retryPending.compareAndSet(true, false) && !running.get()) {
            Logger5.info(logTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}));
            handler.obtainMessage(MSG_DISPATCH, NO_PRIORITY, 0, null).sendToTarget();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Guards the building of log strings in loadInBackground, dispatchLoad and checkWaterfall.
     */
    private boolean isLogEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = Logger5.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static String getLogTag(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        String result = adLoadManager.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private Handler getHandler() {
        long startTime = System.currentTimeMillis();
        Handler result = handler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogPrefix(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        String result = adLoadManager.logPrefix;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests each loader at most once. The unique key is recorded first; then the loader is
     * taken out of its channel, and MSG_LOAD is posted with the immediate flag in arg1, the
     * loader's priority in arg2 and its source id in obj. A repeat call for the same key returns
     * before touching the channel or the queue.
     */
    public void requestLoad(AdLoader adapter, boolean immediate) {
        long startTime = System.currentTimeMillis();

        if (isLoaded(adapter)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058456L) {
                System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loadedIds.add(adapter.getUniqueKey());

        AdChannel pool = getChannel(adapter);
        // Done before MSG_LOAD is queued, so the channel has already dropped this loader by the
        // time the resulting pass calls addLoader for other candidates.
        pool.removeLoader(adapter, immediate);
        handler.obtainMessage(MSG_LOAD, immediate ? ARG_FORCED : ARG_NORMAL, adapter.priority, adapter.getSourceId()).sendToTarget();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops every queued message, pending timeouts included, and forgets requested keys and the
     * list. busy, running and retryPending keep their values.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        loadedIds.clear();
        waterfall = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only writes an error log; loader and waterfall state are left as they are.
     */
    @Override
    public void onLoadFailed(AdLoader adapter, int errorCode) {
        long startTime = System.currentTimeMillis();
        boolean loadFinished = adapter.loadFinished;
        Logger5.error(logTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a status label for trace logs. A consumed loader gets an extra prefix. Then one of
     * five states is chosen, checked in this order: finished and succeeded, finished by timeout,
     * finished otherwise, still loading, or not loading yet.
     */
    @Override
    public String describeLoader(AdLoader adapter) {
        long startTime = System.currentTimeMillis();

        String description = adapter.isConsumed() ? StringDecoder.inf(new byte[]{}, new byte[]{}) : "";
        description += (adapter.loadFinished) ? adapter.loadSucceeded ?
                StringDecoder.inf(new byte[]{}, new byte[]{})
                : (adapter.isTimeout()) ? StringDecoder.inf(new byte[]{}, new byte[]{})
                : StringDecoder.inf(new byte[]{}, new byte[]{})
                : (adapter.isLoading()) ? StringDecoder.inf(new byte[]{}, new byte[]{})
                : StringDecoder.inf(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Starts every candidate whose priority lies in the inclusive window, skipping those already
     * started. A candidate counts as started only after its channel accepts it through addLoader;
     * a refused candidate stays unstarted, so a later pass can try it again. If minPriority
     * exceeds maxPriority, nothing starts.
     */
    public void loadPriorityRange(int minPriority, int maxPriority) {
        long startTime = System.currentTimeMillis();
        for (AdCandidate itemInfo : waterfall) {
            int priority = itemInfo.priority;
            if (priority >= minPriority && priority <= maxPriority) {
                if (itemInfo.started.get()) {
                    if (Logger5.isEnabled()) {
                        String description = describeLoader(itemInfo.loader);
                        Logger5.debug(detailTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + itemInfo.loader.getSourceId() + StringDecoder.inf(new byte[]{}, new byte[]{}) + itemInfo.priority + StringDecoder.inf(new byte[]{}, new byte[]{}) + description + StringDecoder.inf(new byte[]{}, new byte[]{}));
                    }
                    continue;
                }

                AdChannel channelPool = getChannel(itemInfo.loader);
                if (!channelPool.addLoader(itemInfo.loader)) {
                    Logger5.debug(logTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + itemInfo.loader.getSourceId() + StringDecoder.inf(new byte[]{}, new byte[]{}) + itemInfo.priority + StringDecoder.inf(new byte[]{}, new byte[]{}) + channelPool.getChannelName() + StringDecoder.inf(new byte[]{}, new byte[]{}));
                    continue;
                }
                loaderManager.adapter.recordLoaderStats(loaderManager.channelName, itemInfo.loader);
                // Set only after addLoader succeeds and stats are recorded, so findNextLoader and
                // checkWaterfall treat the candidate as in flight from here on.
                itemInfo.started.set(true);
                // Each started loader gets its own timeout. Unless cancelLoad or reset removes it,
                // performLoad runs when it fires.
                scheduleTimeout(itemInfo.loader);
                Logger5.info(logTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + itemInfo.loader.getSourceId() + StringDecoder.inf(new byte[]{}, new byte[]{}) + itemInfo.priority + StringDecoder.inf(new byte[]{}, new byte[]{}) + channelPool.getChannelName() + StringDecoder.inf(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry for every load pass. The caller that wins the compareAndSet on busy runs
     * loadInBackground through ThreadDispatcher. A caller that loses only sets retryPending, so
     * concurrent requests collapse into one extra pass after the current one. A null or empty
     * placementId suppresses the info logs.
     */
    public void dispatchLoad(String placementId, int limit) {
        long startTime = System.currentTimeMillis();

        if (busy.compareAndSet(false, true)) {
            if (isLogEnabled() && !TextUtils.isEmpty(placementId)) {
                String limitSuffix = limit > 0 ? StringDecoder.inf(new byte[]{}, new byte[]{}) + limit + StringDecoder.inf(new byte[]{}, new byte[]{}) : StringDecoder.inf(new byte[]{}, new byte[]{});
                Logger5.info(logTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + placementId + StringDecoder.inf(new byte[]{}, new byte[]{}) + limitSuffix);
            }
            ThreadDispatcher.executeAsync(() -> loadInBackground(placementId, limit));
        } else {
            if (isLogEnabled() && !TextUtils.isEmpty(placementId)) {
                String limitSuffix = limit > 0 ? StringDecoder.inf(new byte[]{}, new byte[]{}) + limit + StringDecoder.inf(new byte[]{}, new byte[]{}) : StringDecoder.inf(new byte[]{}, new byte[]{});
                Logger5.info(logTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + placementId + StringDecoder.inf(new byte[]{}, new byte[]{}) + limitSuffix);
            }
            retryPending.set(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setTags(String logTag, String logPrefix, String detailTag) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.detailTag = detailTag;
        this.logTag = logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isRunning() {
        long startTime = System.currentTimeMillis();
        boolean result = running.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forces running to true, which blocks further passes and makes checkWaterfall return true at
     * once.
     */
    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        running.set(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears requested keys and queued messages, cancelling timeouts, so loaders requested before
     * can be requested again. running, busy, the candidates' started flags and the list are
     * untouched.
     */
    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        loadedIds.clear();
        handler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first candidate, in list order, that is not started or is still loading.
     * Finished candidates are passed over, but when expectedPriority is positive, a finished one
     * with a higher priority ends the scan with null. Example: 1 failed, 2 succeeded (expected 2),
     * 3 failed, 4 idle gives null. By contrast, 1 failed, 2 succeeded, 3 idle returns the
     * priority-3 candidate, because the idle test comes before the cutoff.
     */
    public AdCandidate findNextLoader(int expectedPriority) {
        long startTime = System.currentTimeMillis();

        for (AdCandidate loaderItem : waterfall) {
            if (!loaderItem.started.get()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058456L) {
                    System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
                }
                return loaderItem;
            }

            if (!loaderItem.loader.loadFinished) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058456L) {
                    System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
                }
                return loaderItem;
            }

            if (expectedPriority > 0 && loaderItem.priority > expectedPriority) {
                Logger5.info(logTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Chooses the inclusive priority window for the next pass, or returns null when no candidate
     * needs work. With a playable success at priority P, the window runs from the next pending
     * candidate's priority up to P; if that candidate lies past P, min exceeds max and nothing
     * starts. Without a success, the window is the next pending priority plus retryCount from the
     * cached config (3 when none is cached), capped at the last candidate's priority. Example:
     * next 2, retryCount 3, last 4 gives [2, 4].
     */
    @WorkerThread
    public int[] computeRange() {
        long startTime = System.currentTimeMillis();

        int[] ranges = new int[2];
        int expectedPriority = findPlayablePriority();
        AdCandidate nextLoaderItem = findNextLoader(expectedPriority);
        if (nextLoaderItem == null) {
            if (Logger5.isEnabled()) {
                int lastPriority = (expectedPriority == NO_PRIORITY) ?
                        waterfall.get(waterfall.size() - 1).priority : expectedPriority;
                String expectedPriorityStr = (expectedPriority > 0) ?
                        (StringDecoder.inf(new byte[]{}, new byte[]{}) + lastPriority + StringDecoder.inf(new byte[]{}, new byte[]{})) :
                        StringDecoder.inf(new byte[]{}, new byte[]{});
                Logger5.warn(logTag, logPrefix + expectedPriorityStr + StringDecoder.inf(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058456L) {
                System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        int minPriority;
        int maxPriority;
        // A success at priority 0 fails this test and is treated as if there were no success at
        // all.
        if (expectedPriority > 0) {
            minPriority = nextLoaderItem.priority;
            maxPriority = expectedPriority;
        } else {
            minPriority = nextLoaderItem.priority;
            AdStrategyConfig config = AdConfigCache.getCachedSourceConfig();
            int maxDiff = (null != config) ? config.retryCount : 3;
            int maxPriorityLimit = waterfall.get(waterfall.size() - 1).priority;
            maxPriority = minPriority + maxDiff;
            maxPriority = Math.min(maxPriorityLimit, maxPriority);
            if (Logger5.isEnabled()) {
                Logger5.debug(logTag, logPrefix + StringDecoder.inf(new byte[]{},
                        new byte[]{}) + nextLoaderItem.loader.getSourceId() +
                        StringDecoder.inf(new byte[]{}, new byte[]{}) + nextLoaderItem.loader.getSourceName() +
                        StringDecoder.inf(new byte[]{}, new byte[]{}) + minPriority +
                        StringDecoder.inf(new byte[]{}, new byte[]{}) + maxDiff +
                        StringDecoder.inf(new byte[]{}, new byte[]{}) + minPriority +
                        StringDecoder.inf(new byte[]{}, new byte[]{}) + maxPriority +
                        StringDecoder.inf(new byte[]{}, new byte[]{}));
            }
        }
        ranges[0] = minPriority;
        ranges[1] = maxPriority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return ranges;
    }

    /**
     * True once requestLoad has recorded this loader's unique key, until reset or destroy clears
     * it.
     */
    public boolean isLoaded(AdLoader adapter) {
        long startTime = System.currentTimeMillis();
        boolean contains = loadedIds.contains(adapter.getUniqueKey());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * The list reference is stored as given, so changes the caller makes to that list are seen by
     * every later scan.
     */
    @Override
    public void setWaterfall(List<AdCandidate> waterfall) {
        long startTime = System.currentTimeMillis();
        this.waterfall = waterfall;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests a pass with no placement and NO_PRIORITY. Unlike loadInBackground's retry, which
     * goes through the Handler, this calls dispatchLoad directly on the calling thread.
     */
    @Override
    public void tryNext() {
        long startTime = System.currentTimeMillis();
        dispatchLoad(null, NO_PRIORITY);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether a finished success has won. Failed finished candidates only move the current
     * priority along, while the first pending one, idle or loading, locks the scan to its
     * priority. A success therefore counts only if it comes before any pending candidate or shares
     * that candidate's priority.
     */
    @Override
    public boolean checkWaterfall(AdLoader adapter) {
        long startTime = System.currentTimeMillis();

        final boolean foundSuccess;
        final String loaderName = (adapter != null) ? adapter.getSourceId() : "";
        if (isLogEnabled()) {
            Logger5.debug(detailTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        // True here means there is nothing to decide: no list, an empty list, or a winner already
        // chosen. It does not mean a winner was just picked.
        if (null == waterfall || waterfall.size() == 0 || running.get()) {
            if (isLogEnabled()) {
                Logger5.debug(detailTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.inf(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058456L) {
                System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        AdCandidate targetItemInfo;
        // maxPriority holds the priority of the last candidate examined. firstItem turns true at
        // the first pending candidate, and the scan then ends at the first change of priority.
        // Example: 1 failed, 2 loading, 2 succeeded picks the last candidate; 1 loading, 2
        // succeeded stops at priority 2 and returns false.
        int maxPriority = 0;
        boolean firstItem = false;
        Iterator<AdCandidate> iterator = waterfall.iterator();
        while (true) {
            if (iterator.hasNext()) {
                final AdCandidate itemInfo = iterator.next();
                int priority = itemInfo.priority;
                if (firstItem) {
                    if (isLogEnabled()) {
                        Logger5.debug(detailTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + maxPriority + StringDecoder.inf(new byte[]{}, new byte[]{}));
                    }
                    if (maxPriority != priority) {
                        if (isLogEnabled()) {
                            Logger5.debug(detailTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + maxPriority + StringDecoder.inf(new byte[]{}, new byte[]{}));
                        }
                        targetItemInfo = null;
                        break;
                    }
                }
                if (!itemInfo.started.get()) {
                    if (isLogEnabled()) {
                        Logger5.debug(detailTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + itemInfo.loader.getSourceId() + StringDecoder.inf(new byte[]{}, new byte[]{}) + priority + StringDecoder.inf(new byte[]{}, new byte[]{}));
                    }
                } else {
                    if (itemInfo.loader.loadFinished) {
                        if (itemInfo.loader.loadSucceeded) {
                            if (isLogEnabled()) {
                                String description = describeLoader(itemInfo.loader);
                                Logger5.debug(detailTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + itemInfo.loader.getSourceId() + StringDecoder.inf(new byte[]{}, new byte[]{}) + priority + StringDecoder.inf(new byte[]{}, new byte[]{}) + description + StringDecoder.inf(new byte[]{}, new byte[]{}));
                            }
                            targetItemInfo = itemInfo;
                            break;
                        }
                        if (isLogEnabled()) {
                            String description = describeLoader(itemInfo.loader);
                            Logger5.debug(detailTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + itemInfo.loader.getSourceId() + StringDecoder.inf(new byte[]{}, new byte[]{}) + priority + StringDecoder.inf(new byte[]{}, new byte[]{}) + description);
                        }
                        // 已结束但未成功的项只记录优先级，不开启同级比较
                        maxPriority = priority;
                        continue;
                    } else {
                        if (isLogEnabled()) {
                            Logger5.debug(detailTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + itemInfo.loader.getSourceId() + StringDecoder.inf(new byte[]{}, new byte[]{}) + priority + StringDecoder.inf(new byte[]{}, new byte[]{}));
                        }
                    }
                }
                maxPriority = priority;
                firstItem = true;
            } else {
                targetItemInfo = null;
                break;
            }
        }
        if (targetItemInfo != null) {
            AdLoader adDirector = targetItemInfo.loader;
            // Set before cleanup, so passes and MSG_LOAD messages handled afterwards stop early.
            running.set(true);
            Logger5.debug(logTag, logPrefix + placementId + StringDecoder.inf(new byte[]{}, new byte[]{}) + adDirector.getSourceId() + StringDecoder.inf(new byte[]{}, new byte[]{}) + adDirector.priority + StringDecoder.inf(new byte[]{}, new byte[]{}) + adDirector.getSourceName() + StringDecoder.inf(new byte[]{}, new byte[]{}));

            // 清理
            AdLoader loopAdapter = loaderManager.headLoader;
            AdLoader nextLoader;
            while (loopAdapter != null) {
                // The successor is read before removeLoader, because the removal may unlink the
                // current loader from the chain.
                nextLoader = loopAdapter.getNext();
                // Loaders still loading stay in the chain; every other loader in it, the winner
                // included if it is not loading, is removed.
                if (!loopAdapter.isLoading()) {
                    loaderManager.removeLoader(loopAdapter, true);
                    if (isLogEnabled()) {
                        Logger5.debug(detailTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}) + loopAdapter.getSourceId() + StringDecoder.inf(new byte[]{}, new byte[]{}) + loopAdapter.priority + StringDecoder.inf(new byte[]{}, new byte[]{}));
                    }
                }
                loopAdapter = nextLoader;
            }
        }
        foundSuccess = (targetItemInfo != null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return foundSuccess;
    }

    /**
     * Interface entry; forwards to requestLoad unchanged.
     */
    @Override
    public void load(AdLoader adapter, boolean immediate) {
        long startTime = System.currentTimeMillis();
        requestLoad(adapter, immediate);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With equal priorities, the loader found later in the list wins. Positions are 1-based, so a
     * loader missing from the list counts as position 0. Example: a at position 3 and b at 1 gives
     * true. With different priorities, the larger number wins.
     */
    @Override
    public boolean isHigherPriority(AdLoader a, AdLoader b) {
        long startTime = System.currentTimeMillis();

        if (a.priority == b.priority) {
            int indexA = 0;
            int indexB = 0;
            int size = 0;

            for (AdCandidate itemInfo : waterfall) {
                size++;
                if (itemInfo.loader == a) {
                    indexA = size;
                } else if (itemInfo.loader == b) {
                    indexB = size;
                }

                if (indexA > 0 && indexB > 0) {
                    break;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058456L) {
                System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
            }
            return indexA > indexB;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return a.priority > b.priority;
    }

    /**
     * Reached from MSG_LOAD when a winner already exists. If the owner holds a cached result, it
     * is told to finish through finishIfIdle; otherwise nothing happens.
     */
    public void retryIfPending() {
        long startTime = System.currentTimeMillis();
        if (loaderManager.hasCachedResult()) {
            Logger5.debug(logTag, logPrefix + StringDecoder.inf(new byte[]{}, new byte[]{}));
            loaderManager.finishIfIdle();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels this loader's pending timeout before rescanning, so performLoad will not later run
     * for this loader.
     */
    @Override
    public void cancelLoad(AdLoader adapter, boolean immediate) {
        long startTime = System.currentTimeMillis();
        removeTimeout(adapter);
        checkWaterfall(adapter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both admission in loadPriorityRange and removal in requestLoad look up the loader's channel
     * through this selector call.
     */
    public AdChannel getChannel(AdLoader adapter) {
        long startTime = System.currentTimeMillis();
        AdChannel channel = channelPool.selectSource(adapter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058456L) {
            System.out.println(elapsed + StringDecoder.inf(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

}
