/*
 * Holds the configuration for the video answering screen: game type, reward and skip options,
 * answer-area countdown, bottom offset and tips, start and interval settings for between-video
 * patch ads, feed ads and box ads, and two ad icon URLs. Besides plain getters and setters it is a
 * Parcelable whose fields are written and read in one fixed order shared by writeToParcel,
 * readFromParcel and the Parcel constructor. ListVideoAdapter copies the two feed ad ids, the feed
 * start and interval, and answerBottom from it.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

/**
 * Describe: 初始化配置相关的信息
 */
public class VideoInitBean implements Parcelable {

    /**
     * GAME_TYPE_* values match the codes listed on gameType, while ACTIVE_TYPE_* reuse 1 and 2 as
     * a separate set, so GAME_TYPE_SHARE equals ACTIVE_TYPE_SECOND and each constant belongs only
     * with its own field.
     */
    public static final int GAME_TYPE_MINI_GAME = 1;
    public static final int ACTIVE_TYPE_SECOND = 2;
    public static final int GAME_TYPE_SHARE = 2;
    public static final int ACTIVE_TYPE_FIRST = 1;
    public static final int GAME_TYPE_NORMAL = 0;

    /**
     * Boxed so it can be null when no type was given, which is why it is parcelled with writeValue
     * rather than writeInt.
     */
    private Integer gameType;//0-普通答题 1-厂商小游戏 2-分享游戏
    private int adVideoIntervalTime;//视频间隔页贴片广告的间隔时间（秒）
    private boolean active;//是否串联激励视频下组进行奖励
    private int activeType;//激励类型
    private boolean showAnswerTips;//是否显示答案区引导文字
    private int height;//手机屏幕高度
    private boolean newly;//标记此信息仅为新请求的第一次信息
    private boolean saveList;//标记列表是否保存
    private boolean canSkipReward;//标记激励视频是否可以被跳过
    private int correctTotal;//答对题目请求激励视频的答对总数
    private int adVideoStart;//视频间隔页贴片广告的展示场次起点
    private int adVideoInterval;//视频间隔页贴片广告的展示间隔
    private int adDrawStart;//信息流广告信息的展示起点
    private int adDrawInterval;//信息流广告展示的展示间隔
    private int answerInterval;//答案区的倒计时
    private int adDrawId1;//Feed流广告1
    private int adDrawId2;//Feed流广告2
    /**
     * Stored and parcelled exactly as given; either URL may be null, which writeString and
     * readString carry through unchanged.
     */
    private String adIconUrl;
    private String adBoxIconUrl;
    /**
     * Answer-area offset from the bottom; ListVideoAdapter applies it to each new video holder
     * only when it is not 0.
     */
    private int answerBottom;
    private int adBoxStart;//宝箱广告的展示场次起点
    private int adBoxInterval;//宝箱广告的展示间隔

    public int getAnswerInterval() {
        return answerInterval;
    }

    public void setAdBoxStart(int adBoxStart) {
        this.adBoxStart = adBoxStart;
    }

    public int getAdVideoInterval() {
        return adVideoInterval;
    }

    public void setAdBoxInterval(int adBoxInterval) {
        this.adBoxInterval = adBoxInterval;
    }

    public void setAdVideoInterval(int adVideoInterval) {
        this.adVideoInterval = adVideoInterval;
    }

    public boolean getSaveList() {
        return saveList;
    }

