/*
 * A single process-wide LoginManager fetches the user profile and remote configuration through
 * AuthApi. It keeps both in memory and caches them as JSON in MMKV under keys derived from the
 * account id. requestUserInfo moves the work to a worker thread, where fetchUserInfo either
 * answers from memory or queues the callback. The AtomicBoolean loading lets only one request run
 * at a time. Its result is posted to the UI thread, where handleUserInfo or failPendingCallbacks
 * answers and clears every queued callback. getUserInfo and getConfig lazily refill the in-memory
 * fields from the cache, and the two authorization methods forward LoginService outcomes
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * LoginManager
 *
 * 1. 进行用户登陆的授权
 * 2. 缓存用户信息，配置
 *
 */
public class LoginManager {

    /**
     * Set by saveConfig after a fetch, or lazily by getConfig from the cache.
     */
    private RemoteConfig appConfig;
    /**
     * Set by saveUserInfo or lazily by getUserInfo. Once it is set, fetchUserInfo answers from it
     * without sending another request.
     */
    private UserInfo3 userInfo;
    /**
     * Holds the callbacks waiting for the single in-flight user request. Every access locks on the
     * list itself.
     */
    private final List<LoginCallback2> pendingCallbacks = new ArrayList<>();
    /**
     * True while a user request is outstanding. It is reset before the waiting callbacks are
     * answered.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object.
     */
    private static volatile LoginManager instance;
    private final IPushService pushService;

    private LoginManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * The next getInstance then builds a new manager with empty caches, an empty callback list and
     * a newly fetched push service. Code holding the old instance keeps using it.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取用户信息
     */
    public void requestUserInfo(final LoginCallback2 callback) {
        // fetchUserInfo can block on the callback lock and issue a request, so it runs off the
        // caller's thread.
        ThreadUtils2.runInWorkThread(new Runnable() {
            @Override
            public void run() {
                fetchUserInfo(callback);
            }
        }, false);
    }

