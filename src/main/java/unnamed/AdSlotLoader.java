/*
 * Loads and shows one interstitial express ad from the ad SDK as a bidding ad source. onPrepare
 * builds an AdSlot, requests the ad, keeps the first result and renders it; only render success
 * reports onAdLoaded, while a load error, an empty result or a render failure calls markFailed.
 * showAd reuses the stored ad and interaction listener, so it does nothing until a load has
 * returned an ad. getRequestPayload builds the same slot to get a bidding token, and a non-empty
 * adMarkup turns the load into a bid-based request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class AdSlotLoader extends BiddingAdBase{
    public int adStyle;
    public TTNativeExpressAd nativeExpressAd;
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public AdSlotLoader(
            Context context,
            BaseAdController controller,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            PanelState state,
            String cacheKey) {
        super(context, controller, configItem, listener, state, cacheKey);
        // adStyle is read once here and later picks the express view height in buildAdSlot3.
        this.adStyle = configItem.getAdStyle();
    }

    public final AdSlot buildAdSlot3() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1);

        // express view height depends on the configured ad style
        int height = 0;
        // For example, style 53 gives an accepted express size of 350 by 525; any style other than
        // 52, 53 or 54 leaves the height at 0.
        switch (adStyle) {
            case 52:
                height = 350;
                break;
            case 53:
                height = 525;
                break;
            case 54:
                height = 232;
                break;
        }
        builder.setExpressViewAcceptedSize(350, height);
        builder.setImageAcceptedSize(640, 320);

        // Only a non-empty markup attaches bid data; otherwise the slot is requested without it.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // configureBuilder runs after every setting above, so it can override any of them before
        // build.
        configureBuilder(builder);
        return builder.build();
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a private field of the loaded ad by reflection, then invokes a no-argument method
        // on that object and casts the result to JSONObject; it throws if nativeExpressAd is null
        // or either member is absent.
        Field field = nativeExpressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object mNativeAd = field.get(nativeExpressAd);
        return (JSONObject) mNativeAd.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(mNativeAd);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run before any load or more than once.
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
            nativeExpressAd = null;
        }
    }

    @Override
    public String getRequestPayload() {
        AdSlot adSlot = buildAdSlot3();
        // The token comes from the same slot settings that onPrepare uses for the load.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 2);
    }

    @Override
    public void onPrepare() {
        AdSlot adSlot = buildAdSlot3();

        TTAdNative adNative = createAdNative2();

        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger5.error(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setLoadFailMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                markFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list is handled like a load error.
                if (list == null||list.size() == 0){
                    markFailed();
                    return;
                }
                // Only the first ad is kept, matching the ad count of 1 set on the slot.
                nativeExpressAd = list.get(0);
                reportExtras(nativeExpressAd.getMediaExtraInfo());
                nativeExpressAd.setDownloadListener(new AppDownloadTracker());

                // The listener is kept in a field so showAd can attach it again.
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Logger5.error(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        markFailed();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only after rendering succeeds, not when the ad list
                        // arrives.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                };
                nativeExpressAd.setExpressInteractionListener(interactionListener);
                //调用render开始渲染广告
                nativeExpressAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (nativeExpressAd == null || activity == null) {
            return;
        }
        // The download and interaction listeners are set again right before the ad is shown.
        nativeExpressAd.setDownloadListener(new AppDownloadTracker());
        nativeExpressAd.setExpressInteractionListener(interactionListener);
        nativeExpressAd.showInteractionExpressAd(activity);
    }
}
