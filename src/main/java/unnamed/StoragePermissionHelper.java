/*
 * Runs runtime permission requests for DramaCheckPermissionActivity in two separate tracks, each
 * with its own permission array, request code and set of activity callbacks. A request method
 * reports success at once when all permissions are granted, hands the activity a PermissionRequest
 * when a rationale is due, and otherwise asks the system. The activity must pass the system's
 * answer back through onRequestPermissionsResult, which routes it by request code.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 为 DramaCheckPermissionActivity 请求存储相关权限并分发请求结果
 */
public final class StoragePermissionHelper {
    /**
     * Holds READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and READ_PHONE_STATE, all set in the
     * static block.
     */
    private static final String[] storagePermissions;
    /**
     * Holds only the two external storage permissions and no phone-state permission.
     */
    private static final String[] phoneStatePermissions;
    /**
     * Each request code ties a system request to its case in onRequestPermissionsResult, so the
     * two codes must stay distinct.
     */
    private static final int storageRequestCode = 0;

    private static final int phoneStateRequestCode = 1;

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    public static String[] getPhoneStatePermissions() {
        return phoneStatePermissions;
    }

    private StoragePermissionHelper() {
    }

    public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity target) {

        String[] arrayOfString = getStoragePermissions();
        // Checked in order: if everything is granted, the success callback runs at once; if a
        // rationale is needed, the activity gets a request it can proceed with or cancel;
        // otherwise the system dialog opens and the answer arrives later.
        if (PermissionUtils.hasSelfPermissions(target, arrayOfString)){
            target.checkStorageNeedPermission();
        }else if(PermissionUtils.shouldShowRequestPermissionRationale(target, arrayOfString)) {
            target.onStorageShowRationale(new StoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, arrayOfString, storageRequestCode);
        }
    }

    public static void requestPhoneStatePermission(@NonNull DramaCheckPermissionActivity target) {

        String[] arrayOfString = getPhoneStatePermissions();
        // Follows the same order as the storage track, using the phone-state array, code 1 and the
        // StorageNotPhoneState callbacks.
        if (PermissionUtils.hasSelfPermissions(target, arrayOfString)){
            target.checkStorageNotPhoneStateNeedPermission();
        }else if(PermissionUtils.shouldShowRequestPermissionRationale(target, arrayOfString)) {
            target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, arrayOfString, phoneStateRequestCode);
        }
    }

    public static void onRequestPermissionsResult(@NonNull DramaCheckPermissionActivity target, int requestCode, int[] grantResults) {


        // A request code other than 0 or 1 matches no case and is ignored.
        switch (requestCode) {
            case storageRequestCode:
                // Counts as granted only when every entry in grantResults is granted, so a partial
                // grant is treated as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    // After a denial, a false answer from shouldShowRequestPermissionRationale is
                    // read as never-ask-again, and a true answer as a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, getStoragePermissions())) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            case phoneStateRequestCode:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, getPhoneStatePermissions())) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
        }

    }

    static {
        // The arrays are built once, when the class loads, and are never rebuilt.
        String[] permissions = new String[] {
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE"
        };
        storagePermissions = permissions;
        String[] phonePermissions = new String[]{
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
        };
        phoneStatePermissions = phonePermissions;
    }

    /**
     * Rationale callback for the phone-state track: proceed re-issues the request with code 1, and
     * cancel reports a denial.
     */
    public static final class PhoneStatePermissionRequest implements PermissionRequest {
        /**
         * The reference is weak, so a pending rationale does not keep a finished activity alive;
         * once the activity is collected, proceed and cancel do nothing.
         */
        private final WeakReference<DramaCheckPermissionActivity> activityRef;


        @Override
        public void proceed() {

            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;

            ActivityCompat.requestPermissions(activity, getPhoneStatePermissions(), StoragePermissionHelper.phoneStateRequestCode);
        }


        @Override
        public void cancel() {

            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;

            activity.onStorageNotPhoneStateDenied();
        }


        private PhoneStatePermissionRequest(@NonNull DramaCheckPermissionActivity target) {
            super();
            this.activityRef = new WeakReference(target);
        }
    }


    /**
     * Works like PhoneStatePermissionRequest but for the storage track, using code 0 and calling
     * onStorageDenied on cancel.
     */
    public static final class StoragePermissionRequest implements PermissionRequest {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;


        @Override
        public void proceed() {

            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;

            ActivityCompat.requestPermissions(activity, getStoragePermissions(), StoragePermissionHelper.storageRequestCode);
        }


        @Override
        public void cancel() {

            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;

            activity.onStorageDenied();
        }


        private StoragePermissionRequest(@NonNull DramaCheckPermissionActivity target) {
            super();
            this.activityRef = new WeakReference(target);
        }
    }
}
