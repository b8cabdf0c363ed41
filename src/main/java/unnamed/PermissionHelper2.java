/*
 * Drives runtime permission requests for a MustCheckPermissionActivity in two variants, storage
 * and storage without phone state, each with its own permission array and request code. A request
 * method either reports an existing grant straight to the activity, hands the activity a rationale
 * object, or asks the system directly. The rationale object's proceed re-issues the system request
 * and its cancel reports a denial. The activity must pass its onRequestPermissionsResult results
 * to the static method here, which uses the request code to pick the variant and calls the
 * matching granted, denied or never-ask-again callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 存储权限申请辅助类
 */
public final class PermissionHelper2 {

    private PermissionHelper2() {}

    /**
     * A request code other than the two declared here matches no case, and nothing is called.
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity,
            final int requestCode, final int[] grantResults
    ) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                // verifyPermissions counts the request as granted only when each result is
                // PERMISSION_GRANTED.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    // After a denial, having no rationale to show is read as the user having
                    // chosen not to be asked again, so that callback is used instead of the plain
                    // denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;
            case REQUEST_CODE_NO_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_NO_PHONE_STATE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
                break;
        }
    }

    // region >>>>>>>>>>>>>>>>>>> 非电话读取状态 <<<<<<<<<<<<<<<<<<<<<<<<<<<

    public static String[] getStorageNoPhoneStatePermissions() {
        return STORAGE_NO_PHONE_STATE_PERMISSIONS;
    }

    /**
     * Same three-way flow as requestStorage, but with the no-phone-state array, request code and
     * callbacks.
     */
    public static void requestStorageNoPhoneState(@NonNull MustCheckPermissionActivity activity) {
        String[] permissions = getStorageNoPhoneStatePermissions();

        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            // Already have permission, do the thing
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            // Should we show an explanation?
            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.
            activity.onStorageNotPhoneStateShowRationale(new StorageNoPhoneStateRationale(activity));
        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_NO_PHONE_STATE);
        }
    }

    private final static String[] STORAGE_NO_PHONE_STATE_PERMISSIONS = {};

    /**
     * The two request codes must stay distinct, since onRequestPermissionsResult tells the
     * variants apart by this value alone.
     */
    private static final int REQUEST_CODE_NO_PHONE_STATE = 1;

    // region >>>>>>>>>>>>>>>>>>> 持储存空间权限 <<<<<<<<<<<<<<<<<<<<<<<<<<<

    public static void requestStorage(@NonNull MustCheckPermissionActivity activity) {
        String[] permissions = getStoragePermissions();

        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            // Already have permission, do the thing
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            // Should we show an explanation?
            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.
            activity.onStorageShowRationale(new StorageRationale(activity));
        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_STORAGE);
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Rationale callback for the storage variant. The activity is held weakly so a pending
     * rationale does not keep a finished activity alive, and proceed or cancel does nothing once
     * it has been collected.
     */
    public static final class StorageRationale implements PermissionRequest {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;

            // Re-requesting with REQUEST_CODE_STORAGE sends the outcome back through the storage
            // case of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;

            // Declining the rationale is reported the same way as a denial that can still be asked
            // again.
            activity.onStorageDenied();
        }
    }

    public static final class StorageNoPhoneStateRationale implements PermissionRequest {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageNoPhoneStateRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;

            // Uses REQUEST_CODE_NO_PHONE_STATE so the result reaches the no-phone-state case.
            ActivityCompat.requestPermissions(activity, PermissionHelper2.getStorageNoPhoneStatePermissions(), REQUEST_CODE_NO_PHONE_STATE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;

            activity.onStorageNotPhoneStateDenied();
        }
    }

    /**
     * Returned by getStoragePermissions and used both for the request and for the rationale check
     * after a denial.
     */
    private final static String[] STORAGE_PERMISSIONS = {};

    private static final int REQUEST_CODE_STORAGE = 0;

    //endregion
}
