/*
 * Plain record of a video time span and an ecpm string; toString gives "start-end:ecpm", e.g.
 * 10-25:3.1.
 */
package unnamed;

public class VideoTimesInfo {
    public long startVideoTimes;
    public long endVideoTimes;
    public String ecpm;

    @Override
    public String toString() {
        return startVideoTimes + "-" + endVideoTimes + ":" + ecpm;
    }
}
