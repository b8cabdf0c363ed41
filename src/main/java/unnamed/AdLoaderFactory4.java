/*
 * Picks an AdLoader implementation for one ad slot. createLoader reads the platform name from the
 * controller and the ad type from the config item, and only when that name equals a decoded string
 * does it map the type to one of nine adapter classes, passing every argument through unchanged.
 * Any other platform or type yields null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {

    public static AdLoader createLoader(Context context, BaseAdController adPlatform,
                                        PositionConfigBean.PositionConfigItem configItem,
                                        AdListener listener,
                                        PanelState panelState,
                                        String adIdentifier) {
        long startTime = System.currentTimeMillis();
        AdLoader result = null;

        // A null controller becomes an empty name instead of throwing here, but the adapters below
        // still receive the null controller itself.
        String platformName = (adPlatform != null)
                ? adPlatform.getPlatformName()
                : "";

        // -1 matches no case below, so a missing config item always yields null.
        int adType = (configItem != null)
                ? configItem.getAdType()
                : -1;

        // The decoded string is the receiver of equals, so a null platform name simply fails the
        // check instead of throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(platformName)) {
            // Types 6 and 8 have no case; they, and any type below 1 or above 11, leave result
            // null. Example: type 7 builds a SplashAd3, type 12 returns null.
            switch (adType) {
                case 1:
                    result = new KsRewardVideoAdapter(context, adPlatform, configItem, listener,
                            panelState, adIdentifier);
                    break;
                case 2:
                    result = new KsFullScreenVideoAdAdapter(context, adPlatform, configItem, listener,
                            panelState, adIdentifier);
                    break;
                case 3:
                    result = new KsNativeAdLoader(context, adPlatform, configItem, listener,
                            panelState, adIdentifier);
                    break;
                case 4:
                    result = new FeedAdLoader(context, adPlatform, configItem, listener,
                            panelState, adIdentifier);
                    break;
                case 5:
                    result = new DrawAdProvider2(context, adPlatform, configItem, listener,
                            panelState, adIdentifier);
                    break;
                case 7:
                    result = new SplashAd3(context, adPlatform, configItem, listener,
                            panelState, adIdentifier);
                    break;
                case 9:
                    result = new InterstitialAdAdapter(context, adPlatform, configItem, listener,
                            panelState, adIdentifier);
                    break;
                case 10:
                    result = new FullScreenVideoAdAdapter(context, adPlatform, configItem, listener,
                            panelState, adIdentifier);
                    break;
                case 11:
                    result = new InteractionAdSource(context, adPlatform, configItem, listener,
                            panelState, adIdentifier);
                    break;
            }
        }

        // The elapsed time is printed only when it exceeds the fixed threshold on the next line,
        // and it never changes the returned loader.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713948057997L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
