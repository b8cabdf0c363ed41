/*
 * Mutable holder for one playable episode: its URLs, episode number, source episode and cache
 * state.
 */
package unnamed;

public class VideoEpisode {
    public String url;
    public String coverUrl;
    public int episodeNo;
    public DramaItem2.Episode episode;
    /**
     * Starts non-null, so status.cached can be read without a null check.
     */
    public Status status = new Status();

    public static class Status {
        public boolean cached;
    }
}
