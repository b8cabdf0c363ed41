/*
 * Declares the main business module as an ARouter IProvider. Host code calls into it for channel
 * and mode queries, activity lifecycle forwarding, permission and dialog flows, ad events, debug
 * and ad settings, and fragment creation. getHomeCode and isTargetChannel return a nullable
 * Boolean, so callers must treat null as its own answer, separate from false.
 * SensorMainBusinessService supplies analytics-only versions of the ad and resume hooks.
 */
package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdAppSettingsUnused
import unnamed.AdComponent
import unnamed.BusinessRequest
import unnamed.NavigationCallback
import unnamed.PermissionCallback
import unnamed.PlaybackState
import unnamed.ResultCallback5

interface IMainBusinessService : IProvider {

    /**
     * Has a single method, so Kotlin callers can pass a lambda wherever navigateToFragment takes
     * this callback.
     */
    fun interface FragmentCallback {
        fun onFragment(fragment: LayoutBaseFragment)
    }

    fun getAppSource(): String
    fun getHomeCode(): Boolean?
    fun isDramaChannel(): Boolean
    fun isTargetChannel(): Boolean?
    fun isDramaEnabled(): Boolean
    fun updateTestGroup(jsonObject: JSONObject?)
    fun updateUserGroup(jsonObject: JSONObject?)
    fun initVideoPlayer()
    fun onAdLoaded(adComponent: AdComponent?)
    fun onAdClicked(adComponent: AdComponent?)
    fun getExitAction(): NavigationCallback?
    fun onExit()
    fun onExitScheduled(): Boolean
    fun canHandleBack(): Boolean
    fun initSdk()
    fun onStart(activity: Activity?)
    fun onResume()
    fun createDebugModel(): DebugModel?
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun checkPermission(callback: PermissionCallback?)
    fun handleConfig(config: JSONObject?)
    fun onIntent(activity: Activity?, intent: Intent?)
    fun setupStatusBar(activity: Activity)
    fun getPermissionResult(): ResultCallback5<Boolean>?
    fun runIfPermitted(context: Activity, runnable: Runnable)
    fun showDialog(activity: Activity?, runnable: Runnable?, cancelRunnable: Runnable?)
    fun onActivityDestroyed(activity: Activity?)
    /**
     * The result is nullable, so callers must handle a request that yields no fragment.
     */
    fun createFragment(request: BusinessRequest?): LayoutBaseFragment?
    fun getAdAppSettings(): AdAppSettingsUnused?
    fun onSubActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onDestroy()
    /**
     * Overrides IProvider.init, which ARouter calls with a Context when it first creates the
     * provider.
     */
    override fun init(context: Context?)
    fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?)
    fun onWindowFocusChanged(hasFocus: Boolean)
    fun onPlaybackState(state: PlaybackState?)
    fun onActivityPaused(activity: Activity?)
    fun setupNavBar(activity: Activity)
    fun isFlagEnabled(): Boolean
    fun shouldSkip(path: String?): Boolean
    /**
     * Unlike createFragment, this reports its fragment through a nullable callback instead of
     * returning it.
     */
    fun navigateToFragment(activity: Activity?, request: BusinessRequest?, callback: FragmentCallback?)
    fun needLogin(): Boolean
    fun isAuditMode(): Boolean
    fun isTeenMode(): Boolean
    fun needShowGuide(): Boolean
    fun isTabHidden(): Boolean
}
