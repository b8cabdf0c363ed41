/*
 * Wraps the SensorsDataAPI analytics SDK. init picks a collection server, turns on auto-tracking
 * and debug logging, may switch data collection off, starts the SDK, then registers super
 * properties that ride on every later event. After that it writes the device profile and reports
 * installation. trackEvent sends events, and setProfile stamps a time property and then either
 * sets values once or overwrites them. Every other method reaches the SDK started by init through
 * sharedInstance().
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>类描述：神策工具类</p>
 */
public class SensorsTracker {

    /**
     * 上报事件，Debug 模式下额外格式化事件 JSON
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        // The event is sent before the debug branch, so an error while building the debug copy
        // never stops tracking.
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        // Only in debug builds: wraps the event name and properties in one object for formatting,
        // and a JSONException there is dropped silently.
        if (DebugFlags.isDebug()) {
            try {
                JSONObject eventJson = new JSONObject();
                eventJson.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), eventName);
                eventJson.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), properties);
                String jsonString = eventJson.toString();
                li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(jsonString);
            } catch (JSONException e) {
            }
        }
    }

    public static void trackDeviceProfile(Context context) {
        String gameWebVersion = ComponentManager.Companion.getInstance().getBasisProvider().getGameWebVersion();
        String channel = ChannelReader.getChannel(context);
        // TextUtils.isEmpty treats null and "" alike, so either one makes the channel stand in for
        // the web version.
        String configVersion = TextUtils.isEmpty(gameWebVersion) ? channel : gameWebVersion;

        try {
            JSONObject properties = new JSONObject();
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), AdSettingsConstants.kernelVersion);
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), AdSettingsConstants.gpuRenderer);
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), channel);
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), configVersion);
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), AdSettingsConstants.versionCode);
            // The first batch is set once, so values already stored for the user are kept.
            SensorsTracker.setProfile(properties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The second batch has its own try block, so a JSONException in the first batch does not
        // skip it. It uses profileSet, so version code and device id are overwritten on every
        // call.
        try {
            JSONObject properties = new JSONObject();
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), DeviceInfo2.getDeviceId());
            SensorsTracker.setProfile(properties, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 只执行一次的用户属性
     *
     * @param uuid uuid
     */
    public static void trackProfileOnce(String uuid) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), uuid);
            // Set once, so a later call with a different uuid does not replace the stored value.
            SensorsTracker.setProfile(properties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于 H5 打通
     */
    public static void showWebView(WebView webView) {
        // A null WebView is ignored instead of being passed to the SDK.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    /**
     * 统计用户属性，flag 为 true 时只设置一次
     */
    public static void setProfile(JSONObject properties, boolean flag) {
        // A null properties object does nothing; no timestamp is added and the SDK is not called.
        if (properties == null) {
            return;
        }
        try {
            // The timestamp key is put into the caller's own object, so the caller sees that extra
            // entry afterwards.
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), DateUtils3.formatNowTime());
            if (flag) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isAllowedChannel() {
        // A null kernelVersion would throw NullPointerException here, because equals is called on
        // it.
        final String channelType = AdSettingsConstants.kernelVersion;
        return channelType.equals(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))
                || channelType.equals(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static void init(Application application) {
        // 获取埋点的 appid
        String appId = DeviceInfoHelper2.getAccountId(DebugFlags.isDebug());
        // 神策数据采集 URL
        String SA_SERVER_URL;
        // 根据 appid 选择数据采集地址
        if (!AdSettingsConstants.defaultAccountId.equals(appId)) {
            SA_SERVER_URL = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        } else {
            SA_SERVER_URL = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        }
        // 配置神策数据采集
        SAConfigOptions mSAConfigOptions = new SAConfigOptions(SA_SERVER_URL);
        //开启 AutoTrack
        // 设置为全埋点的事件类型
        mSAConfigOptions.setAutoTrackEventType(3)
                // 打开调试日志
                .enableLog(DebugFlags.isDebug());
        // When the settings flag is not set, the SDK still starts but collection begins disabled.
        if (!AppSettings.getInstance().isSettingFlagSet()) {
            mSAConfigOptions.disableDataCollect();
        }

        // 传入配置好的 SAConfigOptions 进行初始化
        SensorsDataAPI.startWithConfigOptions(application, mSAConfigOptions);
        // 添加全局属性，以后通过 track 发送的事件都包含这些属性
        try {
            JSONObject properties = new JSONObject();
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), AdSettingsConstants.kernelVersion);
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), ChannelReader.getChannel(application));
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(application, application.getPackageName()));
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), AdSettingsConstants.versionCode);
            properties.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            // Any exception here is swallowed, so init still goes on to profile and installation
            // tracking.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception ignored) {
        }

        // These calls come after startWithConfigOptions, so they use the configured instance.
        trackDeviceProfile(application);
        SensorsTracker.trackInstallation();
    }

    public static void trackInstallation() {
        SensorsDataAPI.sharedInstance().trackInstallation(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Does nothing and returns at once.
     */
    public static void noop() {
    }
}
