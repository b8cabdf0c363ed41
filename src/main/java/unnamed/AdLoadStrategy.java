/*
 * Declares steps over lists of AdCandidate entries: build, sort with a given comparator, assign
 * ranks and load all. It also declares a config update, log labels, and loadAds, which hands a
 * candidate list to a callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdLoadStrategy {
    void setLogInfo(String positionName, String logPrefix);

    void loadAds(ResultCallback7<List<AdCandidate>> callback);

    void updateConfig(PositionConfigBean config);

    List<AdCandidate> buildCandidates();

    List<AdCandidate> sortCandidates(List<AdCandidate> candidates, Comparator<AdCandidate> comparator);

    List<AdCandidate> assignRanks(List<AdCandidate> candidates);

    List<AdCandidate> loadAll(List<AdCandidate> candidates);
}
