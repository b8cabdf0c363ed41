/*
 * Holds one ad position's configuration as a mutable bean built on MediaItem. fromPositionConfig
 * copies a PositionConfigBean into a new instance, and callers read the values back through
 * hand-written and Lombok-generated accessors. Many accessors read or write a field whose name
 * differs from the method's: getShowLimit reads depth, setRetryCount writes mode, getHint reads
 * etagValue. Go by each body, not its name. A few methods derive values when called: uptime
 * elapsed since createdAt, clamped differences between paired timestamps, and a ratio with a
 * fallback. equals and hashCode walk the same long getter list in the same order, so the two must
 * be changed together, and every method times itself with System.currentTimeMillis and prints only
 * past a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * The class-level Lombok annotations generate a getter and a setter for each field that has no
 * hand-written method of the same name. Where such a method exists, Lombok skips generation and
 * the hand-written body wins. That is why getCheckpoint returns checkpointValue rather than the
 * checkpoint field, and why getMediaId returns a String even though a long mediaId field exists.
 */
@lombok.Getter
@lombok.Setter
public class AdPositionConfig extends MediaItem {
    /**
     * These fields are reached only through Lombok accessors. priority2, count3, tag2, header,
     * code2, language2, items2, token2, title3, rangeText and name3 take part in equals and
     * hashCode through those generated getters. Writing any of them changes the object's hash.
     */
    private int priority2;
    private int count3;
    private double weight2;
    private String tag2;
    private String header;
    private String code2;
    private String language2;
    private List<String> items2;
    private String token2;
    private String title3;
    private String rangeText;
    private String name3;
    private String adPositionId;
    private String adPositionTypeName;
    private String vAdPosId;
    private String positionKey;
    private String sourceTag;
    private String loadType;
    private String key2;
    private String summary2;
    private String poolDescription;
    private String errorMessage;
    private int errorCode;
    private int controllerHash;
    private int fillTargetNum;
    private int index3;
    private long biddingStartTime;
    private double scale3;
    private double threshold2;
    private double winnerEcpm;
    private boolean optional;
    /**
     * The state, type, mode, level and key fields in this group are read only through their
     * generated getters, which toString prints. No hand-written method in this class writes them.
     */
    private int stateCode0;
    private int stateCode1;
    private int stateCode2;
    private int stateCode3;
    private int stateCode4;
    private int typeCode0;
    private int typeCode1;
    private int typeCode2;
    private int typeCode3;
    private int typeCode4;
    private int modeCode1;
    private int modeCode2;
    private int modeCode4;
    private int levelCode2;
    private int invalidCode;
    private String keyConfig;
    private String keyModuleName;
    private String keyExtra;

    /**
     * The integer constants share values across families: STATE_TWO, KIND_TWO, LEVEL_TWO, MODE_TWO
     * and TYPE_TWO are all 2. A comparison against the wrong family still compiles and still
     * matches.
     */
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

    /**
     * Each text constant is computed once, when the class is initialised, by a
     * StringDecoder.decode call. An exception thrown there surfaces as an initialisation error the
     * first time the class is used.
     */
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

    /**
     * Has no initializer, so it starts at 0.0. getRatio2 returns it, and getRatioOrDefault treats
     * 0.0 as unset and falls back to ratio in that case.
     */
    private double predictEcpm;
    private String cpAdPosIdText;
    private String adPosIdText;
    private String contentType;
    private String adPosNameAlt;
    private Long timestampValue;
    private int adPositionType;
    /**
     * setCacheWindow writes this field, and the hand-written getStartTime returns it, as does the
     * generated getCacheWindow. The startTime field used by getDuration is a different field.
     */
    private long cacheWindow;
    private String adPosNameText;
    private String stgIdText;
    private String crowdIdText;
    private String collectionName;
    /**
     * setRatio writes this field and getRatio3 returns it. getRatioOrDefault uses it only when
     * predictEcpm is exactly zero.
     */
    private double ratio;
    /**
     * The raw flag behind isReadyFlag. isReady passes it through only while AdConfigManager
     * reports caching as enabled.
     */
    private boolean ready;
    private String categoryText;
    private String description;
    private String adPosTypeName;
    /**
     * Boxed, so it may be null. setCachedFlag writes it, getEnabled returns it unchanged, and
     * equals counts two nulls as a match.
     */
    private Boolean cachedFlag;
    /**
     * setEcpmValue writes this field and getScale returns it. The ecpmValue field is left
     * untouched by both.
     */
    private Double bonus;
    private String category;
    private String category3;
    private boolean useDefault;
    private Double ecpmValue;
    private int mediaType;
    private String adPosNameRaw;
    /**
     * Receives the predict id when fromPositionConfig calls setPredictId. No hand-written getter
     * reads it.
     */
    private String isPrivate;
    private String legacy;
    private List<String> tags;
    private String enabledFlag;
    private boolean active;
    private int checkpoint;
    private double ecpmSnapshot;
    /**
     * setDeadline writes this field. It is the base for getCacheAgeMillis, getLoadAgeMillis,
     * getElapsedTime and getUptimeSince, and the end point for getRemaining and
     * getRemainingMillis. The age methods subtract it from SystemClock.uptimeMillis, so it only
     * makes sense on that clock. A value of 0 or below makes the age methods and
     * getRemainingMillis return 0.
     */
    private long createdAt;
    private String coverLabel;
    private String checksumValue;
    /**
     * setPayload stores the given reference here, and getPredictEcpmJson hands it back as is.
     * Outside changes to that JSONObject show up in equals, hashCode and toString.
     */
    private JSONObject extras;
    private int sortOrder;
    private String stgIdValue;
    private String cpAdPosIdValue;
    private String moduleKey;
    /**
     * setEndTime writes this field, and getStartTime2 returns it. equals and hashCode compare it
     * under that getter's name.
     */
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
    /**
     * setMarked writes this field, and getAlgStrategyFlag returns it. The algStrategyFlag field is
     * handled separately, by setAlgStrategyFlag and getFlag.
     */
    private Boolean isOffline;
    private String fallbackRatio;
    private String sourceName;
    /**
     * Boxed Long, written by setAdPosWeight. getAdPosWeight narrows it to int and returns 0 for
     * null. getStartTime3 returns it boxed, and getRemainingMillis subtracts it from createdAt.
     */
    private Long adPosWeight;
    /**
     * setAdPosTypeNum writes this field, and getLanguage returns it. The adPosTypeNum field is not
     * touched by either.
     */
    private int ageRating;
    private String displayName;
    private String positionName;
    private String typeName;
    private String summary;
    /**
     * setModuleName, setModuleNameAlt and setModuleNameValue all write this field, so the last
     * call wins. getModuleName and getModuleNameValue both return it.
     */
    private String moduleNameValue;
    private String groupId;
    private long loadTime;
    private String reasonText;
    private String stgName;
    private long requestTime;
    private String positionLabel;
    private List<String> tagList;
    private String leftName;
    /**
     * setIndex writes this field and getIndex returns it. equals and hashCode read it late in
     * their lists.
     */
    private int index;
    private String rightName;
    private String secondaryId;
    private int showCount;
    private String positionId;
    private String author2;
    private int displayLimit;
    private String moduleIdText;
    private String localStgReason;
    private int autoStrategyType;
    private String extraInfo;
    private boolean usePresetCache;
    /**
     * setMode writes this field, and getShowLimit returns it. fromPositionConfig does not set it.
     */
    private int depth;
    private boolean strategyEnabled;
    @Deprecated
    private String legacyLabel;
    private String pageName;
    /**
     * setAutoStrategyCode writes this field. getAutoStrategyCode and getAdPosTypeCode both return
     * it, and equals and hashCode read it through getAdPosTypeCode.
     */
    private int autoStrategyCode;
    private List<String> idList;
    private String sceneName;
    private int attemptCount;
    private boolean pinned;
    /**
     * setLocalStgText writes this field, and getHint returns it. setHint writes category2 instead.
     */
    private String etagValue;
    private double ecpmThreshold;
    private String groupName;
    private Boolean autoStrategyFlag;
    private long loadDuration;
    private String checksum2;
    private long startTime;
    /**
     * -1 marks "not set". setCacheTtl writes the field and getStamp returns it. With -1,
     * hashCode's long fold contributes 0.
     */
    private long startOffset = -1L;
    /**
     * -1 marks "not set". setScale and setScale2 both write the field, and getEcpmDefault returns
     * it. getScale returns bonus instead.
     */
    private double scale = -1.0;
    /**
     * -1 until setEcpmMin runs; getDefaultRatio returns it.
     */
    private double ecpmMin = -1.0;
    /**
     * -1 by default. getRatio returns it, and so does the generated getEcpmMax that toString
     * calls.
     */
    private double ecpmMax = -1.0;
    /**
     * -1 until setDelay runs; getDelay returns it.
     */
    private double defaultScale = -1.0;
    /**
     * Holds the show limit copied in by fromPositionConfig, because setRetryCount writes here.
     * getMode returns it.
     */
    private int mode = 0;
    /**
     * Integer.MAX_VALUE until setEcpmLimit replaces it; getMaxSize returns it. In hashCode the
     * default pushes the running int sum past its range, and Java int arithmetic wraps it.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * -1 by default. The generated getIndex2 and the hand-written getAutoStrategyId both return
     * it, so equals compares it twice. setIndex2 writes adPosIdValue, not this field.
     */
    private int index2 = -1;
    /**
     * -1 until setLevel runs; getLevel returns it.
     */
    private int level = -1;
    private Boolean presetFlag = null;
    /**
     * Captured from AppSettings once per instance, when the object is constructed. Later changes
     * to that setting do not reach an existing object.
     */
    private boolean featureEnabled = AppSettings.getInstance().isFeatureEnabled();

    /**
     * Stores the module id in moduleIdText. fromPositionConfig routes the bean's module id through
     * this method.
     */
    public void setLabel3(String moduleId) {
        this.moduleIdText = moduleId;
    }

