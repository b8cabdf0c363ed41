/*
 * Read-only accessors over one private SharedPreferences file; each getter returns an empty string
 * when its key is absent.
 */
package com.syvetor.basis.componentprovider

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

class LocalService {

    /**
     * Opened on first use through Utils.getApp(), so that utility's application must be set before
     * any read.
     */
    private val prefs: SharedPreferences by lazy {
        Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun preload() {
        // Touching getAll blocks until the file has loaded, so later getters do not stall.
        prefs.all
    }

    /**
     * The Elvis covers the nullable platform return, keeping the result non-null.
     */
    fun getUserToken(): String = prefs.getString(KEY_USER_TOKEN, "") ?: ""

    fun getSavedChannel(): String = prefs.getString(KEY_CHANNEL, "") ?: ""

    fun getUserId(): String = prefs.getString(KEY_USER_ID, "") ?: ""

    fun getDeviceToken(): String = prefs.getString(KEY_DEVICE_TOKEN, "") ?: ""

    fun getGameWebVersion(): String = prefs.getString(KEY_GAME_WEB_VERSION, "") ?: ""

    fun getUrlSuffix(): String = prefs.getString(KEY_URL_SUFFIX, "") ?: ""

    companion object {
        private const val PREFS_NAME = "basis_local"
        private const val KEY_USER_TOKEN = "user_token"
        private const val KEY_CHANNEL = "channel"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_DEVICE_TOKEN = "device_token"
        private const val KEY_GAME_WEB_VERSION = "game_web_version"
        private const val KEY_URL_SUFFIX = "url_suffix"
    }
}
