/*
 * Declares control of a waterfall of AdCandidate entries. The waterfall is set with setWaterfall,
 * then started, advanced with tryNext, reset or destroyed. Per-loader calls load, cancel, check,
 * compare priority, describe a loader and report a failure with an error code.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdLoadController4 {
    void setPlacementId(String placementId);

    void destroy();

    void onLoadFailed(AdLoader adapter, int errorCode);

    String describeLoader(AdLoader adapter);

    void setTags(String logTag, String logPrefix, String detailTag);

    boolean isRunning();

    void start();

    void reset();

    void setWaterfall(List<AdCandidate> waterfall);

    void tryNext();

    boolean checkWaterfall(AdLoader adapter);

    void load(AdLoader adapter, boolean immediate);

    boolean isHigherPriority(AdLoader a, AdLoader b);

    void cancelLoad(AdLoader adapter, boolean immediate);
}
