/*
 * Keeps the app's remote configuration and user state in one process-wide instance. It restores a
 * token, an enabled flag, a state code, a login flag and an optional force flag from a
 * PreferenceStore, then refreshes them over the network once several gates are open. There are two
 * fetch paths. checkRefresh loads a FullConfig and applies it through applyConfig. getUserInfo
 * queues DebugEventHandler callbacks and completes them through requestUserConfig or loadConfig,
 * ending in notifyUserCallbacks. The agreed, initialized and started gates are opened by
 * onPrivacyResult and by states posted to onStateChanged on the main thread; work asked for
 * earlier is remembered in pendingLoad or pendingCallback.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from getInstance, because the constructor is private. Mutable state sits in
 * plain fields without locks. The strategy result and state changes are moved onto the main thread
 * through ThreadDispatcher.runOnMainThread before they change that state.
 */
public class ConfigManager {

    /**
     * Single slot for the caller of fetchConfig that is waiting on a FullConfig. A second
     * fetchConfig before the first completes replaces the earlier callback. The slot is cleared
     * after a result is delivered by applyConfig, by the refresh error path or by onPrivacyResult.
     */
    private FullConfigCallback pendingCallback;
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    private static volatile ConfigManager instance;
    private PreferenceStore prefs;

    /**
     * Together with stateCode, lastEnabled and loggedIn, mirrors the values last handled by
     * updateConfig; loadFromPrefs restores them at construction.
     */
    private String token;
    public int stateCode;
    /**
     * Read from prefs with a default of true, so a store with no saved value counts as enabled
     * until a response says otherwise.
     */
    private boolean lastEnabled;

    /**
     * Set while loadConfig has a request in flight; the guard at the top of loadConfig returns
     * early while it is true.
     */
    private boolean fetching;
    /**
     * Together with lastRefreshTime, marks that a full config was applied. checkRefresh,
     * fetchConfig and scheduleDailyRefresh treat the config as fresh while isSameDay matches the
     * stored time.
     */
    private boolean configCached;
    /**
     * Each retry counter starts at 0 and is only ever incremented. Each network path therefore
     * retries once over the manager's lifetime, not once per request.
     */
    private int configRetryCount = 0;
    /**
     * Handlers waiting for a user-config result; notifyUserCallbacks calls each one and then
     * clears the list.
     */
    private List<DebugEventHandler> userCallbacks;
    /**
     * Marks a user-config request made before its gates opened. onStateChanged and onPrivacyResult
     * replay it, and notifyUserCallbacks clears it.
     */
    private boolean pendingLoad;

    /**
     * Guard for requestUserConfig, released by applyState or by the request's error listener.
     */
    private boolean loadingUser;
    private int tokenRetryCount = 0;

    /**
     * Override read by isEnabledNow; null means no override, and lastEnabled decides.
     */
    public Boolean forceFlag;
    /**
     * agreed, initialized and started must all be true before checkRefresh sends a request.
     */
    private boolean agreed = false;
    private boolean initialized = false;
    private boolean started = false;
    private FullConfig fullConfig;
    /**
     * Time of the last markCached call, compared with the current time through isSameDay.
     */
    private long lastRefreshTime;
    /**
     * True from the moment checkRefresh sends a request until applyConfig or the error listener
     * clears it. A checkRefresh call in between returns at once.
     */
    private boolean refreshing;
    /**
     * True while an onScheduledTick is posted on mainHandler, so scheduleDailyRefresh posts at
     * most one. Cleared by the tick itself and by pause.
     */
    private boolean scheduled;
    /**
     * Set when privacy is refused in onPrivacyResult. fetchConfig and getUserInfo then answer
     * errorCode -2 without using the network.
     */
    private boolean denied;
    /**
     * Created on the first postAdRequest and reused for later posts.
     */
    private ApiPostRequest apiRequest;
    private int pendingRetryCount = 0;

