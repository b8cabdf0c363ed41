/*
 * Implements FunctionInnerBuy for membership status, redeem codes, placing orders and querying
 * orders and products, all through ApiClient2. The constructor loads expiry, last-check time,
 * ticket and sign from an MMKV store, and the server callbacks update both these fields and the
 * store. getMemberInfo trusts the cached state only while a sign built from device info, app
 * version and config key still matches the saved one, and clears the store when it differs.
 * purchase hands the reply to BuyResponseCallback, which persists the expiry and starts a pay SDK,
 * while purchaseByApp opens the decrypted payload in a browser. userId stays null until setUserId
 * is called and is passed unchanged to order requests.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内购管理
 */
public class InnerBuyManager implements FunctionInnerBuy {
    /**
     * These names are decoded once at class load and used by clearStore and saveExpireTime. Other
     * methods decode their store name and keys where they use them.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ticketKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Built in the constructor from the Application. Every server call in this class goes through
     * it.
     */
    private ApiClient2 apiClient;
    private Application application;
    private String userId; // 用户ID/User ID

    /**
     * 0 means no membership is known. getMemberInfo answers from memory for any positive value,
     * without comparing it to the clock.
     */
    private long expireTime; // 过期时间/Expire time
    /**
     * Millisecond time of the last successful member-info fetch, or 0. It limits server checks to
     * one per day while expireTime is 0.
     */
    private long lastCheckTime; // 上次检查时间/Last check time
    /**
     * Either the redeem code the server accepted or the ticket from member info. An empty string
     * means none.
     */
    private String cachedTicket; // 缓存票据/Cached ticket
    /**
     * Sign read at construction. When it is empty or null, getMemberInfo skips the sign check.
     * Nothing in this class assigns it after the constructor.
     */
    private String savedSign; // 保存的签名/Saved sign

