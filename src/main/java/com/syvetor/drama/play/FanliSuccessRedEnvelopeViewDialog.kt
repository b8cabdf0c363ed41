/*
 * Shows a dialog that reports a newly credited award and the user's total balance, and it can only
 * be left through its close or go button. Callers set awardNumber and the two callbacks before
 * showing it. init sets the fixed labels and click handlers. onStart writes the award and then
 * fetches balance info to show the total and how far it is below the withdrawal minimum.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.NumberUtils
import unnamed.StringDecoder
import unnamed.ViewBounds

class FanliSuccessRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    /**
     * Each callback gets the red pocket view's bounds from ViewBounds.getBounds, or null when that
     * view is absent.
     */
    var goRunnable: ((IntArray?) -> Unit)? = null
    var closeRunnable: ((IntArray?) -> Unit)? = null
    var awardNumber: String? = null

    override fun getLayoutResource() =
        R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog

    override fun init() {
        super.init()
        // Back press and outside taps are blocked, so every exit goes through a button handler and
        // its callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Bounds are taken before dismiss, while the dialog is still on screen.
            val bound = ivRedPocket?.let { pocket -> ViewBounds.getBounds(pocket) }
            dismiss()
            closeRunnable?.invoke(bound)
            // The click is tracked only after the dialog is dismissed and the callback has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val bound = ivRedPocket?.let { pocket -> ViewBounds.getBounds(pocket) }
            dismiss()
            goRunnable?.invoke(bound)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // A null award leaves the layout's own text in place.
        if (awardNumber != null) {
            tvBalanceNum?.text = awardNumber
        }
        DataCenter.instance.fetchBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""
            // This is the withdrawal minimum minus the shown balance: a minimum of 10 and a
            // balance of 3.5 gives 6.5, which fills the hint. A result of zero or less clears the
            // hint.
            val ff = NumberUtils.subtractDecimal(it.withdrawMinMoney.toString(), it.showBalance)
            if (ff.toDouble() > 0.0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils.formatNumber(ff.toDouble()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
