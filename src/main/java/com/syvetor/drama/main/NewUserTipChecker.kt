/*
 * Stage 2 reports false at once; every other stage hands the new-user answer to UserUtil.isNewUser
 * through NewUserTipCallback, and isRunning is not read.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class NewUserTipChecker(private val callback: ((Boolean)->Unit)?):(Boolean, Int)->Unit {

    override fun invoke(isRunning: Boolean, stageId: Int) {
        if(stageId == 2) {
            callback?.invoke(false)
        } else {
            UserUtil.isNewUser(NewUserTipCallback(callback))
        }
    }
}
