package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.BalanceViewCallback

class DramaBalanceViewInitializer(
    private val activity: DramaPlayActivity

) : () -> BalanceViewCallback {
    override fun invoke(): BalanceViewCallback {
        return activity.findViewById<BalanceViewCallback>(R.id.drama_balance_view)
    }
}
