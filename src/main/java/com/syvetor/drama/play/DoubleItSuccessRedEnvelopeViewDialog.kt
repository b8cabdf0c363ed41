/*
 * Shows the result of a doubled reward: the awarded amount from progressRedpackBean, the current
 * balance from DataCenter, and how much is still missing before the minimum withdrawal. Callers
 * must set closeRunnable, goRunnable, goTvText and progressRedpackBean before the dialog starts,
 * because onStart reads them and init does not. Both buttons read the red pocket icon's bounds,
 * dismiss the dialog and then hand those bounds to their own callback, so the caller can start an
 * animation from where the icon was.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.NumberUtils
import unnamed.ProgressRedPacketBean
import unnamed.StringDecoder
import unnamed.ViewBounds

/**
 * The layout comes from getLayoutResource and the views are looked up lazily, so they resolve only
 * once the base dialog has set that layout.
 */
class DoubleItSuccessRedEnvelopeViewDialog(context: Context): NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }

    private val ivGo: TextView? by lazy { findViewById(R.id.iv_go) }

    /**
     * Gets the red pocket icon's bounds, or null when the icon view is absent; it is called after
     * dismiss().
     */
    var closeRunnable:((rect: IntArray?)->Unit)? = null
    var goRunnable:((rect: IntArray?)->Unit)? = null
    /**
     * An empty value keeps the go button text that init set; any other value replaces it on every
     * onStart.
     */
    var goTvText: String = ""

    var  progressRedpackBean: ProgressRedPacketBean? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside touches cannot close the dialog, so closing always goes through
        // one of the two buttons and their callbacks.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are taken before dismiss() runs, so they describe the icon as laid out in
            // the showing dialog.
            val rectBounds: IntArray? = ivRedPocket?.let {
                ViewBounds.getBounds(it)
            }

            dismiss()
            closeRunnable?.invoke(rectBounds)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {

            var rectBounds: IntArray? = ivRedPocket?.let {
                ViewBounds.getBounds(it)
            }

            dismiss()
            goRunnable?.invoke(rectBounds)
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs after init on each start, so a caller's text wins over the label init set.
        if (goTvText.isNotEmpty()) {
            val ivGo = findViewById<TextView>(R.id.iv_go)
            ivGo?.text = goTvText
        }

        progressRedpackBean?.let {
            // Nothing is written when no bean is set, leaving the layout's own value.
            tvBalanceNum?.text = NumberUtils.formatNumber(it.amount).toString()
        }

        // The balance arrives through a callback, so these two labels fill in after the dialog is
        // already visible.
        DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.showBalance + ""

            // Remaining amount up to the minimum withdrawal
            val difference = NumberUtils.subtractDecimal(balanceInfo.withdrawMinMoney.toString(), balanceInfo.showBalance).toDouble()
            // With withdrawMinMoney 30 and showBalance "12.5", difference is 17.5 and is shown
            // formatted between the two decoded pieces; a balance at or above the minimum gives
            // difference ≤ 0 and clears the text.
            if (difference > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils.formatNumber(difference) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
