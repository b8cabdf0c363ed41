/*
 * Shows a full-screen loading overlay with a spinning light image and a filling progress bar, then
 * decides whether to load an ad and reports a Boolean through resultCallback. Attaching the view
 * starts both animators and posts loadAdRunnable on MainHandler with a 2000 ms delay. Detaching
 * removes that runnable and cancels the animators, so a view detached within those two seconds
 * never requests anything. The ad path asks DataCenter for the withdraw-guide state, then for the
 * fast ad config, and builds a LoadRequest with two weighted keys that ACompareLoadCenter loads;
 * its listener turns ad events into the callback.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import kotlin.jvm.JvmOverloads

import unnamed.AdErrorInfo
import unnamed.AdListener4
import unnamed.DoubleParser
import unnamed.MainHandler
import unnamed.StringDecoder

/**
 * 短剧广告加载视图（支持多广告源比价）
 *
 * 功能：
 * 1. 显示转圈 loading 动画
 * 2. 请求多广告源并比价
 * 3. 通过回调返回广告展示结果
 */
class DramaAdLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Assigned in init before descTv is read, because every lazy view lookup below reads rootView
     * on first access.
     */
    private lateinit var rootView: View

    // 动画相关
    private var rotateAnimator: ValueAnimator? = null
    /**
     * Both animators are built on the first start and kept; later attaches call start again on the
     * same instance, which restarts from the beginning.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Degrees, from 0 up to 360, last written to lightIv.
     */
    private var currentAngle = 0f

    /**
     * Looked up once on first use; stays null if the layout has no view with this id, and every
     * caller null-checks it.
     */
    private val lightIv: ImageView? by lazy {
        rootView.findViewById<ImageView>(R.id.light_iv)
    }

    private val progressBar: ProgressBar? by lazy {
        rootView.findViewById<ProgressBar>(R.id.progress_bar)
    }

    private val descTv: TextView? by lazy {
        rootView.findViewById<TextView>(R.id.desc_tv)
    }

    // 进度条时长（毫秒）
    private var progressDuration: Long = 4000

    /**
     * 结果回调：true=广告展示成功或直接放行, false=加载失败或不展示广告
     */
    var resultCallback: ((success: Boolean) -> Unit)? = null
    /**
     * Only onAdShowed and onAdShowFailed read and set this flag, so whichever of the two fires
     * first decides the result. The other paths call resultCallback without touching it, and the
     * flag is never cleared.
     */
    private var resultReported = false

    /**
     * Kept as a field so that onDetachedFromWindow can remove this exact instance from
     * MainHandler.
     */
    private val loadAdRunnable = Runnable {
        val activity = getActivity()
        loadNewUserAd(activity)
    }

    init {
        // attachToRoot makes the layout a child of this FrameLayout. The empty click listener
        // consumes taps so they do not reach views beneath the overlay.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        rootView.setOnClickListener { }

        descTv?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Each attach restarts the animations and posts the load again after 2000 ms.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()

        MainHandler.postDelayed(loadAdRunnable, 2000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only stops a load that has not begun yet. A request already started keeps its listener,
        // which can still invoke resultCallback after detach.
        MainHandler.removeCallbacks(loadAdRunnable)
        cancelAnimators()
    }

    /**
     * 启动所有动画
     */
    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotateAnimation()
        startProgressAnimation()
    }

    /**
     * 启动旋转动画
     */
    private fun startRotateAnimation() {
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    // With the linear interpolator and a 2000 ms duration the angle grows at a
                    // constant speed. For example, an animatedValue of 0.25 gives 90 degrees.
                    // INFINITE makes it turn once every two seconds until cancelled.
                    currentAngle = (it.animatedValue as Float) * 360f
                    // Skips the setter when the angle has not changed, which avoids redundant view
                    // updates.
                    if (lightIv?.rotation != currentAngle) {
                        lightIv?.rotation = currentAngle
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lightIv?.rotation}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$currentAngle"
                    }
                }
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()
    }

    /**
     * 启动进度条动画
     */
    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            // Runs from 0 to 100 over progressDuration, so at the default 4000 ms it moves about
            // one step every 40 ms. It does not repeat, so the bar stays full until a result
            // arrives or the view is detached.
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val bar = progressBar
                    if (bar != null) {
                        val progress = it.animatedValue as Int
                        if (progress != bar.progress) {
                            bar.progress = progress
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${progressBar?.progress}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$progress"
                        }
                    }
                }
                // progressDuration is read only when the animator is first built, so changing it
                // afterwards does not affect the existing animator.
                duration = progressDuration
            }
        }
        progressAnimator?.start()
    }

    /**
     * 取消所有动画
     */
    private fun cancelAnimators() {
        // Cancelling leaves the bar and the image at their current progress and rotation.
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    /**
     * 获取 Activity
     */
    private fun getActivity(): Activity? {
        // Uses the context directly when it is an Activity and otherwise asks ActivityUtils to
        // resolve one; the result can still be null.
        return context as? Activity ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * 新用户广告流程
     */
    private fun loadNewUserAd(activity: Activity?) {
        // 检查 Activity 是否可用
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // An ad cannot be shown without an Activity, so this reports false at once.
            resultCallback?.invoke(false)
            return
        }

        DataCenter.getInstance().getWithdrawGuide { test ->
            val userUtil = UserUtil
            // Only these status checks continue into the ad flow; any other value reports false in
            // the else branch.
            if (userUtil.isStatus1001(test) || userUtil.isStatus1002(test) || userUtil.isStatus1105(test) || userUtil.isStatus1003(
                    test
                )
                || userUtil.isStatus1004(test) || userUtil.isStatus1005(test) || userUtil.isStatus5(test) || userUtil.isStatus6(
                    test
                )
                || userUtil.isStatus8(test)
            ) {

                DataCenter.getInstance().fetchFastAdConfig { mAdConfig ->
                    val adKey: String
                    val what: String
                    var discount: Double

                    // Both branches take the discount from segment 0 of rewardVideoEcpmDiscount.
                    // mAdConfig may be null, and that null is passed on to DoubleParser unchanged.
                    if (userUtil.isStatus1002(test) || userUtil.isStatus1003(test)) {
                        adKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        what = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        discount = DoubleParser.parseSegment(mAdConfig?.rewardVideoEcpmDiscount, 0)
                    } else {
                        adKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        what = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        discount = DoubleParser.parseSegment(mAdConfig?.rewardVideoEcpmDiscount, 0)
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$discount"
                    // Status 1105 passes the first check but reports true here, after the config
                    // fetch and before any ad request is made.
                    if (userUtil.isStatus1105(test)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(true)
                        return@fetchFastAdConfig
                    }

                    // Both keys must be non-empty to build a request; otherwise this reports
                    // false.
                    if (adKey.isNotEmpty() && what.isNotEmpty()) {
                        val params = ACompareLoadCenter.LoadRequest().apply {
                            results = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Result>().apply {
                                // adKey gets weight 1.0 and what gets the parsed discount, for
                                // example 1.0 against 0.8 when the config segment parses to 0.8.
                                // How the two weights are compared is decided by
                                // ACompareLoadCenter.
                                val item1 = ACompareLoadCenter.LoadRequest.Result().apply { weight = 1 * 1.0 }
                                put(adKey, item1)
                                val item2 = ACompareLoadCenter.LoadRequest.Result().apply { weight = discount }
                                put(what, item2)
                            }
                            // Already checked as non-null at the top of loadNewUserAd.
                            this.activity = activity
                            callback = object : AdListener4() {

                                override fun onAdFailed(msg: String?) {
                                    super.onAdFailed(msg)
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg

                                    // Reports false without checking or setting resultReported.
                                    resultCallback?.invoke(false)
                                }

                                override fun onAdShowFailed(errInfo: AdErrorInfo?) {
                                    super.onAdShowFailed(errInfo)
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errInfo?.text
                                    if (!resultReported) {
                                        resultReported = true
                                        resultCallback?.invoke(false)
                                    }
                                }

                                override fun onAdShowed() {
                                    super.onAdShowed()
                                    // Stops the spinner and the progress bar once the ad is on
                                    // screen.
                                    cancelAnimators()
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    if (!resultReported) {
                                        resultReported = true
                                        resultCallback?.invoke(true)
                                    }
                                }

                                override fun onAdClosed() {
                                    super.onAdClosed()
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    // this@apply is the LoadRequest itself. After the ad closes,
                                    // the same request is passed first to launchPage and then to
                                    // unregister, in that order.
                                    ACompareLoadCenter.getInstance().launchPage(this@apply)
                                    ACompareLoadCenter.getInstance().unregister(this@apply)
                                }

                                override fun onAdClicked() {
                                    super.onAdClicked()
                                }

                            }

                        }

                        // Starts the load; every later outcome arrives through the callback object
                        // set above.
                        ACompareLoadCenter.getInstance().startLoads(params)
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(false)
                    }
                }
            } else {
                // Reached when none of the status checks match, so no config is fetched and no ad
                // is loaded.
                resultCallback?.invoke(false)
            }
        }


    }


}
