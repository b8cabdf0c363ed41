/*
 * Builds the ad loader for one ad position, choosing it from the request's platform name and the
 * config item's integer ad type. The platform name is compared with a decoded string, and only on
 * a match does a switch on the ad type pick a loader class. Each loader class gets the same six
 * arguments unchanged. Any other platform, or a type with no case, yields null, so callers must
 * handle a null loader. The call is timed, and the elapsed milliseconds are printed only when they
 * exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {

    /**
     * Only constructs the loader; starting a load is left to the caller, and the result may be
     * null.
     */
    public static AdLoader create(Context context, BaseAdController adRequest, PositionConfigBean.PositionConfigItem configItem, AdListener adListener4, PanelState adConfig, String adRenderServiceUrl) {
        long startTime = System.currentTimeMillis();
        AdLoader result = null;
        // Falling back to an empty name when adRequest is null keeps the equals call below from
        // being made on a missing request.
        final String platformName = adRequest != null ? adRequest.getPlatformName() : "";
        // -1 is the type used when configItem is null; no case matches it, so it ends in the
        // default branch.
        int adType = -1;
        if (configItem != null) {
            adType = configItem.getAdType();
        }
        // Any platform name other than the decoded one skips the switch entirely and leaves result
        // null.
        if (platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The cases cover every type from 2 through 15, one class each. For example, type 6
            // builds RewardVideoAdLoader, while 1 or the -1 fallback reaches default.
            switch (adType) {
                case 3:
                    result = new BaiduFeedAd2(context, adRequest, configItem, adListener4,
                            adConfig, adRenderServiceUrl);
                    break;
                case 12:
                    result = new BaiduFeedAdLoader(context, adRequest, configItem, adListener4, adConfig,
                            adRenderServiceUrl);
                    break;
                case 4:
                    result = new BaiduFeedAdLoader3(context, adRequest, configItem, adListener4, adConfig,
                            adRenderServiceUrl);
                    break;
                case 5:
                    result = new BaiduFeedAdLoader2(context, adRequest, configItem, adListener4, adConfig,
                            adRenderServiceUrl);
                    break;
                case 8:
                    result = new BaiduNativeAdLoader(context, adRequest, configItem, adListener4, adConfig,
                            adRenderServiceUrl);
                    break;
                case 2:
                    result = new BaiduSplashAd(context, adRequest, configItem, adListener4, adConfig,
                            adRenderServiceUrl);
                    break;
                case 9:
                    result = new BaiduExpressAd(context, adRequest, configItem, adListener4, adConfig,
                            adRenderServiceUrl);
                    break;
                case 13:
                    result = new BaiduFeedAd(context, adRequest, configItem, adListener4, adConfig,
                            adRenderServiceUrl);
                    break;
                case 10:
                    result = new BaiduExpressInterstitialAdapter(context, adRequest, configItem, adListener4,
                            adConfig, adRenderServiceUrl);
                    break;
                case 6:
                    result = new RewardVideoAdLoader(context, adRequest, configItem, adListener4, adConfig,
                            adRenderServiceUrl);
                    break;
                case 11:
                    result = new RewardVideoLoader(context, adRequest, configItem, adListener4, adConfig,
                            adRenderServiceUrl);
                    break;
                case 14:
                    result = new FullScreenVideoAdapter(context, adRequest, configItem, adListener4, adConfig,
                            adRenderServiceUrl);
                    break;
                case 7:
                    result = new BannerAdLoader(context, adRequest, configItem, adListener4, adConfig,
                            adRenderServiceUrl);
                    break;
                case 15:
                    result = new SplashAdSource2(context, adRequest, configItem, adListener4, adConfig,
                            adRenderServiceUrl);
                    break;
                // Kept explicit, so an unknown type returns null rather than a loader for the
                // wrong platform or type.
                default:
                    result = null;
                    break;
            }
        }
        // The elapsed time covers only the choice and construction above.
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1713948058138L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
