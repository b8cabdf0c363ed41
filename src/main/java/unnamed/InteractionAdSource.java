/*
 * Reuses the KsNativeAdLoader loading and display path unchanged but reports its source type as
 * AdSourceType.INTERACTION. The constructor passes all six arguments straight to the superclass.
 * showAd only delegates to super.showAd, adding the same elapsed-time print guard that
 * getAdSourceType uses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdSource extends KsNativeAdLoader {

    public InteractionAdSource(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener listener, PanelState panelState, String positionId) {
        super(context, controller, config, listener, panelState, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long time_getDecodedString = System.currentTimeMillis();
        // Returned regardless of constructor arguments or load state.
        AdSourceType value = AdSourceType.INTERACTION;
        long time_getDecodedString2 = System.currentTimeMillis();
        long time0 = time_getDecodedString2 - time_getDecodedString;
        if (time0 > 1713948057989L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void showAd(Activity activity) {
        long time_getDecodedString = System.currentTimeMillis();
        // All display behaviour comes from the superclass; the timing around the call does not
        // change it.
        super.showAd(activity);
        long time_getDecodedString2 = System.currentTimeMillis();
        long time0 = time_getDecodedString2 - time_getDecodedString;
        if (time0 > 1713948057989L) {
            System.out.println(time0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
