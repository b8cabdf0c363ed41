/*
 * Loads a single draw-style feed video ad through the ad SDK and hands it to a CsjNativeAd
 * presenter. When the panel state supplies a container, it wraps the rendered result in a
 * VideoDrawStyleRender. onPrepare starts the asynchronous load, and its callback either resets
 * load state and reports a failure, or stores the first ad, reports its media extras and notifies
 * the listener. getRequestPayload builds a bidding token from the same ad slot, getAdInfo reads
 * the ad's extra JSON through reflection, and destroy releases the ad before the base cleanup.
 * showAd and getAdInfo depend on a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdProvider extends BiddingAdBase {

    /**
     * Null until onDrawFeedAdLoad receives a non-empty list, so showAd and getAdInfo must only be
     * called after a successful load.
     */
    public TTDrawFeedAd drawFeedAd;
    public DrawFeedAdProvider(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener AdListener, PanelState panelState, String outerAdUnitId) {
        super(context, baseAdController, positionConfigItem, AdListener, panelState, outerAdUnitId);
    }

    /**
     * Follows two fields and then one method from the loaded ad object; a missing member throws,
     * and the throws clause passes that on to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // Reads the extra JSON through the SDK's internal fields via reflection
        Object fieldValue = ReflectUtils.reflect(drawFeedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();

        Object nestedValue = ReflectUtils.reflect(fieldValue)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect(nestedValue)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        return extraInfo;
    }

    @Override
    public void destroy() {
        // The check lets destroy run when no ad was ever loaded, for example after onError.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        // Base cleanup runs only after the SDK ad object has been released.
        super.destroy();
    }

    @Override
    public String getRequestPayload() {
        // The token comes from the same buildAdSlot used by onPrepare, so the bid and the later
        // load describe one slot.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),false,9);
    }

    @Override
    public void onPrepare() {
        TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // Load state is reset before the failure is reported; the error code and message
                // are joined into one string.
                resetLoadState();
                onLoadFailed(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // A null or empty list takes the same failure path as onError.
                if (list == null || list.isEmpty()) {
                    resetLoadState();
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is kept, and any further entries are ignored.
                drawFeedAd = list.get(0);
                reportExtras(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // The presenter is created before onAdLoaded fires, so a listener reacting to the
                // load already has a renderer in place.
                presenter = new CsjNativeAd(drawFeedAd, adListener, DrawFeedAdProvider.this);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public AdView2 wrapLoadResult(AdView2 adView) {
        AdView2 adView2 = super.wrapLoadResult(adView);
        // A result that is already styled is returned as is, which avoids wrapping it twice.
        if (adView2 instanceof VideoDrawStyleRender) return adView2;
        ViewGroup container = null;
        if(panelState != null){
            container = panelState.getContainer();
        }
        // Without a container there is nothing to draw into, so the base result is returned
        // unchanged.
        if (container == null) {
            return adView2;
        }
        VideoDrawStyleRender videoDrawStyleRender = new VideoDrawStyleRender(context,
                container);
        if(panelState.getSizes() != null){
            videoDrawStyleRender.setGradientColors(panelState.getSizes());
        }
        // A count of zero leaves the renderer's default text color in place.
        if(panelState.getCount() != 0){
            videoDrawStyleRender.setTextColor(panelState.getCount());
        }
        return videoDrawStyleRender;
    }

    @Override
    public void showAd(Activity activity) {
        // A null activity only skips binding downloads to it; play still runs.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        play();
    }
}
