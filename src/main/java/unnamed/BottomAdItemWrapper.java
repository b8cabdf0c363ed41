/*
 * Holds one bottom-ad pool config item, fixed at construction, and returns it from getItem, which
 * times the read and prints the elapsed milliseconds with a decoded suffix when they exceed the
 * threshold constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdItemWrapper {

    /**
     * Final, so this wrapper always returns the item it was built with.
     */
    private final    BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdItemWrapper(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }


    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem result = this.item;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
