/*
 * Keeps the signed-in user's profile in memory, restores it from an MMKV key-value store, and runs
 * the account requests that refresh or replace it. requestUserInfo is the main entry point. It
 * answers from memory when it can. Otherwise it queues the caller's callbacks and either restores
 * a recent cache or sends a remote request. That request finishes in applyUserInfo or
 * onLoginError, and both empty the queues. The login and credential submissions write the response
 * into userInfo and the cache but bypass the queues and the state listeners. callWhenLoggedIn lets
 * code wait for the first result, and refreshIfPending quietly re-syncs a session that was
 * restored from cache.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 用户会话管理器 — 负责登录状态维护、用户信息加载与缓存、
 * 支付宝/微信绑定状态、登录参数提交
 */
public class UserSessionManager {

    /**
     * Store name used by the constructor, saveCreateTime, setCachedTime, loadCachedUser and
     * requestUserInfo; the sibling constants are keys inside that store.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String createTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cachedTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key of the serialized user JSON that loadCachedUser reads back.
     */
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key of the timestamp that requestUserInfo compares against the 30-minute window before
     * trusting the cache.
     */
    private static final String lastCheckKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Loaded in the constructor and overwritten only by saveCreateTime with a nonzero value, so it
     * keeps its last stored value when a response carries ctime 0.
     */
    private long createTime;
    /**
     * Only setCachedTime writes this field, and it ignores 0; getCachedTime falls back to
     * createTime whenever this is not positive.
     */
    private long cachedTime;
    /**
     * Stays null until a response or a cache restore fills it; requestWithToken, requestWithValue
     * and bindAliAccount refuse to act while it is null.
     */
    private UserInfo userInfo;
    /**
     * Listeners queued by callWhenLoggedIn; unlike the callback lists this one is never cleared,
     * so a queued listener is notified again on every later applyUserInfo or onLoginError.
     */
    private List<EventData> stateListeners;
    /**
     * Mirrors userInfo's WeChat binding; while true, loginWithCredentials returns without
     * submitting anything.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private final ApiRequestClient userApi;
    /**
     * A non-empty success or error list means a requestUserInfo load is in flight; later callers
     * only join these lists instead of sending a second request.
     */
    private final List<Callbacks.SuccessListener<UserInfo>> successCallbacks;
    private final List<Callbacks.ErrorListener> errorCallbacks;
    /**
     * Set only when a remote load fails and no cache can stand in; while set, callWhenLoggedIn
     * fails at once instead of waiting.
     */
    private boolean loginFailed = false;
    /**
     * Set when requestUserInfo serves the cache, and consumed by refreshIfPending to run one
     * silent remote sync.
     */
    private boolean pendingRefresh = false;

