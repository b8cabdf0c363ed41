/*
 * Loads a primary splash ad and, when a second place id is given, a secondary one alongside it,
 * both created by the ad service from ComponentManager. Each SDK listener forwards into one shared
 * AdListener, which in turn reports to the caller's AdStateListener. scheduleTimeout posts a tick
 * and a hard timeout on the main looper; these race the loaded callbacks under lock, and adLoaded
 * and timeoutFlag decide whether the caller hears onAdLoaded or onTimeout. showOnResume picks
 * which loaded ad to show, preferring the higher eCPM, and can post its destruction after a
 * configured delay; destroy releases both ads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SplashAdLoader {

    public final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds -1 until getTimeoutSeconds reads the local config; it then acts as a cache.
     */
    private int timeoutSeconds = -1;
    /**
     * Stays -1 until onTick or onTimeout stores a timeout in whole seconds; the secondary onLoaded
     * multiplies it back by 1000 to decide whether it may report a load yet.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    private AdComponent primaryAd;
    // 已回调加载成功
    private final AtomicBoolean adLoaded = new AtomicBoolean(false);
    // 主广告已加载
    private final AtomicBoolean splashShown = new AtomicBoolean(false);
    // 备用广告已加载
    private final AtomicBoolean primaryStarted = new AtomicBoolean(false);
    /**
     * Set by the primary onFailed before it forwards the failure, so onAdFailed already sees it.
     */
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private AdComponent secondaryAd;
    // 是否已失败
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    /**
     * Set under lock by onTimeout when no load has been reported; after that, onAdLoaded ignores
     * every later load.
     */
    private final AtomicBoolean timeoutFlag = new AtomicBoolean(false);
    /**
     * Makes the check-then-set on adLoaded and timeoutFlag in onTimeout and onAdLoaded atomic as a
     * pair, so exactly one of the two outcomes wins the race.
     */
    private final Object lock = new Object();
    /**
     * True when a non-empty secondary place id was given; onAdFailed then waits for both ads
     * before reporting failure.
     */
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);
    /**
     * Carries only the tick and hard-timeout runnables, so cancelTimeout can clear it wholesale.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Carries the delayed destroy posted by showOnResume; primary callbacks clear it so a pending
     * destroy does not outlive a dismissal, timeout or failure.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdStateListener stateListener;
    /**
     * Chosen by showOnResume, returned by getCurrentAd and destroyed by onDelayedShow.
     */
    private AdComponent currentAd;
    private AdListener adListener;

    /**
     * onAdLoaded reaches the caller from the lock-guarded path and also from onAdFailed when one
     * ad failed while the other had loaded.
     */
    public interface AdStateListener {
        void onResult(boolean hasAd);
        void onDismissed();
        void onTimeout();
        void onPrimaryFailed();
        void onSkipped();
        void onAdLoaded();
    }

    public void setStateListener(AdStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * A null token removes every pending callback on timeoutHandler, so the tick and the hard
     * timeout are both dropped.
     */
    public void cancelTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Selection: only primary loaded gives primary; only secondary loaded gives secondary; both
     * loaded compares eCPM and switches only when the secondary is strictly higher. For example,
     * primary 12.0 and secondary 15.5 shows the secondary, while a tie at 12.0 keeps the primary.
     */
    public void showOnResume(Activity activity) {
        currentAd = null;
        if (splashShown.get()) {
            currentAd = primaryAd;
        }
        if (primaryStarted.get()) {
            if (currentAd == null) {
                currentAd = secondaryAd;
                String timeoutMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // 比较ecpm大小
                double primaryEcpm = currentAd.getAdInfo().getEcpm();
                double secondaryEcpm = secondaryAd.getAdInfo().getEcpm();
                String ecpmMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryEcpm;
                if (secondaryEcpm > primaryEcpm) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        // The chosen ad is prepared, then shown on the passed activity.
        if (currentAd != null) {
            currentAd.prepare();
            currentAd.show(activity);

            // An ad without info gives an empty source name instead of failing.
            String sourceName = currentAd.getAdInfo() != null ? currentAd.getAdInfo().getSourceName() : "";
            String sourceMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName;
            ConfigStore2 config = ConfigStore2.getInstance();
            // A value of -1 disables the delayed destroy; otherwise 5 becomes 5000 ms before
            // onDelayedShow runs. Earlier posts are cleared first, so only one destroy is ever
            // pending.
            int delaySeconds = config.getRetryCount();
            if (delaySeconds != -1) {
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler.postDelayed(() -> onDelayedShow(delaySeconds), delaySeconds * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // With nothing to show, any destroy still pending from an earlier call is dropped.
            mainHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Cancelling first keeps repeated calls from stacking runnables. Example: a local timeout of 3
     * s and a server timeout of 5000 ms post the tick at 2990 ms and the hard timeout at 5000 ms;
     * with a server timeout of 2000 ms they land at 1990 and 2000 ms.
     */
    public void scheduleTimeout() {
        cancelTimeout();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        ConfigStore2 config = ConfigStore2.getInstance();
        int serverTimeoutMs = config.getTimeoutMs();
        int timeoutMs = computeTimeoutMillis();
        // A local timeout of zero or below skips the tick, leaving only the hard timeout.
        if (timeoutMs > 0) {
            // Subtracting 10 ms keeps the tick ahead of the hard timeout when both use the same
            // value.
            timeoutHandler.postDelayed(() -> onTick(timeoutMs), timeoutMs - 10);
        }
        timeoutHandler.postDelayed(() -> onTimeout(serverTimeoutMs), serverTimeoutMs);
    }

    public int getTimeoutSeconds() {
        // A config value of -1 is stored but still matches this check, so it is read again on
        // every call.
        if (timeoutSeconds == -1) {
            timeoutSeconds = SplashConfig.getInstance().getTimeout();
        }
        return timeoutSeconds;
    }

    /**
     * Only the ad picked by showOnResume is destroyed; the delay argument feeds nothing but a
     * message string.
     */
    private void onDelayedShow(int secondsDelay) {
        String delayMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + secondsDelay + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (currentAd != null) {
            currentAd.destroy();
        }
    }

    /**
     * Opens the gate for the secondary ad: the limit is stored in whole seconds, and a secondary
     * that has already loaded is reported now through the lock-guarded path.
     */
    private void onTick(int timeout) {
        String tickMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Integer division truncates: 3000 gives 3, and 3000 is not below the limit, so a later
        // secondary load reports itself; 2500 gives 2, and 2000 stays below 2500, so it would not.
        this.elapsedSeconds.set(timeout / 1000);
        if (primaryStarted.get()) {
            adListener.onAdLoaded();
        }
    }

    /**
     * The server timeout is stored in seconds (5000 gives 5) before the lock is taken; if no load
     * was reported, timeoutFlag locks out later loads and the caller is told.
     */
    private void onTimeout(int timeoutMs) {
        this.elapsedSeconds.set(timeoutMs / 1000);
        String timeoutMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (!adLoaded.get()) {
                timeoutFlag.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (stateListener != null) {
                    stateListener.onTimeout();
                }
            }
        }
    }

    /**
     * Nulling the fields makes each listener's isReady return false afterwards.
     */
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }

        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }
    }

    /**
     * Builds the shared listener, then sets hasSecondary before either load starts so every
     * failure is judged in the right mode.
     */
    public void loadSplashAd(@NonNull Context context, @NonNull String primaryPlaceId, @Nullable String secondaryPlaceId, @NonNull ViewGroup adContainer) {
        adListener = new AdListener() {
            public boolean clicked = false;

            // Shown, result and timeout callbacks all end here, so the caller receives only the
            // flag, not which event produced it.
            private void notify(boolean hasAd) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (stateListener != null) {
                    stateListener.onResult(hasAd);
                }
            }

            @Override
            public void onAdShown(boolean hasAd) {
                notify(hasAd);
            }

            @Override
            public void onAdDismissed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (stateListener != null) {
                    stateListener.onDismissed();
                }
            }

            @Override
            public void onAdResult(boolean hasAd) {
                notify(hasAd);
            }

            @Override
            public void onAdTimeout(boolean hasAd) {
                notify(hasAd);
            }

            @Override
            public void onAdSkipped() {
                if (stateListener != null) {
                    stateListener.onSkipped();
                }
            }

            @Override
            public void onAdClicked() {
                this.clicked = true;
            }

            // In two-ad mode both ads must fail before onPrimaryFailed; if one failed and the
            // other loaded, the timeout is cancelled and onAdLoaded goes out directly, bypassing
            // lock. In single-ad mode only a primary failure counts.
            @Override
            public void onAdFailed(String message) {
                if (hasSecondary.get()) {
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String failMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                        cancelTimeout();
                        if (stateListener != null) {
                            stateListener.onPrimaryFailed();
                        }
                    } else {
                        // Neither ad has loaded yet, so the other may still load or fail;
                        // returning leaves the timeout running.
                        if (!splashShown.get() && !primaryStarted.get()) {
                            return;
                        }
                        cancelTimeout();
                        if (stateListener != null) {
                            stateListener.onAdLoaded();
                        }
                    }
                } else if (primaryFailed.get()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String failMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    cancelTimeout();
                    if (stateListener != null) {
                        stateListener.onPrimaryFailed();
                    }
                }
            }

            // The timeout is cancelled on every load, but the caller is told only once because
            // adLoaded is set after the first report; with no state listener set, adLoaded stays
            // false.
            @Override
            public void onAdLoaded() {
                synchronized (lock) {
                    if (!timeoutFlag.get()) {
                        cancelTimeout();
                        if (stateListener != null && !adLoaded.get()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            stateListener.onAdLoaded();
                            adLoaded.set(true);
                        }
                    }
                }
            }
        };
        // isEmpty treats both null and an empty string as having no secondary ad.
        if (!TextUtils.isEmpty(secondaryPlaceId)) {
            hasSecondary.set(true);
        }
        loadPrimaryAd(context, primaryPlaceId, adContainer, adListener);
        if (hasSecondary.get()) {
            loadSecondaryAd(context, secondaryPlaceId, adContainer, adListener);
        }
    }

    /**
     * Requests the primary ad with auto-show into the given container. Its onLoaded reports at
     * once without waiting for the tick, and each callback maps one SDK event onto the shared
     * listener.
     */
    private void loadPrimaryAd(Context context, String placeId, ViewGroup adContainer, @NonNull final AdListener adListener) {
        final AdParams adParams = new AdParams();
        adParams.setContext(context);
        adParams.setPlaceId(placeId);
        adParams.setContainer(adContainer);
        adParams.setAutoShow(true);
        adParams.setExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        primaryAd = ComponentManager.Companion.getInstance().getAdService().createSplashAd(adParams, new AdListener4() {
            // An ad counts as ready only when it exists, has info and the ad service accepts its
            // id.
            private boolean isReady() {
                return primaryAd != null && primaryAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdService()
                        .isAdValid(primaryAd.getAdInfo().getAdId());
            }

            @Override
            public void onLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The flag is set before forwarding so showOnResume and onAdFailed treat the
                // primary as loaded.
                splashShown.set(true);
                adListener.onAdLoaded();
            }

            @Override
            public void onReady() {
                mainHandler.removeCallbacksAndMessages(null);
                adListener.onAdResult(isReady());
            }

            @Override
            public void onDismiss() {
                mainHandler.removeCallbacksAndMessages(null);
                adListener.onAdShown(isReady());
            }

            @Override
            public void onFailed(String errorMsg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String failMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                mainHandler.removeCallbacksAndMessages(null);
                primaryFailed.set(true);
                adListener.onAdFailed(errorMsg);
            }

            @Override
            public void onTimeout() {
                mainHandler.removeCallbacksAndMessages(null);
                adListener.onAdTimeout(isReady());
            }

            // An impression is reported to the caller as onSkipped.
            @Override
            public void onImpression() {
                super.onImpression();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adListener.onAdSkipped();
            }

            @Override
            public void onClick() {
                adListener.onAdClicked();
            }

            // An SDK error clears any pending destroy and reaches the caller as onDismissed.
            @Override
            public void onError(CountedText countedText) {
                super.onError(countedText);
                mainHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + countedText.getText() + StringDecoder.decode(new byte[]{}, new byte[]{});
                adListener.onAdDismissed();
            }
        });
        String loadMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // primaryAd is already assigned here, which isReady relies on.
        startAd(primaryAd);
    }

    /**
     * show is called immediately after load on the same component.
     */
    private void startAd(AdComponent ad) {
        ad.load();
        ad.show();
    }

    /**
     * Returns the smaller of the local timeout and the server timeout, both in ms: 3 s against
     * 5000 ms gives 3000; 8 s against 5000 ms gives 5000.
     */
    private int computeTimeoutMillis() {
        int timeoutMillis = getTimeoutSeconds() * 1000;
        ConfigStore2 config = ConfigStore2.getInstance();
        int serverTimeoutMs = config.getTimeoutMs();
        if (timeoutMillis >= serverTimeoutMs) {
            timeoutMillis = serverTimeoutMs;
        }
        return timeoutMillis;
    }

    /**
     * Mirrors loadPrimaryAd without touching mainHandler, but a secondary load is held back until
     * the tick or the hard timeout has passed.
     */
    private void loadSecondaryAd(Context context, String placeId, ViewGroup adContainer, final AdListener adListener) {
        final AdParams adParams = new AdParams();
        adParams.setContext(context);
        adParams.setPlaceId(placeId);
        adParams.setContainer(adContainer);
        adParams.setAutoShow(true);
        adParams.setExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondaryAd = ComponentManager.Companion.getInstance().getAdService().createSplashAd(adParams, new AdListener4() {
            private boolean isReady() {
                return secondaryAd != null && secondaryAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdService()
                        .isAdValid(secondaryAd.getAdInfo().getAdId());
            }

            @Override
            public void onReady() {
                adListener.onAdResult(isReady());
            }

            @Override
            public void onLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Recorded even while held back, so onTick and showOnResume can still find this
                // ad.
                primaryStarted.set(true);
                // Before any tick this is -1000, always below a positive limit, so the load stays
                // unreported until onTick forwards it.
                int timeoutMs = elapsedSeconds.get() * 1000;
                int maxTimeoutMs = computeTimeoutMillis();
                if (timeoutMs >= maxTimeoutMs) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onDismiss() {
                adListener.onAdShown(isReady());
            }

            @Override
            public void onFailed(String errorMsg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String failMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                // Set before forwarding so onAdFailed can see whether both ads have failed.
                secondaryFailed.set(true);
                adListener.onAdFailed(errorMsg);
            }

            @Override
            public void onTimeout() {
                adListener.onAdTimeout(isReady());
            }

            @Override
            public void onImpression() {
                super.onImpression();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adListener.onAdSkipped();
            }

            @Override
            public void onClick() {
                adListener.onAdClicked();
            }
        });
        String loadMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId;
        startAd(secondaryAd);
    }

    /**
     * Null before showOnResume runs or when neither ad had loaded.
     */
    public AdComponent getCurrentAd() {
        return currentAd;
    }

    /**
     * fastjson fills both fields from the keys named in the annotations.
     */
    public static class AdConfigItem {
        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "timeout")
        public int timeout;

        public String[] getUserGroups() {
            // Gives null when the field is absent, otherwise the parts split on the decoded
            // separator.
            return userGroup != null ? userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        }
    }

    /**
     * One instance is shared by both SDK listeners, so every event from either ad is handled in
     * one place.
     */
    public interface AdListener {
        void onAdShown(boolean hasAd);
        void onAdDismissed();
        void onAdResult(boolean hasAd);
        void onAdTimeout(boolean hasAd);
        void onAdSkipped();
        void onAdClicked();
        void onAdFailed(String message);
        void onAdLoaded();
    }
}
