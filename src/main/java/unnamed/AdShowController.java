/*
 * Decides whether an ad position can be shown, and passes the show to a shared dispatcher. canLoad
 * looks at the loader that has already loaded. When that loader is used up, it swaps in the next
 * loader and checks again. When nothing is loaded, it falls back to a parent controller.
 * isReadyToLoad always answers false. Each method measures its own run time in a finally block,
 * whether it returns or throws.
 */
package unnamed;

import android.app.Activity;

import java.util.Objects;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdShowController extends AdPositionLoader2{

    public AdShowController(RequestConfig2 reqConfig, PositionConfigBean position_config) {
        super(reqConfig, position_config);
        // This runs after super(...), so the inherited adUnitId and placementId are already set.
        // The prefix joins them with the request URL and starts every log line this controller
        // writes.
        logPrefix = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adUnitId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(reqConfig.getUrl()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
    }

    @Override
    public boolean isReadyToLoad() {
        final long startTime = System.currentTimeMillis();
        try {
            // Always false. The finally block still measures the call, and prints the elapsed
            // milliseconds only when they exceed the fixed threshold.
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean canLoad() {
        final long startTime = System.currentTimeMillis();
        try {
            AdLoader ade = findLoaded(true);
            if (Objects.nonNull(ade)) {
                // A used-up loader is replaced by the next one and the check is repeated
                if ((ade.isShown() || ade.isExpired() || (ade.isFromCache())) && (ade.isInvalid() || PrioritizedAdLoader.needsRefresh(ade))) {
                    // The old loader's from-cache flag is passed along when asking for the next
                    // loader.
                    AdLoader next = loadNextLoader((ade.isFromCache()));
                    if (Objects.nonNull(next)) {
                        Logger.logInfo(logTag, new StringBuilder().append(logPrefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(next.getPositionId()).toString(), ordered);
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The old loader leaves the adapter before the next one goes to the head,
                        // and then the whole check runs again on that new state. Example: a shown
                        // ad that needs a refresh, with a next loader available, recurses. A shown
                        // ad that is neither invalid nor due for refresh returns true.
                        removeFromAdapter(ade);
                        pushLoaderToHead(next);
                        return canLoad();
                    }
                    return false;
                }
                return true;
            }

            // With no loaded ad, the parent controller decides. With no parent, the answer is
            // false.
            if (Objects.nonNull(parent)) {
                return parent.canLoad();
            }

            return false;


        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(Activity activity, int type) {
        final long startTime = System.currentTimeMillis();
        try {
            WaterfallAdController.dispatchShow(this, activity, type);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
