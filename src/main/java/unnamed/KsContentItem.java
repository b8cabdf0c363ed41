/*
 * Plain data holder for a content item: a duration plus an episode with id, titles, cover links
 * and episode counts.
 */
package unnamed;

public class KsContentItem {
    public KsEpisode drama;
    public int duration;

    public static class KsEpisode {
        public long id;
        public String title;
        public String desc;
        public String coverImage;
        public String coverUrl;
        public int total;
        public int current;
        public int playCount;
        public boolean detailParam;
    }
}
