// Stand-in for the Kuaishou ad SDK (not served): the drama (tube) page: requests answer from the catalogue file of the "drama.catalogue" system property (adstub.DramaCatalogue).
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import org.json.JSONObject;

import java.util.List;

import adstub.DramaCatalogue;
import adstub.StubAds;

public class KsTubePage {
    private final KSTubeParam param;

    KsTubePage(KSTubeParam param) {
        this.param = param;
    }

    /** The page's interaction callbacks; the stand-in raises none. */
    public interface PageInteractListener {
    }

    public void setPageInteractListener(PageInteractListener listener) {
    }

    public void requestTube(int page, int pageSize, KSTubeLoadListener listener) {
        answer(DramaCatalogue.page(page, pageSize), listener);
    }

    public void requestTube(List<Long> ids, KSTubeLoadListener listener) {
        answer(DramaCatalogue.byIds(ids), listener);
    }

    /**
     * Every request succeeds here from the catalogue, so onError is never called, unlike the SDK,
     * which reports failed requests through it.
     */
    private void answer(List<JSONObject> dramas, KSTubeLoadListener listener) {
        StubAds.post(() -> {
            KSTubeResult result = new KSTubeResult();
            for (JSONObject drama : dramas) {
                result.tubeList.add(KSTubeChannelData.from(drama));
            }
            listener.onSuccess(result);
        });
    }

    public KsContentPage loadTubeContentPage(KSTubeChannelData tube) {
        return tube == null ? null : new KsContentPage(tube, param);
    }
}
