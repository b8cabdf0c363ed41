/*
 * Starts the ad service with the app's Application and a completion callback that does nothing.
 */
package com.syvetor.basis.componentprovider

import unnamed.AppHelper

class SdkService(private val thirdAdService: ThirdAdService) {

    fun init() {
        thirdAdService.init(AppHelper.getApplication()) {}
    }
}
