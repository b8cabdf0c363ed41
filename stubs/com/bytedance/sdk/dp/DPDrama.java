// Stand-in for the CSJ drama/content SDK (DP SDK, not served): one drama of the catalogue, with the fields the callers read.
package com.bytedance.sdk.dp;

import org.json.JSONObject;

public class DPDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index = 1;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;

    static DPDrama from(JSONObject json) {
        DPDrama drama = new DPDrama();
        drama.id = json.optLong("id");
        drama.title = json.optString("title");
        drama.coverImage = json.optString("coverImage");
        drama.status = json.optInt("status", 1);
        drama.total = json.optInt("total");
        drama.index = json.optInt("index", 1);
        drama.type = json.optString("type");
        drama.desc = json.optString("desc");
        drama.scriptName = json.optString("scriptName");
        drama.scriptAuthor = json.optString("scriptAuthor");
        return drama;
    }

    @Override
    public String toString() {
        return "DPDrama{id=" + id + ", title=" + title + ", index=" + index + "/" + total + "}";
    }
}