    public void setAdDrawId1(int adDrawId1) {
        this.adDrawId1 = adDrawId1;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getHeight() {
        return height;
    }

    public void setCanSkipReward(boolean canSkipReward) {
        this.canSkipReward = canSkipReward;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    public void setAnswerBottom(int answerBottom) {
        this.answerBottom = answerBottom;
    }

    public int getAdVideoIntervalTime() {
        return adVideoIntervalTime;
    }

    public void setShowAnswerTips(boolean showAnswerTips) {
        this.showAnswerTips = showAnswerTips;
    }

    public int getAdDrawId1() {
        return adDrawId1;
    }

    public void setAdVideoStart(int adVideoStart) {
        this.adVideoStart = adVideoStart;
    }

    public void setSaveList(boolean saveList) {
        this.saveList = saveList;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public void setAdDrawId2(int adDrawId2) {
        this.adDrawId2 = adDrawId2;
    }

    public void setAdBoxIconUrl(String adBoxIconUrl) {
        this.adBoxIconUrl = adBoxIconUrl;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public String getAdBoxIconUrl() {
        return adBoxIconUrl;
    }

    public int getAdDrawId2() {
        return adDrawId2;
    }

    public int getAnswerBottom() {
        return answerBottom;
    }

    public int getAdBoxStart() {
        return adBoxStart;
    }

    public void setAdDrawInterval(int adDrawInterval) {
        this.adDrawInterval = adDrawInterval;
    }

    public void setAdDrawStart(int adDrawStart) {
        this.adDrawStart = adDrawStart;
    }

    public boolean getShowAnswerTips() {
        return showAnswerTips;
    }

    public int getAdVideoStart() {
        return adVideoStart;
    }

    public boolean isNewly() {
        return newly;
    }

    public String getAdIconUrl() {
        return adIconUrl;

    }

    /**
     * May return null; unboxing the result into an int in that case throws NullPointerException.
     */
    public Integer getGameType() {
        return gameType;
    }

    public int getAdBoxInterval() {
        return adBoxInterval;
    }

    public void setAnswerInterval(int answerInterval) {
        this.answerInterval = answerInterval;
    }

    public int getAdDrawStart() {
        return adDrawStart;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setNewly(boolean newly) {
        this.newly = newly;
    }

    public boolean getActive() {
        return active;
    }

    public void setAdVideoIntervalTime(int adVideoIntervalTime) {
        this.adVideoIntervalTime = adVideoIntervalTime;
    }

    public int getAdDrawInterval() {
        return adDrawInterval;
    }

    public boolean getCanSkipReward() {
        return canSkipReward;
    }

    @Override
    public String toString() {
        // Debug text built by alternating StringDecoder.decode results with field values, quoting
        // the two URLs and closing with a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeType + StringDecoder.decode(new byte[]{}, new byte[]{}) + showAnswerTips + StringDecoder.decode(new byte[]{}, new byte[]{}) + height + StringDecoder.decode(new byte[]{}, new byte[]{}) + newly + StringDecoder.decode(new byte[]{}, new byte[]{}) + saveList + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom + StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 22 fields in this exact sequence; any change must be mirrored in readFromParcel
     * and the Parcel constructor, or every later value is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false, and is read back as byte
        // != 0; for example active true writes 1, which reads back as true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.activeType);
        dest.writeByte(this.showAnswerTips ? (byte) 1 : (byte) 0);
        dest.writeInt(this.height);
        dest.writeByte(this.newly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.saveList ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canSkipReward ? (byte) 1 : (byte) 0);
        dest.writeInt(this.correctTotal);
        dest.writeInt(this.adVideoStart);
        dest.writeInt(this.adVideoInterval);
        dest.writeInt(this.adDrawStart);
        dest.writeInt(this.adDrawInterval);
        dest.writeInt(this.answerInterval);
        dest.writeInt(this.adDrawId1);
        dest.writeInt(this.adDrawId2);
        dest.writeString(this.adIconUrl);
        dest.writeString(this.adBoxIconUrl);
        dest.writeInt(this.answerBottom);
        // writeValue stores a type tag ahead of the value, which lets a null gameType round-trip
        // as null.
        dest.writeValue(this.gameType);
        dest.writeInt(this.adVideoIntervalTime);
        dest.writeInt(this.adBoxStart);
        dest.writeInt(this.adBoxInterval);
    }

    /**
     * Refills an existing instance using the same sequence as the constructor below; both must
     * track writeToParcel exactly.
     */
    public void readFromParcel(Parcel source) {
        this.active = source.readByte() != 0;
        this.activeType = source.readInt();
        this.showAnswerTips = source.readByte() != 0;
        this.height = source.readInt();
        this.newly = source.readByte() != 0;
        this.saveList = source.readByte() != 0;
        this.canSkipReward = source.readByte() != 0;
        this.correctTotal = source.readInt();
        this.adVideoStart = source.readInt();
        this.adVideoInterval = source.readInt();
        this.adDrawStart = source.readInt();
        this.adDrawInterval = source.readInt();
        this.answerInterval = source.readInt();
        this.adDrawId1 = source.readInt();
        this.adDrawId2 = source.readInt();
        this.adIconUrl = source.readString();
        this.adBoxIconUrl = source.readString();
        this.answerBottom = source.readInt();
        // The cast matches the Integer written by writeValue; a null written there comes back as
        // null here.
        this.gameType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = source.readInt();
        this.adBoxStart = source.readInt();
        this.adBoxInterval = source.readInt();
    }

    /**
     * Leaves gameType and both URLs null, every int 0 and every boolean false until setters run.
     */
    public VideoInitBean() {
    }

    /**
     * Rebuilds an instance for CREATOR; the reads mirror writeToParcel one for one, for example
     * the fifth write is newly's byte, so the fifth read fills newly.
     */
    public VideoInitBean(Parcel in) {
        this.active = in.readByte() != 0;
        this.activeType = in.readInt();
        this.showAnswerTips = in.readByte() != 0;
        this.height = in.readInt();
        this.newly = in.readByte() != 0;
        this.saveList = in.readByte() != 0;
        this.canSkipReward = in.readByte() != 0;
        this.correctTotal = in.readInt();
        this.adVideoStart = in.readInt();
        this.adVideoInterval = in.readInt();
        this.adDrawStart = in.readInt();
        this.adDrawInterval = in.readInt();
        this.answerInterval = in.readInt();
        this.adDrawId1 = in.readInt();
        this.adDrawId2 = in.readInt();
        this.adIconUrl = in.readString();
        this.adBoxIconUrl = in.readString();
        this.answerBottom = in.readInt();
        this.gameType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = in.readInt();
        this.adBoxStart = in.readInt();
        this.adBoxInterval = in.readInt();
    }

    /**
     * Used by Parcel to rebuild instances through the Parcel constructor and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<VideoInitBean> CREATOR = new Parcelable.Creator<VideoInitBean>() {
        @Override
        public VideoInitBean createFromParcel(Parcel source) {
            return new VideoInitBean(source);
        }

        @Override
        public VideoInitBean[] newArray(int size) {
            return new VideoInitBean[size];
        }
    };
}
