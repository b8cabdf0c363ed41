/*
 * Wraps one AdLoadController3 and fans its ad events out to listeners. The constructor builds a
 * proxy AdCallback and hands it to the controller, so every event the controller raises goes
 * through the proxy. The proxy sends each event first to the single primary listener, if one is
 * set, and then to every listener added through addListener. loadAd and reload send this wrapper
 * to the PreloadManager singleton, and on a false result they queue a controller call on the main
 * thread. The remaining public methods each forward to a single controller call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoaderWrapper {
    /**
     * Assigned only after the proxy exists; the proxy reads this field when onAdFailed or
     * onAdLoaded run.
     */
    private final AdLoadController3 controller;
    /**
     * Optional primary listener, replaced wholesale by setListener; when it is null, dispatch
     * skips it and still reaches the added listeners.
     */
    private AdCallback listener;
    /**
     * Copy-on-write, so each dispatch loop walks a snapshot: a listener added while an event is
     * being delivered does not get that event, and the loop never throws
     * ConcurrentModificationException.
     */
    private final List<AdCallback> listeners = new CopyOnWriteArrayList<>();

    /**
     * Uses a new default PanelState and no primary listener.
     */
    public AdLoaderWrapper(Context context,
                           @NonNull TextWrapper adConfig) {
        this(context, adConfig, new PanelState(), null);
    }

    public AdLoaderWrapper(Context context,
                           @NonNull TextWrapper adConfig,
                           PanelState options) {
        this(context, adConfig, options, null);
    }

    /**
     * The full constructor; the shorter ones delegate here.
     */
    public AdLoaderWrapper(Context context,
                           @NonNull TextWrapper adConfig,
                           PanelState options,
                           AdCallback listener) {
        this.listener = listener;
        // Every forwarding method follows the same order, primary listener first, then the added
        // listeners in insertion order; an exception thrown by any one of them stops delivery of
        // that event to the rest.
        AdCallback proxyListener = new AdCallback() {

            @Override
            public void onAdShow() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdShow();
                }
                for (AdListener listener1 : AdLoaderWrapper.this.listeners) {
                    listener1.onAdShow();
                }
            }

            @Override
            public void onAdVideoStart() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdVideoStart();
                }
                for (AdListener listener1 : AdLoaderWrapper.this.listeners) {
                    listener1.onAdVideoStart();
                }
            }

            @Override
            public void onAdVideoComplete() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdVideoComplete();
                }
                for (AdListener listener1 : AdLoaderWrapper.this.listeners) {
                    listener1.onAdVideoComplete();
                }
            }

            @Override
            public void onAdError(ResultInfo error) {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdError(error);
                }
                for (AdCallback listener : AdLoaderWrapper.this.listeners) {
                    listener.onAdError(error);
                }
            }

            @Override
            public void onAdWarning(ResultInfo adInfo) {

            }

            @Override
            public void onAdInfo(AdCallbackInfo callbackInfo) {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdInfo(callbackInfo);
                }
                for (AdCallback listener : AdLoaderWrapper.this.listeners) {
                    listener.onAdInfo(callbackInfo);
                }
            }

            @Override
            public void onAdImpression() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdImpression();
                }
                for (AdListener listener1 : AdLoaderWrapper.this.listeners) {
                    listener1.onAdImpression();
                }
            }

            @Override
            public void onAdClicked() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdClicked();
                }
                for (AdListener listener1 : AdLoaderWrapper.this.listeners) {
                    listener1.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdClosed();
                }
                for (AdListener listener1 : AdLoaderWrapper.this.listeners) {
                    listener1.onAdClosed();
                }
            }

            @Override
            public void onAdReward() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdReward();
                }
                for (AdListener listener1 : AdLoaderWrapper.this.listeners) {
                    listener1.onAdReward();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = AdLoaderWrapper.this.controller.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                if (AdLoaderWrapper.this.listener != null) {
                    // Listeners get the controller's msg unchanged.
                    AdLoaderWrapper.this.listener.onAdFailed(msg);
                }
                for (AdListener listener1 : AdLoaderWrapper.this.listeners) {
                    listener1.onAdFailed(msg);
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = AdLoaderWrapper.this.controller.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onAdLoaded();
                }
                for (AdListener listener1 : AdLoaderWrapper.this.listeners) {
                    listener1.onAdLoaded();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdLoaderWrapper.this.listener != null) {
                    AdLoaderWrapper.this.listener.onSkippedVideo();
                }
                for (AdListener listener1 : AdLoaderWrapper.this.listeners) {
                    listener1.onSkippedVideo();
                }
            }
        };
        // The controller is created last, with the proxy already complete.
        controller = new AdLoadController3(context, adConfig, options, proxyListener);
    }

    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    /**
     * Duplicates are kept, so adding the same callback twice delivers each event to it twice; this
     * class has no way to remove one.
     */
    public void addListener(AdCallback listener) {
        listeners.add(listener);
    }

    /**
     * Shows using the caller's options, while displayAd uses the int overload with -1.
     */
    public void showAd(Activity activity, PanelState options) {
        controller.show(activity, options);
    }

    public void displayAd(Activity activity) {
        controller.show(activity, -1);
    }

    public AdLoader getAdLoader() {
        return controller.getCurrentLoader();
    }

    /**
     * Set to true by loadAd and to false by reload, and changed nowhere else, so isLoading reports
     * which of the two ran last; the preload callbacks leave it as is.
     */
    private boolean loading = false;

    public boolean isLoading() {
        return loading;
    }

    public void loadAd() {
        loading = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = controller.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});

        // The wrapper itself is passed to the preloader. The callback unboxes data, so a null
        // result would throw NullPointerException inside onResult.
        PreloadManager.getInstance().preload(AdLoaderWrapper.this, new ResultCallback5<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                if (data) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String result = controller.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String result = controller.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Only a false preload result reaches this line; the controller call is queued
                    // to run on the main thread, not run inline.
                    ThreadUtils2.runOnMainThread(controller::markFlag128);
                }
            }
        });
    }

    public void reload() {
        loading = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = controller.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Same flow as loadAd, except that a false result queues markLoadStarted.
        PreloadManager.getInstance().preload(AdLoaderWrapper.this, new ResultCallback5<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                if (data) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String result = controller.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String result = controller.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    ThreadUtils2.runOnMainThread(controller::markLoadStarted);
                }
            }
        });
    }

    /**
     * Each of the following methods maps to one controller call by what the code does, not by its
     * name: resume calls destroy, pause calls markLoadStarted, destroy calls notifyClosed, recycle
     * calls releaseCurrentLoader and cleanup calls the no-argument show.
     */
    public void resume() {
        controller.destroy();
    }

    public void pause() {
        controller.markLoadStarted();
    }

    public void destroy() {
        controller.notifyClosed();
    }

    public void recycle() {
        controller.releaseCurrentLoader();
    }

    public void cleanup() {
        controller.show();
    }

    public PanelState getConfig() {
        // Returns the controller's fetch options, not the PanelState passed to showAd.
        return controller.getFetchOptions();
    }

    public void attachActivity(Activity activity) {
        // Uses the controller's show overload that takes only an Activity.
        controller.show(activity);
    }

    public AdConfig getAdResponse() {
        return controller.getLoaderMeta();
    }

    public String getAdId() {
        // Same position id the controller reports.
        return controller.getPositionId();
    }
}
