/*
 * Builds an ad loader for one ad position, but only when the controller's platform name matches
 * one expected value, ignoring case. Otherwise it logs an error and returns null. A matching
 * request goes to AdLoaderFactory5.create. The result is then logged under a tag built around the
 * position id: the loader's class name on success, or a warning that includes the ad type when no
 * loader comes back.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator implements AdLoaderFactory {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, PanelState panelState, String adPositionId) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null controller gives an empty platform name and a null config item gives ad type -1,
        // so the logging and the platform check never call into a null controller or config.
        String platformName = adController != null ? adController.getPlatformName() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        // Every log line in this method uses this tag, and the tag embeds adPositionId.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger5.info(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // An empty platform name from a null controller cannot pass this check unless the expected
        // value is also empty, so that case returns null here.
        if (!platformName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {//平台不匹配时不创建加载器
            Logger5.error(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058129L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A null result from the factory is returned to the caller as it is and is only logged as
        // a warning.
        AdLoader loader = AdLoaderFactory5.create(context, adController, configItem, adListener, panelState, adPositionId);
        if (loader != null) {
            Logger5.info(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            Logger5.warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058129L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
