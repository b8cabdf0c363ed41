/*
 * Maps an account id to a channel label. An instance bound to an activity requests a permission
 * before it shows an editable debug model. getChannel is static and needs no instance.
 * requestDebugEdit reads the stored activity through getActivity for the edit item, the dialog and
 * the toast, so the activity passed to the constructor must still be usable when the permission
 * callback runs.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper {

    private Activity activity;

    public DebugPermissionHelper(Activity activity) {
        this.activity = activity;
    }


    public static String getChannel() {

        // The account id is fetched with the flag true and compared with four candidates in order;
        // the first match decides the label.
        String channelName = DeviceInfoHelper2.getAccountId(true);

        // equals is called on each candidate, never on channelName, so a null or unmatched
        // channelName falls through to the empty-string branch instead of throwing.
        if (StringEncoder.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
            return StringEncoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSettingsConstants.uptimeSeconds.equals(channelName)) {
            return StringEncoder.decode(new byte[]{}, new byte[]{});
        } else if (StringEncoder.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
            return StringEncoder.decode(new byte[]{}, new byte[]{});
        } else if (StringEncoder.decode(new byte[]{}, new byte[]{}).equals(channelName)) {
            return StringEncoder.decode(new byte[]{}, new byte[]{});
        } else {
            return "";
        }
    }

    /**
     * The anonymous callback uses this static accessor to reach the helper's private activity
     * field.
     */
    public static Activity getActivity(DebugPermissionHelper activity) {
        return activity.activity;
    }


    // 申请权限后打开调试信息编辑
    public void requestDebugEdit() {

        PermissionUtils.permission(StringEncoder.decode(new byte[]{}, new byte[]{})).rationale((activity, shouldRequest) -> {
            shouldRequest.again(true);
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // The debug model is created with the application context, while the edit item is
                // built with the stored activity.
                AdManagerProvider.getDebugManager(AppHelper.getApplication()).
                        addModel(DebugModel.newDebugModel(AppHelper.getApplication(),
                                StringEncoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.createEditItem(getActivity(DebugPermissionHelper.this)))).show();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // A dialog appears only when some permission was denied forever; the toast shows
                // for every denial.
                if (!permissionsDeniedForever.isEmpty()) {
                    AppHelper.showConfirmDialog(getActivity(DebugPermissionHelper.this), StringEncoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils2.showToast(getActivity(DebugPermissionHelper.this), StringEncoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(ScreenUtils::setFullScreen).request();

    }

}
