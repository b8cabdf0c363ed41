/*
 * Loads one template feed ad through the ad SDK, renders it, and places the rendered view into the
 * panel's container when shown. onPrepare builds an AdSlot sized to the container width, requests
 * the ad, keeps the first result, installs an interaction listener and calls render. Render
 * success stores the view and its pixel size and then reports the ad as loaded; load or render
 * errors store a failure message and mark the controller failed. show(Activity) only has a view to
 * place after render success, and destroy releases the SDK ad. The static helpers read positionId
 * or adListener, or forward failure reporting, for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 模板信息流控制器
 */
public class ExpressAdController extends BiddingAdBase {

    /**
     * The first ad from the load callback, or null before loading and after destroy; show and
     * getAdInfo both check it for null before use.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Set only in onRenderSuccess, so it stays null if rendering fails; show attaches it only
     * while it has no parent, which keeps repeated show calls from adding it twice.
     */
    public View adView;

    /**
     * Kept in a field so that show can register the same listener on expressAd again.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    /**
     * Rendered size in pixels, converted from the dp values the SDK reports; both stay 0 until
     * render success, and show then adds the view without explicit size params.
     */
    public int adWidth;
    public int adHeight;

    public ExpressAdController(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, PanelState panelState, String positionId) {
        super(context, baseAdController, positionConfigItem, listener, panelState, positionId);
    }

