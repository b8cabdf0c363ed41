/*
 * Connects the KsAdSDK ad library to the BaseAdController contract. doLoad finds an app ID in the
 * config, falling back to the first entry of a mapped list. It then starts the SDK with a custom
 * controller that hands over device identifiers from the app's own helpers. reportAdEvent passes
 * the personal-recommendation flag on to the SDK after the base class has handled it. canShow
 * accepts ad types 1 and 2, while isAvailable returns false for every type.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsSdkAdapter extends BaseAdController {

    /**
     * Calls the base implementation first, then hands the same flag to
     * KsAdSDK.setPersonalRecommend, so the SDK's personalized-recommendation setting follows each
     * report.
     */
    @Override
    public void reportAdEvent(boolean isAllowed) {
        long start = System.currentTimeMillis();
        super.reportAdEvent(isAllowed);
        KsAdSDK.setPersonalRecommend(isAllowed);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057984L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the app ID, key and web key from config. If the app ID is missing, it takes the first
     * element of the list mapped to channelKey: an empty ID with the list ["x", "y"] yields "x".
     * With no usable ID it logs an error and returns before KsAdSDK.init and activate run.
     */
    @Override
    public void doLoad(Context context, AdConfig2 config) {
        long start = System.currentTimeMillis();
        String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The key and web key may be null here; they become empty strings when handed to the SDK
        // config builder.
        String appIdVal = config.getKsAppId();
        String appKey = config.getKsAppKey();
        String appWebKey = config.getKsAppWebKey();
        // TextUtils.isEmpty treats null and "" alike, so either one triggers the list fallback.
        if (TextUtils.isEmpty(appIdVal)) {
            List<String> list = config.getMappedList(channelKey);
            // A null or empty list leaves appIdVal unchanged, so the check below catches it and
            // aborts the load.
            if (list != null && list.size() > 0) {
                appIdVal = list.get(0);
            }
        }
        if (TextUtils.isEmpty(appIdVal)) {
            Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948057984L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The custom controller denies package, OAID and phone-state access to the SDK and supplies the IDs itself
        KsAdSDK.init(context, new SdkConfig.Builder().appId(appIdVal).appName(config.getAppName()).showNotification(true).debug(config.isSdkDebug()).appKey(appKey == null ? "" : appKey).appWebKey(appWebKey == null ? "" : appWebKey).customController(new KsCustomController() {
            @Override
            public boolean canReadInstalledPackages() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948057984L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public boolean canUseOaid() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948057984L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public boolean canUsePhoneState() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948057984L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // Gives the SDK DeviceInfo3.getUniqueId as its Android ID, computed from the captured
            // context on each call.
            @Override
            public String getAndroidId() {
                long start = System.currentTimeMillis();
                String result = DeviceInfo3.getUniqueId(context);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948057984L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            // The IMEI also comes from DeviceInfo3, even though canUsePhoneState returns false.
            @Override
            public String getImei() {
                long start = System.currentTimeMillis();
                String result = DeviceInfo3.getImei(context);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948057984L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            // The OAID comes from the app's cache store through AppBootstrap, matching canUseOaid
            // returning false.
            @Override
            public String getOaid() {
                long start = System.currentTimeMillis();
                String result = AppBootstrap.getCacheStore().getOaid();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948057984L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }).build());
        // Reached only after KsAdSDK.init has been called with a non-empty app ID; the early
        // return above skips it otherwise.
        activate();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057984L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only ad types 1 and 2 yield true; any other value, including 0 or a negative number, yields
     * false.
     */
    @Override
    public boolean canShow(int adType) {
        long start = System.currentTimeMillis();
        boolean result = false;
        if (adType == 1 || adType == 2) {
            result = true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057984L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the platform label by decoding on each call; nothing is cached between calls.
     */
    @Override
    public String getPlatformName() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057984L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false whatever adType is passed, so this check can disagree with canShow for types 1
     * and 2.
     */
    @Override
    public boolean isAvailable(int adType) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948057984L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
