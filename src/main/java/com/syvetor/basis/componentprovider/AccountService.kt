/*
 * Wraps LoginManager and AuthApi for account tasks: the stored user ID, config fetch with an
 * optional local cache, third-party authorization and full login.
 */
package com.syvetor.basis.componentprovider

import android.content.Context
import unnamed.AuthApi
import unnamed.AuthCallback
import unnamed.AuthParams
import unnamed.Callbacks
import unnamed.ConfigCallback
import unnamed.LoginManager

class AccountService(private val accountProvider: AccountProvider) {

    fun getUserId(): String = accountProvider.getUserId()

    fun fetchUserInfo(callback: ConfigCallback, useLocalCache: Boolean) {
        val cached = if (useLocalCache) LoginManager.getInstance().config else null
        // A cache hit answers synchronously on the caller's thread; otherwise the request goes to
        // fetchConfig.
        if (cached != null) {
            callback.onSuccess(cached)
            return
        }
        LoginManager.getInstance().fetchConfig(callback)
    }

    fun authorize(context: Context, callback: AuthCallback) {
        LoginManager.getInstance().authWithThirdParty(context, callback)
    }

    fun loginWithAuth(authParams: AuthParams, onSuccess: () -> Unit, onFailure: () -> Unit) {
        try {
            // The login is recorded before onSuccess runs.
            AuthApi.getInstance().requestFullAuth(authParams, Callbacks.SuccessListener {
                LoginManager.getInstance().recordLogin(authParams.userId)
                onSuccess()
            }, Callbacks.ErrorListener { onFailure() })
        } catch (e: Exception) {
            onFailure()
        }
    }
}
