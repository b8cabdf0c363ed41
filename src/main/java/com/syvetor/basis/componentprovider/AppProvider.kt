/*
 * Exposes StartupService readiness and task execution, the app name and the saved channel.
 */
package com.syvetor.basis.componentprovider

import com.blankj.utilcode.util.AppUtils

class AppProvider(
    private val startup: StartupService,
    private val localService: LocalService
) {

    class AppInfo(private val name: String) {
        fun getName(): String = name
    }

    fun execute(task: Runnable) = startup.execute(task)

    fun isReady(): Boolean = !startup.isPending()

    /**
     * An absent app name becomes an empty string.
     */
    fun getAppInfo(): AppInfo = AppInfo(AppUtils.getAppName() ?: "")

    fun getChannel(): String = localService.getSavedChannel()

    /**
     * Always null here, as is getActivationOverride.
     */
    fun getCurrentId(): String? = null

    fun getActivationOverride(): Boolean? = null
}
