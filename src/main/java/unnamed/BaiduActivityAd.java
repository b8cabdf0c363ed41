/*
 * Activity-shown ad loader that passes every constructor argument unchanged to AdLoaderType4 and
 * wraps the parent's showAd in a wall-clock timing check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BaiduActivityAd extends AdLoaderType4 {

    public BaiduActivityAd(Context context,
                           BaseAdController adRequest4,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdListener adListener,
                           PanelState panelState,
                           String extrasAdSource) {
        super(context, adRequest4, positionConfigItem, adListener, panelState, extrasAdSource);
    }

    @Override
    public void showAd(Activity activity) {
        // The start time is taken before delegating, so the measured span covers only the parent's
        // showAd work.
        long startTime = System.currentTimeMillis();

        super.showAd(activity);

        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold;
        // otherwise the parent call is the only effect.
        if (elapsed > 1713948057888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
