/*
 * Mutable record of one ad bid: which session and source it came from, its ecpm and placement,
 * whether it was preloaded and when it was requested.
 */
package com.talratra.guang.pack.bean;

public class BidRecordBean {

    public String sessionId;
    public String sourceSessionId;
    public String sourceId;
    public String sourceType;
    public int recordKey;
    public double ecpm;
    public String placementId;
    public boolean isPreload;
    public long requestTime;
    public boolean isShowed;

    public BidRecordBean() {
    }

    /**
     * Fills every field except isShowed, which stays false until it is set directly.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String sourceId, String sourceType, int recordKey,
                         double ecpm, String placementId, boolean isPreload, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.recordKey = recordKey;
        this.ecpm = ecpm;
        this.placementId = placementId;
        this.isPreload = isPreload;
        this.requestTime = requestTime;
    }
}
