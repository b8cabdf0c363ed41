/*
 * Reuses its parent loader unchanged except that getAdSourceType reports AdSourceType.BANNER, so
 * any code that branches on the source type treats this loader as a banner.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class BannerAdLoader extends BaiduNativeAdLoader {

    public BannerAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, PanelState panelState, String positionKey) {
        super(context, controller, positionConfig, listener, panelState, positionKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }
}
