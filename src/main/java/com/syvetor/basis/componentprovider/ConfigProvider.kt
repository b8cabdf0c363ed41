package com.syvetor.basis.componentprovider

import unnamed.LoginCallback2
import unnamed.LoginManager

class ConfigProvider {

    fun requestNeedConfig(callback: LoginCallback2) = LoginManager.getInstance().requestUserInfo(callback)

    fun isCaseNumberEnabled(): Boolean = false
}
