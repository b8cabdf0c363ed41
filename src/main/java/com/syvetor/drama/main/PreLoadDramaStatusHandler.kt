/*
 * Maps a withdraw-guide status to its next step. Statuses matched by the 1101 to 1104 checks run
 * the new-user check with PreLoadDramaAStep1, which also receives the status. Statuses 1001 and
 * 1004, 1002, 1003 and 1005 each run the red-pocket check with their own step. Any other status
 * runs the new-user check with PreLoadDramaAStep6.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 状态返回处理器
 */
class PreLoadDramaStatusHandler(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(status: Int) {
        when {

            // Tested first, so these helper checks take precedence over the literal comparisons
            // below.
            UserUtil.isStatus1101(status) || UserUtil.isStatus1102(status) || UserUtil.isStatus1103(
                status
            ) || UserUtil.isStatus1104(status) -> {
                UserUtil.isNewUser(PreLoadDramaAStep1(activity, status))
            }

            status == 1001 || status == 1004 -> {
                UserUtil.needShowNewUserRedPocket(PreLoadDramaAStep2(activity))


            }
            status == 1002 -> {
                UserUtil.needShowNewUserRedPocket(PreLoadDramaAStep3(activity))
            }
            status == 1003 -> {
                UserUtil.needShowNewUserRedPocket(PreLoadDramaAStep4(activity))
            }
            status == 1005 -> {
                UserUtil.needShowNewUserRedPocket(PreLoadDramaAStep5(activity))


            }
            else -> {
                UserUtil.isNewUser(PreLoadDramaAStep6(activity))
            }
        }

    }
}
