/*
 * Routes a flag callback by status alone, ignoring newUserFlag: status 2 goes to the red-pocket
 * check with NewUserFlowHandler, and any other status goes to the new-user check with
 * NewUserFallbackHandler.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 新用户旗标处理器
 */
class NewUserFlagHandler(private val activity: Activity) : (Boolean, Int) -> Unit {
    override fun invoke(newUserFlag: Boolean, flagStatus: Int) {
        if (flagStatus == 2) {
            UserUtil.needShowNewUserRedPocket(
                NewUserFlowHandler(activity)
            )
        } else {
            UserUtil.isNewUser(NewUserFallbackHandler(activity))
        }
    }
}
