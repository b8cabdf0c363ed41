/*
 * Adapts a unified interstitial ad from the com.qq.e SDK to the RewardAdSource lifecycle.
 * onPrepare builds the SDK ad object with a listener whose callbacks turn SDK events into load,
 * price, impression, click and close reports for the shared AdListener. Every other method acts on
 * that ad object and does nothing while it is still null. The video-mute setting is applied both
 * before loading and again before showing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class UnifiedInterstitialAdapter extends RewardAdSource {

    /**
     * Stays null until onPrepare runs with an activity available, which is why each other method
     * checks it first.
     */
    private UnifiedInterstitialAD interstitialAD;

    public UnifiedInterstitialAdapter(Context context, BaseAdController divisionConfig, PositionConfigBean.PositionConfigItem channelConfig, AdListener listener, PanelState panelState, String posId) {
        super(context, divisionConfig, channelConfig, listener, panelState, posId);
    }

    /**
     * The muted config has three meanings: 0 leaves the SDK's default untouched, 1 mutes autoplay
     * and the detail page, and any other value unmutes both (2 gives isBoo false).
     */
    private void applyVideoOption() {
        if (interstitialAD != null) {
            if (configItem.getMuted() != 0) {
                boolean isBoo = configItem.getMuted() == 1;
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(isBoo)
                        .setDetailPageMuted(isBoo)
                        .build();
                interstitialAD.setVideoOption(videoOption);
            }
        }
    }

    /**
     * Forwards the losing price and reason to the SDK with a fixed second argument of 1, and only
     * logs and reports once an ad object exists.
     */
    @Override
    public void notifyBidLoss(String failReason, int price) {
        if (interstitialAD != null) {
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + failReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            interstitialAD.sendLossNotification(price, 1, failReason);
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down before the SDK ad is destroyed.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    public void notifyBidWin() {
        if (interstitialAD != null) {
            // Reports the bidPrice field held by the base class, not a value passed in.
            interstitialAD.sendWinNotification(bidPrice);
        }
    }

    @Override
    public void onPrepare() {
        // With no activity the SDK ad cannot be built, so the load fails at once: load state is
        // reset before the failure is reported, and a toast appears only in debug mode.
        if (getActivity() == null) {
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger5.info(logTag, errMsg);
            resetLoadState();
            notifyLoadFailed(errMsg);
            if (AppBootstrap.isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + " " + errMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM and its level are recorded before loaded is set and the listener is
                // told, so a listener reacting to onAdLoaded sees the price already in place.
                updatePrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyConfigMap(interstitialAD.getExtraInfo());
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // An external request is sent before the load state is reset and the failure
                // reported.
                sendUrlRequest("", 0, 3);
                resetLoadState();
                // The reported failure text is the SDK error code, then a separator, then the SDK
                // error message.
                notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onADClicked() {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };
        Activity activity = getActivity();
        // A null or empty placementId picks the three-argument constructor; otherwise the
        // five-argument form passes placementId last with null in fourth place.
        if (TextUtils.isEmpty(placementId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, posId, adListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, posId, adListener, null, placementId);
        }
        // The mute option is set before loadAD so it applies to the loaded creative.
        applyVideoOption();
        interstitialAD.loadAD();
    }

    public boolean isAdReady() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAD != null) {
            // The option is applied again here, so it is in effect at display time even though it
            // was set before loading.
            applyVideoOption();
            interstitialAD.show(activity);
        }
    }

    // Walks a chain of internal SDK fields by reflection to reach the ad's JSON data.
    public JSONObject extractJsonObject() throws Throwable {
        // The walk starts two superclasses above the ad's runtime class; each later step reads a
        // field from the previous value's own class, and the last two steps read from its
        // superclass. A null at any step makes the next call throw.
        Object object = ReflectUtil.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectUtil.getFieldValue(object, object.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectUtil.getFieldValue(object, object.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectUtil.getFieldValue(object, object.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectUtil.getFieldValue(object, object.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectUtil.getFieldValue(object, object.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectUtil.getFieldValue(object, object.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtil.getFieldValue(object, object.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return extractJsonObject();
    }
}
