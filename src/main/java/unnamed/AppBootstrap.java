/*
 * Static facade that boots an ad and analytics SDK and then routes app calls to its managers and
 * services, keeping process-wide state in static fields: the Application, the AdConfig2, the two
 * lifecycle flags, a buffered user token, a session item and one shared AdInfo2. initApp does a
 * light start (shared initSdk, privacy logging, user-info request) and leaves `initializing` true,
 * while initSdkFull runs the full sequence, creates the ad platform manager and is the only place
 * that sets `initialized` true. Most public methods check those flags first: some log a warning
 * and return a default, others throw through ensureInitialized. setupApplication or
 * initWithApplication records the privacy choice; initSdkFull calls initWithApplication itself
 * before anything else.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主启动管理器
 */
public class AppBootstrap {

    private static final int MODE_ALTERNATE = 2;
    private static final int MODE_DEFAULT = 1;

    /**
     * True from the moment initApp starts initSdk until initSdkFull finishes. Many guards accept
     * this flag as well as `initialized`, so events and reports pass in the gap between the two
     * entry points. initSdkFull also reads it to skip a second initSdk run.
     */
    private static boolean initializing;
    /**
     * Set true only near the end of initSdkFull, after AdPlatformManager has been created.
     * ensureInitialized throws while it is false, and once it is true initSdkFull returns early on
     * every later call.
     */
    private static boolean initialized;
    /**
     * Written by initApp, setupApplication and initSdkFull. getApplication falls back to
     * Utils.getApp() while it is still null, but several methods read the field directly and pass
     * it on even when it is null.
     */
    private static Application application;
    /**
     * Set by initApp (only when the package check passes), initSdkFull and setConfig. Some readers
     * null-check it, but initSdk, getAppCode, getDeviceParams, initStorage and startAdService
     * dereference it directly, so it must be set before they run.
     */
    private static AdConfig2 appConfig;
    /**
     * Replaced by setListener and read again inside the fetchUserInfo callbacks at delivery time,
     * so a listener set after a request was sent still receives that result.
     */
    private static UserInfoCallback userListener;

    /**
     * Despite its name, holds the process name cached by getDeviceId(Context). It is computed on
     * first use and only recomputed while it is null or empty.
     */
    private static String channelName;
    /**
     * Plain holder with a getter and setter; no other code in this class reads it.
     */
    private static String lastToken;
    /**
     * Replaced as a whole by setSession. hasSession treats it as present only when its key is
     * non-empty.
     */
    private static CachedItem sessionInfo;

    /**
     * One AdInfo2 shared by the whole process and never reassigned. The setAdInfo*, setAdSource
     * and setOaid methods mutate it in place, and getAdInfo and getCacheStore hand out the same
     * instance, so changes made through one are seen by all.
     */
    private static AdInfo2 store = new AdInfo2();

    /**
     * Token held by setUserToken while the SDK is not yet initialized. Only the latest value is
     * kept, and flushPendingSetting replays it once and then clears it.
     */
    private static String pendingSetting = null;

    private static boolean agreed;

    private AppBootstrap() {
        // 保护构造
    }

