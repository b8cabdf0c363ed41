package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

// Each accessor measures its own run time and prints it when it exceeds a fixed threshold.
public class AdPositionConfig extends MediaItem {
    public static final String KEY_MODULE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SHOW_LIMIT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_TWO = 2;
    public static final int KIND_ZERO = 0;
    public static final int KIND_TWO = 2;
    public static final int KIND_ONE = 1;
    public static final int KIND_THREE = 3;
    public static final int STATE_CODE_2 = 2;
    public static final int STATE_CODE_4 = 4;
    public static final int STATE_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int MODE_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MAX_LEVEL = 4;
    public static final int LEVEL_ONE = 1;

    private double ecpm;
    private String adPosName;
    private String adPosId;
    private String contentType;
    private String moduleName;
    private Long adPosWeight;
    private int pageCount;
    private long loadTime;
    private String stgId;
    private String stgName;
    private String predictId;
    private String cpAdPosId;
    private boolean algStrategy;
    private String crowdId;
    private String moduleId;
    private String cpEntryId;
    private Boolean offline;
    private Double bonus;
    private String slotName;
    private String slotType;
    private boolean active;
    private Double weightValue;
    private String region;
    private String source;
    private String tag;
    private String extra;
    private String channel;
    private boolean enabled;
    private double ecpmFloor;
    private long createdAt;
    private String title;
    private String description;
    private JSONObject extras;
    private int showLimit;
    private String version;
    private String label;
    private String coverUrl;
    private long expireTime;
    private int adPosType;
    private String token;
    private String iconUrl;
    private String packageName;
    private int height;
    private String appKey;
    private int retryCount;
    private Boolean cached;
    private String scene;
    private String styleId;
    private int width;
    private int ageRating;
    private String subject;
    private String domain;
    private String code;
    private String nickname;
    private String host;
    private String legacyKey;
    private long startTime;
    private String name;
    private String alias;
    private long endTime;
    private String path;
    private List<String> tags;
    private int priority;
    private String key;
    private int level;
    private String serverUrl;
    private String summary;
    private int sortOrder;
    private String sessionId;
    private boolean visible;
    private int position;
    private String checksum;
    private List<String> items;
    private String address;
    private boolean autoStrategy;
    private String category;
    private double ratio;
    private String comment;
    private Boolean flag;
    private long timeout;
    private String text;
    private long showTime;
    private long lastShowTime = -1L;
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private double avgEcpm = -1.0;
    private double bidPrice = -1.0;
    private int showCount = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int index = -1;
    private Boolean cachedFlag = null;
    private boolean ready = FeatureFlags.isEnabled();

    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        int result = super.hashCode();
        result = result * 59 + getShowLimit();
        long l = getStamp();
        result = result * 59 + (int) (l ^ (l >>> 32));
        result = result * 59 + getAdPosWeight();
        result = result * 59 + getIndex2();
        result = result * 59 + getLevel2();
        result = result * 59 + getPriority2();
        result = result * 59 + getPosition();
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

    public void setCachedFlag(Boolean cachedFlag) {
        long start = System.currentTimeMillis();
        this.cachedFlag = cachedFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHash(String comment) {
        long start = System.currentTimeMillis();
        this.comment = comment;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady2() {
        long start = System.currentTimeMillis();
        boolean active = this.active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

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

    public String getName2() {
        long start = System.currentTimeMillis();
        String name = this.name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public String getMediaId() {
        long start = System.currentTimeMillis();
        String mediaId = contentType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaId;
    }

    public void setKey(String key) {
        long start = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLanguage() {
        long start = System.currentTimeMillis();
        int ageRating = this.ageRating;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ageRating;
    }

    public boolean isReadyFlag() {
        long start = System.currentTimeMillis();
        boolean ready = this.ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public void setPriority2(int priority2) {
        long start = System.currentTimeMillis();
        this.height = priority2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getScale() {
        long start = System.currentTimeMillis();
        Double bonus = this.bonus;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bonus;
    }

    public int getMaxSize() {
        long start = System.currentTimeMillis();
        int ecpmLimit = this.ecpmLimit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmLimit;
    }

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
        long start = System.currentTimeMillis();
        int pageCount = this.pageCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageCount;
    }
}
