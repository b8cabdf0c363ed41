/*
 * Relays data from DataCenter and the auth service to the HomeView in callback. Every result goes
 * through callback?., so once destroy clears it, late async results are dropped. Login runs as a
 * chain: ensureLoggedIn authenticates with a third party, requestUserInfo completes full auth, and
 * loadUserInfo(false) fetches the config, stores it in JsonMmkvStore and passes it to
 * applyUserInfo. The bindInfoShown flag links both ends, so once a binding is reported,
 * ensureLoggedIn returns early.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.AuthApi
import unnamed.AuthCallback
import unnamed.AuthParams
import unnamed.BasePresenter
import unnamed.ConfigCallback
import unnamed.HomeView
import unnamed.JsonMmkvStore
import unnamed.RemoteConfig
import unnamed.StringDecoder
import unnamed.ToastUtils2

class DramaHomePresenter : BasePresenter {
    var callback: HomeView? = null

    /**
     * Set when a non-empty bindId has been reported and reset when info arrives without one, so it
     * blocks repeat reports and repeat logins.
     */
    private var bindInfoShown: Boolean = false

    fun requestDramaListHistory() {
        DataCenter.instance.requestDefaultList {
            // Null entries are removed before the list reaches the view.
            callback?.dramaListHistoryCallback(it.filterNotNull())
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        // With the view reference gone, every pending callback in this class becomes a no-op.
        callback = null
    }

    fun requestUserMode() {
        DataCenter.instance.getUserMode {
            callback?.userModeCallback(it)
        }
    }

    // Uses the cached entry when allowed and present; otherwise fetches and caches it.
    fun loadUserInfo(useCache: Boolean) {
        if (useCache) {
            val jsonObject = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val result = JsonMmkvStore.loadEntry(jsonObject)
            if (!TextUtils.isEmpty(result)) {
                // If parsing yields null, control falls through to the network fetch even though a
                // cache entry existed.
                val info = JSON.parseObject(result, RemoteConfig::class.java)
                if (info != null) {
                    applyUserInfo(info)
                    return
                }
            }
        }

        ComponentManager.instance.authService.fetchConfig(object : ConfigCallback {
            override fun onSuccess(info: RemoteConfig?) {
                // A null config is neither cached nor applied, and onFailure ignores errors, so in
                // both cases the view gets no update.
                info ?: return
                val jsonObject = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(info)))
                }
                // Saving before applying means a later loadUserInfo(true) can return this result
                // without a fetch.
                JsonMmkvStore.saveEntry(jsonObject)
                applyUserInfo(info)
            }

            override fun onFailure(reason: String?) {
            }

        })
    }

    // Reports an empty binding each time; a present binding only once until it is cleared.
    private fun applyUserInfo(info: RemoteConfig) {
        if (info.bindId.isNullOrEmpty()) {
            if (bindInfoShown) {
                bindInfoShown = false
            }
            // An empty bindId sends an empty string on every call, not just the first.
            callback?.userBindInfoCallback("")
        } else if (!bindInfoShown) {
            bindInfoShown = true
            // displayName is used unless it is null or empty, in which case fallbackName is sent.
            callback?.userBindInfoCallback(
                if (info.displayName.isNullOrEmpty()) info.fallbackName else info.displayName
            )
        }
    }

    fun requestBalanceInfo() {
        DataCenter.instance.fetchBalanceInfo {
            callback?.balanceInfoCallback(it)
        }
    }

    fun checkAndRefreshUserLevel() {
        DataCenter.instance.getUserMode {
            // The level is fetched only when the mode passes containsKeyword2; otherwise nothing
            // happens.
            if (DataCenter.instance.containsKeyword2(it)) {
                DataCenter.instance.getUserExpAndLevel(UserLevelCallback(this))
            }
        }
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.instance.requestAllDramaListByHeatType(Long.MAX_VALUE) {
            callback?.allDramaListByHeatTypeCallback(it)
        }
    }

    private fun requestUserInfo(context: Context, params: AuthParams) {
        AuthApi.getInstance().requestFullAuth(params, {
            // Cache is bypassed so the newly authorised account's config replaces any stale cached
            // entry.
            loadUserInfo(false)
        }, {
            ToastUtils2.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
    }

    fun ensureLoggedIn() {
        // Already bound, so no new login is started.
        if (bindInfoShown) return
        // Without permission, a toast is shown and no auth begins.
        if (!AppHelper.isPermissionGrantedForContext(AppHelper.app())) {
            ToastUtils2.showToast(AppHelper.app(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.instance.authService.authWithThirdParty(AppHelper.app(), object : AuthCallback {
            override fun onSuccess(params: AuthParams?) {
                // A success that carries no params is treated as a failure.
                if (params == null) {
                    ToastUtils2.showToast(AppHelper.app(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    requestUserInfo(AppHelper.app(), params)
                }
            }

            override fun onCancel() {
                ToastUtils2.showToast(AppHelper.app(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onError(errorMessage: String?) {
                ToastUtils2.showToast(AppHelper.app(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        })
    }
}
