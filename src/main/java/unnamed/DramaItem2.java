/*
 * Models one drama entry read and written by fastjson, with a nested Episode list. Its content
 * comes from one of three source objects chosen by dramaSourceType: 1 for gzdpDrama, 2 for
 * gzKSDrama, 3 for gzZPDrama. The accessors do not read that type; they test the objects in the
 * order gzdpDrama, gzKSDrama, gzZPDrama and use the first one present, falling back to 0, an empty
 * string or a decoded default. copy builds a separate item, copying episodes one by one, and
 * recomputes the finished counters from them. Episode numbers passed to the lookup methods are
 * 1-based list positions.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem2 {
    /**
     * Fields marked serialize = false are left out when fastjson writes the object. copy does not
     * carry rawTitle, cachedIndex or extraKey either.
     */
    @JSONField(serialize = false)
    public String rawTitle;
    @JSONField(serialize = false)
    public Integer cachedIndex;
    @JSONField(name = "isFinishedNum")
    public int finishedNum;
    @JSONField(name = "heatNum")
    public long heatNum;
    @JSONField(name = "heatType")
    public int heatType;
    @JSONField(name = "unLockEpisodes")
    public List<String> unLockEpisodes;
    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes;
    @JSONField(name = "lastViewNo")
    public int lastViewNo;
    @JSONField(name = "lastViewTime")
    public String lastViewTime;
    @JSONField(name = "indexUnlock")
    public int unlockIndex;
    @JSONField(name = "viewOrder")
    public int viewOrder;
    @JSONField(name = "gzdpDrama")
    public DramaInfo gzdpDrama;
    @JSONField(name = "gzZPDrama")
    public UserInfo2.ConfigInfo.TopDrama gzZPDrama;
    @JSONField(name = "gzKSDrama")
    public KsContentItem gzKSDrama;
    @JSONField(name = "episode")
    public List<Episode> episodes;
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "gzType")
    public int gzType;
    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;
    /**
     * Stays -1 when the JSON does not supply it.
     */
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;

    @JSONField(serialize = false)
    public String extraKey;

    public DramaItem2() {
    }

    /**
     * Expects a non-null source. The string picked for each source type seeds a heat value only
     * when the source's heatNum is 0. For type 2 or an unknown type that string is empty, whose
     * hash code is 0, so heat stays 0.
     */
    public static DramaItem2 copy(DramaItem2 dramaItem) {
        DramaItem2 target = new DramaItem2();
        String gender;
        if (dramaItem.dramaSourceType == 1) {
            target.gzdpDrama = DramaInfo.copy(dramaItem.gzdpDrama);
            gender = target.getVideoUrl();
        } else if (dramaItem.dramaSourceType == 2) {
            target.gzKSDrama = dramaItem.gzKSDrama;
            gender = "";
        } else if (dramaItem.dramaSourceType == 3) {
            target.gzZPDrama = target.gzZPDrama.copyOf(dramaItem.gzZPDrama);
            gender = target.gzZPDrama.dramaName;
        } else {
            gender = "";
        }

        if (dramaItem.heatNum == 0) {
            target.heatNum = normalizeHeatNum(gender.hashCode());
        } else {
            target.heatNum = dramaItem.heatNum;
        }
        target.heatType = dramaItem.heatType;
        target.lastViewNo = dramaItem.lastViewNo;
        target.lastViewTime = dramaItem.lastViewTime;
        // These two lists are assigned, not copied, so both items share them. The episodes below
        // are copied one by one.
        target.unLockEpisodes = dramaItem.unLockEpisodes;
        target.finishEpisodes = dramaItem.finishEpisodes;
        target.unlockIndex = dramaItem.unlockIndex;
        target.gzType = dramaItem.gzType;
        target.receiveFinishAwardNo = dramaItem.receiveFinishAwardNo;

        if (dramaItem.episodes != null) {
            List<Episode> episodes = new ArrayList<>();
            for (Episode episode : dramaItem.episodes) {
                episodes.add(Episode.copyOf(episode));
            }
            target.episodes = episodes;
        }
        // The counters are recomputed from the copied episodes instead of being copied. With no
        // episodes both become 0.
        target.finishedNum = target.countFinishedEpisodes();
        target.finishedMaxNum = target.getMaxFinishedEpisode();
        target.viewOrder = dramaItem.viewOrder;
        target.dramaSourceType = dramaItem.dramaSourceType;
        return target;
    }

    /**
     * Example: a hash of -123456 gives 123456 % 10000 = 3456. For Integer.MIN_VALUE, Math.abs
     * stays negative, so the result is -3648.
     */
    public static long normalizeHeatNum(int num) {
        return Math.abs(num) % 10000;
    }

    public int getGzdpStatus() {
        if (gzdpDrama != null) {
            return gzdpDrama.status;
        }
        return 0;
    }

    /**
     * Counts episodes whose locked flag is false; returns 0 when episodes is null.
     */
    public int countUnlockedEpisodes() {
        int result = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (!episode.locked) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Writes progress only to gzdpDrama and gzZPDrama; a gzKSDrama entry is left unchanged.
     */
    public void setProgress(int current) {
        if (gzdpDrama != null) {
            gzdpDrama.current = current;
        }
        if (gzZPDrama != null) {
            gzZPDrama.current = current;
        }
    }

    /**
     * The index is 1-based and maps to list position, not to the Episode.episodeIndex field. So 1
     * returns get(0), while 0, negatives or values past the size return null.
     */
    public Episode getEpisode(int episodeIndex) {
        if (episodes != null && episodes.size() > episodeIndex - 1
                && episodeIndex - 1 >= 0) {
            return episodes.get(episodeIndex - 1);
        }
        return null;
    }

    public int getTotalEpisodes() {
        if (gzdpDrama != null) {
            return gzdpDrama.total;
        } else if (gzKSDrama != null) {
            return gzKSDrama.drama.total;
        } else if (gzZPDrama != null) {
            return gzZPDrama.maxEpisodeNo;
        }
        return 0;
    }

    /**
     * A source whose desc is null falls through to the next source. For gzZPDrama an empty desc
     * falls back to dramaName.
     */
    public String getTitle() {
        if (gzdpDrama != null && gzdpDrama.desc != null) {
            return gzdpDrama.desc;
        } else if (gzKSDrama != null && gzKSDrama.drama != null && gzKSDrama.drama.desc != null) {
            return gzKSDrama.drama.desc;
        } else if (gzZPDrama != null) {
            if (TextUtils.isEmpty(gzZPDrama.desc)) {
                return gzZPDrama.dramaName;
            }
            return gzZPDrama.desc;
        }
        return "";
    }

    /**
     * The numeric ids of the first two sources are turned into strings.
     */
    public String getDramaId() {
        if (gzdpDrama != null) {
            return String.valueOf(gzdpDrama.id);
        } else if (gzKSDrama != null) {
            return String.valueOf(gzKSDrama.drama.id);
        } else if (gzZPDrama != null) {
            return gzZPDrama.dramaId;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getDescription() {
        if (gzdpDrama != null) {
            return gzdpDrama.type;
        } else if (gzZPDrama != null) {
            return gzZPDrama.typeName;
        }
        return "";
    }

    public int getProgress() {
        if (gzdpDrama != null) {
            return gzdpDrama.current;
        } else if (gzKSDrama != null) {
            return gzKSDrama.drama.current;
        } else if (gzZPDrama != null) {
            return gzZPDrama.current;
        }
        return 0;
    }

    /**
     * Same 1-based mapping as getEpisode. The caller must pass a value from 1 to the list size,
     * since List.get throws otherwise. Returns false only when episodes is null.
     */
    public boolean isEpisodeLocked(int episodeIndex) {
        if (episodes != null) {
            return episodes.get(episodeIndex - 1).locked;
        }
        return false;
    }

    /**
     * Returns the highest episodeIndex among locked episodes, or 0 when none are locked or the
     * list is null. episodeIndex is unboxed here, so it must not be null.
     */
    public int getMaxViewedEpisode() {
        int max = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.locked && episode.episodeIndex > max) {
                    max = episode.episodeIndex;
                }
            }
        }
        return max;
    }

    /**
     * Returns the title of gzdpDrama or of gzKSDrama's drama, or else gzZPDrama's dramaName. copy
     * hashes this value to seed the heat number.
     */
    public String getVideoUrl() {
        if (gzdpDrama != null) {
            return gzdpDrama.title;
        } else if (gzKSDrama != null) {
            return gzKSDrama.drama.title;
        } else if (gzZPDrama != null) {
            return gzZPDrama.dramaName;
        }

        return "";
    }

    public int countFinishedEpisodes() {
        int result = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Returns the cover image of the first source that has one. gzZPDrama's coverUrl is returned
     * even when it is null.
     */
    public String getDramaSourceId() {
        if (gzdpDrama != null && gzdpDrama.coverImage != null) {
            return gzdpDrama.coverImage;
        } else if (gzKSDrama != null && gzKSDrama.drama != null && gzKSDrama.drama.coverImage != null) {
            return gzKSDrama.drama.coverImage;
        } else if (gzZPDrama != null) {
            return gzZPDrama.coverUrl;
        }
        return "";
    }

    /**
     * Same scan as getMaxViewedEpisode but over finished episodes; copy stores the result in
     * finishedMaxNum.
     */
    public int getMaxFinishedEpisode() {
        int max = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished && episode.episodeIndex > max) {
                    max = episode.episodeIndex;
                }
            }
        }
        return max;
    }

    /**
     * Appends gzdpDrama, heat, last view number and time, the unlocked list, the unlock index and
     * the episodes, each after a decoded label.
     */
    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))).append(this.gzdpDrama).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder = builder.append(this.heatNum).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder = builder.append(this.lastViewNo).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder = builder.append(this.lastViewTime).append('\'').append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.unLockEpisodes).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder = builder.append(this.unlockIndex).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.episodes).append('}');
        return builder.toString();
    }


    /**
     * Natural order follows episodeIndex, so sorting a list of these puts them in ascending index
     * order. A null episodeIndex throws during comparison.
     */
    public static class Episode implements Comparable<Episode> {
        @JSONField(name = "episode")
        public String episodeName;
        @JSONField(name = "isLock")
        public boolean locked;
        @JSONField(name = "isFinished")
        public boolean finished;
        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;

        /**
         * The name places the index between two decoded strings; finished starts false.
         */
        public static Episode createEpisode(int episodeIndex, boolean isLock) {
            Episode item = new Episode();
            item.episodeIndex = episodeIndex;
            item.episodeName = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + episodeIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
            item.locked = isLock;
            return item;
        }

        /**
         * Field-by-field copy, which copy uses so that flags edited on the new item do not reach
         * the source item.
         */
        public static Episode copyOf(Episode episode) {
            Episode target = new Episode();
            target.episodeIndex = episode.episodeIndex;
            target.episodeName = episode.episodeName;
            target.locked = episode.locked;
            target.finished = episode.finished;
            return target;
        }

        @Override
        public int compareTo(Episode o) {
            return this.episodeIndex.compareTo(o.episodeIndex);
        }

        @Override
        public String toString() {
            StringBuilder builder = (new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))).append(this.episodeIndex).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder = builder.append(this.locked).append('}');
            return builder.toString();
        }
    }
}
