/*
 * Connects TTAdSdk to the bidding ad base class by supplying a bidding token as the request
 * payload, appending a record and starting the ad load on prepare, and doing no work on resume.
 * Each override times its own body and prints the elapsed milliseconds with a decoded suffix only
 * when that time exceeds a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TtBiddingAd extends BiddingAdBase {

    public TtBiddingAd(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem item, AdListener listener, PanelState panelState, String id) {
        super(context, adController, item, listener, panelState, id);
    }

    @Override
    public String getRequestPayload() {
        long time = System.currentTimeMillis();
        // The slot comes from the base class's buildAdSlot, and the token is returned unchanged;
        // the timing around this call never affects the result.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1713948057926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }



    @Override
    public void onPrepare() {
        long time = System.currentTimeMillis();
        appendRecord(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The record is appended before loadAd runs, so it is already in place if loading throws,
        // and the measured time covers both calls.
        loadAd();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1713948057926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume(Activity activity) {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1713948057926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
