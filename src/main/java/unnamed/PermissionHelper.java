/*
 * Runs a permission request behind a one-day cooldown, with a dialog that leads the user to the
 * system settings screen. A lazily created singleton reads two timestamps from a key-value store
 * once, when it is built. requestPermission returns early if the permission is already granted. It
 * also returns early, calling onDenied and showing the dialog, while the cooldown is active.
 * Otherwise it saves the time, hands a tip to PermissionTipScheduler and asks through
 * PermissionUtils. Both callback branches cancel that tip.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

/**
 * 权限请求工具类 - 使用 store 记录权限提示
 */
public class PermissionHelper {
    /**
     * storageKey serves only as the log tag for the Logger5 calls below.
     */
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static PermissionHelper instance;
    /**
     * 86,400,000 ms, compared against the age of lastDeniedTime in requestPermission.
     */
    private static final int oneDayMillis = 24 * 60 * 60 * 1000;

    // 缓存SP内容
    private long lastRequestTime;
    private long lastDeniedTime;
    private PermissionTipScheduler store;

    /**
     * The two cached fields are loaded only here; afterwards only updateLastTime changes them, so
     * other writes to the store are not seen in memory.
     */
    private PermissionHelper() {
        // 从 key-value 存储中读取上次记录的时间
        PreferenceStore kvManager = new PreferenceStore(AppBootstrap.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRequestTime = kvManager.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = kvManager.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        store = new PermissionTipScheduler();
    }

    /**
     * Double-checked locking: the synchronized re-check stops two threads that both saw null from
     * each building an instance.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 引导跳转到系统权限设置界面
     */
    private void showRationaleDialog(Activity activity, String tip) {
        new PermissionTipDialog(activity).show(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                tip,
                new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
                        intent.setData(uri);
                        // The settings screen is started as its own task rather than on top of the
                        // caller's back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        // 取消时不做处理
                    }
                }
        );
    }

    /**
     * 弹窗引导跳转开启设置
     */
    public static void showRationaleFor(PermissionHelper helper, Activity activity, String tip) {
        helper.showRationaleDialog(activity, tip);
    }

    public void recordPermissionState(Context c) {
        // Below API 23, permissions are granted at install time, so state 1 is posted; API 23 and
        // later post state 2.
        if (Build.VERSION.SDK_INT < 23) {
            Logger5.error(storageKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager.getInstance().postStateChange(1);
        } else {
            ConfigManager.getInstance().postStateChange(2);
        }
    }

    /**
     * 请求权限
     */
    public void requestPermission(Activity activity, String desc, Runnable onGranted, Runnable onDenied) {
        // When already granted, only onGranted runs; no timestamp, tip or dialog is touched.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }

        // TextUtils.isEmpty covers both null and "", so either falls back to the default tip.
        String tip = TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc;
        // A zero timestamp means no record. Example: a record 3 hours old gives 10,800,000 <
        // 86,400,000, so the system request is skipped, onDenied runs and then the dialog shows.
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < oneDayMillis) {
            Logger5.error(storageKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();
            showRationaleDialog(activity, tip);
            return;
        }
        updateLastTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        saveRecord(tip);
        // Captured before the request so the callback can measure how fast the denial came back.
        final long requestTime = System.currentTimeMillis();
        PermissionUtils.OnRationaleListener onRationaleListener = new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // Continues straight to the system request without showing a rationale of its own.
                shouldRequest.again(true);
            }
        };
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}))).rationale(onRationaleListener).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                clearDenyRecord(); // 权限通过后，清除提示记录
                onGranted.run();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                clearDenyRecord(); // 权限拒绝后，清除提示记录
                // 请求后很快被拒绝时，弹出引导窗
                boolean isDeniedForever = deniedForever != null && deniedForever.size() > 0;
                boolean isDenied = denied != null && denied.size() > 0;
                // Example: a denial 200 ms after requestTime, with both lists non-empty, reopens
                // the guidance dialog before onDenied. A denial after 800 ms only runs onDenied.
                if (isDeniedForever && isDenied && System.currentTimeMillis() - requestTime < 500) {
                    showRationaleFor(PermissionHelper.this, activity, tip);
                }
                onDenied.run();
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * Pairs with saveRecord: the tip handed over before the request is cancelled in both callback
     * branches.
     */
    public void clearDenyRecord() {
        store.cancelTip();
    }

    public void saveRecord(String tip) {
        store.showTip(tip);
    }

    /**
     * 获取上次请求/更新的时间
     */
    public long getLastTime(String key) {
        // Reads from storage on every call through a new PreferenceStore, not from the cached
        // fields.
        PreferenceStore prefs = new PreferenceStore(AppBootstrap.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return prefs.getLong(key);
    }

    /**
     * Removes the key from storage only; a cached timestamp for that key keeps its old value until
     * the next construction or updateLastTime.
     */
    public void removeValue(String key) {
        new PreferenceStore(AppBootstrap.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).remove(key);
    }

    // 更新上次请求授权的时间
    public void updateLastTime(String key) {
        long now = System.currentTimeMillis();
        PreferenceStore prefs = new PreferenceStore(AppBootstrap.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(key, now);
        // 更新内存缓存
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastRequestTime = now;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDeniedTime = now;
        }
    }
}