    public void fetchConfig(final ConfigCallback callback) {
        try {
            // The response is parsed on whatever thread AuthApi delivers it on, but the callback
            // runs on the UI thread. The exception is the catch below, where a synchronous failure
            // reaches onFailure on the caller's thread.
            AuthApi.getInstance().requestDefault(response -> parseConfigResponse(callback, response), error -> {
                if (callback != null) {
                    ThreadUtils2.runInUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(error.getMessage());
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(AppConfigSource.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void recordLogin(final String userId) {
        // A null id is ignored entirely. An empty id skips tracking but is still written to the
        // cache preferences.
        if (userId == null) {
            return;
        }
        String lastLoginUserId = ComponentManager.Companion.getInstance().getAccountService().getUserId();
        // The login event is tracked only when the id differs from the one the account service
        // currently reports, so a repeat login by the same user is not tracked again.
        if (!TextUtils.isEmpty(userId) && !userId.equals(lastLoginUserId)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(AppConfigSource.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(AppConfigSource.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        prefs.putString(AppConfigSource.decode(new byte[]{}, new byte[]{}), userId);
        prefs.commit2();
    }

    public void authWithThirdParty(Context context, final AuthCallback callback) {
        // The callback must be non-null, because each forwarded outcome calls it without a check.
        LoginService.getInstance().requestPayment(context, new AuthCallback() {
            @Override
            public void onSuccess(AuthParams alipayAuthBean) {
                callback.onSuccess(alipayAuthBean);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /**
     * get user info
     *
     * @return user info
     */
    public UserInfo3 getUserInfo() {
        // Only a hit is remembered. When both lookups miss, userInfo stays null and the next call
        // reads the cache again.
        if (userInfo == null) {
            String accountId = DeviceInfoHelper2.getAccountId(DebugFlags.isDebug());
            MMKV cacheKV = MmkvManager.getInstance().getMmkv(AppConfigSource.decode(new byte[]{}, new byte[]{}));
            // The primary key ends with the MD5 of the account id, the same suffix form that
            // saveUserInfo writes.
            String json = cacheKV.getString(AppConfigSource.decode(new byte[]{}, new byte[]{}) + Md5Util.md5(accountId), null);
            userInfo = JSON.parseObject(json, UserInfo3.class);
            //回退到按hashCode保存的缓存
            if (userInfo == null) {
                // The fallback suffix is String.hashCode, which can be negative; for the account
                // id "abc" it is 96354. Nothing in this class writes user data with this suffix.
                json = cacheKV.getString(AppConfigSource.decode(new byte[]{}, new byte[]{}) + accountId.hashCode(), null);
                userInfo = JSON.parseObject(json, UserInfo3.class);
            }
        }
        return userInfo;
    }

    public RemoteConfig getConfig() {
        // There is only one key form here, ending with accountId.hashCode(), which matches what
        // saveConfig writes.
        if (appConfig == null) {
            String accountId = DeviceInfoHelper2.getAccountId(DebugFlags.isDebug());
            String json = MmkvManager.getInstance().getMmkv(AppConfigSource.decode(new byte[]{}, new byte[]{}))
                    .getString(AppConfigSource.decode(new byte[]{}, new byte[]{}) + accountId.hashCode(), null);
            appConfig = JSON.parseObject(json, RemoteConfig.class);
        }
        return appConfig;
    }

    public void loadCachedConfig() {
        try {
            String cachedToken = PrefsHelper.getDataPrefs(AppHelper.getApplication()).getString(AppConfigSource.decode(new byte[]{}, new byte[]{}), null);
            // With no stored token, the lookup is retried once on the UI thread after 2000 ms, and
            // whatever it finds, possibly still null, is passed on. A stored token is passed on at
            // once on the current thread.
            if (TextUtils.isEmpty(cachedToken)) {
                ThreadUtils2.runInUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String cachedToken = PrefsHelper.getDataPrefs(AppHelper.getApplication()).getString(AppConfigSource.decode(new byte[]{}, new byte[]{}), null);
                        onTokenReceived(cachedToken);
                    }
                }, 2000);
            } else {
                onTokenReceived(cachedToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTokenReceived(String token) {

    }

    /**
     * 授权支付宝登陆
     *
     * @param callback 回调
     */
    public void authWithAlipay(final Context context, final AlipayAuthCallback callback) {
        // Forwards the same way as authWithThirdParty, but through LoginService.authorize, so the
        // caller's callback must be non-null.
        LoginService.getInstance().authorize(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean alipayAuthBean) {
                callback.onSuccess(alipayAuthBean);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    private void failPendingCallbacks(VolleyError error) {
        // loading is cleared before the lock is taken. A fetchUserInfo from another thread can
        // then start a fresh request, but its callback waits for the lock and is queued only after
        // this list is cleared.
        loading.set(false);
        synchronized (pendingCallbacks) {
            for (LoginCallback2 callback : pendingCallbacks) {
                if (callback != null) {
                    callback.onError(error.getMessage());
                }
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Used when issuing the request throws synchronously. The waiting callbacks get a fixed
     * message from AppConfigSource.decode instead of an error message.
     */
    private void failPendingCallbacksSilently() {
        loading.set(false);
        synchronized (pendingCallbacks) {
            for (LoginCallback2 callback : pendingCallbacks) {
                if (callback != null) {
                    callback.onError(AppConfigSource.decode(new byte[]{}, new byte[]{}));
                }
            }
            pendingCallbacks.clear();
        }
    }

    private void fetchUserInfo(final LoginCallback2 callback) {
        if (userInfo != null) {
            // A cached user is answered at once on the calling thread, which is the worker thread
            // when the call comes through requestUserInfo.
            if (callback != null) {
                callback.onSuccess(userInfo);
            }

        } else {
            // A null callback is not queued, but it can still trigger the request, which then
            // refreshes userInfo and the cache.
            if (callback != null) {
                synchronized (pendingCallbacks) {
                    pendingCallbacks.add(callback);
                }
            }
            // 只发起一次请求，其余回调等待结果
            if (loading.compareAndSet(false, true)) {
                try {
                    // Both handlers only post to the UI thread, so queued callbacks are answered
                    // there.
                    AuthApi.getInstance().requestWithExtras(response -> postSuccess(response), error -> onLoginError(error));
                } catch (Exception e) {
                    ThreadUtils2.runInUiThread(new Runnable() {
                        @Override
                        public void run() {
                            failPendingCallbacksSilently();
                        }
                    });
                }
            }
        }
    }

    private void handleUserInfo(JSONObject response) {
        // The user is parsed from one response field, and the account id is read from another
        // field. That id defaults to an empty string, which saveUserInfo replaces.
        UserInfo3 user = JSON.parseObject(response.optString(AppConfigSource.decode(new byte[]{}, new byte[]{})), UserInfo3.class);
        saveUserInfo(response.optString(AppConfigSource.decode(new byte[]{}, new byte[]{}), ""), user);
        // The user is saved before loading is cleared and the callbacks run, so a callback calling
        // getUserInfo sees the new value.
        loading.set(false);
        synchronized (pendingCallbacks) {
            for (LoginCallback2 c : pendingCallbacks) {
                if (c != null) {
                    c.onSuccess(user);
                }
            }
            pendingCallbacks.clear();
        }
    }

    private void saveUserInfo(String accountId, UserInfo3 user) {
        // The in-memory field is replaced before the cache write.
        this.userInfo = user;
        SensorsTracker.trackProfileOnce(user.userId);
        MMKV cacheKV = MmkvManager.getInstance().getMmkv(AppConfigSource.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(this.userInfo).toString();
        // An empty account id from the response falls back to the device-derived id. The entry is
        // keyed by the MD5 of this id, so getUserInfo finds it only when the id matches its own
        // device-derived one.
        if (TextUtils.isEmpty(accountId)) {
            accountId = DeviceInfoHelper2.getAccountId(DebugFlags.isDebug());
        }
        cacheKV.putString(AppConfigSource.decode(new byte[]{}, new byte[]{}) + Md5Util.md5(accountId), json);
    }

    private void parseConfigResponse(ConfigCallback callback, JSONObject response) {
        RemoteConfig config = JSON.parseObject(response.optString(AppConfigSource.decode(new byte[]{}, new byte[]{})), RemoteConfig.class);
        // When the config field yields no object, failure is reported on the UI thread and the
        // stored config is left unchanged.
        if (config == null) {
            if (callback != null) {
                ThreadUtils2.runInUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(AppConfigSource.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            return;
        }
        saveConfig(config);
        if (callback != null) {
            ThreadUtils2.runInUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(config);
                }
            });
        }
    }

    private void initSdkComponents() {
        SensorsTracker.noop();
        ComponentManager.Companion.getInstance().getSdkService().init();
    }

    private void saveConfig(RemoteConfig appConfig) {
        this.appConfig = appConfig;
        MMKV cacheKv = MmkvManager.getInstance().getMmkv(AppConfigSource.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(this.appConfig).toString();
        String accountId = DeviceInfoHelper2.getAccountId(DebugFlags.isDebug());
        // This is the key getConfig reads; for the account id "abc" the suffix is 96354.
        cacheKv.putString(AppConfigSource.decode(new byte[]{}, new byte[]{}) + accountId.hashCode(), json);
    }

    private void onLoginError(final VolleyError error) {
        // Moves to the UI thread so failures are delivered on the same thread as successes.
        ThreadUtils2.runInUiThread(new Runnable() {
            @Override
            public void run() {
                failPendingCallbacks(error);
            }
        });
    }

    private void postSuccess(final JSONObject response) {
        // Moves to the UI thread, so parsing, saving and callback delivery all happen there.
        ThreadUtils2.runInUiThread(new Runnable() {
            @Override
            public void run() {
                handleUserInfo(response);
            }
        });
    }

}
