/*
 * Decides when switching to the DramaFuliFragment or DramaMineFragment tab should load a
 * second-party ad, and spaces those ads by a minimum interval. The operate mode picks two position
 * IDs, which are cached in the companion, preloaded, and then sent as a two-entry request to
 * ACompareLoadCenter. checkShowSwitchAd checks the time since lastLoadTime, waits until the target
 * fragment has finished loading, and then calls loadA. When an ad is shown, onAdShown records
 * lastLoadTime and preloads the next pair. The interval starts at 60 seconds and is replaced by
 * the fast ad config whenever that config reports a positive value.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdListener4
import unnamed.CountedText
import unnamed.DramaTextProvider
import unnamed.li1ilIl

/**
 *tab切换加载二方ad
 */
class TabSwitchUtil private constructor() {

    companion object {


        private val INSTANCE = Holder.instance

        /**
         * Returns the single shared instance. The first access to the companion also runs its init
         * block, which starts the interval config fetch.
         */
        fun getInstance(): TabSwitchUtil {
            return INSTANCE
        }

        /**
         * These position IDs are shared by every caller. getAPosition reuses them only when both
         * are non-empty; otherwise it asks for the operate mode again.
         */
        private var firstPositionId: String = ""

        private var secondPositionId: String = ""

        /**
         * Time of the last shown ad in epoch milliseconds. It starts at 0, so the first tab switch
         * always passes the interval check.
         */
        var lastLoadTime = 0L
        var adIntervalMs : Long = 60 * 1000
        /**
         * Set once a load-finished callback has been registered for the matching fragment, so
         * repeated switches while that fragment is still loading queue only one loadA.
         */
        private var mineLoadPending = false
        private var fuliLoadPending = false

        /**
         * While this is true, onAdLoaded skips launchPage. Calling setSwitchAdEnabled(false) lets
         * loaded ads launch.
         */
        private var switchAdControl: Boolean = true
        private fun initAdIntervalSec() {
            DataCenter.getInstance().fetchFastAdConfig {
                if (it != null && it.interactionAdIntervalSec > 0) {
                    // For example, a config interval of 30 seconds becomes 30000 ms. A null
                    // config, or an interval of zero or less, keeps the current value.
                    adIntervalMs = (it.interactionAdIntervalSec * 1000).toLong()
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + it.interactionAdIntervalSec + ""
                }
            }
        }

        /**
         * Runs once when the companion is initialized. Until the config callback runs, interval
         * checks use the 60 second default.
         */
        init {
            initAdIntervalSec()
        }

    }

    private object Holder {
        val instance = TabSwitchUtil()
    }


