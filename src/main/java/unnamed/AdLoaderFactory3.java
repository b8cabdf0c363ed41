/*
 * Picks and builds the AdLoader for one ad placement from the request's platform name and the
 * position item's numeric ad type. The platform name must equal a decrypted constant. If it does,
 * ad types 3, 22, 23 and 6 through 13 each map to one loader class, and every loader gets the same
 * six arguments. Any other platform or type gives null, so callers must check the result before
 * using it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    /**
     * 创建 AdLoader。
     */
    public static AdLoader createLoader(Context context, BaseAdController adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, PanelState adConfig, String logTag) {
        // Stays null unless both the platform check and one ad-type branch below match.
        AdLoader loader = null;

        // A null request becomes an empty name instead of null, so the equals call below cannot
        // throw a NullPointerException for it.
        String platformName = adRequest != null ? adRequest.getPlatformName() : "";
        // A missing position item gives -1, which no branch handles, so a null item always leads
        // to a null loader.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        if (platformName.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // Types 3, 22 and 23 are tested here before the switch, and types 6 through 13 are
            // handled by the switch.
            if (adType == 3) {
                loader = new NativeExpressAdLoader(context, adRequest, positionConfigItem, listener, adConfig, logTag);
            } else if (adType == 22) {
                loader = new GdtNativeAdLoader(context, adRequest, positionConfigItem, listener, adConfig, logTag);
            } else if (adType == 23) {
                loader = new SplashAdSource(context, adRequest, positionConfigItem, listener, adConfig, logTag);
            } else {
                switch (adType) {
                    case 6:
                        loader = new RewardVideoAdapter(context, adRequest, positionConfigItem, listener, adConfig, logTag);
                        break;
                    case 7:
                        loader = new RewardVideoLoader2(context, adRequest, positionConfigItem, listener, adConfig, logTag);
                        break;
                    case 8:
                        loader = new SplashAdProvider(context, adRequest, positionConfigItem, listener, adConfig, logTag);
                        break;
                    case 9:
                        loader = new UnifiedInterstitialAdapter(context, adRequest, positionConfigItem, listener, adConfig, logTag);
                        break;
                    case 10:
                        loader = new InterstitialAd(context, adRequest, positionConfigItem, listener, adConfig, logTag);
                        break;
                    case 11:
                        loader = new UnifiedNativeAdAdapter(context, adRequest, positionConfigItem, listener, adConfig, logTag);
                        break;
                    case 12:
                        loader = new InterstitialAdLoader(context, adRequest, positionConfigItem, listener, adConfig, logTag);
                        break;
                    case 13:
                        loader = new BannerAd(context, adRequest, positionConfigItem, listener, adConfig, logTag);
                        break;
                    // Unlisted types such as 1, 14 or -1 fall through here and leave the loader
                    // null.
                    default:
                        break;
                }
            }
        }

        return loader;
    }

}
