/*
 * Adapts a full-screen video ad from TTAdSdk to the BiddingAdBase lifecycle. createAdSlot builds
 * the request slot used by both getRequestPayload, which turns it into a bidding token, and
 * onPrepare, which loads the ad. A successful load stores the ad and its interaction listener in
 * fields, and showAd later reuses both, so showAd does nothing until a load has succeeded. SDK
 * callbacks are forwarded to the inherited listener, each one guarded against a null listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class TtFullScreenVideoAdapter extends BiddingAdBase {
    /**
     * Set only in the load callback of onPrepare and stays null before that, which is what makes
     * showAd skip showing.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public TtFullScreenVideoAdapter(Context application, BaseAdController controller, PositionConfigBean.PositionConfigItem item, AdListener callback, PanelState adConfig, String logTag) {
        super(application, controller, item, callback, adConfig, logTag);
    }

    /**
     * Any change here affects both the bidding token and the actual load, since both build their
     * slot through this method. When adMarkup is non-empty, withBid attaches it so the load is
     * tied to that bid's markup. configureBuilder runs after every setting above and after
     * withBid.
     */
    public final AdSlot createAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                // 是否支持DeepLink
                .setSupportDeepLink(true)
                .setOrientation(1);
        // 如果不为空,需要使用竞价key出价
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        configureBuilder(builder);
        return builder.build();
    }

    @Override
    public String getRequestPayload() {
        // A fresh slot is built on each call and handed to getBiddingToken, with the true and 8
        // arguments passed as they stand.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    @Override
    public void onPrepare() {
        AdSlot adSlot = createAdSlot();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger5.error(logTag, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The reset runs before the failure notice, so load state is already cleared when
                // the failure callback fires.
                resetLoadState();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Logger5.info(logTag, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // The ad is stored before its listeners are built, so later callbacks and showAd
                // act on this same instance.
                fullScreenVideoAd = ttFullScreenVideoAd;
                reportExtras(ttFullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
                // Every callback logs and forwards to listener when it is set. The show callback
                // also logs an event with the panel URL, or an empty string when panelState is
                // null, and video completion also calls flush.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        if (listener != null) {
                            listener.onAdShow();
                        }
                        ContextSingleton.getInstance(appContext)
                                .logEvent(panelState != null ? panelState.getUrl() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdVideoComplete();
                        }
                        ContextSingleton.getInstance(appContext)
                                .flush();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded is sent only after both listeners are attached, so a caller can show
                // the ad right away.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                Logger5.info(logTag, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // This overload, which receives the ad, is left empty; only the no-argument cached
            // callback logs anything.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    @Override
    public boolean isReady() {
        // Returns true whether or not an ad has loaded; the null check on the ad lives in showAd
        // instead.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Nothing here catches, so a missing field or method along the reflection chain surfaces
     * through the declared Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // Walks two nested fields of the loaded ad by reflection and invokes a method on the inner object
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return extraInfo;
    }

    @Override
    public void showAd(Activity activity) {
        TTFullScreenVideoAd ad = this.fullScreenVideoAd;
        if (ad != null && activity != null) {
            // Both listeners are set again right before showing, reusing the interaction listener
            // that was built at load time.
            ad.setDownloadListener(new AppDownloadTracker());
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // The ad is shown under the GAME_GIFT_BONUS scene, with null passed as the third
            // argument.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

}
