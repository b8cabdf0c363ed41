/*
 * Integrates an ad SDK platform by resolving an app id and initializing the SDK only when one is
 * found. The id comes from the config's dedicated value or, failing that, the first entry of a
 * mapped list, and activate is called after initialization. On each activity resume, if the
 * enabled flag is set and the device runs API 23 or later, missing runtime permissions are
 * requested in one batch, after which enabled is cleared. reportAdEvent forwards the consent flag
 * to the SDK's global settings. canShow accepts types 6 and 12, while isAvailable accepts only 6.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkProvider  extends BaseAdController {

    /**
     * Set by doLoad; when it stays null or empty, the SDK is not initialized.
     */
    private String appId;

    /**
     * Called only after the SDK_INT check in onActivityResume; it collects each of the three
     * permissions not yet granted and requests them together with request code 1024.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        List<String> requestList = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            requestList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            requestList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            requestList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When every permission is already granted, no request is made.
        if (requestList.size() > 0) {
            String[] requestArray = new String[requestList.size()];
            requestList.toArray(requestArray);
            activity.requestPermissions(requestArray, 1024);
        }
    }

    @Override
    public void reportAdEvent(boolean adEnabled) {
        // The consent value goes straight into the SDK's global setting and is then logged
        // together with the platform name.
        GlobalSetting.setAgreePrivacyStrategy(adEnabled);
        Logger5.warn(null, getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adEnabled);
    }

    @Override
    public void onActivityResume(Activity activity) {

        super.onActivityResume(activity);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        // Cleared on every resume, even below API 23, so permissions are requested at most once
        // per time enabled is set.
        enabled = false;
    }

    public String getAppId() {
        Logger5.info(null, getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        return appId;
    }

    @Override
    public String getUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void doLoad(Context applicationContext, AdConfig2 AdConfigBean) {
        String packageName = StringDecoder.decode(new byte[]{}, new byte[]{});

        appId = AdConfigBean.getGdtAppId();
        // Fallback: the first entry of the list mapped under a fixed key; a null or empty list
        // leaves appId empty.
        if (TextUtils.isEmpty(appId)) {
            List<String> packages = AdConfigBean.getMappedList(packageName);
            if (packages != null && packages.size() > 0) {
                appId = packages.get(0);
            }
        }

        // Returning here skips init, the multi-process flag and activate.
        if(TextUtils.isEmpty(appId)){
            Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ;
        }

        GlobalSetting.setEnableCollectAppInstallStatus(false);//关闭获取已安装APP列表功能
        GDTAdSdk.init(applicationContext,appId);
        MultiProcessFlag.setMultiProcess(true);
        // activate is the last step and runs only after the SDK has been initialized with a
        // non-empty id.
        activate();
    }

    @Override
    public boolean canShow(int i) {
        // Type 6 or 12 passes; every other value, including 0, is rejected.
        boolean show = i == 6 || i == 12;
        return show;
    }

    @Override
    public int getPriority() {
        // Fixed priority value 30002.
        return 30002;
    }

    @Override
    public String getPlatformName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isAvailable(int i) {
        // Narrower than canShow: type 12 may be shown but is not reported as available.
        return i == 6;
    }
}