    /**
     * 构造函数：初始化/Constructor
     */
    public InnerBuyManager(Application application) {
        this.application = application;
        this.apiClient = new ApiClient2(application);
        // 读取本地缓存
        MMKV kv = ProcessKvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        expireTime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        lastCheckTime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedTicket = kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        savedSign = kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取用户ID
     */
    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String id = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * 设置用户ID
     */
    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 校验兑换码：与本地缓存比对，无缓存时向服务器校验
     */
    @Override
    public void redeemCode(String code, Callback2<String> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // A null or empty code fails with -1 before any lookup. Only this branch tolerates a null
        // errorCallback.
        if (TextUtils.isEmpty(code)) {
            if (errorCallback != null) {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Once a ticket is cached, codes are checked locally and the server is never asked again.
        // An equal code succeeds and any other code fails with error 2.
        if (!TextUtils.isEmpty(cachedTicket)) {
            if (cachedTicket.equals(code)) {
                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Server check for the case where no ticket is cached yet.
        apiClient.postSingle(code, new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject jsonObject) {
                long handleStart = System.currentTimeMillis();
                // optInt gives 0 when the field is missing. The reply is then mapped to error 0
                // like any value other than 1, 2 or 3.
                int result = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (result != 1) {
                    if (result != 2) {
                        if (result != 3) {
                            errorCallback.onError(new ApiError(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        } else {
                            errorCallback.onError(new ApiError(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } else {
                        errorCallback.onError(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                } else {
                    // An accepted code is kept both in memory and in the store, so later calls,
                    // including ones after a restart, take the local path above.
                    InnerBuyManager.setCachedTicket(InnerBuyManager.this, code);
                    ProcessKvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                    callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - handleStart;
                if (elapsed > 1713948058098L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long handleStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - handleStart;
                if (elapsed > 1713948058098L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long handleStart = System.currentTimeMillis();
                // Transport failures are reported as code 500 with the Volley message, which may
                // be null.
                errorCallback.onError(new ApiError(500, error.getMessage()));
                long elapsed = System.currentTimeMillis() - handleStart;
                if (elapsed > 1713948058098L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 签名
     */
    private String computeSign() {
        long startTime = System.currentTimeMillis();
        // Concatenates a device-info field, the app version name and the config key with no
        // separator. For example, parts "A", "1.2" and "K" give "A1.2K". A change in any part,
        // such as an app update, yields a different sign.
        String sign = UrlBuilder.buildDeviceInfo(application).optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + AppBootstrap.getAppVersionName()
                + AppBootstrap.getConfig().getConfigKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sign;
    }

    /**
     * 获取会员信息：签名不符时清空缓存
     */
    @Override
    public void getMemberInfo(Callback2<FunctionInnerBuy.MemberInfo> callback) {
        long startTime = System.currentTimeMillis();
        // 1. 签名检查
        if (!TextUtils.isEmpty(savedSign)) {
            String newSign = computeSign();
            if (!newSign.equals(savedSign)) {
                clearStore();
                this.expireTime = 0;
                this.cachedTicket = "";
                this.lastCheckTime = 0;
            }
        }

        // 2. 缓存有效检查
        if (expireTime > 0) {
            FunctionInnerBuy.MemberInfo status = new FunctionInnerBuy.MemberInfo();
            status.setExpireTime(expireTime);
            status.setTicket(cachedTicket);
            callback.onSuccess(status);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 3. 如果当天已检查，直接返回
        if (lastCheckTime > 0 && ServerClock.isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            FunctionInnerBuy.MemberInfo status = new FunctionInnerBuy.MemberInfo();
            status.setExpireTime(expireTime);
            status.setTicket(cachedTicket);
            callback.onSuccess(status);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 4. 向服务器请求
        apiClient.getDefault(new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject jsonObject) {
                long handleStart = System.currentTimeMillis();
                String ticket = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expire = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // One specific ticket value from the server is normalised to an empty string
                // before it is cached or returned.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ticket)) {
                    ticket = "";
                }
                FunctionInnerBuy.MemberInfo status = new FunctionInnerBuy.MemberInfo();
                status.setExpireTime(expire);
                status.setTicket(ticket);

                // 保存到内存和本地
                InnerBuyManager.setExpireTime(InnerBuyManager.this, expire);
                InnerBuyManager.setCachedTicket(InnerBuyManager.this, ticket);
                InnerBuyManager.setLastCheckTime(InnerBuyManager.this, System.currentTimeMillis());

                MMKV kv = ProcessKvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expire);
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), ticket);
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyManager.getLastCheckTime(InnerBuyManager.this));
                // The sign is recomputed at save time and stored with the status. A later launch
                // loads it as savedSign and compares it in the sign check.
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyManager.getSign(InnerBuyManager.this));
                callback.onSuccess(status);
                long elapsed = System.currentTimeMillis() - handleStart;
                if (elapsed > 1713948058097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long handleStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - handleStart;
                if (elapsed > 1713948058097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long handleStart = System.currentTimeMillis();
                // 即使失败也返回默认值
                FunctionInnerBuy.MemberInfo status = new FunctionInnerBuy.MemberInfo();
                status.setExpireTime(0);
                status.setTicket("");
                callback.onSuccess(status);
                long elapsed = System.currentTimeMillis() - handleStart;
                if (elapsed > 1713948058097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置expireTime
     */
    public static long setExpireTime(InnerBuyManager manager, long expireTime) {
        long startTime = System.currentTimeMillis();
        manager.expireTime = expireTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    /**
     * 设置cachedTicket
     */
    public static String setCachedTicket(InnerBuyManager manager, String cachedTicket) {
        long startTime = System.currentTimeMillis();
        manager.cachedTicket = cachedTicket;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedTicket;
    }

    /**
     * 设置lastCheckTime
     */
    public static long setLastCheckTime(InnerBuyManager manager, long lastCheckTime) {
        long startTime = System.currentTimeMillis();
        manager.lastCheckTime = lastCheckTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastCheckTime;
    }

    /**
     * 获取sign
     */
    public static String getSign(InnerBuyManager manager) {
        long startTime = System.currentTimeMillis();
        String sign = manager.computeSign();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sign;
    }

    /**
     * 获取lastCheckTime
     */
    public static long getLastCheckTime(InnerBuyManager manager) {
        long startTime = System.currentTimeMillis();
        long lastCheckTime = manager.lastCheckTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastCheckTime;
    }

    /**
     * 清空本地存储
     */
    private void clearStore() {
        long startTime = System.currentTimeMillis();
        ProcessKvStore.getStore(storeName).clearAll();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取application
     */
    public static Application getApplication(InnerBuyManager manager) {
        // Lets BuyResponseCallback pass the Application to the type 1 pay SDK.
        long startTime = System.currentTimeMillis();
        Application application = manager.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * 保存过期时间
     */
    private void saveExpireTime(long expire) {
        long startTime = System.currentTimeMillis();
        this.expireTime = expire;
        MMKV kv = ProcessKvStore.getStore(storeName);
        kv.encode(expireKey, expire);
        kv.encode(signKey, computeSign());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存过期时间
     */
    public static void persistExpireTime(InnerBuyManager manager, long expire) {
        long startTime = System.currentTimeMillis();
        manager.saveExpireTime(expire);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报埋点事件
     */
    private void reportEvent(String orderId, int payType, int code, String message) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceInfo4 tracker = ModuleRegistry2.get(DeviceInfo4.class);
        tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报购买结果
     */
    public static void reportBuy(InnerBuyManager manager, String orderId, int payType, int code, String message) {
        long startTime = System.currentTimeMillis();
        manager.reportEvent(orderId, payType, code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 内购下单，dealType 为 0 时按 1 处理
     */
    @Override
    public void purchase(Activity activity, int dealType, FunctionInnerBuy.PurchaseParams info, Callback2<FunctionInnerBuy.PurchaseResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // 1. 参数验证
        if (dealType != 0 && dealType != 1 && dealType != 2) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 0 is an alias for 1. For example, dealType 0 becomes 1, and BuyResponseCallback then
        // pays through WxLoginPayApi.
        int realDealType = (dealType == 0) ? 1 : dealType;

        // 2. 发送内购请求
        apiClient.postForm(userId, info.getProductId(), info.getProductName(), realDealType, info.getExtra(),
                new BuyResponseCallback(this, errorCallback, realDealType, callback, activity),
                // 内购失败
                error -> {
                    long handleStart = System.currentTimeMillis();
                    // The Volley error is converted once. Its code and message are logged with a
                    // fixed prefix, and the same ApiError goes to the caller.
                    ApiError err = ApiError.fromVolleyError(error);
                    AdStatLogger.logErrorCode(err.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getMessage());
                    errorCallback.onError(err);
                    long elapsed = System.currentTimeMillis() - handleStart;
                    if (elapsed > 1713948058099L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以当前顶层 Activity 按类型 1 下单
     */
    @Override
    public void purchaseWithTopActivity(FunctionInnerBuy.PurchaseParams info, Callback2<FunctionInnerBuy.PurchaseResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // getTopActivity can return null when no activity is in front. Type 1 never uses the
        // activity, so the purchase still proceeds.
        Activity activity = ActivityUtils.getTopActivity();
        purchase(activity, 1, info, callback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 需要指定应用已安装的下单方式（类型 2）
     */
    @Override
    public void purchaseByApp(FunctionInnerBuy.PurchaseParams info, Callback2<FunctionInnerBuy.PurchaseResult> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // 检查所需应用是否安装
        if (!AppUtils3.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 发送下单请求
        apiClient.postWithCode(userId, info.getProductId(), 2, new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject jsonObject) {
                long handleStart = System.currentTimeMillis();
                // A null reply fails with -1 and persists nothing.
                if (jsonObject == null) {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - handleStart;
                    if (elapsed > 1713948058096L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                String encrypted = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String orderId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expire = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The expiry is persisted before decryption, so a later decryption failure does
                // not undo it.
                InnerBuyManager.persistExpireTime(InnerBuyManager.this, expire);

                try {
                    String base64Str = StringCodec.decrypt(encrypted);
                    // The decrypted payload is opened in a browser through LoginProvider. Success
                    // is reported as soon as the browser opens, with only the order id, not after
                    // any payment completes.
                    ServiceLocator2.get(LoginProvider.class).openBrowser(AppBootstrap.getContext(), base64Str);
                    FunctionInnerBuy.PurchaseResult response = new FunctionInnerBuy.PurchaseResult();
                    response.setOrderId(orderId);
                    callback.onSuccess(response);
                } catch (Exception e) {
                    // Decryption and browser errors are both reported as a single -1 error.
                    e.printStackTrace();
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsed = System.currentTimeMillis() - handleStart;
                if (elapsed > 1713948058096L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long handleStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - handleStart;
                if (elapsed > 1713948058096L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, error -> {
            long handleStart = System.currentTimeMillis();
            // Transport failures are converted by ApiError.fromVolleyError, the same way as in
            // purchase and the query methods.
            errorCallback.onError(ApiError.fromVolleyError(error));
            long elapsed = System.currentTimeMillis() - handleStart;
            if (elapsed > 1713948058098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询订单
     */
    @Override
    public void getOrderList(Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Succeeds only when the reply holds an array under the expected key. optJSONArray returns
        // null when the key is missing or holds something that is not an array, and that case
        // fails with -1.
        apiClient.postQuery(userId, jsonObject -> {
            long handleStart = System.currentTimeMillis();
            JSONArray data = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                callback.onSuccess(data);
            } else {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - handleStart;
            if (elapsed > 1713948058098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long handleStart = System.currentTimeMillis();
            errorCallback.onError(ApiError.fromVolleyError(error));
            long elapsed = System.currentTimeMillis() - handleStart;
            if (elapsed > 1713948058098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按条件查询商品列表
     */
    @Override
    public void getProductListByType(String orderId, Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The argument is sent as an optional filter. getProductList passes null to ask for the
        // unfiltered list.
        apiClient.postOptional(orderId, jsonObject -> {
            long handleStart = System.currentTimeMillis();
            JSONArray data = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                callback.onSuccess(data);
            } else {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - handleStart;
            if (elapsed > 1713948058098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long handleStart = System.currentTimeMillis();
            errorCallback.onError(ApiError.fromVolleyError(error));
            long elapsed = System.currentTimeMillis() - handleStart;
            if (elapsed > 1713948058098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询商品列表（不带条件）
     */
    @Override
    public void getProductList(Callback2<JSONArray> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Delegates with a null filter. The results and errors follow getProductListByType
        // exactly.
        getProductListByType(null, callback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询订单状态
     */
    @Override
    public void queryOrderStatus(String orderId, Callback2<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.postOptionalKey(orderId, new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject jsonObject) {
                long handleStart = System.currentTimeMillis();
                // fastjson maps the whole reply onto OrderStatus, matching fields by name. A null
                // parse result fails with -1.
                FunctionInnerBuy.OrderStatus status = JSON.parseObject(jsonObject.toString(), FunctionInnerBuy.OrderStatus.class);
                if (status != null) {
                    callback.onSuccess(status);
                } else {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsed = System.currentTimeMillis() - handleStart;
                if (elapsed > 1713948058097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long handleStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - handleStart;
                if (elapsed > 1713948058097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long handleStart = System.currentTimeMillis();
                errorCallback.onError(ApiError.fromVolleyError(error));
                long elapsed = System.currentTimeMillis() - handleStart;
                if (elapsed > 1713948058097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
