/*
 * Adds nothing to its parent loader: the constructor passes context, controller, position config,
 * listener, panel state and position key straight up.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BaiduFeedAdLoader3 extends BaiduFeedAdLoader2 {

    public BaiduFeedAdLoader3(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, PanelState panelState, String positionKey) {
        super(context, controller, positionConfig, listener, panelState, positionKey);
    }
}
