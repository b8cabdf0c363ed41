/*
 * Wraps one ad unit's controller so it keeps itself stocked. The controller is built with
 * auto-load on. Each successful load hands this wrapper to the owner's onAdLoaded callback. A
 * failure schedules load again on the main thread one minute later.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdController3
import unnamed.AdInfo3
import unnamed.AdListener4
import unnamed.AdParams
import unnamed.AppHelper

class AHighEcpmDramaA(
    var adUnitId: String,
    var onAdLoaded: (a: AHighEcpmDramaA) -> Unit
) {
    companion object {
        /**
         * 60 × 1000 = 60000 ms between a failed load and the retry.
         */
        private const val CHECK_TIMEOUT_MS = 60 * 1000L
    }

    private var adListener: AdListener4? = null

    private val checkEcpmHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * adUnitId is copied into the params at construction, so later assignments to adUnitId do not
     * change which unit loads.
     */
    private var adLoader = AdController3(AdParams().apply {
        this.setContext(AppHelper.getApplication())
        this.setAdUnitId(adUnitId)
        this.setAutoLoad(true)
        this.setListener(object : AdListener4() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                this@AHighEcpmDramaA.onAdLoaded.invoke(this@AHighEcpmDramaA)
            }

            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                // 加载失败后延迟重新加载
                checkEcpmHandler.postDelayed({ this@AHighEcpmDramaA.load() }, CHECK_TIMEOUT_MS)
            }
        })
    })

    val ad: AdInfo3?
        get() = adLoader.adParams

    fun load() {
        adLoader.loadDefault()
    }

    fun showAd(activity: Activity) {
        adLoader.show(activity)
        // Loading starts right after showing, so a new ad is being fetched for the next showAd
        // call.
        adLoader.loadDefault()
    }
}