    /**
     * The constructor restores only the two timestamps; the user object itself is loaded later by
     * requestUserInfo.
     */
    public UserSessionManager(Context context) {
        userApi = new ApiRequestClient(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV store = ProcessKvStore.getStore(storeName);
        // MMKV's decodeLong yields 0 for a missing key, so a fresh install starts with createTime
        // and cachedTime at 0.
        createTime = store.decodeLong(createTimeKey);
        cachedTime = store.decodeLong(cachedTimeKey);
        stateListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * 应用用户信息到内存，通知所有挂起的回调和状态监听器
     *
     * @param info         填充完毕的用户信息快照
     * @param isRestored   true 表示从持久化缓存恢复，跳过时钟同步与再次持久化
     */
    private void applyUserInfo(UserInfo info, boolean isRestored) {
        long t0 = System.currentTimeMillis();
        userInfo = info;
        // A null info still clears both queues and passes null to the state listeners, but no
        // success callback runs and the login flag is left unchanged.
        if (userInfo != null) {
            ConfigManager.getInstance().setLoggedIn(true);
            bindWeixinFlag = userInfo.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();
            // A restored object carries the local time set by loadCachedUser, not a server time,
            // so the clock sync is skipped; rewriting the cache would also reset its stored write
            // time for no reason.
            if (!isRestored) {
                ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
                saveCreateTime(userInfo.getCtime());
                cacheUserInfo(userInfo);
            }
            SdkBootstrap.getInstance().onLogin();

            // Every callback queued since the request began gets the same object, in the order it
            // was added.
            for (Callbacks.SuccessListener<UserInfo> cb : successCallbacks) {
                if (cb != null) {
                    cb.onSuccess(userInfo);
                }
            }
        }
        // Clearing both lists ends the in-flight state, so a later requestUserInfo with userInfo
        // still null starts a new load instead of queuing forever.
        successCallbacks.clear();
        errorCallbacks.clear();
        // The listeners receive the current userInfo, which is null when info was null.
        if (stateListeners != null) {
            for (EventData listener : stateListeners) {
                listener.onUserInfo(userInfo);
            }
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将用户数据序列化为 JSON 写入 MMKV，并记录写入时间戳
     *
     * @param info 要持久化的用户数据，会修改其 deviceId 字段
     */
    private void cacheUserInfo(UserInfo info) {
        long t0 = System.currentTimeMillis();
        // Stamping the current device id onto the object lets loadCachedUser reject a cache
        // written on another device; this changes the caller's object, which is usually the live
        // userInfo.
        info.setDeviceId(AppBootstrap.getDeviceId(AppBootstrap.getContext()));
        // The write runs through ThreadDispatcher and this method returns before it is done, so an
        // immediate loadCachedUser can still see the previous cache.
        ThreadDispatcher.executeAsync(new Runnable() {
            @Override
            public void run() {
                long t = System.currentTimeMillis();
                MMKV store = ProcessKvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The whole object is stored as fastjson text, and the next line records the write
                // time in milliseconds.
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long t1 = System.currentTimeMillis() - t;
                if (t1 > 1713948058621L) {
                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 登录成功响应处理链：反序列化 → 持久化 → 检查绑定标记 → 回调通知
     *
     * @param callback 账户刷新回调，可能为 null
     * @param response 服务器返回的登录响应 JSON
     */
    private void onLoginResponse(Callbacks.SuccessListener<UserInfo> callback, JSONObject response) {
        long t0 = System.currentTimeMillis();
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        // Replaces userInfo directly instead of going through applyUserInfo, so the server clock,
        // the login flag, the queued callbacks and the state listeners are left untouched.
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        cacheUserInfo(userInfo);
        saveCreateTime(userInfo.getCtime());
        // This can only turn the WeChat flag on, never off, and the Alipay flag is not refreshed
        // here.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        // Only the callback passed to loginWithRequest is told about the result.
        if (callback != null) {
            callback.onSuccess(userInfo);
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存用户创建时间戳
     *
     * @param ctime 服务器返回的创建时间戳
     */
    private void saveCreateTime(long ctime) {
        long t0 = System.currentTimeMillis();
        // A ctime of 0 counts as absent. For example, with a stored createTime of 500 and a
        // response carrying 0, createTime stays 500 and the store is not written.
        if (ctime == 0L) {
            long t1 = System.currentTimeMillis();
            long elapsed = t1 - t0;
            if (elapsed > 1713948058621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        createTime = ctime;
        ProcessKvStore.getStore(storeName).encode(createTimeKey, createTime);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 登录失败降级策略：优先用本地缓存恢复会话，无缓存则通知所有监听器
     *
     * @param error 网络/服务端返回的错误，用于向上层传递失败原因
     */
    private void onLoginError(VolleyError error) {
        long t0 = System.currentTimeMillis();
        // On a network failure, a valid cache stands in as a restored login, so the queued success
        // callbacks still fire and the error callbacks are dropped.
        UserInfo cached = loadCachedUser();
        if (cached != null) {
            applyUserInfo(cached, true);
        } else {
            // Marked failed only when no cache exists; callWhenLoggedIn then fails immediately
            // until requestUserInfo clears this flag before its next remote load.
            loginFailed = true;
            ConfigManager.getInstance().setLoggedIn(false);
            for (Callbacks.ErrorListener el : errorCallbacks) {
                if (el != null) {
                    el.onError(error);
                }
            }
            if (stateListeners != null) {
                for (EventData listener : stateListeners) {
                    // The listeners get only the error's message text, which may be null.
                    listener.onError(error.getMessage());
                }
            }
        }
        // Both branches end with empty queues, so the next requestUserInfo starts fresh.
        successCallbacks.clear();
        errorCallbacks.clear();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 凭证提交成功后更新并持久化 userInfo，不触发回调
     *
     * @param response 服务器返回的更新后用户数据
     */
    private void onTokenRefresh(JSONObject response) {
        long t0 = System.currentTimeMillis();
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        // Same handling as onLoginResponse but without any callback; the caller of
        // loginWithCredentials never hears the outcome.
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        cacheUserInfo(userInfo);
        saveCreateTime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 账户查询成功后解析用户数据并交给 applyUserInfo 应用、持久化和通知回调
     *
     * @param response 服务器返回的账户数据
     */
    private void onAccountResponse(JSONObject response) {
        long t0 = System.currentTimeMillis();
        UserInfo data = JSON.parseObject(response.toString(), UserInfo.class);
        // Passing false makes applyUserInfo sync the server clock, save the creation time and
        // re-cache the object, unlike a cache restore.
        applyUserInfo(data, false);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从 MMKV 恢复用户缓存——校验设备 ID 一致性
     *
     * @return 缓存用户对象，缓存无效或设备不匹配返回 null
     */
    private UserInfo loadCachedUser() {
        long t0 = System.currentTimeMillis();
        try {
            MMKV store = ProcessKvStore.getStore(storeName);
            String raw = store.decodeString(userInfoKey);
            // A missing or empty entry means there is no cache, and the method returns null
            // without parsing.
            if (TextUtils.isEmpty(raw)) {
                long t = System.currentTimeMillis() - t0;
                if (t > 1713948058621L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Any exception here, such as malformed JSON or a parse that yields null, is caught
            // below and turns into a null result.
            UserInfo data = JSON.parseObject(raw, UserInfo.class);
            // A cache with no device id is accepted; one with a different device id is rejected
            // and null is returned.
            if (TextUtils.isEmpty(data.getDeviceId()) || data.getDeviceId().equals(AppBootstrap.getDeviceId(AppBootstrap.getContext()))) {
                // The stale stored timestamp is replaced with the local time, so the restored
                // object carries this moment instead of the time of the response it was saved
                // from.
                data.setCurrentTimeStamp(System.currentTimeMillis());
                long t = System.currentTimeMillis() - t0;
                if (t > 1713948058621L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return data;
            }
            long t = System.currentTimeMillis() - t0;
            if (t > 1713948058621L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (Exception e) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1713948058621L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * 后台刷新响应处理：静默更新 userInfo、绑定标记和服务器时间，不通知上层
     *
     * @param response 服务器返回的最新用户数据
     */
    private void onRefreshResponse(JSONObject response) {
        long t0 = System.currentTimeMillis();
        UserInfo data = JSON.parseObject(response.toString(), UserInfo.class);
        // A null parse leaves every field as it was.
        if (data != null) {
            // This path updates only memory: no cache write, no creation time, no callbacks and no
            // listeners, as the refresh stays silent.
            userInfo = data;
            bindWeixinFlag = data.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();
            ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener gets exactly one of three outcomes: the user now, an error now if the last load
     * failed, or a place in stateListeners until a load finishes. This method never starts a load
     * itself.
     */
    public void callWhenLoggedIn(EventData listener) {
        long t0 = System.currentTimeMillis();
        if (userInfo != null) {
            listener.onUserInfo(userInfo);
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1713948058621L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loginFailed) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1713948058621L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (stateListeners != null) {
            stateListeners.add(listener);
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * bindAliFlag is set by applyUserInfo, onRefreshResponse and bindAliAccount.
     */
    public boolean isBindAli() {
        long t0 = System.currentTimeMillis();
        boolean flag = bindAliFlag;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * A separate getInfo request whose parsed result goes only to the caller; it does not touch
     * userInfo, the cache or the pending queues.
     */
    public void fetchUserInfo(Callbacks.SuccessListener<UserInfo> onSuccess, Callbacks.ErrorListener onError) {
        long t0 = System.currentTimeMillis();
        userApi.getInfo(response -> {
            long t = System.currentTimeMillis();
            if (onSuccess != null) {
                onSuccess.onSuccess(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long t1 = System.currentTimeMillis() - t;
            if (t1 > 1713948058621L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long t = System.currentTimeMillis();
            // The error is forwarded only when onSuccess was given, and then onError is called
            // without a null check, so callers passing onSuccess must also pass onError.
            if (onSuccess != null) {
                Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                onError.onError(error);
            }
            long t1 = System.currentTimeMillis() - t;
            if (t1 > 1713948058621L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes only memory: no request is sent and the cached copy keeps the old values until the
     * next cacheUserInfo.
     */
    public void bindAliAccount(String aliUserId) {
        long t0 = System.currentTimeMillis();
        if (TextUtils.isEmpty(aliUserId) || userInfo == null) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1713948058621L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        userInfo.setAliUserId(aliUserId);
        userInfo.setBindAliFlag(true);
        bindAliFlag = true;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBindWeixin() {
        long t0 = System.currentTimeMillis();
        boolean flag = bindWeixinFlag;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 获取用户信息的主入口：三级瀑布式策略——内存命中 → 缓存同步恢复 → 远程加载
     *
     * @param onSuccess 成功回调
     * @param onError   失败回调
     */
    public void requestUserInfo(Callbacks.SuccessListener<UserInfo> onSuccess, Callbacks.ErrorListener onError) {
        long t0 = System.currentTimeMillis();
        // 一级：内存已有数据，直接返回
        if (userInfo != null) {
            if (onSuccess != null) {
                onSuccess.onSuccess(userInfo);
            }
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1713948058621L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 二级：无回调排队且非调试模式 → 尝试从缓存恢复
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (onSuccess != null) {
                successCallbacks.add(onSuccess);
            }
            if (onError != null) {
                errorCallbacks.add(onError);
            }
            if (!AppBootstrap.isDebugMode()) {
                UserInfo cached = loadCachedUser();
                // With no stored check time this reads 0, so the elapsed time is huge and the
                // cache is not used.
                long lastCheckTime = ProcessKvStore.getStore(storeName).decodeLong(lastCheckKey);
                // The window is 1800000 ms, which is 30 minutes. For example, a check 600000 ms
                // ago passes and the cache is used, while 2000000 ms ago falls through to the
                // network.
                if (cached != null && System.currentTimeMillis() - lastCheckTime < 1800000L) {
                Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The cached copy may be out of date, so refreshIfPending is armed to fetch a
                    // fresh one later.
                    pendingRefresh = true;
                    // The callbacks queued just above are drained at once by applyUserInfo.
                    applyUserInfo(cached, true);
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1713948058621L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // 三级：缓存过期或调试模式，发起远程请求
            loginFailed = false;
            // Both outcomes empty the queues, one through onAccountResponse and applyUserInfo, the
            // other through onLoginError.
            userApi.fetchList(
                    response -> onAccountResponse(response),
                    error -> onLoginError(error)
            );
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1713948058621L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 有回调排队中 → 只追加本方回调，等待正在途中的请求结果
        if (onSuccess != null) {
            successCallbacks.add(onSuccess);
        }
        if (onError != null) {
            errorCallbacks.add(onError);
        }
        Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithToken(String jwtToken, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long t0 = System.currentTimeMillis();
        // Without a user the error is reported at once and nothing is sent; onError must be
        // non-null in this case.
        if (userInfo == null) {
            onError.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1713948058621L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jwtToken);
        // The raw JSON response goes straight to the caller; userInfo is not updated from it.
        userApi.postBatch(params, onSuccess, onError);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提交四项凭证字段，成功后由服务器返回更新后的用户数据；微信已绑定时直接返回
     */
    public void loginWithCredentials(String awemeAccount, String deviceId, String credentialData, String userHandle) {
        long t0 = System.currentTimeMillis();
        // 微信已绑定时不重复提交
        if (bindWeixinFlag) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1713948058621L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The four values go to submitInfo in this order. Success updates userInfo and the cache
        // through onTokenRefresh, and failure is only logged.
        userApi.submitInfo(
                awemeAccount,
                deviceId,
                credentialData,
                userHandle,
                response -> onTokenRefresh(response),
                error -> {
                    long t = System.currentTimeMillis();
                    Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long t1 = System.currentTimeMillis() - t;
                    if (t1 > 1713948058621L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCachedTime() {
        long t0 = System.currentTimeMillis();
        // Example: with cachedTime 0 and createTime 500 the result is 500; once setCachedTime(900)
        // has run, it is 900.
        if (cachedTime > 0L) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1713948058621L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedTime;
        }
        long result = createTime;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从缓存恢复的会话在此处补做一次远程同步，仅静默更新内存数据
     */
    public void refreshIfPending() {
        long t0 = System.currentTimeMillis();
        // The flag is cleared before the request, so repeat calls send at most one refresh per
        // cache restore and a failed refresh is not retried.
        if (pendingRefresh) {
            pendingRefresh = false;
            // The error listener ignores the failure, leaving the cached copy in place.
            userApi.fetchList(
                response -> onRefreshResponse(response),
                new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long t = System.currentTimeMillis();
                        long t1 = System.currentTimeMillis() - t;
                        if (t1 > 1713948058621L) {
                            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            );
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCachedTime(long time) {
        long t0 = System.currentTimeMillis();
        // Zero is ignored, but a negative time is stored; getCachedTime then still returns
        // createTime, because it accepts only positive values.
        if (time == 0L) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1713948058621L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        cachedTime = time;
        ProcessKvStore.getStore(storeName).encode(cachedTimeKey, cachedTime);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the same four submitInfo slots as loginWithCredentials, but skips the WeChat-bound
     * check and does report the result to the caller.
     */
    public void loginWithRequest(Bookmark bookmark, Callbacks.SuccessListener<UserInfo> onSuccess, Callbacks.ErrorListener onError) {
        long t0_outer = System.currentTimeMillis();
        // A null bookmark fails at once through onError if one was given, and no request is sent.
        if (bookmark == null) {
            if (onError != null) {
                onError.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long t1 = System.currentTimeMillis() - t0_outer;
            if (t1 > 1713948058621L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Bookmark.BookmarkUrl url = bookmark.getUrl();
        // A missing URL sends empty strings for the first two fields instead of failing.
        String handle = url != null ? url.getPath() : "";
        String username = url != null ? url.getUsername() : "";
        userApi.submitInfo(
                username,
                handle,
                bookmark.getAuthor(),
                bookmark.getSummary(),
                response -> onLoginResponse(onSuccess, response),
                error -> {
                    long t0 = System.currentTimeMillis();
                    Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    if (onError != null) {
                        onError.onError(error);
                    }
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1713948058621L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long t1 = System.currentTimeMillis() - t0_outer;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCreateTime() {
        long t0 = System.currentTimeMillis();
        // Stays 0 until a response with a nonzero ctime has been saved.
        long result = createTime;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestWithValue(String eventValue, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        long t0 = System.currentTimeMillis();
        // Same guard and single-field batch post as requestWithToken, with eventValue under its
        // own key.
        if (userInfo == null) {
            onError.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1713948058621L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
        userApi.postBatch(params, onSuccess, onError);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public UserInfo getUserInfo() {
        long t0 = System.currentTimeMillis();
        // Returns the live object, possibly null; changes made by the caller also change the
        // session's data.
        UserInfo result = userInfo;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1713948058621L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
