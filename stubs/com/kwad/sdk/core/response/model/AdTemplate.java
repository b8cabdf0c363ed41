// Stand-in for the Kuaishou ad SDK (not served): the ad template holding the ad infos.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
