/*
 * Keeps an ordered, doubly linked chain of ad loaders for one placement and drives how those
 * loaders are started, compared, replaced and priced. headLoader and lastLoader are the ends of
 * the chain, and each loader's prev, next and chain pointers are the links. Loaders enter through
 * appendLoader, pushLoaderToHead, setHeadLoader or tryFill, which can pull a ready loader from
 * shared pools, and leave through removeLoader or detachLoader, which hand the work to the chain
 * that owns the loader. Starts are posted through ThreadDispatcher and call subclass hooks, while
 * updateLoaderWeights turns a weight map into price regions and pushes them up the parent line. A
 * shared StringBuffer records chain edits and is reported when isChainValid finds a loop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses decide which loader is available, when loading may happen and how ads are shown; this
 * base class owns the link bookkeeping and shared helpers.
 */
public abstract class AdLoaderChain {

    /**
     * Controller taken from the request settings; channelName, logTag and most pool and cache
     * calls go through it, so the constructor fails if the settings are null.
     */
    public final AdLoadController3 adapter;
    public final String adUnitId;
    public final Context context;
    public final String channelName;
    /**
     * Copied from the request's retries value; updateLoaderWeights binds regions to each loader
     * only when it is 0.
     */
    public final int mode;
    public final PanelState fetchOptions;
    /**
     * Filled from the request's timeout value; getPriority and getLoadTimeout both return it, and
     * updateLoaderWeights passes it to the region lookup.
     */
    private final int priority;
    public final String sourceTag;
    public final int networkId;
    public String logPrefix;
    public String logTag;
    public boolean ordered;
    public boolean preloadEnabled;
    public boolean autoRefill;
    public long expireTime;
    /**
     * Receives error events through dispatchMessage; destroy sets it to null so later events are
     * dropped.
     */
    @Nullable
    public AdCallback listener;
    public boolean destroyed;
    public String placementId;
    /**
     * Set only through setParent, which demands the same concrete class; destroy and
     * updateLoaderWeights walk this line upward.
     */
    public AdLoaderChain parent;
    public boolean running;
    /**
     * Set to true by tryFill when it installs a pooled loader and no emptyLoader was given; the
     * replacement path leaves it unchanged.
     */
    public boolean filled;
    /**
     * Created empty in the constructor; the chain operations in this class walk the headLoader
     * links, not this list.
     */
    public List<AdLoader> loaders;
    /**
     * Ends of the linked chain; whenever headLoader is non-null, appendLoader relies on lastLoader
     * being non-null too.
     */
    public AdLoader headLoader;
    public AdLoader lastLoader;
    public int loaderLimit;
    public RequestConfig2.Tally fallbackConfig;
    public boolean configEnabled;
    /**
     * Collects text about chain edits from appendLoader, removeLoader, pushLoaderToHead and
     * setHeadLoader; isChainValid sends its whole contents when it finds a loop.
     */
    public StringBuffer trace;
    public boolean parallelEnabled;
    @Nullable
    public final String sourceId;
    public boolean closed;
    /**
     * When true, startLoader also saves a bid record for each loader it starts.
     */
    public boolean reporting;
    /**
     * Per-key regions built by updateLoaderWeights, or null when its weight map was empty; the
     * same map object is shared by the chain passed in and by all of that chain's parents.
     */
    public Map<String, RecordLookup.Region> loaderResults;

    /**
     * Copies each setting from the request config once; the getter names do not match the field
     * names, so check this mapping before changing either side.
     */
    public AdLoaderChain(RequestConfig2 requestConfig) {
        adapter = requestConfig.getSettings();
        placementId = requestConfig.getLabel();
        mode = requestConfig.getRetries();
        adUnitId = requestConfig.getName();
        sourceTag = requestConfig.getToken();
        channelName = adapter.getPosName();
        listener = requestConfig.getFilter();
        fetchOptions = requestConfig.getListener();
        context = requestConfig.getContext();
        priority = requestConfig.getTimeout();
        fallbackConfig = requestConfig.getTally();
        loaderLimit = requestConfig.getPort();
        running = false;
        logTag = adapter.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        loaders = new ArrayList<>();
        // Snapshot of the config manager's skip setting at construction; the boolean is copied, so
        // later changes in the manager do not reach this field.
        configEnabled = AdConfigManager.getInstance().shouldSkip();
        trace = new StringBuffer();
        parallelEnabled = requestConfig.isSecure();
        autoRefill = requestConfig.isEnabled();
        sourceId = requestConfig.getHost();
        networkId = requestConfig.getLevel();
        closed = false;
    }

    /**
     * Hook run by startLoaderNow after the loader has been marked started.
     */
    public abstract void onLoaderStart(AdLoader loader);

    /**
     * Returns the loader this chain would use next; isHeadLoader passes false and peekLoader
     * passes true.
     */
    public abstract AdLoader findAvailableLoader(boolean z);

    public abstract void onReset();

    public abstract void onFinish();

    /**
     * Called by finishIfIdle for a root chain whose links pass isChainValid.
     */
    public abstract void onChainReady();