    /**
     * Used by the render-failure callback after reportRenderFail has stored the message; it only
     * calls markFailed.
     */
    public static void reportRenderFailTiming(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.markFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // elapsed covers only the wrapped call, and the print runs only when it exceeds the fixed
        // constant; the method's result never depends on this check.
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Render failures store their text through the same setLoadFailMessage slot that load failures
     * use.
     */
    public static void reportRenderFail(ExpressAdController controller, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This getter and the other AdListener getters below all return the same adListener field,
     * which may be null; callers test one getter and call through another.
     */
    public static AdListener getAdListenerForShow(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = controller.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void reportLoadFailTiming(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.markFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This tag getter and the others like it all return positionId, which is used as the log tag.
     */
    public static String getAdTag(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = controller.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called from onError before reportLoadFailTiming, so the message is stored before the
     * controller is marked failed.
     */
    public static void reportLoadFail(ExpressAdController controller, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderFailTag(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = controller.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getAdListenerForClick(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = controller.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdListenerForShowAction(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = controller.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getRenderSuccessTag(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = controller.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getAdListenerForClose(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = controller.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdListenerForDislike(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = controller.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdListenerForLoaded(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = controller.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used when the load succeeds but returns no ads; it marks failure without storing any
     * message.
     */
    public static void reportNoAdTiming(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.markFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadTag(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = controller.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getAdListenerForRender(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = controller.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdListenerForClickCheck(ExpressAdController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = controller.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Builds the same slot as the load path, so the bidding token matches the size and code id
     * that onPrepare requests; the fixed arguments true and 5 are passed to the SDK as they stand.
     */
    @Override
    public String getRequestPayload() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(
            buildAdSlot4(), true, 5);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Width defaults to 320 when there is no panel or container, or when the container has no
     * usable width yet, for example before layout when getWidth() is 0.
     */
    public final AdSlot buildAdSlot4() {
        long currentTimeMillis = System.currentTimeMillis();
        int screenWidthPx = 320;
        if (panelState != null && panelState.getContainer() != null) {
            ViewGroup container = panelState.getContainer();
            // Inner width in pixels: a container 1080 wide with padding 30 on each side gives
            // 1020, which pxToDp then converts before it is passed to the slot.
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                screenWidthPx = CallTimer.pxToDp(width);
            }
        }

        // Requests a single ad, matching the ads.get(0) in the load callback; the height is given
        // as 0 while the width comes from the container.
        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(screenWidthPx, 0)
            .setImageAcceptedSize(640, 320);
        // A non-empty adMarkup means a bid has been won, so the slot carries that response;
        // otherwise a plain request for codeId is built.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the defaults are set, so anything configureBuilder changes overrides them.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * The request is asynchronous, so this returns at once; results arrive in the listener, and
     * only render success makes the ad showable.
     */
    @Override
    public void onPrepare() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot4();

        TTAdNative adNative = createAdNative2();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                reportLoadFail(ExpressAdController.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                Logger5.error(getAdTag(ExpressAdController.this), 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportLoadFailTiming(ExpressAdController.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948057910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failure, with no message stored.
                if (ads == null || ads.isEmpty()) {
                    reportNoAdTiming(ExpressAdController.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948057910L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                Logger5.info(getLoadTag(ExpressAdController.this), 
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, since the slot asks for one.
                expressAd = ads.get(0);
                
                // Passes the SDK's extra media info to the base class before rendering.
                reportExtras(expressAd.getMediaExtraInfo());
                
                expressAd.setDownloadListener(new AppDownloadTracker());
                // Created on each successful load and kept in a field; it forwards clicks and
                // shows to adListener when one is set, and turns render results into a loaded or
                // failed state.
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A null listener makes the click go unreported.
                        if (getAdListenerForClickCheck(ExpressAdController.this) != null) {
                            getAdListenerForClick(ExpressAdController.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1713948057966L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (getAdListenerForShow(ExpressAdController.this) != null) {
                            getAdListenerForShowAction(ExpressAdController.this).onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1713948057966L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.error(getRenderFailTag(ExpressAdController.this), 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        reportRenderFail(ExpressAdController.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        reportRenderFailTiming(ExpressAdController.this);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1713948057966L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The SDK gives width and height in dp; they are stored in pixels because
                        // show uses them directly as layout params.
                        adView = view;
                        adWidth = CallTimer.dpToPx(width);
                        adHeight = CallTimer.dpToPx(height);
                        Logger5.info(getRenderSuccessTag(ExpressAdController.this), 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // onAdLoaded is reported only here, after rendering, not when the load
                        // callback fires, so a listener's loaded means a view is ready.
                        if (getAdListenerForRender(ExpressAdController.this) != null) {
                            getAdListenerForLoaded(ExpressAdController.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1713948057966L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // render completes through onRenderSuccess or onRenderFail on the listener
                // installed just before it, so the listener must be set first.
                expressAd.render();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948057910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no ad is held. Otherwise it reads a field of expressAd, then a field of
     * that object, and calls a method on the result, casting it to JSONObject; a missing member or
     * wrong type is thrown to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the extra JSON out of the SDK's internal ad objects via reflection
        JSONObject result = expressAd == null ? null : (JSONObject) ReflectUtils.reflect(
            (Object) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(expressAd)
                    .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
            .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lets the base class clean up first, then destroys the SDK ad and clears the reference;
     * adView, adWidth and adHeight are left as they are.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Attaches the rendered ad to the panel container. It does nothing visible unless render
     * success has already set adView and a container exists.
     */
    @Override
    public void show(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without an Activity, the dislike callback cannot be registered and no wrapper view can
        // be created, so this only logs and returns.
        if (activity == null) {
            Logger5.error(positionId,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948057955L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (expressAd != null) {
            // Listeners are set again on each show, so the same download tracker type and
            // interaction listener apply whichever path last touched the ad.
            expressAd.setDownloadListener(new AppDownloadTracker());
            expressAd.setExpressInteractionListener(expressInteractionListener);
            // The dislike callback is tied to this Activity; choosing a reason removes the ad view
            // and reports a close.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (expressAd != null) {
                        // Removes the SDK's express view from its parent, which drops the ad from
                        // the FrameLayout wrapper added below.
                        ViewUtils2.removeFromParent(expressAd.getExpressAdView());
                    }
                    // As elsewhere, the null check and the call both read adListener through
                    // different getters.
                    if (getAdListenerForDislike(ExpressAdController.this) != null) {
                        getAdListenerForClose(ExpressAdController.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948057942L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948057942L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948057942L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // All four conditions must hold: a rendered view, not already attached, a panel and a
        // container; otherwise nothing is added and no wrapper is created.
        if (adView != null && adView.getParent() == null && panelState != null && panelState.getContainer() != null) {
            ViewGroup container = panelState.getContainer();
            // The wrapper spans the container's width and wraps its height, centered, so the ad
            // view can sit centered inside it at its own size.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            FrameLayout adContainer = new FrameLayout(activity);
            layoutParams.gravity = Gravity.CENTER;
            container.addView(adContainer, layoutParams);
            // With a rendered size such as 1020 by 600 pixels, the view gets exactly that size,
            // centered; if either side is 0, addView falls back to the FrameLayout's default
            // params.
            if (adWidth > 0 && adHeight > 0) {
                LayoutParams adParams = new LayoutParams(adWidth, adHeight);
                adParams.gravity = Gravity.CENTER;
                adContainer.addView(adView, adParams);
            } else {
                adContainer.addView(adView);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057955L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
