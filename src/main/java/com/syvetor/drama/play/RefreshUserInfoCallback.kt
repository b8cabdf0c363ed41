/*
 * Handles a loaded remote config. A null config does nothing; otherwise the balance view
 * refreshes, the cached user info is read, and onRefresh then showSignGuideIfNeed run with it, in
 * that order.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.RemoteConfig
import unnamed.UserInfo2

abstract class RefreshUserInfoCallback(private val balanceView: DramaBalanceView2) : (RemoteConfig?) -> Unit {

    abstract fun onRefresh(ubinfo: UserInfo2?, rrdit: RemoteConfig?)

    abstract fun showSignGuideIfNeed(user: UserInfo2?)

    override fun invoke(config: RemoteConfig?) {
        if (config == null) {
            return
        }
        balanceView.refresh()
        val user = DataCenter.getInstance().getDramaIndexByCache()
        onRefresh(user, config)
        showSignGuideIfNeed(user)
    }
}
