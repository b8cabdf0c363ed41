/*
 * Shows a red envelope progress ring that fills step by step and then lets the user claim the
 * reward. bindRedEnvelope reads the bean's progress and starts the ring. Each tick advances the
 * local progress and goes through showBalanceNum, which fetches the balance and plays the
 * balance-gain animation in showBalanceAdd. Clicks go to handleDoubleClick, which opens the claim
 * dialog once progress equals total and otherwise flashes a short tip. The watch-video path runs
 * through watchVideoStarter and the success dialog and ends in another showBalanceAdd with flying
 * envelope icons. Running animators, the tip handler and the listener fields are shared mutable
 * state that reset tears down.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus

import unnamed.DimenUtils
import unnamed.DramaEvent
import unnamed.NumberUtils
import unnamed.ProgressRedPacketBean
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.ViewBounds

class DoubleItRedEnvelopeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Each view is looked up lazily on first access; init inflates the layout before touching any
     * of them, so these lookups resolve against the inflated children.
     */
    private val cirqueView by lazy { findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view) }
    private val progressText by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val noFullTipText by lazy { findViewById<TextView>(R.id.tv_no_full_tip) }
    private val balanceNumText by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val balanceAddText by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val balanceNumLayout by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val balanceAddTipLayout by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val redPocketContainer by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    private val balanceNumIcon by lazy { findViewById<View>(R.id.iv_balance_num) }
    private val redPocketIcon by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val noFullTipArrow by lazy { findViewById<View>(R.id.tv_no_full_tip_arrow) }
    private val fullTipIcon by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val fullTipBg by lazy { findViewById<View>(R.id.iv_full_tip_bg) }
    private val fullTipText by lazy { findViewById<TextView>(R.id.tv_full_tip) }
    private val balanceNumUnitText by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val balanceAddUnitText by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    /**
     * Holds the delayed hide of the not-full tip; clearing all its callbacks before each new post
     * restarts the 3-second window instead of stacking hides.
     */
    private val noFullTipHandler by lazy { Handler(Looper.getMainLooper()) }
    private val llBalanceNumHandler by lazy { Handler(Looper.getMainLooper()) }

    private val redEnvelopeDialog by lazy { DoubleItRedEnvelopeViewDialog(context) }
    private val successDialog by lazy { DoubleItSuccessRedEnvelopeViewDialog(context) }
    /**
     * progress and total are copied from the bean at bind time and then advanced locally;
     * handleDoubleClick compares them to choose between the claim dialog and the tip.
     */
    private var redEnvelope: ProgressRedPacketBean? = null
    private var progress = 0
    private var total = 0
    /**
     * Both sets are kept so the next showBalanceAdd or reset can cancel a running sequence before
     * the same view properties are animated again.
     */
    private var introAnimator: AnimatorSet? = null
    private var tipAnimator: AnimatorSet? = null
    /**
     * Start offset for the "+add" tip, which animates from this translationY back to 0.
     */
    private val translationDistance = DimenUtils.dimenToPx(R.dimen.gz_dp_64).toFloat()
    /**
     * Views whose property animators may still be running; reset cancels each one. The set keeps
     * repeated clicks from adding a view twice.
     */
    private val animatingViews = LinkedHashSet<View>()

    var showListener: ((ProgressRedPacketBean?) -> Unit)? = null
    var closeListener: ((ProgressRedPacketBean?) -> Unit)? = null
    var giveUpListener: ((ProgressRedPacketBean?) -> Unit)? = null
    var watchVideoListener: ((ProgressRedPacketBean?) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    var closeCallback: (() -> Unit)? = null
    var hideCallback: (() -> Unit)? = null
    var successCallback: (() -> Unit)? = null
    /**
     * Receives a callback that the caller invokes with a string; a non-null value opens the
     * success dialog and becomes the reward text shown in showBalanceAdd.
     */
    var watchVideoStarter: (((String?) -> Unit) -> Unit)? = null
    var balanceUpdateCallback: ((String?) -> Unit)? = null

    init {
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        // Stays invisible until bindRedEnvelope finds status 0 with a non-null progress, or until
        // showWithCountdown runs.
        visibility = INVISIBLE
        // The full-tip icon and the ring share one click path, and each click is then reported to
        // the analytics helper.
        fullTipIcon.setOnClickListener { view ->
            handleDoubleClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        cirqueView.setOnClickListener { view ->
            handleDoubleClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Always stores the bean and shows the icon and ring, but only status 0 with a non-null
     * progress makes the whole view visible and starts the ring; any other input leaves visibility
     * as it was.
     */
    fun bindRedEnvelope(decodeRedEnvelope: ProgressRedPacketBean?) {
        this.redEnvelope = decodeRedEnvelope
        redPocketIcon.visibility = VISIBLE
        cirqueView.visibility = VISIBLE
        if (decodeRedEnvelope != null && decodeRedEnvelope.status == 0) {
            val progressBean = decodeRedEnvelope.progress
            if (progressBean != null) {
                visibility = VISIBLE
                total = progressBean.total
                progress = progressBean.progress
                // For example, progress 2 and total 5 show "2/5", and the tip text embeds the 3
                // steps still missing.
                progressText.text = "$progress/$total"
                noFullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (total - progress) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                progressText.visibility = VISIBLE
                // The full-tip views start transparent and hidden so the fade-in on completion
                // always begins from alpha 0.
                fullTipIcon.alpha = 0f
                fullTipBg.alpha = 0f
                fullTipText.alpha = 0f
                fullTipIcon.visibility = INVISIBLE
                fullTipBg.visibility = INVISIBLE
                fullTipText.visibility = INVISIBLE
                // Passes total - progress - 1 as the step count. The first lambda adds one per
                // call, so if it runs twice from 2/5, progress becomes 4 and the completion lambda
                // then lifts it to 5.
                cirqueView.startAnimation(progressBean.interval, total - progress - 1, {
                    progress += 1
                    showBalanceNum(progressBean)
                    progressText.visibility = VISIBLE
                }, {
                    // Forces progress up to total on completion so a later click sees progress ==
                    // total and opens the claim dialog.
                    if (progress != total) {
                        progress = total
                        showBalanceNum(progressBean)
                    }
                    // The view is fully opaque when the ring completes and dims to 0.6 after 15000
                    // ms through ThreadUtils2.
                    alpha = 1f
                    ThreadUtils2.postDelayed(object : Runnable {
                        override fun run() {
                            alpha = 0.6f
                        }
                    }, 15000)
                    progressText.visibility = INVISIBLE
                    noFullTipText.visibility = INVISIBLE
                    fullTipIcon.alpha = 0f
                    fullTipBg.alpha = 0f
                    fullTipText.alpha = 0f
                    fullTipIcon.visibility = VISIBLE
                    fullTipBg.visibility = VISIBLE
                    fullTipText.visibility = VISIBLE
                    animatingViews.add(fullTipIcon)
                    fullTipIcon.animate().setDuration(300).alpha(1f).start()
                    fullTipText.animate().setDuration(300).alpha(1f).start()
                    fullTipBg.animate().setDuration(300).alpha(1f).start()
                })
            }
        }
    }

    /**
     * A balance gain is only animated while progress is below total. It uses the amount for the
     * step just reached, so progress 3 reads amounts[2]. When the bean is non-null, every call
     * also requests a URL for the new progress and passes it to balanceUpdateCallback. The two
     * texts are refreshed even when the bean is null.
     */
    private fun showBalanceNum(progressBean: ProgressRedPacketBean.Progress?) {
        if (progressBean != null) {
            if (progress < total) {
                DataCenter.center.fetchBalanceInfo { balanceNumResult ->
                    alpha = 0.6f
                    DataCenter.center.dealShowBalance(progressBean.amounts[progress - 1].toString()) { add ->
                        showBalanceAdd(NumberUtils.formatNumber(balanceNumResult.balance), add, null, 1f)
                    }
                }
            }
            redEnvelope?.let {
                DataCenter.center.requestDramaUrl(it.dramaId, progress, 0) { url -> balanceUpdateCallback?.invoke(url) }
            }
        }
        progressText.text = "$progress/$total"
        noFullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (total - progress) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * With a full ring it wires the dialog callbacks to the current bean. DramaEvent(0) is posted
     * before the dialog opens, and the close and give-up paths post DramaEvent(1). Otherwise it
     * fades the tip and arrow in over 300 ms and hides them again after 3000 ms. A repeated click
     * inside that window cancels the pending hide and any running fade, then starts over from
     * alpha 0.
     */
    private fun handleDoubleClick() {
        if (progress == total) {
            alpha = 1f
            redEnvelopeDialog.apply {
                progressRedpackBean = redEnvelope
                EventBus.getDefault().post(DramaEvent(0))
                closeRunnable = {
                    EventBus.getDefault().post(DramaEvent(1))
                    closeListener?.invoke(redEnvelope)
                }
                giveUpRunnable = { _ ->
                    EventBus.getDefault().post(DramaEvent(1))
                    giveUpListener?.invoke(redEnvelope)
                    redEnvelope?.let {
                        // Giving up requests a URL with progress -1 rather than the current step.
                        DataCenter.center.requestDramaUrl(it.dramaId, -1, 0) { url ->
                            balanceUpdateCallback?.invoke(url)
                        }
                    }
                }
                watchVideoRunnable = {
                    watchVideoListener?.invoke(redEnvelope)
                    startWatchVideo()
                }
                // showListener fires before the dialog is shown.
                showListener?.invoke(redEnvelope)
                show()
            }
        } else {
            alpha = 1f
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatingViews.add(noFullTipText)
            noFullTipText.animate().cancel()
            noFullTipText.alpha = 0f
            noFullTipText.visibility = VISIBLE
            noFullTipText.animate().setDuration(300).alpha(1f).start()
            animatingViews.add(noFullTipArrow)
            noFullTipArrow.animate().cancel()
            noFullTipArrow.alpha = 0f
            noFullTipArrow.visibility = VISIBLE
            noFullTipArrow.animate().setDuration(300).alpha(1f).start()
            noFullTipHandler.postDelayed({
                noFullTipText.animate().setDuration(300).alpha(0f).start()
                noFullTipArrow.animate().setDuration(300).alpha(0f).start()
                // The view dims back to 0.6 together with the tip fade-out, matching the opacity
                // used after the ring completes.
                alpha = 0.6f
            }, 3000)
        }
    }

    /**
     * Nothing happens unless watchVideoStarter is set. When its callback receives a non-null URL,
     * the success dialog is bound to the current bean and both of its buttons finish through the
     * same local function, using bounds supplied by the dialog. dismissCallback runs before the
     * success dialog opens.
     */
    private fun startWatchVideo() {
        watchVideoStarter?.invoke { url ->
            // Shared by both buttons of the success dialog
            fun doubleItSuccessRedEnvelopeViewDone(bounds: IntArray?, reward: String) {
                EventBus.getDefault().post(DramaEvent(1))
                DataCenter.center.fetchBalanceInfo { balanceNumResult ->
                    showBalanceAdd(NumberUtils.formatNumber(balanceNumResult.balance), reward, bounds, 1f)
                }
                successCallback?.invoke()
            }
            if (url != null) {
                successDialog.progressRedpackBean = redEnvelope
                successDialog.closeRunnable = { bounds -> doubleItSuccessRedEnvelopeViewDone(bounds, url) }
                successDialog.goRunnable = { bounds -> doubleItSuccessRedEnvelopeViewDone(bounds, url) }
                dismissCallback?.invoke()
                successDialog.show()
            }
        }
    }

    /**
     * tipAnimator fades the balance row in over 150 ms and fades it out from 1150 ms to 1300 ms.
     * introAnimator waits 400 ms, then fades the "+add" tip in over 100 ms, raises it to its rest
     * position over 1000 ms and fades it over 100 ms, ending near 1600 ms. Each set is cancelled
     * before being replaced so two sequences never drive the same view.
     */
    fun showBalanceAdd(balance: String, add: String, bounds: IntArray?, raiseRate: Float) {
        balanceNumText.text = balance
        balanceAddText.text = "+$add"
        animatingViews.add(balanceNumLayout)
        if (tipAnimator != null) {
            tipAnimator?.cancel()
            tipAnimator = null
        }
        balanceNumLayout.alpha = 0f
        balanceNumLayout.visibility = VISIBLE
        tipAnimator = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener { animation: ValueAnimator ->
                        val view = this@DoubleItRedEnvelopeView.balanceNumLayout
                        val floatValue = animation.animatedValue as Float
                        view.alpha = floatValue
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    setStartDelay(1150)
                    duration = 150
                    addUpdateListener { animation: ValueAnimator ->
                        val view = this@DoubleItRedEnvelopeView.balanceNumLayout
                        val floatValue = animation.animatedValue as Float
                        view.alpha = floatValue
                    }
                }
            )
            start()
        }
        if (introAnimator != null) {
            introAnimator?.cancel()
            introAnimator = null
        }
        balanceAddTipLayout.alpha = 0f
        balanceAddTipLayout.visibility = VISIBLE
        balanceAddTipLayout.translationY = translationDistance
        introAnimator = AnimatorSet().apply {
            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { animation: ValueAnimator ->
                        val view = this@DoubleItRedEnvelopeView.balanceAddTipLayout
                        val floatValue = animation.animatedValue as Float
                        view.alpha = floatValue
                    }
                },
                ValueAnimator.ofFloat(translationDistance, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener { animation: ValueAnimator ->
                        val view = this@DoubleItRedEnvelopeView.balanceAddTipLayout
                        val floatValue = animation.animatedValue as Float
                        view.translationY = floatValue
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { animation: ValueAnimator ->
                        val view = this@DoubleItRedEnvelopeView.balanceAddTipLayout
                        val floatValue = animation.animatedValue as Float
                        view.alpha = floatValue
                    }
                }
            )
            setStartDelay(400)
            start()
        }
        // Bounds are read as [x, y, width, height] by flyRedPocket. The icons and the count-up
        // only play when both the source bounds and the balance icon's bounds are available.
        val cur = ViewBounds.getBounds(balanceNumIcon)
        // Removes icons left by the previous run, since finished icons are not taken out of the
        // container when their animation ends.
        redPocketContainer.removeAllViews()
        if (bounds != null && cur != null) {
            // Three icons fly with start delays of 0, 100 and 200 ms to give a trailing effect.
            flyRedPocket(this, bounds, cur, raiseRate, 0)
            flyRedPocket(this, bounds, cur, raiseRate, 100)
            flyRedPocket(this, bounds, cur, raiseRate, 200)
            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        repeatCount = 1
                        duration = 100
                        addUpdateListener { animation: ValueAnimator ->
                            val view = this@DoubleItRedEnvelopeView.balanceNumIcon
                            val floatValue = animation.animatedValue as Float
                            view.scaleX = floatValue
                        }
                        addUpdateListener { animation: ValueAnimator ->
                            val view2 = this@DoubleItRedEnvelopeView.balanceNumIcon
                            val floatValue = animation.animatedValue as Float
                            view2.scaleY = floatValue
                        }
                    },
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 200
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                            }
                        })
                        addUpdateListener { animation: ValueAnimator ->
                            var add: String = NumberUtils.multiplyDecimal(add, animation.animatedValue.toString()).toString()
                            add = NumberUtils.addFormatted(balance, add)
                            // Keeps the text at balance's length. With balance "1.00", a sum "1.5"
                            // is padded to "1.50", and a sum "1.234" is cut to "1.23".
                            val diff: Int = balance.length - add.length
                            if (diff > 0) {
                                for (i in 0 until diff) {
                                    add = "${add}0"
                                }
                            } else {
                                add = add.substring(0, balance.length)
                            }
                            this@DoubleItRedEnvelopeView.balanceNumText.text = add
                        }
                    },
                )
                setStartDelay(500)
                start()
            }
        }
    }

    /**
     * Adds an icon sized to the source width and height and moves it from the source position to a
     * point that centres it on cur. For example, a source width of 100 and a target at x 40 with
     * width 60 give toX = 40 - 20 = 20. Meanwhile the icon shrinks to scale 0.
     */
    private fun flyRedPocket(self: DoubleItRedEnvelopeView, src: IntArray, cur: IntArray, raiseRate: Float, delay: Long) {
        val redPocketIcon = ImageView(self.context)
        redPocketIcon.scaleType = ImageView.ScaleType.FIT_XY
        redPocketIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        self.redPocketContainer.addView(redPocketIcon, LayoutParams(src[2], src[3]))
        val fromX = src[0].toFloat()
        val toX = cur[0] - (src[2] - cur[2]) / 2.0f
        val fromY = src[1].toFloat()
        val toY = cur[1] - (src[3] - cur[3]) / 2.0f
        AnimatorSet().apply {
            // Translation is applied before start, so the icon already sits at the source while
            // its start delay runs.
            redPocketIcon.translationY = fromY
            redPocketIcon.translationX = fromX
            playTogether(
                ValueAnimator.ofFloat(fromY, toY).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener { animation: ValueAnimator ->
                        val imageView = redPocketIcon
                        val floatValue = animation.animatedValue as Float
                        imageView.translationY = floatValue
                    }
                },
                ValueAnimator.ofFloat(fromX, toX).apply {
                    // Only the horizontal move uses OvershootInterpolator with raiseRate as
                    // tension, so the icon passes the target sideways and settles back. The
                    // vertical move is linear.
                    interpolator = OvershootInterpolator(raiseRate)
                    duration = 500
                    addUpdateListener { animation: ValueAnimator ->
                        val imageView2 = redPocketIcon
                        val floatValue = animation.animatedValue as Float
                        imageView2.translationX = floatValue
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener { animation: ValueAnimator ->
                        val imageView3 = redPocketIcon
                        val floatValue = animation.animatedValue as Float
                        imageView3.scaleX = floatValue
                        imageView3.scaleY = floatValue
                    }
                }
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
            startDelay = delay
            start()
        }
    }

    fun startCirque() {
        cirqueView.pause()
    }

    fun stopCirque() {
        cirqueView.resume()
    }

    /**
     * Cancels property animators on the tracked views, both animator sets, the flying icons, the
     * ring and both handlers, then clears the listener fields. redEnvelope, progress and total
     * keep their values until the next bindRedEnvelope.
     */
    fun reset() {
        animatingViews.forEach { it.animate()?.cancel() }
        animatingViews.clear()
        tipAnimator?.cancel()
        introAnimator?.cancel()
        redPocketContainer.removeAllViews()
        cirqueView.cancel()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        showListener = null
        closeListener = null
        giveUpListener = null
        watchVideoListener = null
        dismissCallback = null
        closeCallback = null
        hideCallback = null
        successCallback = null
        balanceUpdateCallback = null
    }

    /**
     * Passes the literal 3 and 1000 to the same ring call used in bindRedEnvelope, with an empty
     * completion lambda. progress and total are not touched here, so a click compares whatever
     * values they already hold.
     */
    fun showWithCountdown() {
        visibility = VISIBLE
        cirqueView.startAnimation(3, 1000, {
            progressText.visibility = VISIBLE
        }, {
        })
    }

}
