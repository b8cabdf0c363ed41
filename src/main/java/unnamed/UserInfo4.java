/*
 * Holds a user's account figures and state as one fastjson-mapped object. Annotated fields use the
 * key in their annotation, and unannotated public fields such as nickname, currentDrama or
 * signedIn map under their own field names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserInfo4 {
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;

    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;

    @JSONField(name = "awardMovieTicket")
    public int awardMovieTicket;

    @JSONField(name = "userExp")
    public long userExp;

    @JSONField(name = "awardExp")
    public long awardExp;

    @JSONField(name = "balance")
    public double balance;

    @JSONField(name = "awardBalance")
    public double awardBalance;

    @JSONField(name = "totalBalance")
    public double totalBalance;

    @JSONField(name = "userStatisticalData")
    public UserInfo2.UserStatistics userStatisticalData;

    @JSONField(name = "viewDramaDetails")
    public List<UserInfo2.ViewDramaDetail> viewDramaDetails;

    @JSONField(name = "userLevel")
    public int userLevel;

    @JSONField(name = "addTimes")
    public int addTimes;

    /**
     * adTimes and addTimes above bind to different keys and hold separate values.
     */
    @JSONField(name = "adTimes")
    public int adTimes;

    public String nickname;

    public String userId;

    public String userName;

    public boolean vipActive;

    /**
     * Static, so fastjson neither reads nor writes it; its value comes from StringDecoder once, at
     * class load.
     */
    public static final String defaultText = StringDecoder.decode(new byte[]{},new byte[]{});

    public DramaItem2 currentDrama;

    public boolean signedIn;

    @JSONField(name = "everydayTasks")
    public List<UserInfo2.IntRange> everydayTasks;

    public int dailyTaskCount;

    @JSONField(name = "currUnlockEpisodes")
    public List<Integer> currUnlockEpisodes;

    public DramaItem2.Episode playbackInfo;

    public boolean adWatched;

    public boolean hasExtraReward;

    /**
     * An explicit false is the same as the default for a boolean field, so these flags start false
     * like the others.
     */
    public boolean hasPendingReward = false;

    public boolean hasSignedToday = false;

    public boolean isOver;

}
