/*
 * Builds a fresh UserInfo on each call from the user ID stored at that moment, so each call
 * reflects the current ID.
 */
package com.syvetor.basis.componentprovider

class MgrUser(private val accountProvider: AccountProvider) {

    class UserInfo(private val userId: String) {
        fun getUserId(): String = userId
    }

    fun getUserInfo(): UserInfo = UserInfo(accountProvider.getUserId())
}
