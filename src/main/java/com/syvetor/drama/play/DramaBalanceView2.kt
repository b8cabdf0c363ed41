package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.syvetor.drama.R
import unnamed.BalanceViewCallback
import unnamed.DimenUtils
import unnamed.UserInfo4
import unnamed.NumberUtils

class DramaBalanceView2 @JvmOverloads constructor(context: Context, attr: AttributeSet? = null):
    FrameLayout(context, attr), BalanceViewCallback {

    private val dp64 by lazy { DimenUtils.getDimenPx(R.dimen.gz_dp_64) }
    class AnimationEndListener(val amount: String?, val addend: String?, val tvBalanceAmount: TextView?, val unit: String?) : AnimatorListenerAdapter() {
        @SuppressLint("")
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)

            if (!amount.isNullOrEmpty()) {
                val sumStr = NumberUtils.addFormatted(amount, addend)
                tvBalanceAmount?.text = "${sumStr}${unit}"
            }
        }

    }

    override fun reset() {
    }

    override fun setInteractive(interactive: Boolean) {
    }

    override fun show(parent: ViewGroup?, balanceInfoNamePosition: IntArray?, balanceInfoValueAnchorPosition: IntArray?, movieTicketBalance: UserInfo4) {
    }

    override fun onBackPressed(): Boolean = false

    override fun refresh() {

    }
}
