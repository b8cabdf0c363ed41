/*
 * Uses the BaiduExpressInterstitialAdapter behaviour unchanged but reports its source type as
 * AdSourceType.SPLASH, so this interstitial adapter is classified as a splash source. The
 * constructor forwards all six arguments to the superclass.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource2 extends BaiduExpressInterstitialAdapter {

    public SplashAdSource2(Context context, BaseAdController request, PositionConfigBean.PositionConfigItem config, AdListener listener, PanelState panelState, String mAdId) {
        super(context, request, config, listener, panelState, mAdId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long time_getDecodedString = System.currentTimeMillis();
        // Fixed for every instance, independent of the constructor arguments.
        AdSourceType value = AdSourceType.SPLASH;
        long time_getDecodedString2 = System.currentTimeMillis();
        long time0 = time_getDecodedString2 - time_getDecodedString;
        if (time0 > 1713948058139L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
