/*
 * Callback set for a balance view where every method has a do-nothing default, so an implementer
 * overrides only what it needs. onBackPressed returns false unless overridden.
 */
package unnamed

import android.view.ViewGroup

interface BalanceViewCallback {
    fun reset() {}

    fun setInteractive(interactive: Boolean) {}

    fun setNavigable(navigable: Boolean) {}

    fun show(parent: ViewGroup?, balanceInfoNamePosition: IntArray?, balanceInfoValueAnchorPosition: IntArray?, movieTicketBalance: UserInfo4) {}

    fun showSuccessMovieTicketAni(flAni: ViewGroup?, moveTicketBounds: IntArray?, redPocketBounds: IntArray?, bean: UserInfo4) {}

    fun updateBalance(container: ViewGroup?, ivAniLeftLocation: IntArray?, ivAniRightLocation: IntArray?, info: UserInfo4) {}

    fun showWithdrawHint() {}

    fun onVisibleChanged(visible: Boolean) {}

    fun onBackPressed(): Boolean = false

    fun refresh() {}
}
