package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends MediaItem {

    public static final int LEVEL_FOUR = 4;
    public static final int STATE_CODE_2 = 2;
    public static final int KIND_ZERO = 0;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int LEVEL_TWO = 2;
    public static final int STATE_CODE_4 = 4;
    public static final int KIND_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int KIND_TWO2 = 2;
    public static final int LEVEL_THREE = 3;
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int KIND_FOUR = 4;
    public static final int KIND_ONE2 = 1;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_ALTERNATE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double ratio;
    private String comment;
    private String category;
    private String coverLabel;
    private String region;
    private Long adPosWeight;
    private int adPosTypeCode;
    private long createdAt;
    private String alias;
    private String adPosNameText;
    private String enabledFlag;
    private String moduleNameValue;
    private boolean enabled;
    private String categoryCode;
    private String etagValue;
    private String adPosNameAlt;
    private Boolean algStrategyFlag;
    private String cpAdPosIdText;
    private String bookmarkCount;
    private boolean active;
    private Double weight;
    private String category3;
    private String adPosNameValue;
    private String checksum;
    private String adPosTypeName;
    private String cpAdPosIdField;
    private boolean active2;
    private long checkpointValue;
    private String checksumValue;
    private String key;
    private JSONObject extras;
    private int level;
    private String description3;
    private String adPosNameField;
    private long cacheWindow;
    private int age;
    private String contentType;
    private String authorName;
    private String domain;
    private int sortOrder;
    private int index;
    private String description2;
    private int baseValue;
    private int checkpoint;
    private Boolean autoStrategyFlag;
    private String address2;
    private String height;
    private int adPosIdValue;
    private int level2;
    private String description4;
    private String alias2;
    private String address3;
    private String code;
    private String cpAdPosNameText;
    private String language;
    private long cacheExpireAt;
    private String address;
    private long maxSize;
    private String density;
    private List<String> tags;
    private int age2;
    private String sourceUrl;
    private String remainingAccountText;
    private int autoStrategyCode;
    private String collectionName;
    private String category2;
    private int ageRating;
    private String adPosNameRaw;
    private boolean ready;
    private int retryCount2;
    private boolean visible;
    @Deprecated
    private String crowdIdText;
    private String authorLabel;
    private List<String> items;
    private String coverUrl;
    private boolean visible2;
    private String name;
    private double delay;
    private String description;
    private Boolean isOffline;
    private long startTime2;
    private String title4;
    private long defaultExpiry;
    private long startOffset = -1L;
    private double ecpmMin = -1.0;
    private double ecpm = -1.0;
    private double predictEcpm = -1.0;
    private double delay2 = -1.0;
    private int mode = 0;
    private int index2 = -1;
    private boolean active3 = FeatureConfig.isEnabled();

    // Every exit prints the elapsed time when it passes the threshold.
    @Override
    public boolean equals(Object o) {
        long t1 = System.currentTimeMillis();
        if (o == this) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof AdPositionConfig)) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final AdPositionConfig other = (AdPositionConfig) o;
        if (!other.matchesType(this)) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!super.equals(o)) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getShowLimit() != other.getShowLimit()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getStamp() != other.getStamp()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.getCheckpoint() != other.getCheckpoint()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.isReady2() != other.isReady2()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getAutoStrategyId() != other.getAutoStrategyId()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.isReady() != other.isReady()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.getRetryCount() != other.getRetryCount()) {
            long t2 = System.currentTimeMillis();
            long duration = t2 - t1;
            if (duration > 1713948058490L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
}
