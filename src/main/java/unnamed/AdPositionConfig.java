package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends MediaItem {

    public static final int STATE_ONE = 1;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_TWO = 2;
    public static final int STATE_ZERO = 0;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_ONE = 1;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_TWO = 2;
    public static final int MODE_TWO = 2;
    public static final int KIND_FOUR = 4;
    public static final int KIND_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int TYPE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int MODE_FOUR = 4;
    public static final int TYPE_ONE = 1;

    public static final String TEXT_ALPHA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_BETA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_GAMMA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_DELTA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_EPSILON = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_ZETA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_ETA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_THETA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_IOTA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_KAPPA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_LAMBDA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_MU = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_NU = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_XI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_OMICRON = StringDecoder.decode(new byte[]{}, new byte[]{});

    private double predictEcpm;
    private String cpAdPosIdText;
    private String adPosIdText;
    private String contentType;
    private String adPosNameAlt;
    private Long timestampValue;
    private int positionTypeCode;
    private long cacheWindow;
    private String adPosNameText;
    private String stgIdText;
    private String crowdIdText;
    private String collectionName;
    private double ratio;
    private boolean ready;
    private String categoryText;
    private String description;
    private String adPosTypeName;
    private Boolean cachedFlag;
    private Double bonus;
    private String category;
    private String category3;
    private boolean useDefault;
    private Double ecpmValue;
    private int mediaType;
    private String adPosNameRaw;
    private String isPrivate;
    private String legacy;
    private String tags;
    private String enabledFlag;
    private boolean active;
    private int checkpoint;
    private double ecpmSnapshot;
    private long createdAt;
    private String coverLabel;
    private String checksumValue;
    private JSONObject extras;
    private int sortOrder;
    private String stgIdValue;
    private String cpAdPosIdValue;
    private String moduleKey;
    private long cacheExpireAt;
    private int autoStrategyTypeValue;
    private String stgIdAlt;
    private String adPosNameField;
    private boolean configFromCache;
    private String description2;
    private String checksum;
    private String etag;
    private String moduleNameText;
    private int priorityLevel;
    private int autoStrategyTypeNum;
    private String bookmarkCount;
    private int typeCount;
    private int autoStrategyTypeCode;
    private Boolean isOffline;
    private String fallbackRatio;
    private String sourceName;
    private int adPosWeight;
    private int ageRating;
    private String displayName;
    private String positionName;
    private String typeName;
    private String summary;
    private String moduleNameValue;
    private String groupId;
    private long loadTime;
    private String reasonText;
    private String stgName;
    private long requestTime;
    private String positionLabel;
    private List<String> tagList;
    private String leftName;
    private int index;
    private String rightName;
    private String secondaryId;
    private int showCount;
    private String positionId;
    private String author2;
    private int displayLimit;
    private String moduleIdText;
    private String extraInfo;
    private boolean usePresetCache;
    private int depth;
    private boolean strategyEnabled;
    @Deprecated
    private String legacyLabel;
    private String pageName;
    private int autoStrategyCode;
    private List<String> idList;
    private String sceneName;
    private int attemptCount;
    private boolean pinned;
    private String etagValue;
    private double ecpmThreshold;
    private String groupName;
    private Boolean autoStrategyFlag;
    private long loadDuration;
    private String checksum2;
    private long startTime;
    private long startOffset = -1L;
    private double scale = -1.0;
    private double ecpmMin = -1.0;
    private double ecpmMax = -1.0;
    private double defaultScale = -1.0;
    private int mode = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int index2 = -1;
    private int level = -1;
    private Boolean presetFlag = null;
    private boolean featureEnabled = FeatureConfig.isEnabled();

    public static AdPositionConfig fromPositionConfig(PositionConfigBean configBean) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionConfig mAdPositionConfig = new AdPositionConfig();
        mAdPositionConfig.setDescription(configBean.getCpAdPosId());
        mAdPositionConfig.setAuthor(configBean.getVAdPosId());

        mAdPositionConfig.setCoverUrl(configBean.getVadPosName());
        mAdPositionConfig.setTitle(configBean.getAdPosName());
        mAdPositionConfig.setAdPositionType(configBean.getAdPositionType());

        mAdPositionConfig.setImageUrl(configBean.getAdPositionTypeName());
        mAdPositionConfig.setStgId(configBean.getStgId());
        mAdPositionConfig.setStgName(configBean.getStgName());

        mAdPositionConfig.setCrowdId(configBean.getCrowdId());
        mAdPositionConfig.setLabel3(configBean.getModuleId());
        mAdPositionConfig.setModuleName(configBean.getModuleName());

        mAdPositionConfig.setEcpmLimit(configBean.getEcpmLimit());
        mAdPositionConfig.setRetryCount(configBean.getShowLimit());
        mAdPositionConfig.setConfigFromCache(configBean.isConfigFromCache());

        mAdPositionConfig.setLocked(configBean.isUsePresetCache());
        mAdPositionConfig.setLocalStgReason(configBean.getUseLocalStgReason());
        mAdPositionConfig.setAlgStrategy(configBean.isAlgStrategy());
        mAdPositionConfig.buildSummary(configBean.getPredictEcpmMap());
        mAdPositionConfig.setPredictId(configBean.getPredictId());
        mAdPositionConfig.setAutoStrategyCode(configBean.getAutoStrategyType());
        mAdPositionConfig.setAutoStrategyType(configBean.getAutoStrategyType());

        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return mAdPositionConfig;
    }



    public int getShowLimit() {
        long currentTimeMillis = System.currentTimeMillis();
        int temp = depth;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    public String getModuleName() {
        long currentTimeMillis = System.currentTimeMillis();
        String temp = moduleNameValue;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    public void setAdPosType(int adPosType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sortOrder = adPosType;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public double getEcpmDefault() {
        long currentTimeMillis = System.currentTimeMillis();
        double temp = scale;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    public String getStgIdText() {
        long currentTimeMillis = System.currentTimeMillis();
        String temp = adPosNameRaw;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    public void setAlgStrategyFlag(Boolean algStrategy) {
        long currentTimeMillis = System.currentTimeMillis();
        this.autoStrategyFlag = algStrategy;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setLocalStgText(String etag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.etagValue = etag;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getVadPosNameAlt() {
        long currentTimeMillis = System.currentTimeMillis();
        String temp = adPosNameText;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    public void setModuleNameAlt(String moduleName2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.moduleNameValue = moduleName2;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setAdPosTypeNum(int adPosTypeNum) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ageRating = adPosTypeNum;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getAdPosTypeCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int temp = autoStrategyCode;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    public int getAdPosWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        int temp = adPosWeight;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    public int getPriorityLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int temp = priorityLevel;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    public void setAdPosNameField(String adPosName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adPosNameField = adPosName;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public Boolean getAlgStrategyFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean temp = isOffline;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    public JSONObject getPredictEcpmJson() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject temp = extras;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    /**
     * Uptime elapsed since {@code createdAt}, or 0 when it is not set.
     */
    public long getCacheAgeMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        if (createdAt <= 0) {
            long endTimeMillis = System.currentTimeMillis();
            long time = endTimeMillis - currentTimeMillis;
            if (time > 1713948058489L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0L;
        }
        long elapsed = Math.max(0L, SystemClock.uptimeMillis() - createdAt);
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return elapsed;
    }

    public void setCacheTtl(long cacheOffset) {
        long currentTimeMillis = System.currentTimeMillis();
        this.startOffset = cacheOffset;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getAutoStrategyId() {
        long currentTimeMillis = System.currentTimeMillis();
        int temp = index2;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    public void setPredictId(String isPrivate2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.isPrivate = isPrivate2;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setPredictIdNew(String predictId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.checksum2 = predictId;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Uptime elapsed since {@code createdAt}, or 0 when it is not set.
     */
    public long getLoadAgeMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        if (createdAt <= 0) {
            long endTimeMillis = System.currentTimeMillis();
            long time = endTimeMillis - currentTimeMillis;
            if (time > 1713948058489L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0L;
        }
        long elapsed = Math.max(0L, SystemClock.uptimeMillis() - createdAt);
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return elapsed;
    }

    public void setModuleIdText2(String moduleId2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.author2 = moduleId2;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public Boolean getAutoStrategyFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean temp = autoStrategyFlag;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }


    public void setIidText(String gciInfo2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.category3 = gciInfo2;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getPredictIdField() {
        long currentTimeMillis = System.currentTimeMillis();
        String temp = description2;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    public void setVadPosNameAlt(String vadPosName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.contentType = vadPosName;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setEcpmValue(Double ecpm4) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bonus = ecpm4;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getModuleIdAlt() {
        long currentTimeMillis = System.currentTimeMillis();
        String temp = fallbackRatio;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    public String getStgNameAlt() {
        long currentTimeMillis = System.currentTimeMillis();
        String temp = bookmarkCount;
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058490L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }
}
