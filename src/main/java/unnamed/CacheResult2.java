/*
 * Holds a nullable PositionConfigBean and a public enabled flag. Reading the config through the
 * getter marks it to use the preset cache.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class CacheResult2 {

    public boolean enabled;

    private PositionConfigBean positionConfig;

    @Nullable
    public PositionConfigBean getPositionConfig() {
        long startTimeYg2 = System.currentTimeMillis();
        // The flag is set on every read, not when the config is stored, so a config that is stored
        // but never fetched stays unmarked. A null config is returned as null and nothing else
        // changes.
        if (this.positionConfig != null) {
            this.positionConfig.setUsePresetCache(true);
        }
        PositionConfigBean object = this.positionConfig;
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058332L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTimeYg2 = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058332L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
