/*
 * View contract for a home screen: loading toggles plus callbacks for balance, drama lists, user
 * mode, icon URL and level.
 */
package unnamed

interface HomeView {
    fun showLoading()
    fun hideLoading()
    fun balanceInfoCallback(balanceInfo: UserInfo2.BalanceInfo)
    fun dramaListHistoryCallback(dramaList: List<DramaItem2>)
    fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaItem>)
    fun userModeCallback(userMode: String?)
    fun userBindInfoCallback(userIconUrl: String?)
    fun userLevelCallback(userLevel: Int)
}
