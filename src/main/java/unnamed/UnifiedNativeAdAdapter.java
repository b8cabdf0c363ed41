/*
 * Adapts the com.qq.e native unified ad API to the RewardAdSource contract. onPrepare builds a
 * NativeUnifiedAD and requests one ad. On success it keeps the first NativeUnifiedADData returned,
 * applies its price and extra info, wraps it in a NativeUnifiedAdItem presenter and then notifies
 * adListener. The stored nativeAdData is shared by the bid notices, show, resume, destroy and the
 * reflective JSON lookup. Bid notices, resume and destroy skip their ad call while it is null, but
 * the JSON lookup needs it set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class UnifiedNativeAdAdapter extends RewardAdSource {
    /**
     * Set only in onADLoaded, to the first ad of the batch, and null until a load succeeds.
     */
    private NativeUnifiedADData nativeAdData;

    public UnifiedNativeAdAdapter(
            Context context,
            BaseAdController baseAdController,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener,
            PanelState panelState,
            String str) {
        super(context, baseAdController, positionConfigItem, adListener, panelState, str);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Throws if no ad has loaded, because extractRawJson dereferences nativeAdData directly.
        return extractRawJson();
    }

    @Override
    public void notifyBidLoss(String str, int i) {
        // Loss notices are dropped when no ad loaded. Otherwise the platform name, position id,
        // reason string and code are logged, and then the loss is sent with the code first and a
        // fixed 1 as the second argument.
        if (this.nativeAdData != null) {
            Logger5.debug(this.logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + getAdController().getPlatformName()
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + this.posId
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + str
                    + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + i);
            this.nativeAdData.sendLossNotification(i, 1, str);
        }
    }

    @Override
    public void notifyBidWin() {
        // The ad is used through its IBidding interface, and the win notice carries the inherited
        // bidPrice.
        IBidding adData = this.nativeAdData;
        if (adData != null) {
            adData.sendWinNotification(this.bidPrice);
        }
    }

    @Override
    public void onPrepare() {
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {

            @Override
            public void onNoAD(AdError adError) {
                // Reports the failure with an empty string and the codes 0 and 3 before state is
                // reset and listeners are told.
                sendUrlRequest("", 0, 3);
                Logger5.error(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
                // Load state is reset before notifyLoadFailed runs. The failure message is the
                // error code, a decoded separator and the error text joined together.
                resetLoadState();
                notifyLoadFailed(adError.getErrorCode()
                        + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty batch resets load state and returns without calling
                // notifyLoadFailed, so listeners hear nothing in that case.
                if (list == null || list.isEmpty()) {
                    resetLoadState();
                    return;
                }
                // Only the first ad is kept, matching the loadData(1) request. Its price and extra
                // info are applied before the presenter exists.
                nativeAdData = list.get(0);
                updatePrice(nativeAdData.getECPM(),
                        nativeAdData.getECPMLevel());
                applyConfigMap(nativeAdData.getExtraInfo());
                VideoOption videoOption = null;
                // For the muted setting, 0 passes a null option to the presenter, 1 mutes both
                // autoplay and the detail page, and any other nonzero value builds an option with
                // both unmuted.
                if (configItem.getMuted() != 0) {
                    boolean z = configItem.getMuted() == 1;
                    videoOption = new VideoOption.Builder().setAutoPlayMuted(z)
                            .setDetailPageMuted(z).build();
                }
                // The presenter is built before loaded is set and before onAdLoaded fires, so a
                // listener reacting to onAdLoaded finds presenter already in place.
                presenter = new NativeUnifiedAdItem(nativeAdData, videoOption, posId,
                        getAdController().getPlatformName(),
                        posId, adListener);
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };
        // Without a placementId the three-argument constructor is used; otherwise placementId is
        // passed as a fourth argument.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(this.placementId) ? new NativeUnifiedAD(
                context, this.posId, listener) : new NativeUnifiedAD(
                context, this.posId, listener, this.placementId);
        // Requests exactly one ad, and the result comes back through the listener above.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public boolean isReady() {
        // Always reports ready, whether or not an ad has loaded.
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void show(Activity activity) {
        // When a presenter exists, its listener is replaced by a CompositeAdListener around
        // adListener whose onAdShow override only defers to the parent. showAd runs even when
        // presenter is null.
        if (this.presenter != null) {
            this.presenter.setListener(new CompositeAdListener(this.adListener, null) {

                @Override
                public void onAdShow() {
                    super.onAdShow();
                }
            });
        }
        showAd(activity);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, and then the platform ad object is released if one was loaded.
        super.destroy();
        if (this.nativeAdData != null) {
            this.nativeAdData.destroy();
        }
    }

    /**
     * Walks three fields by reflection: one on nativeAdData, one on that value, then one declared
     * on the superclass of the second value, which is cast to JSONObject. The field names come
     * from li1ilIl.li1llI1ll. A null from either of the first two steps or a missing field makes
     * it throw, and the cast fails if the last value is not a JSONObject.
     */
    public JSONObject extractRawJson() throws Throwable {
        Object field = ReflectUtil.getFieldValue(this.nativeAdData, this.nativeAdData.getClass(),
                li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        Object field2 = ReflectUtil.getFieldValue(field, field.getClass(),
                li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtil.getFieldValue(field2, field2.getClass().getSuperclass(),
                li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResume(Activity activity) {
        // Base resume runs first, and then the loaded ad, if any, is resumed.
        super.onResume(activity);
        if (this.nativeAdData != null) {
            this.nativeAdData.resume();
        }
    }
}
