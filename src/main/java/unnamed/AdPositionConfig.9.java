package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends BaseRecord {
    public static final int STATE_CODE_4 = 4;
    public static final int STATE_CODE_2 = 2;
    public static final int STATE_CODE_0 = 0;
    public static final int TYPE_CODE_2 = 2;
    public static final int STATE_CODE_3 = 3;
    public static final int MODE_CODE_2 = 2;
    public static final int TYPE_CODE_4 = 4;
    public static final int STATE_CODE_1 = 1;
    public static final int INVALID_CODE = -1;
    public static final int LEVEL_CODE_2 = 2;
    public static final int TYPE_CODE_3 = 3;
    public static final int TYPE_CODE_0 = 0;
    public static final int TYPE_CODE_1 = 1;
    public static final int MODE_CODE_4 = 4;
    public static final int MODE_CODE_1 = 1;
    public static final String KEY_MODULE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CONFIG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double rate;
    private String sdkVersion;
    private String strategyId;
    private String reportStrategyId;
    private String seatName;
    private Long expireTime;
    private int weight;
    private long endTime;
    private String mediaName;
    private String parentName;
    private String groupName;
    private String dpVersion;
    private boolean enabled;
    private String showOutBase64;
    private String jumpOutBase64;
    private String backupPath;
    private Boolean fullScreen;
    private String backupPath2;
    private String predictIdField;
    private boolean preload;
    private Double ecpmDefault;
    private String predictEcpmJson;
    private String nameAlt;
    private String nameText;
    private String titleAlt;
    private String crowdIdText;
    private boolean bidding;
    private long cacheStartTime;
    private String cpAdPosIdText;
    private String appId;
    private JSONObject extra;
    private int legacyWeight;
    private String appName;
    private String packageName;
    private long cacheEndTime;
    private int priority;
    private String title;
    private String description;
    private String iconUrl;
    private int maxCount;
    private int retryCount;
    private String imageUrl;
    private int level;
    private int status;
    private Boolean closeable;
    private String videoUrl;
    private String clickUrl;
    private int adType;
    private int style;
    private String deepLink;
    private String source;
    private String platform;
    private String channel;
    private String slotId;
    private String slotName;
    private long mediaId;
    private String placementId;
    private long timeout;
    private String requestId;
    private List<String> priorityList;
    private int position;
    private String template;
    private String layout;
    private int interval;
    private String label;
    private String moduleName;
    private int showLimit;
    private String adId;
    private boolean visible;
    private int refreshCount;
    private boolean muted;
    @Deprecated
    private String legacyCode;
    private String buttonText;
    private List<String> backupList;
    private String sessionId;
    private boolean autoRefresh;
    private String userTag;
    private double ratio2;
    private String sourceName;
    private Boolean skippable;
    private long createTime;
    private String version;
    private long updateTime;
    private long startTime = -1L;
    private double scale = -1.0;
    private double ecpmMin = -1.0;
    private double ecpmMax = -1.0;
    private double baseScale = -1.0;
    private int opportunity = 0;
    private int index2 = -1;
    private boolean isOpenCache = CacheSettings.isEnabled();

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getModuleName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStyle())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPlatform())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStateCode0())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStateCode1())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRate())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRatio2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTypeCode1())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPredictIdField())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMaxCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getExpireTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isVisible())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSourceName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isPreload())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAppId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPosition())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLabel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPlacementId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTypeCode4())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDeepLink())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getModeCode4())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getEcpmMax())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSkippable())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getInvalidCode())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTypeCode0())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getGroupName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBackupPath2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStateCode2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStateCode4())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getModeCode1())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExtra())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNameText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLegacyCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isMuted())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTemplate())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getInterval())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPredictEcpmJson())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStrategyId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBackupPath())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimeout())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVideoUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMediaId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOpportunity())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDpVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStateCode3())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getModeCode2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPriorityList())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBackupList())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCrowdIdText())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLevelCode2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getKeyConfig())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKeyModuleName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKeyExtra())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTypeCode3())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStatus())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTypeCode2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFullScreen())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSlotId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCacheEndTime())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBaseScale())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getShowOutBase64())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getJumpOutBase64())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSlotName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSdkVersion())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isOpenCache())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMediaName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEndTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLayout())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAppName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCacheStartTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getIndex2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getWeight())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getReportStrategyId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getImageUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getEcpmDefault())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isAutoRefresh())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getShowLimit())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getParentName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTitleAlt())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEcpmMin())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getUpdateTime())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isBidding())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getClickUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getButtonText())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getChannel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSource())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCreateTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNameAlt())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCpAdPosIdText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getIconUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPriority())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSessionId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCloseable())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLevel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLegacyWeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUserTag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSeatName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRequestId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPackageName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRefreshCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getScale())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        // Prints the elapsed time only when it exceeds the fixed threshold
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713948058490L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