    /**
     * Shared setup run at most once per process: by initApp, or by initSdkFull when initApp has
     * not already done it. Utils and MMKV come first so every later step has them. appConfig is
     * read without a null check at the log-tag and privacy steps, so both callers assign it before
     * calling. Lifecycle listeners, the cache manager and app/device tracking run only in the main
     * process; analytics parameters, the event filter, the ad cache bus and the ad config manager
     * are set up in every process.
     */
    private static void initSdk() {
        long A = System.currentTimeMillis();
        Utils.init(application);
        MMKV.initialize(application);
        // isDebugMode reads appConfig, which the caller has already set, so the debug log level
        // follows the supplied config.
        if (isDebugMode()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }

        AppInitializer.init(application);

        // Tags named in the config win. When the config gives none (null), ReflectiveBridge
        // supplies the list. Both branches end in disableTags, so some tag set is always disabled.
        LogConfigE[] tags = appConfig.getLogConfigs();
        if (tags == null) {
            tags = ReflectiveBridge.getLogConfigs();
            LogTagFilter.getInstance().disableTags(tags);
        } else {
            LogTagFilter.getInstance().disableTags(tags);
        }

        // Computed once here and reused for both main-process blocks below. It compares the
        // current process name with the package name.
        boolean isMainProcess = isMainProcess(application);
        if (isMainProcess) {
            // getTopActivity reads ActivityLifecycleListener.getCurrentActivity. Only the main
            // process registers a listener here, alongside the shared ActivityLifecycleTracker.
            ActivityLifecycleListener activityLifecycleListener = new ActivityLifecycleListener(appConfig);
            application.registerActivityLifecycleCallbacks(activityLifecycleListener);
            application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
            CacheManager.getInstance().init(application);
        }

        // Common analytics parameters are refreshed in every process, not only the main one.
        AnalyticsReporter m = AnalyticsReporter.getInstance(application);
        m.updateCommonParams();
        if (isMainProcess) {
            // Extra activity tracking and the one-off app and device reports run only when the
            // main process and the config's tracking flag are both true.
            if (appConfig != null && appConfig.isTrackingEnabled()) {
                application.registerActivityLifecycleCallbacks(new ActivityTracker());
                DeviceInfoHelper.reportAppInfo();
                DeviceInfoHelper.reportDeviceInfo();
            }
        }

        if (null != appConfig) {
            // Copies the config's debug flag into UrlBuilder so URLs built from here on follow it.
            UrlBuilder.debugMode = appConfig.isDebug();
        }

        // The event reporter is given a freshly built ad model as its filter. This is done on each
        // initSdk run, which the guards keep to once per process.
        EventReporter4.getInstance(application).setFilter(new ModelFactory().createAdModel());

        new AdCacheController().registerBus();

        AdConfigManager.getInstance().init();

        PrivacyConfigLoader.cachePrivacyConfig(appConfig.getPrivacyConfig());

        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops the event with a warning when neither flag is set. Otherwise it hands the event to
     * EventReporter5 together with its data.
     */
    public static void trackEvent(String eventId, JSONObject data) {
        long A = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        EventReporter5.getInstance().trackEventWithData(eventId, data);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike most guarded methods, the warning here does not return: item 0 is enabled and the
     * access check runs whatever the init state. The listener is passed straight to
     * AccessController.
     */
    public static void showAd(Activity activity, LogoutCheckListener listener) {
        long A = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        StandardChecker.enableItem(0);
        AccessController.getInstance().checkAccess(listener);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the privacy state directly from PrivacyPolicyManager, with no init guard, so it can be
     * called before either init entry point.
     */
    public static boolean isPolicyAccepted() {
        long A = System.currentTimeMillis();
        boolean result = PrivacyPolicyManager.getInstance().isPrivacyAccepted();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the data with both callback arguments null, so the caller gets no result back. It is
     * dropped with a warning before initialization.
     */
    public static void sendData(JSONObject data) {
        long A = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        EventReporter5.getInstance().reportWithCallback(data, null, null);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLastToken() {
        long A = System.currentTimeMillis();
        String result = lastToken;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Needs full initialization (`initialized`). The initializing state alone only logs a warning
     * and returns.
     */
    public static void showAppInfo(Activity activity) {
        long A = System.currentTimeMillis();
        if (!isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            try {
                // Builds an outer object holding one string pair plus a nested config object. The
                // config object holds the SDK version tag and the app name joined by a separator,
                // and a boolean true. The serialized result goes to AdCheckChain with the
                // activity. Any exception is printed and nothing is shown.
                JSONObject header = new JSONObject();
                header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONObject config = new JSONObject();
                config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UrlBuilder.getSdkVersionTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getAppName());
                config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                AdCheckChain.check(activity, header.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds the listener under the given key straight to AdCacheMonitor, with no init guard.
     */
    public static void registerAdMonitor(int a, AdCacheListener adCacheEvent) {
        long A = System.currentTimeMillis();
        AdCacheMonitor.addListener(a, adCacheEvent);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs full initialization. Before that the flag is ignored with a warning instead of being
     * stored for later.
     */
    public static void setAdEnabled(boolean enabled) {
        long A = System.currentTimeMillis();
        if (!isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdPreloader2.getInstance().setAdEnabled(enabled);
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Throws before full initialization. Past that guard the platform manager already exists,
     * because initSdkFull creates it before it sets `initialized`. Every registered platform
     * controller then gets onActivityResume, in list order.
     */
    public static void notifyActivityListeners(Activity activity) {
        long A = System.currentTimeMillis();
        ensureInitialized();
        List<BaseAdController> platforms = AdPlatformManager.getExistingInstance().getPlatforms();

        for (int i = 0; i < platforms.size(); ++i) {
            platforms.get(i).onActivityResume(activity);
        }
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the name on the shared store and returns that same store, so calls can be chained, for
     * example setAdInfoName(n).setSource(s), and every chain edits one object.
     */
    public static AdInfo2 setAdInfoName(String name) {
        long A = System.currentTimeMillis();
        store.setName(name);
        AdInfo2 result = store;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The LoginProvider lookup is used without a null check, so a LoginProvider must be registered
     * before this is called. forceLogin is passed through unchanged.
     */
    public static void handleAuth(Activity activity, boolean forceLogin, ResultCallback4 listener) {
        long A = System.currentTimeMillis();
        ServiceLocator2.get(LoginProvider.class).login(activity, forceLogin, listener);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void fetchConfig(int type, FullConfigCallback manager) {
        long A = System.currentTimeMillis();
        ConfigManager.getInstance().fetchConfig(type, manager);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs full initialization. Otherwise the preloader cache is left untouched and a warning is
     * logged.
     */
    public static void clearAdCache() {
        long A = System.currentTimeMillis();
        if (!isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdPreloader2.getInstance().clearCache();
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns a fixed decoded string that does not depend on config or state.
     */
    public static String getPlatformTag() {
        long A = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Throws before full initialization. It returns the config's channel as is, while
     * getChannel(Context) adds debug overrides and fallbacks on top of it.
     */
    public static String getAppChannel() {
        long A = System.currentTimeMillis();
        ensureInitialized();
        String result = appConfig.getAppChannel();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a fixed code, with no lookup or state involved.
     */
    public static int getSuccessCode() {
        long A = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30042;
    }

    public static void reportEmptyEvent() {
        long A = System.currentTimeMillis();
        AnalyticsReporter.getInstance(application).reportEmptyEvent();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before full initialization or when no SdkConfigKeys service is registered. The
     * located SdkConfigKeys is returned as a ConsentCallbackHolder, so that type must be
     * assignable to it.
     */
    @Nullable
    public static ConsentCallbackHolder getSpService() {
        long A = System.currentTimeMillis();
        if (initialized) {
            SdkConfigKeys service = ServiceLocator2.get(SdkConfigKeys.class);
            if (service != null) {
                long elapsed = System.currentTimeMillis() - A;
                if (elapsed > 1713948058504L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return service;
            }
        }

        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns false with a warning when neither flag is set. Otherwise it reports whether
     * LogoutStatusManager has recorded the logout tip as shown.
     */
    @Deprecated
    public static boolean checkStatus() {
        long A = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            boolean result = LogoutStatusManager.getInstance(application).isLogoutTipShown();
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Shorthand for setupApplication with requestConfig true. initSdkFull calls it with
     * privacyAccepted false on every call.
     */
    public static void initWithApplication(Application application, boolean privacyAccepted) {
        long A = System.currentTimeMillis();
        setupApplication(application, privacyAccepted, true);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLastTime(String a) {
        long A = System.currentTimeMillis();
        long result = PermissionHelper.getInstance().getLastTime(a);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Light start, expected on the main thread. The application is stored before the package
     * check, so getApplication works even when the check fails. On failure the method returns at
     * once and the config is not stored.
     */
    @MainThread
    public static void initApp(Application application, AdConfig2 config) {
        long A = System.currentTimeMillis();
        AppBootstrap.application = application;
        if (!isValidPackage(application)) {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Config, logging, app context and saved preferences are set up before initSdk,
            // because initSdk reads appConfig and isDebugMode.
            appConfig = config;
            Logger5.setEnabled(config.isDebug());
            AppContext.setApplication(application);
            ConfigManager.getInstance().loadFromPrefs();
            if (!StatusGuard.INSTANCE.isAllowedState()) {
                DeviceInfo3.initUserAgent(AppBootstrap.application);
            }

            if (!initialized) {
                // Setting this before initSdk lets the guarded calls made during and after it
                // through, and makes initSdkFull skip its own initSdk run later.
                initializing = true;
                initSdk();
            }
            // Logs the privacy state as it stands after setup, whether or not initSdk ran on this
            // call.
            AdStatLogger.logPrivacyState(PrivacyPolicyManager.getInstance().isPrivacyAccepted());

            // In the main process the device-id service starts only when the config enables it and
            // StatusGuard.passesCheck is false. A user-info request then follows.
            if (isMainProcess(AppBootstrap.application)) {
                if (config.isDeviceIdEnabled() && !StatusGuard.INSTANCE.passesCheck()) {
                    startAdService();
                }

                fetchUserInfo();
            }
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void pauseTasks() {
        long A = System.currentTimeMillis();
        ConfigManager.getInstance().pause();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always passes false as the second argument to ConfigManager.getUserInfo.
     */
    public static void getUserInfo(DebugEventHandler handler) {
        long A = System.currentTimeMillis();
        ConfigManager.getInstance().getUserInfo(handler, false);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False when no VipService is registered. Otherwise it returns the service's own isVip answer.
     */
    public static boolean hasVipAccess() {
        long A = System.currentTimeMillis();
        VipService service = ServiceLocator2.get(VipService.class);
        if (service == null) {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            boolean result = service.isVip();
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static void setSessionTag(String tag) {
        long A = System.currentTimeMillis();
        AnalyticsReporter.setPendingExtra(tag);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the static dialog helper and passes it the singleton, with the activity and the
     * listener.
     */
    public static void showPopup(Activity activity, ActionCallback listener) {
        long A = System.currentTimeMillis();
        PrivacyPolicyManager.showPrivacyDialog(PrivacyPolicyManager.getInstance(), activity, listener);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs full initialization. Otherwise the preloader is not released and a warning is logged.
     */
    public static void stopAds() {
        long A = System.currentTimeMillis();
        if (!isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdPreloader2.getInstance().release();
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Collects the config version name, a fixed field, an MD5 of the unique device id and a
     * Convert encoding of that id. Both derived values are empty strings when the id is empty.
     * appConfig is read without a null check.
     */
    public static JSONObject getDeviceParams() {
        long A = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            String deviceId = DeviceInfo3.getUniqueId(application);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getAppVersionName());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A failure while hashing or encoding is printed and the keys already added are kept.
            // The outer catch also returns whatever was built, so callers can get a partial
            // object.
            try {
                String hashed = !TextUtils.isEmpty(deviceId) ? Md5Util.md5(deviceId) : "";
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashed);
                String encoded = !TextUtils.isEmpty(deviceId) ? Convert.encode(deviceId) : "";
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Same as postStateChange(6).
     */
    @Deprecated
    public static void refreshState() {
        long A = System.currentTimeMillis();
        ConfigManager.getInstance().postStateChange(6);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postStateChange(int mode) {
        long A = System.currentTimeMillis();
        ConfigManager.getInstance().postStateChange(mode);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isInitialized() {
        long A = System.currentTimeMillis();
        boolean result = initialized;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No null check: this throws if called before appConfig has been set.
     */
    public static String getAppCode() {
        long A = System.currentTimeMillis();
        String result = appConfig.getAppCode();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds a timestamp to the device-info object, signs the object including that timestamp,
     * stores the signature under its own key and then lets RequestSigner add its signature. The
     * timestamp must be added before Convert.sign so that it is covered by the signature.
     */
    public static String buildSignedPayload(Context context) {
        long A = System.currentTimeMillis();
        JSONObject requestBody = UrlBuilder.buildDeviceInfo(context);
        try {
            long timestamp = System.currentTimeMillis();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            String signature = Convert.sign(requestBody);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            RequestSigner.attachSignature(requestBody);
        } catch (JSONException e) {
        }

        String payload = requestBody.toString();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }

    public static void sendDiagnostic(String url, String host, String header, String body) {
        long A = System.currentTimeMillis();
        EventReporter2.send(url, host, header, body);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no UserService is registered or when user info is already cached. It only
     * calls fetchUserInfo when the service exists but holds no user info.
     */
    public static void ensureLogin() {
        long A = System.currentTimeMillis();
        UserService service = ServiceLocator2.get(UserService.class);
        if (service == null) {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (service.getUserInfo() != null) {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            fetchUserInfo();
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * With no VipService registered, a non-null callback is answered at once on the calling thread
     * with false, two fixed strings and an empty JSONObject. A null callback is skipped.
     */
    public static void requestVipInfo(String s, String s2, VipService.Callback2 callback) {
        long A = System.currentTimeMillis();
        VipService service = ServiceLocator2.get(VipService.class);
        if (service == null) {
            if (callback != null) {
                callback.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject());
            }

            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            service.requestVipInfo(s, s2, callback);
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Throws before full initialization. The config's init callback is then invoked directly, with
     * no null check.
     */
    public static void notifyInitCallback() {
        long A = System.currentTimeMillis();
        ensureInitialized();
        AppBootstrap.appConfig.getInitCallback().onInit();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an empty string rather than null when no config has been set.
     */
    public static String getAppKey() {
        long A = System.currentTimeMillis();
        AdConfig2 config = appConfig;
        if (config != null) {
            String result = config.getAppKey();
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Returns null before any config has been set.
     */
    public static AdConfig2 getConfig() {
        long A = System.currentTimeMillis();
        AdConfig2 result = appConfig;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces any earlier session with a new item built from the key and the id.
     */
    public static void setSession(String key, long sessionId) {
        long A = System.currentTimeMillis();
        sessionInfo = new CachedItem(key, sessionId);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * String.format is called with no arguments, so only specifiers that need no argument work:
     * formatValue("100%%") gives "100%", while a "%s" would throw MissingFormatArgumentException.
     */
    public static String formatValue(String regex) {
        long A = System.currentTimeMillis();
        String result = String.format(regex);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * userListener is replaced, while WxLoginPayApi gets a fresh wrapper on each call. The
     * WxLoginPayApi lookup is not null-checked.
     */
    public static void setListener(UserInfoCallback listener) {
        long A = System.currentTimeMillis();
        userListener = listener;
        ServiceLocator2.get(WxLoginPayApi.class).addAuthListener(asWxListener(listener));
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false with a warning when neither flag is set. Otherwise it returns
     * AccessController's restriction state.
     */
    public static boolean isAccessRestricted() {
        long A = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            boolean result = AccessController.getInstance().isRestricted();
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Adapter that forwards only onUserInfo to the callback; plugin events and raw responses are
     * ignored. The callback is not null-checked, so a null one fails when user info arrives.
     */
    private static WxApiListener asWxListener(UserInfoCallback callback) {
        return new WxApiListener() {
            @Override
            public void onPluginEvent(Bookmark doc) {
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
                callback.onUserInfo(userInfo);
            }

            @Override
            public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
            }
        };
    }

    /**
     * Sends one user-info request through UserService. Both outcomes reach the listener stored in
     * userListener at delivery time: success passes the UserInfo and error passes null, so
     * listeners must handle null.
     */
    private static void fetchUserInfo() {
        long A = System.currentTimeMillis();
        if (PrivacyPolicyManager.getInstance().isPrivacyAccepted()) {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            ServiceLocator2.get(UserService.class).requestUserInfo(new Callbacks.SuccessCallback() {
                // Helper called by onSuccess, not a callback override. It logs the user info twice
                // under two fixed messages before forwarding it.
                public void onUserInfo(UserInfo data) {
                    long A1 = System.currentTimeMillis();
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
                    if (AppBootstrap.getUserListener() != null) {
                        AppBootstrap.getUserListener().onUserInfo(data);
                    }

                    long elapsed1 = System.currentTimeMillis() - A1;
                    if (elapsed1 > 1713948058503L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    long A1 = System.currentTimeMillis();
                    // The payload is cast to UserInfo, so a non-UserInfo result throws
                    // ClassCastException here.
                    onUserInfo((UserInfo) data);
                    long elapsed1 = System.currentTimeMillis() - A1;
                    if (elapsed1 > 1713948058503L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long A1 = System.currentTimeMillis();
                    // The error message is logged, and the listener then gets null in place of
                    // user info.
                    Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    if (AppBootstrap.getUserListener() != null) {
                        AppBootstrap.getUserListener().onUserInfo(null);
                    }
                    long elapsed1 = System.currentTimeMillis() - A1;
                    if (elapsed1 > 1713948058503L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The URL string is handed to the same AdCheckChain entry point that showAppInfo uses for its
     * JSON.
     */
    public static void openUrl(Context context, String url) {
        long A = System.currentTimeMillis();
        AdCheckChain.check(context, url);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeStoredValue(String key) {
        long A = System.currentTimeMillis();
        PermissionHelper.getInstance().removeValue(key);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAppVersionName() {
        long A = System.currentTimeMillis();
        AdConfig2 config = appConfig;
        if (config != null) {
            String result = config.getAppVersionName();
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Posts type 0 wrapping the key/value pair on the default EventBus, so it reaches every
     * EventMessage subscriber registered there.
     */
    public static void postEvent(String key, String value) {
        long A = System.currentTimeMillis();
        EventBus.getDefault().post(new EventMessage(0, new KeyValuePair(key, value)));
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Throws IllegalStateException when the config disables storage; initLaunchTasks checks that
     * flag before calling. Otherwise PermissionHelper records the permission state for the stored
     * application.
     */
    public static void initStorage() {
        long A = System.currentTimeMillis();
        if (!appConfig.isStorageEnabled()) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        } else {
            PermissionHelper.getInstance().recordPermissionState(application);
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Asks SignatureVerifier whether the named package's signature matches, using the stored
     * application.
     */
    public static boolean checkPermission(String packageName) {
        long A = System.currentTimeMillis();
        boolean matches = SignatureVerifier.isSignatureMatch(application, packageName);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Comes from ActivityLifecycleListener's static state, which initSdk registers only in the
     * main process.
     */
    public static Activity getTopActivity() {
        long A = System.currentTimeMillis();
        Activity result = ActivityLifecycleListener.getCurrentActivity();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void incrementCounter() {
        long A = System.currentTimeMillis();
        CounterCache.getInstance().incrementCounter();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same guard and target as uploadLog. Data is dropped with a warning when neither flag is set.
     */
    public static void sendAnalytics(JSONObject jsonObject) {
        long A = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            EventReporter5.getInstance().sendData(jsonObject);
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * False while no config is set, so debug-only branches stay off until initApp, initSdkFull or
     * setConfig provides one.
     */
    public static boolean isDebugMode() {
        long A = System.currentTimeMillis();
        AdConfig2 config = appConfig;
        if (config == null) {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            boolean result = config.isDebug();
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Null when there is no UserService or no cached user info. getUserInfo is called twice, so
     * both calls must return the same cached object.
     */
    public static String getAliUserIdentity() {
        long A = System.currentTimeMillis();
        UserService service = ServiceLocator2.get(UserService.class);
        if (service != null && service.getUserInfo() != null) {
            String result = service.getUserInfo().getAliUserId();
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Returns EcpmTracker2's accumulated ARPU, with no init guard.
     */
    public static BigDecimal getBalance() {
        long A = System.currentTimeMillis();
        BigDecimal result = EcpmTracker2.getInstance().getAccumulativeArpu();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same pattern as getSpService: null before full initialization or when no InnerBuyConfig is
     * registered, otherwise the service as a FunctionInnerBuy.
     */
    @Nullable
    public static FunctionInnerBuy getInnerBuyService() {
        long A = System.currentTimeMillis();
        if (initialized) {
            InnerBuyConfig service = ServiceLocator2.get(InnerBuyConfig.class);
            if (service != null) {
                long elapsed = System.currentTimeMillis() - A;
                if (elapsed > 1713948058504L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return service;
            }
        }

        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Owner may be null, and both arguments pass straight to AdCacheMonitor.observe.
     */
    public static void registerLifecycleAd(@Nullable LifecycleOwner owner, @NonNull AdCacheObserver monitor) {
        long A = System.currentTimeMillis();
        AdCacheMonitor.observe(owner, monitor);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows LogoutStatusManager's logout tip for the activity, once either flag is set.
     */
    @Deprecated
    public static void showPrivacyDialog(Activity activity) {
        long A = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogoutStatusManager.getInstance(activity).showLogoutTip(activity);
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same as handleAuth with forceLogin fixed to true.
     */
    public static void requestAuthorization(Activity activity, ResultCallback4 listener) {
        long A = System.currentTimeMillis();
        ServiceLocator2.get(LoginProvider.class).login(activity, true, listener);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads getDeviceId(), which returns the process name, strips it with a regex and marks the
     * package invalid when a fixed decoded string contains the result. A null name or any
     * exception leaves the result at true.
     */
    private static boolean isValidPackage(Application application) {
        long A = System.currentTimeMillis();
        boolean valid = true;

        try {
            String replaceStr = getDeviceId();
            if (replaceStr != null) {
                String stripped = replaceStr.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).contains(stripped)) {
                    valid = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    public static AdListenerHub getListenerHub() {
        long A = System.currentTimeMillis();
        AdListenerHub result = AdListenerHub.getInstance();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tries sources in order: the config channel, then in debug mode a non-null ReflectiveBridge
     * value that overrides it, then the APK channel when still empty, then a fixed default. For
     * example, with a config channel of "" outside debug mode, the APK channel is used. With a
     * null context only the config value and the default apply.
     */
    public static String getChannel(Context context) {
        long A = System.currentTimeMillis();
        AdConfig2 config = appConfig;
        String channel;
        if (config != null) {
            channel = config.getChannel();
        } else {
            channel = null;
        }

        if (context != null) {
            if (isDebugMode()) {
                String readConfigString = ReflectiveBridge.readConfigString();
                if (readConfigString != null) {
                    channel = readConfigString;
                }
            }

            if (TextUtils.isEmpty(channel)) {
                channel = ApkChannelReader.getChannelId(context);
            }
        }

        if (TextUtils.isEmpty(channel)) {
            channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Answers a non-null callback with false, two fixed strings and an empty JSONObject when no
     * VipService exists. Otherwise it delegates.
     */
    public static void checkVipStatus(String s, VipService.Callback2 callback2) {
        long A = System.currentTimeMillis();
        VipService service = ServiceLocator2.get(VipService.class);
        if (service == null) {
            if (callback2 != null) {
                callback2.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject());
            }

            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            service.checkVipStatus(s, callback2);
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates straight to PrivacyPolicyManager, with no init guard.
     */
    public static void fetchPolicy(Activity context) {
        long A = System.currentTimeMillis();
        PrivacyPolicyManager.getInstance().fetchPolicy(context);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Before full initialization the token is only held, replacing any earlier pending token.
     * Afterwards an empty token is ignored, and a non-empty one is stored on the config when
     * present and reported to StoreManager.
     */
    public static void setUserToken(String token) {
        long A = System.currentTimeMillis();
        if (!initialized) {
            // 初始化完成前先暂存，初始化后再提交
            pendingSetting = token;
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            ensureInitialized();
            if (TextUtils.isEmpty(token)) {
                long elapsed = System.currentTimeMillis() - A;
                if (elapsed > 1713948058504L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                if (appConfig != null) {
                    appConfig.setUserToken(token);
                }

                StoreManager.getInstance(application).reportData(token);
                long elapsed = System.currentTimeMillis() - A;
                if (elapsed > 1713948058504L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Throws a RuntimeException with a fixed message while `initialized` is false. The
     * initializing state does not count.
     */
    private static void ensureInitialized() {
        long A = System.currentTimeMillis();
        if (!initialized) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        } else {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void setLastToken(String lastToken) {
        long A = System.currentTimeMillis();
        AppBootstrap.lastToken = lastToken;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by the fetchUserInfo callbacks at delivery time, so the latest listener wins.
     */
    public static UserInfoCallback getUserListener() {
        long A = System.currentTimeMillis();
        UserInfoCallback result = userListener;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only when a session has been set and its key is non-empty; a session id alone does not
     * count.
     */
    public static boolean hasSession() {
        long A = System.currentTimeMillis();
        CachedItem session = sessionInfo;
        boolean result = session != null && !TextUtils.isEmpty(session.getKey());
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null when there is no UserService or no cached user info. Otherwise it returns the cached
     * user id.
     */
    public static String getUserId() {
        long A = System.currentTimeMillis();
        UserService service = ServiceLocator2.get(UserService.class);
        if (service != null) {
            UserInfo info = service.getUserInfo();
            if (info != null) {
                String result = info.getUserId();
                long elapsed = System.currentTimeMillis() - A;
                if (elapsed > 1713948058505L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * True for any launch mode other than 1. With no config, getLaunchMode returns 1, so this
     * returns false until a config is set.
     */
    public static boolean isLaunchAllowed() {
        long A = System.currentTimeMillis();
        boolean result = getLaunchMode() != 1;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static CachedItem getSessionInfo() {
        long A = System.currentTimeMillis();
        CachedItem result = sessionInfo;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Must run after `initialized` is true, as initSdkFull does. Otherwise setUserToken would
     * buffer the token again and the line below would clear it, losing it.
     */
    private static void flushPendingSetting() {
        long A = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingSetting)) {
            setUserToken(pendingSetting);
            // Cleared only after the replay, so a token set while the replay runs cannot be
            // replaced by this stale one.
            pendingSetting = null;
        }

        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showRevokeDialog(Activity activity) {
        long A = System.currentTimeMillis();
        PrivacyPolicyManager.getInstance().showRevokeDialog(activity);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Throws before full initialization. It returns the config's platform type.
     */
    public static int getPlatformType() {
        long A = System.currentTimeMillis();
        ensureInitialized();
        int result = appConfig.getPlatformType();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Throws IllegalStateException when device id is disabled; both callers check that flag first.
     * It loads the device id through DeviceIdManager, passing the application and a completion
     * Runnable.
     */
    public static void startAdService() {
        long A = System.currentTimeMillis();
        if (!appConfig.isDeviceIdEnabled()) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        } else {
            DeviceIdManager service = DeviceIdManager.getInstance(application);
            service.loadDeviceId(application, new Runnable() {
                @Override
                public void run() {
                    long A1 = System.currentTimeMillis();
                    long elapsed1 = System.currentTimeMillis() - A1;
                    if (elapsed1 > 1713948058504L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Once either flag is set, asks LogoutStatusManager for the logout status and starts
     * LogoutTipActivity with the given activity only when the callback reports success.
     */
    @Deprecated
    public static void showLogoutTip(Activity context) {
        long A = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogoutStatusManager.getInstance(context).checkLogoutStatus((success) -> {
                long A1 = System.currentTimeMillis();
                if (success) {
                    LogoutTipActivity.start(context);
                }

                long elapsed1 = System.currentTimeMillis() - A1;
                if (elapsed1 > 1713948058505L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns Convert's signature for the raw body string, unlike buildSignedPayload, which signs
     * a JSON object.
     */
    public static String signRequest(@NonNull String requestBody) {
        long A = System.currentTimeMillis();
        String result = Convert.signRequestBody(requestBody);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean checkUserPermission(RequestConfig listener) {
        long A = System.currentTimeMillis();
        boolean result = PrivacyPolicyManager.getInstance().checkUserPermission(listener);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs only on API level 28 and above. It loads classes by decoded names, makes a constructor
     * and a static method accessible, calls that method and sets a boolean field true on its
     * result. The two try blocks are separate, so a failure in the first does not skip the second,
     * and each failure is printed and ignored.
     */
    private static void enableHiddenApi() {
        long A = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredConstructor(String.class).setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method forName = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                forName.setAccessible(true);
                Object runtime = forName.invoke(null);
                Field vmRuntimeField = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                vmRuntimeField.setAccessible(true);
                vmRuntimeField.setBoolean(runtime, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The UserService lookup is not null-checked, so one must be registered.
     */
    public static void submitEvent(EventData eventData) {
        long A = System.currentTimeMillis();
        ServiceLocator2.get(UserService.class).submitEvent(eventData);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like setAdInfoName: mutates the shared store and returns it for chaining.
     */
    public static AdInfo2 setAdSource(String source) {
        long A = System.currentTimeMillis();
        store.setSource(source);
        AdInfo2 result = store;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdInfo2 setAdInfoAppId(String appId) {
        long A = System.currentTimeMillis();
        store.setAppId(appId);
        AdInfo2 result = store;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isAgreed() {
        long A = System.currentTimeMillis();
        boolean result = agreed;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live shared store, the same object as getCacheStore.
     */
    public static AdInfo2 getAdInfo() {
        long A = System.currentTimeMillis();
        AdInfo2 result = store;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 1 when a config exists and targets the test server, 0 otherwise, including before any config
     * is set.
     */
    public static int getLaunchStatus() {
        AdConfig2 config = appConfig;
        return config != null && config.isTestServer() ? 1 : 0;
    }

    /**
     * Defaults to 1 while no config is set; isLaunchAllowed relies on that value.
     */
    public static int getLaunchMode() {
        long A = System.currentTimeMillis();
        AdConfig2 config = appConfig;
        int mode = config == null ? 1 : config.getLaunchMode();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mode;
    }

    /**
     * Same object as getAdInfo.
     */
    public static AdInfo2 getCacheStore() {
        return store;
    }

    /**
     * Writes into the shared store, so getAdInfo callers see the new value.
     */
    public static void setOaid(String oaid) {
        store.setOaid(oaid);
    }

    public static Context getContext() {
        return getApplication();
    }

    /**
     * Prefers the stored application and falls back to Utils.getApp() when none has been stored
     * yet.
     */
    public static Application getApplication() {
        long A = System.currentTimeMillis();
        Application app = application;
        if (app == null) {
            Application fallback = Utils.getApp();
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallback;
        }
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    /**
     * Returns 0 when no VipService is registered.
     */
    public static long getVipExpireTime() {
        long A = System.currentTimeMillis();
        VipService service = ServiceLocator2.get(VipService.class);
        if (service == null) {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long expireTime = service.getVipExpireTime();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    /**
     * Returns null when no VipService is registered.
     */
    public static String getVipInfo() {
        long A = System.currentTimeMillis();
        VipService service = ServiceLocator2.get(VipService.class);
        if (service == null) {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String info = service.getVipInfo();
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * For example, reportError(404, "x") reaches ConfigManager, while reportError(10029, "x")
     * returns without reporting.
     */
    public static void reportError(int code, String message) {
        long A = System.currentTimeMillis();
        // 这些错误码不上报
        if (code != 5 && code != 6 && code != 7 && code != 10 && code != 10029 && code != 10030) {
            ConfigManager.getInstance().reportErrorCode(code, message);
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void unregisterAdMonitor(@NonNull AdCacheObserver monitor) {
        long A = System.currentTimeMillis();
        AdCacheMonitor.removeObserver(monitor);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the existing platform manager without the init guard that notifyActivityListeners
     * applies.
     */
    public static void queryConfig(String key, AdQueryCallback ads) {
        long A = System.currentTimeMillis();
        AdPlatformManager.getExistingInstance().queryConfig(key, ads);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Caches the process name from the first context that yields a non-empty one. Later contexts
     * are ignored while the cache holds a value, so the result is process-wide.
     */
    public static String getDeviceId(Context context) {
        long A = System.currentTimeMillis();
        if (TextUtils.isEmpty(channelName)) {
            channelName = AppUtils3.getProcessName(context);
        }
        String result = channelName;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the application and the privacy choice before any init. requestConfig is passed
     * through to PrivacyPolicyManager.
     */
    public static void setupApplication(Application application, boolean privacyAccepted, boolean requestConfig) {
        long A = System.currentTimeMillis();
        AppBootstrap.application = application;
        PrivacyPolicyManager.getInstance().setPrivacyAccepted(privacyAccepted, requestConfig);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void uploadLog(JSONObject jsonObject) {
        long A = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            EventReporter5.getInstance().sendData(jsonObject);
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces the config without running any init, so only reads made after this call see it.
     */
    public static void setConfig(AdConfig2 config) {
        long A = System.currentTimeMillis();
        appConfig = config;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isInitializing() {
        long A = System.currentTimeMillis();
        boolean result = initializing;
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Main process means the cached process name equals the package name. TextUtils.equals treats
     * a null name as not equal.
     */
    public static boolean isMainProcess(Context context) {
        long A = System.currentTimeMillis();
        boolean result = TextUtils.equals(getDeviceId(), context.getPackageName());
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public interface InitCallback {
        void onInit();
    }

    /**
     * Passes the static application, which may still be null if no init or setup method has run.
     */
    public static String getDeviceId() {
        long A = System.currentTimeMillis();
        String result = getDeviceId(application);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Prefers the identity stored on the shared AdInfo2 and falls back to DeviceInfo3's unique id
     * when it is empty.
     */
    public static String getDeviceIdentity(Context context) {
        long A = System.currentTimeMillis();
        String identity = getAdInfo().getIdentity();
        if (TextUtils.isEmpty(identity)) {
            identity = DeviceInfo3.getUniqueId(context);
        }
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return identity;
    }

    /**
     * Opens the page through ReflectiveBridge once either flag is set. Before that it only logs a
     * warning.
     */
    public static void launchActivity(Activity activity) {
        long A = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            ReflectiveBridge.openPage(activity);
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 完整初始化
     * @param application 应用上下文
     * @param config      应用配置
     */
    @MainThread
    public static void initSdkFull(Application application, AdConfig2 config) {
        // initWithApplication records privacy as not accepted on every call, before the
        // already-initialized check returns early.
        long A = System.currentTimeMillis();
        initWithApplication(application, false);
        if (initialized) {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // In debug mode a non-empty channel must parse as an int, or NumberFormatException is
            // thrown and init stops here.
            if (config.isDebug()) {
                String app = config.getChannel();
                if (!TextUtils.isEmpty(app)) {
                    Integer.parseInt(app);
                }
            }

            Utils.init(application);
            AppBootstrap.application = application;
            Logger5.setEnabled(config.isDebug());
            appConfig = config;
            AppContext.setApplication(application);
            DailyCounter.initOnce(application);
            SystemClock.currentThreadTimeMillis();
            // A failed package check returns with the application and config stored but
            // `initialized` still false.
            if (!isValidPackage(application)) {
                long elapsed = System.currentTimeMillis() - A;
                if (elapsed > 1713948058504L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                enableHiddenApi();
                ConfigManager.getInstance().loadFromPrefs();
                DeviceInfo3.initUserAgent(AppBootstrap.application);
                // Skipped when initApp already ran initSdk, so it runs once per process.
                if (!initializing) {
                    initSdk();
                }

                // Bootstrap, session logging, SDK config load and then the fetch, refresh and
                // flush of AdConfigManager run in that order, before the platform manager is
                // created.
                SdkBootstrap.getInstance().init(AppBootstrap.application, config);
                AdStatLogger.logSessionState(config);
                SdkConfigLoader.load();
                AdConfigManager.getInstance().fetchConfig();
                AdConfigManager.getInstance().refresh();
                AdConfigManager.getInstance().flushPending();

                ImageLoaderHelper.initialize(AppBootstrap.application);
                // The platform manager is created before `initialized` is set, so guarded callers
                // such as notifyActivityListeners find it.
                AdPlatformManager.getInstance(config);
                initialized = true;
                initializing = false;
                // Launch report, process lifecycle observer, background launch tasks and the black
                // box run only in the main process.
                if (isMainProcess(AppBootstrap.application)) {
                    AnalyticsReporter.getInstance(application).reportLaunch();
                    ProcessLifecycleObserver.init();
                    initLaunchTasks(application);
                    BlackBoxManager.init(AppBootstrap.application);
                }

                // A negative preload count leaves the preloader setting unchanged.
                if (config.getPreloadCount() >= 0) {
                    AdPreloader.getInstance().setPreloadCount(config.getPreloadCount());
                }

                // Runs after `initialized` is true so the buffered token takes the applying branch
                // of setUserToken.
                flushPendingSetting();
                AppInstallCache.getInstance().scheduleIfNeeded();
                if (isDebugMode()) {
                    ReflectiveBridge.initApplication(application);
                    SignatureVerifier.reportSignature(application);
                }

                (new VideoLibraryObserver()).registerObserver(application);
                long elapsed = System.currentTimeMillis() - A;
                if (elapsed > 1713948058504L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Needs full initialization. It requests logout status with both callback arguments null.
     */
    public static void checkPolicy(Context context) {
        long A = System.currentTimeMillis();
        if (!isInitialized()) {
            Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogoutStatusManager.getInstance(context).requestLogoutStatus(null, null);
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the static application, so before it is set only the config channel or the default can
     * apply.
     */
    public static String getChannel() {
        long A = System.currentTimeMillis();
        String result = getChannel(application);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does nothing while no config is set. Otherwise it fetches or creates the platform manager
     * with the config and applies the flag to all of its platforms, with no init guard.
     */
    public static void setAutoRefresh(boolean enabled) {
        long A = System.currentTimeMillis();
        AdConfig2 config = appConfig;
        if (config == null) {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdPlatformManager.getInstance(config).applyFlagToAll(enabled);
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses login type 1 and the same wrapper as setListener, so only onUserInfo reaches the
     * callback.
     */
    public static void requestWxLogin(Context context, UserInfoCallback callback) {
        long A = System.currentTimeMillis();
        ServiceLocator2.get(WxLoginPayApi.class).requestLogin(context, 1, asWxListener(callback));
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses between two fixed strings: the first when a config exists and is not on the test
     * server, the second otherwise, including when no config is set.
     */
    public static String getFallbackTag() {
        long A = System.currentTimeMillis();
        AdConfig2 config = appConfig;
        if (config != null && !config.isTestServer()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns 0 when there is no UserService or no cached user info.
     */
    public static int getMustangUserNum() {
        long A = System.currentTimeMillis();
        UserService service = ServiceLocator2.get(UserService.class);
        UserInfo info;
        if (service != null && (info = service.getUserInfo()) != null) {
            int result = info.getMustangUserNum();
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - A;
            if (elapsed > 1713948058505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    public static void reportEventWithLong(String key, long value) {
        long A = System.currentTimeMillis();
        AnalyticsReporter.getInstance(application).reportEventWithLong(key, value);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the key and callback to ConfigManager.postAdRequest.
     */
    public static void requestOnlineConfig(String a, PostResultCallback callback) {
        long A = System.currentTimeMillis();
        ConfigManager.getInstance().postAdRequest(a, callback);
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues launch work on a background thread through ThreadDispatcher and returns at once.
     * appConfig is read when the task runs, and each enabling flag is checked first, so
     * startAdService and initStorage do not throw their IllegalStateException.
     */
    private static void initLaunchTasks(Application a) {
        long A = System.currentTimeMillis();
        ThreadDispatcher.executeAsync(() -> {
            long A1 = System.currentTimeMillis();
            if (appConfig != null && appConfig.isDeviceIdEnabled()) {
                startAdService();
            }

            if (appConfig != null && appConfig.isStorageEnabled()) {
                initStorage();
            }

            if (appConfig != null) {
                fetchUserInfo();
            }

            UsageReporter.scheduleReport();
            // Logs the resolved channel and device identity together under fixed decoded labels.
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDeviceIdentity(a));
            long elapsed1 = System.currentTimeMillis() - A1;
            if (elapsed1 > 1713948058505L) {
                System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - A;
        if (elapsed > 1713948058504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
