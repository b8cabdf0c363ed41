/*
 * Shows the success dialog for a new-user red pocket. It displays the award amount the caller set,
 * then asks DataCenter for balance info and fills in the total balance and any gap left before the
 * withdrawal minimum. The close and go buttons each read the red pocket image's bounds, dismiss
 * the dialog and pass the bounds to their own callback. A back press runs a separate callback.
 * Callers should set awardNumber and the callbacks before the dialog starts, because onStart reads
 * awardNumber there.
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
import unnamed.UserInfo2
import unnamed.ViewBounds

class NewUserRedPocketSuccessDialogV2(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    /**
     * Read only in onStart; if it is null, tv_balance_num keeps whatever text the layout gives it.
     */
    var awardNumber: String? = null

    /**
     * Each view is looked up on first access and may be null if the layout lacks the id, so every
     * use goes through a safe call.
     */
    private val ivRedPocket by lazy { findViewById<View?>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView?>(R.id.tv_balance_num) }

    private val tvTotalBalanceNum by lazy { findViewById<TextView?>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView?>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView?>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView?>(R.id.iv_go) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView?>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView?>(R.id.tv_balance_num_unit_left) }

    var backPressedRunnable: (() -> Unit)? = null
    /**
     * Receives the screen bounds of iv_red_pocket, or null when that view is not found;
     * closeRunnable gets the same value.
     */
    var goRunnable: ((bounds: IntArray?) -> Unit)? = null
    var closeRunnable: ((bounds: IntArray?) -> Unit)? = null


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v2
    }

    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        tvBalanceNumDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ivGo?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitLeft?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        findViewById<View?>(R.id.iv_close)?.setOnClickListener { v: View? ->
            val getBounds = ivRedPocket?.let { ViewBounds.getBounds(it) }
            dismiss()
            closeRunnable?.invoke(getBounds)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // The listener goes on a fresh lookup of iv_go rather than on the lazy ivGo, but both
        // resolve the same id.
        findViewById<View?>(R.id.iv_go)?.setOnClickListener { v: View? ->
            val getBounds = ivRedPocket?.let { ViewBounds.getBounds(it) }
            dismiss()
            goRunnable?.invoke(getBounds)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The decoded strings are not used.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        backPressedRunnable?.invoke()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        awardNumber?.let {
            tvBalanceNum?.text = it
        }

        // The texts below are set only when this reply arrives, so they can change after the
        // dialog is already showing.
        DataCenter.getInstance().fetchBalanceInfo { balanceInfo: UserInfo2.BalanceInfo ->
            tvTotalBalanceNum?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.showBalance + ""

            // The gap is withdrawMinMoney minus showBalance. With a minimum of 30 and a balance of
            // "12.5" it is 17.5, which is shown in the description. A balance of 30 or more gives
            // zero or less, so the description is cleared.
            val balanceDb = NumberUtils.subtractDecimal(
                balanceInfo.withdrawMinMoney.toString(), balanceInfo.showBalance
            ).toDouble()

            if (balanceDb > 0.0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    NumberUtils.formatNumber(balanceDb) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
