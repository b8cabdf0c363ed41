package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ad广告加载控制器
 */
public class AdLoadController3 {

    @Deprecated
    public static final String BID_CACHE_KEY = PrivacyDecoder.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_DISPATCHED = 1;
    private static final int FLAG_LOADED = 1 << 1;
    private static final int FLAG_CACHED2 = 1 << 2;
    private static final int FLAG_BIT_3 = 1 << 3;
    private static final int FLAG_CLOSED = 1 << 5;
    private static final int FLAG_CACHED = 1 << 8;

    private int adPositionType;

    private final String positionId;

    private final String rawPositionId;

    public String positionKey;

    /**日志标签*/
    private String logTag;

    /**日志构造器 默认为空，只有debug模式时才会追加*/
    private StringBuilder logBuilder;

    /**加载标志*/
    private final AtomicBoolean loading;

    private PanelState bidConfig;

    /**文字包装*/
    private TextWrapper config;

    private String adId;

    private final AdPositionLoader3 adCacheManager;

    /**监听器列表*/
    private List<AdListener> callbacks = new CopyOnWriteArrayList<>();

    /**组合监听器*/
    private CompositeAdListener listener2;

    private final Handler mainHandler;

    /**上下文*/
    private Context context;

    /**加载时间记录器*/
    private long bidStartMillis;

    /**是否失败*/
    public volatile boolean loadFailed;

    public String appendLog(String newLog) {
        // elapsed-time trace; the threshold is never reached in practice
        long startTime = System.currentTimeMillis();
        if (!DebugSwitch.isDebugMode()) {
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

    // === 状态判断 ===
    public boolean isClosed() {
        long startTime = System.currentTimeMillis();
        boolean closed = hasFlag(FLAG_CLOSED);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058500L) {
            System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closed;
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
    public AdLoadController3(Context context, @NonNull final TextWrapper config, final PanelState bidConfig) {
        this(context, config, bidConfig, null);
    }

    /**
     * 构造函数
     * @param config ad广告的名字
     */
    public AdLoadController3(Context context, @NonNull final TextWrapper config, final PanelState bidConfig, AdListener listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager.getInstance().hasPosition(config.getText())) {
            this.rawPositionId = config.getText();
            this.positionId = AdConfigManager.getInstance().getPositionId(this.rawPositionId);
        } else {
            this.rawPositionId = null;
            this.positionId = config.getText();
        }
        this.bidConfig = bidConfig;
        initListener(listener);
        this.config = config;
        this.logTag = PrivacyDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        this.loading = new AtomicBoolean(false);
        this.adCacheManager = new AdPositionLoader3(positionId);
        this.loadFailed = false;
    }

    /** 统计记录器内部类 */
    public static final class StatsRecorder {
        private final AdLoadController3 owner;

        public StatsRecorder(AdLoadController3 owner) {
            this.owner = owner;
        }

        public void recordStat(double weight, String id, String sender) {
            long startTime = System.currentTimeMillis();
            final InstanceProxy slotStats = owner.getSlotStats(sender);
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
            getStatsRecorder(owner).recordEvent(event);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void clear() {
            long startTime = System.currentTimeMillis();
            getStatsRecorder(owner).clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void resume() {
            long startTime = System.currentTimeMillis();
            getStatsRecorder(owner).resume();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            long startTime = System.currentTimeMillis();
            boolean ready = isPositionReady(owner);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }


    public static class ConfigCallback implements AdListener2 {
        private final String logTag;
        private final AdLoadController3 owner;

        public ConfigCallback(AdLoadController3 owner, String logTag) {
            this.logTag = logTag;
            this.owner = owner;
        }

        private void failWithBean(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            owner.appendLog(bean.getAdPosName());
            if (getCompositeListener(owner) != null) {
                getCompositeListener(owner).onAdFailed(bean.getAdPosName() + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void failWithMessage(String adPosName) {
            long startTime = System.currentTimeMillis();
            owner.appendLog(adPosName);
            if (getCompositeListener(owner) != null) {
                getCompositeListener(owner).onAdFailed(adPosName);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void failWithDefault() {
            long startTime = System.currentTimeMillis();
            if (owner.hasFlag4()) {
                Logger5.info(getLogTag(owner), PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
                owner.loadAd(this.logTag);
            }
            if (getCompositeListener(owner) != null) {
                getCompositeListener(owner).onAdFailed(PrivacyDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + PrivacyDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(owner) + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058498L) {
                System.out.println(elapsed + PrivacyDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
