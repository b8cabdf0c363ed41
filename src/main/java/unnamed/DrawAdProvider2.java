/*
 * Feed ad loader that keeps all of FeedAdLoader's behaviour, forwards every constructor argument
 * unchanged, and only reports its source type as FEED.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class DrawAdProvider2 extends FeedAdLoader {

    public DrawAdProvider2(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionItem, AdListener adListener, PanelState panelState, String requestId) {
        super(context, controller, positionItem, adListener, panelState, requestId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