    public abstract boolean canLoad();

    public abstract void showAd(Activity activity, int i);

    /**
     * Hook run by startLoader after the loader is marked started and before any bid record is
     * saved.
     */
    public abstract void onLoaderPrepare(AdLoader loader);

    /**
     * Starts a loader at most once: a loader already marked started returns at once; otherwise
     * onStartLoad runs, the flag is set, onLoaderPrepare runs and, while reporting is on, a bid
     * record built from the position config, request id, source name and ecpm is saved with the
     * current time.
     */
    private void startLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.started) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058430L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.onStartLoad();
        // The flag is set only after onStartLoad returns, so if that call throws the loader stays
        // unstarted and a later call tries again.
        loader.started = true;
        onLoaderPrepare(loader);
        if (reporting) {
            BidCache.getInstance().saveBid(false, loader.getPositionConfig().getSessionId(), loader.getRequestId(), loader.getPositionConfig().getStrategyId(), loader.getSourceName(), loader.getPositionConfig().getAdPositionType(), loader.getEcpm(), loader.getPositionConfig().getAdPositionId(), false, System.currentTimeMillis());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058430L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Removes the loader from the chain that owns it, relinking its neighbours.
    private void unlinkLoader(AdLoader loader, boolean releaseChain) {
        // Only a loader found by walking this chain from headLoader is relinked; a loader that
        // names this chain but is not on its links keeps its links, yet is still released when
        // releaseChain is true. A null loader is ignored.
        long start = System.currentTimeMillis();
        if (loader == null) {
            long cost5 = System.currentTimeMillis() - start;
            if (cost5 > 1713948058430L) System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The loader's own chain pointer decides which chain does the work, so calling this on the
        // wrong chain still edits the right one.
        AdLoaderChain chain = loader.getChain();
        if (chain == this) {
            AdLoader target = headLoader;
            if (loader != target) {
                while (target != null && target != loader) {
                    target = target.getNext();
                }
                if (target == headLoader) {
                    target = null;
                }
            }
            if (target != null) {
                // Removing the head only moves headLoader forward; the other branches join the
                // neighbours' links around the loader.
                if (target == headLoader) {
                    headLoader = target.getNext();
                } else if (target == lastLoader) {
                    lastLoader = target.getPrev();
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(null);
                    }
                } else {
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(target.getNext());
                    }
                    if (target.getNext() != null) {
                        target.getNext().setPrev(target.getPrev());
                    }
                }
                // Clearing both links leaves the removed loader standing alone, ready to be
                // appended or pushed elsewhere.
                target.setPrev(null);
                target.setNext(null);
            }
            if (releaseChain) {
                loader.release();
            }
        } else if (chain != null) {
            // Hands the loader to the chain that owns it, passing releaseChain through.
            chain.unlinkLoader(loader, releaseChain);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost6 = System.currentTimeMillis() - start;
        if (cost6 > 1713948058430L) System.out.println(cost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same once-only start as startLoader, but it calls onLoaderStart and saves no bid record.
     */
    private void startLoaderNow(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader.started) {
            long cost9 = System.currentTimeMillis() - start;
            if (cost9 > 1713948058430L) System.out.println(cost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loader.onStartLoad();
        loader.started = true;
        onLoaderStart(loader);
        long cost10 = System.currentTimeMillis() - start;
        if (cost10 > 1713948058430L) System.out.println(cost10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Orders by priority, then weight, then level, where a higher value gives 1 and a tie moves on
     * to the next key. Two non-null loaders never give 0: when all three keys match the result is
     * -1, so the order of equal loaders depends on argument order. Example: priorities 3 and 2
     * give 1; equal priority and weight with levels 1 and 4 give -1. Null sorts below any loader,
     * and two nulls give 0.
     */
    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        long start = System.currentTimeMillis();
        if (loader1 != null && loader2 != null) {
            if (loader1.getPriority() == loader2.getPriority()) {
                if (loader1.getWeight() == loader2.getWeight()) {
                    int res = loader1.getLevel() > loader2.getLevel() ? 1 : -1;
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1713948058430L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return res;
                }
                int res = loader1.getWeight() > loader2.getWeight() ? 1 : -1;
                long cost2 = System.currentTimeMillis() - start;
                if (cost2 > 1713948058430L) System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return res;
            }
            int res = loader1.getPriority() > loader2.getPriority() ? 1 : -1;
            long cost1 = System.currentTimeMillis() - start;
            if (cost1 > 1713948058430L) System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        }
        if (loader1 != null && loader2 == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713948058430L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;
        }
        if (loader1 == null && loader2 != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713948058430L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        long cost1 = System.currentTimeMillis() - start;
        if (cost1 > 1713948058430L) System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * The listener is read into a local so the null check and the call use the same reference even
     * if destroy clears the field in between.
     */
    public void dispatchMessage(ResultInfo event) {
        long t0 = System.currentTimeMillis();
        AdCallback listener = this.listener;
        if (listener == null) {
            long cost12 = System.currentTimeMillis() - t0;
            if (cost12 > 1713948058430L) System.out.println(cost12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        listener.onAdError(event);
        long cost13 = System.currentTimeMillis() - t0;
        if (cost13 > 1713948058430L) System.out.println(cost13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Walks from headLoader and returns the first loader not yet finished, or null for an empty
     * chain or one where every loader has finished.
     */
    public AdLoader findFirstPending() {
        long t0 = System.currentTimeMillis();
        AdLoader result = headLoader;
        while (result != null) {
            if (result.finished) {
                result = result.getNext();
            } else {
                long cost14 = System.currentTimeMillis() - t0;
                if (cost14 > 1713948058430L) System.out.println(cost14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }
        long cost15 = System.currentTimeMillis() - t0;
        if (cost15 > 1713948058430L) System.out.println(cost15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Sends an error with code 515 to the listener first, even for a null request; only a non-null
     * request is then reported, with the adapter's config result, or null when there is no
     * adapter.
     */
    public void sendLoadEvent(AdLoader request) {
        long t0 = System.currentTimeMillis();
        ResultInfo event = new ResultInfo();
        event.setCode(515);
        event.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchMessage(event);
        if (request == null) {
            long cost3 = System.currentTimeMillis() - t0;
            if (cost3 > 1713948058430L) System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdPositionConfig config = request.getPositionConfig();
        AdLoadController3 adapter = this.adapter;
        EventReporter2.reportStatus(config, adapter != null ? adapter.getConfigResult() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost4 = System.currentTimeMillis() - t0;
        if (cost4 > 1713948058430L) System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to the adapter, adding this chain's placementId to the lookup.
     */
    public AdLoader findLoader(String positionId, int index) {
        long t0 = System.currentTimeMillis();
        AdLoader loader = adapter.findLoader(positionId, placementId, index);
        long cost11 = System.currentTimeMillis() - t0;
        if (cost11 > 1713948058430L) System.out.println(cost11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    // Builds a price region for every weight key and shares the result with the parent chains.
    public void updateLoaderWeights(Map<String, Double> weightMap, AdLoaderChain chain) {
        // Example: weights a=2.0, b=4.0, c=-1.0 give count 2, total 6.0, maxWeight 4.0 under
        // maxKey b, and avgWeight 3.0; c is later looked up with weight 4.0 and marked as a
        // default group. An empty map skips every lookup, so both numbers stay 0.0 and
        // loaderResults becomes null.
        long start = System.currentTimeMillis();
        String maxKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadController3.StatsRecorder statsRecorder = new AdLoadController3.StatsRecorder(adapter);
        double maxWeight;
        RecordLookup.Region applied;
        double avgWeight;
        Map<String, RecordLookup.Region> regions;
        if (weightMap.size() > 0) {
            regions = new HashMap<>();
            maxWeight = 0.0d;
            double totalWeight = 0.0d;
            int count = 0;
            for (Map.Entry<String, Double> entry : weightMap.entrySet()) {
                double weight = entry.getValue();
                String key = entry.getKey();
                // negative weights take no part in the maximum and the average
                if (weight < 0.0d) {
                    continue;
                }
                count++;
                // The strict comparison means a weight of 0.0 counts toward the average but never
                // becomes maxKey, and on a tie the first key seen at the top value keeps it.
                if (maxWeight < weight) {
                    maxKey = key;
                    maxWeight = weight;
                }
                totalWeight += weight;
            }
            // With no positive weight the total is 0.0 and the average is set to 0.0, which also
            // avoids dividing 0.0 by a count of 0 and getting NaN.
            if (totalWeight > 0.0d) {
                avgWeight = totalWeight / count;
            } else {
                avgWeight = 0.0d;
            }
            // The caller's map gains an extra entry holding the average, so the next loop builds a
            // region for it too and the caller sees the added key afterwards.
            weightMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgWeight);
            applied = null;
            for (Map.Entry<String, Double> entry : weightMap.entrySet()) {
                String key = entry.getKey();
                String displayKey;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    displayKey = key;
                }
                RecordLookup.Region region;
                // With no chain, every key maps to a null region and nothing is looked up or
                // logged.
                if (chain != null) {
                    double weight = entry.getValue();
                    boolean isDefaultGroup;
                    if (weight < 0.0d) {
                        isDefaultGroup = true;
                        weight = maxWeight;
                    } else {
                        isDefaultGroup = false;
                    }
                    LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    region = RecordLookup.lookup(networkId, sourceId, priority, weight, key);
                    // applied takes the first lookup result and is overwritten by the result for
                    // maxKey; when the kept result is null, a later entry may set it again, and a
                    // region is created after the loops if it still ends null.
                    if (applied == null || key.equals(maxKey)) {
                        applied = region;
                    }
                    // A missing region is logged and the config manager's requestFor is called
                    // with the chain's ad unit id; the key still goes into regions with a null
                    // value.
                    if (region == null) {
                        LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager.getInstance().requestFor(chain.getAdUnitId());
                    } else {
                        // Every region found gets the same maxWeight, avgWeight and maxKey; only
                        // regions looked up for a negative weight also take maxKey as their label.
                        region.lowerBound = maxWeight;
                        region.upperBound = avgWeight;
                        region.group = maxKey;
                        if (isDefaultGroup) {
                            region.label = maxKey;
                        }
                        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight + StringDecoder.decode(new byte[]{}, new byte[]{}) + region.describe());
                        statsRecorder.dispatchEvent(region);
                    }
                } else {
                    region = null;
                }
                regions.put(key, region);
            }
            // In mode 0 each loader gets the region stored under its source type, or a new region
            // from sourceId, maxWeight, avgWeight and maxKey when there is none, as always happens
            // when chain is null.
            if (mode == 0) {
                for (AdLoader target = headLoader; target != null; target = target.getNext()) {
                    RecordLookup.Region region = regions.get(target.getAdSource().getSourceType());
                    if (region == null) {
                        region = RecordLookup.Region.create(sourceId, maxWeight, avgWeight, maxKey);
                    }
                    target.bindRegion(region, null);
                }
            }
        } else {
            avgWeight = 0.0d;
            applied = null;
            regions = null;
            maxWeight = 0.0d;
        }
        // Set on this chain even when chain is null or is a different chain.
        loaderResults = regions;
        if (applied == null) {
            applied = RecordLookup.Region.create(sourceId, maxWeight, avgWeight, maxKey);
        }
        // applied is non-null here because of the fallback just above, so the adapter always
        // receives a region for placementId.
        if (getAdapter() != null) {
            getAdapter().applyConfig(placementId, applied);
        }
        // Starts at the chain argument, not at this; every chain on its parent line gets the same
        // map, and each parent that is an AdPositionLoader also stores applied. The starting chain
        // never receives applied this way, because the type check runs after stepping up.
        AdLoaderChain target2 = chain;
        while (target2 != null) {
            target2.loaderResults = regions;
            target2 = target2.parent;
            if (target2 instanceof AdPositionLoader) {
                ((AdPositionLoader) target2).region = applied;
            }
        }
        long cost16 = System.currentTimeMillis() - start;
        if (cost16 > 1713948058430L) System.out.println(cost16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates the choice to AdLoadSelector with this chain's adUnitId and adapter.
     */
    public AdLoader getNextLoader(AdLoader currentLoader, boolean canLoad) {
        long t0 = System.currentTimeMillis();
        AdLoader nextLoader = AdLoadSelector.loadAd(adUnitId, adapter, currentLoader, canLoad);
        long cost17 = System.currentTimeMillis() - t0;
        if (cost17 > 1713948058430L) System.out.println(cost17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return nextLoader;
    }

    public int getPriority() {
        long t0 = System.currentTimeMillis();
        int p = priority;
        long cost18 = System.currentTimeMillis() - t0;
        if (cost18 > 1713948058430L) System.out.println(cost18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return p;
    }

    /**
     * Moves the loader to the front: it is first unlinked without release from whichever chain
     * owns it, then linked before the current head. If the old head had no next it was the only
     * loader and becomes lastLoader; if the chain is empty after removal, the loader becomes both
     * ends. A loader already at the head only adds trace text.
     */
    public void pushLoaderToHead(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLevel()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == headLoader) {
            long cost19 = System.currentTimeMillis() - t0;
            if (cost19 > 1713948058430L) System.out.println(cost19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(loader, false);
        if (headLoader != null) {
            headLoader.setPrev(loader);
            loader.setNext(headLoader);
            if (headLoader.getNext() == null) {
                lastLoader = headLoader;
            }
        } else {
            loader.setPrev(null);
            loader.setNext(null);
            lastLoader = loader;
        }
        headLoader = loader;
        loader.setChain(this);
        // The index comes from a walk from the new head, so it is 0 here.
        loader.setChainIndex(indexOfLoader(loader));
        long cost20 = System.currentTimeMillis() - t0;
        if (cost20 > 1713948058430L) System.out.println(cost20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isLoaderValid(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        boolean isValid = loader.isValid();
        long cost2 = System.currentTimeMillis() - t0;
        if (cost2 > 1713948058430L) System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isValid;
    }

    /**
     * False when there is no adapter; otherwise the adapter's cache for placementId decides.
     */
    public boolean hasCachedResult() {
        long t0 = System.currentTimeMillis();
        boolean has = getAdapter() != null && getAdapter().hasCache(placementId);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1713948058430L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return has;
    }

    /**
     * Only a root chain, one with no parent, can reach onChainReady, and only if isChainValid
     * passes; that check may also cut a loop in the links as a side effect.
     */
    public void finishIfIdle() {
        long startTime = System.currentTimeMillis();
        if (parent == null && isChainValid()) {
            LogUtil.debugLog(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onChainReady();
        }
        long cost7 = System.currentTimeMillis() - startTime;
        if (cost7 > 1713948058430L) System.out.println(cost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isClosed() {
        long t0 = System.currentTimeMillis();
        boolean closedFlag = closed;
        long cost8 = System.currentTimeMillis() - t0;
        if (cost8 > 1713948058430L) System.out.println(cost8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closedFlag;
    }

    /**
     * True only when the subclass's findAvailableLoader(false) returns this exact loader; a null
     * result gives false.
     */
    public boolean isHeadLoader(AdLoader loader) {
        boolean z;
        long t0 = System.currentTimeMillis();
        AdLoader next = findAvailableLoader(false);
        if (next != null) {
            z = next == loader;
        } else {
            z = false;
        }
        long cost9 = System.currentTimeMillis() - t0;
        if (cost9 > 1713948058430L) System.out.println(cost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    /**
     * True when every loader has finished and none succeeded; an unfinished loader or one that
     * succeeded gives false, and an empty chain gives true.
     */
    public boolean isAllLoadersReady() {
        long t0 = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null) {
            if (!current.finished) {
                long cost10 = System.currentTimeMillis() - t0;
                if (cost10 > 1713948058430L) System.out.println(cost10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            } else if (current.succeeded) {
                long cost11 = System.currentTimeMillis() - t0;
                if (cost11 > 1713948058430L) System.out.println(cost11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            } else {
                current = current.getNext();
            }
        }
        long cost12 = System.currentTimeMillis() - t0;
        if (cost12 > 1713948058430L) System.out.println(cost12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    public void setExpireTime(long expireTime) {
        long t0 = System.currentTimeMillis();
        this.expireTime = expireTime;
        long cost20 = System.currentTimeMillis() - t0;
        if (cost20 > 1713948058430L) System.out.println(cost20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to AdLoadSelector with this chain's adUnitId and adapter, passing false as the
     * last flag.
     */
    public AdLoader[] collectLoaders(AdLoader limitLoader, boolean expiredOnly) {
        long start = System.currentTimeMillis();
        AdLoader[] collected = AdLoadSelector.loadAdLoaders(adUnitId, adapter, limitLoader, expiredOnly, false);
        long cost5 = System.currentTimeMillis() - start;
        if (cost5 > 1713948058430L) System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return collected;
    }

    public boolean isFilled() {
        long t0 = System.currentTimeMillis();
        boolean filledFlag = filled;
        long cost14 = System.currentTimeMillis() - t0;
        if (cost14 > 1713948058430L) System.out.println(cost14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return filledFlag;
    }

    /**
     * Makes the loader both head and last; loaders already in the chain are not unlinked, only no
     * longer reachable from headLoader. Only a loader with no chain goes through detachLoader and
     * is then claimed by this chain; a loader owned by another chain keeps that owner.
     */
    public void setHeadLoader(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        headLoader = loader;
        lastLoader = loader;
        if (loader.getChain() == null) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // For a chainless loader, detachLoader ends in unlinkLoader's no-chain branch, which
            // changes no links and only writes trace text; head and last are then set again so
            // they hold the loader afterwards.
            detachLoader(loader);
            headLoader = loader;
            lastLoader = loader;
            loader.setChain(this);
        }
        long cost0 = System.currentTimeMillis() - t0;
        if (cost0 > 1713948058430L) System.out.println(cost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoaderChain getParent() {
        long t0 = System.currentTimeMillis();
        AdLoaderChain p = parent;
        long cost1 = System.currentTimeMillis() - t0;
        if (cost1 > 1713948058430L) System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return p;
    }

    public long getExpireTime() {
        long t0 = System.currentTimeMillis();
        long e = expireTime;
        long cost12 = System.currentTimeMillis() - t0;
        if (cost12 > 1713948058430L) System.out.println(cost12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return e;
    }

    /**
     * Walks from headLoader toward the loader and returns false if any earlier loader is
     * unfinished, or succeeded and not yet used. It returns true once the walk reaches the loader,
     * runs off the end, or meets a loader whose level is above the given one's. Example: head H
     * (level 0, finished, not succeeded) then X (level 0): asking for X steps past H and returns
     * true; an unfinished H gives false. Call it with a non-null loader on a non-empty chain.
     */
    public boolean isPrefixReady(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != loader) {
            if (!current.finished) {
                long cost6 = System.currentTimeMillis() - t0;
                if (cost6 > 1713948058430L) System.out.println(cost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if (current.succeeded && !current.used) {
                long cost7 = System.currentTimeMillis() - t0;
                if (cost7 > 1713948058430L) System.out.println(cost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            current = current.getNext();
            if (current == null || current.getLevel() > loader.getLevel()) {
                long cost8 = System.currentTimeMillis() - t0;
                if (cost8 > 1713948058430L) System.out.println(cost8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        long cost82 = System.currentTimeMillis() - t0;
        if (cost82 > 1713948058430L) System.out.println(cost82 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    public String getAdUnitId() {
        long t0 = System.currentTimeMillis();
        String id2 = adUnitId;
        long cost18 = System.currentTimeMillis() - t0;
        if (cost18 > 1713948058430L) System.out.println(cost18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id2;
    }

    /**
     * Counts loaders by following next links from headLoader.
     */
    public int size() {
        long t0 = System.currentTimeMillis();
        AdLoader current = headLoader;
        int count = 0;
        while (current != null) {
            count++;
            current = current.getNext();
        }
        long cost19 = System.currentTimeMillis() - t0;
        if (cost19 > 1713948058430L) System.out.println(cost19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    public void linkLoaders(AdLoader loader, AdLoader pairedLoader) {
    }

    /**
     * Appends each loader's source name and a separator from startLoader through endLoader,
     * stopping early at the end of the links; a null start appends nothing. isChainValid passes
     * the repeated loader as endLoader, so the walk stops there even though the links loop.
     */
    public void logChain(AdLoader startLoader, AdLoader endLoader) {
        long t0 = System.currentTimeMillis();
        AdLoader tail = startLoader;
        while (tail != null) {
            trace.append(tail.getSourceName());
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tail = tail != endLoader ? tail.getNext() : null;
        }
        long cost1 = System.currentTimeMillis() - t0;
        if (cost1 > 1713948058430L) System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same lookup as isHeadLoader, but passing true.
     */
    public AdLoader peekLoader() {
        long t0 = System.currentTimeMillis();
        AdLoader peeked = findAvailableLoader(true);
        long cost11 = System.currentTimeMillis() - t0;
        if (cost11 > 1713948058430L) System.out.println(cost11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return peeked;
    }

    public boolean isRunning() {
        long t0 = System.currentTimeMillis();
        boolean runningFlag = running;
        long cost17 = System.currentTimeMillis() - t0;
        if (cost17 > 1713948058430L) System.out.println(cost17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return runningFlag;
    }

    /**
     * Removal that also releases the loader when the owning chain finds it on its links.
     */
    public void detachLoader(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        removeLoader(loader, true);
        long cost13 = System.currentTimeMillis() - t0;
        if (cost13 > 1713948058430L) System.out.println(cost13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Clears the adapter cache for the whole placementId; with no adapter the call throws a
     * NullPointerException.
     */
    public void removeFromAdapter(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        getAdapter().clearCache(placementId);
        long cost8 = System.currentTimeMillis() - t0;
        if (cost8 > 1713948058430L) System.out.println(cost8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Checks every loader and cuts the chain where a loop is found.
    public boolean isChainValid() {
        // Returns false at the first loader isLoaderValid rejects, leaving later loaders
        // unchecked. A loader seen a second time ends the walk: the link into it from the loader
        // before it is cut, the trace is reported with code 1, and the result is still true.
        long start = System.currentTimeMillis();
        AdLoader current = headLoader;
        AdLoader previous = null;
        Set<AdLoader> visited = new HashSet<>();
        while (current != null) {
            if (!isLoaderValid(current)) {
                long cost8 = System.currentTimeMillis() - start;
                if (cost8 > 1713948058430L) System.out.println(cost8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            } else if (visited.contains(current)) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logChain(headLoader, current);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (previous != null) {
                    // Only the next link is cut; prev pointers are left as they were.
                    previous.setNext(null);
                }
                EventReporter2.reportCodeAndMessage(1, trace.toString());
                current = null;
            } else {
                visited.add(current);
                previous = current;
                current = current.getNext();
            }
        }
        long cost9 = System.currentTimeMillis() - start;
        if (cost9 > 1713948058430L) System.out.println(cost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Only headLoader is cleared; lastLoader keeps its old value, which appendLoader ignores
     * because it tests headLoader first. With destroy, the head loader's destroyChain does the
     * teardown. An empty chain is left as it is.
     */
    public void clearChain(boolean destroy) {
        long t0 = System.currentTimeMillis();
        if (headLoader == null) {
            long cost14 = System.currentTimeMillis() - t0;
            if (cost14 > 1713948058430L) System.out.println(cost14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (destroy) {
            headLoader.destroyChain();
        }
        headLoader = null;
        long cost15 = System.currentTimeMillis() - t0;
        if (cost15 > 1713948058430L) System.out.println(cost15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts startLoaderNow through ThreadDispatcher.postOnMain; the started flag is tested when
     * the task runs, so two posts run on the same thread start the loader once.
     */
    public void startLoaderAsync(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        ThreadDispatcher.postOnMain(() -> {
            startLoaderNow(loader);
        }, false);
        long cost19 = System.currentTimeMillis() - t0;
        if (cost19 > 1713948058430L) {
            System.out.println(cost19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long t0 = System.currentTimeMillis();
        long cost17 = System.currentTimeMillis() - t0;
        if (cost17 > 1713948058430L) System.out.println(cost17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getMode() {
        long t0 = System.currentTimeMillis();
        int currentMode = mode;
        long cost2 = System.currentTimeMillis() - t0;
        if (cost2 > 1713948058430L) System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return currentMode;
    }

    public String getPlacementId() {
        long t0 = System.currentTimeMillis();
        String placement = placementId;
        long cost5 = System.currentTimeMillis() - t0;
        if (cost5 > 1713948058430L) System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return placement;
    }

    /**
     * Returns the zero-based position, -1 for an empty chain, and the number of loaders when a
     * non-empty chain does not hold the loader. Example: with three loaders the third gives 2 and
     * an absent loader gives 3.
     */
    public int indexOfLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoader probe = headLoader;
        if (probe == null) {
            long cost12 = System.currentTimeMillis() - start;
            if (cost12 > 1713948058430L) System.out.println(cost12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        int index3 = 0;
        while (probe != null) {
            if (probe == loader) {
                long cost13 = System.currentTimeMillis() - start;
                if (cost13 > 1713948058430L) System.out.println(cost13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return index3;
            }
            probe = probe.getNext();
            index3++;
        }
        long cost14 = System.currentTimeMillis() - start;
        if (cost14 > 1713948058430L) System.out.println(cost14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return index3;
    }

    // Tries to take a ready loader from the shared pools and put it at the head of this chain.
    public boolean tryFill(AdLoader emptyLoader) {
        long start = System.currentTimeMillis();
        AdLoadController3 adapter2 = this.adapter;
        if (adapter2 == null) {
            long cost0 = System.currentTimeMillis() - start;
            if (cost0 > 1713948058430L) System.out.println(cost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Pool use can be turned off per adapter; then nothing is taken and the call only logs.
        if (!adapter2.isPoolEnabled()) {
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost7 = System.currentTimeMillis() - start;
            if (cost7 > 1713948058430L) System.out.println(cost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // A pooled loader that belongs to another controller leads to taking one from the shared
        // store; one already owned by this adapter is only logged.
        AdLoader curAdLoader = AdLoaderPool.getSharedStore().getLoader(adapter2.getPriorityText(), adapter2.getPositionId(), adapter2.getAdSlot(), false);
        if (curAdLoader != null) {
            if (curAdLoader.getController() != adapter2) {
                LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no current loader, a loader found in the shared store becomes the head and
                // marks the chain filled.
                if (emptyLoader == null) {
                    AdLoader variantLoader2 = AdLoaderPool.getSharedStore().findLoader(adapter2.getPriorityText(), adapter2.getPositionId(), adapter2.getAdSlot());
                    if (variantLoader2 != null) {
                        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHeadLoader(variantLoader2);
                        filled = true;
                        long cost2 = System.currentTimeMillis() - start;
                        if (cost2 > 1713948058430L) System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return true;
                    }
                } else if (emptyLoader.getPriority() < curAdLoader.getPriority()) {
                    LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader variantLoader2 = AdLoaderPool.getSharedStore().findLoader(adapter2.getPriorityText(), adapter2.getPositionId(), adapter2.getAdSlot());
                    if (variantLoader2 != null) {
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detachLoader(emptyLoader);
                        cacheLoader(channelName, emptyLoader);
                        if (emptyLoader.getController() != null) {
                            emptyLoader.getController().releaseLoader(emptyLoader.getCacheKey(), emptyLoader);
                        }
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHeadLoader(variantLoader2);
                        long cost13 = System.currentTimeMillis() - start;
                        if (cost13 > 1713948058430L) System.out.println(cost13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return true;
                    }
                }
            } else {
                LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With nothing in the pool, the position's config decides whether the registry store
            // may supply a loader by the adapter's state text, and that is tried only when no
            // emptyLoader was given.
            boolean canShow = ConfigPoolManager.getInstance().canShowAd(adapter2.getPositionId(), AdConfigCache.getPositionConfig(adapter2.getPositionId()));
            if (emptyLoader == null && canShow) {
                LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader variantLoader = AdLoaderPool.getSharedRegistryStore().getLoader(adapter2.getStateText());
                if (variantLoader != null) {
                    LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + variantLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + variantLoader.getCodeId());
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setHeadLoader(variantLoader);
                    filled = true;
                    long cost10 = System.currentTimeMillis() - start;
                    if (cost10 > 1713948058430L) System.out.println(cost10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
            } else if (!canShow) {
                LogUtil.debugLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long cost11 = System.currentTimeMillis() - start;
        if (cost11 > 1713948058430L) System.out.println(cost11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Picks among succeeded loaders the one with the highest priority, then weight, then level;
     * strict comparisons keep the earlier loader on a full tie. A null or empty list, or one with
     * no succeeded loader, gives null. Example: A (priority 2, weight 1), B (priority 2, weight 3)
     * and C (priority 5, not succeeded) give B.
     */
    public AdLoader pickBestLoader(List<AdLoader> loaders) {
        long t0 = System.currentTimeMillis();
        AdLoader best = null;
        if (loaders == null || loaders.size() == 0) {
            long cost6 = System.currentTimeMillis() - t0;
            if (cost6 > 1713948058430L) System.out.println(cost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        for (AdLoader loader : loaders) {
            if (loader.succeeded && (best == null || best.getPriority() < loader.getPriority() || (best.getPriority() == loader.getPriority() && (best.getWeight() < loader.getWeight() || (best.getWeight() == loader.getWeight() && best.getLevel() < loader.getLevel()))))) {
                best = loader;
            }
        }
        long cost3 = System.currentTimeMillis() - t0;
        if (cost3 > 1713948058430L) System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return best;
    }

    public void cacheLoader(String key, AdLoader loader) {
        long t0 = System.currentTimeMillis();
        adapter.cacheLoader(key, loader);
        long cost16 = System.currentTimeMillis() - t0;
        if (cost16 > 1713948058430L) System.out.println(cost16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the loader's source name and level to the trace before unlinking, so a null loader
     * fails here even though unlinkLoader accepts null.
     */
    public void removeLoader(AdLoader loader, boolean releaseChain) {
        long t0 = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLevel()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        unlinkLoader(loader, releaseChain);
        long cost4 = System.currentTimeMillis() - t0;
        if (cost4 > 1713948058430L) System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * When the chain is empty the loader becomes head without its own prev and next being cleared;
     * otherwise it is linked after lastLoader. The index comes from indexOfLoader, a full walk, so
     * appending n loaders costs about n squared steps.
     */
    public void appendLoader(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLevel()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (headLoader == null) {
            headLoader = loader;
        } else {
            lastLoader.setNext(loader);
            loader.setPrev(lastLoader);
        }
        lastLoader = loader;
        loader.setChain(this);
        loader.setChainIndex(indexOfLoader(loader));
        long cost5 = System.currentTimeMillis() - t0;
        if (cost5 > 1713948058430L) System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isPreloadEnabled() {
        long t0 = System.currentTimeMillis();
        boolean enabled = preloadEnabled;
        long cost8 = System.currentTimeMillis() - t0;
        if (cost8 > 1713948058430L) System.out.println(cost8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    /**
     * Delegates to the adapter's selectBestLoader.
     */
    public AdLoader pickLoader(boolean sortByWeight, boolean includeNonAdWb) {
        long t0 = System.currentTimeMillis();
        AdLoader picked = adapter.selectBestLoader(sortByWeight, includeNonAdWb);
        long cost6 = System.currentTimeMillis() - t0;
        if (cost6 > 1713948058430L) System.out.println(cost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return picked;
    }

    public boolean isEmpty() {
        long t0 = System.currentTimeMillis();
        boolean empty = headLoader == null;
        long cost1 = System.currentTimeMillis() - t0;
        if (cost1 > 1713948058430L) System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return empty;
    }

    /**
     * Stores the int directly as the expire time, with no unit change.
     */
    public void setOverTime(int overTime) {
        this.expireTime = overTime;
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass or superclass is
     * rejected with IllegalArgumentException; a null chain throws a NullPointerException at
     * getClass.
     */
    public void setParent(AdLoaderChain chain) {
        long t0 = System.currentTimeMillis();
        if (chain.getClass() != getClass()) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost8 = System.currentTimeMillis() - t0;
            if (cost8 > 1713948058430L) System.out.println(cost8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw illegalArgumentException;
        }
        parent = chain;
        long cost82 = System.currentTimeMillis() - t0;
        if (cost82 > 1713948058430L) System.out.println(cost82 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Like startLoaderAsync, but the posted task runs startLoader, so onLoaderPrepare and bid
     * saving apply.
     */
    public void startReportingLoaderAsync(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        ThreadDispatcher.postOnMain(() -> {
            startLoader(adLoader);
        }, false);
        long cost6 = System.currentTimeMillis() - t0;
        if (cost6 > 1713948058430L) System.out.println(cost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isReporting() {
        long t0 = System.currentTimeMillis();
        boolean reportingFlag = reporting;
        long cost9 = System.currentTimeMillis() - t0;
        if (cost9 > 1713948058430L) System.out.println(cost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return reportingFlag;
    }

    /**
     * Marks this chain destroyed, drops the listener and then destroys every chain up the parent
     * line; chains below this one are not touched.
     */
    public void destroy() {
        long t0 = System.currentTimeMillis();
        destroyed = true;
        listener = null;
        AdLoaderChain chain = parent;
        if (chain != null) {
            chain.destroy();
        }
        long cost16 = System.currentTimeMillis() - t0;
        if (cost16 > 1713948058430L) System.out.println(cost16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoadController3 getAdapter() {
        long t0 = System.currentTimeMillis();
        AdLoadController3 value = adapter;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1713948058430L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Passes false as the second flag to pickLoader.
     */
    public AdLoader loadNextLoader(boolean sortByWeight) {
        long t0 = System.currentTimeMillis();
        AdLoader next = pickLoader(sortByWeight, false);
        long cost18 = System.currentTimeMillis() - t0;
        if (cost18 > 1713948058430L) System.out.println(cost18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return next;
    }

    public LoaderPair getReporter() {
        long t0 = System.currentTimeMillis();
        long cost0 = System.currentTimeMillis() - t0;
        if (cost0 > 1713948058430L) System.out.println(cost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns the same value as getPriority.
     */
    public int getLoadTimeout() {
        return priority;
    }
}
