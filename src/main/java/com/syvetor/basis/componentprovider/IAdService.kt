/*
 * Contract for creating, showing and checking ads; ComponentManager loads the implementation by
 * class name. Creation methods return an AdComponent that showAd later takes with a JSONObject.
 */
package com.syvetor.basis.componentprovider

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.AdListener4
import unnamed.AdParams
import unnamed.DrawAdProvider

interface IAdService {
    fun createAdComponent(params: AdParams): AdComponent

    fun createAd(params: AdParams, listener: AdListener4): AdComponent

    fun createSizedAd(activity: Activity, params: AdParams, listener: AdListener4): AdComponent

    fun createSplashAd(params: AdParams, listener: AdListener4): AdComponent

    fun createRewardAd(params: AdParams): AdComponent

    fun showAd(activity: Activity, json: JSONObject, component: AdComponent)

    /**
     * Both checks accept null IDs, so implementations must handle them.
     */
    fun isAdValid(adId: String?): Boolean

    fun isAdDisabled(placementId: String?): Boolean

    /**
     * Delivers its result through the callback, a Fragment and an Int, rather than by return
     * value.
     */
    fun loadDrawWidget(
        context: Context?,
        enableRefresh: Boolean,
        progressStyle: Int,
        provider: DrawAdProvider,
        callback: (Fragment, Int) -> Unit
    )

    fun getValidCaches(unitId: String, count: Int): List<ValidCache>
}
