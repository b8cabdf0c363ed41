/*
 * Holds a public enabled flag next to a PositionConfigBean reached through a getter and setter;
 * the bean stays null until setPositionConfig is called.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {
    public boolean enabled;
    private PositionConfigBean positionConfig;

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }
}
