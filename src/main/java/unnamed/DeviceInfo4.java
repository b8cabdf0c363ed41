/*
 * Provider contract extending ApplicationProvider. It exposes app, device and SDK identity values
 * (ids, keys, tokens, channel, model, region, timezone), feature switches and flags, and numeric
 * modes and versions. It also offers three actions: initSdk, trackEvent with a JSON payload, and
 * sendReport. Every member is abstract, so an implementation must supply each one; the interface
 * holds no state and fixes no order of calls.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface DeviceInfo4 extends ApplicationProvider {

    boolean isSwitchOn();

    String getCachedUserId();

    Class<?> getEntryClass();

    boolean isSwitchEnabled();

    String getCachedAccessToken();

    boolean isConfigMissing();

    void trackEvent(String eventName, JSONObject params);

    boolean isReady();

    void initSdk(Context context, String str);

    boolean isInitializing();

    boolean isDebug();

    String getDeviceModel();

    String getRegion();

    boolean isCrashReportEnabled();

    String getPackageChannel();

    void sendReport(JSONObject json);

    int getVersionCode();

    List<String> getFilterList();

    String getSdkName();

    JSONObject getDebugInfo();

    String getAppId();

    String getBuildId();

    String getAppTag();

    String getDeviceId();

    String getSessionId();

    String getUuid();

    boolean isUploadEnabled();

    int getSDKVersionCode();

    String getServerUrl();

    int getMaxCacheSize();

    int getSampleRate();

    String getExtraInfo();

    int getMode();

    int getType();

    int getStatusCode();

    int getServerMode();

    String getCachedAppId();

    String getStoredKey();

    String getSecret();

    boolean isIdentityDisabled();

    String getPrimaryId();

    String getStoreKey();

    boolean isImeiDisabled();

    int getSourceType();

    boolean isEncryptEnabled();

    String getAppKey();

    String getChannel();

    String getSecretKey();

    String getSdkId();

    String getOaid();

    String getPushId();

    String getSessionToken();

    String getUserAgent();

    String getUserToken();

    String getTimezone();
}
