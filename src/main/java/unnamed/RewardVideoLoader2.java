/*
 * Reward-video loader that passes every constructor argument unchanged to RewardVideoAdapter and
 * reports its source type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoLoader2 extends RewardVideoAdapter {

    public RewardVideoLoader2(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfig, AdListener adCallback, PanelState finalPanelState, String adUnitCode) {
        super(context, baseAdController, positionConfig, adCallback, finalPanelState, adUnitCode);
    }

    /**
     * Returns a constant, so every instance reports the same source type whatever its position
     * config.
     */
    @Override
    public AdSourceType getSourceType(){
        return AdSourceType.REWARD_VIDEO;
    }
}
