/*
 * Answers config requests immediately with a UserInfo3 carrying only the stored user ID;
 * case-number support is always reported off.
 */
package com.syvetor.basis.componentprovider

import unnamed.LoginCallback2
import unnamed.UserInfo3

class ConfigProvider {

    fun requestNeedConfig(callback: LoginCallback2) {
        val userInfo = UserInfo3()
        userInfo.userId = ComponentManager.getInstance().getAccountProvider().getUserId()
        callback.onSuccess(userInfo)
    }

    fun isCaseNumberEnabled(): Boolean = false
}
