/*
 * Single callback that receives a PositionConfigBean once it has been loaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface PositionConfigListener {
    void onPositionConfigLoaded(PositionConfigBean config);
}
