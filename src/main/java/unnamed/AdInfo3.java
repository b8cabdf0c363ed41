/*
 * Plain data holder describing one ad: platform and source names, source type and ids, text
 * fields, priority, availability, eCPM and position id. Every field is private, with a getter and
 * setter that store and return the value without checks.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

public class AdInfo3 {
    private String platformName;
    /**
     * An int defaulting to 0; the setter accepts any value, including negatives.
     */
    private int priority;
    /**
     * False until setAvailable(true) is called; nothing here derives it from the other fields.
     */
    private boolean available;
    private String category;
    private String author;
    private String title;
    private String detail;
    private String sourceName;
    /**
     * Null until set, so callers that switch on it must handle null first.
     */
    private AInfoAdSourceType sourceType;
    private String sourceId;
    /**
     * adId, key, sourceId and positionId are separate strings, and none is derived from another.
     */
    private String adId;
    private String key;
    /**
     * A boxed Double, so an unset eCPM reads as null, and unboxing it throws NullPointerException:
     * double d = info.getEcpm() fails before setEcpm runs.
     */
    private Double ecpm;
    private String positionId;

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Double getEcpm() {
        return ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}
