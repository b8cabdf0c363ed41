package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController implements AdLoadCallback, AdListener2 {
    public static final int POST_DELAY_MS = 5000;
    private String logPrefix;
    private final String logTag;
    private final AdLoadController3 adSlot;
    private volatile boolean adFilled;
    private volatile boolean delayPassed;
    private final Runnable delayRunnable;
    private final LoadSession state;
    private final AtomicBoolean loadingFlag;
    private long requestStartTime;

    public AdRequestController(LoadSession session) {
        this.state = session;
        this.logTag = session.logTag;
        this.adSlot = session.adSlot;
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
        this.state.requestStarted = true;
        Logger4.info(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        loadAds();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void prepareState() {
        long startMillis = System.currentTimeMillis();
        this.state.configDone = true;
        this.state.requestDone = true;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void onDelayElapsed() {
        long startMillis = System.currentTimeMillis();
        onError(500, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        this.delayPassed = true;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private Map<String, Double> collectPrices() {
        long startMillis = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        AdLoader adLoader = this.state.headLoader;
        double bestScore = 0.0d;
        String adFrom = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        while (adLoader != null) {
            if (adLoader.isLoaded() || adLoader.isLoadFailed()) {
                String adFromKey = adLoader.getAdSource().getSourceType();
                double price = (adLoader.isBidding() || adLoader.priceReady) ? adLoader.getEcpm() : -1;
                if (!map.containsKey(adFromKey)) {
                    map.put(adFromKey, price);
                } else {
                    Double prev = map.get(adFromKey);
                    if (price > (prev != null ? prev : -1)) {
                        map.put(adFromKey, price);
                    }
                }
                if (price > bestScore) {
                    bestScore = price;
                    adFrom = adFromKey;
                }
            }
            adLoader = adLoader.getNextLoader();
        }
        reportBestPrice(bestScore, adFrom, this.state.bidConfig);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private String serializePrices(Map<?, ?> map) {
        long startMillis = System.currentTimeMillis();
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
        new AdLoadController3.StatsRecorder(this.adSlot).recordStat(bestPrice, adFrom, bidConfig);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchRequest(Map<String, Double> adScores, AdListener2 callback) {
        long startMillis = System.currentTimeMillis();
        if (AppConfig.isDebugMode()) {
            Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + serializePrices(adScores));
        }
        AdRequest3 request = AdRequest3.newBuilder().setAdPosition(this.state.adPosition).setStartTime(this.state.requestStartTime).setBidConfig(this.state.bidConfig).setTraceId(this.state.adSlot.getTraceId()).setSessionId(this.state.adSlot.getSessionId()).setRequestType(1).setPriceMap(adScores).setCallback(callback).build();
        this.requestStartTime = SystemClock.uptimeMillis();
        AdConfigManager2.getInstance(this.state.context).loadConfig(request);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startMillis = System.currentTimeMillis();
        this.logPrefix = this.state.logPrefix;
        if (this.state.positionLoader == null) {
            prepareState();
        }
        Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        if (this.state.shouldAbort()) {
            Logger4.info(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            prepareState();
            showOrFallback();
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
    public void markFinished() {
        long startMillis = System.currentTimeMillis();
        if (!this.state.loaderFinished) {
            this.state.loaderFinished = true;
            Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            loadAds();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getStartRunnable() {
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
    public void onLoaderChecked() {
        long startMillis = System.currentTimeMillis();
        AdLoader found = this.state.findBestLoader();
        this.state.loaderFiled = found != null;
        if (!this.state.loaderFiled) {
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
        this.state.handler.removeCallbacks(this.delayRunnable);
        if (this.delayPassed) {
            Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058452L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            onError(-500, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058452L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!(this.state.positionLoader instanceof AdPositionLoader2)) {
            Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            onError(-500, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058452L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        this.adFilled = true;
        long responseTime = SystemClock.uptimeMillis() - this.requestStartTime;
        AdPositionLoader2 positionLoader = (AdPositionLoader2) this.state.positionLoader;
        positionLoader.setTimeoutMillis(responseTime);
        positionLoader.setPositionConfig(config);
        showOrFallback();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showOrFallback() {
        long startMillis = System.currentTimeMillis();
        if (this.state.positionLoader != null && isAdFilled()) {
            Logger4.debug(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            this.state.positionLoader.onFinish();
        } else {
            if (!isAdFilled()) {
                Logger4.info(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                Logger4.info(this.logTag, this.logPrefix + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            this.state.loaderFiled = false;
            prepareState();
            if (this.state.fallbackEnabled) {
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
        this.state.handler.removeCallbacks(this.delayRunnable);
        if (!this.delayPassed && this.adSlot != null && !this.adSlot.isDestroyed()) {
            long endTime = SystemClock.uptimeMillis();
            AdInfo2 stats = new AdInfo2();
            stats.setLoadId(this.adSlot.hashCode());
            stats.setBidConfig(this.state.bidConfig);
            stats.setAdPositionId(this.adSlot.getAdPositionId());
            stats.setStartTime(this.requestStartTime);
            stats.setEndTime(endTime);
            stats.setAction(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            stats.setErrorCode(errorCode);
            stats.setErrorMessage(errorMsg);
            stats.setLabel(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            stats.setLoadMode(this.adSlot.getLoadMode());
            stats.setEventType(4);
            EventReporter2.sendDeviceReport(stats);
            showOrFallback();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds() {
        long startMillis = System.currentTimeMillis();
        if (!this.loadingFlag.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058452L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, Double> adScores = collectPrices();
        new AdLoadController3.StatsRecorder(this.state.adSlot).clear();
        this.state.handler.postDelayed(this.delayRunnable, 5000L);
        dispatchRequest(adScores, this);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058452L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
