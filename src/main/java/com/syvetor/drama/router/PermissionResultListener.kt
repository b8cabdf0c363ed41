/*
 * Maps the permission activity's allowed and rejected results to the granted and denied methods of
 * a PermissionCallback. With a null callback, both results are dropped.
 */
package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import unnamed.PermissionCallback

class PermissionResultListener(private val callback: PermissionCallback?) :
    DramaCheckPermissionActivity.DramaPermissionCallback {

    override fun onPermissionAllowed() {
        callback?.onPermissionGranted()
    }

    override fun onPermissionRejected() {
        callback?.onPermissionDenied()
    }
}
