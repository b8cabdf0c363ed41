package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {
    private String logTag;
    private final String positionId;
    private String adPositionId;
    private String adId;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private final AdPositionLoader3 adCacheManager;
    private int flags = 0;
    private CompositeAdListener listener;
    private final Map<String, SettingsState> loaderCache = new ConcurrentHashMap<>();
    private StringBuilder logBuilder;
    private PanelState bidConfig;
    private AdShowListener showListener;
    private int adPositionType;
    private AdLoaderGroup loaderGroup;
    private AdCache adCache;
    private AdLoader adLoader;
    private AdLoader cachedLoader = null;
    private final Handler mainHandler;

    public volatile boolean loadFailed;
    private boolean paused;

    public void notifyClosed() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClosed();
        }
        AdLoader currentLoader = getShowLoader();
        if (currentLoader != null && currentLoader.li1liI()) {
            onLoaderClosed(currentLoader);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    public PanelState getFetchOptions() {
        long startTime = System.currentTimeMillis();
        PanelState temp = bidConfig;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }


    public int getRetryCount() {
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


    public boolean isBelowBidLimit(PositionConfigBean config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null || !loader.lIlIIlIl()) {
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
                        + loader.liilli1iI()
                        + StringCipher.decode(new byte[]{},new byte[]{})
                        + loader.ilIlI11i()
                        + StringCipher.decode(new byte[]{},new byte[]{})
                        + bidLimit
        );
        boolean temp = loader.ilIlI11i() < bidLimit;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    public AdLoaderChain getListener() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain temp = listener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }


    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader temp = cachedLoader;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }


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

    public boolean isLimitReached(String slotKey) {
        long startTime = System.currentTimeMillis();
        boolean temp = getSlotStats(slotKey).isLimitReached();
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

    public void recordLoaderStats(String slotKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        SettingsState slotState = getSlotStats(slotKey);
        AdPositionConfig sourceConfig = loader.i1il1li();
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

    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        this.logTag = requestId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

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
            localConfig.setPrefix(config.name);
            localConfig.setSenderName(config.group);
            localConfig.setScale3(config.offset);
            localConfig.setWeight(config.lowerBound);
            localConfig.setComment(config.key);
            localConfig.setAutoStrategyCode(2);
            if (localConfig.getIndex() > 0) {
                localConfig.setAutoStrategyCode(localConfig.getIndex());
            } else {
                localConfig.setAutoStrategyCode(2);
            }

            Catalog.Section segment = config.source;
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
        long temp = adCacheManager.recordElapsed(area);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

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
        long startTime = System.currentTimeMillis();
        String temp = Integer.toBinaryString(flags);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    public void show(Activity activity, int type) {
        long startTime = System.currentTimeMillis();
        showWithListener(activity, type, null);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    public void markFlag2048() {
        long startTime = System.currentTimeMillis();
        beforeFlagUpdate();
        addFlag(2048);
        addFlag(2);
        afterFlagUpdate();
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

    public void scheduleTask() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.execute(() -> performTask(), false);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    public void markFlag32() {
        long startTime = System.currentTimeMillis();
        beforeFlagUpdate();
        addFlag(32);
        afterFlagUpdate();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    public AdLoader findLoader(String key, String subKey, int index) {
        long startTime = System.currentTimeMillis();
        AdLoader temp = getLoaderGroup().getLoader(key, subKey, index);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    public void markFlag512() {
        long startTime = System.currentTimeMillis();
        beforeFlagUpdate();
        addFlag(512);
        addFlag(2);
        afterFlagUpdate();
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
        long startTime = System.currentTimeMillis();
        int temp;
        if (isStateFlag4()) {
            temp = 2;
        } else if (isStateType3()) {
            temp = 3;
        } else if (isStateType4()) {
            temp = 4;
        } else if (isStateType5()) {
            temp = 5;
        } else if (isInterstitial()) {
            temp = 6;
        } else if (isStateType7()) {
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
        beforeFlagUpdate();
        addFlag(2);
        addFlag(128);
        afterFlagUpdate();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }

    public void markFlag256() {
        long startTime = System.currentTimeMillis();
        beforeFlagUpdate();
        addFlag(256);
        addFlag(2);
        afterFlagUpdate();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713948058500L) { 
            System.out.println(executionTime + StringCipher.decode(new byte[]{},new byte[]{}));
        }
    }
}
