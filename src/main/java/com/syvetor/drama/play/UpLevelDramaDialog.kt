/*
 * Shows a level-up dialog that compares the user's level with the first withdraw condition and
 * states either the remaining gap or that the amount is reachable. The caller sets the info via
 * refreshWithdrawInfo and the two callbacks before showing the dialog. onStart then fills the
 * texts asynchronously through DataCenter and sets gotoWithdrawPage. Each button records which
 * callback to run and dismisses, and callDismiss invokes that callback with the flag from the last
 * onStart.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.TextStyleHelper
import unnamed.UserInfo2

class UpLevelDramaDialog(
    var activity: Activity
) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    private var tvLevel: TextView? = null
    private var tvTargetLevel: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvDesc: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    private var tvISee: TextView? = null
    private var ivClose: View? = null
    /**
     * Invoked from callDismiss with gotoWithdrawPage, not directly from the click.
     */
    var iSeeRunnable: ((gotoWithdrawPage: Boolean) -> Unit)? = null
    var closeRunnable: ((gotoWithdrawPage: Boolean) -> Unit)? = null
    /**
     * Reset to false on each onStart, and set true only when the level reaches the first
     * condition's targetNum.
     */
    private var gotoWithdrawPage = false
    /**
     * Holds the callback of the last button pressed. If neither button set it, callDismiss invokes
     * nothing.
     */
    private var runnable: ((gotoWithdrawPage: Boolean) -> Unit)? = null
    private var withdrawInfo: UserInfo2.WithdrawInfo? = null

    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    override fun init() {
        // Back press and outside touches cannot close the dialog, so the two buttons are the ways
        // a callback gets chosen.
        setCancelable(false)

        tvLevel = findViewById(R.id.tv_level)
        TextStyleHelper.applyGradientColor(
            tvLevel, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener {

            runnable = closeRunnable
            dismiss()
        }

        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        gotoWithdrawPage=false
        // The level text comes from a separate request from the condition check below, so the two
        // updates arrive independently.
        DataCenter.getInstance().getUserExpAndLevel { exp, level ->
            tvLevel?.text = "" + level
        }


        // If refreshWithdrawInfo was never called, only the level is filled and gotoWithdrawPage
        // stays false.
        withdrawInfo?.let { info ->
            tvTargetQian?.setText("" + info.amount)
            DataCenter.getInstance().getUserExpAndLevel { exp, level ->
                info.withdrawConditions?.let {
                    // Only the first condition counts. A null or empty list leaves the target
                    // level, description and the button text from init unchanged.
                    if (it.isNotEmpty()) {
                        val first = it.first()
                        tvTargetLevel?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + first.targetNum)
                        // For example, targetNum 10 and level 7 take the else branch, whose
                        // description includes 10 - 7 = 3 followed by the amount. A level of 10 or
                        // more sets gotoWithdrawPage instead.
                        if (level >= first.targetNum) {
                            tvDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.amount+"")
                            tvISee?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            gotoWithdrawPage = true
                        } else {
                            tvISee?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            gotoWithdrawPage = false
                            tvDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (first.targetNum - level) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.amount+"")

                        }
                    }
                }

            }
        }

    }

    /**
     * Only stores the info. The texts change on the next onStart.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserInfo2.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo
    }


    /**
     * Runs the chosen callback before the base dismiss logic.
     */
    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

}
