// Stand-in for the Kuaishou ad SDK (not served): the answer of a drama (tube) request.
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.ArrayList;
import java.util.List;

public class KSTubeResult {
    public List<KSTubeChannelData> tubeList = new ArrayList<>();

    @Override
    public String toString() {
        return "KSTubeResult{" + tubeList.size() + " tubes}";
    }
}