    /**
     * Hands both position IDs to the callback, either from the cache or after resolving the
     * operate mode. The callback may therefore run later, whenever OperateModeUtil answers.
     */
    private fun getAPosition(
        callback: (first: String, second: String) -> Unit
    ) {
        if (firstPositionId.isNotEmpty() && secondPositionId.isNotEmpty()) {
            callback(firstPositionId, secondPositionId)
            return
        }
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                // Modes 1, 4 and 5 fill and cache both IDs in the same way. The same three modes
                // make isNeedShowSwitchAd report true.
                1 -> {
                    firstPositionId = DramaTextProvider.getSecondaryLabel()
                    secondPositionId = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    callback(firstPositionId, secondPositionId)
                }

                4 -> {
                    firstPositionId = DramaTextProvider.getSecondaryLabel()
                    secondPositionId = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    callback(firstPositionId, secondPositionId)
                }

                5 -> {
                    firstPositionId = DramaTextProvider.getSecondaryLabel()
                    secondPositionId = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    callback(firstPositionId, secondPositionId)
                }

                else -> {
                    // Any other mode yields two empty IDs and leaves the cache unset, so the mode
                    // is queried again on the next call.
                    callback("", "")
                }
            }
        }
    }

    /**
     * 是否需要展示二方切换广告
     *
     * @param callback
     */
    fun isNeedShowSwitchAd(callback: ((Boolean) -> Unit)) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            callback(mode == 1 || mode == 4 || mode == 5)
        }
    }


    /**
     * 预加载切换广告
     *
     * @param activity
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        getAPosition { firstPositionId, secondPositionId ->
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + DramaTextProvider.getSecondaryLabel()
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())

            // The first ID is preloaded through CPOnSPage and the second through
            // ACompareLoadCenter, ahead of loadA using the same IDs.
            CPOnSPage.preload(activity, firstPositionId)
            ACompareLoadCenter.lazyInstance().preload(secondPositionId, activity)
        }

    }

    fun setSwitchAdEnabled(enabled: Boolean) {
        switchAdControl = enabled
    }
    fun checkShowSwitchAd(contextActivity: Activity, fragmentName: String) {
        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + fragmentName
        val fuliFragmentName = DramaFuliFragment::class.simpleName
        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + fuliFragmentName
        val mineFragmentName = DramaMineFragment::class.simpleName
        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + mineFragmentName
        // With a 60000 ms interval, a switch 45000 ms after the last shown ad returns early, while
        // a switch 61000 ms after it goes on to the fragment checks.
        val currentTime = System.currentTimeMillis()

        // 检查间隔时间
        if (currentTime - lastLoadTime < adIntervalMs) {
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + (currentTime - lastLoadTime) +
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + adIntervalMs +
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
            return  // 时间不足直接返回，不触发任何加载
        }

        // -------------------------- Fragment状态判断 --------------------------
        when (fragmentName) {
            // fragmentName is compared with the simple class names of the two fragments. Any other
            // name triggers no load.
            fuliFragmentName -> {
                // 第一步：检查当前Fragment是否已经加载完毕
                if (DramaFuliFragment.getFragmentLoadFinishFlag().get()) {
                    // 情况1：Fragment早已加载完成

                    loadA(contextActivity)
                } else {
                    // 情况2：Fragment正在加载中/未加载
                    // 注册加载完成回调 + 防重复注册
                    if (!fuliLoadPending) {
                        fuliLoadPending = true
                        // 只有Fragment加载完成后，才会执行回调中的广告加载方法
                        DramaFuliFragment.runWhenLoadFinished {
                            loadA(contextActivity)
                        }
                    }
                }
            }

            mineFragmentName -> {
                // 第一步：检查当前Fragment是否已经加载完毕
                if (DramaMineFragment.loadFinishFlag.get()) {
                    // 情况1：Fragment早已加载完成

                    loadA(contextActivity)
                } else {
                    // 情况2：Fragment正在加载中/未加载
                    // 注册加载完成回调 + 防重复注册
                    if (!mineLoadPending) {
                        mineLoadPending = true
                        // 只有Fragment加载完成后，才会执行回调中的广告加载方法
                        DramaMineFragment.whenLoaded {
                            loadA(contextActivity)
                        }
                    }
                }
            }
        }
    }

    /**
     * 执行Ad广告
     *
     * @param contextActivity
     */

    private fun loadA(contextActivity: Activity) {


        // Builds one request that covers both positions, with equal weights, and starts it. The
        // listener below decides whether a loaded ad is launched.
        getAPosition{firstPositionId,secondPositionId ->

            val loadRequest = ACompareLoadCenter.LoadRequest()

            loadRequest.activity = contextActivity
            // linkedMapOf keeps insertion order, so the first position stays first and is the only
            // entry with state 1. If both IDs are empty, the two keys collapse into one entry that
            // holds the second Result.
            loadRequest.results = linkedMapOf(
                firstPositionId to ACompareLoadCenter.LoadRequest.Result().apply {
                    weight = 1.0
                    state = 1
                },
                secondPositionId to ACompareLoadCenter.LoadRequest.Result().apply {
                    weight = 1.0
                }
            )
            loadRequest.callback = object : AdListener4() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    val currentTime = System.currentTimeMillis()
                    val timeSinceLastAd = currentTime - lastLoadTime
                    // The interval is checked again at load time because lastLoadTime may have
                    // moved while the load ran, for example when another request's onAdShown
                    // fired.
                    if (timeSinceLastAd < adIntervalMs) {
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + timeSinceLastAd +
                                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + adIntervalMs +
                                li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // launchPage runs only when switchAdControl is false, which requires an
                    // earlier call to setSwitchAdEnabled(false).
                    if (!switchAdControl){
                        ACompareLoadCenter.lazyInstance().launchPage(loadRequest)
                    }else{
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + message
                }

                override fun onAdShown() {
                    super.onAdShown()
                    // Showing an ad, rather than loading one, restarts the interval. The next pair
                    // is then preloaded for the following switch.
                    lastLoadTime = System.currentTimeMillis()
                    preLoadTabSwitchAd(contextActivity)

                }

                override fun onAdError(err: CountedText?) {
                    super.onAdError(err)
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + err?.text
                }
            }

            // Starts loading the request; its outcome arrives through the listener above.
            ACompareLoadCenter.lazyInstance().startLoads(loadRequest)
        }

    }

}
