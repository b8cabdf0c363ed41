/*
 * View contract for the main screen: a float window, tab pages and tab selection, an inner
 * purchase page and award receipt. It also covers a new-user flow made of a red-pocket dialog with
 * an open timer that can be started, paused and resumed, two loading views, tips and a float red
 * pocket. It holds no logic, and callers drive each piece separately.
 */
package unnamed

interface DramaMainView {
    fun showFloatWindow()
    fun showNewUserRedPocketDialog(enableOpenTimber: Boolean)
    fun newUserRedPocketDialogIsDismiss(): Boolean
    fun pauseNewUserRedPocketDialogOpenTimber()
    fun resumeNewUserRedPocketDialogOpenTimber()
    fun startNewUserRedPocketDialogOpenTimber()
    fun showNewUserRedPocketLoadingView2()
    fun showNewUserRedPocketLoadingView()
    fun dismissNewUserRedPocketLoadingView2()
    fun dismissNewUserRedPocketLoadingView()
    fun showNewUserTip(show: Boolean)
    fun showNewUserUnLockSuccessTip()
    fun showTabPage(tabs: List<FragmentInfo>)
    fun goToInnerBuyPage(isNewUser: Boolean)
    fun receiveAward(show: Boolean, receiveRedpackBean: ReceiveAwardBean?)
    fun selectTab(tab: Int)
    fun showNewUserFloatRedPocket(show: Boolean)
}
