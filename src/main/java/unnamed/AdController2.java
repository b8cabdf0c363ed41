/*
 * Wraps one ad component from the shared ad service and passes its callbacks to a caller's
 * AdListener4 through an inner wrapper. A load can be raced against a Handler timeout: the timeout
 * reports a failure through the wrapper and sets timedOut, so the later real result is dropped and
 * the caller hears only one outcome. Debug builds can, depending on a stored setting, replace
 * loading and showing with simulated callbacks posted through ThreadUtils2. A static helper
 * preloads a separate component, either at once or after a delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AdController2 {
    private final AdComponent loader;
    private AdListenerWrapper adWrapper;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the controller. It only ever holds the pending timeout runnable, which is why the code
     * clears it wholesale with a null token.
     */
    private Handler handler = new Handler();
    /**
     * Set once the timeout has fired. The wrapper's onAdLoaded and onAdFailed check it to drop the
     * late real result once, then reset it to false.
     */
    private boolean timedOut = false;

    /**
     * Sets no listener, so adWrapper stays null. The timeout and the simulated callbacks do
     * nothing until setListener is called.
     */
    public AdController2(AdParams adRequest) {
        loader = ComponentManager.Companion.getInstance()
                .getAdService()
                .createAdComponent(adRequest);
    }

    public AdController2(Context context, String adId, AdListener4 wrapper) {
        AdParams adParams = new AdParams();
        adParams.setContext(context);
        adParams.setAdId(adId);

        loader = ComponentManager.Companion.getInstance()
                .getAdService()
                .createAdComponent(adParams);
        adWrapper = new AdListenerWrapper(loader, wrapper);
        // Registering the wrapper rather than the caller's listener lets onAdLoaded and onAdFailed
        // see the timeout state.
        loader.setListener(adWrapper);
    }

    public AdController2(Context context, String adId, ViewGroup viewGroup, AdListener4 wrapper) {
        AdParams adParams = new AdParams();
        adParams.setContext(context);
        adParams.setAdId(adId);
        adParams.setContainer(viewGroup);

        loader = ComponentManager.Companion.getInstance()
                .getAdService()
                .createAdComponent(adParams);
        adWrapper = new AdListenerWrapper(loader, wrapper);
        loader.setListener(adWrapper);
    }

    public AdController2(AdParams adRequest, AdListener4 wrapper) {
        loader = ComponentManager.Companion.getInstance()
                .getAdService()
                .createAdComponent(adRequest);

        adWrapper = new AdListenerWrapper(loader, wrapper);
        loader.setListener(adWrapper);
    }

    public void requestAd() {
        loader.load();
    }

    public AdParams getAdRequest() {
        return loader.getAdParams();
    }

    /**
     * Replaces the wrapper and attaches it to the params object held by the component, not through
     * loader.setListener as the constructors do.
     */
    public void setListener(AdListener4 wrapper) {
        adWrapper = new AdListenerWrapper(loader, wrapper);
        loader.getAdParams().setListener(adWrapper);
    }

    public boolean isAdReady() {
        return loader.isReady();
    }

    /**
     * Preloads only when the app-wide feature flag in AppSettings is on; otherwise it does
     * nothing.
     */
    public void preloadIfEnabled() {
        if (AppSettings.getInstance().isFeatureEnabled()) {
            loader.preload();
        }
    }

    public void pauseAd() {
        loader.pause();
    }

    public void resumeAd() {
        loader.resume();
    }

    public void stopAd() {
        loader.destroy();
    }

    public AdInfo3 getAdInfo() {
        return loader.getAdInfo();
    }

    public void loadWithDefaultTimeout() {
        loadWithTimeout(5000L);
    }

    /**
     * Example: with 5000 ms, if the component has not answered after 5 s, onAdTimeout reports a
     * failure. A load result arriving at 7 s then finds timedOut true and is not passed on.
     */
    public void loadWithTimeout(long timeout) {
        // Drops a timeout still pending from an earlier call so it cannot fire against this load.
        handler.removeCallbacksAndMessages(null);

        // Debug builds can skip the real request through a stored setting
        if (DebugFlags.isDebug() && MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Reports a load after 2000 ms without contacting the component, and posts no timeout.
            ThreadUtils2.runDelayed(() -> simulateLoaded(), 2000L);
            return;
        }

        loader.load();
        // Reset before posting so a true left over from an earlier timeout does not swallow this
        // load's result.
        timedOut = false;
        handler.postDelayed(() -> onAdTimeout(), timeout);
    }

    /**
     * Calls the wrapper's onAdFailed before setting timedOut, so that call still reaches the
     * delegate. The flag is set afterwards to block the real result that may follow.
     */
    private void onAdTimeout() {
        if (adWrapper != null) {
            adWrapper.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timedOut = true;
    }

    /**
     * Used by the debug path of showSplashAd to act as if the ad was skipped and then closed.
     */
    private void simulateSkipAndClose() {
        if (adWrapper != null) {
            adWrapper.onSkippedVideo();
            adWrapper.onAdClosed();
        }
    }

    private void simulateLoaded() {
        if (adWrapper != null) {
            adWrapper.onAdLoaded();
        }
    }

    public void showSplash(Activity activity) {
        showSplashAd(activity, null);
    }

    /**
     * Cancels any pending load timeout first, because a timeout firing after the ad is shown would
     * report a failure. Outside debug builds it always shows the ad. In debug builds it fakes skip
     * and close after 1 ms only when the stored setting matches.
     */
    public void showSplashAd(Activity activity, String adId) {
        handler.removeCallbacksAndMessages(null);

        if (!DebugFlags.isDebug()) {
            loader.show(activity);
            return;
        }

        if (MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
            ThreadUtils2.runDelayed(() -> simulateSkipAndClose(), 1L);
        } else {
            loader.show(activity);
        }
    }

    /**
     * Each call builds a new component from the service and keeps no reference to it. A positive
     * delay defers creation and preload through ThreadUtils2, while zero or a negative value does
     * both on the calling thread.
     */
    public static void preloadAd(AdParams adParams, int delayMillis) {
        if (delayMillis > 0) {
            ThreadUtils2.runDelayed(() -> {
                ComponentManager.Companion.getInstance()
                        .getAdService()
                        .createAdComponent(adParams)
                        .preload();
            }, delayMillis);
        } else {
            ComponentManager.Companion.getInstance()
                    .getAdService()
                    .createAdComponent(adParams)
                    .preload();
        }

    }

    /**
     * Inner class, so it reads the enclosing controller's handler and timedOut. Every callback
     * runs the base AdListener4 behaviour and then forwards to the delegate, so the delegate must
     * not be null.
     */
    public class AdListenerWrapper extends AdListener4 {

        private final AdListener4 delegate;
        private final AdComponent loader;

        public AdListenerWrapper(AdComponent loader, AdListener4 delegate) {
            this.loader = loader;
            this.delegate = delegate;
        }

        @Override
        public void onAdShowFailed(AdErrorInfo adNumber) {
            super.onAdShowFailed(adNumber);
            delegate.onAdShowFailed(adNumber);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            delegate.onAdClicked();
        }

        @Override
        public void onVideoFinish() {
            super.onVideoFinish();
            delegate.onVideoFinish();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Cancels the timeout because a result has arrived. If the timeout already fired, this
            // is the late result: it is dropped after clearing the flag so the next load starts
            // clean.
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }

            delegate.onAdLoaded();
        }

        @Override
        public void onAdFailed(String errorMsg) {
            super.onAdFailed(errorMsg);
            // Same rule as onAdLoaded. When onAdTimeout calls this, timedOut is still false, so
            // its failure passes on to the delegate.
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }

            delegate.onAdFailed(errorMsg);
        }

        @Override
        public void onAdDeclined() {
            super.onAdDeclined();
            delegate.onAdDeclined();
        }

        @Override
        public void onRewardFinish() {
            super.onRewardFinish();
            delegate.onRewardFinish();
        }

        @Override
        public void onVideoStart() {
            super.onVideoStart();
            delegate.onVideoStart();
        }

        @Override
        public void onSkippedVideo() {
            super.onSkippedVideo();
            delegate.onSkippedVideo();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            delegate.onAdClosed();
        }

        @Override
        public void onAdShowed() {
            super.onAdShowed();
            delegate.onAdShowed();
        }

        @Override
        public void onStimulateSuccess() {
            super.onStimulateSuccess();
            delegate.onStimulateSuccess();
        }
    }
}
