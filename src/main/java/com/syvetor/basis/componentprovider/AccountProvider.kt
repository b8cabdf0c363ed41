/*
 * Reads user ID and device token from LocalService, empty strings when unset.
 */
package com.syvetor.basis.componentprovider

class AccountProvider(private val localService: LocalService) {

    fun getUserId(): String = localService.getUserId()

    fun getDeviceToken(): String = localService.getDeviceToken()
}
