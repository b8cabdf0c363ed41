/*
 * Decides per position config item whether an ad is blocked.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface AdFilter {
    boolean shouldBlock(PositionConfigBean.PositionConfigItem config);
}
