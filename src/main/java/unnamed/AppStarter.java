/*
 * Runs the app's startup sequence as one shared object that sets up analytics, crash reporting and
 * the component services reached through ComponentManager, and opens the main screen. initialize
 * stores the launch configuration, prepares and starts the UI, and registers analytics super
 * properties. When a stored setting flag is already set, initialize also runs the session launch
 * straight away; otherwise start runs it later. onPrivacyAccepted separately sets up storage, the
 * statistics pre-init, request settings and lifecycle tracking. The static initialized flag is
 * shared by start and initialize, so start does nothing once either of them has launched the
 * session.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStarter {

    /**
     * Read once in the constructor from AppHelper, so the application must already be available
     * when this class is first loaded.
     */
    private final Application application;

    /**
     * Stored by initialize; trackLaunch and startMainActivity then set its target to MainActivity,
     * so start relies on initialize having run first.
     */
    private ActivityConfig launchConfig;

    /**
     * Loading this class creates the holder's single object, and every getInstance call returns
     * that same object.
     */
    private static final AppStarter instance = InstanceHolder.getInstance();

    /**
     * Static, not per object; start sets it, and initialize sets it when the stored setting flag
     * is present.
     */
    private static boolean initialized = false;

    private AppStarter() {
        this.application = AppHelper.getApplication();
    }

    public static AppStarter getInstance() {
        return instance;
    }

    public static class InstanceHolder {
        private static final AppStarter instance = new AppStarter();

        public static AppStarter getInstance() {
            return instance;
        }

        private InstanceHolder() {
        }
    }

    /**
     * This only pre-initializes the statistics SDK with key and channel; the full UMConfigure.init
     * call comes later, in initCrashReporting during the session launch.
     */
    public void onPrivacyAccepted() {
        MmkvManager.getInstance().init();
        preInitUmeng();
        initRequestConfig();
        AppLifecycleTracker.getInstance().registerLifecycle(application);
    }

    /**
     * 初始化友盟第三方统计 SDK
     */
    private void preInitUmeng() {
        UMConfigure.setLogEnabled(DebugFlags.isDebug());
        // The app key is read from manifest metadata under a decoded name; initCrashReporting
        // repeats the same lookup, so both Umeng calls use one key.
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channelId = String.valueOf(ChannelReader.getChannel(application));
        UMConfigure.preInit(application, appKey, channelId);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public void requestRefresh() {
        ComponentManager.Companion.getInstance().getGold().refresh();
    }

    /**
     * The flag is set before any work, so a second call returns at once even if a later step
     * throws. launchSession writes to launchConfig, so initialize must have stored it before this
     * runs.
     */
    public void start() {
        if(initialized){
            return;
        }
        initialized = true;
        AppSettings.getInstance().markSettingEnabled();
        launchSession();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // Identifies again with the same kernel-version-plus-device-id string that launchSession
        // has just set.
        SensorsDataAPI.sharedInstance().identify(AdSettingsConstants.kernelVersion+StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceInfoHelper2.getCachedDeviceId(AppHelper.getApplication()));
    }

    private void launchSession() {
        trackLaunch();
        initCrashReporting();
        final ComponentManager.Companion container = ComponentManager.Companion;
        // The previous session is restored only when a user token is stored and the settings are
        // not expired by days; openApp runs in both cases.
        if(!TextUtils.isEmpty(container.getInstance().getLocalService().getUserToken()) && !AppSettings.getInstance().isExpiredByDays()) {
            container.getInstance().getLaunchService().restoreSession();
        }
        container.getInstance().getLaunchService().openApp();
        container.getInstance().getReportService().reportStart();

        String cachedId = DeviceInfoHelper2.getCachedDeviceId(AppHelper.getApplication());
        String distinctIdentifier = AdSettingsConstants.kernelVersion + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedId;
        SensorsDataAPI.sharedInstance().identify(distinctIdentifier);
        // Any failure while building or sending the profile is swallowed, so the async service
        // setup below still runs.
        try {
            JSONObject profile = new JSONObject();
            // The derived fields need at least one character because charAt(length - 1) would
            // throw on an empty id; for an id ending in 'F', lastChar is 'f'.
            if (!TextUtils.isEmpty(cachedId)) {
                char lastChar = Character.toLowerCase(cachedId.charAt(cachedId.length() - 1));
                int charIndex = TokenCodec.charCheckDigit(lastChar);
                int yearCode = TokenCodec.decodeDayIndex(cachedId);
                profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
                profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), charIndex);
                profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), yearCode);
            }
            // The manufacturer is added even when there is no device id.
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            SensorsTracker.setProfile(profile, true);
        } catch (Exception ignored) {
        }

        container.getInstance().getASyncService().init(application);

        new OverScroller(AppHelper.getApplication());
    }

    /**
     * Builds a request configuration with mode off, priority 0 and timeout 7, then hands it to
     * Logger; the callback reports true only in debug builds.
     */
    private void initRequestConfig() {
        RequestBuilder2 requestConfig = RequestBuilder2.newBuilder().withMode(false).withPriority(0).withTimeout(7).withText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        Logger.dispatch(new ResultCallback2(requestConfig){
            @Override
            public boolean onResult(int errorCode, @Nullable String msg) {
                return DebugFlags.isDebug();
            }
        });
    }

    public void initialize(ActivityConfig activityConfig) {

        launchConfig = activityConfig;
        final ComponentManager.Companion container = ComponentManager.Companion;
        container.getInstance().getLaunchService().openApp();
        DisplayUtils2.initIfNeeded(application);
        SensorsTracker.init(application);

        // Posted to the main thread; from there the preload moves to a background thread, while
        // stored preferences are cleared on main.
        ThreadUtils2.runOnMain(() -> {
            ThreadUtils2.runInBackground(() -> container.getInstance().getLocalService().preload());
            PrefsHelper.clearStoredPrefs();
        });
        startMainActivity();

        // A JSONException from put is ignored, so missing SDK version data does not stop startup.
        try {
            JSONObject registerData = new JSONObject();
            registerData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), container.getInstance().getUiService().getSDKVersionCode());
            registerData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), container.getInstance().getUiService().getSDKVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(registerData);
        } catch (JSONException e) {
        }

        // When the flag is already set, the session launches here and initialized is raised, so a
        // later start call returns without repeating the launch.
        if (AppSettings.getInstance().isSettingFlagSet()) {
            initialized = true;
            launchSession();
        }
        prepareServices();

    }

    private void initCrashReporting() {
        String channelId = String.valueOf(ChannelReader.getChannel(AppHelper.getApplication()));
        String versionCode = Integer.toString(AppUtils2.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        String versionName = AppUtils2.getVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        // Debug builds report the configurable int from AppSettings as the version, and release
        // builds report the fixed constant. This value goes both to UMCrash and into the crash
        // callback text.
        String bluetoothVersion = Integer.toString(DebugFlags.isDebug() ? AppSettings.getInstance().getConfigInt() : AdSettingsConstants.versionCode);
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppHelper.getApplication(), appKey, channelId, UMConfigure.DEVICE_TYPE_PHONE, AdSettingsConstants.bluetoothName);
        UMCrash.setAppVersion(versionName, bluetoothVersion, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // On each call, returns a decoded prefix followed by the version chosen above.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + bluetoothVersion;
            }
        });
        DebugLogger.getLogger().reportEvent(channelId, versionName, bluetoothVersion);
    }

    private void trackLaunch() {
        final ComponentManager.Companion container = ComponentManager.Companion;
        String channelParam = container.getInstance().getLocalService().getSavedChannel();
        // Falls back to the channel read from the application when no channel has been saved.
        if (TextUtils.isEmpty(channelParam)) {
            channelParam = ChannelReader.getChannel(AppHelper.getApplication());
        }
        try {
            JSONObject launchProperties = new JSONObject();
            launchProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelParam);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), launchProperties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The UI is prepared with false here, whereas startMainActivity passes true.
        container.getInstance().getUiService().prepare(application, false);
        launchConfig.targetActivity = MainActivity.class;
        container.getInstance().getUiService().launch(application, launchConfig);
        container.getInstance().getInfoStreamService().init(AppHelper.getApplication());
        // As the last step, refreshes the gold component, the same work requestRefresh exposes
        // publicly.
        requestRefresh();
    }

    private void prepareServices() {
        ComponentManager.Companion.getInstance().getNotificationService().prepare();
    }

    private void startMainActivity() {
        // The stored OAID reaches the UI service only in debug builds, and only when it is
        // non-empty.
        if (DebugFlags.isDebug()) {
            String storedOaid = DeviceInfoHelper2.getStoredOaid();
            if (!TextUtils.isEmpty(storedOaid)) {
                ComponentManager.Companion.getInstance().getUiService().setOaid(storedOaid);
            }
        }

        final ComponentManager.Companion container = ComponentManager.Companion;
        container.getInstance().getUiService().prepare(application, true);
        // StartupInitializer runs before the target activity is set and before the UI service is
        // initialized with the launch configuration.
        new StartupInitializer().execute();
        launchConfig.targetActivity = MainActivity.class;
        container.getInstance().getUiService().init(application, launchConfig);
        container.getInstance().getGold().init(application);
    }
}
