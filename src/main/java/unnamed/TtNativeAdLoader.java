/*
 * Loads one native ad from the ByteDance open ad SDK for a bidding placement, building on
 * BiddingAdBase. buildAdSlot9 builds the request slot, and both getRequestPayload (which gets the
 * bidding token) and onPrepare (which does the real load) use it. On success the first ad is kept
 * in nativeAd, wrapped in a CsjNativeAd presenter, and the listener is told. On an error or an
 * empty result the load is finished and then the failure is reported. The static helpers let the
 * anonymous SDK callback reach inherited state, and destroy releases the SDK ad before the base
 * cleanup runs.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtNativeAdLoader extends BiddingAdBase {
    /**
     * Null until onNativeAdLoad stores an ad, so destroy checks it. getAdInfo does not check it,
     * and a null here makes its reflection throw.
     */
    public TTNativeAd nativeAd;

    public TtNativeAdLoader(Context context, BaseAdController adRequest,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener listener, PanelState adConfig, String logTag) {
        super(context, adRequest, positionConfigItem, listener, adConfig, logTag);
    }

    /**
     * The static helpers from here to getListenerIfSet only forward to inherited members. Several
     * have the same body: finishEmptyLoad and finishErrorLoad both call finishLoad, and three
     * getters return adListener.
     */
    public static AdListener getListener(TtNativeAdLoader loader) {
        return loader.adListener;
    }

    public static void finishEmptyLoad(TtNativeAdLoader loader) {
        loader.finishLoad();
    }

    /**
     * Stores the presenter on the base class and returns that same object, so a caller can use it
     * right away.
     */
    public static NativeAdPresenter<?> setAdWrapper(TtNativeAdLoader loader, NativeAdPresenter<?> adData) {
        loader.presenter = adData;
        return adData;
    }

    public static void finishErrorLoad(TtNativeAdLoader loader) {
        loader.finishLoad();
    }

    public static void notifyNoAd(TtNativeAdLoader loader, String message) {
        loader.onLoadFailed(message);
    }

    public static void notifyLoadError(TtNativeAdLoader loader, String message) {
        loader.onLoadFailed(message);
    }

    public static String getAdUnitId(TtNativeAdLoader loader) {
        return loader.positionId;
    }

    public static AdListener getAdListener(TtNativeAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener getListenerIfSet(TtNativeAdLoader loader) {
        return loader.adListener;
    }

    public final AdSlot buildAdSlot9() {
        // Asks for one native ad of type 2 with an accepted image size of 600 by 257 and deep
        // links enabled.
        AdSlot.Builder b = new AdSlot.Builder().setCodeId(placementId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(2).setAdCount(1);
        // When a bid markup is present, the slot carries it through withBid so the load returns
        // that won bid. Otherwise the request is a plain one.
        if (!TextUtils.isEmpty(adMarkup)) {
            b.withBid(adMarkup);
        }
        // The base-class hook can change the builder after these defaults are set and before the
        // slot is built.
        configureBuilder(b);
        return b.build();
    }

    // Reads the extra info out of the SDK's internal objects through reflection.
    @Override
    public Object getAdInfo() throws Throwable {
        // Walks two fields and then one method through reflection and casts the result to
        // JSONObject. A missing member or a null value along the chain throws, which the throws
        // Throwable clause passes on to the caller.
        Object adxAdInfo = ReflectUtils.reflect(nativeAd).field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        Object adNativeBase = ReflectUtils.reflect(adxAdInfo).field(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(adNativeBase).method(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The SDK ad is destroyed first, then the base cleanup runs.
        super.destroy();
    }

    @Override
    public String getRequestPayload() {
        // Builds a new slot on each call, so the token uses the current placementId and adMarkup.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), false, 2);
    }

    @Override
    public void onPrepare() {
        TTAdNative tMediationAdNative = createAdNative2();
        tMediationAdNative.loadNativeAd(buildAdSlot9(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                // finishLoad runs before onLoadFailed here, in the same order as the empty-result
                // path below.
                finishErrorLoad(TtNativeAdLoader.this);
                notifyLoadError(TtNativeAdLoader.this, i + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null or empty list is reported as no fill rather than as an error.
                if (list == null || list.isEmpty()) {
                    finishEmptyLoad(TtNativeAdLoader.this);
                    notifyNoAd(TtNativeAdLoader.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used, which fits the slot asking for one ad.
                nativeAd = list.get(0);
                // The ad's media extra info goes to reportExtras before the presenter is set and
                // the listener is told.
                reportExtras(nativeAd.getMediaExtraInfo());
                setAdWrapper(TtNativeAdLoader.this, new CsjNativeAd(nativeAd, getListener(TtNativeAdLoader.this), TtNativeAdLoader.this));
                Logger5.info(getAdUnitId(TtNativeAdLoader.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // The load result is kept even when no listener is set; only the onAdLoaded
                // callback is skipped.
                if (getListenerIfSet(TtNativeAdLoader.this) != null) {
                    getAdListener(TtNativeAdLoader.this).onAdLoaded();
                }
            }
        });
    }

    @Override
    public void onResume(Activity activity) {
        // Adds nothing to the base behaviour and only passes the activity on.
        super.onResume(activity);
    }
}
