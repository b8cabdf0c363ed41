/*
 * Shows a non-cancelable red packet result dialog that pops its root content in with a scale
 * animation and pulses the go button indefinitely. The caller sets addBalance and, optionally, xy
 * before showing. Each of the close and go buttons records the red pocket image's bounds and
 * passes them to closeRunnable or goRunnable respectively. Animators are created in onStart and
 * cancelled in onStop, so a restarted dialog never stacks duplicates.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import kotlin.math.abs

import unnamed.StringDecoder
import unnamed.ViewBounds

/**
 * 红包详情页
 */
class RadarRedPacketsBigViewDialog(context: Context) : NavBarColor000000Dialog(context,
    R.style.drama_common_animation_dialog
) {
    private val clRoot by lazy { findViewById<View>(R.id.cl_root) }
    private val ivGo by lazy { findViewById<View>(R.id.iv_go) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }

    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }

    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }

    private val tvBalanceBottomDesc by lazy { findViewById<TextView>(R.id.tv_balance_bottom_desc) }

    /**
     * Copied into tvBalanceNum on each onStart; when null, the layout's existing text stays.
     */
    var addBalance: String? = null

    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null

    /**
     * Filled from the red pocket image only when a button is clicked; if that view is missing, it
     * stays null or keeps the value from an earlier click.
     */
    private var ivRedPocketPosition: IntArray? = null
    /**
     * Read as [x, y, width, height] for the scale pivot, so it needs at least four elements; it
     * only takes effect if set before onStart.
     */
    private var xy: IntArray? = null

    var closeRunnable: ((xy: IntArray?) -> Unit)? = null
    var goRunnable: ((xy: IntArray?) -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    override fun init() {
        super.init()
        // With both cancel paths disabled, the close and go buttons are the only exits.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            ivRedPocket?.let {
                ivRedPocketPosition = ViewBounds.getBounds(it)
            }
            clRoot?.let {
                // Collapses the root to nothing over 300 ms; the dismissal and callback wait for
                // the end of this shrink.
                it.animate().setDuration(300L).scaleX(0F).scaleY(0F).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        dismissNoAnimation()
                        // Clears the listener so later animations on the same view do not dismiss
                        // again or call back again.
                        it.animate().setListener(null)
                        closeRunnable?.invoke(ivRedPocketPosition)
                    }
                }).start()
            }
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let {
                ivRedPocketPosition = ViewBounds.getBounds(it)
            }
            // Go skips the shrink: it dismisses at once, then hands over the captured bounds.
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    override fun onStart() {
        super.onStart()

        addBalance?.let { tvBalanceNum?.text = it }

        clRoot?.let {
            // 设置缩放的中心点
            it.apply {
                // Starting at zero keeps the content hidden until the pop-in animator runs, even
                // when the dialog is shown again.
                scaleX = 0F
                scaleY = 0F
                xy?.let {
                    // The pivot is the centre of the given rectangle. For xy = [100, 200, 60, 40],
                    // the pivot is (100 + 30, 200 + 20) = (130, 220). abs keeps a negative size
                    // from moving the pivot outside the rectangle.
                    pivotX = it[0] + abs(it[2].toFloat()) / 2
                    pivotY = it[1] + abs(it[3].toFloat()) / 2
                }
            }
            // Cancels any animator left from a previous start before replacing it.
            clRootAni?.cancel()
            clRootAni = AnimatorSet()?.apply {
                playTogether(
                    ValueAnimator.ofFloat(0F, 1.2F, 1F).apply {
                        interpolator = LinearInterpolator()
                        duration = 300L
                        addUpdateListener {
                            val scale = it.animatedValue as Float
                            clRoot?.scaleX = scale
                            clRoot?.scaleY = scale
                        }
                    })
                start()
            }
        }

        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0F, 1.2F, 1F).apply {
                    interpolator = LinearInterpolator()
                    duration = 300L
                    addUpdateListener {
                        val scale = it.animatedValue as Float
                        ivGo?.scaleX = scale
                        ivGo?.scaleY = scale
                    }
                }, ValueAnimator.ofFloat(1F, 1.2F, 1F).apply {
                    interpolator = LinearInterpolator()
                    duration = 880L
                    // The pulse never ends by itself, so onStop has to cancel it.
                    repeatCount = -1 // 一直重复
                    addUpdateListener {
                        val scale = it.animatedValue as Float
                        ivGo?.scaleX = scale
                        ivGo?.scaleY = scale
                    }
                })
            start()
        }
    }

    /**
     * Stops both animator sets, including the endless pulse, once the dialog stops.
     */
    override fun onStop() {
        super.onStop()
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    fun xy(xy: IntArray) {
        this.xy = xy
    }

    /**
     * Supplies no view animation set for entry; the scale animators above animate the content
     * instead.
     */
    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }
}
