/*
 * Requests storage permission on create through PermissionHelper2, which receives the results and
 * calls back into the methods here. A denied or never-ask-again storage request falls back to
 * requestStorageNoPhoneState. The check methods, and both failure outcomes of that second request,
 * end in onPermissionChecked, which finishes the activity.
 */
package com.syvetor.basis.permission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.activity.BaseActivity;

import unnamed.PermissionHelper2;
import permissions.dispatcher.PermissionRequest;

public class MustCheckPermissionActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionHelper2.requestStorage(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper2.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void checkStorageNeedPermission() {
        onPermissionChecked();
    }

    public void onStorageShowRationale(PermissionRequest request) {
        // Rationale callbacks proceed at once, so the request continues without showing an
        // explanation first.
        request.proceed();
    }

    public void onStorageDenied() {
        PermissionHelper2.requestStorageNoPhoneState(this);
    }

    public void onStorageNeverAskAgain() {
        PermissionHelper2.requestStorageNoPhoneState(this);
    }

    public void checkStorageNotPhoneStateNeedPermission() {
        onPermissionChecked();
    }

    public void onStorageNotPhoneStateShowRationale(PermissionRequest request) {
        // Behaves the same as the first rationale callback: it proceeds immediately.
        request.proceed();
    }

    public void onStorageNotPhoneStateDenied() {
        onPermissionChecked();
    }

    public void onStorageNotPhoneStateNeverAskAgain() {
        onPermissionChecked();
    }

    /**
     * Protected hook that finishes by default; a subclass can override it to do more once checking
     * ends.
     */
    protected void onPermissionChecked() {
        finish();
    }
}
