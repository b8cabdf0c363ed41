/*
 * Adapts shared application state to the DeviceInfo4 and AppConfig2 interfaces, and most methods
 * forward to AppBootstrap, whose config object, cache store and static getters hold the data. The
 * upload-mark switch and the event filter list come instead from the strategy config cached by
 * AdConfigCache. The class has no fields of its own, so results change only as that shared state
 * changes, and setApplication is the one call that reaches the BaseApplicationHolder parent.
 * Getters that read AppBootstrap.getConfig() without a null check assume the configuration is
 * loaded, which isConfigMissing can test first. Each method from joinList through getExtraInfo
 * takes timestamps around its work and prints the difference only past a fixed threshold, while
 * the later methods return their delegate's value directly.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("ALL")
public class DebugSdkImpl extends BaseApplicationHolder implements DeviceInfo4, AppConfig2 {

    public DebugSdkImpl() {}


    /**
     * Builds a display string for debug logging, used by getFilterList. One li1ilIl.li1llI1ll
     * result opens it, another follows every element and a third closes it, so the last element is
     * also followed by the separator. For a list [a, b] the output is open, a, sep, b, sep, close.
     * Elements go through StringBuilder.append(Object), so a null element appears as "null".
     */
    private String joinList(List<?> list) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        // Null and empty lists skip the loop and yield only the opening and closing parts, so the
        // method does not throw on them.
        if (list != null && list.size() > 0) {
            for (Object object : list) {
                builder.append(object);
                builder.append(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        builder.append(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        String result = builder.toString();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * True only when a strategy config is cached and its uploadMarkStatus equals 1; for example a
     * status of 0 or 2, or no cached config, gives false. Both branches log through Logger5,
     * either for the missing-config case or with the chosen status label.
     */
    @Override
    public boolean isSwitchOn() {
        long startTime = System.currentTimeMillis();
        AdStrategyConfig strategyConfig = AdConfigCache.getCachedSourceConfig();
        if (strategyConfig == null) {
            Logger5.debug(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            String switchStatus = strategyConfig.uploadMarkStatus == 1 ? li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) : li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
            Logger5.debug(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + switchStatus);
        }

        // Checks for null again instead of returning inside the branch above, so the null case
        // falls through to false.
        boolean result = strategyConfig != null && strategyConfig.uploadMarkStatus == 1;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getCachedUserId() {
        long startTime = System.currentTimeMillis();
        String result = AppBootstrap.getCacheStore().getUserId();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the entry class from AppBootstrap.getConfig() with no null check, so the config must
     * already be loaded; isConfigMissing reports whether it is.
     */
    @Override
    public Class<?> getEntryClass() {
        long startTime = System.currentTimeMillis();
        Class result = AppBootstrap.getConfig().getEntryClass();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the flag from the SettingsSwitch singleton rather than from AppBootstrap or the cached
     * strategy config.
     */
    @Override
    public boolean isSwitchEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = SettingsSwitch.getInstance().isEnabled();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same cache-store token as getSessionToken.
     */
    @Override
    public String getCachedAccessToken() {
        long startTime = System.currentTimeMillis();
        String result = AppBootstrap.getCacheStore().getAccessToken();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True when AppBootstrap has no config. getDeviceModel, getServerUrl and getServerMode handle
     * that case, while getters such as getRegion, getAppId, getSampleRate and isUploadEnabled
     * would throw NullPointerException.
     */
    @Override
    public boolean isConfigMissing() {
        long startTime = System.currentTimeMillis();
        boolean result = AppBootstrap.getConfig() == null;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Also the target of track, which passes its arguments here unchanged.
     */
    @Override
    public void trackEvent(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        AppBootstrap.trackEvent(eventName, params);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = AppBootstrap.isInitialized();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Hands the context and string unchanged to AdCheckChain.check; any exception it throws
     * reaches the caller.
     */
    @Override
    public void initSdk(Context context, String str) {
        long startTime = System.currentTimeMillis();
        AdCheckChain.check(context, str);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isInitializing() {
        long startTime = System.currentTimeMillis();
        boolean result = AppBootstrap.isInitializing();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The only method that reaches the BaseApplicationHolder parent; the other methods obtain the
     * application through AppBootstrap.getApplication() instead.
     */
    @Override
    public void setApplication(Application app) {
        long startTime = System.currentTimeMillis();
        super.setApplication(app);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getVersionCode uses this to decide whether a configured override is consulted;
     * isEncryptEnabled queries AppBootstrap.isDebugMode directly and returns the inverse.
     */
    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        boolean result = AppBootstrap.isDebugMode();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDeviceModel() {
        long startTime = System.currentTimeMillis();
        // Calls getConfig twice, once for the null check and once for the read, so a missing
        // config yields null instead of an exception.
        String result = AppBootstrap.getConfig() != null ? AppBootstrap.getConfig().getDeviceModel() : null;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike getDeviceModel this has no null guard, so a missing config throws
     * NullPointerException.
     */
    @Override
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String result = AppBootstrap.getConfig().getRegion();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;

        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isCrashReportEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = AppBootstrap.isLaunchAllowed();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the no-argument AppBootstrap.getChannel, the same value getUserAgent returns.
     * getChannel and getChannelId use the overload that takes the Application.
     */
    @Override
    public String getPackageChannel() {
        long startTime = System.currentTimeMillis();
        String result = AppBootstrap.getChannel();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies two string fields of the incoming JSON into a ReportData whose type is a fixed
     * li1ilIl.li1llI1ll value, then hands it to EventReporter2.reportBean. A null json throws
     * NullPointerException before anything is reported.
     */
    @Override
    public void sendReport(JSONObject json) {
        long startTime = System.currentTimeMillis();
        ReportData bean = new ReportData();
        bean.type = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        // optString returns an empty string for an absent key, so a JSON object lacking either
        // field still produces a report with that field empty rather than failing.
        String jsonStr = json.optString(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        String extStr = json.optString(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        bean.data = jsonStr;
        bean.ext = extStr;
        EventReporter2.reportBean(bean);
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;

        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In debug mode a positive value from ReflectiveBridge.readConfigString wins; otherwise
     * AppUtils3 supplies the installed package's version code.
     */
    @Override
    public int getVersionCode() {
        long startTime = System.currentTimeMillis();
        // The application is fetched before the branch but only used on the fallback path; if it
        // is null there, getPackageName throws.
        Context context = AppBootstrap.getApplication();

        // In debug mode a positive configured version code takes precedence
        if (isDebug()) {
            String versionCodeStr = ReflectiveBridge.readConfigString();
            // The string is parsed twice, once to test it and once to keep it, and a non-numeric
            // value throws NumberFormatException rather than falling back. For example "42"
            // returns 42, "0" or "-1" fall through to the package version, and null also falls
            // through.
            if (versionCodeStr != null && Integer.parseInt(versionCodeStr) > 0) {
                int result = Integer.parseInt(versionCodeStr);
                long endTime = System.currentTimeMillis();
                long timeCost = endTime - startTime;
                if (timeCost > 1713948058577L) {
                    System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        int legacyResult = AppUtils3.getVersionCode(context, context.getPackageName());
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;

        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return legacyResult;
    }

    /**
     * Returns null when no strategy config is cached; otherwise it returns the config's
     * filterEventList reference, which may itself be null because joinList tolerates that.
     */
    @Override
    public List<String> getFilterList() {
        long startTime = System.currentTimeMillis();
        List<String> filterList = null;
        AdStrategyConfig strategyConfig = AdConfigCache.getCachedSourceConfig();

        if (strategyConfig == null) {
            Logger5.debug(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            filterList = strategyConfig.filterEventList;
            // joinList runs only to build the log text, so a null or empty list logs just the
            // opening and closing parts.
            Logger5.debug(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + joinList(filterList));
        }
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;

        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return filterList;
    }

    /**
     * Returns the li1ilIl.li1llI1ll result directly; nothing here reads configuration.
     */
    @Override
    public String getSdkName() {
        long startTime = System.currentTimeMillis();
        String result = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;

        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to UrlBuilder.buildDeviceInfo with AppBootstrap's application on each call;
     * nothing is cached here.
     */
    @Override
    public JSONObject getDebugInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject result = UrlBuilder.buildDeviceInfo(AppBootstrap.getApplication());
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the config without a guard, like getRegion; getSdkId returns the same config value.
     */
    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String result = AppBootstrap.getConfig().getAppId();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;

        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBuildId() {
        long startTime = System.currentTimeMillis();
        String result = AppBootstrap.getCacheStore().getBuildId();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppTag() {
        long startTime = System.currentTimeMillis();
        String result = AppBootstrap.getPlatformTag();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Derives the identifier from the application through AppBootstrap.getDeviceIdentity, whereas
     * getPrimaryId reads AppBootstrap.getDeviceId with no argument.
     */
    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String result = AppBootstrap.getDeviceIdentity(AppBootstrap.getApplication());
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The value comes from AppBootstrap.getAppVersionName(), so callers receive the app's version
     * name here.
     */
    @Override
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String result = AppBootstrap.getAppVersionName();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The value comes from AppBootstrap.getLastToken().
     */
    @Override
    public String getUuid() {
        long startTime = System.currentTimeMillis();
        String result = AppBootstrap.getLastToken();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the config without a guard; isEnabled forwards here, so both throw when the config is
     * missing.
     */
    @Override
    public boolean isUploadEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = AppBootstrap.getConfig().isUploadEnabled();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A fixed value that does not depend on configuration or on getVersionCode.
     */
    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        int result = 30042;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null-guarded like getDeviceModel; getOverrideId forwards here and so also returns null when
     * the config is missing.
     */
    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String result = AppBootstrap.getConfig() != null ? AppBootstrap.getConfig().getServerUrl() : null;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the launch mode, the same value getMode returns.
     */
    @Override
    public int getMaxCacheSize() {
        long startTime = System.currentTimeMillis();
        int result = AppBootstrap.getLaunchMode();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getSampleRate() {
        long startTime = System.currentTimeMillis();
        int result = AppBootstrap.getConfig().getSampleRate();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns an empty string.
     */
    @Override
    public String getExtraInfo() {
        long startTime = System.currentTimeMillis();
        String result = "";
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1713948058577L) {
            System.out.println(timeCost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns the JVM default time zone ID, such as "UTC", read on each call so it follows changes
     * to the default.
     */
    @Override
    public String getTimezone() {
        return java.util.TimeZone.getDefault().getID();
    }

    @Override
    public int getMode() {
        return AppBootstrap.getLaunchMode();
    }

    @Override
    public int getType() {
        return AppBootstrap.getPlatformType();
    }

    @Override
    public int getStatusCode() {
        return AppBootstrap.getSuccessCode();
    }

    /**
     * Returns 1 only when a config exists and reports a test server; a missing config gives 0
     * rather than an exception.
     */
    @Override
    public int getServerMode() {
        AdConfig2 config = AppBootstrap.getConfig();
        return config != null && config.isTestServer() ? 1 : 0;
    }

    @Override
    public String getCachedAppId() {
        return AppBootstrap.getCacheStore().getAppId();
    }

    /**
     * Requires a loaded config; the key comes from resolveAppKey, and getSecret below likewise
     * takes its value from resolveAppSecret.
     */
    @Override
    public String getStoredKey() {
        return AppBootstrap.getConfig().resolveAppKey();
    }

    @Override
    public String getSecret() {
        return AppBootstrap.getConfig().resolveAppSecret();
    }

    /**
     * isIdentityDisabled and isImeiDisabled both negate the config's isDeviceIdEnabled, so for the
     * same config they return the same answer.
     */
    @Override
    public boolean isIdentityDisabled() {
        return !AppBootstrap.getConfig().isDeviceIdEnabled();
    }

    @Override
    public String getPrimaryId() {
        return AppBootstrap.getDeviceId();
    }

    @Override
    public String getStoreKey() {
        return AppBootstrap.getConfig().getKsAppWebKey();
    }

    @Override
    public boolean isImeiDisabled() {
        return !AppBootstrap.getConfig().isDeviceIdEnabled();
    }

    @Override
    public int getSourceType() {
        return AppBootstrap.getConfig().getSourceType();
    }

    /**
     * True whenever AppBootstrap is not in debug mode, the inverse of isDebug.
     */
    @Override
    public boolean isEncryptEnabled() {
        return !AppBootstrap.isDebugMode();
    }

    @Override
    public String getAppKey() {
        return AppBootstrap.getAppKey();
    }

    /**
     * Uses the getChannel overload that takes the application, unlike getPackageChannel and
     * getUserAgent; getChannelId forwards here.
     */
    @Override
    public String getChannel() {
        return AppBootstrap.getChannel(AppBootstrap.getApplication());
    }

    /**
     * Reads the key from UrlBuilder, not from AppBootstrap's config.
     */
    @Override
    public String getSecretKey() {
        return UrlBuilder.getSecretKey();
    }

    @Override
    public String getSdkId() {
        return AppBootstrap.getConfig().getAppId();
    }

    @Override
    public String getOaid() {
        return AppBootstrap.getCacheStore().getOaid();
    }

    @Override
    public String getPushId() {
        return AppBootstrap.getCacheStore().getIdentity();
    }

    /**
     * The same cache-store token as getCachedAccessToken, without the timing wrapper.
     */
    @Override
    public String getSessionToken() {
        return AppBootstrap.getCacheStore().getAccessToken();
    }

    @Override
    public String getUserAgent() {
        return AppBootstrap.getChannel();
    }

    /**
     * Reads the config without a guard, so it requires a loaded configuration.
     */
    @Override
    public String getUserToken() {
        return AppBootstrap.getConfig().getUserToken();
    }

    /**
     * Forwards to getSecret, so both return resolveAppSecret's result.
     */
    @Override
    public String getAppSecret() {
        return getSecret();
    }

    /**
     * Forwards to getServerUrl, so it returns null when the config is missing.
     */
    @Override
    public String getOverrideId() {
        return getServerUrl();
    }

    @Override
    public String getChannelId() {
        return getChannel();
    }

    /**
     * Alias for trackEvent.
     */
    @Override
    public void track(String eventName, JSONObject params) {
        trackEvent(eventName, params);
    }

    /**
     * Returns AppBootstrap's answer on whether the policy has been accepted.
     */
    @Override
    public boolean isDeferringEvents() {
        return AppBootstrap.isPolicyAccepted();
    }

    /**
     * Forwards to isUploadEnabled and shares its requirement of a loaded config.
     */
    @Override
    public boolean isEnabled() {
        return isUploadEnabled();
    }
}
