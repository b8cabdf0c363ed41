/*
 * AdLoadHandler turns callback events into reads, writes and scheduling calls on one shared
 * AbstractWaterfallLoader host. Most paths branch on host.configEnabled: when true they call
 * runInBackground, otherwise runLoadTask. asRunnable wraps loadAd so the host can run it later,
 * while shouldLoad and onLoaderReady can both end in onRetry. Each overridden method also times
 * its own body.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHandler implements AdLoadCallback {

    /**
     * Every callback mutates this one host's fields, so handler calls and host code share the same
     * state.
     */
    private final AbstractWaterfallLoader host;

    public AdLoadHandler(AbstractWaterfallLoader host) {
        this.host = host;
    }

    // Marks bidding as started, then picks a loader and schedules the next step
    private void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        host.biddingEnabled = true;
        Logger5.logInfo(host.logTag,
                host.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + host.expireTime, host.ordered);
        if (host.configEnabled) {
            AdLoader loader = host.findBestLoader();
            // filled records whether findBestLoader returned a loader; the other branch takes it
            // from hasAvailableLoader instead.
            host.filled = loader != null;
            host.runInBackground();
        } else {
            host.filled = host.hasAvailableLoader();
            host.runLoadTask();
        }
         // Times loadAd and prints only when elapsed exceeds the threshold.
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if(elapsed > 1713948058453L) {
             System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
    }

    @Override
    public boolean shouldLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // With a next sequencer attached it is told to finish; without one the host's
        // fallbackAllowed and adEnabled flags are set instead.
        if (host.nextSequencer != null) {
            host.nextSequencer.onFinish();
        } else {
            host.fallbackAllowed = true;
            host.adEnabled = true;
        }
        // If every loader is ready, a retry is scheduled and false is returned; otherwise the
        // method returns true.
        if (host.isAllLoadersReady()) {
            onRetry();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed > 1713948058453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1713948058453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs at most once while loaderFinished stays true, since the first pass sets it, and
        // never when the host reports the load complete.
        if (!host.loaderFinished && !host.isLoadComplete()) {
            host.loaderFinished = true;
            Logger5.debug(host.logTag, host.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            host.runInBackground();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1713948058453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable asRunnable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only builds the deferred task; loadAd runs when the caller runs the Runnable.
        Runnable runnable = () -> loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1713948058453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onLoaderReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // The chain is cleared before onRetry reschedules work.
        host.clearChain(true);
        onRetry();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1713948058453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike loadAd, which sets filled from a lookup, the retry always starts with filled
        // false.
        host.filled = false;
        if (host.configEnabled) {
            host.runInBackground();
        } else {
            host.runLoadTask();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1713948058453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        // Does no work besides timing its empty body.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed > 1713948058453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
