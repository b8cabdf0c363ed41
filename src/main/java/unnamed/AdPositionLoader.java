/*
 * Loads ads for one position, waiting first for the SDK config or the auto strategy before it
 * falls back to the base loader's own skip decision. The constructor registers a task under a key
 * and builds an AdWaterfallStrategy around this loader. shouldSkipLoad calls tryLoadRemote, which
 * either handles the config at once or parks a timed listener on AdAutoStrategyManager and returns
 * true. When the config result arrives, onConfigLoaded sets the slot flag and resets the platform
 * weights, and notifyResult then runs onFinish. The cancelled flag set there makes later calls
 * skip the remote wait.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AdPositionLoader extends AbstractAdLoaderManager {
    public RecordLookup.Region region;
    public final PositionConfigBean positionConfig;
    /**
     * The initializer runs after the super constructor returns, so adUnitId here is whatever the
     * superclass constructor left; the value is then fixed, and getTag returns it.
     */
    public final String unitId = StringDecoder.decode(new byte[] {}, new byte[] {}) + adUnitId;

    /**
     * The key is assigned before registerTask, so the field and the registry hold the same decoded
     * string; the waterfall strategy is built last, with this loader and the isReadyToLoad result
     * taken at construction.
     */
    public AdPositionLoader(RequestConfig2 requestConfig2, PositionConfigBean positionConfigBean) {
        super(requestConfig2, positionConfigBean);
        String decode = StringDecoder.decode(new byte[] {}, new byte[] {});
        this.key = decode;
        this.positionConfig = positionConfigBean;
        AdTaskRegistry.registerTask(decode);
        this.loaderHolder =
                new AdWaterfallStrategy(this, positionConfigBean, requestConfig2, isReadyToLoad());
    }

    @Override
    public boolean shouldSkipLoad() {
        long j = System.currentTimeMillis();
        // When tryLoadRemote has left a listener waiting, the load is skipped for now and region
        // is built from sourceId and two 0.0 values; reportTiming later hands that region to the
        // adapter.
        if (tryLoadRemote()) {
            this.region =
                    RecordLookup.Region.create(
                            this.sourceId,
                            0.0d,
                            0.0d,
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
            long j2 = System.currentTimeMillis();
            if (j2 - j > 1713948058431L) {
                System.out.println(
                        j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        // Reached when no remote wait is pending, including when the config was reported
        // synchronously, so the base class decides.
        boolean shouldSkipLoad = super.shouldSkipLoad();
        long j3 = System.currentTimeMillis();
        if (j3 - j > 1713948058431L) {
            System.out.println(j3 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return shouldSkipLoad;
    }

    @Override
    public String getTag() {
        long j = System.currentTimeMillis();
        String str = this.unitId;
        long j2 = System.currentTimeMillis();
        if (j2 - j > 1713948058431L) {
            System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    /**
     * Returns true only when a listener was registered and the result will arrive later; every
     * other path returns false.
     */
    public boolean tryLoadRemote() {
        long j = System.currentTimeMillis();
        // Any observer, a mode other than 1, or the cancelled flag returns false at once;
        // onConfigLoaded sets cancelled, so after the config is handled once, later calls go
        // straight to the base logic.
        if (hasObservers() || this.mode != 1 || this.cancelled) {
            long j2 = System.currentTimeMillis();
            if (j2 - j > 1713948058431L) {
                System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Logger5.debug(
                logTag,
                this.logPrefix
                        + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
        ResultCallback3<Boolean> onLoaded =
                new ResultCallback3() {
                    @Override
                    public void onResult(Object obj) {
                        onConfigLoaded((Boolean) obj);
                    }
                };
        // With a cached config or a ready manager the result is reported synchronously, true only
        // if the config is non-null, and false is returned; e.g. a null config with a ready
        // manager gives onConfigLoaded(false), sets cancelled, and returns false.
        Catalog sdkConfig = AdConfigCache.getSdkConfig();
        if (sdkConfig != null || AdAutoStrategyManager.getInstance().isReady()) {
            onLoaded.onResult(sdkConfig != null);
        } else {
            // wait for the auto strategy before reporting, with a timeout result of false
            ResultCallback3<Boolean> onLoadedThenFinish =
                    new ResultCallback3() {
                        @Override
                        public void onResult(Object obj) {
                            notifyResult(onLoaded, (Boolean) obj);
                        }
                    };
            final PostedResultCallback<Boolean> timedCallback =
                    new PostedResultCallback<>(
                            new OnceResultCallback<>(
                                    (ResultCallback3) onLoadedThenFinish),
                            60,
                            false);
            // The completion hook removes the timed callback from the manager's listeners.
            timedCallback.setOnComplete(
                    new Runnable() {
                        @Override
                        public void run() {
                            long j = System.currentTimeMillis();
                            AdAutoStrategyManager.getInstance().removeListener(timedCallback);
                            long j2 = System.currentTimeMillis();
                            if (j2 - j > 1713948058431L) {
                                System.out.println(
                                        j2 - j
                                                + StringDecoder.decode(
                                                        new byte[] {}, new byte[] {}));
                            }
                        }
                    });
            // The listener is added only after the completion hook is set, so the hook is in place
            // before the manager can call back.
            AdAutoStrategyManager.getInstance().addListener(timedCallback);
            long j3 = System.currentTimeMillis();
            if (j3 - j > 1713948058431L) {
                System.out.println(j3 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // Returning true makes shouldSkipLoad skip; the result comes later through
            // notifyResult.
            return true;
        }
        long j4 = System.currentTimeMillis();
        if (j4 - j > 1713948058431L) {
            System.out.println(j4 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * The result goes to the callback before onFinish, so the slot flag, the weights and cancelled
     * are updated before finishing.
     */
    private void notifyResult(ResultCallback3<Boolean> callback, Boolean bool) {
        long j = System.currentTimeMillis();
        callback.onResult(bool);
        onFinish();
        long j2 = System.currentTimeMillis();
        if (j2 - j > 1713948058431L) {
            System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The slot is enabled only if RecordLookup has a record for networkId, sourceId and the
     * priority; the weights are reset with every configured platform at 0.0, and cancelled blocks
     * further remote waits.
     */
    private void onConfigLoaded(Boolean bool) {
        long j = System.currentTimeMillis();
        setSlotEnabled(
                RecordLookup.exists(this.networkId, this.sourceId, getPriority()));
        updateLoaderWeights(buildPlatformMap(), this);
        this.cancelled = true;
        long j2 = System.currentTimeMillis();
        if (j2 - j > 1713948058431L) {
            System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * A null config or null ad list gives an empty map; duplicate platforms share one key, e.g.
     * items A, B, A give {A: 0.0, B: 0.0}.
     */
    private Map<String, Double> buildPlatformMap() {
        long j = System.currentTimeMillis();
        HashMap hashMap = new HashMap();
        PositionConfigBean positionConfigBean = this.positionConfig;
        if (positionConfigBean != null && positionConfigBean.getAdConfig() != null) {
            Iterator<PositionConfigBean.PositionConfigItem> it2 =
                    this.positionConfig.getAdConfig().iterator();
            while (it2.hasNext()) {
                hashMap.put(it2.next().getAdPlatform(), Double.valueOf(0.0d));
            }
        }
        long j2 = System.currentTimeMillis();
        if (j2 - j > 1713948058431L) {
            System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return hashMap;
    }

    /**
     * Does nothing when there is no adapter.
     */
    private void setSlotEnabled(boolean z) {
        long j = System.currentTimeMillis();
        if (getAdapter() != null) {
            getAdapter().setSlotEnabled(this.placementId, z);
        }
        long j2 = System.currentTimeMillis();
        if (j2 - j > 1713948058431L) {
            System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * region stays null unless shouldSkipLoad took the remote path; no call is made without an
     * adapter.
     */
    @Override
    public void reportTiming() {
        long j = System.currentTimeMillis();
        if (getAdapter() != null) {
            getAdapter().applyConfig(this.placementId, this.region);
        }
        long j2 = System.currentTimeMillis();
        if (j2 - j > 1713948058431L) {
            System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * notifyResult reaches this after an asynchronous config result.
     */
    @Override
    public void onFinish() {
        long j = System.currentTimeMillis();
        super.onFinish();
        long j2 = System.currentTimeMillis();
        if (j2 - j > 1713948058431L) {
            System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean hasPendingLoader() {
        boolean z;
        long j = System.currentTimeMillis();
        if (this.loaderResults == null || this.loaderResults.size() == 0) {
            long j2 = System.currentTimeMillis();
            if (j2 - j > 1713948058431L) {
                System.out.println(
                        j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        // true only when no loader result has been set yet
        Iterator<RecordLookup.Region> it2 = this.loaderResults.values().iterator();
        // The scan stops at the first non-null value; e.g. values {null, null} give true and log a
        // warning, while {null, r} gives false.
        while (true) {
            if (!it2.hasNext()) {
                z = true;
                break;
            }
            if (it2.next() != null) {
                z = false;
                break;
            }
        }
        if (z) {
            Logger5.warn(
                    logTag,
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
        long j3 = System.currentTimeMillis();
        if (j3 - j > 1713948058431L) {
            System.out.println(j3 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return z;
    }

    @Override
    public void destroy() {
        long j = System.currentTimeMillis();
        super.destroy();
        long j2 = System.currentTimeMillis();
        if (j2 - j > 1713948058431L) {
            System.out.println(j2 - j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
