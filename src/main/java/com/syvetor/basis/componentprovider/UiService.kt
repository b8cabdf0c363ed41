/*
 * Keeps the Application and an ActivityConfig, and opens the config's target activity in a new
 * task. init always opens it. launch opens it only if this instance has not opened it yet and it
 * is not already in the activity stack. The stored Application also backs the version lookups.
 */
package com.syvetor.basis.componentprovider

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.blankj.utilcode.util.ActivityUtils
import unnamed.ActivityConfig

class UiService {

    var config: ActivityConfig? = null
        private set

    var oaid: String? = null

    private var application: Application? = null
    private var opened = false

    fun prepare(application: Application, mainProcess: Boolean) {
        this.application = application
    }

    fun init(application: Application, config: ActivityConfig) {
        this.application = application
        this.config = config
        openTarget(application, config)
    }

    fun launch(application: Application, config: ActivityConfig) {
        this.config = config
        if (!opened && !isTargetInStack()) {
            openTarget(application, config)
        }
    }

    fun isTargetInStack(): Boolean {
        val target = targetActivity() ?: return false
        return ActivityUtils.isActivityExistsInStack(target)
    }

    fun getSDKVersionCode(): Int {
        val info = packageInfo() ?: return 0
        // From P onward, longVersionCode is converted with toInt; before P, the deprecated
        // versionCode is used. Before any Application is stored, or when the package is not found,
        // the results are 0 and an empty name.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    }

    fun getSDKVersionName(): String = packageInfo()?.versionName ?: ""

    private fun packageInfo() = application?.let {
        try {
            it.packageManager.getPackageInfo(it.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * When the config is missing or its targetActivity is not a Class, this yields null, and both
     * opening and the stack check then do nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun targetActivity(): Class<out Activity>? = config?.targetActivity as? Class<out Activity>

    private fun openTarget(application: Application, config: ActivityConfig) {
        val target = targetActivity() ?: return
        // NEW_TASK is needed because the activity is started from an Application context rather
        // than from an Activity.
        val intent = Intent(application, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
        opened = true
    }
}
