/*
 * Adds nothing to AdLoaderType4: its only constructor passes all six arguments unchanged to the
 * parent, so all of its behavior comes from AdLoaderType4.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdLoaderType23 extends AdLoaderType4 {

    public AdLoaderType23(Context context, BaseAdController request, PositionConfigBean.PositionConfigItem configItem,
                          AdListener listener, PanelState panelState, String positionId) {
        super(context, request, configItem, listener, panelState, positionId);
    }
}
