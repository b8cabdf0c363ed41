/*
 * Obtains the user's RemoteConfig, storing it as JSON through JsonMmkvStore. loadUserInfo returns
 * the stored entry when allowed and present. Otherwise it fetches from the account service, saves
 * the result and passes it on. requestUserInfo checks a permission, authorizes, logs in with the
 * returned auth params, then reloads user info bypassing the stored entry. Cancel and error paths
 * show a toast and pass null. A single lazily built instance is shared through the companion.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.AuthCallback
import unnamed.AuthParams
import unnamed.ConfigCallback
import unnamed.JsonMmkvStore
import unnamed.RemoteConfig
import unnamed.StringDecoder
import unnamed.ToastUtils2

class UserCenter {

    /**
     * useLocalCache both allows the stored entry to be returned and is forwarded to fetchUserInfo.
     * A null callback means results are only stored.
     */
    fun loadUserInfo(useLocalCache: Boolean, callback: ((RemoteConfig?) -> Unit)?) {
        try {
            if (useLocalCache) {
                val cacheKey = JSONObject()
                cacheKey.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val json = JsonMmkvStore.loadEntry(cacheKey)

                // A null or empty stored string falls through to the remote fetch.
                if (!TextUtils.isEmpty(json)) {
                    val remoteConfig = JSON.parseObject(json, RemoteConfig::class.java)
                    callback?.invoke(remoteConfig)
                    return
                }
            }

            ComponentManager.Companion.getInstance().getAccountService()
                .fetchUserInfo(object : ConfigCallback {
                    override fun onSuccess(config: RemoteConfig?) {
                        // A null config is neither stored nor reported, so the callback is not
                        // called.
                        if (config == null) return
                        val store = JSONObject()
                        store.put(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        // The config goes through fastjson to a string, then into org.json, so it
                        // nests as an object rather than a quoted string.
                        store.put(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            JSONObject(JSON.toJSONString(config))
                        )
                        JsonMmkvStore.saveEntry(store)
                        callback?.invoke(config)
                    }

                    // Fetch failures end silently without invoking the callback.
                    override fun onFailure(error: String?) {}
                }, useLocalCache)
        } catch (exception: Exception) {
            throw exception
        }
    }

    fun requestUserInfo(callback: ((RemoteConfig?) -> Unit)?) {
        // Without the permission the user only sees a toast, and the callback is never called.
        if (!AppHelper.isPermissionGrantedForContext(AppHelper.getApplication())) {
            ToastUtils2.show(
                AppHelper.getApplication(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }

        ComponentManager.Companion.getInstance().getAccountService()
            .authorize(AppHelper.getApplication(), object : AuthCallback {
                override fun onSuccess(authParams: AuthParams?) {
                    // Missing auth params also end with a toast and no callback.
                    if (authParams == null) {
                        ToastUtils2.show(
                            AppHelper.getApplication(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        ComponentManager.Companion.getInstance().getAccountService()
                            .loginWithAuth(authParams, {
                                // Passing false forces a fresh fetch, so the just-logged-in user's
                                // config replaces any stored entry.
                                this@UserCenter.loadUserInfo(
                                    false,
                                    callback
                                )
                            }) {
                                // A failed login shows a toast only, and the callback is not
                                // invoked.
                                ToastUtils2.show(
                                    AppHelper.getApplication(),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }
                    }
                }

                override fun onCancel() {
                    ToastUtils2.show(
                        AppHelper.getApplication(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    callback?.invoke(null)
                }

                override fun onError(errorMessage: String?) {
                    ToastUtils2.show(
                        AppHelper.getApplication(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    callback?.invoke(null)
                }
            })
    }

    companion object {
        const val MODE_LOCAL = 1
        const val MODE_REMOTE = 2

        private const val TIMEOUT_MILLIS = 30_000L

        private const val CACHE_TTL_MILLIS = 600000L
        private const val MIN_TIME = Long.MIN_VALUE
        private const val MAX_TIME = Long.MAX_VALUE

        private val storageKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Both accessors return the same instance. Kotlin's default lazy is synchronized, so it is
         * built once even under concurrent first access.
         */
        val instance: UserCenter
            @JvmName("instance") get() = getDataCenterInstance()

        @JvmStatic
        fun getInstance(): UserCenter = getDataCenterInstance()

        private val dataCenter: Lazy<UserCenter> = lazy {
            UserCenter()
        }

        private fun getDataCenterInstance(): UserCenter {
            return dataCenter.value
        }
    }

}