    public boolean loggedIn;
    /**
     * Makes loadFromPrefs read storage only on its first call.
     */
    private boolean storageLoaded = false;
    /**
     * Set when a login arrives while AppBootstrap is still initializing. The next logged-in update
     * then calls onLogin even though loggedIn is already true.
     */
    private boolean needsRecheck = false;
    /**
     * Delay minute from 0 to 9 for scheduleDailyRefresh, computed lazily from the device id; 0
     * also means not yet computed.
     */
    private int randomMinute;
    /**
     * Bound to the main looper, so the scheduled tick runs on the main thread; pause removes
     * everything posted here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * On Android 10 and above, or on older releases when the checked permission is granted, the
     * initialized gate opens at construction. Otherwise only a state of 1 or 2 posted to
     * onStateChanged opens it. The callback list is copy-on-write, so notifyUserCallbacks can
     * iterate while other code adds to it.
     */
    private ConfigManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            initialized = true;
        }
        prefs = new PreferenceStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        userCallbacks = new CopyOnWriteArrayList<>();
        // Runs last so prefs exists before it is read.
        loadFromPrefs();
    }

    /**
     * Double-checked locking: the unsynchronized null test keeps the common path lock-free, and
     * the second test inside the lock stops two threads from each building a manager. A
     * constructor failure is rethrown and leaves instance null, so the next call tries again.
     */
    public static ConfigManager getInstance() {
        long st = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConfigManager.class) {
                try {
                    if (instance == null) {
                        instance = new ConfigManager();
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - st;
                    if (duration > 1713948058543L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Restores persisted state on the first call only. On every call it pushes a non-empty token
     * into the AppBootstrap config, so a config object that appeared after the first load still
     * receives the token.
     */
    public void loadFromPrefs() {
        long st = System.currentTimeMillis();
        if (!storageLoaded) {
            String optToken = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean le = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            this.token = optToken;
            lastEnabled = le;
            this.stateCode = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loggedIn = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // forceFlag is set only when its key exists, which leaves null (no override) for a
            // store that never saved one.
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.forceFlag = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            storageLoaded = true;
        }
        if (!TextUtils.isEmpty(token) && AppBootstrap.getConfig() != null) {
            AppBootstrap.getConfig().setUserToken(token);
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Formats both timestamps with one pattern and compares the strings, so they match when both
     * fall in the same formatted period. A new SimpleDateFormat per call avoids sharing that
     * non-thread-safe formatter across threads.
     */
    private boolean isSameDay(long time1, long time2) {
        long st = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean same = sdf.format(time1).equals(sdf.format(time2));
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }

    /**
     * Fetches a FullConfig only when no refresh is running, the cached config is stale and all
     * three gates are open. Otherwise it returns without calling anyone, and pendingCallback keeps
     * waiting. On success, the parsed config becomes fullConfig, then the cache lookup, the
     * optional strategy check and applyConfig run in that order.
     */
    public void checkRefresh() {
        long st = System.currentTimeMillis();
        Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (refreshing) {
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When lastRefreshTime formats differently from now, the cache counts as stale and
        // configCached is cleared, so this call proceeds to fetch.
        if (configCached) {
            long now = System.currentTimeMillis();
            if (isSameDay(now, lastRefreshTime)) {
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058543L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            configCached = false;
        }
        if (agreed && initialized && started) {
            // Set before the request so repeated calls return at the guard above until the request
            // ends.
            refreshing = true;
            AdStatsReporter2 reporter = new AdStatsReporter2(AppBootstrap.getApplication().getApplicationContext());
            reporter.uploadDeviceInfo(new Callbacks.SuccessListener() {
                // Runs once CacheLoader answers. A non-empty cached string forces defaultEnabled
                // to true on the config before it is applied.
                private void onCacheLoaded(String cached) {
                    long st = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(cached)) {
                        ConfigManager.getFullConfig(ConfigManager.this).defaultEnabled = true;
                    }
                    // With a strategy, the apply waits for its verdict, which is stored in
                    // enabledOverride and passed on as the force flag. Without one, the config is
                    // applied at once with a null force flag.
                    if (AppBootstrap.getConfig().getStrategy() != null) {
                        AppBootstrap.getConfig().getStrategy().checkStrategy(ConfigManager.getFullConfig(ConfigManager.this), new AdStrategy.ResultCallback() {
                            @Override
                            public void onResult(boolean allow) {
                                long st = System.currentTimeMillis();
                                ConfigManager.getFullConfig(ConfigManager.this).enabledOverride = allow;
                                // The apply is moved to the main thread because the strategy may
                                // answer on another thread, and applyConfig changes unlocked
                                // state.
                                ThreadDispatcher.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        long st = System.currentTimeMillis();
                                        ConfigManager manager = ConfigManager.this;
                                        ConfigManager.applyConfigStatic(manager, ConfigManager.getFullConfig(manager), allow);
                                        long duration = System.currentTimeMillis() - st;
                                        if (duration > 1713948058539L) {
                                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });
                                long duration = System.currentTimeMillis() - st;
                                if (duration > 1713948058539L) {
                                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else {
                        ConfigManager manager = ConfigManager.this;
                        ConfigManager.applyConfigStatic(manager, ConfigManager.getFullConfig(manager), null);
                    }
                    // Runs right after the strategy check is started, so with a strategy it may
                    // log before the config has been applied.
                    AdStatLogger.logResultDetails(ConfigManager.getFullConfig(ConfigManager.this), cached);
                    long duration = System.currentTimeMillis() - st;
                    if (duration > 1713948058539L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleResponse(JSONObject json) {
                    long st = System.currentTimeMillis();
                    Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                    // fullConfig is replaced before the cache lookup, so getCurrentConfig already
                    // returns the new config while the apply is still pending.
                    ConfigManager.setFullConfig(ConfigManager.this, ConfigJsonParser.parseFullConfig(json));
                    // errorCode 200 marks a network result. The other codes used in this class are
                    // -1 offline, -2 refused and 500 failed.
                    ConfigManager.getFullConfig(ConfigManager.this).errorCode = 200;
                    ConfigManager.trackConfigStateStatic(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            ConfigManager.getFullConfig(ConfigManager.this).message,
                            ConfigManager.getFullConfig(ConfigManager.this).defaultEnabled,
                            ConfigManager.getFullConfig(ConfigManager.this).statusCode,
                            ConfigManager.getFullConfig(ConfigManager.this).succeeded);
                    CacheLoader.getInstance().load(AppBootstrap.getApplication().getApplicationContext(), cached -> onCacheLoaded(cached));
                    long duration = System.currentTimeMillis() - st;
                    if (duration > 1713948058539L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object response) {
                    long st = System.currentTimeMillis();
                    // The cast expects the request to deliver a JSONObject; any other type throws
                    // ClassCastException here.
                    handleResponse((JSONObject) response);
                    long duration = System.currentTimeMillis() - st;
                    if (duration > 1713948058539L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    long st = System.currentTimeMillis();
                    Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                    ConfigManager.reportEventTimed(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), volleyError.getMessage());
                    // refreshing is cleared first so the retry below is not stopped by the guard
                    // at the top of checkRefresh.
                    ConfigManager.setRefreshing(ConfigManager.this, false);
                    // Only the first failure is retried, and pendingRetryCount is never reset.
                    // After one retry, every later refresh failure goes straight to the errorCode
                    // 500 branch. While retrying, pendingCallback stays in place for the second
                    // attempt.
                    if (ConfigManager.getPendingRetryCount(ConfigManager.this) == 0) {
                        ConfigManager.incPendingRetry(ConfigManager.this);
                        Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ConfigManager.this.checkRefresh();
                    } else if (ConfigManager.getPendingCallback(ConfigManager.this) != null) {
                        FullConfig config = new FullConfig();
                        config.errorCode = 500;
                        ConfigManager.getPendingCallback(ConfigManager.this).onResult(config);
                        ConfigManager.setPendingCallback(ConfigManager.this, null);
                    }
                    long duration = System.currentTimeMillis() - st;
                    if (duration > 1713948058540L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers through callback in one of four ways: the in-memory config when configCached is set,
     * a stored copy or errorCode -1 when offline, or errorCode -2 after refusal. Otherwise it
     * parks the callback and posts state, so the answer arrives later from applyConfig or the
     * refresh error path. Example: a first fetchConfig(3, cb) opens the started gate, and cb is
     * answered once agreed and initialized are also true.
     */
    public void fetchConfig(int state, FullConfigCallback callback) {
        long st = System.currentTimeMillis();
        if (configCached) {
            callback.onResult(fullConfig);
        } else {
            if (!DeviceInfo3.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
                // Offline, the JSON copy written by saveConfigAsync is used if it parses;
                // otherwise a fresh config carrying errorCode -1 is returned.
                FullConfig cached = loadCachedConfig();
                if (cached == null) {
                    cached = new FullConfig();
                    cached.errorCode = -1;
                }
                callback.onResult(cached);
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058543L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (denied) {
                FullConfig config = new FullConfig();
                config.errorCode = -2;
                callback.onResult(config);
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058543L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Only one caller can wait at a time; this replaces any earlier one.
            pendingCallback = callback;
            postStateChange(state);
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the state to onStateChanged through ThreadDispatcher.runOnMainThread, so the gate
     * flags it sets are changed on the main thread.
     */
    public void postStateChange(int newState) {
        long st = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> onStateChanged(newState));
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * States 3 and 4 open the started gate, and states 1 and 2 open the initialized gate, each
     * only once; any other value does nothing. Opening started also replays a deferred user-config
     * request. It uses requestUserConfig when privacy is accepted, and loadConfig when only agreed
     * is set.
     */
    private void onStateChanged(int state) {
        long st = System.currentTimeMillis();
        switch (state) {
            case 3:
            case 4:
                if (started) break;
                started = true;
                if (pendingLoad) {
                    if (PrivacyPolicyManager.getInstance().isPrivacyAccepted()) {
                        requestUserConfig();
                    } else if (agreed) {
                        loadConfig();
                    }
                }
                // checkRefresh runs on each first opening because the gate just opened may have
                // been the last one closed.
                checkRefresh();
                break;
            case 1:
            case 2:
                if (initialized) break;
                initialized = true;
                checkRefresh();
                break;
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the load through AdStatsReporter2, with ConfigLoadCallback handling success; while
     * fetching is true, further calls return at once. On failure it retries once over the
     * manager's lifetime, then answers every queued user callback with errorCode 500.
     */
    private void loadConfig() {
        long st = System.currentTimeMillis();
        if (fetching) {
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        fetching = true;
        AdStatsReporter2 reporter = new AdStatsReporter2(AppBootstrap.getApplication().getApplicationContext());
        reporter.uploadDeviceInfo(new ConfigLoadCallback(this), new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                long st = System.currentTimeMillis();
                Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                ConfigManager.reportEventTimed(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), volleyError.getMessage());
                if (ConfigManager.getTokenRetryCount(ConfigManager.this) == 0) {
                    ConfigManager.incTokenRetry(ConfigManager.this);
                    Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // fetching is cleared before the retry, because loadConfig would otherwise
                    // return at its guard without sending anything.
                    ConfigManager.setFetching(ConfigManager.this, false);
                    ConfigManager.startLoadConfig(ConfigManager.this);
                } else {
                    RequestConfig config = new RequestConfig();
                    config.errorCode = 500;
                    ConfigManager.notifyResultStatic(ConfigManager.this, config);
                    // Cleared after the notification, so a loadConfig reached from inside a
                    // handler still sees fetching set and returns.
                    ConfigManager.setFetching(ConfigManager.this, false);
                }
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058543L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers a RequestConfig to callback. It is built from memory when a token is held and
     * forceRefresh is false, and carries errorCode -1 offline or -2 after refusal. Otherwise the
     * callback is queued and answered later from the network. All queued callbacks are answered
     * together by notifyUserCallbacks, so several callers share one request.
     */
    public void getUserInfo(DebugEventHandler callback, boolean forceRefresh) {
        long st = System.currentTimeMillis();
        // Example: a stored token with forceRefresh false returns errorCode 200 with the stored
        // token, flags and state code at once, without using the network.
        if (!forceRefresh && !TextUtils.isEmpty(token)) {
            RequestConfig cfg = new RequestConfig();
            cfg.errorCode = 200;
            cfg.message = token;
            cfg.defaultEnabled = lastEnabled;
            cfg.statusCode = stateCode;
            cfg.succeeded = loggedIn;
            callback.onEvent(cfg);
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfo3.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
            RequestConfig cfg = new RequestConfig();
            cfg.errorCode = -1;
            callback.onEvent(cfg);
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PrivacyPolicyManager privacyMgr = PrivacyPolicyManager.getInstance();
        // With privacy accepted, the request goes to requestUserConfig. When the cache-only flag
        // is set, the callback is queued but no request starts here.
        if (privacyMgr.isPrivacyAccepted()) {
            addUserCallback(callback);
            AdConfig2 service = AppBootstrap.getConfig();
            if (!service.isCacheOnlyFlag()) {
                // Before the started gate opens, the request is deferred unless StatusGuard's
                // check passes; onStateChanged replays it later.
                if (!started && !StatusGuard.INSTANCE.passesCheck()) {
                    pendingLoad = true;
                } else {
                    requestUserConfig();
                }
            }
        } else {
            if (denied) {
                RequestConfig cfg = new RequestConfig();
                cfg.errorCode = -2;
                callback.onEvent(cfg);
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058543L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            addUserCallback(callback);
            // Without privacy acceptance, loadConfig runs only once agreed and started are both
            // true. Until then pendingLoad defers it to onStateChanged or onPrivacyResult.
            if (agreed && started) {
                loadConfig();
            } else {
                pendingLoad = true;
                if (!agreed) {
                    // Both listeners of this request ignore their result, so it does not affect
                    // the callback queued above.
                    UserService userSvc = ModuleRegistry2.get(UserService.class);
                    userSvc.requestUserInfo(new Callbacks.SuccessListener() {
                        public void handleUserInfo(UserInfo userInfo) {
                            long st = System.currentTimeMillis();
                            long duration = System.currentTimeMillis() - st;
                            if (duration > 1713948058540L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onResponse(Object response) {
                            long st = System.currentTimeMillis();
                            handleUserInfo((UserInfo) response);
                            long duration = System.currentTimeMillis() - st;
                            if (duration > 1713948058540L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new Callbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError volleyError) {
                            long st = System.currentTimeMillis();
                            long duration = System.currentTimeMillis() - st;
                            if (duration > 1713948058541L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
            }
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null callbacks are ignored. Duplicates are kept, so the same handler added twice is called
     * twice.
     */
    private void addUserCallback(DebugEventHandler callback) {
        long st = System.currentTimeMillis();
        if (callback == null) {
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (userCallbacks == null) {
            userCallbacks = new ArrayList<>();
        }
        userCallbacks.add(callback);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the user-config request through ReportClient; while loadingUser is true, further calls
     * return at once. On success, the parsed RequestConfig is dispatched directly when StatusGuard
     * reports a valid state. Otherwise CacheLoader is consulted first.
     */
    private void requestUserConfig() {
        long st = System.currentTimeMillis();
        if (loadingUser) {
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loadingUser = true;
        ReportClient client = new ReportClient(AppBootstrap.getApplication().getApplicationContext());
        client.uploadDeviceInfo(new Callbacks.SuccessListener() {
            // A non-empty cached string forces defaultEnabled to true before dispatch.
            private void onCacheLoaded(RequestConfig config, String cached) {
                long st = System.currentTimeMillis();
                if (!TextUtils.isEmpty(cached)) {
                    config.defaultEnabled = true;
                }
                ConfigManager.triggerDispatch(ConfigManager.this, config);
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058541L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject json) {
                long st = System.currentTimeMillis();
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                RequestConfig config = ConfigJsonParser.parseBaseConfig(json);
                config.errorCode = 200;
                String message = config.message;
                boolean enabled = config.defaultEnabled;
                ConfigManager.trackConfigStateStatic(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), message, enabled, config.statusCode, config.succeeded);
                if (StatusGuard.INSTANCE.isValidState()) {
                    ConfigManager.triggerDispatch(ConfigManager.this, config);
                } else {
                    CacheLoader.getInstance().load(AppBootstrap.getApplication().getApplicationContext(), cached -> onCacheLoaded(config, cached));
                }
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058541L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long st = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058541L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                long st = System.currentTimeMillis();
                Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                ConfigManager.reportEventTimed(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), volleyError.getMessage());
                // Same rule as the other paths: configRetryCount is never reset, so only the first
                // failure over the manager's lifetime is retried.
                if (ConfigManager.getConfigRetryCount(ConfigManager.this) == 0) {
                    ConfigManager.incConfigRetry(ConfigManager.this);
                    Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // loadingUser is cleared before the retry so the guard in requestUserConfig
                    // lets it through.
                    ConfigManager.setLoadingUser(ConfigManager.this, false);
                    ConfigManager.startUserRequest(ConfigManager.this);
                } else {
                    RequestConfig config = new RequestConfig();
                    config.errorCode = 500;
                    ConfigManager.notifyResultStatic(ConfigManager.this, config);
                    ConfigManager.setLoadingUser(ConfigManager.this, false);
                }
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058541L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the other static methods take the manager as a parameter so the anonymous listeners
     * can reach private members. Each one only forwards the call or reads or writes one field.
     */
    public static void startUserRequest(ConfigManager manager) {
        long st = System.currentTimeMillis();
        manager.requestUserConfig();
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void triggerDispatch(ConfigManager manager, RequestConfig rc) {
        long st = System.currentTimeMillis();
        manager.dispatchState(rc);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When a strategy is configured, it decides the force flag through OuterStateCallback. Without
     * one, the state is applied with a null force, meaning no override.
     */
    private void dispatchState(RequestConfig rc) {
        long st = System.currentTimeMillis();
        if (AppBootstrap.getConfig().getStrategy() != null) {
            AppBootstrap.getConfig().getStrategy().checkStrategy(rc, new OuterStateCallback(this, rc));
        } else {
            applyState(rc, null);
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a user-config result. It persists only when the result is disabled (persist is
     * !enabled), so an enabled result changes memory but leaves the stored values as they were. It
     * then records the expiry time, answers waiting callbacks and releases loadingUser.
     */
    private void applyState(RequestConfig rc, Boolean custom) {
        long st = System.currentTimeMillis();
        String message = rc.message;
        boolean enabled = rc.defaultEnabled;
        updateConfig(message, enabled, rc.statusCode, rc.succeeded, !enabled, custom);
        BlackBoxManager.recordElapsed(rc.expireTime);
        notifyUserCallbacks(rc);
        loadingUser = false;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers and clears every queued handler with rc, and also clears pendingLoad. First, a
     * blocked user whose successful response is not enabled has privacy acceptance withdrawn, so
     * the handlers already see that change.
     */
    private void notifyUserCallbacks(RequestConfig rc) {
        long st = System.currentTimeMillis();
        pendingLoad = false;
        if (PrivacyPolicyManager.getInstance().isBlockedUser() && rc.errorCode == 200 && !rc.isEnabled()) {
            PrivacyPolicyManager.getInstance().setPrivacyAccepted(false, true);
        }
        List<DebugEventHandler> list = userCallbacks;
        if (list != null) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so a handler that queues a new
            // callback does not change this loop.
            for (DebugEventHandler h : list) {
                h.onEvent(rc);
            }
            userCallbacks.clear();
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSON event with the title, a fixed field, message, enabled flag, status and login
     * flag, logs it, and sends it through AnalyticsReporter. A JSONException is printed, and the
     * event is still sent with the fields put before it.
     */
    private void trackConfigState(String title, String message, boolean enabled, int status, boolean loggedIn) {
        long st = System.currentTimeMillis();
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jo.toString());
        AnalyticsReporter tracker = AnalyticsReporter.getInstance(AppBootstrap.getApplication());
        tracker.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jo);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyResultStatic(ConfigManager manager, RequestConfig rc) {
        long st = System.currentTimeMillis();
        manager.notifyUserCallbacks(rc);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * scheduled is cleared before checkRefresh so a later scheduleDailyRefresh may post a new
     * tick.
     */
    private void onScheduledTick() {
        long st = System.currentTimeMillis();
        scheduled = false;
        checkRefresh();
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEventTimed(ConfigManager manager, String key, String value) {
        long st = System.currentTimeMillis();
        manager.reportEvent(key, value);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null value is replaced with a fixed string so the event always carries the field.
     */
    private void reportEvent(String key, String value) {
        long st = System.currentTimeMillis();
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jo.toString());
        AnalyticsReporter tracker = AnalyticsReporter.getInstance(AppBootstrap.getApplication());
        tracker.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jo);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Right after midnight the refresh is delayed by a per-device minute (0-9) to spread the load.
    public void setLoggedIn(boolean loggedIn) {
        // Sets only the in-memory flag: unlike updateConfig, it neither persists the value nor
        // calls onLogin.
        this.loggedIn = loggedIn;
    }

    /**
     * Removes every callback and message on mainHandler, including a posted tick. It clears
     * scheduled so a later scheduleDailyRefresh can post again.
     */
    public void pause() {
        mainHandler.removeCallbacksAndMessages(null);
        scheduled = false;
    }

    /**
     * Nothing happens while the cached config still matches lastRefreshTime under isSameDay.
     * Outside hour 0 minutes 0 to 10, it refreshes at once. Inside that window it posts one
     * delayed onScheduledTick, unless a tick is already posted.
     */
    public void scheduleDailyRefresh() {
        long st = System.currentTimeMillis();
        if (configCached) {
            long time = System.currentTimeMillis();
            if (isSameDay(time, lastRefreshTime)) {
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058543L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Example: at 14:05 the hour is not 0, so checkRefresh runs now. At 00:11 the minute
        // exceeds 10, so it also runs now. At 00:04 the delayed path below is taken.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) != 0 || Calendar.getInstance().get(Calendar.MINUTE) > 10) {
            checkRefresh();
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (scheduled) {
            Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // hashCode % 10 lies in -9..9, and Math.abs folds it to 0..9. A device whose result is 0
        // recomputes it on each call and gets 0 again.
        if (randomMinute == 0) {
            randomMinute = Math.abs(DeviceInfo3.getUniqueId(AppBootstrap.getApplication()).hashCode() % 10);
        }

        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
        int currentSecond = Calendar.getInstance().get(Calendar.SECOND);
        long delay = 0;
        // The delay is the whole minutes until randomMinute, or 0 once that minute is reached or
        // passed; seconds are ignored. Example: randomMinute 7 at 00:03:40 gives 4 × 60000 =
        // 240000 ms, so the tick fires at 00:07:40. randomMinute 2 at 00:05 gives 0.
        if (randomMinute >= currentMinute) {
            delay = ((long) (randomMinute - currentMinute)) * 60L * 1000L;
        }

        long finalDelay = delay < 0 ? 0 : delay;
        Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentMinute + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSecond);
        Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + finalDelay);
        // postDelayed queues even a zero delay, so the tick never runs inside this call.
        mainHandler.postDelayed(this::onScheduledTick, finalDelay);
        scheduled = true;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until the first successful refresh stores a config. It may also hold a config whose
     * apply is still pending.
     */
    public FullConfig getCurrentConfig() {
        long st = System.currentTimeMillis();
        FullConfig config = this.fullConfig;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns null for a missing or empty stored string and for any parse failure, so callers need
     * only a null check.
     */
    private FullConfig loadCachedConfig() {
        long st = System.currentTimeMillis();
        FullConfig config;
        try {
            String json = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(json)) {
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058543L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            config = JSON.parseObject(json, FullConfig.class);
        } catch (Exception e) {
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Writes on a background task. The config is serialized when the task runs, so the stored copy
     * reflects any changes made to the object before then.
     */
    private void saveConfigAsync(FullConfig fc) {
        long st = System.currentTimeMillis();
        ThreadDispatcher.executeAsync(() -> {
            long taskStart = System.currentTimeMillis();
            ConfigManager.getPrefs(ConfigManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(fc));
            long taskDuration = System.currentTimeMillis() - taskStart;
            if (taskDuration > 1713948058540L) {
                System.out.println(taskDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getToken() {
        long st = System.currentTimeMillis();
        String current = token;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * A stored or strategy-supplied force flag wins; otherwise the last enabled value decides.
     */
    public boolean isEnabledNow() {
        long st = System.currentTimeMillis();
        Boolean force = this.forceFlag;
        if (force != null) {
            boolean fa = force;
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fa;
        }
        boolean le = lastEnabled;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return le;
    }

    /**
     * Starts the freshness period that isSameDay tests in checkRefresh, fetchConfig and
     * scheduleDailyRefresh.
     */
    public void markCached() {
        long st = System.currentTimeMillis();
        configCached = true;
        lastRefreshTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts adId through a lazily created ApiPostRequest and reports the outcome to AdStatLogger
     * and to the optional callback. Success passes an empty message, and failure passes the Volley
     * error message. Without an Application it returns silently, and callback is never called.
     */
    public void postAdRequest(String adId, PostResultCallback callback) {
        long st = System.currentTimeMillis();
        Application mainApp = AppBootstrap.getApplication();
        if (mainApp == null) {
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (apiRequest == null) {
            apiRequest = new ApiPostRequest(mainApp);
        }

        apiRequest.postRequest(adId, new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject jSONObject) {
                long st = System.currentTimeMillis();
                AdStatLogger.logStatus(adId, true);
                if (callback != null) {
                    callback.onResult(true, "");
                }
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058539L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long st = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058539L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                long st = System.currentTimeMillis();
                AdStatLogger.logStatus(adId, false);
                if (callback != null) {
                    callback.onResult(false, volleyError.getMessage());
                }
                long duration = System.currentTimeMillis() - st;
                if (duration > 1713948058540L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: with allowedCodes holding the strings 3 and 7, code 5 is only logged locally
     * through AdStatLogger, while code 7 goes out through ReportClient. A null or empty list, or
     * no fullConfig yet, sends every code.
     */
    public void reportErrorCode(int code, String message) {
        long st = System.currentTimeMillis();
        Application mainApp = AppBootstrap.getApplication();
        if (mainApp == null) {
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<String> codes = fullConfig != null ? fullConfig.allowedCodes : null;
        // Codes are compared as strings, so the list must hold the decimal form that
        // String.valueOf produces.
        if (codes != null && !codes.isEmpty() && !codes.contains(String.valueOf(code))) {
            Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStatLogger.logCodedEvent(code, message, true, false);
        } else {
            ReportClient client = new ReportClient(mainApp);
            client.reportTaskResult(code, message);
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends code through a new ReportClient on each call, and does nothing without an Application.
     */
    public void reportCode(int code) {
        long st = System.currentTimeMillis();
        Application mainApp = AppBootstrap.getApplication();
        if (mainApp == null) {
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ReportClient client = new ReportClient(mainApp);
        client.reportTask(code);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defaults to false. saveCacheFlag only ever writes true, so within this class the flag never
     * returns to false once set.
     */
    public boolean readCacheFlag() {
        long st = System.currentTimeMillis();
        boolean flag = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    private void saveCacheFlag() {
        long st = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acceptance opens the agreed gate, replays a deferred loadConfig when started is already set,
     * and tries a refresh. Refusal is recorded in denied. It answers every queued user callback
     * and the pending FullConfig callback with errorCode -2.
     */
    public void onPrivacyResult(boolean accepted) {
        long st = System.currentTimeMillis();
        if (accepted) {
            agreed = true;
            if (pendingLoad && started) {
                loadConfig();
            }
            checkRefresh();
        } else {
            denied = true;
            RequestConfig cfg = new RequestConfig();
            cfg.errorCode = -2;
            notifyUserCallbacks(cfg);
            FullConfig fc = new FullConfig();
            fc.errorCode = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(fc);
                pendingCallback = null;
            }
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies a result into memory and pushes a non-empty token to the AppBootstrap config. When
     * persist is set, it also writes the values to prefs. An empty token and a null force are
     * never written, so an older stored token or force value survives, and loadFromPrefs restores
     * it at the next start.
     */
    private void updateConfig(String newToken, boolean enabled, int status, boolean newLoggedIn, boolean persist, Boolean force) {
        long st = System.currentTimeMillis();
        token = newToken;
        lastEnabled = enabled;
        this.stateCode = status;
        // onLogin fires on the change to logged in, or on the next logged-in update after one that
        // arrived during initialization. Example: an update going from false to true while
        // AppBootstrap is initializing sets needsRecheck. A later true update then calls onLogin
        // and clears it.
        if (newLoggedIn && (!loggedIn || needsRecheck)) {
            if (!AppBootstrap.isInitializing()) {
                SdkBootstrap.getInstance().onLogin();
                needsRecheck = false;
            } else {
                needsRecheck = true;
            }
        }
        loggedIn = newLoggedIn;
        this.forceFlag = force;
        if (!TextUtils.isEmpty(newToken) && AppBootstrap.getConfig() != null) {
            AppBootstrap.getConfig().setUserToken(newToken);
        }
        if (persist) {
            if (!TextUtils.isEmpty(newToken)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newToken);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), newLoggedIn);
            if (force != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), force);
            }
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a fetched FullConfig. It marks the cache fresh, always persists, sets the cache flag
     * and hands the account id to UserService. It then answers the pending fetchConfig caller,
     * releases refreshing, runs the disabled hook and saves the config as JSON. refreshing is
     * cleared only after the pending callback returns, so a checkRefresh started from inside that
     * callback returns at once.
     */
    private void applyConfig(FullConfig config, Boolean allow) {
        long st = System.currentTimeMillis();
        // The constructor is private and getInstance builds one manager, so this marks the same
        // manager's cache.
        getInstance().markCached();
        AccessController.getInstance().handleResponse(config);
        updateConfig(config.message, config.defaultEnabled, config.statusCode, config.succeeded, true, allow);
        saveCacheFlag();
        UserService userService = ModuleRegistry2.get(UserService.class);
        if (userService != null) {
            AccountInfo accountInfo = config.accountInfo;
            if (accountInfo != null) {
                userService.setToken(accountInfo.accountId);
            }
        }
        FullConfigCallback callback = this.pendingCallback;
        if (callback != null) {
            callback.onResult(config);
            this.pendingCallback = null;
        }
        refreshing = false;
        // Runs after updateConfig so isEnabledNow sees the new enabled and force values.
        handleDisabledState();
        saveConfigAsync(config);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a FullConfig from the loadConfig path. Like applyState, it persists only when the
     * result is disabled. It then answers every queued user callback with the config, which is
     * accepted there as a RequestConfig, and releases fetching. Unlike applyConfig, it does not
     * mark the cache, answer pendingCallback or save the JSON copy.
     */
    private void applyLoadedConfig(FullConfig config, Boolean allow) {
        long st = System.currentTimeMillis();
        AccessController.getInstance().handleResponse(config);
        saveCacheFlag();
        String message = config.message;
        boolean enabled = config.defaultEnabled;
        updateConfig(message, enabled, config.statusCode, config.succeeded, !enabled, allow);
        UserService userService = ModuleRegistry2.get(UserService.class);
        if (userService != null) {
            AccountInfo accountInfo = config.accountInfo;
            if (accountInfo != null) {
                userService.setToken(accountInfo.accountId);
            }
        }
        notifyUserCallbacks(config);
        fetching = false;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When isEnabledNow is false, calls the init callback from the AppBootstrap config if both
     * exist; when enabled, nothing happens.
     */
    private void handleDisabledState() {
        long st = System.currentTimeMillis();
        if (isEnabledNow()) {
            long duration = System.currentTimeMillis() - st;
            if (duration > 1713948058543L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AppBootstrap.getConfig() != null) {
            if (AppBootstrap.getConfig().getInitCallback() != null) {
                AppBootstrap.getConfig().getInitCallback().onInit();
            }
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The setters return the value they stored. The inc methods return the count before
     * incrementing, for example 0 on the first call.
     */
    public static boolean setFetching(ConfigManager manager, boolean value) {
        long st = System.currentTimeMillis();
        manager.fetching = value;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int getConfigRetryCount(ConfigManager manager) {
        long st = System.currentTimeMillis();
        int count = manager.configRetryCount;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static int incPendingRetry(ConfigManager manager) {
        long st = System.currentTimeMillis();
        int count = manager.pendingRetryCount++;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static void startLoadConfig(ConfigManager manager) {
        long st = System.currentTimeMillis();
        manager.loadConfig();
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setLoadingUser(ConfigManager manager, boolean value) {
        long st = System.currentTimeMillis();
        manager.loadingUser = value;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static boolean setRefreshing(ConfigManager manager, boolean value) {
        long st = System.currentTimeMillis();
        manager.refreshing = value;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static FullConfig setFullConfig(ConfigManager manager, FullConfig config) {
        long st = System.currentTimeMillis();
        manager.fullConfig = config;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public static void applyStateStatic(ConfigManager manager, RequestConfig rc, Boolean custom) {
        long st = System.currentTimeMillis();
        manager.applyState(rc, custom);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyConfigStatic(ConfigManager manager, FullConfig config, Boolean allow) {
        long st = System.currentTimeMillis();
        manager.applyConfig(config, allow);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int incConfigRetry(ConfigManager manager) {
        long st = System.currentTimeMillis();
        int count = manager.configRetryCount++;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static PreferenceStore getPrefs(ConfigManager manager) {
        long st = System.currentTimeMillis();
        PreferenceStore store = manager.prefs;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    public static int incTokenRetry(ConfigManager manager) {
        long st = System.currentTimeMillis();
        int count = manager.tokenRetryCount++;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static int getPendingRetryCount(ConfigManager manager) {
        long st = System.currentTimeMillis();
        int count = manager.pendingRetryCount;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static void trackConfigStateStatic(ConfigManager manager, String title, String message, boolean enabled, int status, boolean loggedIn) {
        long st = System.currentTimeMillis();
        manager.trackConfigState(title, message, enabled, status, loggedIn);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getTokenRetryCount(ConfigManager manager) {
        long st = System.currentTimeMillis();
        int count = manager.tokenRetryCount;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * May return null before the first successful refresh. The checkRefresh success listener reads
     * it only after setFullConfig has stored the parsed config.
     */
    public static FullConfig getFullConfig(ConfigManager manager) {
        long st = System.currentTimeMillis();
        FullConfig config = manager.fullConfig;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public static FullConfigCallback getPendingCallback(ConfigManager manager) {
        long st = System.currentTimeMillis();
        FullConfigCallback callback = manager.pendingCallback;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static void applyLoadedConfigStatic(ConfigManager manager, FullConfig config, Boolean allow) {
        long st = System.currentTimeMillis();
        manager.applyLoadedConfig(config, allow);
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static FullConfigCallback setPendingCallback(ConfigManager manager, FullConfigCallback callback) {
        long st = System.currentTimeMillis();
        manager.pendingCallback = callback;
        long duration = System.currentTimeMillis() - st;
        if (duration > 1713948058543L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }
}
