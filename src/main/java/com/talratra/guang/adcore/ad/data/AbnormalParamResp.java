/*
 * Response data listing risk platforms; each entry holds a platform name, an eCPM value, a bid
 * flag, and lists of ad ids and ad position types, with Lombok generating getters and setters.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AbnormalParamResp {

    private List<AbnormalParam> riskPlatforms;

    @Getter
    @Setter
    public static class AbnormalParam {
        private String platform;
        private double ecpm;
        private boolean includeBid;
        private List<String> adIds;
        private List<Integer> adPosTypes;
    }
}
