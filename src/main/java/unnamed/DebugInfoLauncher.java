/*
 * Requests one runtime permission and, once it is granted, shows a debug panel with two models:
 * device information built from the activity, and a second model whose items come from a supplier.
 * A denial always shows a toast, and also shows a confirm dialog when some permission was denied
 * forever.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugInfoLauncher {
    // 申请权限后展示调试信息
    public static void showDebugTools(Activity activity) {
        // The rationale handler always asks again, so an explained refusal re-prompts instead of
        // going straight to onDenied.
        PermissionUtils.permission(StringEncoder.decode(new byte[]{}, new byte[]{})).rationale((transActivity, shouldRequest) -> {
            shouldRequest.again(true);
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                DebugModel debugModel = InformationDisplay.createDebugModel(activity);
                // A lambda is passed instead of a ready list, so the SDK items are built only when
                // the supplier is called, not here.
                DebugModel versionModel = DebugModel.newDebugModel(activity, StringEncoder.decode(new byte[]{}, new byte[]{}), () -> {
                    return SdkInformationDisplay.createItems(activity);
                });
                AdManagerProvider.getDebugManager(AppHelper.getApplication()).addModel(debugModel).addModel(versionModel).show();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The dialog appears only for permanent denials, where a new prompt would not be
                // shown; the toast below runs on every denial.
                if (!permissionsDeniedForever.isEmpty()) {
                    AppHelper.showConfirmDialog(activity, StringEncoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils2.showToast(activity,
                        StringEncoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }
}
