/*
 * Builds the single ad request configuration for the app and hands the same object to every
 * caller. The first createAdRequest call fills an AdRequestConfig builder from several sources:
 * the passed load parameters, static values in AdSettingsConstants, device, channel and security
 * helpers, and log tags derived from the view flags. It then caches the built result, and later
 * calls return that cached object and ignore their arguments. Access goes through the eagerly
 * created singleton.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdRequestProvider {
    /**
     * Null until the first createAdRequest call that builds successfully, then holds that config
     * for the life of the singleton; nothing here clears it.
     */
    private AdRequestConfig cachedAdRequest;

    /**
     * Turns a ViewFlags snapshot into the log tags passed to isRecorded. With no flags object it
     * falls back to AD_LOAD and AD_SOURCE. Otherwise each set flag adds exactly one tag in this
     * fixed order. For example, flags with only isStarted and isSelected set give {AD_LOAD,
     * AD_SOURCE}, while flags with none set give an empty array rather than the defaults.
     */
    private LogConfigE[] buildLogTags(ViewFlags logCallback) {
        LogConfigE[] configItems;
        if (logCallback == null) {
            configItems = new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        } else {
            List<LogConfigE> configList = new ArrayList<>();
            if (logCallback.isResumed()) {
                configList.add(LogConfigE.USER_TAG);
            }
            if (logCallback.isHidden()) {
                configList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
            }
            if (logCallback.isRemoving()) {
                configList.add(LogConfigE.AD_STATIST_LOG);
            }
            if (logCallback.isDetached()) {
                configList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
            }
            if (logCallback.isStarted()) {
                configList.add(LogConfigE.AD_LOAD);
            }
            if (logCallback.isCreated()) {
                configList.add(LogConfigE.HIGH_ECPM);
            }
            if (logCallback.isAdded()) {
                configList.add(LogConfigE.NET_REQUEST);
            }
            if (logCallback.isAttached()) {
                configList.add(LogConfigE.INNER_SENSORS_DATA);
            }
            if (logCallback.isEnabled()) {
                configList.add(LogConfigE.WIND_CONTROL);
            }
            if (logCallback.isChecked()) {
                configList.add(LogConfigE.BEHAVIOR);
            }
            if (logCallback.isSelected()) {
                configList.add(LogConfigE.AD_SOURCE);
            }
            if (logCallback.isExpanded()) {
                configList.add(LogConfigE.PUSH);
            }
            if (logCallback.isLocked()) {
                configList.add(LogConfigE.AD_LOADER_INTERCEPT);
            }
            configItems = configList.toArray(new LogConfigE[0]);
        }
        return configItems;
    }

    /**
     * Taken from the holder during class initialization, so this field and
     * SingletonHolder.getInstance() return the same object.
     */
    private static final AdRequestProvider instance = SingletonHolder.getInstance();

    /**
     * Private so the holder's field is the only instance created.
     */
    private AdRequestProvider() {
    }

    public static class SingletonHolder {
        private static final AdRequestProvider instance = new AdRequestProvider();

        private SingletonHolder() {
        }

        public static AdRequestProvider getInstance() {
            return instance;
        }
    }

    public static AdRequestProvider getInstance() {
        return instance;
    }

    public AdRequestConfig createAdRequest(@NonNull AdLoadParams loadParams) {
        // Only the first successful call builds; loadParams passed on later calls, even with a
        // different creativeId, slotId or pageName, have no effect on the returned config.
        if (this.cachedAdRequest == null) {
            // isReward is chosen in order: 0 when DeviceInfoHelper2.isUnsetSourceId() is true,
            // else 2 when isUnsetAccount() is true, else 1. For example, a set source id with an
            // unset account gives 2.
            AdRequestConfig.Builder builder = AdRequestConfig.createBuilder()
                    .creativeId(loadParams.creativeId)
                    .isReward(DeviceInfoHelper2.isUnsetSourceId() ? 0 : DeviceInfoHelper2.isUnsetAccount() ? 2 : 1)
                    .trackIds(AdSettingsConstants.buildFlavor)
                    .iconUrl(AdSettingsConstants.brandName)
                    .imageUrl(AdSettingsConstants.storageRoot)
                    .minPrice(AdSettingsConstants.storageRoot)
                    .isTopView(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .closeText(AdSettingsConstants.kernelVersion)
                    .channel(DeviceInfoHelper2.getCachedAppChannel(AppContext.getContext()))
                    .placementId(AdSettingsConstants.uiMode)
                    .appIdKey(AdSettingsConstants.dpiClass)
                    .enabled(AdSettingsConstants.versionCode)
                    .appName(AppContext.getContext().getResources().getString(R.string.app_name))
                    .extraData(() -> ComponentManager.Companion.getInstance().getBasisProvider().getUrlSuffix())
                    .isLogEnabled(AdSettingsConstants.baseUrl)
                    .impressionUrl(AdSettingsConstants.pixelDensity)
                    .adPosition(AdSettingsConstants.fontScale)
                    .adTag(AdSettingsConstants.cacheTag)
                    .cacheLimit(AdSettingsConstants.ramTotal)
                    .requestClass(AdSettingsConstants.orientation)
                    .slotId(AdSettingsConstants.wifiSsid)
                    .appKeyName(AdSettingsConstants.dpiValue)
                    .strategy(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .errorText(AdSettingsConstants.bluetoothName)
                    .sourceType(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .showPopup(loadParams.slotId)
                    .successText(AppContextHolder.getDebugText())
                    .endTime(true)
                    .activityClass(EventReporter.class)
                    .callbackClass(SecurityChecks.isUnlisted())
                    .isMuted(SecurityChecks.isActivated() ? 1 : 0)
                    .dialogContent(0)
                    .skipText(SecurityChecks.getKeys())
                    .maxPrice(new ConfigLoader())
                    .fallbackKey(loadParams.pageName)
                    .extraConfig(ChannelChecker.getChannel(AppContext.getContext()))
                    .extraInfo(ChannelChecker.getChannelName())
                    .isRecorded(buildLogTags(loadParams.viewFlags));

            // Kept out of the chain in its own try block so any Throwable raised while reading
            // signatureHash or setting meteorAppId is dropped and the config is still built
            // without it.
            try {
                builder.meteorAppId(AdSettingsConstants.signatureHash);
            } catch (Throwable ignored) {
            }

            // If build() throws, cachedAdRequest stays null and the next call starts over with a
            // fresh builder.
            cachedAdRequest = builder.build();
        }
        return cachedAdRequest;
    }
}
