/*
 * Runs a transparent permission step: static checks tell callers whether the permissions are held
 * and whether to ask, requestPermission stores a callback and launches this activity, and onCreate
 * either rejects at once or shows the statement screen and starts the request through
 * StoragePermissionHelper. PermissionsDispatcher's annotated methods handle each grant, rationale,
 * denial or never-ask-again outcome, report stats and end in allowAndFinish or rejectAndFinish. A
 * denial is timestamped in cache prefs, and for 24 hours afterwards the flow is skipped and
 * rejects at once.
 */
package com.syvetor.drama.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AppSettings;
import unnamed.StoragePermissionHelper;
import unnamed.ActivityLifecycleHelper;
import unnamed.StatsReporter2;
import unnamed.AppHelper;
import unnamed.StringDecoder;
import unnamed.PrefsHelper;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Static so requestPermission can hand the callback to the activity it starts; each call
     * overwrites it, so only the latest caller is notified.
     */
    public static DramaPermissionCallback mDramaPermissionCallback;

    /**
     * 需要SDcard权限
     */
    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 手机权限 - 电话
     */
    public static boolean hasPhoneStatePermission() {
        boolean b = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + b;

        return b;
    }

    /**
     * 手机权限 - 电话，存储
     */
    public static boolean hasPermission(Context context) {
        // Takes the two-permission check when isNotNeedImeiPermission is true, and otherwise
        // checks three decoded permission names.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static boolean isNotNeedImeiPermission() {
        // True on API 29 (Q) or later, or when AppSettings reports its default value; for example,
        // API 28 with isNotDefaultValue() true gives false, and the three-permission path is used.
        boolean b = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && AppSettings.getInstance().isNotDefaultValue());
        if (b) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return b;
    }

    /**
     * 需要弹出权限请求框
     */
    public static boolean needRequestPermission(Context context) {
        // 判断是否有权限
        boolean hasPermission = hasPermission(context);
        // 不允许权限
        boolean hasDenied = hasDenied();

        // True only if the permissions are missing and no denial was saved in the last 24 hours;
        // holding them, or a recent denial, both give false.
        if (!hasPermission && !hasDenied) {
            // 没有权限，且没有拒绝
            return true;
        } else {
            // 已有权限或已经拒绝了
            return false;
        }
    }

    /**
     * 请求权限
     */
    public static void requestPermission(DramaPermissionCallback callback) {
        mDramaPermissionCallback = callback;
        // Starts from the application context, so the activity is launched outside any caller
        // activity.
        ActivityUtils.startActivity(new Intent(AppHelper.getApplication(), DramaCheckPermissionActivity.class));
    }

    private static boolean hasDenied() {
        long deniedTime = PrefsHelper.getCachePrefs(AppHelper.getApplication())
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // 24 * 60 * 60 * 1000 = 86,400,000 ms: a denial saved at T counts until T+24h. With no
        // stored time the default 0 makes the difference huge, so the result is false.
        return System.currentTimeMillis() - deniedTime < 24 * 60 * 60 * 1000L;
    }

    private static void saveDenied() {
        PrefsHelper preferences = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        preferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        preferences.apply();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate so the helper sees the activity from its first
        // lifecycle step.
        ActivityLifecycleHelper.register(this);
        super.onCreate(savedInstanceState);
        // A recent denial ends the activity before any layout is set, so the user is not asked
        // again within the window.
        if (hasDenied()) {
            // 已经拒绝了
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.gz_drama_permission_statement);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        TextView storage = (TextView) findViewById(R.id.permission_storage);
        SpannableString spannableString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; characters 0 to 4 of the decoded text are
        // bolded.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, 18);
        storage.setText(spannableString);

        TextView phoneStateTv = (TextView) findViewById(R.id.permission_phonestate);
        SpannableString phoneSs = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same style, bolding the first eight characters.
        phoneSs.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, 18);
        phoneStateTv.setText(phoneSs);

        // The two branches start different requests and send different ping reports; only the else
        // branch also sends reportPingFifth.
        if (isNotNeedImeiPermission()) {
            phoneStateTv.setVisibility(View.GONE);
            // android10以上，只需要申请存储权限
            StoragePermissionHelper.requestPhoneStatePermission(this);
            StatsReporter2.reportPingFirst();
        } else {
            StoragePermissionHelper.requestStoragePermission(this);
            StatsReporter2.reportPingFirst();
            StatsReporter2.reportPingFifth();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request was started through the helper, so the raw results are passed to it with
        // this activity.
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void checkStorageNeedPermission() {
        //权限同意
        StatsReporter2.reportToggleFive(true);
        StatsReporter2.reportToggleOne(true);
        allowAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageShowRationale(final PermissionRequest request) {
        // proceed() asks again straight away, so no rationale UI is shown.
        request.proceed();
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageDenied() {
        //权限拒绝
        saveDenied();
        // Reports each permission's actual state after the denial, since part of the set may still
        // have been granted.
        StatsReporter2.reportToggleFive(hasStoragePermission());
        StatsReporter2.reportToggleOne(hasPhoneStatePermission());

        rejectAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageNeverAskAgain() {
        //权限拒绝，且不再询问
        StatsReporter2.reportToggleFive(hasStoragePermission());
        // Unlike onStorageDenied, no denial time is saved here, so the 24-hour check does not
        // block the next request.
        StatsReporter2.reportToggleOne(hasPhoneStatePermission());

        rejectAndFinish();
    }

//android10同意后会显示这个
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void checkStorageNotPhoneStateNeedPermission() {
        //权限同意
        StatsReporter2.reportToggleFive(true);

        allowAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        // Continues without showing a rationale, as in the three-permission case.
        request.proceed();
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateDenied() {
        //拒绝权限
        saveDenied();
        // Both storage permissions share one report, so a denial is reported as false without
        // checking each one.
        StatsReporter2.reportToggleFive(false);

        rejectAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateNeverAskAgain() {
        //拒绝权限，且不再询问
        StatsReporter2.reportToggleFive(false);

        // No saveDenied call, matching the three-permission never-ask-again handler.
        rejectAndFinish();
    }

    public void allowAndFinish() {
        // finish() runs before the callback, so the finish-time report is sent and the activity is
        // already finishing when the caller is notified.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onPermissionAllowed();
        }
    }

    public void rejectAndFinish() {
        // Same order as allowAndFinish; also reached from onCreate when a recent denial exists.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onPermissionRejected();
        }
    }

    @Override
    public void finish() {
        StatsReporter2.reportNetworkState(true);
        super.finish();
        // Must follow super.finish(); passing 0, 0 removes the exit animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Each pass through this activity ends with one of these two calls, made via allowAndFinish or
     * rejectAndFinish.
     */
    public interface DramaPermissionCallback {
        void onPermissionAllowed();

        void onPermissionRejected();
    }
}
