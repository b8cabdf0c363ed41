/*
 * Runs a radar-style red packet widget: a ring animation fills a round counter up to a maximum,
 * taps lead to a scanned red packet or a reward-video flow, and awards play fly-in and
 * balance-roll animations. start() must get data whose status is 0 before anything shows. It sets
 * the counts, starts the ring with a per-round callback that raises currentCount, and on its first
 * successful run wires RadarRedPacketsCenter's scan callbacks. Taps go through clickFanliView, and
 * the host does the video, balance and reward work through the nullable function properties.
 * Pausing or resuming the radar also posts DramaEvent 0 or 1 on EventBus, and destoryView stops
 * animators and scanning.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.ActData
import unnamed.DimenUtils
import unnamed.DramaEvent
import unnamed.NumberUtils
import unnamed.RadarRedpackBean
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.ViewBounds
import java.util.LinkedHashSet

/**
 * 雷达红包组件
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * These lazy lookups depend on init inflating the layout before any of them is first read;
     * with a non-null declared type, a missing id would throw on first access.
     */
    private val doubleItRedEnvelopeCirqueView: DoubleItRedEnvelopeCirqueView by lazy { findViewById(R.id.double_it_red_envelope_cirque_view) }
    private val ivRadarRedEnvelopeCirqueView: ImageView by lazy { findViewById(R.id.iv_radar_red_envelope_cirque_view) }
    private val tvCircle: TextView by lazy { findViewById(R.id.tv_circle) }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }

    private val llBalanceNum by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    //红包和动画父容器
    private val flAni by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    private val ivBalanceNum by lazy { findViewById<View>(R.id.iv_balance_num) }

    private val ivRedPocket by lazy { findViewById<ImageView>(R.id.iv_red_pocket) }
    private val ivFullTip by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val tvFullTip by lazy { findViewById<TextView>(R.id.tv_full_tip) }
    private val ivRadarRedPocketCenterAni by lazy { findViewById<View>(R.id.iv_radar_red_pocket_center_ani) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceUnit by lazy { findViewById<TextView>(R.id.tv_balance_unit) }
    /**
     * Holds views whose ViewPropertyAnimator runs destoryView must cancel; being a set, adding the
     * same view on every full round or balance animation keeps a single entry.
     */
    private val fullTipViews: LinkedHashSet<View> = LinkedHashSet()
    /**
     * Start offset for the "+amount" tip, which slides from this translationY up to 0.
     */
    private val dp64: Float = DimenUtils.dimen(R.dimen.gz_dp_64)
    private val noFullTipHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val llBalanceNumHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Dialogs are built on first use with this view's context and then reused, so their runnables
     * are overwritten on each showing.
     */
    private val doubleItRedEnvelopeViewDialog by lazy { DoubleItRedEnvelopeView2Dialog(context) }
    private val radarRedPacketsBigViewDialog by lazy { RadarRedPacketsBigViewDialog(context) }
    private val fanliSuccessRedEnvelopeViewDialog by lazy { FanliSuccessRedEnvelopeViewDialog(context) }
    /**
     * Pixel size of the square glow image; a val, so it is assigned once in init.
     */
    private val dp638: Int

    /**
     * Overlay views from the latest startRadarRedPacketAni run, kept so the next run can remove
     * them from flAni and so animator listeners always update the current ones.
     */
    private var lottieView: LottieAnimationView? = null
    private var bigPocketImage: ImageView? = null
    private var lightImage: ImageView? = null

    /**
     * Set by destoryView; the scan callback in start() checks it so a packet found after teardown
     * neither pauses the radar nor opens a flow.
     */
    private var destroyed = false
    /**
     * Makes start() wire the center callbacks and schedule the scan only once, even if start() is
     * called again with new data.
     */
    private var hasStartedCenter: Boolean = false
    private var activityData: RadarRedpackBean? = null
    /**
     * currentCount and maxCount feed the "current/max" label; start() clamps currentCount into
     * 0..maxCount.
     */
    private var currentCount: Int = 0
    private var maxCount: Int = 0

    /**
     * Each running set is kept so a new run or destoryView can cancel the previous one before it
     * touches reused views.
     */
    private var radarAnimatorSet: AnimatorSet? = null
    private var scaleAnimatorSet: AnimatorSet? = null
    private var balanceAnimatorSet: AnimatorSet? = null
    private var addTipAnimatorSet: AnimatorSet? = null

    /**
     * The host runs the video and calls result with the award text, or with null, which resumes
     * the radar.
     */
    var onWatchVideoRequest: ((currentCount: Int, result: (awardNumber: String?) -> Unit) -> Unit)? = null
    var onAllRedPacketsDone: (() -> Unit)? = null
    var fanliClickListener: (((ActData?) -> Unit) -> Unit)? = null
    /**
     * The host fetches the balance and hands the text to success, which may arrive after
     * showBalanceNum returns.
     */
    var onBalanceRequest: ((success: (awardNumber: String) -> Unit) -> Unit)? = null
    var onRadarFinish: ((String) -> Unit)? = null
    var onRedEnvelopeClick: ((String) -> Unit)? = null
    var onGoLoginListener: ((String) -> Unit)? = null
    var onClickRedPacket: ((String) -> Unit)? = null
    var onFanliDialogShow: (() -> Unit)? = null
    var onRadarClose: (() -> Unit)? = null
    var onPageEndAll: (() -> Unit)? = null
    var onWatchVideoSuccess: ((String, Boolean) -> Unit)? = null
    var onWatchBigVideoPlay: ((String, Boolean) -> Unit)? = null
    var onFullTipListener: ((String, Boolean) -> Unit)? = null
    var onRedPacketAward: ((String, String, Boolean) -> Unit)? = null
    var onRewardSuccess: ((String, String, Boolean) -> Unit)? = null
    var onDoubleItListener: ((String, String, Boolean) -> Unit)? = null
    /**
     * start() copies this into RadarRedPacketsCenter.onCandidateFound on its first successful run,
     * so it must be set before then; later assignments do not reach the center.
     */
    var onCacheSelected: ((ValidCache) -> Unit)? = null

    init {
        // Inflates into this frame and hides it; only start() with valid data makes it visible.
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = View.INVISIBLE
        // The full tip and the radar ring send taps to the same handler.
        ivFullTip.setOnClickListener {
            clickFanliView()
        }
        ivRadarRedEnvelopeCirqueView.setOnClickListener {
            clickFanliView()
        }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Assigned after the inflate, as a val must be set exactly once during construction.
        dp638 = DimenUtils.dimenPx(R.dimen.gz_dp_638)
    }

    /**
     * resumeRadar and pauseRadar pair the ring state with a DramaEvent (1 resume, 0 pause) so
     * other EventBus listeners follow the radar.
     */
    private fun resumeRadar() {
        doubleItRedEnvelopeCirqueView.resume()
        EventBus.getDefault().post(DramaEvent(1))
    }

    private fun pauseRadar() {
        doubleItRedEnvelopeCirqueView.pause()
        EventBus.getDefault().post(DramaEvent(0))
    }

    /**
     * Public variants that only move the ring and post no event, for callers managing their own
     * state.
     */
    fun resumeCirque() {
        doubleItRedEnvelopeCirqueView.resume()
    }

    fun pauseCirque() {
        doubleItRedEnvelopeCirqueView.pause()
    }

    @SuppressLint("")
    private fun updateProgress() {
        // At the maximum the host is told all packets are done. Otherwise one round is used up
        // when the count is above zero, and the ring resumes. Example: 3 of 5 becomes "2/5"; at 0
        // of 5 the count stays 0 and only the ring resumes.
        if (currentCount == maxCount) {
            onAllRedPacketsDone?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount--
                tvCircle.text = "${currentCount}/${maxCount}"
            }
            doubleItRedEnvelopeCirqueView.resume()
        }
    }

    @SuppressLint("")
    private fun showBalanceNum(info: RadarRedpackBean.ActivityInfo) {
        // Without data from start() it returns early. Otherwise it asks the host for the balance
        // asynchronously and redraws the counter label at once.
        activityData ?: return
        onBalanceRequest?.invoke { balance ->
            tvBalanceNum.text = balance
        }

        tvCircle.text = "${currentCount}/${maxCount}"
    }

    /**
     * Shows the widget and plays the full award sequence; the big dialog's go and close both
     * restore the big pocket image.
     */
    fun test() {
        visibility = View.VISIBLE
        startRadarRedPacketAni(true, { position, close, go ->
            radarRedPacketsBigViewDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            radarRedPacketsBigViewDialog.goRunnable = { go() }
            radarRedPacketsBigViewDialog.closeRunnable = { close() }
            radarRedPacketsBigViewDialog.xy(position)
            radarRedPacketsBigViewDialog.show()
        }, {
            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }

    /**
     * showAwardTip adds a pop-and-wobble stage before the flight. showBigView receives the center
     * bounds plus close and go actions, and both are passed runnable here.
     */
    private fun startRadarRedPacketAni(showAwardTip: Boolean, showBigView: (IntArray, () -> Unit, () -> Unit) -> Unit, runnable: () -> Unit) {
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        radarAnimatorSet?.cancel()
        scaleAnimatorSet?.cancel()
        ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // Bounds arrays are read as x and y at indices 0 and 1 and width and height at 2 and 3; if
        // either view has none, nothing is added or animated.
        val bigPocketBound = ViewBounds.getBounds(ivRedPocket)
        val centerBound = ViewBounds.getBounds(ivRadarRedPocketCenterAni)
        if (bigPocketBound == null || centerBound == null) return
        val startX = bigPocketBound[0].toFloat()
        // Centers the pocket on the center view. Example: pocket x 20, width 100; center x 300,
        // width 60 gives endX = 300 - 40/2 = 280, so both midpoints sit at 330.
        val endX = centerBound[0] - (bigPocketBound[2] - centerBound[2]) / 2.0f
        val startY = bigPocketBound[1].toFloat()
        val endY = centerBound[1] - (bigPocketBound[3] - centerBound[3]) / 2.0f

        // 移除上一次残留的红包、光效和动画
        bigPocketImage?.let {
            try {
                flAni.removeView(it)
            } catch (e: Exception) {
            }
        }
        lottieView?.let {
            try {
                flAni.removeView(it)
            } catch (e: Exception) {
            }
        }
        lightImage?.let {
            try {
                flAni.removeView(it)
            } catch (e: Exception) {
            }
        }
        scaleAnimatorSet?.cancel()

        // A copy of the pocket at its on-screen size, placed through translation inside flAni.
        val pocketImage = ImageView(context)
        pocketImage.scaleType = ImageView.ScaleType.FIT_XY
        pocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        flAni.addView(pocketImage, FrameLayout.LayoutParams(bigPocketBound[2], bigPocketBound[3]))
        pocketImage.setTranslationX(startX)
        pocketImage.setTranslationY(startY)

        val animatorList = ArrayList<Animator>()
        val delayBalanceNum: Long
        if (showAwardTip) {
            // Starts at zero scale so the pop grows it from nothing.
            pocketImage.scaleX = 0f
            pocketImage.scaleY = 0f
            // 大红包放大
            val animator2 = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1.0f)
            animator2.setInterpolator(LinearInterpolator())
            animator2.setDuration(700)
            animator2.addUpdateListener {
                bigPocketImage?.scaleX = it.animatedValue as Float
                bigPocketImage?.scaleY = it.animatedValue as Float
            }
            animatorList.add(animator2)

            // 大红包再次放大
            val animator5 = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1.0f)
            animator5.setInterpolator(LinearInterpolator())
            animator5.setDuration(700)
            animator5.setStartDelay(850)
            animator5.addUpdateListener {
                bigPocketImage?.scaleX = it.animatedValue as Float
                bigPocketImage?.scaleY = it.animatedValue as Float
            }
            animatorList.add(animator5)

            // 大红包摇摆
            val animator3 = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f)
            animator3.setInterpolator(LinearInterpolator())
            animator3.setDuration(700)
            animator3.addUpdateListener {
                bigPocketImage?.rotation = it.animatedValue as Float
            }
            animatorList.add(animator3)

            val animator4 = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f)
            animator4.setInterpolator(LinearInterpolator())
            animator4.setDuration(700)
            animator4.setStartDelay(850)
            animator4.addUpdateListener {
                bigPocketImage?.rotation = it.animatedValue as Float
            }
            animatorList.add(animator4)
            // The second pop ends at 850 + 700 = 1550 ms, so the flight starts 150 ms later, at
            // 1700.
            delayBalanceNum = 1700
        } else {
            delayBalanceNum = 0
        }
        // Both axes fly for 500 ms with acceleration and share the delay, so they land together.
        val animX = ValueAnimator.ofFloat(startX, endX)
        animX.setInterpolator(AccelerateInterpolator())
        animX.setDuration(500)
        animX.setStartDelay(delayBalanceNum)
        animX.addUpdateListener {
            bigPocketImage?.translationX = it.animatedValue as Float
        }
        animatorList.add(animX)

        val animY = ValueAnimator.ofFloat(startY, endY)
        animY.setInterpolator(AccelerateInterpolator())
        animY.setDuration(500)
        animY.setStartDelay(delayBalanceNum)
        animY.addUpdateListener {
            bigPocketImage?.translationY = it.animatedValue as Float
        }

        // Listens on the Y axis only, which ends with X. It hides the pocket, shows and plays the
        // Lottie overlay, then starts the glow.
        animY.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                bigPocketImage?.visibility = View.INVISIBLE
                lottieView?.visibility = View.VISIBLE
                lottieView?.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                lottieView?.playAnimation()

                scaleAnimatorSet?.cancel()
                val animatorSet = AnimatorSet()
                // 发光背景放大
                val animaFade = ValueAnimator.ofFloat(0f, 1f)
                animaFade.setInterpolator(LinearInterpolator())
                animaFade.setDuration(300)
                animaFade.addUpdateListener {
                    lightImage?.scaleX = it.animatedValue as Float
                    lightImage?.scaleY = it.animatedValue as Float
                }
                animaFade.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        showBigView(centerBound, runnable, runnable)
                    }
                })

                // 发光背景旋转
                val valueAnimator1 = ValueAnimator.ofFloat(0f, 360f)
                valueAnimator1.interpolator = LinearInterpolator()
                valueAnimator1.repeatCount = ValueAnimator.INFINITE
                valueAnimator1.duration = 10000
                valueAnimator1.addUpdateListener {
                    lightImage?.rotation = it.animatedValue as Float
                }
                animatorSet.playTogether(animaFade, valueAnimator1)
                // The glow waits 800 ms after the landing, giving the Lottie animation time first.
                animatorSet.setStartDelay(800)
                animatorSet.start()
                scaleAnimatorSet = animatorSet
            }
        })
        animatorList.add(animY)

        // Every stage starts here at once; their start delays alone set the order.
        val set1 = AnimatorSet()
        set1.playTogether(animatorList)
        set1.start()
        radarAnimatorSet = set1
        bigPocketImage = pocketImage

        // 发光背景
        val light = ImageView(context)
        light.scaleX = 0f
        light.scaleY = 0f
        light.scaleType = ImageView.ScaleType.FIT_XY
        light.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
        val giftboxLp = FrameLayout.LayoutParams(dp638, dp638)
        giftboxLp.gravity = Gravity.CENTER
        flAni.addView(light, giftboxLp)
        lightImage = light

        // Fills flAni but stays invisible until the pocket lands.
        val lottie = LottieAnimationView(context)
        val lottieLp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        flAni.addView(lottie, lottieLp)
        lottie.visibility = View.INVISIBLE
        lottieView = lottie
    }

    private fun startWatchVideo() {
        // A null award resumes the radar. With an award, the radar pauses and the success dialog
        // opens: close resumes, and go reports the award to onRadarFinish. onFanliDialogShow fires
        // before the dialog shows.
        onWatchVideoRequest?.invoke(currentCount) { awardNumber ->
            if (awardNumber == null) {
                resumeRadar()
            } else {
                fanliSuccessRedEnvelopeViewDialog.awardNumber = awardNumber
                fanliSuccessRedEnvelopeViewDialog.closeRunnable = {
                    resumeRadar()
                }
                fanliSuccessRedEnvelopeViewDialog.goRunnable = {
                    onRadarFinish?.invoke(awardNumber)
                }
                onFanliDialogShow?.invoke()
                pauseRadar()
                fanliSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    private fun startWatchBigVideo(cache: ValidCache, isFirst: Boolean, success: () -> Unit) {
        // Needs data from start() for the scene id. It hands the top activity, the cache and the
        // current count to the center, and success runs from the center's completion callback.
        val data = activityData ?: return
        val topActivity: Activity = ActivityUtils.getTopActivity()
        RadarRedPacketsCenter.instance.startWatchBigVideo(topActivity, cache, data.sceneId, currentCount) {
            success()
        }
    }

    /**
     * Resumes the radar and asks for the balance. When it arrives, adds addBalance, formats the
     * sum and animates it with tension 1. updateProgress and the re-check run at once, before the
     * balance returns.
     */
    private fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray, addBalance: String) {
        resumeRadar()
        DataCenter.instance.fetchBalanceInfo { info ->
            val newBalance = NumberUtils.formatMoney(NumberUtils.add(info.showBalance, addBalance).toString())
            showBalanceAddAni(newBalance, addBalance, ivRedPocketPosition, 1.0f)
        }
        updateProgress()
        RadarRedPacketsCenter.instance.checkScanRedPacked()
    }

    /**
     * The balance row fades in over 150 ms and fades out between 1150 and 1300 ms. Any previous
     * run is cancelled first so alphas do not fight.
     */
    private fun showBalanceAddAni(balance: String, addBalance: String, redPocketBound: IntArray?, tension: Float) {
        tvBalanceNum.text = balance
        tvBalanceAdd.text = "+$addBalance"
        fullTipViews.add(llBalanceNum)
        balanceAnimatorSet?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        val balanceSet = AnimatorSet()
        val fadeIn = ValueAnimator.ofFloat(0f, 1f)
        fadeIn.setInterpolator(LinearInterpolator())
        fadeIn.setDuration(150)
        fadeIn.addUpdateListener {
            llBalanceNum.alpha = it.animatedValue as Float
        }
        val fadeOut = ValueAnimator.ofFloat(1f, 0f)
        fadeOut.setInterpolator(LinearInterpolator())
        fadeOut.setStartDelay(1150)
        fadeOut.setDuration(150)
        fadeOut.addUpdateListener {
            llBalanceNum.alpha = it.animatedValue as Float
        }
        balanceSet.playTogether(fadeIn, fadeOut)
        balanceAnimatorSet = balanceSet
        balanceAnimatorSet?.start()

        // The "+amount" tip starts at 400 ms: 100 ms fade-in, a 1000 ms rise from dp64 to 0, then
        // a 100 ms fade-out, ending at 1600 ms.
        addTipAnimatorSet?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = dp64
        val tipSet = AnimatorSet()
        val tipFadeIn = ValueAnimator.ofFloat(0f, 1f)
        tipFadeIn.setInterpolator(LinearInterpolator())
        tipFadeIn.setDuration(100)
        tipFadeIn.addUpdateListener {
            llBalanceAddTip.alpha = it.animatedValue as Float
        }
        val tipMove = ValueAnimator.ofFloat(dp64, 0f)
        tipMove.setInterpolator(LinearInterpolator())
        tipMove.setDuration(1000)
        tipMove.addUpdateListener {
            llBalanceAddTip.translationY = it.animatedValue as Float
        }
        val tipFadeOut = ValueAnimator.ofFloat(1f, 0f)
        tipFadeOut.setInterpolator(LinearInterpolator())
        tipFadeOut.setDuration(100)
        tipFadeOut.addUpdateListener {
            llBalanceAddTip.alpha = it.animatedValue as Float
        }
        tipSet.playSequentially(tipFadeIn, tipMove, tipFadeOut)
        tipSet.setStartDelay(400)
        addTipAnimatorSet = tipSet
        addTipAnimatorSet?.start()

        // The target bounds are read before flAni is cleared. Clearing drops the pocket, glow and
        // Lottie overlays left by the award sequence.
        val balanceBound = ViewBounds.getBounds(ivBalanceNum)
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        flAni.removeAllViews()
        // Without both bounds there is no flight, pulse or roll, and the label keeps the final
        // balance set above.
        if (redPocketBound != null && balanceBound != null) {
            // Three pockets leave 100 ms apart, so they arrive at 500, 600 and 700 ms.
            flyRedPocket(redPocketBound, balanceBound, tension, 0)
            flyRedPocket(redPocketBound, balanceBound, tension, 100)
            flyRedPocket(redPocketBound, balanceBound, tension, 200)
            val set = AnimatorSet()
            // 余额图标跳动
            val pulse = ValueAnimator.ofFloat(1f, 1.2f, 1f)
            pulse.setInterpolator(LinearInterpolator())
            pulse.repeatCount = 1
            pulse.setDuration(100)
            pulse.addUpdateListener {
                ivBalanceNum.scaleX = it.animatedValue as Float
                ivBalanceNum.scaleY = it.animatedValue as Float
            }
            // 余额数字滚动
            val roll = ValueAnimator.ofFloat(0f, 1f)
            roll.setInterpolator(LinearInterpolator())
            roll.setDuration(200)
            roll.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // Once the roll ends, the exact balance replaces any intermediate text.
                    tvBalanceNum.text = balance
                }
            })
            roll.addUpdateListener {
                // Builds interim text from the balance and addBalance scaled by the roll fraction.
                // Zeros are added, or characters cut, to match the balance's length: for "12.50",
                // "12.4" becomes "12.40" and "12.475" becomes "12.47".
                var text = NumberUtils.applyDelta(balance, NumberUtils.scale(addBalance, it.animatedValue.toString()).toString())
                val missing = balance.length - text.length
                if (missing > 0) {
                    // 补齐位数，避免数字跳动
                    for (i in 0 until missing) {
                        text += "0"
                    }
                } else {
                    text = text.substring(0, balance.length)
                }
                tvBalanceNum.text = text
            }
            set.playTogether(pulse, roll)
            set.setStartDelay(500)
            set.start()
        }
    }

    /**
     * Flies one small pocket from the from bounds to the center of the to bounds. Y moves
     * linearly, while X overshoots by tension and settles, and the pocket shrinks to zero.
     * Finished pockets stay in flAni at zero scale until it is cleared again.
     */
    private fun flyRedPocket(from: IntArray, to: IntArray, tension: Float, startDelay: Long) {
        val pocket = ImageView(context)
        pocket.scaleType = ImageView.ScaleType.FIT_XY
        pocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        flAni.addView(pocket, FrameLayout.LayoutParams(from[2], from[3]))
        val startY = from[1].toFloat()
        // Same centering as the big pocket's flight: it offsets by half the size difference on
        // each axis.
        val endY = to[1] - (from[3] - to[3]) / 2.0f
        val startX = from[0].toFloat()
        val endX = to[0] - (from[2] - to[2]) / 2.0f
        val set = AnimatorSet()
        pocket.translationY = startY
        pocket.translationX = startX
        val animY = ValueAnimator.ofFloat(startY, endY)
        animY.setInterpolator(LinearInterpolator())
        animY.setDuration(500)
        animY.addUpdateListener {
            pocket.translationY = it.animatedValue as Float
        }
        val animX = ValueAnimator.ofFloat(startX, endX)
        animX.setInterpolator(OvershootInterpolator(tension))
        animX.setDuration(500)
        animX.addUpdateListener {
            pocket.translationX = it.animatedValue as Float
        }
        val animScale = ValueAnimator.ofFloat(1f, 0f)
        animScale.setInterpolator(LinearInterpolator())
        animScale.setDuration(500)
        animScale.addUpdateListener {
            pocket.scaleX = it.animatedValue as Float
            pocket.scaleY = it.animatedValue as Float
        }
        set.playTogether(animY, animX, animScale)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        set.setStartDelay(startDelay)
        set.start()
    }

    fun destoryView() {
        // Marks teardown first so a late scan callback becomes a no-op. It then cancels property
        // animations, the balance and tip sets, and the ring, and stops the center's scan.
        destroyed = true
        for (view in fullTipViews) {
            val valueAnimator: ViewPropertyAnimator? = view.animate()
            valueAnimator?.cancel()
        }
        fullTipViews.clear()
        balanceAnimatorSet?.cancel()
        addTipAnimatorSet?.cancel()
        flAni.removeAllViews()
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        doubleItRedEnvelopeCirqueView.cancel()
        RadarRedPacketsCenter.instance.stopScan()

        // Drops any pending messages on both main-looper handlers.
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)

        // Nulls these callbacks so the widget stops calling into the host.
        onWatchVideoRequest = null
        onAllRedPacketsDone = null
        fanliClickListener = null
        onBalanceRequest = null
        onRadarFinish = null
        onRedEnvelopeClick = null
        onGoLoginListener = null
        onFanliDialogShow = null
        onPageEndAll = null
        onRadarClose = null
        radarAnimatorSet?.cancel()
        // Cancelling this set also stops the endless glow rotation.
        scaleAnimatorSet?.cancel()
    }

    @SuppressLint("")
    fun start(data: RadarRedpackBean?) {
        // The data is stored even when rejected. A null bean, a nonzero status or missing activity
        // info returns without changing visibility or counts.
        this.activityData = data
        if (data == null || data.status != 0) {
            return
        }
        val activityInfo = data.activityInfo ?: return
        this.visibility = View.VISIBLE
        val max = activityInfo.maxCount
        maxCount = max
        currentCount = activityInfo.currentCount
        // Clamps the count into 0..max, for example 7 of 5 becomes 5 and shows the full state.
        if (currentCount < 0) {
            currentCount = 0
        }
        if (currentCount > max) {
            currentCount = max
        }
        tvCircle.text = "${currentCount}/${maxCount}"
        tvCircle.visibility = View.VISIBLE
        // A full count shows the full tip in place of the counter. Otherwise the tip is hidden and
        // the widget is fully opaque, dimming to 0.6 after 15 s.
        if (currentCount >= maxCount) {
            ivFullTip.alpha = 1f
            tvFullTip.alpha = 1f
            ivFullTip.visibility = View.VISIBLE
            tvFullTip.visibility = View.VISIBLE
            tvCircle.visibility = View.INVISIBLE
        } else {
            ivFullTip.alpha = 0f
            tvFullTip.alpha = 0f
            ivFullTip.visibility = View.INVISIBLE
            tvFullTip.visibility = View.INVISIBLE
            alpha = 1f
            ThreadUtils2.runOnUiThreadDelayed({
                alpha = 0.6f
            }, 15000L)
        }

        // Each finished round raises the count while it is below the maximum. Reaching it swaps
        // the counter for the full tip with a 300 ms fade and restarts the dim timer.
        val onRound: () -> Unit = {
            if (currentCount < maxCount) {
                currentCount++
                showBalanceNum(activityInfo)
                tvCircle.visibility = View.VISIBLE
                if (currentCount == maxCount) {
                    alpha = 1f
                    ThreadUtils2.runOnUiThreadDelayed({
                        alpha = 0.6f
                    }, 15000L)
                    // 红包已满，显示满额提示
                    tvCircle.visibility = View.INVISIBLE
                    ivFullTip.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = View.VISIBLE
                    tvFullTip.visibility = View.VISIBLE
                    fullTipViews.add(ivFullTip)
                    ivFullTip.animate().setDuration(300).alpha(1f).start()
                    tvFullTip.animate().setDuration(300).alpha(1f).start()
                }
            }
        }
        // The same callback is passed twice, with a count of maxCount - currentCount - 1; for
        // example, 2 of 5 passes 2.
        doubleItRedEnvelopeCirqueView.startAnimation(activityInfo.duration, maxCount - currentCount - 1, onRound, onRound)
        //开启红包雷达的搜索
        if (!hasStartedCenter) {
            // An empty scan list shows the small pocket and any result shows the big one.
            RadarRedPacketsCenter.instance.onScanResults = {
                if (it.isEmpty()) {
                    ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                } else {
                    ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                }
            }
            RadarRedPacketsCenter.instance.onCandidateFound = onCacheSelected
            // A found packet pauses the ring and posts DramaEvent 0. It shows the unit-converted
            // value through dealShowBalance, then starts the big video with onDone as its success
            // step.
            RadarRedPacketsCenter.instance.onCheckRedPacket = { isBig, cache, onDone ->
                if (!destroyed) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    doubleItRedEnvelopeCirqueView.pause()
                    EventBus.getDefault().post(DramaEvent(0))
                    DataCenter.instance.dealShowBalance(NumberUtils.convertUnit(cache.validValue.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                        startWatchBigVideo(cache, isBig, onDone)
                    }
                }
            }
            // Scanning begins a second later on the UI thread.
            ThreadUtils2.runOnUiThreadDelayed({
                RadarRedPacketsCenter.instance.startScanRedPacked()
            }, 1000L)
            hasStartedCenter = true
        }
    }

    /**
     * 雷达点击之后需要走得操作
     */
    private fun clickFanliView() {
        // A pending scanned packet comes first: opacity is restored and the center re-checks with
        // true. The tap then goes no further.
        if (RadarRedPacketsCenter.instance.tryPollRedPacket()) {
            alpha = 1f
            RadarRedPacketsCenter.instance.checkScanRedPacked(true)
            return
        }
        // Counts at 0 ignore the tap. Otherwise the host supplies fanli info; with a reward, the
        // amount divided by 1000 is shown, so 2500 shows 2.5, and the video flow starts. Without
        // one, the radar resumes.
        if (currentCount > 0) {
            alpha = 1f
            fanliClickListener?.invoke { info ->
                if (info != null && info.fanliInfo.reward != null) {
                    DataCenter.instance.dealShowFanli(NumberUtils.divide(info.fanliInfo.amount, 1000.0).toString()) {
                        startWatchVideo()
                    }
                } else {
                    resumeRadar()
                }
            }
        }
    }
}
