/*
 * Requests one Baidu feed ad for a placement, keeps the first response the SDK returns, and wraps
 * it in a presenter that showAd later displays. loadAd sets the app id on the native manager and
 * passes the SDK a listener. A non-empty load stores the response, records its price and picks a
 * video or plain presenter by style type. An error, a no-ad report or an empty list records a
 * message and calls loadNext. showAd finds a presenter only after a successful load and reports a
 * bidding win on display, while onBiddingLoss reports a loss with stats about the winning loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Loads and shows Baidu feed ads. Every method times itself and only prints
 * when the elapsed time passes a threshold that is never reached in practice.
 */
public class BaiduFeedAdLoader extends BaseAdLoader {

    /**
     * Built once in the constructor and reused by every loadAd call on this loader.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Null until the first non-empty onNativeLoad; each later successful load overwrites it, and
     * fetchSource, onBiddingLoss and the show callback all read whatever was stored last.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config,
                             AdListener listener, PanelState panel, String placementId) {
        super(context, controller, config, listener, panel, placementId);
        // Reads the placementId field only after super has run, so the manager is bound to
        // whatever value the base class stored from the constructor argument.
        this.nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The request parameters come from the base class builder, so this loader adds no request
        // fields of its own.
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters parameters = builder.build();

        // The app id is taken from the global config on each load, just before the request, so a
        // changed config applies to the next loadAd call.
        nativeManager.setAppSid(AppBootstrap.getConfig().getAppId());
        // loadAd itself sets no result; success and failure reach the loader only through this
        // listener's callbacks.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger5.error(getAdTagFail(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The message is stored before loadNext runs, so it is already in place when the
                // loader moves on.
                setFailReason(BaiduFeedAdLoader.this, message);
                onNativeFailHandled(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long startTime = System.currentTimeMillis();
                Logger5.info(getAdTagLoad(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list both count as a failed load and take the same
                // loadNext path as an SDK error.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    setLoadFailReason(BaiduFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onNativeLoadFailed(BaiduFeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713948058131L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                setNativeResponse(BaiduFeedAdLoader.this, nativeResponses.get(0));
                // The price is recorded only if isLoaded reports true at this point; otherwise the
                // ECPM stays as the base class left it.
                if (isLoaded()) {
                    // parseRatio turns the ECPM level string from the response into the double
                    // passed to setEcpm, where it is boxed to Double.
                    double price = parseRatio(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    setEcpm(BaiduFeedAdLoader.this, price);
                }
                // Style 37 gets the video presenter and preloads its material
                if (getNativeResponse(BaiduFeedAdLoader.this).getStyleType() == 37) {
                    Logger5.info(getAdTagVideo(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The video presenter receives the loader's construction context here; showAd
                    // replaces it with the showing activity.
                    setAdPresenterCopy(BaiduFeedAdLoader.this, new BaiduNativeAd3(getContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getAdListenerFallback(BaiduFeedAdLoader.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader.this)).preloadVideoMaterial();
                } else {
                    Logger5.info(getAdTagFeed(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Every style other than 37 gets the plain presenter, which takes no context.
                    setAdPresenter(BaiduFeedAdLoader.this, new BaiduNativeAd2(getNativeResponse(BaiduFeedAdLoader.this), getAdListenerAlt(BaiduFeedAdLoader.this)));
                }
                // onAdLoaded is sent only when a listener is set; the presenter and price are
                // stored either way.
                if (getAdListenerValue(BaiduFeedAdLoader.this) != null) {
                    getAdListener(BaiduFeedAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger5.error(getAdTagNoAd(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setNoAdReason(BaiduFeedAdLoader.this, message);
                onNoAdHandled(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                Logger5.info(getAdTagLpClosed(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger5.info(getAdTagVideoOk(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger5.info(getAdTagVideoFail(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (presenter != null) {
            // The video presenter is given the showing activity as its context before display.
            if (presenter instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) presenter).setContext(activity);
            }
            // The composite listener forwards to the loader's listener and adds the bidding-win
            // report; its second argument is passed as null.
            presenter.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShow() {
                    long startTime = System.currentTimeMillis();
                    // The show event is forwarded first, so the outer listener hears of it even
                    // when the win report below is skipped.
                    super.onAdShow();
                    if (BaiduFeedAdLoader.this.isLoaded() && getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        Logger5.debug(getAdTagShow(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getSource().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        // Reports a bidding win to the SDK, using the response's own ECPM level as
                        // the winning price.
                        getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713948058144L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // play runs whether or not a presenter was found.
        play();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchSource() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onBiddingLoss(AdLoader otherAd) {
        long startTime = System.currentTimeMillis();
        // The base class handles the loss first; the SDK report below is an extra step for this
        // source.
        super.onBiddingLoss(otherAd);
        // With no stored response, for example after a failed load, only the base class handling
        // runs and nothing is reported to the SDK.
        if (nativeResponse != null) {
            String describeRatio = describeRatio();
            // The raw map comes from buildStatsMap for the winning loader, and the same map is
            // both logged and handed to biddingFail.
            HashMap adStatsMap = buildStatsMap(otherAd);
            Logger5.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + adStatsMap.toString());
            nativeResponse.biddingFail(describeRatio, adStatsMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the listener field to the anonymous callbacks, as getAdListenerAlt,
     * getAdListenerFallback and getAdListenerValue also do; all four read the field when called,
     * so the callbacks see the listener current at that moment.
     */
    public static AdListener getAdListener(BaiduFeedAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener listener = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getAdListenerAlt(BaiduFeedAdLoader b) {
        long startTime = System.currentTimeMillis();
        AdListener listener = b.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Like setLoadFailReason and setFailReason, this stores the text through setLoadFailMessage,
     * so the no-ad, empty-list and error paths all record their reason in the same place.
     */
    public static void setNoAdReason(BaiduFeedAdLoader s, String message) {
        long startTime = System.currentTimeMillis();
        s.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the shared presenter slot and returns the presenter passed in; setAdPresenterCopy
     * does the same, so showAd always sees whichever presenter the latest load stored.
     */
    public static NativeAdPresenter setAdPresenter(BaiduFeedAdLoader s, NativeAdPresenter baiduNativeAd2) {
        long startTime = System.currentTimeMillis();
        s.presenter = baiduNativeAd2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduNativeAd2;
    }

    /**
     * Reads the field at call time, so callbacks that run after setNativeResponse see the newly
     * stored response.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader s) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = s.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns the shared tag field, as every getAdTag helper here does, so all callback logs use
     * one tag.
     */
    public static String getAdTagLpClosed(BaiduFeedAdLoader s) {
        long startTime = System.currentTimeMillis();
        String tag = s.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTagFeed(BaiduFeedAdLoader s) {
        long startTime = System.currentTimeMillis();
        String tag = s.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the response and returns the same reference; onNativeLoad ignores the return value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader s, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        s.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getAdTagNoAd(BaiduFeedAdLoader s) {
        long startTime = System.currentTimeMillis();
        String tag = s.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by the empty-list branch of onNativeLoad; the text it stores is replaced by the next
     * failure message.
     */
    public static void setLoadFailReason(BaiduFeedAdLoader s, String failReason) {
        long startTime = System.currentTimeMillis();
        s.setLoadFailMessage(failReason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTagVideo(BaiduFeedAdLoader s) {
        long startTime = System.currentTimeMillis();
        String tag = s.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the context given at construction, which the video presenter receives at load time.
     */
    public static Context getContext(BaiduFeedAdLoader s) {
        long startTime = System.currentTimeMillis();
        Context context = s.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getAdTagFail(BaiduFeedAdLoader s) {
        long startTime = System.currentTimeMillis();
        String tag = s.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used only for the show-time log.
     */
    public static String getPlacementId(BaiduFeedAdLoader s) {
        long startTime = System.currentTimeMillis();
        String placementId = s.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Used for the style 37 video presenter; it writes the same slot as setAdPresenter.
     */
    public static NativeAdPresenter setAdPresenterCopy(BaiduFeedAdLoader s, NativeAdPresenter baiduNativeAd3) {
        long startTime = System.currentTimeMillis();
        s.presenter = baiduNativeAd3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduNativeAd3;
    }

    public static AdListener getAdListenerFallback(BaiduFeedAdLoader s) {
        long startTime = System.currentTimeMillis();
        AdListener listener = s.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Records the SDK error message from onNativeFail before onNativeFailHandled calls loadNext.
     */
    public static void setFailReason(BaiduFeedAdLoader s, String message) {
        long startTime = System.currentTimeMillis();
        s.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTagLoad(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTagVideoFail(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards to the instance setEcpm; the double from parseRatio is boxed to Double on the way
     * in.
     */
    public static void setEcpm(BaiduFeedAdLoader s, Double ecpm) {
        long startTime = System.currentTimeMillis();
        s.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The null check in onNativeLoad goes through this getter, and the onAdLoaded call then reads
     * the same field again through getAdListener.
     */
    public static AdListener getAdListenerValue(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = baiduFeedAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdTagShow(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Moves the loader on after a no-ad report by calling loadNext; onNativeFailHandled and
     * onNativeLoadFailed do the same for their cases.
     */
    public static void onNoAdHandled(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onNativeFailHandled(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTagVideoOk(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAdLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called from the empty-list branch after the reason is stored, so an empty success is handled
     * exactly like an error.
     */
    public static void onNativeLoadFailed(BaiduFeedAdLoader baiduFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058141L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
