/*
 * Mutable settings bag for the ad layer: app identities, keys and ids for several ad platforms,
 * feature flags, callbacks and UI texts, all held in private fields behind plain accessors. No
 * accessor validates, copies or derives anything, so every getter returns exactly what its setter
 * last stored, or the Java default. Several fields come in pairs that are stored separately and
 * never kept in sync: appId/appIdValue, appKey/appKeyValue, trackIds/trackIdList. Some fields
 * expose only a getter. Mapped lists live in a per-instance HashMap keyed by string.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfig2 {

    private String adSlotName;
    private String appChannel;
    private String appCode;
    /**
     * getAppId reads this field, while resolveAppId reads the separate appIdValue, so setting one
     * leaves the other unchanged.
     */
    private String appId;
    /**
     * Likewise, getAppKey returns appKey and resolveAppKey returns appKeyValue; writing either
     * never updates the other.
     */
    private String appKey;
    private String appVersionName;
    private String ksAppWebKey;
    private String trackedActivityName;
    private String channel;
    private String shuzilmKey;
    /**
     * The int fields here (debugLevel, launchMode, platformType, preloadCount, sourceType) start
     * at 0 and stay there until their setters run.
     */
    private int debugLevel;
    /**
     * Only stored here: no method in this class calls onInit, so the code that reads
     * getInitCallback decides when it fires.
     */
    private InitCallback initCallback;
    private int launchMode;
    /**
     * The array is kept and handed back by reference, so an element changed through the getter's
     * result is changed in this config too.
     */
    private LogConfigE[] logConfigs;
    private String appName;
    private int platformType;
    /**
     * Stored without clamping: setPreloadCount(-1) keeps -1, and an unset count reads 0.
     */
    private int preloadCount;
    private String privacyConfig;
    /**
     * Only stored; this class never calls onRevoke.
     */
    private RevokeListener revokeListener;
    private int sourceType;
    /**
     * List form of the track ids, kept by reference. It is independent of trackIdList, the
     * single-string form with its own setter, and neither is parsed into the other.
     */
    private List<String> trackIds;
    /**
     * Created once per instance and never replaced; entries are only added or overwritten through
     * putMappedList.
     */
    private final Map<String, List<String>> mappedLists = new HashMap<>();
    /**
     * Every boolean flag declared here reads false until its setter is called with true.
     */
    private boolean cacheOnlyFlag;
    private boolean debug;
    private boolean deviceIdEnabled;
    private boolean enabled;
    private boolean sdkDebug;
    private boolean includedCache;
    /**
     * Held as a String, so its getter isReward returns this string, and null until setReward runs.
     */
    private String reward;
    private boolean storageEnabled;
    private boolean testServer;
    /**
     * mappingEnabled and mappingDeferred have getters but no assignment anywhere in this class, so
     * within it they read false.
     */
    private boolean mappingEnabled;
    private boolean mappingDeferred;
    private boolean trackingEnabled;
    private String adPosition;
    private String appIdValue;
    private String gdtAppId;
    private String appKeyValue;
    private String appSecret;
    private String ksAppId;
    private String clickTag;
    private String clickUrl;
    private String closeText;
    private String debugName;
    private String dialogContent;
    private String dialogText;
    private String csjAppId;
    private String ksAppKey;
    private String icon;
    private String impressionUrl;
    private String slotId;
    private String successText;
    /**
     * A single string, kept apart from the trackIds list above.
     */
    private String trackIdList;
    private String userToken;
    private boolean autoRefresh;

    public String getAdSlotName() {
        return adSlotName;
    }

    public void setAdSlotName(String adSlotName) {
        this.adSlotName = adSlotName;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getKsAppWebKey() {
        return ksAppWebKey;
    }

    public void setKsAppWebKey(String ksAppWebKey) {
        this.ksAppWebKey = ksAppWebKey;
    }

    public String getTrackedActivityName() {
        return trackedActivityName;
    }

    public void setTrackedActivityName(String trackedActivityName) {
        this.trackedActivityName = trackedActivityName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getShuzilmKey() {
        return shuzilmKey;
    }

    public void setShuzilmKey(String shuzilmKey) {
        this.shuzilmKey = shuzilmKey;
    }

    public int getDebugLevel() {
        return debugLevel;
    }

    public void setDebugLevel(int debugLevel) {
        this.debugLevel = debugLevel;
    }

    public InitCallback getInitCallback() {
        return initCallback;
    }

    public void setInitCallback(InitCallback initCallback) {
        this.initCallback = initCallback;
    }

    public int getLaunchMode() {
        return launchMode;
    }

    public void setLaunchMode(int launchMode) {
        this.launchMode = launchMode;
    }

    public LogConfigE[] getLogConfigs() {
        return logConfigs;
    }

    public void setLogConfigs(LogConfigE[] logConfigs) {
        this.logConfigs = logConfigs;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getPreloadCount() {
        return preloadCount;
    }

    public void setPreloadCount(int preloadCount) {
        this.preloadCount = preloadCount;
    }

    public String getPrivacyConfig() {
        return privacyConfig;
    }

    public void setPrivacyConfig(String privacyConfig) {
        this.privacyConfig = privacyConfig;
    }

    public RevokeListener getRevokeListener() {
        return revokeListener;
    }

    public void setRevokeListener(RevokeListener revokeListener) {
        this.revokeListener = revokeListener;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Returns the stored list itself, or null until setTrackIds runs.
     */
    public List<String> getTrackIds() {
        return trackIds;
    }

    public void setTrackIds(List<String> trackIds) {
        this.trackIds = trackIds;
    }

    /**
     * Returns null for a key that was never put, and also for a key put with a null list, so
     * callers cannot tell the two cases apart.
     */
    public List<String> getMappedList(String key) {
        return mappedLists.get(key);
    }

    /**
     * Replaces any earlier list under the same key; HashMap.put keeps the list reference rather
     * than copying it.
     */
    public void putMappedList(String key, List<String> values) {
        mappedLists.put(key, values);
    }

    public boolean isCacheOnlyFlag() {
        return cacheOnlyFlag;
    }

    public void setCacheOnlyFlag(boolean cacheOnlyFlag) {
        this.cacheOnlyFlag = cacheOnlyFlag;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDeviceIdEnabled() {
        return deviceIdEnabled;
    }

    public void setDeviceIdEnabled(boolean deviceIdEnabled) {
        this.deviceIdEnabled = deviceIdEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSdkDebug() {
        return sdkDebug;
    }

    public void setSdkDebug(boolean sdkDebug) {
        this.sdkDebug = sdkDebug;
    }

    public boolean isIncludedCache() {
        return includedCache;
    }

    public void setIncludedCache(boolean includedCache) {
        this.includedCache = includedCache;
    }

    /**
     * Despite the is-prefix, it returns the stored reward string, not a boolean.
     */
    public String isReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public boolean isStorageEnabled() {
        return storageEnabled;
    }

    public void setStorageEnabled(boolean storageEnabled) {
        this.storageEnabled = storageEnabled;
    }

    public boolean isMappingEnabled() {
        return mappingEnabled;
    }

    public boolean isMappingDeferred() {
        return mappingDeferred;
    }

    public boolean isTestServer() {
        return testServer;
    }

    public void setTestServer(boolean testServer) {
        this.testServer = testServer;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    /**
     * This getter and the other resolve* getters return their field unchanged, with no fallback to
     * a related field; each is null until its matching setter runs.
     */
    public String resolveAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    /**
     * Reads appIdValue, written only by setAppIdValue, not the appId field behind getAppId.
     */
    public String resolveAppId() {
        return appIdValue;
    }

    public void setAppIdValue(String appIdValue) {
        this.appIdValue = appIdValue;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public void setGdtAppId(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }

    /**
     * Reads appKeyValue, written by setAppKeyValue; getAppKey reads the separate appKey field.
     */
    public String resolveAppKey() {
        return appKeyValue;
    }

    public void setAppKeyValue(String appKeyValue) {
        this.appKeyValue = appKeyValue;
    }

    public String resolveAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getKsAppId() {
        return ksAppId;
    }

    public void setKsAppId(String ksAppId) {
        this.ksAppId = ksAppId;
    }

    public String resolveClickTag() {
        return clickTag;
    }

    public void setClickTag(String clickTag) {
        this.clickTag = clickTag;
    }

    public String resolveClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String resolveCloseText() {
        return closeText;
    }

    public void setCloseText(String closeText) {
        this.closeText = closeText;
    }

    public String resolveDebugName() {
        return debugName;
    }

    public void setDebugName(String debugName) {
        this.debugName = debugName;
    }

    public String resolveDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public String resolveDialogText() {
        return dialogText;
    }

    public void setDialogText(String dialogText) {
        this.dialogText = dialogText;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public void setCsjAppId(String csjAppId) {
        this.csjAppId = csjAppId;
    }

    public String getKsAppKey() {
        return ksAppKey;
    }

    public void setKsAppKey(String ksAppKey) {
        this.ksAppKey = ksAppKey;
    }

    public String resolveIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String resolveImpressionUrl() {
        return impressionUrl;
    }

    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public String resolveSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String resolveSuccessText() {
        return successText;
    }

    public void setSuccessText(String successText) {
        this.successText = successText;
    }

    public String resolveTrackIdList() {
        return trackIdList;
    }

    public void setTrackIdList(String trackIdList) {
        this.trackIdList = trackIdList;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * No method in this class assigns strategy; getStrategy only returns the field.
     */
    private AdStrategy strategy;
    /**
     * Plain flag: false until setReady(true), and nothing here changes it on its own.
     */
    private boolean ready;
    private String configKey;
    /**
     * Starts as an empty string rather than null, so getGroupPackages returns null only after an
     * explicit setGroupPackages(null).
     */
    private String groupPackages = "";
    private boolean logEnabled;
    /**
     * Named in the negative: isEventPostDisabled returns true only after
     * setEventPostDisabled(true), and the default is false.
     */
    private boolean eventPostDisabled;
    /**
     * Defaults to false, so isLocationAllowed reports false until setLocationAllowed(true) is
     * called.
     */
    private boolean locationAllowed;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getGroupPackages() {
        return groupPackages;
    }

    public void setGroupPackages(String groupPackages) {
        this.groupPackages = groupPackages;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public boolean isEventPostDisabled() {
        return eventPostDisabled;
    }

    public void setEventPostDisabled(boolean eventPostDisabled) {
        this.eventPostDisabled = eventPostDisabled;
    }

    public boolean isLocationAllowed() {
        return locationAllowed;
    }

    public void setLocationAllowed(boolean locationAllowed) {
        this.locationAllowed = locationAllowed;
    }

    /**
     * entryClass, deviceModel, region, uploadEnabled, serverUrl and sampleRate have getters only,
     * and nothing in this class assigns them, so here they keep the Java defaults: null, false or
     * 0.
     */
    private Class<?> entryClass;
    private String deviceModel;
    private String region;
    private boolean uploadEnabled;
    private String serverUrl;
    private int sampleRate;

    public Class<?> getEntryClass() {
        return entryClass;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getRegion() {
        return region;
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public int getSampleRate() {
        return sampleRate;
    }
    private String wxAppId;

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }
    /**
     * Has a getter but no assignment in this class, like strategy.
     */
    private QueryIdCallback queryIdCallback;

    public QueryIdCallback getQueryIdCallback() {
        return queryIdCallback;
    }

    public AdStrategy getStrategy() {
        return strategy;
    }

    /**
     * Nested no-argument callbacks, stored in initCallback and revokeListener; this class only
     * holds them and never invokes them.
     */
    public interface InitCallback {
        void onInit();
    }

    public interface RevokeListener {
        void onRevoke();
    }
}
