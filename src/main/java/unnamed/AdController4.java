/*
 * Hosts a Baidu CpuAdView content feed inside a FrameLayout and passes the view's callbacks on to
 * the caller's ContentEventListener and loading indicator. createView must run first: it builds
 * the container, then loadAd constructs the ad view from the CpuAdRequestFactory, starts the data
 * request and attaches the view. The anonymous status listener reaches the controller's state
 * through the static accessors. From there it updates the loading state, sends EventReporter7
 * reports and initialises ActivityLifecycleTracker2 on clicks. pause, resume, requestAd,
 * handleBackKey and destroy delegate to the ad view and do nothing until it exists.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

public final class AdController4 implements LoadingListener {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Supplies the source id, channel, web request parameters, config and optional event listener;
     * fixed at construction.
     */
    private final CpuAdRequestFactory params;
    /**
     * Set through setLoading and may still be null, so every callback checks it before changing
     * state.
     */
    private LoadingState loadingView;
    /**
     * Created in createView; loadAd only attaches the ad view if this is already set.
     */
    private FrameLayout container;
    private CpuAdView adView;
    /**
     * True from loadAd until the first content impression, which sends one extra report and clears
     * it; requestAd does not set it again, so a re-request gets no second such report.
     */
    private boolean loaded;

    public AdController4(CpuAdRequestFactory params) {
        this.params = params;
    }

    /**
     * Static accessor the anonymous listener uses to reach the request factory; returns the field
     * as is.
     */
    public static CpuAdRequestFactory getParams(AdController4 controller) {
        long startTime = System.currentTimeMillis();
        CpuAdRequestFactory params = controller.params;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063710L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Called only from createView. The listener is built before the CpuAdView because the
     * constructor takes it, and requestData runs before the view is added to the container.
     */
    private void loadAd(Context context) {
        long startTime = System.currentTimeMillis();
        loaded = true;
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {
            // On a loading failure, switches an attached loading state to error mode 0 and
            // forwards the raw message to the caller's listener when one is set.
            @Override
            public void loadDataError(String s) {
                long startTime = System.currentTimeMillis();
                Logger3.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                if (getLoadingView(AdController4.this) != null) {
                    getLoadingView(AdController4.this).changeError(0);
                }
                ContentEventListener l = getParams(AdController4.this).getListener();
                if (l != null) {
                    l.loadDataError(s);
                }
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713948063710L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On an ad click, initialises the lifecycle tracker with the config and forwards the
            // click; unlike onContentClick it sends no EventReporter7 report.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                Logger3.logWarningWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                ActivityLifecycleTracker2.init(getParams(AdController4.this).getConfig());
                ContentEventListener l = getParams(AdController4.this).getListener();
                if (l != null) {
                    l.onAdClick();
                }
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713948063710L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On an ad impression, moves the loading state to mode 4, the same as a content
            // impression, then forwards the impression string.
            @Override
            public void onAdImpression(String s) {
                long startTime = System.currentTimeMillis();
                if (getLoadingView(AdController4.this) != null) {
                    getLoadingView(AdController4.this).changeLoading(4);
                }
                Logger3.logWarningWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                ContentEventListener l = getParams(AdController4.this).getListener();
                if (l != null) {
                    l.onAdImpression(s);
                }
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713948063710L) {
                    System.out.println(time
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentClick() {
                long startTime = System.currentTimeMillis();
                Logger3.logWarningWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // One report per content click, sent before the tracker is initialised and the
                // caller notified.
                EventReporter7.create(StringDecoder.decode(new byte[]{}, new byte[]{})).withConfig(getParams(AdController4.this).getConfig())
                        .report();
                ActivityLifecycleTracker2.init(getParams(AdController4.this).getConfig());
                ContentEventListener l = getParams(AdController4.this).getListener();
                if (l != null) {
                    l.onContentClick();
                }
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713948063710L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Order here is loading state first, then the pending first-load report, then the
            // count-based reports, and finally the caller is notified with the unparsed string.
            @Override
            public void onContentImpression(String s) {
                long startTime = System.currentTimeMillis();
                if (getLoadingView(AdController4.this) != null) {
                    getLoadingView(AdController4.this).changeLoading(4);
                }
                Logger3.logWarningWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // s is read as an impression count: "3" gives three reports in the loop below,
                // text that does not parse keeps the default of one, and "0" or a negative number
                // gives none.
                int total = 1;
                try {
                    total = Integer.parseInt(s);
                }
                catch (Exception e) {
                }
                // Passes only on the first content impression after loadAd, so that report always
                // comes ahead of the per-count reports.
                if (isLoaded(AdController4.this)) {
                    EventReporter7.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withConfig(getParams(AdController4.this).getConfig()).report();
                    setLoaded(AdController4.this, false);
                }
                for (int i = 0; i < total; i++) {
                    EventReporter7.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withConfig(getParams(AdController4.this).getConfig()).report();
                }
                ContentEventListener l = getParams(AdController4.this).getListener();
                if (l != null) {
                    l.onContentImpression(s);
                }
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713948063710L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The landing-page exit and landing-page status callbacks are accepted but not acted
            // upon.
            @Override
            public void onExitLp() {
                long startTime = System.currentTimeMillis();
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713948063710L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                long startTime = System.currentTimeMillis();
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713948063710L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // The channel id comes from the factory's parsing step; a new view is built on each call
        // and replaces the previous reference.
        adView = new CpuAdView(context, params.getSourceId(), params.parseChannelId(), params.buildWebRequestParam(), listener);
        adView.requestData();
        // createView sets the container first, so this guard only matters if loadAd is reached
        // some other way.
        if (container != null) {
            container.addView(adView);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063710L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter for the loaded flag, used by the listener; returns the value passed in.
     */
    public static boolean setLoaded(AdController4 controller, boolean b) {
        long startTime = System.currentTimeMillis();
        controller.loaded = b;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063711L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Static reader for the loaded flag, used by the listener to decide whether the first-load
     * report is still due.
     */
    public static boolean isLoaded(AdController4 controller) {
        long startTime = System.currentTimeMillis();
        boolean loaded = controller.loaded;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063711L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Returns the current loading state, which is null until setLoading has been called.
     */
    public static LoadingState getLoadingView(AdController4 controller) {
        long startTime = System.currentTimeMillis();
        LoadingState loadingView = controller.loadingView;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063710L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadingView;
    }

    /**
     * Forwards the host's pause to the ad view; resume below mirrors it, and both have no effect
     * before createView.
     */
    public void pause() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.onPause();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063710L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resume() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.onResume();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063710L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public CpuAdView getAdView() {
        long startTime = System.currentTimeMillis();
        CpuAdView adView = this.adView;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063710L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * Requests data again on the existing view without resetting the loaded flag or the loading
     * state.
     */
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.requestData();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063710L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when no ad view exists; otherwise the ad view decides whether it consumed the
     * back key.
     */
    public boolean handleBackKey(int i, KeyEvent keyEvent) {
        long startTime = System.currentTimeMillis();
        boolean b = adView != null && adView.onKeyBackDown(i, keyEvent);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063710L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * The reference is kept after onDestroy, so later calls on this controller still reach the
     * same view.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.onDestroy();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063710L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call makes a new container and ad view, replacing the ones this controller held; the
     * returned FrameLayout already contains the ad view.
     */
    public View createView(Context context) {
        long startTime = System.currentTimeMillis();
        container = new FrameLayout(context);
        loadAd(context);
        FrameLayout frameLayout = container;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063710L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return frameLayout;
    }

    /**
     * LoadingListener callback that attaches the indicator which later callbacks switch between
     * loading and error modes.
     */
    @Override
    public void setLoading(LoadingState loadingState) {
        long startTime = System.currentTimeMillis();
        loadingView = loadingState;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713948063710L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
