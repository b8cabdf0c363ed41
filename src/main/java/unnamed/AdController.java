/*
 * Ad position controller that, before loading, checks the loaded head loader and swaps in the next
 * loader when the current one is spent and stale, deferring to the parent when nothing is loaded.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdController extends AdPositionLoader {

    public AdController(RequestConfig2 reqConfig, PositionConfigBean positionConfig) {
        super(reqConfig, positionConfig);
        // Joins adUnitId, the request URL and mode with decoded text pieces into the prefix used
        // by the log line in canLoad.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + reqConfig.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReadyToLoad() {
        return false;
    }

    @Override
    public boolean canLoad() {
        // Example trace: a loaded loader was shown and needs a refresh, and a next loader exists.
        // The old loader leaves the adapter, the next one goes to the head, and canLoad runs again
        // on it. With no next loader the result is false. With no loaded loader at all, the result
        // comes from the parent, or is false when there is none.
        AdLoader loaded = findLoaded(true);
        if (loaded != null) {
            if ((loaded.isShown() || loaded.isExpired() || loaded.isFromCache())
                    && (loaded.isInvalid() || PrioritizedAdLoader.needsRefresh(loaded))) {
                AdLoader next = loadNextLoader(loaded.isFromCache());
                if (next != null) {
                    Logger5.logInfo(logTag, logPrefix + next.getPositionId(), ordered);
                    removeFromAdapter(loaded);
                    pushLoaderToHead(next);
                    return canLoad();
                }
                return false;
            }
            return true;
        }
        return parent != null && parent.canLoad();
    }

    @Override
    public void showAd(Activity activity, int type) {
        WaterfallAdController.dispatchShow(this, activity, type);
    }
}
