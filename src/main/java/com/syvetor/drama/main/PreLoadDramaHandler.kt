/*
 * Dispatches on a withdraw type. Type 1 fetches the withdraw guide and hands its status to
 * PreLoadDramaStatusHandler. Type 4 runs the lottery and level withdraw check with
 * NewUserFlagHandler. Type 5 reads the user status held by DataCenter and, only if it passes the
 * 2001 check, schedules an analytics event and a tab-switch ad preload after 3000.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import com.umeng.analytics.MobclickAgent
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * 预加载返回处理器
 */
class PreLoadDramaHandler(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(withdrawType: Int) {

        // Any type other than 1, 4 or 5 does nothing.
        when (withdrawType) {
            1 -> {
                DataCenter.fetchInstance().getWithdrawGuide(PreLoadDramaStatusHandler(activity))
            }
            5 -> {
                val status = DataCenter.fetchInstance().userStatus
                if (UserUtil.isStatus2001(status)) {
                    ThreadUtils2.postDelayed(
                        {
                            MobclickAgent.onEvent(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                        },
                        3000
                    )
                }
            }
            4 -> {
                DataCenter.fetchInstance().checkLotteryAndLevelWithdraw(
                    NewUserFlagHandler(
                        activity
                    )
                )
            }
        }

    }
}
