/*
 * Plain data for a radar red packet: status, business and scene ids, and nested activity info with
 * maximum and current counts and a duration.
 */
package unnamed;

public class RadarRedpackBean {
    public int status;
    public int bizId;
    public int sceneId;
    public ActivityInfo activityInfo;

    public static class ActivityInfo {
        public int maxCount;
        public int currentCount;
        public int duration;
    }
}
