/*
 * Adapts the TTAdSdk ad library to BaseAdController. loadAd runs an initialization only for the
 * caller that sets the initializing flag. Callbacks that arrive while that attempt runs wait in
 * callbacks until notifyCallbacks hands the single result to all of them. A successful SDK start
 * calls activate, and after that callers who meet a running attempt are answered at once.
 * onActivityResume asks for missing runtime permissions on the first resume only, reportAdEvent
 * pushes a switch state into the SDK config, and CustomDeviceController stops the SDK reading some
 * device data itself and supplies IMEI and OAID from the app instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 穿山甲广告SDK适配器
 * 实现{@link BaseAdController}对穿山甲Sdk的适配
 */
public class AdSdkAdapter extends BaseAdController {

    /**
     * 等待初始化结果的回调
     */
    public final Set<ResultCallback> callbacks = new HashSet<>();

    /**
     * SDK初始化锁
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Cleared after the first onActivityResume whatever the API level, so the permission request
     * is tried at most once per adapter instance.
     */
    private boolean shouldRequestPermissions = true;

    /**
     * AppId chosen by the latest loadAd that got past the in-progress check; it is stored even
     * when empty, so getAppId also reflects a failed attempt.
     */
    private String appId;

    /**
     * Sends the switch state to the SDK through updateAdConfig as a one-element JSON array holding
     * one object with two keys; true and false select two different values for the second key. If
     * building the object throws, the stack trace is printed and an empty array is still sent.
     */
    @Override
    public void reportAdEvent(boolean switchValue) {
        long startTime = System.currentTimeMillis();
        // 通过SDK配置数据上报开关状态
        JSONArray dataArray = new JSONArray();
        try {
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), switchValue
                    ? StringDecoder.decode(new byte[]{0x0}, new byte[]{})
                    : StringDecoder.decode(new byte[]{0x1}, new byte[]{}));
            dataArray.put(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String dates = dataArray.toString();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(dates).build());
        Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + switchValue);
        // 耗时检查，阈值极大，实际不会触发
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base class handling first. Then, on API 23 and above, where runtime permissions
     * exist, it collects whichever of four permissions are not yet granted and requests them all
     * in one call; nothing is requested when all four are granted.
     */
    @Override
    public void onActivityResume(Activity activity) {
        long startTime = System.currentTimeMillis();
        //  先调用父类方法一次
        super.onActivityResume(activity);

        // 仅在标志开启时请求一次穿山甲SDK所需的权限
        if (shouldRequestPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            //活动权限申请
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            //申请权限
            if (permissions.size() > 0) {
                String[] p = new String[permissions.size()];
                permissions.toArray(p);
                // The request code 0x401 (1025) is what the activity's permission result handler
                // receives for this request.
                activity.requestPermissions(p, 0x401);
            }
        }

        // 清除启用标志
        shouldRequestPermissions = false;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts initialization without a callback of its own; the result still reaches any callbacks
     * queued by concurrent loadAd calls through notifyCallbacks.
     */
    @Override
    public void doLoad(Context context, AdConfig2 adConfig) {
        long startTime = System.currentTimeMillis();
        Logger5.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd(context, adConfig, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers one initialization result to the caller's own callback first, then to every queued
     * callback, and empties the queue so each waiter is told once. The flag is cleared before any
     * callback runs, so a callback that calls loadAd again starts a new attempt instead of being
     * queued.
     */
    public final void notifyCallbacks(boolean success, String errorMessage, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // 重置初始化锁
        initializing.set(false);
        // 调用当前回调
        if (callback != null) {
            callback.onResult(success, errorMessage);
        }
        // 通知等待队列中的回调
        try {
            // Iterating and clearing under the same lock that loadAd takes for add() keeps the
            // HashSet from being changed during the loop.
            synchronized (callbacks) {
                if (callbacks.size() > 0) {
                    for (ResultCallback innerCallback : callbacks) {
                        innerCallback.onResult(success, errorMessage);
                    }
                    callbacks.clear();
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948057928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only the caller that turns initializing from false to true initializes; every other caller
     * returns at once. Such a caller's callback is queued while the adapter is not active and
     * answered with success immediately once it is; a null callback is just dropped. The guard
     * checks only the flag, and a finished attempt sets it back to false, so a later call runs the
     * full init again.
     */
    @Override
    public void loadAd(Context context, AdConfig2 adConfig, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // 检测是否处于加载中
        if (!initializing.compareAndSet(false, true)) {
            // 如果有回调且未激活，加入回调队列
            if (callback != null && !isActive()) {
                try {
                    synchronized (callbacks) {
                        callbacks.add(callback);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713948057928L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The timing check still runs on this path before the Throwable is rethrown
                    // unchanged.
                    throw e;
                }
                Logger5.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (callback != null) {
                // 如果有回调，并且SDK已经激活，则直接回调成功
                callback.onResult(true, null);
                Logger5.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948057928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 开始初始化
        Logger5.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 获取并校验有效的AppId
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The dedicated AppId comes first. Only when it is empty is the first entry of the mapped
        // list for the decoded key used; a null or empty list leaves appNumber empty.
        String appNumber = adConfig.getCsjAppId();
        if (TextUtils.isEmpty(appNumber)) {
            List<String> appNumbers = adConfig.getMappedList(appId);
            if (appNumbers != null && appNumbers.size() > 0) {
                appNumber = appNumbers.get(0);
            }
        }

        // 没有有效的AppId，直接返回失败
        this.appId = appNumber;
        // A missing AppId ends the attempt through notifyCallbacks, which also clears initializing
        // so a later loadAd can retry.
        if (TextUtils.isEmpty(appNumber)) {
            Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948057928L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 初始化SDK
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appNumber)
                .useTextureView(true)
                .appName(adConfig.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(adConfig.isSdkDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);

        // 使用自定义控制器限制设备信息的获取
        builder.customController(new CustomDeviceController(context));

        // 初始化
        TTAdSdk.init(context, builder.build());

        // 启动初始化
        TTAdSdk.start(new TTAdSdk.Callback() {
            // Marks the adapter active before notifying, so from then on loadAd answers callers
            // that meet a running attempt with immediate success instead of queueing them.
            @Override
            public void success() {
                long callbackStartTime = System.currentTimeMillis();
                // 激活
                AdSdkAdapter.this.activate();
                // 执行成功回调
                Logger5.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdSdkAdapter.this.notifyCallbacks(true, null, callback);
                long elapsed = System.currentTimeMillis() - callbackStartTime;
                if (elapsed > 1713948057911L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Formats the SDK error code and message into one string with the China locale, logs
            // it and passes it to every waiting callback. activate is not called, so the adapter
            // stays inactive.
            @Override
            public void fail(int code, String msg) {
                long callbackStartTime = System.currentTimeMillis();
                // 执行失败回调
                String message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                Logger5.error(null, message);
                AdSdkAdapter.this.notifyCallbacks(false, message, callback);
                long elapsed = System.currentTimeMillis() - callbackStartTime;
                if (elapsed > 1713948057911L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the target values 2 and 5 give true; every other value returns false.
     */
    @Override
    public boolean canShow(int target) {
        long startTime = System.currentTimeMillis();
        boolean result = (target == 2 || target == 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Readiness does not depend on the initialization state or on isActive.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 始终返回true
        return true;
    }

    /**
     * Returns null until a loadAd call has got past the in-progress check.
     */
    public String getAppId() {
        return appId;
    }

    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        // 平台名称
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * True only for controller types 2, 4, 6, 8 and 12; every other type is reported unavailable.
     */
    @Override
    public boolean isAvailable(int adControllerType) {
        long startTime = System.currentTimeMillis();
        boolean result = (adControllerType == 2
                || adControllerType == 4
                || adControllerType == 6
                || adControllerType == 8
                || adControllerType == 12);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948057928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 用于穿山甲广告的权限控制
     */
    public static final class CustomDeviceController extends TTCustomController {

        /**
         * 构造CustomDeviceController控制器
         *
         * @param context 用于初始化控制器的上下文
         */
        public CustomDeviceController(Context context) {
            // Keeps the application context instead of the one passed in, so an Activity given
            // here is not held for as long as the controller lives.
            appContext = context.getApplicationContext();
        }

        /**
         * Read by getDevImei; set once in the constructor.
         */
        public Context appContext;

        @Override
        public boolean alist() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948057926L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 关闭应用列表获取权限
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948057926L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 不允许SDK获取电话状态
            return false;
        }

        /**
         * isCanUsePhoneState returns false, so the IMEI is handed over here instead, read by
         * DeviceInfo3 using the stored application context.
         */
        @Override
        public String getDevImei() {
            long startTime = System.currentTimeMillis();
            // 由应用自身提供设备IMEI号
            String imei = DeviceInfo3.getImei(appContext);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948057926L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        /**
         * Returns whatever OAID the cache store from AppBootstrap.getCacheStore() holds at call
         * time.
         */
        @Override
        public String getDevOaid() {
            long startTime = System.currentTimeMillis();
            // 由应用自身提供设备OAID
            String oaid = AppBootstrap.getCacheStore().getOaid();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948057926L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }
    }

}
