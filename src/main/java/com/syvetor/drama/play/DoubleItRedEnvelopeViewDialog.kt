/*
 * Shows a non-cancelable red-envelope dialog with a spinning image, a balance figure and three
 * exits: watch a video, close, or give up. The caller assigns the bean and the three callbacks
 * before showing it; each click dismisses the dialog first and then runs its callback. onStart
 * fills the texts from the bean and starts the rotation, and onStop cancels it.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.NumberUtils
import unnamed.ProgressRedPacketBean
import unnamed.StringDecoder
import unnamed.ViewBounds

class DoubleItRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Read only in onStart, so changes made while the dialog is already showing are not displayed
     * until it starts again.
     */
    var progressRedpackBean: ProgressRedPacketBean? = null
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    /**
     * Receives the red pocket view's bounds, or null when that view is missing from the layout.
     */
    var giveUpRunnable: ((IntArray?) -> Unit)? = null

    private val ivRedPack: View? by lazy { findViewById(R.id.iv_red_pack_ani) }
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom: TextView? by lazy { findViewById(R.id.tv_red_envelope_bottom) }
    private val tvGiveUup: TextView? by lazy { findViewById(R.id.give_up) }

    private var animator: ValueAnimator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    override fun init() {
        super.init()
        // With back-press and outside touches both disabled, the dialog can only be left through
        // one of the three buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView?>(R.id.tv_balance_unit)?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        findViewById<TextView?>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            // A repeat count of -1 repeats the animation indefinitely, so the cancel in onStop is
            // needed to stop it.
            repeatCount = -1
            duration = 10_000
            addUpdateListener {
                // The rotation is derived from the fraction rather than the animated value; for
                // example, 2.5 s into a 10 s cycle gives a fraction of 0.25, which is 90 degrees.
                ivRedPack?.rotation = (360f*it.animatedFraction)
            }
        }
        findViewById<View?>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }
        tvGiveUup?.setOnClickListener {
            // Position of the red pocket view, handed to the give-up callback
            val bounds = ivRedPocket?.let { iv -> ViewBounds.getBounds(iv) }
            dismiss()
            giveUpRunnable?.invoke(bounds)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.let {
            it.progress.amounts?.run {
                if (isNotEmpty()) {
                    // Only the last entry is shown; for amounts [1, 2, 5], 5 is formatted and
                    // shown as "+5".
                    val last = get(lastIndex)
                    val formatNumber = NumberUtils.formatNumber(last)
                    tvBalanceNum?.text = "+$formatNumber"
                    tvGiveUup?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + formatNumber + ""
                }
            }
            tvRedEnvelopeBottom?.text = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + NumberUtils.formatNumber(it.totalAmount) + ""
        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }
}
