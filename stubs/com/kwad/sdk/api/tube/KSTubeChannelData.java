// Stand-in for the Kuaishou ad SDK (not served): one drama (tube) of the catalogue, with the fields the callers read.
package com.kwad.sdk.api.tube;

import org.json.JSONObject;

public class KSTubeChannelData {
    public long tubeId;
    public String tubeName;
    public String authorId;
    public String authorName;
    public String coverUrl;
    public int totalEpisodeCount;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    public long playCount;
    public boolean isFinished;

    public static KSTubeChannelData from(JSONObject json) {
        KSTubeChannelData data = new KSTubeChannelData();
        data.tubeId = json.optLong("id");
        data.tubeName = json.optString("title");
        data.authorId = json.optString("scriptAuthor");
        data.authorName = json.optString("scriptAuthor");
        data.coverUrl = json.optString("coverImage");
        data.totalEpisodeCount = json.optInt("total");
        data.freeEpisodeCount = json.optInt("freeEpisodes");
        data.unlockEpisodeCount = json.optInt("unlockEpisodes", 1);
        data.playCount = json.optLong("playCount");
        data.isFinished = json.optInt("status", 1) == 1;
        return data;
    }
}
