package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class DefaultLoaderManager {

    private final AbstractAdLoaderManager owner;
    private final List<AdCandidate> candidates = new ArrayList<>();
    private String logTag;
    private String logPrefix = "";
    private String tag;

    public DefaultLoaderManager(AbstractAdLoaderManager owner) {
        this.owner = owner;
        this.logTag = owner.getTag();
        this.tag = logTag;
    }

    public synchronized void setLoaders(List<AdCandidate> loaders) {
        candidates.clear();
        if (loaders != null) {
            candidates.addAll(loaders);
        }
    }

    public synchronized boolean isEnabled() {
        return !candidates.isEmpty();
    }

    public synchronized void prepare() {
        for (AdCandidate candidate : candidates) {
            if (candidate.loader != null) {
                candidate.loader.setPriority(candidate.priority);
            }
        }
    }

    public void beforeLoaderEvent(AdLoader loader, boolean finished) {
        Logger4.debug(logTag, logPrefix + tag + " " + (loader != null ? loader.getSourceId() : "") + " " + finished);
    }

    public void afterLoaderEvent(AdLoader loader, boolean finished) {
        if (loader != null) {
            loader.appendRecord(tag + " " + finished);
        }
    }

    public synchronized void onIdle() {
        for (AdCandidate candidate : candidates) {
            candidate.started.set(false);
        }
    }

    public String describePrice(AdLoader loader) {
        if (loader == null) {
            return "";
        }
        return loader.isBiddingAd() ? "bid " + loader.getEcpm() : String.valueOf(loader.getEcpm());
    }

    public void applyLoadCount(AdLoader loader, int count) {
        if (loader != null) {
            loader.setPriority(count);
        }
    }

    public synchronized void clear() {
        candidates.clear();
    }

    public void setLogInfo(String logTag, String logPrefix, String tag) {
        this.logTag = logTag;
        this.logPrefix = logPrefix != null ? logPrefix : "";
        this.tag = tag;
    }
}
