/*
 * Loads one Baidu template feed ad through BaiduNativeManager, renders it, and on showAd attaches
 * the rendered view to the panel's container. The SDK listener passed to loadExpressAd stores the
 * first returned ExpressResponse, then sets an interaction listener and calls render().
 * adListener.onAdLoaded fires only after rendering succeeds. Every failure (no ad, native failure,
 * empty list, render failure) goes the same way: setLoadFailMessage, then loadNext. In bidding
 * mode the ECPM level is recorded on load, reported as a win on exposure and as a loss in
 * onBiddingLoss. The static helpers take the instance explicitly and are how the anonymous
 * listeners reach fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告
 */
public class BaiduExpressAd extends BaseAdLoader {
    /**
     * Style type that showAd lays out at three quarters of the screen width instead of full width.
     */
    private static final int expressStyleType = 41;

    /**
     * Built once in the constructor from the inherited positionId and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad gets a non-empty list, and is replaced on each later
     * successful load; showAd, fetchSource and onBiddingLoss all read it.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressAd(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener callback, PanelState state, String slotId) {
        super(context, controller, positionConfigItem, callback, state, slotId);
        this.nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    /**
     * 广告类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        // Request options come from the base loader's builder; the app id is set on the manager
        // just before each request rather than once at construction.
        RequestParameters requestParams = buildRequestParameters().build();
        // 设置 APPSID
        nativeManager.setAppSid(AppBootstrap.getConfig().getAppId());
        // The SDK answers through these callbacks, so loadAd returns before any of them run.
        nativeManager.loadExpressAd(requestParams, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int statusCode, String message) {
                // The failure text is the status code, a separator and the SDK message, and it is
                // stored as the load-fail message.
                String errorMessage = statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger5.error(getNoAdTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                BaiduExpressAd.setNoAdMessage(BaiduExpressAd.this, errorMessage);
                // A failed request is not retried here; control passes to the base loader's
                // loadNext.
                BaiduExpressAd.retryAfterNoAd(BaiduExpressAd.this);
            }
            @Override
            public void onLpClosed() {
                Logger5.info(getLpClosedTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            @Override
            public void onNativeFail(int statusCode, String message) {
                String errorMessage = statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger5.error(getNativeFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                BaiduExpressAd.setNativeFailMessage(BaiduExpressAd.this, errorMessage);
                BaiduExpressAd.retryAfterNativeFail(BaiduExpressAd.this);
            }
            @Override
            public void onNativeLoad(List<ExpressResponse> expressResponses) {
                Logger5.info(getLoadSuccessTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure and takes the same loadNext path as
                // onNoAd.
                if (expressResponses == null || expressResponses.size() == 0) {
                    // 无广告加载回调
                    BaiduExpressAd.setNoLoadMessage(BaiduExpressAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduExpressAd.retryAfterEmptyLoad(BaiduExpressAd.this);
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                BaiduExpressAd.setExpressResponse(BaiduExpressAd.this, expressResponses.get(0));
                if (isBiddingMode()) {
                    // The SDK gives the ECPM level as a string; parseRatio turns it into a double,
                    // and it is stored only in bidding mode.
                    double ecpm = parseRatio(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                    reportEcpm(BaiduExpressAd.this, ecpm);
                }
                // The listener has to be in place before render() is called below, or the render
                // success and failure callbacks would have nowhere to go.
                getExpressResponse(BaiduExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        Logger5.error(getClickTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The listener is checked for null before onAdClicked is forwarded.
                        AdListener callback = getClickCallbackRef(BaiduExpressAd.this);
                        if (callback != null) {
                            getClickCallback(BaiduExpressAd.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        Logger5.error(getRenderSuccessTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        // The rendered view is ready at this point, so this is where the caller is
                        // told the ad loaded, not in onNativeLoad.
                        AdListener callback = getLoadCallback(BaiduExpressAd.this);
                        if (callback != null) {
                            getRenderCallback(BaiduExpressAd.this).onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String reason, int errorCode) {
                        String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                        Logger5.error(getRenderFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                        BaiduExpressAd.setRenderFailMessage(BaiduExpressAd.this, errorMessage);
                        // A render failure is handled like a load failure: the reason is stored
                        // and loadNext takes over.
                        BaiduExpressAd.retryAfterRenderFail(BaiduExpressAd.this);
                    }

                    @Override
                    public void onAdExposed() {
                        Logger5.error(getExposeTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdListener callback = getExposeCheckCallback(BaiduExpressAd.this);
                        if (callback != null) {
                            BaiduExpressAd.getExposeCallback(BaiduExpressAd.this).onAdShow();
                        }
                        // On exposure the response reports its own ECPM level as the winning
                        // price, and the same value is logged with the platform name and slot.
                        if (getExpressResponse(BaiduExpressAd.this) != null) {
                            Logger5.debug(getExposeReportTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(BaiduExpressAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                            getExpressResponse(BaiduExpressAd.this).biddingSuccess(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        Logger5.error(getUnionClickTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // Starts rendering, which ends in either onAdRenderSuccess or onAdRenderFail on
                // the listener set above.
                getExpressResponse(BaiduExpressAd.this).render();
            }
            @Override
            public void onVideoDownloadFailed() {
                Logger5.info(getVideoFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            @Override
            public void onVideoDownloadSuccess() {
                Logger5.info(getVideoSuccessTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
       });
    }

    @Override
    public void showAd(Activity activity) {
        // Code -100 is reported when nothing has loaded yet or the SDK says the loaded ad is no
        // longer available.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        View expressAdView = expressResponse.getExpressAdView();
        // Both the panel container and the SDK view are needed; if either is missing, the same
        // -100 error is reported and nothing is added.
        if (panelState.getContainer() == null || expressAdView == null) {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        ViewGroup.LayoutParams layoutParams;
        // For example, on a 1080 px wide screen style 41 gives 1080 * 3 / 4 = 810 px; every other
        // style fills the parent's width. Height always wraps content.
        if (expressResponse.getStyleType() == expressStyleType) {
            int width = ScreenUtils.getScreenWidth() * 3 / 4;
            layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 绑定广告交互的 Activity
        expressResponse.bindInteractionActivity(activity);
        // ViewGroup.addView needs the view to have no parent yet. The interaction activity is
        // bound just before the view is attached.
        panelState.getContainer().addView(expressAdView, layoutParams);
    }

    @Override
    public Object fetchSource() throws Throwable {
        // Reads a field of the SDK response by reflection, using a name decoded at runtime; any
        // reflection failure is thrown to the caller.
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onBiddingLoss(AdLoader winAd) {
        // The base class handles the loss first. The SDK is notified only if a response was
        // actually loaded.
        super.onBiddingLoss(winAd);
        if (expressResponse != null) {
            // describeRatio supplies the price string, and buildStatsMap builds the extra data
            // about the winning loader; both are passed to biddingFail.
            String ecpm = describeRatio();
            HashMap<String, Object> adData = buildStatsMap(winAd);
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.toString());
            expressResponse.biddingFail(ecpm, adData);
        }
    }

    /**
     * Used when the SDK returns an empty list; the message goes into the shared load-fail message.
     */
    public static void setNoLoadMessage(BaiduExpressAd baiduExpressAd, String noLoadMessage) {
        baiduExpressAd.setLoadFailMessage(noLoadMessage);
    }

