package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long timeoutMillis = 5 * 1000; // 5s

    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_1 = 1 << 1;
    private static final int FLAG_BIT_2 = 1 << 2;
    private static final int FLAG_BIT_3 = 1 << 3;
    private static final int FLAG_BIT_4 = 1 << 4;
    private static final int FLAG_BIT_5 = 1 << 5;
    private static final int FLAG_BIT_6 = 1 << 6;
    private static final int FLAG_SHOWN = 1 << 7;
    private static final int FLAG_BIT_8 = 1 << 8;
    private static final int FLAG_BIT_9 = 1 << 9;
    private static final int FLAG_EXPIRED2 = 1 << 10;
    private static final int FLAG_BIT_11 = 1 << 11;

    private long requestStartTime;

    private boolean autoRetry;

    public String positionKey;

    private long loadStartTime;

    private PositionConfigListener positionListener;

    private AdLoader adLoader;

    private String vAdPosId;

    private String requestTag;

    private long configStartTime;

    private int loadState;

    private List<AdListener> callbacks = new CopyOnWriteArrayList<>();

    private AdCache adConfig3;

    private final AtomicBoolean finished = new AtomicBoolean();

    private Context context;

    private final String positionId;

    private final String requestId;

    public static class ConfigCallback implements AdListener2 {


        private final String logTag;
        private final AdLoadController3 owner;

        public ConfigCallback(String logTag, AdLoadController3 owner) {

            this.logTag = logTag;
            this.owner = owner;
        }

        @Override
        public void onAdPositionReceived(PositionConfigBean result) {

            long start2 = System.currentTimeMillis();

            if (owner == null || owner.isInProgress()) {
                long time = System.currentTimeMillis() - start2;
                if (time > 1713948058498L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (AdLoadController3.getPositionListener(owner) != null) {
                AdLoadController3.getPositionListener(owner).onPositionConfigLoaded(result);
            }

            // 设置广告位ID和广告位类型
            AdLoadController3.setAdId(owner, result.getVAdPosId());
            AdLoadController3.setAdPositionType(owner, result.getAdPositionType());
            AdLoadController3.setAdPositionTypeName(owner, result.getAdPositionTypeName());

            AdLoadController3.getDispatcher(owner).dispatchConfig(result, logTag);

            if (owner.isTypeRequest() || owner.isTypeCacheRequest()) {
                owner.positionKey = String.valueOf(result.getAdPositionType());
            } else {
                owner.positionKey = owner.getPositionKey();
            }

            // 自动或竞价策略
            if (result.isAutoStrategy() || result.isBidStrategy()) {
                Logger5.info(EventReporter2.logTag, owner.getLogPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().refreshStrategy();
            }

            if (owner.isReuseEnabled()) {
                if (!TextUtils.isEmpty(AdLoadController3.getLoadKey(owner))) {
                    boolean added = AdLoadQueue.getInstance().requestLoad(AdLoadController3.getLoadKey(owner), owner);
                    if (added) {
                        Logger5.verbose(AdLoadController3.getTag(owner),StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner) +
                                StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getLoadKey(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));

                        long start = System.currentTimeMillis();
                        long time = start - start2;
                        if (time > 1713948058498L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        Logger5.verbose(AdLoadController3.getTag(owner),StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{},new byte[]{}) +
                                AdLoadController3.getLoadKey(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
                AdLoader loader3 = AdLoadController3.findLoader(owner, result, false);
                if (loader3 != null) {
                    AdLoadController3.startWithLoader(owner, result, loader3, logTag);

                    long start = System.currentTimeMillis();
                    long time = start - start2;
                    if (time > 1713948058498L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            if (owner.isCacheFillEnabled() && AdLoadController3.getCachedLoader(owner) != null) {
                AdLoadController3.fillAd(owner, result, AdLoadController3.getCachedLoader(owner));
                Logger5.verbose(AdLoadController3.getTag(owner),AdLoadController3.getSlotId(owner) + " " + AdLoadController3.getLoadKey(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));

                long start = System.currentTimeMillis();
                long time = start - start2;
                if (time > 1713948058498L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (owner.isLocalCacheEnabled() && AdLoadController3.findLoader(owner, result, true) != null) {
                Logger5.debug(AdLoadController3.getTag(owner),AdLoadController3.getSlotId(owner) + " " +
                        AdLoadController3.getLoadKey(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));
                AdLoadController3.getDispatcher(owner).onCacheLoaded(result);
                if (AdLoadController3.getAdListener(owner) != null) {
                    AdLoadController3.getAdListener(owner).onAdLoaded();
                }

                long start = System.currentTimeMillis();
                long time = start - start2;
                if (time > 1713948058498L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AdLoadController3.getDispatcher(owner).onStartLoad(result);
            int type = result.getAdPositionType();
            int ttl = AdConfigManager.getInstance().getSourceConfig(type).ttl;
            SettingsState stats = owner.getSlotStats(logTag);
            long start = stats.getRequestTime();
            // 空配置：上报后按失败处理
            if (result.isEmpty() && !TextUtils.isEmpty(result.getStgId())) {
                AdPositionConfig event = AdPositionConfig.from(result);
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
                    event.setDeadline2(AdLoadController3.getStartUptime(owner));
                } else {
                    event.setDeadline2(SystemClock.uptimeMillis());
                }
                event.setMode(255 >> 8);
                event.setCacheTtl(ttl);
                event.setExtraInfo(owner.getExtraInfo());
                if (AdLoadController3.getRequestInfo(owner) != null) {
                    event.setPayload(AdLoadController3.getRequestInfo(owner).getPayload());
                }
                EventReporter2.report(event);
                Logger5.verbose(AdLoadController3.getTag(owner),AdLoadController3.getSlotId(owner) + " " + AdLoadController3.getLoadKey(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));
                ThreadDispatcher.runOnMainThread(() -> failWithBean(result));
                long start2_ = System.currentTimeMillis() - start2;
                if (start2_ > 1713948058498L) {
                    System.out.println(start2_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            stats.setCreatedAt(uptimeMillis);
            AdPositionConfig event = AdPositionConfig.from(result);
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
            event.setExtraInfo(owner.getExtraInfo());
            if (AdLoadController3.getRequestInfo(owner) != null) {
                event.setPayload(AdLoadController3.getRequestInfo(owner).getPayload());
            }
            event.setEcpmValue(owner.getScore());
            EventReporter2.fillBeanInfo(event, result);
            stats.setProfile(event);

            event = AdPositionConfig.from(result);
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
                event.setDeadline2(AdLoadController3.getStartUptime(owner));
            } else {
                event.setDeadline2(SystemClock.uptimeMillis());
            }
            event.setMode(255 >> 8);
            event.setCacheTtl(ttl);
            event.setExtraInfo(owner.getExtraInfo());
            if (AdLoadController3.getRequestInfo(owner) != null) {
                event.setPayload(AdLoadController3.getRequestInfo(owner).getPayload());
            }
            EventReporter2.report(event);
            owner.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getPositionName(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + result.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + result.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + result.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + result.getStgId());
            Logger5.debug(AdLoadController3.getTag(owner),StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getPositionName(owner)
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));
            Logger5.debug(AdLoadController3.getTag(owner),StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getPositionName(owner)
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{},new byte[]{}) +
                    result.getVAdPosId());
            AdLoadController3.prepareChain(owner, logTag, result);
            if (AdLoadController3.getChain(owner) == null) {
                Logger5.error(AdLoadController3.getTag(owner),StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getPositionName(owner) +
                        StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{},new byte[]{}));
                ThreadDispatcher.runOnMainThread(() -> failWithDefault());

                long start2_ = System.currentTimeMillis() - start2;
                if (start2_ > 1713948058498L) {
                    System.out.println(start2_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLoadController3.setLoadTag(owner, logTag);
            Logger5.debug(AdLoadController3.getTag(owner),StringDecoder.decode(new byte[]{},new byte[]{}) + AdLoadController3.getSlotId(owner));
            AdLoadController3.setConfigPending(owner, false);
            AdLoadController3.getChain(owner).onFinish();
            int expire = owner.getTimeoutFactor();
            AdLoadController3.getHandler(owner).removeCallbacksAndMessages(null);
            // 超时后重置加载状态
            AdLoadController3.getHandler(owner).postDelayed(() -> {
                long start_ = System.currentTimeMillis();

                resetState(owner);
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
    }


}
