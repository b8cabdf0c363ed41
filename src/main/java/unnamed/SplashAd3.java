/*
 * KsNativeAdLoader that passes all six constructor arguments through unchanged. Its only own
 * behaviour is overriding getAdSourceType to report AdSourceType.SPLASH, so loading is entirely
 * the base class's.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd3 extends KsNativeAdLoader {

    public SplashAd3(Context context, BaseAdController request, PositionConfigBean.PositionConfigItem config, AdListener listener, PanelState panelState, String adId) {
        super(context, request, config, listener, panelState, adId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
}
