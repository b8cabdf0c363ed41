/*
 * Loads one Baidu feed ad through BaiduNativeManager and turns the first returned NativeResponse
 * into a BaiduNativeAd presenter that the base loader can later show. loadAd sends the request,
 * and the anonymous FeedAdListener receives the outcome. A successful load stores the response,
 * sets the eCPM when bidding, builds the presenter and notifies the listener. Every failure path
 * records a message through setLoadFailMessage and then calls loadNext. showAd hands the activity
 * to the presenter, wraps the listener so that an exposure in bidding mode reports a win, and
 * onBiddingLoss reports a loss against the same stored response. The static accessors give the
 * callbacks a way to reach the response, presenter, listener, tag, context and placementId that
 * the methods share.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

// Every member measures its own duration and prints it once a fixed threshold is passed.
public class BaiduFeedAd extends BaseAdLoader {
    /**
     * Null until onNativeLoad gets a non-empty list, then the first element of that list.
     * fetchSource, onBiddingLoss and the show-time listener all read it, and the last two check
     * for null before they use it.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader and reused by every loadAd call, so each request goes to the same
     * placement.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * placementId is an inherited field read only after super returns, so the manager gets
     * whatever value the base constructor left in it.
     */
    public BaiduFeedAd(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item, AdListener listener, PanelState panelState, String source) {
        super(context, controller, item, listener, panelState, source);
        this.nativeManager = new BaiduNativeManager(context, placementId);
    }

    /**
     * Called by onNoAd only after recordNoAdError, so the failure message is already stored when
     * the base loader's loadNext runs.
     */
    public static void afterNoAdFailure(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the combined code-and-message string from onNativeFail. It must run before
     * afterNativeFailure so that loadNext sees the message.
     */
    public static void recordNativeFailure(BaiduFeedAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the inherited tag. getLpClosedTag, getVideoSuccessTag, getNativeFailTag, getLoadTag,
     * getBiddingTag and getVideoFailTag read the same field, so every callback logs under one tag.
     */
    public static String getNoAdTag(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Assigns the inherited presenter and returns the argument unchanged. showAd reads this field,
     * so if a load never reaches this call, showAd skips the listener wiring and only calls play.
     */
    public static NativeAdPresenter setCurrentAd(BaiduFeedAd ad, NativeAdPresenter presenter) {
        long start = System.currentTimeMillis();
        ad.presenter = presenter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presenter;
    }

    /**
     * Supplies the listener that is passed into the BaiduNativeAd constructor when the presenter
     * is built after a load.
     */
    public static AdListener getDisplayListener(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used only in the debug line logged when a bidding win is reported on exposure.
     */
    public static String getPlacementId(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * The single writer of nativeResponse. It returns the value it stored so that a caller can
     * chain on it.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd ad, NativeResponse nativeResponse) {
        long start = System.currentTimeMillis();
        ad.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Tag for the landing-page-closed log line. It reads the same field as the other tag getters.
     */
    public static String getLpClosedTag(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the message for a load that returned a null or empty list. It runs before
     * afterEmptyLoad for the same reason as the other record-then-loadNext pairs.
     */
    public static void recordEmptyLoadError(BaiduFeedAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onNativeLoad uses this only as the null check. getLoadedCallback reads the field again for
     * the actual call.
     */
    public static AdListener getLoadedListener(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read a second time after getLoadedListener has passed its null check. The two reads agree as
     * long as nothing reassigns listener between them.
     */
    public static AdListener getLoadedCallback(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the video-download-success log line.
     */
    public static String getVideoSuccessTag(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the context captured at construction. That context goes into the BaiduNativeAd at
     * load time, and showAd later replaces it with the activity.
     */
    public static Context getContext(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Tag for the native-failure error log.
     */
    public static String getNativeFailTag(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called by onNativeFail after recordNativeFailure.
     */
    public static void afterNativeFailure(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the info line logged at the start of onNativeLoad.
     */
    public static String getLoadTag(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the bidding-win debug line in the show listener.
     */
    public static String getBiddingTag(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Takes a boxed Double, so the primitive eCPM computed in onNativeLoad is autoboxed when
     * passed in.
     */
    public static void reportEcpm(BaiduFeedAd ad, Double ecpm) {
        long start = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the combined code-and-message string built in onNoAd.
     */
    public static void recordNoAdError(BaiduFeedAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until a non-empty load has happened. Callers in the show path check for this
     * before they dereference it.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        NativeResponse nativeResponse = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Used as the null guard before the close callback fires.
     */
    public static AdListener getClosedListener(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the video-download-failure error log.
     */
    public static String getVideoFailTag(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Second read of listener, made after getClosedListener has returned non-null.
     */
    public static AdListener getClosedCallback(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Called from the empty-list path of onNativeLoad, after recordEmptyLoadError.
     */
    public static void afterEmptyLoad(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defers entirely to the base class and adds no check of nativeResponse or presenter.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Always reports FEED, whatever the loaded response holds.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns right after the request is handed to the manager. The result arrives only through
     * one of the callbacks below, and each of them ends either in onAdLoaded or in a
     * record-then-loadNext pair.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The request parameters come from the base class's buildRequestParameters builder and are
        // built fresh on every call.
        RequestParameters parameters = buildRequestParameters().build();
        // The app id is set on the manager before loadFeedAd, so the request goes out with the id
        // from the current AppBootstrap config.
        nativeManager.setAppSid(AppBootstrap.getConfig().getAppId());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                Logger5.info(BaiduFeedAd.getLpClosedTag(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduFeedAd.getClosedListener(BaiduFeedAd.this) != null) {
                    BaiduFeedAd.getClosedCallback(BaiduFeedAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058130L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long start = System.currentTimeMillis();
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger5.error(BaiduFeedAd.getNativeFailTag(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                BaiduFeedAd.recordNativeFailure(BaiduFeedAd.this, error);
                BaiduFeedAd.afterNativeFailure(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058130L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                Logger5.info(BaiduFeedAd.getLoadTag(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null test comes first so that size() is never called on a null list.
                if (list != null && list.size() != 0) {
                    BaiduFeedAd.setNativeResponse(BaiduFeedAd.this, list.get(0));
                    // When bidding, the response's ECPM level string goes through the base
                    // parseRatio to get a double, which is stored via setEcpm before the presenter
                    // exists.
                    if (BaiduFeedAd.this.isBidding()) {
                        BaiduFeedAd ad = BaiduFeedAd.this;
                        double ecpm = ad.parseRatio(BaiduFeedAd.getNativeResponse(ad).getECPMLevel());
                        BaiduFeedAd.reportEcpm(BaiduFeedAd.this, ecpm);
                    }
                    BaiduFeedAd ad = BaiduFeedAd.this;
                    // The presenter is built from the construction-time context, the stored
                    // response and the current listener. Building it here, before onAdLoaded,
                    // means showAd finds a presenter once the listener hears of the load.
                    BaiduFeedAd.setCurrentAd(ad, new BaiduNativeAd(BaiduFeedAd.getContext(ad), BaiduFeedAd.getNativeResponse(BaiduFeedAd.this), BaiduFeedAd.getDisplayListener(BaiduFeedAd.this)));
                    // With no listener, the load still completes and the presenter is kept, but
                    // nobody is told.
                    if (BaiduFeedAd.getLoadedListener(BaiduFeedAd.this) != null) {
                        BaiduFeedAd.getLoadedCallback(BaiduFeedAd.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713948058130L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    // This return keeps a successful load from falling through into the empty-list
                    // failure path below.
                    return;
                }
                // Empty or null list: a fixed StringDecoder message becomes the failure message,
                // then loadNext runs.
                BaiduFeedAd.recordEmptyLoadError(BaiduFeedAd.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduFeedAd.afterEmptyLoad(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058130L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long start = System.currentTimeMillis();
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger5.error(BaiduFeedAd.getNoAdTag(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                BaiduFeedAd.recordNoAdError(BaiduFeedAd.this, error);
                BaiduFeedAd.afterNoAdFailure(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058130L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                Logger5.error(BaiduFeedAd.getVideoFailTag(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058130L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                Logger5.info(BaiduFeedAd.getVideoSuccessTag(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058130L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must follow a successful load to do more than call play. With a null presenter, the listener
     * wrapping is skipped, but play still runs.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        NativeAdPresenter presenter = this.presenter;
        if (presenter != null) {
            // Only a BaiduNativeAd is given the activity. Any other presenter keeps whatever
            // context it already had.
            if (presenter instanceof BaiduNativeAd) {
                ((BaiduNativeAd) presenter).setContext(activity);
            }
            // Wraps the current listener in a CompositeAdListener with null as its second argument
            // and overrides only onAdShow, so the other callbacks go through the composite
            // unchanged.
            presenter.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdShow() {
                    long start = System.currentTimeMillis();
                    // The super call runs first, so the wrapped listener hears of the exposure
                    // before the bidding win is reported.
                    super.onAdShow();
                    // In bidding mode the win is reported to Baidu once the ad is exposed
                    if (BaiduFeedAd.this.isBidding() && BaiduFeedAd.getNativeResponse(BaiduFeedAd.this) != null) {
                        Logger5.debug(BaiduFeedAd.getBiddingTag(BaiduFeedAd.this),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + BaiduFeedAd.this.getSource().getPlatformName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAd.getPlacementId(BaiduFeedAd.this) + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        // The win is reported with the response's own ECPM level, the same value
                        // that parseRatio turned into the eCPM at load time.
                        BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).biddingSuccess(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713948058136L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not a presenter was present.
        play();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field of nativeResponse by a StringDecoder-supplied name through ReflectUtils.
     * Nothing here catches a failure in that lookup, so it reaches the caller.
     */
    @Override
    public Object fetchSource() throws Throwable {
        long start = System.currentTimeMillis();
        Object source = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{},
                new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * The base handling runs first. The loss is reported to Baidu only when a response was loaded,
     * so a loader that never loaded anything only gets the base behaviour.
     */
    @Override
    public void onBiddingLoss(AdLoader loader) {
        long start = System.currentTimeMillis();
        super.onBiddingLoss(loader);
        if (nativeResponse != null) {
            String ratio = describeRatio();
            HashMap stats = buildStatsMap(loader);
            Logger5.debug(tag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSource().getPlatformName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ratio + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + stats.toString());
            // Passes the same ratio string and stats map that were just logged, so the debug line
            // shows exactly what biddingFail received.
            nativeResponse.biddingFail(ratio, stats);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058129L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
