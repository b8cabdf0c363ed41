/*
 * Chooses and builds an AdLoader for one ad request from two inputs: the platform name reported by
 * the BaseAdController and the ad type of the current position item. The request first passes a
 * platform gate, then a switch that maps each supported numeric ad type to one concrete loader
 * class, all built with the same six arguments. Every log line uses a tag built from the trace id,
 * so the lines for one request can be grouped. A null result means either the platform was
 * rejected or the ad type had no case.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderProvider implements AdLoaderFactory{
    @Override
    public AdLoader createLoader(Context context,
                       BaseAdController adRequest, PositionConfigBean.PositionConfigItem currentPosItem,
                       AdListener listener,
                       PanelState config,
                       String traceId) {
        long startTime = System.currentTimeMillis();

        // Null-tolerant defaults: a missing request leaves an empty platform name, and a missing
        // position item leaves ad type -1, which matches no case below and so leads to a null
        // loader.
        String platformName = "";
        if (adRequest != null) {
            platformName = adRequest.getPlatformName();
        }
        int positionAdType = -1;
        if (currentPosItem != null) {
            positionAdType = currentPosItem.getAdType();
        }
        String logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + traceId + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger5.info(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionAdType);

        // Stays null unless a switch case assigns it; the logging and the return value below both
        // depend on that.
        AdLoader loader = null;
        // Platform gate, compared ignoring letter case: any other name is logged as a warning and
        // the method returns null before reading the ad type again or building a loader.
        if (!platformName.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            Logger5.warn(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948057897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The platform and ad type are read a second time with the same null fallbacks, and these
        // copies are what drive the switch.
        String platform = "";
        if (adRequest != null) {
            platform = adRequest.getPlatformName();
        }
        int adType = -1;
        if (currentPosItem != null) {
            adType = currentPosItem.getAdType();
        }
        String selectedPlatform = platform;
        int selectedAdType = adType;
        // This check uses equals, so it is case-sensitive, unlike the gate above; if it fails, the
        // switch is skipped and loader stays null.
        if (selectedPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Types 3, 9, 10, 11, 13, 14, 18, 19 and 24 have no case, nor do 0, negative
                // values, the -1 default or anything above 27; all of these leave loader null.
                // Adding a type means adding a case here with the same constructor arguments.
                switch (selectedAdType) {
                    case 1:
                        loader = new TtBiddingAd(context, adRequest,
                                currentPosItem, listener, config, traceId);
                        break;
                    case 2:
                        loader = new RewardVideoAdImpl(context, adRequest,
                                currentPosItem, listener, config, traceId);
                        break;
                    case 4:
                        loader = new AdLoaderType4(context, adRequest,
                                currentPosItem, listener, config, traceId);
                        break;
                    case 5:
                        loader = new FullScreenVideoWrapper(context,
                                adRequest, currentPosItem, listener, config, traceId);
                        break;
                    case 6:
                        loader = new TtNativeAdLoader(context, adRequest,
                                currentPosItem, listener, config, traceId);
                        break;
                    case 7:
                        loader = new SplashAdHolder(context, adRequest,
                                currentPosItem, listener, config, traceId);
                        break;
                    case 8:
                        loader = new DrawFeedAdProvider(context, adRequest,
                                currentPosItem, listener, config, traceId);
                        break;
                    case 12:
                        loader = new BaiduActivityAd(context,
                                adRequest, currentPosItem, listener, config, traceId);
                        break;
                    case 15:
                        loader = new AdSlotLoader(context, adRequest,
                                currentPosItem, listener, config, traceId);
                        break;
                    case 16:
                        loader = new ExpressAdController(context,
                                adRequest, currentPosItem, listener, config, traceId);
                        break;
                    case 17:
                        loader = new TtNativeExpressLoader(context,
                                adRequest, currentPosItem, listener, config, traceId);
                        break;
                    case 20:
                        loader = new TTExpressBannerAd(context,
                                adRequest, currentPosItem, listener, config, traceId);
                        break;
                    case 21:
                        loader = new NativeAdLoader(context, adRequest,
                                currentPosItem, listener, config, traceId);
                        break;
                    case 22:
                        loader = new SplashAd2(context,
                                adRequest, currentPosItem, listener, config, traceId);
                        break;
                    case 23:
                        loader = new AdLoaderType23(context, adRequest,
                                currentPosItem, listener, config, traceId);
                        break;
                    case 25:
                        loader = new FullScreenVideoAdapter2(context,
                                adRequest, currentPosItem, listener, config, traceId);
                        break;
                    case 26:
                        loader = new PangleFullScreenVideoAd(context,
                                adRequest, currentPosItem, listener, config, traceId);
                        break;
                    case 27:
                        loader = new TtFullScreenVideoAdapter(context,
                                adRequest, currentPosItem, listener, config, traceId);
                        break;
                }
        }
        // Logs the simple class name of the chosen loader on success. Otherwise it logs an error
        // that carries the unmatched ad type; for example, ad type 3 reaches the error branch.
        if (loader != null) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedAdType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers must handle null, which comes back both for a rejected platform and for an
        // unsupported ad type.
        return loader;
    }
}
