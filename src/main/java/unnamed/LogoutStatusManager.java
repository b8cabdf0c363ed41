/*
 * Decides whether the logout tip should appear, and stores the logout state behind that decision.
 * A lazily created singleton wraps a config fetcher built from the application context.
 * checkLogoutStatus first reads a local preference flag and answers true at once; otherwise it
 * fetches the backup config, and the handler saves the parsed state before answering.
 * showLogoutTip puts an access check in front of that check and opens the tip activity only for a
 * positive result. requestLogoutStatus passes straight through to the main config.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

/**
 * 注销状态管理器
 * 负责管理注销状态、提示状态等
 */
public class LogoutStatusManager {
    
    /**
     * 注销状态检查结果回调
     */
    public interface ResultCallback {
        void onResult(boolean needShowTip);
    }
    
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile LogoutStatusManager instance;
    private final ConfigFetcher2 store;
    
    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * 获取单例实例
     */
    public static LogoutStatusManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogoutStatusManager.class) {
                if (instance == null) {
                    // Only the first caller's context is used, and contexts passed later are
                    // ignored.
                    instance = new LogoutStatusManager(context);
                }
            }
        }
        return instance;
    }
    
    private LogoutStatusManager(Context context) {
        // Keeping the application context means the singleton never holds on to an activity passed
        // in by a caller.
        store = new ConfigFetcher2(context.getApplicationContext());
    }
    
    /**
     * 检查注销状态
     * 如果本地已设置标记，直接回调 true
     * 否则请求远程配置
     */
    public void checkLogoutStatus(ResultCallback callback) {
        // A true flag skips the network request, so the callback runs synchronously on the
        // caller's thread.
        if (new PreferenceStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            callback.onResult(true);
        } else {
            // The response handler saves the state and then answers the callback, so the callback
            // fires only after the save.
            store.fetchBackupConfig(
                response -> {
                    handleRemoteStatus(callback, response);
                },
                null
            );
        }
    }
    
    /**
     * 获取注销提示展示状态
     */
    public boolean isLogoutTipShown() {
        return new PreferenceStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }
    
    /**
     * 保存注销状态到本地
     */
    public void saveLogoutState(boolean isLogoutEnabled, boolean showTip, long logoutTime) {
        PreferenceStore sp = new PreferenceStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isLogoutEnabled);
        sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), showTip);
        sp.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), logoutTime);
    }
    
    /**
     * 显示注销提示页面
     */
    public void showLogoutTip(Activity activity) {
        AccessController.getInstance().checkAccess(new LogoutCheckListener() {
            @Override
            public void onResult(boolean isInWhiteList) {
                // Callers on the access list never see the tip.
                if (isInWhiteList) {
                    return;
                }

                checkLogoutStatus(logoutShow -> {
                if (logoutShow) {
                    LogoutTipActivity.start(activity);
                }
                });
            }

            // Cancellation ends the flow silently, with no status check and no tip.
            @Override
            public void onCancel() {

            }
        });

    }
    
    /**
     * 请求注销状态
     * @param successListener 成功回调
     * @param errorListener 错误回调
     */
    public void requestLogoutStatus(Callbacks.SuccessListener<JSONObject> successListener,
                                     Callbacks.ErrorListener errorListener) {
        store.fetchMainConfig(successListener, errorListener);
    }

    private void handleRemoteStatus(ResultCallback callback, JSONObject response) {
        boolean isLogout = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean showTip = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The time is read only when the logout flag is true, so a response with the flag false
        // and a time present still stores 0.
        long logoutTime = isLogout ? response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) : 0L;
        saveLogoutState(isLogout, showTip, logoutTime);
        // The result reports only the logout flag; showTip is saved but does not decide it.
        callback.onResult(isLogout);
    }
}
