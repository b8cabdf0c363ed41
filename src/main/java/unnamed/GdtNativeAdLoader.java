/*
 * Loads a single unified native ad from the GDT SDK and fits it into the bidding and display flow
 * of its ad-source superclass. onPrepare builds a listener and requests one ad. On success the
 * listener keeps the ad in nativeAd, records its price and extra info, builds a presenter, marks
 * the source loaded and calls adListener.onAdLoaded; on no ad it reports the error and resets. Bid
 * notifications, showing, resume, destroy, MIIT detail filling and reflective info extraction all
 * act on that stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通原生广告加载器
 */
public class GdtNativeAdLoader extends RewardAdSource {

    /**
     * Set only in onADLoaded and null until a load succeeds; every method except extractAdInfoJson
     * checks it before use.
     */
    private NativeUnifiedADData nativeAd;

    public GdtNativeAdLoader(Context context,
                             BaseAdController adController,
                             PositionConfigBean.PositionConfigItem configItem,
                             AdListener adListener,
                             PanelState panelState,
                             String posId) {
        super(context, adController, configItem, adListener, panelState, posId);
    }

    @Override
    public void onPrepare() {
        NativeADUnifiedListener adUnifiedListener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty result only resets load state and never calls notifyLoadFailed,
                // unlike onNoAD, so listeners get no failure callback here.
                if (list == null || list.isEmpty()) {
                    resetLoadState();
                    return;
                }

                // loadData(1) asks for one ad, so only the first entry is kept.
                nativeAd = list.get(0);
                updatePrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                applyConfigMap(nativeAd.getExtraInfo());

                presenter = new NativeUnifiedAdItem(
                        nativeAd,
                        posId,
                        getAdController().getPlatformName(),
                        posId,
                        adListener);

                // loaded is set before the listener call so the callee already sees the source as
                // ready.
                loaded = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                sendUrlRequest("", 0, 3);
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                resetLoadState();
                notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };

        NativeUnifiedAD nativeUnifiedAD;
        // Placement id is optional; the four-argument constructor is used only when it is
        // non-empty.
        if (TextUtils.isEmpty(placementId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, posId, adUnifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, posId, adUnifiedListener, placementId);
        }
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public void notifyBidLoss(String loseReason, int ecpm) {
        if (nativeAd != null) {
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loseReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // Forwards the competing eCPM and the loss reason to the SDK, and is skipped when no
            // ad was loaded.
            nativeAd.sendLossNotification(ecpm, 1, loseReason);
        }

    }

    @Override
    public void notifyBidWin() {
        if (nativeAd != null) {
            nativeAd.sendWinNotification(bidPrice);
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (presenter != null) {
            // Routes the presenter's events through adListener; onAdShow only delegates to the
            // parent.
            final CompositeAdListener displayListener = new CompositeAdListener(adListener, null) {

                @Override
                public void onAdShow() {
                    super.onAdShow();
                }
            };
            presenter.setListener(displayListener);
        }

        // play() runs even when no presenter exists, so it must cope with an unloaded source.
        play();
    }

    @Override
    public AdView2 wrapLoadResult(AdView2 result) {
        // Only NativeAdStyle29 views receive MIIT app details; other views pass to super
        // unchanged.
        if (result instanceof NativeAdStyle29) {
            fillMiitInfo((NativeAdStyle29) result);
        }
        return super.wrapLoadResult(result);
    }

    public void fillMiitInfo(NativeAdStyle29 view) {
        // getAppMiitInfo may return null, so the four fields are copied only when it is present.
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            view.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
            view.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            view.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            view.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {

        return extractAdInfoJson();
    }

    /**
     * 获取广点通原生广告内部信息
     */
    public JSONObject extractAdInfoJson() throws Throwable {

        // Follows a chain of three fields by reflection: one on nativeAd, one on that value, then
        // a JSONObject declared on the second value's superclass. It throws if nativeAd is null or
        // any lookup fails, and the error reaches getAdInfo's caller.
        Object nativeUnifiedAdDataObj = ReflectUtil.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object adData1 = ReflectUtil.getFieldValue(nativeUnifiedAdDataObj, nativeUnifiedAdDataObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject adJson = (JSONObject) ReflectUtil.getFieldValue(adData1, adData1.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        return adJson;

    }

    public boolean isBidding2() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void destroy() {
        // Superclass cleanup runs first, then the SDK ad is released.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onResume(Activity activity) {
        // Superclass resume runs before the SDK ad is resumed.
        super.onResume(activity);
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }
}
