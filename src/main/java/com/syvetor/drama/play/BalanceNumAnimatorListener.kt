package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import unnamed.BalanceUtil

internal class BalanceNumAnimatorListener(
    private val showBalance: String,
    private val addBalance: String,
    private val view: DoubleItRedEnvelopeView
) :
    AnimatorListenerAdapter() {
    // Shows the final balance text once the add animation has finished.
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        view.balanceNumText.text = BalanceUtil.endBalanceText(showBalance, addBalance)
    }
}
