/*
 * An AdLoader that fetches nothing. loadAd reports completion at once through finishLoad, and
 * showAd reports the ad as shown without using the activity, so the loader passes through the base
 * lifecycle with no real ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ClickableLoader extends AdLoader {

    public ClickableLoader(Context context, BaseAdController source, PositionConfigBean.PositionConfigItem configItem,
                           AdListener listener, PanelState panelState, String positionId) {
        super(context, source, configItem, listener, panelState, positionId);
    }

    @Override
    protected void loadAd() {
        finishLoad();
    }

    @Override
    protected void showAd(Activity activity) {
        notifyShown();
    }
}
