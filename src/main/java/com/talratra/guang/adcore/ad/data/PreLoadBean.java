/*
 * Holds a load queue size and a list of position entries, each a pair of id strings.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

public class PreLoadBean {

    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
