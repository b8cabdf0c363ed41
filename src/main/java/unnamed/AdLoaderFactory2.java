/*
 * Chooses an ad loader for a controller and position config. It returns a ClickableLoader only
 * when the controller's platform name matches one decoded name and the position's ad type is 1. In
 * every other case it returns null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {
    public static AdLoader create(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, PanelState panelState, String str) {
        String platformName;
        long startTime = System.currentTimeMillis();
        // A null controller gives an empty name, whose hash is 0, so the platform test below fails
        // and the result is null.
        if (baseAdController != null) {
            platformName = baseAdController.getPlatformName();
        } else {
            platformName = "";
        }
        // -1 stands for "no position item", so a null item can never match ad type 1.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        ClickableLoader clickableLoader = null;
        // The hash comparison is a cheap prefilter before equals, and the ternary maps a match to
        // 0. Both the name and the ad type must match, so a wrong type or wrong platform leaves
        // the loader null.
        if (((platformName.hashCode() == -2123480495 && platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) ? 0 : -1) == 0 && adType == 1) {
            clickableLoader = new ClickableLoader(context, baseAdController, positionConfigItem, adListener, panelState, str);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickableLoader;
    }
}
