/*
 * Template for building debug items: createItem calls the subclass's buildItem, then attaches the
 * same setting object to the result with setIDebugModelItemSetting, so subclasses only need to
 * construct the item.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 创建调试项并绑定其设置
 */
public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    public DebugItemFactory() {
    }

    public DebugModelItem createItem(final T config) {
        long startTime = System.currentTimeMillis();
        // If buildItem returns null, the next line throws NullPointerException.
        DebugModelItem item = buildItem(config);
        item.setIDebugModelItemSetting(config);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;

        if (timeCost > 1713948059184L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    public abstract DebugModelItem<T> buildItem(T config);

}