    public static void retryAfterEmptyLoad(BaiduExpressAd baiduExpressAd) {
        baiduExpressAd.loadNext();
    }

    /**
     * Returns the value it stored, so it can be used inside an expression.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd baiduExpressAd, ExpressResponse expressResponse) {
        baiduExpressAd.expressResponse = expressResponse;
        return expressResponse;
    }

    public static ExpressResponse getExpressResponse(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.expressResponse;
    }

    /**
     * Takes a boxed Double, so the primitive from parseRatio is autoboxed on the way to setEcpm.
     */
    public static void reportEcpm(BaiduExpressAd baiduExpressAd, Double ecpm) {
        baiduExpressAd.setEcpm(ecpm);
    }

    /**
     * Shares setLoadFailMessage with the other failure paths, so whichever failure came last sets
     * the message.
     */
    public static void setNoAdMessage(BaiduExpressAd baiduExpressAd, String noAdMessage) {
        baiduExpressAd.setLoadFailMessage(noAdMessage);
    }

    public static void retryAfterNoAd(BaiduExpressAd baiduExpressAd) {
        baiduExpressAd.loadNext();
    }

    /**
     * All six callback accessors return the same adListener field; they differ only in which
     * listener method calls them.
     */
    public static AdListener getLoadCallback(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.adListener;
    }

    public static AdListener getRenderCallback(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.adListener;
    }

    public static AdListener getExposeCheckCallback(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.adListener;
    }

    public static AdListener getExposeCallback(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.adListener;
    }

    public static AdListener getClickCallbackRef(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.adListener;
    }

    public static AdListener getClickCallback(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.adListener;
    }

    /**
     * All the tag accessors return the same logTag, so every log line from this loader shares one
     * tag.
     */
    public static String getLoadSuccessTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static void setRenderFailMessage(BaiduExpressAd baiduExpressAd, String renderFailMessage) {
        baiduExpressAd.setLoadFailMessage(renderFailMessage);
    }

    public static void retryAfterRenderFail(BaiduExpressAd baiduExpressAd) {
        baiduExpressAd.loadNext();
    }

    /**
     * Same handling as the other retry helpers: nothing but a call to loadNext.
     */
    public static void retryAfterNativeFail(BaiduExpressAd baiduExpressAd) {
        baiduExpressAd.loadNext();
    }

    public static String getExposeReportTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getRenderFailTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getNativeFailTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getRenderSuccessTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getUnionClickTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getLpClosedTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getVideoFailTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getNoAdTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getClickTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getExposeTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getVideoSuccessTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static void setNativeFailMessage(BaiduExpressAd baiduExpressAd, String nativeFailMessage) {
        baiduExpressAd.setLoadFailMessage(nativeFailMessage);
    }

    /**
     * Returns the inherited positionId, which is also the id the native manager was built with.
     */
    public static String getSlotId(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.positionId;
    }
}
