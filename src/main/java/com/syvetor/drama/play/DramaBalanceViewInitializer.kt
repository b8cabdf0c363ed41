/*
 * Looks up drama_balance_view on each call and casts it to BalanceViewCallback; a missing view, or
 * one that does not implement it, throws.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.BalanceViewCallback

class DramaBalanceViewInitializer(
    private val activity: DramaPlayActivity

) : () -> BalanceViewCallback {
    override fun invoke(): BalanceViewCallback {
        return activity.findViewById<android.view.View>(R.id.drama_balance_view) as BalanceViewCallback
    }
}
