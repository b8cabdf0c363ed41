/*
 * View contract for showing and hiding a loading state and for receiving balance info.
 */
package unnamed

interface DramaKSHomeView {
    fun showLoading()
    fun hideLoading()
    fun balanceInfoCallback(balanceInfo: UserInfo2.BalanceInfo)
}