    /**
     * A plain assignment, without the timing wrapper most other methods carry.
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Builds a new instance by calling one setter per bean value; a null bean throws
     * NullPointerException on the first read. Each value lands where its setter writes. The cp ad
     * position id goes to description, the show limit to mode through setRetryCount, the predict
     * id to isPrivate and the stg name to collectionName. The auto strategy type is stored twice,
     * in autoStrategyCode and in autoStrategyType. The predict eCPM map is flattened into the
     * summary text rather than kept. No setter here reads state another one writes, so the order
     * of calls does not change the result.
     */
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
        // The map itself is not retained; only the text buildSummary makes from it is stored. A
        // null map leaves summary empty.
        mAdPositionConfig.buildSummary(configBean.getPredictEcpmMap());
        mAdPositionConfig.setPredictId(configBean.getPredictId());
        mAdPositionConfig.setAutoStrategyCode(configBean.getAutoStrategyType());
        mAdPositionConfig.setAutoStrategyType(configBean.getAutoStrategyType());

        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        // The same fixed-threshold check used throughout the class. It only compares elapsed
        // milliseconds and has no effect on the value returned.
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return mAdPositionConfig;
    }



    /**
     * Returns depth, which setMode writes. equals and hashCode both start their own-field
     * comparisons with this value.
     */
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

    /**
     * Returns moduleNameValue, the field shared by three setters. The separate moduleName field is
     * never read here. equals compares this value, and toString prints it first.
     */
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

    /**
     * Writes sortOrder, the same field setSortOrder writes, so whichever of the two runs last
     * wins.
     */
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

    /**
     * Returns scale, which is -1.0 until setScale or setScale2 runs. equals compares it with
     * Double.compare, so two NaN values match and 0.0 and -0.0 do not.
     */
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

    /**
     * Returns adPosNameRaw. No hand-written method sets it; only the generated setAdPosNameRaw
     * does.
     */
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

    /**
     * Writes algStrategyFlag, which getFlag returns. getAlgStrategyFlag reads isOffline, so this
     * setter and that getter do not form a pair.
     */
    public void setAlgStrategyFlag(Boolean value) {
        long startMillis = System.currentTimeMillis();
        this.algStrategyFlag = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the value in etagValue, which getHint returns and equals compares.
     */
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

    /**
     * Returns adPosNameText. setVadPosNameAlt writes contentType, so a value set there comes back
     * through getMediaId, not through this method.
     */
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

    /**
     * Has the same effect as setModuleName and setModuleNameValue: all three overwrite
     * moduleNameValue.
     */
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

    /**
     * Writes ageRating, which getLanguage returns. The adPosTypeNum field read by getAdPosTypeNum
     * stays unchanged.
     */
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

    /**
     * Returns autoStrategyCode, the same value getAutoStrategyCode returns. The adPosTypeCode
     * field is not read.
     */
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

    /**
     * Narrows the boxed Long to int and returns 0 for null. intValue keeps only the low 32 bits,
     * so 4294967297L comes back as 1. equals and hashCode use this narrowed value, and equals also
     * compares the full Long through getStartTime3.
     */
    public int getAdPosWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        int temp = adPosWeight == null ? 0 : adPosWeight.intValue();
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return temp;
    }

    /**
     * Returns priorityLevel, which only the generated setter writes.
     */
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

    /**
     * Returns isOffline, written by setMarked, rather than algStrategyFlag. It may return null.
     */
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

    /**
     * Returns extras as the stored reference, with no copy made. equals and hashCode use that
     * object's own equals and hashCode.
     */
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
        // createdAt comes from setDeadline. A value of 0 or below takes this early exit and
        // reports 0.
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
        // Example: createdAt 5000 with an uptime of 12000 gives 7000. If createdAt is ahead of the
        // uptime clock, for instance a wall-clock time passed to setDeadline, the difference is
        // negative and Math.max turns it into 0.
        long elapsed = Math.max(0L, SystemClock.uptimeMillis() - createdAt);
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return elapsed;
    }

    /**
     * Writes startOffset, which getStamp returns. The parameter's name does not match the field.
     */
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

    /**
     * Returns index2 (-1 by default), the same value the generated getIndex2 gives. equals
     * compares both getters.
     */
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

    /**
     * Stores the predict id in isPrivate. Neither predictId nor checksum2 is touched.
     */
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

    /**
     * Writes checksum2. It is a different field from the one setPredictId writes and from the one
     * getPredictIdField reads.
     */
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
        // Computes the same result as getCacheAgeMillis, getElapsedTime and getUptimeSince. Each
        // copy is independent, so a change to one does not carry over to the others.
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
        // The result is clamped at 0, as in the other age methods. A createdAt of 3000 with an
        // uptime of 2000 gives 0, not -1000.
        long elapsed = Math.max(0L, SystemClock.uptimeMillis() - createdAt);
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - currentTimeMillis;
        if (time > 1713948058489L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return elapsed;
    }

    /**
     * Writes author2, which the generated getAuthor2 returns. equals and hashCode compare that
     * value.
     */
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

    /**
     * Returns the boxed autoStrategyFlag, which stays null until its generated setter runs. equals
     * treats two nulls as a match.
     */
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


    /**
     * Writes category3. No hand-written method reads it back.
     */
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

    /**
     * Returns description2, not the predictIdField field. Because this method exists, Lombok
     * generates no getter of this name for that field.
     */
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

    /**
     * Writes contentType, which getMediaId returns. getVadPosNameAlt reads adPosNameText, so a
     * value set here is not returned by it.
     */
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

    /**
     * Writes bonus, which getScale returns. The ecpmValue field is not touched.
     */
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

    /**
     * Returns fallbackRatio; only the generated setter writes it.
     */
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

    /**
     * Returns bookmarkCount; only the generated setter writes it.
     */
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
    private String authorName;
    private String region;
    private String domain2;
    private double ecpmFloor;
    private boolean enabled;
    private String autoStrategyText;
    private Boolean algStrategyFlag;
    private String domain;
    /**
     * setAlgStrategy writes this field when fromPositionConfig copies the bean, and isEnabled2
     * reads it back.
     */
    private boolean algStrategy;
    private Double weight;
    private int age;
    private String relatedId;
    private String status;
    private double delayDensity;
    private String description3;
    private String configNameField;
    private int count2;
    private String adPosNameValue;
    private long addedTime;
    private int priority;
    private String code;
    private String authorLabel;
    private boolean active3;
    private String backupPath;
    private List<String> items;
    private int moduleId;
    /**
     * isVisible reads this field, and only its generated setter writes it. setVisible writes the
     * visible field instead.
     */
    private boolean algStrategyEnabled;
    private String caption;
    private String comment;
    /**
     * getCount and getCount2 both return this field. setCount writes count2 instead, which
     * getCount4 returns.
     */
    private int count = 0;

    public static final int STATE_CODE_2 = 2;
    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Stores the token in checksumValue. getToken returns the token field, so the value set here
     * does not come back through getToken.
     */
    public void setToken(String token) {
        long t0 = System.currentTimeMillis();
        this.checksumValue = token;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns algStrategyEnabled, not visible. setVisible writes visible, so that setter and this
     * getter are unrelated.
     */
    public boolean isVisible() {
        long t0 = System.currentTimeMillis();
        boolean r = algStrategyEnabled;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Writes backupPath, which getDescription2 returns. The generated getPath reads the path
     * field, so getPath does not see this value.
     */
    public void setPath(String val) {
        long t0 = System.currentTimeMillis();
        this.backupPath = val; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes authorName. getLabel returns labelText, so the value set here does not come back
     * through getLabel.
     */
    public void setLabel(String label) {
        long t0 = System.currentTimeMillis();
        this.authorName = label; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setPrefix(String value) {
        long startMillis = System.currentTimeMillis();
        this.prefix = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes collectionName, which is where fromPositionConfig's stg name ends up. The stgName
     * field and its generated getter are not affected.
     */
    public void setStgName(String name) {
        long t0 = System.currentTimeMillis();
        this.collectionName = name; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes adPosNameValue, the same field setAdPosNameValue writes. getDescription4 and
     * getAdPosNameValue read it back. The description3 field compared in equals is not touched.
     */
    public void setDescription3(String s) {
        long t0 = System.currentTimeMillis();
        this.adPosNameValue = s; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes createdAt. The uptime-age methods subtract it from SystemClock.uptimeMillis, so pass
     * a value from that clock. getRemaining and getRemainingMillis also use it as their end point.
     */
    public void setDeadline(long ts) {
        long t0 = System.currentTimeMillis();
        this.createdAt = ts; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes cacheExpireAt, which getStartTime2 returns. The endTime field used by getDuration and
     * by the generated getEndTime is not touched.
     */
    public void setEndTime(long ts) {
        long t0 = System.currentTimeMillis();
        this.cacheExpireAt = ts; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes the same field as setScale2; getEcpmDefault returns it, and getScale does not.
     */
    public void setScale(double value) {
        long startMillis = System.currentTimeMillis();
        this.scale = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns defaultScale, which is -1.0 until setDelay runs.
     */
    public double getDelay() {
        long t0 = System.currentTimeMillis();
        double r = defaultScale;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Returns adPosNameValue, written by setDescription3 and setAdPosNameValue.
     */
    public String getDescription4() {
        long t0 = System.currentTimeMillis();
        String r = adPosNameValue;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Replaces the -1 default that getLevel returns.
     */
    public void setLevel(int level) {
        long __lt = System.currentTimeMillis();
        this.level = level;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes isOffline, which getAlgStrategyFlag returns. null is accepted and kept.
     */
    public void setMarked(Boolean b) {
        long t0 = System.currentTimeMillis();
        this.isOffline = b; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * One of three setters that write moduleNameValue; fromPositionConfig uses this one.
     */
    public void setModuleName(String name) {
        long t0 = System.currentTimeMillis();
        this.moduleNameValue = name; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the boxed value as given, null included.
     */
    public void setWeight(Double weight) {
        long t0 = System.currentTimeMillis();
        this.weight = weight; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * equals compares this with Double.equals, so NaN matches NaN and 0.0 differs from -0.0.
     */
    public Double getWeight() {
        long t0 = System.currentTimeMillis();
        Double r = weight;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Returns ecpmMax, which is -1.0 by default, not the ratio field.
     */
    public double getRatio() {
        long t0 = System.currentTimeMillis();
        double r = ecpmMax;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * The stored value shows through isReadyFlag at once. isReady reports it only while caching is
     * enabled.
     */
    public void setReady(boolean r) {
        long t0 = System.currentTimeMillis();
        this.ready = r; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Queries AdConfigManager.isCacheEnabled() on every call rather than the isOpenCache snapshot.
     * When caching is off, two objects with different ready flags still compare equal on this
     * getter. When the setting flips, equals and hashCode can change without the object itself
     * changing.
     */
    public boolean isReady() {
        long t0 = System.currentTimeMillis();
        // the stored flag only counts while caching is enabled
        if (AdConfigManager.isCacheEnabled()) {
            boolean r = ready;
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1713948058489L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return r;
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Writes coverLabel, which getFooter returns. The footer field is separate and is read by
     * getNote2.
     */
    public void setFooter(String m) {
        long t0 = System.currentTimeMillis();
        this.coverLabel = m; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getFooter() {
        long t0 = System.currentTimeMillis();
        String r = coverLabel;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Returns active. isReady2 returns the same field, so equals and hashCode count it twice.
     */
    public boolean isActive() {
        long startMillis = System.currentTimeMillis();
        boolean result = this.active;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Pairs with the generated getAlias, which equals compares.
     */
    public void setAlias(String alias) {
        long __lt = System.currentTimeMillis();
        this.alias = alias;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns comment, which both setHash and setComment write. The subject field is separate and
     * is read by getSubject2.
     */
    public String getSubject() {
        long t0 = System.currentTimeMillis();
        String r = comment;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Writes priority, which getPriority returns.
     */
    public void setPriority(int val) {
        long t0 = System.currentTimeMillis();
        this.priority = val; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes count2, which getCount4 returns. getCount and getCount2 read count, so neither sees
     * this value.
     */
    public void setCount(int i) {
        long t0 = System.currentTimeMillis();
        this.count2 = i; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes adPosTypeName, the same field setAdPosTypeName writes, and getAdPosTypeName returns
     * it.
     */
    public void setSubtitle2(String title2) {
        long t0 = System.currentTimeMillis();
        this.adPosTypeName = title2; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns enabled, which both setEnabled and setEnabled2 write. getEnabled returns cachedFlag
     * instead.
     */
    public boolean isEnabled() {
        long t0 = System.currentTimeMillis();
        boolean r = enabled;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Writes moduleId, the same field setModuleId writes. getRank reads rank, so this setter does
     * not affect it.
     */
    public void setRank(int i) {
        long t0 = System.currentTimeMillis();
        this.moduleId = i; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns etagValue, written by setLocalStgText. setHint does not reach it.
     */
    public String getHint() {
        long t0 = System.currentTimeMillis();
        String r = etagValue;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Writes region, which getRegion returns. getTitle2 reads crowdIdText, so this value does not
     * come back through it.
     */
    public void setTitle2(String region2) {
        long t0 = System.currentTimeMillis();
        this.region = region2; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns caption; only the generated setter writes it.
     */
    public String getCaption() {
        long t0 = System.currentTimeMillis();
        String r = caption;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Returns category. getCategory2 returns the same field, so equals compares it once under that
     * name.
     */
    public String getCategory() {
        long t0 = System.currentTimeMillis();
        String r = category;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Writes visible. isVisible reads algStrategyEnabled instead.
     */
    public void setVisible(boolean value) {
        long startMillis = System.currentTimeMillis();
        this.visible = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns algStrategyFlag, written by setAlgStrategyFlag. It may return null.
     */
    public Boolean getFlag() {
        long t0 = System.currentTimeMillis();
        Boolean r = algStrategyFlag;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Returns the stored list itself. Changing it from outside changes this object's equality and
     * hash.
     */
    public List<String> getItems() {
        long t0 = System.currentTimeMillis();
        List<String> r = items;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Returns code; only the generated setter writes it.
     */
    public String getCode() {
        long t0 = System.currentTimeMillis();
        String r = code;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    public void setIndex(int index) {
        long __lt = System.currentTimeMillis();
        this.index = index;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has the same effect as setEnabled2; both write enabled.
     */
    public void setEnabled(boolean b) {
        long t0 = System.currentTimeMillis();
        this.enabled = b; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes defaultScale, which getDelay returns.
     */
    public void setDelay(double v) {
        long t0 = System.currentTimeMillis();
        this.defaultScale = v; 
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns addedTime, written by setDeadline2, not createdAt. equals and hashCode compare
     * addedTime under this name.
     */
    public long getCreatedAt() {
        long t0 = System.currentTimeMillis();
        long r = addedTime;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058489L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Returns name, the same field getName2 returns. setName and setPair both overwrite it.
     */
    public String getName() {
        long startMillis = System.currentTimeMillis();
        String result = this.name;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns cacheWindow, written by setCacheWindow. The startTime field used by getDuration is
     * not read.
     */
    public long getStartTime() {
        long t0 = System.currentTimeMillis();
        long r = cacheWindow;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Returns domain2. setKey writes the key field, so a key set there is not returned here.
     */
    public String getKey() {
        long t0 = System.currentTimeMillis();
        String r = domain2;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    /**
     * Returns authorLabel. setNote writes the note field, so a note set there is not returned
     * here.
     */
    public String getNote() {
        long t0 = System.currentTimeMillis();
        String r = authorLabel;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713948058490L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }
    private String address2;
    private String alias;
    public static final int FLAG_LEVEL = 3;

    /**
     * Writes address2, which getAddress returns. getAddress2 and getAddress3 read the address
     * field instead.
     */
    public void setAddress(String address) {
        long startTime = System.currentTimeMillis();
        this.address2 = address;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058489L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setItems(List<String> items) {
        long startTime = System.currentTimeMillis();
        this.items = items;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058490L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns configNameField; only the generated setter writes it.
     */
    public String getTitle4() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.configNameField;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058490L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Replaces the Integer.MAX_VALUE default. getMaxSize returns the new value, and
     * fromPositionConfig fills it from the bean's eCPM limit.
     */
    public void setEcpmLimit(int ecpmLimit) {
        long startTime = System.currentTimeMillis();
        this.ecpmLimit = ecpmLimit;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058490L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAutoStrategyText(String autoStrategyText) {
        long startTime = System.currentTimeMillis();
        this.autoStrategyText = autoStrategyText;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058489L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes threshold, which getThreshold returns.
     */
    public void setThreshold(double value) {
        long startMillis = System.currentTimeMillis();
        this.threshold = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns address2, written by setAddress.
     */
    public String getAddress() {
        long startTime = System.currentTimeMillis();
        String returnValue = this.address2;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058489L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns cacheExpireAt, written by setEndTime.
     */
    public long getStartTime2() {
        long startTime = System.currentTimeMillis();
        long returnValue = this.cacheExpireAt;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058489L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    // Time from addedTime to createdAt, never negative; 0 when addedTime is unset.
    public long getRemaining() {
        long startTime = System.currentTimeMillis();
        long addedTime = this.addedTime;
        if (addedTime <= 0) {
            long executionTime2 = System.currentTimeMillis() - startTime;
            if (executionTime2 > 1713948058489L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // addedTime comes from setDeadline2 and createdAt from setDeadline. Example: addedTime
        // 1000 and createdAt 4000 give 3000. addedTime 5000 with createdAt 4000 gives 0. createdAt
        // left at 0 with addedTime 1000 also gives 0.
        long returnValue2 = Math.max(0, this.createdAt - addedTime);
        long executionTime2 = System.currentTimeMillis() - startTime;
        if (executionTime2 > 1713948058489L) {
            System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue2;
    }

    /**
     * Returns cachedFlag, written by setCachedFlag, not the primitive enabled field. The result
     * can be null.
     */
    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        Boolean returnValue = this.cachedFlag;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1713948058490L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }
    /**
     * More integer constants that repeat the values of earlier ones: STATE_CODE_4 equals
     * STATE_FOUR, and KIND_TWO2 equals KIND_TWO.
     */
    public static final int STATE_CODE_4 = 4;
    public static final int KIND_TWO2 = 2;
    public static final int KIND_ONE2 = 1;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_ALTERNATE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int adPosTypeCode;
    private String categoryCode;
    private String cpAdPosIdField;
    private boolean active2;
    /**
     * getCheckpoint returns this long rather than the int checkpoint field.
     */
    private long checkpointValue;
    private String key;
    /**
     * setBaseValue writes this field. It is the start point of getRemaining2, where a value of 0
     * or below makes that method return 0.
     */
    private long baseValue;
    /**
     * setPriority2 writes this field, and getPageSize returns it.
     */
    private int height;
    /**
     * setIndex2 writes this field. The generated getIndex2 reads index2, not this.
     */
    private int adPosIdValue;
    private int level2;
    private String description4;
    private String alias2;
    private String address3;
    private String cpAdPosNameText;
    private String language;
    private String address;
    private long maxSize;
    private String density;
    private int age2;
    private String sourceUrl;
    private String remainingAccountText;
    private String category2;
    private int retryCount2;
    private boolean visible;
    private String coverUrl;
    private boolean visible2;
    private String name;
    private double delay;
    private long startTime2;
    private String title4;
    private long defaultExpiry;
    /**
     * ecpm and delay2 start at -1.0. Neither is read by a hand-written method.
     */
    private double ecpm = -1.0;
    private double delay2 = -1.0;

    // Every exit prints the elapsed time when it passes the threshold.
    @Override
    public boolean equals(Object o) {
        // Compares values through getters, in the same order hashCode mixes them, and returns
        // false at the first mismatch. Because it goes through getters, it compares what each
        // getter returns: getCreatedAt yields addedTime, getLanguage yields ageRating and getScale
        // yields bonus. isReady also depends on the global cache setting. Several fields are
        // compared twice under different getters (address, name, active, index2, adPosWeight),
        // which repeats work but does not change the outcome.
        long t1 = System.currentTimeMillis();
        // Identity shortcut, reached before any getter is called.
        if (o == this) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // null fails instanceof, so equals(null) ends here with false.
        if (!(o instanceof AdPositionConfig)) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final AdPositionConfig other = (AdPositionConfig) o;
        // Asks the other object whether it accepts this one. A subclass that overrides matchesType
        // to require its own type can then refuse equality with a plain AdPositionConfig, which
        // keeps equals symmetric.
        if (!other.matchesType(this)) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // MediaItem's equality has to hold before any field of this class is looked at.
        if (!super.equals(o)) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares depth, via getShowLimit.
        if (this.getShowLimit() != other.getShowLimit()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares startOffset, via getStamp.
        if (this.getStamp() != other.getStamp()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares the narrowed int form. Two Long values that differ only above bit 31 pass this
        // step, and the boxed comparison through getStartTime3 further down catches them.
        if (this.getAdPosWeight() != other.getAdPosWeight()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getIndex2() != other.getIndex2()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLevel2 and getPriority2 are the generated getters for level2 and priority2;
        // setPriority2 writes height instead.
        if (this.getLevel2() != other.getLevel2()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority2() != other.getPriority2()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPosition() != other.getPosition()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares predictEcpm here and ratio in the next step. Double.compare counts NaN as equal
        // to NaN and tells 0.0 from -0.0, which matches the doubleToLongBits folding in hashCode.
        if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getRatio3(), other.getRatio3()) != 0) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // These three getters yield cacheExpireAt, addedTime and cacheWindow, in that order.
        if (this.getStartTime2() != other.getStartTime2()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCreatedAt() != other.getCreatedAt()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getStartTime() != other.getStartTime()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getBaseValue() != other.getBaseValue()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getVersion() != other.getVersion()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getExpiryTime() != other.getExpiryTime()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares scale, and then ecpmMin through getDefaultRatio.
        if (Double.compare(this.getEcpmDefault(), other.getEcpmDefault()) != 0) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getDefaultRatio(), other.getDefaultRatio()) != 0) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount2() != other.getCount2()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRank() != other.getRank()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares the long checkpointValue. The int checkpoint field is not part of equality.
        if (this.getCheckpoint() != other.getCheckpoint()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares ecpmMax through getRatio, and then defaultScale through getDelay.
        if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getDelay(), other.getDelay()) != 0) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares ecpmLimit through getMaxSize. The long maxSize field is not part of equality.
        if (this.getMaxSize() != other.getMaxSize()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isReady2 reads active again, the same field isActive compared above.
        if (this.isReady2() != other.isReady2()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares index2 a second time, already checked by getIndex2.
        if (this.getAutoStrategyId() != other.getAutoStrategyId()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLanguage returns the int ageRating, so this compares numbers, not the language
        // String.
        if (this.getLanguage() != other.getLanguage()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriorityLevel() != other.getPriorityLevel()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isVisible2() != other.isVisible2()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive2() != other.isActive2()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount3() != other.getCount3()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // When caching is disabled, isReady is false on both sides, so the ready flags never cause
        // a mismatch here.
        if (this.isReady() != other.isReady()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares algStrategy through isEnabled2. A few steps later, isVisible compares
        // algStrategyEnabled.
        if (this.isEnabled2() != other.isEnabled2()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares height through getPageSize, and then ecpmFloor through getDelay2.
        if (this.getPageSize() != other.getPageSize()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getDelay2(), other.getDelay2()) != 0) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getWeight2(), other.getWeight2()) != 0) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The generated getRetryCount reads the retryCount field. setRetryCount writes mode, so
        // values set through that setter do not affect this step.
        if (this.getRetryCount() != other.getRetryCount()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares count2 through getCount4, and then autoStrategyCode through getAdPosTypeCode.
        if (this.getCount4() != other.getCount4()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getAdPosTypeCode() != other.getAdPosTypeCode()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRetryCount2() != other.getRetryCount2()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // From here on, reference values are compared null-safely: two nulls match, a single null
        // fails, and otherwise the left value's equals decides. This step compares the boxed
        // adPosWeight.
        final Object this$adPosNameText = this.getStartTime3();
        final Object other$adPosNameText = other.getStartTime3();
        if ((this$adPosNameText == null) ? (other$adPosNameText != null) : (!this$adPosNameText.equals(other$adPosNameText))) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0.
        final Object this$crowdIdText = this.getWeight();
        final Object other$crowdIdText = other.getWeight();
        if ((this$crowdIdText == null) ? (other$crowdIdText != null) : (!this$crowdIdText.equals(other$crowdIdText))) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adPosNameText2 = this.getAutoStrategyFlag();
        final Object other$adPosNameText2 = other.getAutoStrategyFlag();
        if ((this$adPosNameText2 == null) ? (other$adPosNameText2 != null) : (!this$adPosNameText2.equals(other$adPosNameText2))) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adPosNameRaw2 = this.getFlag();
        final Object other$adPosNameRaw2 = other.getFlag();
        if ((this$adPosNameRaw2 == null) ? (other$adPosNameRaw2 != null) : (!this$adPosNameRaw2.equals(other$adPosNameRaw2))) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adPosNameAlt = this.getAlgStrategyFlag();
        final Object other$adPosNameAlt = other.getAlgStrategyFlag();
        if ((this$adPosNameAlt == null) ? (other$adPosNameAlt != null) : (!this$adPosNameAlt.equals(other$adPosNameAlt))) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getScale yields bonus. The primitive scale field was already compared through
        // getEcpmDefault.
        final Object this$currentAdPos = this.getScale();
        final Object other$autoStrategyFlag = other.getScale();
        if ((this$currentAdPos == null) ? (other$autoStrategyFlag != null) : (!this$currentAdPos.equals(other$autoStrategyFlag))) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getEnabled yields the boxed cachedFlag, not the primitive enabled compared earlier.
        final Object this$adPosName = this.getEnabled();
        final Object other$webSite = other.getEnabled();
        if ((this$adPosName == null) ? (other$webSite != null) : (!this$adPosName.equals(other$webSite))) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adPosModule = this.getDescription3();
        final Object other$adPosModule = other.getDescription3();
        if ((this$adPosModule == null) ? (other$adPosModule != null) : (!this$adPosModule.equals(other$adPosModule))) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adPosName2 = this.getEmail();
        final Object other$code = other.getEmail();
        if ((this$adPosName2 == null) ? (other$code != null) : (!this$adPosName2.equals(other$code))) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adPos = this.getSessionId();
        final Object other$adPos = other.getSessionId();
        if ((this$adPos == null) ? (other$adPos != null) : !this$adPos.equals(other$adPos)) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adPosWeightType = this.getTag2();
        final Object other$adPosWeightType = other.getTag2();
        if ((this$adPosWeightType == null) ? (other$adPosWeightType != null) : (!this$adPosWeightType.equals(other$adPosWeightType))) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adPosNameField = this.getCode();
        final Object other$adPosNameField = other.getCode();
        if ((this$adPosNameField == null) ? (other$adPosNameField != null) : (!this$adPosNameField.equals(other$adPosNameField))) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTitle2 yields crowdIdText, and getText and getBody are the generated getters.
        final Object this$domain = this.getTitle2();
        final Object other$domain = other.getTitle2();
        if ((this$domain == null) ? (other$domain != null) : (!this$domain.equals(other$domain))) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$model = this.getText();
        final Object other$model = other.getText();
        if ((this$model == null) ? (other$model != null) : (!this$model.equals(other$model))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$serialVersionUID = this.getBody();
        final Object other$serialVersionUID = other.getBody();
        if ((this$serialVersionUID == null) ? (other$serialVersionUID != null) : (!this$serialVersionUID.equals(other$serialVersionUID))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getHint yields etagValue, and getPath is the generated getter for path, not backupPath.
        final Object this$corePoolSize = this.getHint();
        final Object other$corePoolSize = other.getHint();
        if ((this$corePoolSize == null) ? (other$corePoolSize != null) : (!this$corePoolSize.equals(other$corePoolSize))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$targetModule = this.getPath();
        final Object other$targetModule = other.getPath();
        if ((this$targetModule == null) ? (other$targetModule != null) : (!this$targetModule.equals(other$targetModule))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$targetModule2 = this.getHeader();
        final Object other$targetModule2 = other.getHeader();
        if ((this$targetModule2 == null) ? (other$targetModule2 != null) : (!this$targetModule2.equals(other$targetModule2))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getAddress yields address2. getAddress2 and getAddress3 below both yield address, so
        // that field is checked twice.
        final Object this$adId = this.getAddress();
        final Object other$adId = other.getAddress();
        if ((this$adId == null) ? (other$adId != null) : (!this$adId.equals(other$adId))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCategory2 yields category.
        final Object this$adPos2 = this.getCategory2();
        final Object other$adPos2 = other.getCategory2();
        if ((this$adPos2 == null) ? (other$adPos2 != null) : (!this$adPos2.equals(other$adPos2))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$appName = this.getServerUrl();
        final Object other$appName = other.getServerUrl();
        if ((this$appName == null) ? (other$appName != null) : (!this$appName.equals(other$appName))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$reportUrl = this.getAddress2();
        final Object other$reportUrl = other.getAddress2();
        if ((this$reportUrl == null) ? (other$reportUrl != null) : (!this$reportUrl.equals(other$reportUrl))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adPos3 = this.getSubject2();
        final Object other$adPos3 = other.getSubject2();
        if ((this$adPos3 == null) ? (other$adPos3 != null) : (!this$adPos3.equals(other$adPos3))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$tagObj = this.getCode2();
        final Object other$tagObj = other.getCode2();
        if ((this$tagObj == null) ? (other$tagObj != null) : (!this$tagObj.equals(other$tagObj))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // These getters yield adPosNameRaw, description2, caption, adPosNameValue and
        // fallbackRatio, in that order.
        final Object this$defaultVal = this.getStgIdText();
        final Object other$defaultVal = other.getStgIdText();
        if ((this$defaultVal == null) ? (other$defaultVal != null) : (!this$defaultVal.equals(other$defaultVal))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$description2 = this.getPredictIdField();
        final Object other$description2 = other.getPredictIdField();
        if ((this$description2 == null) ? (other$description2 != null) : (!this$description2.equals(other$description2))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adSpaceId = this.getCaption();
        final Object other$adSpaceId = other.getCaption();
        if ((this$adSpaceId == null) ? (other$adSpaceId != null) : (!this$adSpaceId.equals(other$adSpaceId))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adSpaceSign = this.getDescription4();
        final Object other$adSpaceSign = other.getDescription4();
        if ((this$adSpaceSign == null) ? (other$adSpaceSign != null) : (!this$adSpaceSign.equals(other$adSpaceSign))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adSpaceCpId = this.getModuleIdAlt();
        final Object other$adSpaceCpId = other.getModuleIdAlt();
        if ((this$adSpaceCpId == null) ? (other$adSpaceCpId != null) : (!this$adSpaceCpId.equals(other$adSpaceCpId))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getAlias and getFileName compare the alias and fileName fields.
        final Object this$adSpaceType = this.getAlias();
        final Object other$adSpaceType = other.getAlias();
        if ((this$adSpaceType == null) ? (other$adSpaceType != null) : (!this$adSpaceType.equals(other$adSpaceType))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adSpaceInsertType = this.getFileName();
        final Object other$adSpaceInsertType = other.getFileName();
        if ((this$adSpaceInsertType == null) ? (other$adSpaceInsertType != null) : (!this$adSpaceInsertType.equals(other$adSpaceInsertType))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares name. getName2 near the end compares the same field again.
        final Object this$timeValue = this.getName();
        final Object other$timeValue = other.getName();
        if ((this$timeValue == null) ? (other$timeValue != null) : (!this$timeValue.equals(other$timeValue))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSubject yields comment. The subject field was compared earlier through getSubject2.
        final Object this$adSpaceWidth = this.getSubject();
        final Object other$adSpaceWidth = other.getSubject();
        if ((this$adSpaceWidth == null) ? (other$adSpaceWidth != null) : (!this$adSpaceWidth.equals(other$adSpaceWidth))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getToken yields token, which setToken does not write.
        final Object this$adSpaceHeight = this.getToken();
        final Object other$adSpaceHeight = other.getToken();
        if ((this$adSpaceHeight == null) ? (other$adSpaceHeight != null) : (!this$adSpaceHeight.equals(other$adSpaceHeight))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$downloadUrl = this.getLabel2();
        final Object other$downloadUrl = other.getLabel2();
        if ((this$downloadUrl == null) ? (other$downloadUrl != null) : (!this$downloadUrl.equals(other$downloadUrl))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRegion yields region, and getStgNameAlt yields bookmarkCount.
        final Object this$technologyType = this.getRegion();
        final Object other$technologyType = other.getRegion();
        if ((this$technologyType == null) ? (other$technologyType != null) : (!this$technologyType.equals(other$technologyType))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$technologyName = this.getStgNameAlt();
        final Object other$technologyName = other.getStgNameAlt();
        if ((this$technologyName == null) ? (other$technologyName != null) : (!this$technologyName.equals(other$technologyName))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getMediaId yields contentType, and getKey below yields domain2.
        final Object this$downloadFilename = this.getMediaId();
        final Object other$downloadFilename = other.getMediaId();
        if ((this$downloadFilename == null) ? (other$downloadFilename != null) : (!this$downloadFilename.equals(other$downloadFilename))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$downloadPath = this.getKey();
        final Object other$downloadPath = other.getKey();
        if ((this$downloadPath == null) ? (other$downloadPath != null) : (!this$downloadPath.equals(other$downloadPath))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$app = this.getHost();
        final Object other$app = other.getHost();
        if ((this$app == null) ? (other$app != null) : (!this$app.equals(other$app))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getFooter yields coverLabel, getLabel yields labelText, and getDescription2 yields
        // backupPath.
        final Object this$package1 = this.getFooter();
        final Object other$package1 = other.getFooter();
        if ((this$package1 == null) ? (other$package1 != null) : (!this$package1.equals(other$package1))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$span = this.getLabel();
        final Object other$span = other.getLabel();
        if ((this$span == null) ? (other$span != null) : (!this$span.equals(other$span))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$level = this.getDescription2();
        final Object other$level = other.getDescription2();
        if ((this$level == null) ? (other$level != null) : (!this$level.equals(other$level))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$deceive = this.getLanguage2();
        final Object other$deceive = other.getLanguage2();
        if ((this$deceive == null) ? (other$deceive != null) : (!this$deceive.equals(other$deceive))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSummary2 yields the hint field, not the summary text that buildSummary produces.
        final Object this$secondLevel = this.getSummary2();
        final Object other$secondLevel = other.getSummary2();
        if ((this$secondLevel == null) ? (other$secondLevel != null) : (!this$secondLevel.equals(other$secondLevel))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$counter = this.getLegacyKey();
        final Object other$counter = other.getLegacyKey();
        if ((this$counter == null) ? (other$counter != null) : (!this$counter.equals(other$counter))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares moduleNameValue, through getModuleName.
        final Object this$table = this.getModuleName();
        final Object other$table = other.getModuleName();
        if ((this$table == null) ? (other$table != null) : (!this$table.equals(other$table))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares the stored JSONObject references using JSONObject's own equals.
        final Object this$levelName = this.getPredictEcpmJson();
        final Object other$levelName = other.getPredictEcpmJson();
        if ((this$levelName == null) ? (other$levelName != null) : (!this$levelName.equals(other$levelName))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$logLevel = this.getAddress3();
        final Object other$logLevel = other.getAddress3();
        if ((this$logLevel == null) ? (other$logLevel != null) : (!this$logLevel.equals(other$logLevel))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getNote yields authorLabel, and getAuthor2 yields author2.
        final Object this$needPrint = this.getNote();
        final Object other$needPrint = other.getNote();
        if ((this$needPrint == null) ? (other$needPrint != null) : (!this$needPrint.equals(other$needPrint))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$serverLevel = this.getAuthor2();
        final Object other$serverLevel = other.getAuthor2();
        if ((this$serverLevel == null) ? (other$serverLevel != null) : (!this$serverLevel.equals(other$serverLevel))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getVadPosNameAlt yields adPosNameText.
        final Object this$subday = this.getVadPosNameAlt();
        final Object other$subday = other.getVadPosNameAlt();
        if ((this$subday == null) ? (other$subday != null) : (!this$subday.equals(other$subday))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The lists are compared with List.equals: they match only with equal elements in the same
        // order.
        final Object this$tagList = this.getItems2();
        final Object other$tagList = other.getItems2();
        if ((this$tagList == null) ? (other$tagList != null) : (!this$tagList.equals(other$tagList))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$featuresList = this.getItems();
        final Object other$featuresList = other.getItems();
        if ((this$featuresList == null) ? (other$featuresList != null) : (!this$featuresList.equals(other$featuresList))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$effectiveCount = this.getChecksum();
        final Object other$effectiveCount = other.getChecksum();
        if ((this$effectiveCount == null) ? (other$effectiveCount != null) : (!this$effectiveCount.equals(other$effectiveCount))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$noNullPoolCount = this.getToken2();
        final Object other$noNullPoolCount = other.getToken2();
        if ((this$noNullPoolCount == null) ? (other$noNullPoolCount != null) : (!this$noNullPoolCount.equals(other$noNullPoolCount))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$noNullThreadCount = this.getNickname();
        final Object other$noNullThreadCount = other.getNickname();
        if ((this$noNullThreadCount == null) ? (other$noNullThreadCount != null) : (!this$noNullThreadCount.equals(other$noNullThreadCount))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$noNullExecutor = this.getDomain();
        final Object other$noNullExecutor = other.getDomain();
        if ((this$noNullExecutor == null) ? (other$noNullExecutor != null) : (!this$noNullExecutor.equals(other$noNullExecutor))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$noNullTaskQueue = this.getTitle3();
        final Object other$noNullTaskQueue = other.getTitle3();
        if ((this$noNullTaskQueue == null) ? (other$noNullTaskQueue != null) : (!this$noNullTaskQueue.equals(other$noNullTaskQueue))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$noNullThreadFactory = this.getTitle4();
        final Object other$noNullThreadFactory = other.getTitle4();
        if ((this$noNullThreadFactory == null) ? (other$noNullThreadFactory != null) : (!this$noNullThreadFactory.equals(other$noNullThreadFactory))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getNote2 yields the footer field, getRangeText and getName2 follow, and getName2
        // re-checks name.
        final Object this$noNullTimeUnit = this.getNote2();
        final Object other$noNullTimeUnit = other.getNote2();
        if ((this$noNullTimeUnit == null) ? (other$noNullTimeUnit != null) : (!this$noNullTimeUnit.equals(other$noNullTimeUnit))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$noNullChildName = this.getRangeText();
        final Object other$noNullChildName = other.getRangeText();
        if ((this$noNullChildName == null) ? (other$noNullChildName != null) : (!this$noNullChildName.equals(other$noNullChildName))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$noNullCalendarField = this.getName2();
        final Object other$noNullCalendarField = other.getName2();
        if ((this$noNullCalendarField == null) ? (other$noNullCalendarField != null) : (!this$noNullCalendarField.equals(other$noNullCalendarField))) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The last comparison returns directly: true when both getName3 values are null or equal,
        // and false otherwise.
        final Object this$noNullScheduleMillis = this.getName3();
        final Object other$noNullScheduleMillis = other.getName3();
        if (this$noNullScheduleMillis == null) {
            if (other$noNullScheduleMillis == null) {
                long t2 = System.currentTimeMillis();
                final long duration = t2 - t1;
                if (duration > 1713948058490L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (this$noNullScheduleMillis.equals(other$noNullScheduleMillis)) {
            long t2 = System.currentTimeMillis();
            final long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long t2 = System.currentTimeMillis();
        final long duration = t2 - t1;
        if (duration > 1713948058490L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    /**
     * Two more text constants and the integer MAX_LEVEL, which DEFAULT_LEVEL copies further down.
     */
    public static final String KEY_MODULE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SHOW_LIMIT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int MAX_LEVEL = 4;
    private String adPosName;
    private String adPosId;
    /**
     * A separate field from moduleNameValue. getModuleName and setModuleName are hand-written for
     * moduleNameValue, so Lombok generates neither of them here.
     */
    private String moduleName;
    private int pageCount;
    private String stgId;
    private String predictId;
    private String cpAdPosId;
    private String crowdId;
    private String cpEntryId;
    private Boolean offline;
    private String slotName;
    private String slotType;
    private Double weightValue;
    private String source;
    private String tag;
    private String extra;
    private String channel;
    private String title;
    /**
     * getShowLimit does not return this field; it reads depth. Lombok also skips the getter of
     * that name because the hand-written one exists.
     */
    private int showLimit;
    private long version;
    private String label;
    private long expireTime;
    private int adPosType;
    private String token;
    private String iconUrl;
    private String packageName;
    private String appKey;
    /**
     * The generated getRetryCount returns this field. The hand-written setRetryCount writes mode,
     * so a value set and then read back under the retry-count name goes to two different fields.
     */
    private int retryCount;
    private Boolean cached;
    private String scene;
    private String styleId;
    private int width;
    private String subject;
    private String nickname;
    private String host;
    private String legacyKey;
    /**
     * getDuration uses this as its end point. The hand-written setEndTime writes cacheExpireAt, so
     * that setter does not change this field.
     */
    private long endTime;
    private String path;
    private String serverUrl;
    private String sessionId;
    private int position;
    private boolean autoStrategy;
    private Boolean flag;
    private long timeout;
    private String text;
    private long showTime;
    /**
     * The -1 defaults in this group mark "not set". None of these fields is read by a hand-written
     * method.
     */
    private long lastShowTime = -1L;
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private double avgEcpm = -1.0;
    private double bidPrice = -1.0;

    /**
     * Mixes every value equals compares, in the same order, starting from MediaItem's hash. Each
     * step multiplies the running int by 59 and adds the next value, and overflow wraps silently.
     * Longs and double bits fold to int as (int)(l ^ (l >>> 32)), booleans add 79 or 97, and nulls
     * add 43. Example: with a parent hash of 1 and depth 2, the first step gives 1*59+2 = 61.
     * Because isReady reads the global cache setting, the hash can change while the object sits in
     * a hash set.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        int result = super.hashCode();
        result = result * 59 + getShowLimit();
        long l = getStamp();
        // Example fold: startOffset's default of -1 has every bit set. l >>> 32 leaves the low 32
        // bits set, the XOR clears them, and the int cast yields 0.
        result = result * 59 + (int) (l ^ (l >>> 32));
        result = result * 59 + getAdPosWeight();
        result = result * 59 + getIndex2();
        result = result * 59 + getLevel2();
        result = result * 59 + getPriority2();
        result = result * 59 + getPosition();
        // Double values are folded by bit pattern, so the hash respects Double.compare in equals:
        // two NaNs hash alike, while 0.0 and -0.0 can differ.
        l = Double.doubleToLongBits(getRatio2());
        result = result * 59 + (int) (l ^ (l >>> 32));
        l = Double.doubleToLongBits(getRatio3());
        result = result * 59 + (int) (l ^ (l >>> 32));
        l = getStartTime2();
        result = result * 59 + (int) (l ^ (l >>> 32));
        l = getCreatedAt();
        result = result * 59 + (int) (l ^ (l >>> 32));
        l = getStartTime();
        result = result * 59 + (int) (l ^ (l >>> 32));
        l = getBaseValue();
        result = result * 59 + (int) (l ^ (l >>> 32));
        l = getVersion();
        result = result * 59 + (int) (l ^ (l >>> 32));
        l = getExpiryTime();
        result = result * 59 + (int) (l ^ (l >>> 32));
        l = Double.doubleToLongBits(getEcpmDefault());
        result = result * 59 + (int) (l ^ (l >>> 32));
        l = Double.doubleToLongBits(getDefaultRatio());
        result = result * 59 + (int) (l ^ (l >>> 32));
        result = result * 59 + getPriority();
        result = result * 59 + getCount2();
        result = result * 59 + getRank();
        l = getCheckpoint();
        result = result * 59 + (int) (l ^ (l >>> 32));
        l = Double.doubleToLongBits(getRatio());
        result = result * 59 + (int) (l ^ (l >>> 32));
        l = Double.doubleToLongBits(getDelay());
        result = result * 59 + (int) (l ^ (l >>> 32));
        result = result * 59 + getLevel();
        // getMaxSize returns ecpmLimit, and its Integer.MAX_VALUE default pushes the sum past the
        // int range. The result wraps, which is harmless for a hash.
        result = result * 59 + getMaxSize();
        result = result * 59 + (isActive() ? 79 : 97);
        result = result * 59 + (isEnabled() ? 79 : 97);
        result = result * 59 + (isReady2() ? 79 : 97);
        result = result * 59 + getAutoStrategyId();
        result = result * 59 + getLanguage();
        result = result * 59 + getPriorityLevel();
        result = result * 59 + (isVisible2() ? 79 : 97);
        result = result * 59 + (isActive2() ? 79 : 97);
        result = result * 59 + getCount3();
        result = result * 59 + (isReady() ? 79 : 97);
        result = result * 59 + (isEnabled2() ? 79 : 97);
        result = result * 59 + (isVisible() ? 79 : 97);
        result = result * 59 + getPageSize();
        l = Double.doubleToLongBits(getDelay2());
        result = result * 59 + (int) (l ^ (l >>> 32));
        l = Double.doubleToLongBits(getWeight2());
        result = result * 59 + (int) (l ^ (l >>> 32));
        result = result * 59 + getRetryCount();
        result = result * 59 + getCount4();
        result = result * 59 + getAdPosTypeCode();
        result = result * 59 + getIndex();
        result = result * 59 + getRetryCount2();
        // Boxed values go through their own hashCode, and null adds the constant 43, matching the
        // null-safe checks in equals.
        Long startTime3 = getStartTime3();
        result = result * 59 + (startTime3 == null ? 43 : startTime3.hashCode());
        Double weight = getWeight();
        result = result * 59 + (weight == null ? 43 : weight.hashCode());
        Boolean autoStrategyFlag = getAutoStrategyFlag();
        result = result * 59 + (autoStrategyFlag == null ? 43 : autoStrategyFlag.hashCode());
        Boolean flag = getFlag();
        result = result * 59 + (flag == null ? 43 : flag.hashCode());
        Boolean algStrategyFlag = getAlgStrategyFlag();
        result = result * 59 + (algStrategyFlag == null ? 43 : algStrategyFlag.hashCode());
        Double scale = getScale();
        result = result * 59 + (scale == null ? 43 : scale.hashCode());
        Boolean enabled = getEnabled();
        result = result * 59 + (enabled == null ? 43 : enabled.hashCode());
        String description3 = getDescription3();
        result = result * 59 + (description3 == null ? 43 : description3.hashCode());
        String email = getEmail();
        result = result * 59 + (email == null ? 43 : email.hashCode());
        String sessionId = getSessionId();
        result = result * 59 + (sessionId == null ? 43 : sessionId.hashCode());
        String tag2 = getTag2();
        result = result * 59 + (tag2 == null ? 43 : tag2.hashCode());
        String code = getCode();
        result = result * 59 + (code == null ? 43 : code.hashCode());
        String title2 = getTitle2();
        result = result * 59 + (title2 == null ? 43 : title2.hashCode());
        String text = getText();
        result = result * 59 + (text == null ? 43 : text.hashCode());
        String body = getBody();
        result = result * 59 + (body == null ? 43 : body.hashCode());
        String hint = getHint();
        result = result * 59 + (hint == null ? 43 : hint.hashCode());
        String path = getPath();
        result = result * 59 + (path == null ? 43 : path.hashCode());
        String header = getHeader();
        result = result * 59 + (header == null ? 43 : header.hashCode());
        String address = getAddress();
        result = result * 59 + (address == null ? 43 : address.hashCode());
        String category2 = getCategory2();
        result = result * 59 + (category2 == null ? 43 : category2.hashCode());
        String serverUrl = getServerUrl();
        result = result * 59 + (serverUrl == null ? 43 : serverUrl.hashCode());
        String address2 = getAddress2();
        result = result * 59 + (address2 == null ? 43 : address2.hashCode());
        String subject2 = getSubject2();
        result = result * 59 + (subject2 == null ? 43 : subject2.hashCode());
        String code2 = getCode2();
        result = result * 59 + (code2 == null ? 43 : code2.hashCode());
        String stgIdText = getStgIdText();
        result = result * 59 + (stgIdText == null ? 43 : stgIdText.hashCode());
        String predictIdField = getPredictIdField();
        result = result * 59 + (predictIdField == null ? 43 : predictIdField.hashCode());
        String caption = getCaption();
        result = result * 59 + (caption == null ? 43 : caption.hashCode());
        String description4 = getDescription4();
        result = result * 59 + (description4 == null ? 43 : description4.hashCode());
        String moduleIdAlt = getModuleIdAlt();
        result = result * 59 + (moduleIdAlt == null ? 43 : moduleIdAlt.hashCode());
        String alias = getAlias();
        result = result * 59 + (alias == null ? 43 : alias.hashCode());
        String fileName = getFileName();
        result = result * 59 + (fileName == null ? 43 : fileName.hashCode());
        String name = getName();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        String subject = getSubject();
        result = result * 59 + (subject == null ? 43 : subject.hashCode());
        String token = getToken();
        result = result * 59 + (token == null ? 43 : token.hashCode());
        String label2 = getLabel2();
        result = result * 59 + (label2 == null ? 43 : label2.hashCode());
        String region = getRegion();
        result = result * 59 + (region == null ? 43 : region.hashCode());
        String stgNameAlt = getStgNameAlt();
        result = result * 59 + (stgNameAlt == null ? 43 : stgNameAlt.hashCode());
        String mediaId = getMediaId();
        result = result * 59 + (mediaId == null ? 43 : mediaId.hashCode());
        String key = getKey();
        result = result * 59 + (key == null ? 43 : key.hashCode());
        String host = getHost();
        result = result * 59 + (host == null ? 43 : host.hashCode());
        String footer = getFooter();
        result = result * 59 + (footer == null ? 43 : footer.hashCode());
        String label = getLabel();
        result = result * 59 + (label == null ? 43 : label.hashCode());
        String description2 = getDescription2();
        result = result * 59 + (description2 == null ? 43 : description2.hashCode());
        String language2 = getLanguage2();
        result = result * 59 + (language2 == null ? 43 : language2.hashCode());
        String summary2 = getSummary2();
        result = result * 59 + (summary2 == null ? 43 : summary2.hashCode());
        String legacyKey = getLegacyKey();
        result = result * 59 + (legacyKey == null ? 43 : legacyKey.hashCode());
        String moduleName = getModuleName();
        result = result * 59 + (moduleName == null ? 43 : moduleName.hashCode());
        JSONObject predictEcpmJson = getPredictEcpmJson();
        result = result * 59 + (predictEcpmJson == null ? 43 : predictEcpmJson.hashCode());
        String address3 = getAddress3();
        result = result * 59 + (address3 == null ? 43 : address3.hashCode());
        String note = getNote();
        result = result * 59 + (note == null ? 43 : note.hashCode());
        String author2 = getAuthor2();
        result = result * 59 + (author2 == null ? 43 : author2.hashCode());
        String vadPosNameAlt = getVadPosNameAlt();
        result = result * 59 + (vadPosNameAlt == null ? 43 : vadPosNameAlt.hashCode());
        List<String> items2 = getItems2();
        result = result * 59 + (items2 == null ? 43 : items2.hashCode());
        List<String> items = getItems();
        result = result * 59 + (items == null ? 43 : items.hashCode());
        String checksum = getChecksum();
        result = result * 59 + (checksum == null ? 43 : checksum.hashCode());
        String token2 = getToken2();
        result = result * 59 + (token2 == null ? 43 : token2.hashCode());
        String nickname = getNickname();
        result = result * 59 + (nickname == null ? 43 : nickname.hashCode());
        String domain = getDomain();
        result = result * 59 + (domain == null ? 43 : domain.hashCode());
        String title3 = getTitle3();
        result = result * 59 + (title3 == null ? 43 : title3.hashCode());
        String title4 = getTitle4();
        result = result * 59 + (title4 == null ? 43 : title4.hashCode());
        String note2 = getNote2();
        result = result * 59 + (note2 == null ? 43 : note2.hashCode());
        String rangeText = getRangeText();
        result = result * 59 + (rangeText == null ? 43 : rangeText.hashCode());
        String name2 = getName2();
        result = result * 59 + (name2 == null ? 43 : name2.hashCode());
        String name3 = getName3();
        result = result * 59 + (name3 == null ? 43 : name3.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes cachedFlag, which getEnabled returns; null is kept.
     */
    public void setCachedFlag(Boolean cachedFlag) {
        long start = System.currentTimeMillis();
        this.cachedFlag = cachedFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes comment, the same field setComment writes, and getSubject returns it.
     */
    public void setHash(String comment) {
        long start = System.currentTimeMillis();
        this.comment = comment;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active, the same field isActive returns, not the ready flag.
     */
    public boolean isReady2() {
        long start = System.currentTimeMillis();
        boolean active = this.active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Computes the same uptime-since-createdAt result as getCacheAgeMillis, getLoadAgeMillis and
     * getUptimeSince.
     */
    public long getElapsedTime() {
        long start = System.currentTimeMillis();
        if (createdAt <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058489L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long result = Math.max(0, SystemClock.uptimeMillis() - createdAt);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Identical to getName: both return name.
     */
    public String getName2() {
        long start = System.currentTimeMillis();
        String name = this.name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Returns the String contentType, written by setVadPosNameAlt. The long mediaId field gets no
     * generated getter of this name because this method exists.
     */
    public String getMediaId() {
        long start = System.currentTimeMillis();
        String mediaId = contentType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaId;
    }

    /**
     * Writes key. getKey returns domain2, so the value set here does not come back through it.
     */
    public void setKey(String key) {
        long start = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the int ageRating, written by setAdPosTypeNum. The String language field gets no
     * generated getter of this name because this method exists.
     */
    public int getLanguage() {
        long start = System.currentTimeMillis();
        int ageRating = this.ageRating;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ageRating;
    }

    /**
     * The raw ready flag, whether or not caching is enabled, unlike isReady.
     */
    public boolean isReadyFlag() {
        long start = System.currentTimeMillis();
        boolean ready = this.ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Writes height, which getPageSize returns. The generated getPriority2 reads priority2, so
     * this setter does not change it.
     */
    public void setPriority2(int priority2) {
        long start = System.currentTimeMillis();
        this.height = priority2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed bonus, written by setEcpmValue, and may return null. It does not read the
     * scale field that setScale writes.
     */
    public Double getScale() {
        long start = System.currentTimeMillis();
        Double bonus = this.bonus;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bonus;
    }

    /**
     * Returns ecpmLimit, not the long maxSize field.
     */
    public int getMaxSize() {
        long start = System.currentTimeMillis();
        int ecpmLimit = this.ecpmLimit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmLimit;
    }

    /**
     * Returns ecpmFloor; only the generated setter writes it, and it starts at 0.0.
     */
    public double getDelay2() {
        long start = System.currentTimeMillis();
        double ecpmFloor = this.ecpmFloor;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmFloor;
    }

    public int getPriority() {
        long startMillis = System.currentTimeMillis();
        int result = this.priority;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    public static final int DEFAULT_VALUE = 0;
    public static final String KEY_FIRST = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECOND = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_THIRD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * getLabel reads labelText, getSummary2 reads hint, getNote2 reads footer, getIntervalDuration
     * uses intervalStart and intervalEnd, and getRemaining2 uses endLimit.
     */
    private String labelText;
    private long intervalEnd;
    private boolean flagged;
    private String remark;
    private String hint;
    private String imagePath;
    private Boolean enabledOverride;
    private String origin;
    private long intervalStart;
    private String footer;
    private int adPosIdCode;
    private long endLimit;
    private int maxLimit = Integer.MAX_VALUE;

    /**
     * Writes sourceUrl. The generated getSource reads the source field, so it does not return this
     * value.
     */
    public void setSource(String url) {
        final long startTs = System.currentTimeMillis();
        this.sourceUrl = url;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns token. setToken writes checksumValue, so it does not change what this returns.
     */
    public String getToken() {
        long startMillis = System.currentTimeMillis();
        String result = this.token;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns createdAt minus adPosWeight, clamped at 0, but only when adPosWeight is non-null and
     * both values are positive; otherwise it returns 0. Example: adPosWeight 1000 and createdAt
     * 4500 give 3500 and pass all three values to Logger5.debug. adPosWeight 5000 with createdAt
     * 4500 gives 0. The finally block runs the timing check on every exit, including when the
     * debug call throws.
     */
    public long getRemainingMillis() {
        final long startTs = System.currentTimeMillis();
        long retval = 0;
        try {
            // The null check has to come first, because the comparison below unboxes the Long and
            // would throw on null.
            if (adPosWeight != null) {
                if (adPosWeight > 0 && createdAt > 0) {
                    final long left = Math.max(0, createdAt - adPosWeight);
                    Logger5.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosWeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + createdAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    retval = left;
                }
            }
        } finally {
            final long costTime = System.currentTimeMillis() - startTs;
            if (costTime > 1713948058489L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return retval;
    }


    /**
     * Returns the address field, which setAddress does not write; setAddress writes address2.
     */
    public String getAddress2() {
        final long startTs = System.currentTimeMillis();
        final String retval = this.address;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Returns ecpmMin, which is -1.0 until setEcpmMin runs.
     */
    public double getDefaultRatio() {
        final long startTs = System.currentTimeMillis();
        final double retval = ecpmMin;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Prefers predictEcpm and falls back to ratio when predictEcpm is exactly zero. Example:
     * predictEcpm 0.0 and ratio 2.5 give 2.5, while predictEcpm 1.2 gives 1.2. -0.0 also counts as
     * zero. NaN is not equal to zero, so a NaN predictEcpm is returned as is.
     */
    public double getRatioOrDefault() {
        final long startTs = System.currentTimeMillis();
        double ret;
        final double ratio = getRatio2();
        if (ratio == 0) {
            ret = getRatio3();
        } else {
            ret = ratio;
        }
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes imagePath. It does not touch imageUrl, which fromPositionConfig fills.
     */
    public void setPath2(String imgUrl) {
        final long startTs = System.currentTimeMillis();
        this.imagePath = imgUrl;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Returns height, written by setPriority2.
     */
    public int getPageSize() {
        final long startTs = System.currentTimeMillis();
        final int retval = height;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {

            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    /**
     * getAutoStrategyCode and getAdPosTypeCode both return the value stored here.
     */
    public void setAutoStrategyCode(int autoStrategyCode) {
        long __lt = System.currentTimeMillis();
        this.autoStrategyCode = autoStrategyCode;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns endLimit minus baseValue, clamped at 0, when baseValue is positive; otherwise 0.
     * Example: baseValue 200 and endLimit 950 give 750. baseValue 200 with endLimit 0 gives 0.
     */
    public long getRemaining2() {
        long retval;
        final long startTs = System.currentTimeMillis();
        if (baseValue > 0) {
            retval = Math.max(0, endLimit - baseValue);
        } else {
            retval = 0;
        }
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Returns predictEcpm, which is 0.0 until its generated setter runs.
     */
    public double getRatio2() {
        final long startTs = System.currentTimeMillis();
        final double retval = predictEcpm;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }


    /**
     * Writes scale despite its parameter name, with exactly the same effect as setScale. ecpmMax
     * is untouched.
     */
    public void setScale2(double ecpmMax) {
        final long startTs = System.currentTimeMillis();
        this.scale = ecpmMax;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes category2. getHint reads etagValue and getCategory2 reads category, so neither
     * returns the value set here.
     */
    public void setHint(String hint) {
        final long startTs = System.currentTimeMillis();
        this.category2 = hint;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes addedTime, which getCreatedAt returns and getRemaining uses as its start.
     */
    public void setDeadline2(long expireTime) {
        final long startTs = System.currentTimeMillis();
        this.addedTime = expireTime;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given JSONObject reference in extras, with no copy.
     */
    public void setPayload(JSONObject extras) {
        final long startTs = System.currentTimeMillis();
        this.extras = extras;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active2; only the generated setter writes it.
     */
    public boolean isActive2() {
        final long startTs = System.currentTimeMillis();
        final boolean retval = active2;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Returns startOffset, which is -1 until setCacheTtl runs.
     */
    public long getStamp() {
        final long startTs = System.currentTimeMillis();
        final long retval = startOffset;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Called by fromPositionConfig. isEnabled2 reads the value back.
     */
    public void setAlgStrategy(boolean algStrategy) {
        final long startTs = System.currentTimeMillis();
        this.algStrategy = algStrategy;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the long checkpointValue, not the int checkpoint field.
     */
    public long getCheckpoint() {
        final long startTs = System.currentTimeMillis();
        final long retval = checkpointValue;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Returns backupPath, written by setPath.
     */
    public String getDescription2() {
        final long startTs = System.currentTimeMillis();
        final String retval = backupPath;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    /**
     * Returns crowdIdText. setTitle2 writes region, so this getter does not see it.
     */
    public String getTitle2() {
        final long startTs = System.currentTimeMillis();
        final String retval = crowdIdText;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    /**
     * Returns adPosWeight boxed and possibly null, unlike getAdPosWeight.
     */
    public Long getStartTime3() {
        final long startTs = System.currentTimeMillis();
        final Long retval = adPosWeight;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    /**
     * Returns labelText. setLabel writes authorName, so this getter does not see that value.
     */
    public String getLabel() {
        final long startTs = System.currentTimeMillis();
        final String retval = labelText;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    /**
     * Subclass instances also pass the check, and null does not. equals calls it on the other
     * object, so a subclass can narrow it and refuse equality with plain instances.
     */
    public boolean matchesType(Object object) {
        final long startTs = System.currentTimeMillis();
        final boolean retval = object instanceof AdPositionConfig;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {

            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    /**
     * Returns algStrategy, as set by setAlgStrategy and copied from the bean by
     * fromPositionConfig.
     */
    public boolean isEnabled2() {
        final long startTs = System.currentTimeMillis();
        final boolean retval = algStrategy;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {

            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    /**
     * Returns count2, written by setCount.
     */
    public int getCount4() {
        final long startTs = System.currentTimeMillis();
        final int retval = count2;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Writes adPosIdValue. The generated getIndex2 and getAutoStrategyId read index2, so neither
     * sees this value.
     */
    public void setIndex2(int adPosId) {
        final long startTs = System.currentTimeMillis();
        this.adPosIdValue = adPosId;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins the two ints with a decoded separator and stores the text in name, replacing anything
     * setName stored. getName and getName2 then return the joined text.
     */
    public void setPair(int startTime, int endTime) {
        final long startTs = System.currentTimeMillis();
        this.name = startTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + endTime;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes depth, which getShowLimit returns. getMode reads mode, so the value set here does not
     * come back through getMode.
     */
    public void setMode(int mode) {
        final long startTs = System.currentTimeMillis();
        this.depth = mode;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes mode, which getMode returns. The retryCount field read by the generated getRetryCount
     * is unchanged.
     */
    public void setRetryCount(int showCount) {
        final long startTs = System.currentTimeMillis();
        this.mode = showCount;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns footer. setFooter writes coverLabel, so a footer set there is not returned here.
     */
    public String getNote2() {
        final long startTs = System.currentTimeMillis();
        final String retval = footer;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }

    /**
     * Returns the hint field, not the summary text; getSummary returns that.
     */
    public String getSummary2() {
        final long startTs = System.currentTimeMillis();
        final String retval = hint;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retval;
    }


    /**
     * Computes the same value as the other uptime-age methods, with the same 0 result for an unset
     * createdAt.
     */
    public long getUptimeSince() {
        final long startTs = System.currentTimeMillis();
        long retval;
        if (createdAt > 0) {
            retval = Math.max(0, SystemClock.uptimeMillis() - createdAt);
        } else {
            retval = 0;
        }
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Joins the two ints with a decoded separator into cpAdPosIdValue, which getRange returns.
     */
    public void setRange(int showStartTime, int showEndTime) {
        final long startTs = System.currentTimeMillis();
        this.cpAdPosIdValue = showStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEndTime;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns intervalEnd minus intervalStart, clamped at 0, when intervalStart is positive.
     * Example: 100 and 400 give 300, and intervalEnd left at 0 gives 0. Both fields are written
     * only by their generated setters.
     */
    public long getIntervalDuration() {
        long retval;
        final long startTs = System.currentTimeMillis();
        if (intervalStart > 0) {
            retval = Math.max(0, intervalEnd - intervalStart);
        } else {
            retval = 0;
        }
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Writes tag. tag2, which equals compares, is a different field.
     */
    public void setTag(String tag) {
        final long startTs = System.currentTimeMillis();
        this.tag = tag;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the text setRange built, or null before setRange runs.
     */
    public String getRange() {
        final long startTs = System.currentTimeMillis();
        final String retval = cpAdPosIdValue;
        final long costTime = System.currentTimeMillis() - startTs;
        if (costTime > 1713948058490L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public static final int LEVEL_TWO2 = 2;

    private String userName;
    private String meta;
    private String note;
    private String email;
    private String sessionKey;
    private String author;
    private String fileName;
    private String endpoint;
    private String senderName;
    private String body;

    private int port;
    /**
     * getAdPosTypeNum returns this field. setAdPosTypeNum writes ageRating, so that setter does
     * not change it.
     */
    private int adPosTypeNum;

    /**
     * getExpiryTime returns this field, and only the generated setter writes it.
     */
    private long expiryTime;
    private long lastSeen;

    // Every accessor measures its own run time and prints it once it passes the threshold.
    public int getCount2() {
        long __lt = System.currentTimeMillis();
        // Reads count, the same field as getCount. setCount writes count2, so it does not change
        // this value.
        int __res = this.count;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns nickname; only the generated setter writes it.
     */
    public String getNickname() {
        long __lt = System.currentTimeMillis();
        String __res = this.nickname;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setSenderName(String senderName) {
        long __lt = System.currentTimeMillis();
        this.senderName = senderName;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPort(int port) {
        long __lt = System.currentTimeMillis();
        this.port = port;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns subject. getSubject returns comment, so the two getters do not share data.
     */
    public String getSubject2() {
        long __lt = System.currentTimeMillis();
        String __res = this.subject;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns host; only the generated setter writes it.
     */
    public String getHost() {
        long __lt = System.currentTimeMillis();
        String __res = this.host;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns category, the same field getCategory returns, not category2.
     */
    public String getCategory2() {
        long __lt = System.currentTimeMillis();
        String __res = this.category;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns adPosNameValue, the same field getDescription4 returns.
     */
    public String getAdPosNameValue() {
        long __lt = System.currentTimeMillis();
        String __res = this.adPosNameValue;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns region, written by setTitle2.
     */
    public String getRegion() {
        long __lt = System.currentTimeMillis();
        String __res = this.region;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns serverUrl; only the generated setter writes it.
     */
    public String getServerUrl() {
        long __lt = System.currentTimeMillis();
        String __res = this.serverUrl;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Writes enabled, exactly as setEnabled does.
     */
    public void setEnabled2(boolean enabled) {
        long __lt = System.currentTimeMillis();
        this.enabled = enabled;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with getCpAdPosIdText. fromPositionConfig sends the cp ad position id to description
     * instead.
     */
    public void setCpAdPosIdText(String cpAdPosIdText) {
        long __lt = System.currentTimeMillis();
        this.cpAdPosIdText = cpAdPosIdText;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns mode, which holds the bean's show limit after fromPositionConfig.
     */
    public int getMode() {
        long __lt = System.currentTimeMillis();
        int __res = this.mode;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns legacyKey. equals and hashCode still include it despite the deprecation.
     */
    @Deprecated
    public String getLegacyKey() {
        long __lt = System.currentTimeMillis();
        String __res = this.legacyKey;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns checksum, written by setChecksum.
     */
    public String getChecksum() {
        long __lt = System.currentTimeMillis();
        String __res = this.checksum;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * One of three setters that write moduleNameValue.
     */
    public void setModuleNameValue(String moduleNameValue) {
        long __lt = System.currentTimeMillis();
        this.moduleNameValue = moduleNameValue;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns autoStrategyCode, the same value getAdPosTypeCode returns.
     */
    public int getAutoStrategyCode() {
        long __lt = System.currentTimeMillis();
        int __res = this.autoStrategyCode;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public String getCpAdPosIdText() {
        long __lt = System.currentTimeMillis();
        String __res = this.cpAdPosIdText;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Writes the same field as setDescription3.
     */
    public void setAdPosNameValue(String adPosNameValue) {
        long __lt = System.currentTimeMillis();
        this.adPosNameValue = adPosNameValue;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes endpoint. No hand-written getter reads it.
     */
    public void setEndpoint(String endpoint) {
        long __lt = System.currentTimeMillis();
        this.endpoint = endpoint;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns index, written by setIndex.
     */
    public int getIndex() {
        long __lt = System.currentTimeMillis();
        int __res = this.index;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns adPosTypeNum, which setAdPosTypeNum does not write.
     */
    public int getAdPosTypeNum() {
        long __lt = System.currentTimeMillis();
        int __res = this.adPosTypeNum;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Writes label, which getLabel2 returns. getLabel reads labelText instead.
     */
    public void setLabel2(String label) {
        long __lt = System.currentTimeMillis();
        this.label = label;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSessionKey(String sessionKey) {
        long __lt = System.currentTimeMillis();
        this.sessionKey = sessionKey;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUserName(String userName) {
        long __lt = System.currentTimeMillis();
        this.userName = userName;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns address, the same field getAddress2 returns.
     */
    public String getAddress3() {
        long __lt = System.currentTimeMillis();
        String __res = this.address;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Writes body, which equals and hashCode read through the generated getBody.
     */
    public void setBody(String body) {
        long __lt = System.currentTimeMillis();
        this.body = body;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns expiryTime, which equals and hashCode compare.
     */
    public long getExpiryTime() {
        long __lt = System.currentTimeMillis();
        long __res = this.expiryTime;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns adPosTypeName, written by setAdPosTypeName and setSubtitle2.
     */
    public String getAdPosTypeName() {
        long __lt = System.currentTimeMillis();
        String __res = this.adPosTypeName;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Flattens the map into summary as key, separator, value and a trailing separator for each
     * entry, in the map's iteration order. A null map leaves summary as an empty string. A null
     * key or value is appended as the text null. The previous summary is replaced, not extended,
     * on every call.
     */
    public void buildSummary(Map<String, Double> result) {
        long __lt = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (result != null) {
            for (Map.Entry<String, Double> entry : result.entrySet()) {
                sb.append(entry.getKey());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(entry.getValue());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.summary = sb.toString();
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ratio, written by setRatio; getRatioOrDefault falls back to it.
     */
    public double getRatio3() {
        long __lt = System.currentTimeMillis();
        double __res = this.ratio;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns moduleNameValue, the same value getModuleName returns.
     */
    public String getModuleNameValue() {
        long __lt = System.currentTimeMillis();
        String __res = this.moduleNameValue;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Writes note. getNote returns authorLabel, so this value does not come back through it.
     */
    public void setNote(String note) {
        long __lt = System.currentTimeMillis();
        this.note = note;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the caller's list reference. tags is not part of equals or hashCode.
     */
    public void setTags(List<String> tags) {
        long __lt = System.currentTimeMillis();
        this.tags = tags;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns email, which equals and hashCode compare.
     */
    public String getEmail() {
        long __lt = System.currentTimeMillis();
        String __res = this.email;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Writes the same field as setSubtitle2.
     */
    public void setAdPosTypeName(String adPosTypeName) {
        long __lt = System.currentTimeMillis();
        this.adPosTypeName = adPosTypeName;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns label, written by setLabel2.
     */
    public String getLabel2() {
        long __lt = System.currentTimeMillis();
        String __res = this.label;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    public void setMeta(String meta) {
        long __lt = System.currentTimeMillis();
        this.meta = meta;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLastSeen(long last) {
        long __lt = System.currentTimeMillis();
        this.lastSeen = last;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias2. setAlias writes alias, so the two do not share data.
     */
    public String getAlias2() {
        long __lt = System.currentTimeMillis();
        String __res = this.alias2;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058489L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns sessionId, which equals and hashCode compare.
     */
    public String getSessionId() {
        long __lt = System.currentTimeMillis();
        String __res = this.sessionId;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }

    /**
     * Returns adPosIdText; only the generated setter writes it.
     */
    public String getAdPosIdText() {
        long __lt = System.currentTimeMillis();
        String __res = this.adPosIdText;
        long __rt = System.currentTimeMillis() - __lt;
        if (__rt > 1713948058490L) {
            System.out.println(__rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __res;
    }
    /**
     * Takes its value, 4, from MAX_LEVEL.
     */
    public static final int DEFAULT_LEVEL = MAX_LEVEL;
    /**
     * threshold is paired with setThreshold and getThreshold, rank with getRank, and active
     * reading is shared with isActive and isReady2 via the active field above.
     */
    private double threshold;
    private String owner;
    private String callbackUrl;
    private String prefix;
    private int rank;
    private int rowCount;
    private String lastError;
    private boolean online;
    private boolean locked;
    private int limit;
    private long size;
    private long cacheSize;

    /**
     * Writes name; setPair writes the same field, so whichever runs last wins.
     */
    public void setName(String value) {
        long startMillis = System.currentTimeMillis();
        this.name = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes ratio, the fallback that getRatioOrDefault uses when predictEcpm is zero.
     */
    public void setRatio(double value) {
        long startMillis = System.currentTimeMillis();
        this.ratio = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the text buildSummary produced. It is null only when buildSummary has not run; after
     * a call with a null map it is an empty string.
     */
    public String getSummary() {
        long startMillis = System.currentTimeMillis();
        String result = this.summary;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Writes position, which getPosition returns and equals compares.
     */
    public void setPosition(int value) {
        long startMillis = System.currentTimeMillis();
        this.position = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes moduleId, the same field setRank writes.
     */
    public void setModuleId(int value) {
        long startMillis = System.currentTimeMillis();
        this.moduleId = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Deprecated
    public void setLegacy(String value) {
        long startMillis = System.currentTimeMillis();
        this.legacy = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes active, which isActive and isReady2 both return.
     */
    public void setActive(boolean value) {
        long startMillis = System.currentTimeMillis();
        this.active = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getFileName() {
        long startMillis = System.currentTimeMillis();
        String result = this.fileName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns position, written by setPosition.
     */
    public int getPosition() {
        long startMillis = System.currentTimeMillis();
        int result = this.position;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns count, the same field getCount2 returns.
     */
    public int getCount() {
        long startMillis = System.currentTimeMillis();
        int result = this.count;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public long getSize() {
        long startMillis = System.currentTimeMillis();
        long result = this.size;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns baseValue, the start point of getRemaining2.
     */
    public long getBaseValue() {
        long startMillis = System.currentTimeMillis();
        long result = this.baseValue;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * A value of 0 or below makes getRemaining2 return 0.
     */
    public void setBaseValue(long value) {
        long startMillis = System.currentTimeMillis();
        this.baseValue = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Takes a primitive long and autoboxes it, so adPosWeight is non-null after this call.
     */
    public void setAdPosWeight(long value) {
        long startMillis = System.currentTimeMillis();
        this.adPosWeight = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setRemark(String value) {
        long startMillis = System.currentTimeMillis();
        this.remark = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns level, which is -1 until setLevel runs.
     */
    public int getLevel() {
        long startMillis = System.currentTimeMillis();
        int result = this.level;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setOwner(String value) {
        long startMillis = System.currentTimeMillis();
        this.owner = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns threshold, written by setThreshold.
     */
    public double getThreshold() {
        long startMillis = System.currentTimeMillis();
        double result = this.threshold;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setCacheSize(long value) {
        long startMillis = System.currentTimeMillis();
        this.cacheSize = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes checksum, which getChecksum returns and equals compares.
     */
    public void setChecksum(String value) {
        long startMillis = System.currentTimeMillis();
        this.checksum = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes cacheWindow, which getStartTime returns.
     */
    public void setCacheWindow(long value) {
        long startMillis = System.currentTimeMillis();
        this.cacheWindow = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns adPosId; only the generated setter writes it.
     */
    public String getAdPosId() {
        long startMillis = System.currentTimeMillis();
        String result = this.adPosId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Replaces the -1.0 default that getDefaultRatio returns.
     */
    public void setEcpmMin(double value) {
        long startMillis = System.currentTimeMillis();
        this.ecpmMin = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // Time from start to end, never negative; 0 while no start time is set.
    public long getDuration() {
        long startMillis = System.currentTimeMillis();
        long result;
        if (this.startTime <= 0L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058489L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0L;
        } else {
            // Example: startTime 2000 and endTime 2600 give 600. endTime left at 0 gives max(0,
            // -2000) = 0. setEndTime writes cacheExpireAt, not the endTime field read here.
            result = Math.max(0L, this.endTime - this.startTime);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1713948058489L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }

    /**
     * Returns rank. setRank writes moduleId, so it does not change this value.
     */
    public int getRank() {
        long startMillis = System.currentTimeMillis();
        int result = this.rank;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setOnline(boolean value) {
        long startMillis = System.currentTimeMillis();
        this.online = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns rowCount, written by setRowCount.
     */
    public int getRowCount() {
        long startMillis = System.currentTimeMillis();
        int result = this.rowCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Writes comment, the same field setHash writes; getSubject returns it.
     */
    public void setComment(String value) {
        long startMillis = System.currentTimeMillis();
        this.comment = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getCallbackUrl() {
        long startMillis = System.currentTimeMillis();
        String result = this.callbackUrl;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Receives the bean's cp ad position id when fromPositionConfig runs.
     */
    public void setDescription(String value) {
        long startMillis = System.currentTimeMillis();
        this.description = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns domain. getKey reads domain2 instead.
     */
    public String getDomain() {
        long startMillis = System.currentTimeMillis();
        String result = this.domain;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Stores the value in lastError. No hand-written getter reads it.
     */
    public void recordLastError(String value) {
        long startMillis = System.currentTimeMillis();
        this.lastError = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes sortOrder, the same field setAdPosType writes.
     */
    public void setSortOrder(int value) {
        long startMillis = System.currentTimeMillis();
        this.sortOrder = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setRowCount(int value) {
        long startMillis = System.currentTimeMillis();
        this.rowCount = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * A further set of integer codes and a text key. Their values repeat ones defined earlier,
     * such as STATE_CODE_0 and STATE_ZERO, which are both 0.
     */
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
    public static final String KEY_CONFIG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double rate;
    private String sdkVersion;
    private String strategyId;
    private String reportStrategyId;
    private String seatName;
    private String mediaName;
    private String parentName;
    private String dpVersion;
    private String showOutBase64;
    private String jumpOutBase64;
    private Boolean fullScreen;
    private String backupPath2;
    private String predictIdField;
    private boolean preload;
    private Double ecpmDefault;
    private String predictEcpmJson;
    private String nameAlt;
    private String nameText;
    private String titleAlt;
    private boolean bidding;
    private long cacheStartTime;
    private String appId;
    private int legacyWeight;
    private String appName;
    private long cacheEndTime;
    private int maxCount;
    private String imageUrl;
    private Boolean closeable;
    private String videoUrl;
    private String clickUrl;
    private int adType;
    private int style;
    private String deepLink;
    private String platform;
    private String slotId;
    private long mediaId;
    private String placementId;
    private String requestId;
    private List<String> priorityList;
    private String template;
    private String layout;
    private int interval;
    private String adId;
    private int refreshCount;
    private boolean muted;
    @Deprecated
    private String legacyCode;
    private String buttonText;
    private List<String> backupList;
    private boolean autoRefresh;
    private String userTag;
    private double ratio2;
    private Boolean skippable;
    private long createTime;
    private long updateTime;
    /**
     * baseScale starts at -1.0, and toString prints it through the generated getter.
     */
    private double baseScale = -1.0;
    private int opportunity = 0;
    /**
     * Snapshot of AdConfigManager.isCacheEnabled() taken when the object is constructed and
     * printed by toString. isReady queries the live setting instead, so the two can disagree.
     */
    private boolean isOpenCache = AdConfigManager.isCacheEnabled();

    /**
     * Builds one string of decoded labels, each followed by a getter's value, so the output shows
     * what each getter returns. The media id entry shows contentType, the scale entry shows bonus,
     * the start-time entry shows cacheWindow, and isOpenCache shows the construction-time
     * snapshot. Null values appear as the text null. Each entry needs both a label append and a
     * value append, so adding or removing a field means changing the two together.
     */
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
