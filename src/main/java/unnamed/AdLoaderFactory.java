/*
 * Declares one factory method that builds an AdLoader for a position from its config item,
 * controller, listener and panel state.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory {
    AdLoader createLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener listener, PanelState panelState, String positionId);
}
