package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 状态返回处理器
 */
class PreLoadDramaStatusHandler(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(status: Int) {
        when {

            UserUtil.isStatus1101(status) || UserUtil.isStatus1102(status) || UserUtil.isStatus1103(
                status
            ) || UserUtil.isStatus1104(status) -> {
                UserUtil.isNewUser(ShowTipOnStatus(activity, status))
            }

            status == 1001 || status == 1004 -> {
                UserUtil.needShowNewUserRedPocket(RedPocketForStatus1001And1004(activity))


            }
            status == 1002 -> {
                UserUtil.needShowNewUserRedPocket(RedPocketForStatus1002(activity))
            }
            status == 1003 -> {
                UserUtil.needShowNewUserRedPocket(RedPocketForStatus1003(activity))
            }
            status == 1005 -> {
                UserUtil.needShowNewUserRedPocket(RedPocketForStatus1005(activity))


            }
            else -> {
                UserUtil.isNewUser(RedPocketForOtherStatus(activity))
            }
        }

    }
}
