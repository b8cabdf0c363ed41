/*
 * Mutable bean of a user's account data: identifiers, city, third-party binding flags and profile
 * details. It has one getter and one setter per field and does no validation. Every field starts
 * at its Java default, so strings read null, flags read false and numbers read 0 until set.
 * Callers cannot tell an unset number from a real zero.
 */
package com.talratra.guang.base.beans;

public class UserInfo {

    private String userId;
    private String currentCity;
    /**
     * ctime and currentTimeStamp are plain longs with no unit enforced here; 0 means never set.
     */
    private long ctime;
    /**
     * The binding flags default to false, so an unpopulated bean reads as having no bindings at
     * all.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private long currentTimeStamp;
    private String deviceId;
    private String aliUserId;
    private String weixinUnionId;
    private String weixinOpenId;
    private String weixinName;
    /**
     * sex is a raw int code; this bean neither checks nor maps its values.
     */
    private int sex;
    /**
     * mustangUserNum is stored as given, with 0 both for unset and for a real zero.
     */
    private int mustangUserNum;
    private String headImgUrl;
    private String accessToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    /**
     * Boolean getters use the JavaBeans is-prefix, so their property names are bindWeixinFlag and
     * bindAliFlag rather than isBindWeixinFlag.
     */
    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    public void setMustangUserNum(int mustangUserNum) {
        this.mustangUserNum = mustangUserNum;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    /**
     * Returned exactly as stored; nothing here refreshes it or checks whether it has expired.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
