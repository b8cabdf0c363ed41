package com.syvetor.basis.componentprovider

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

class LocalService {

    private val prefs: SharedPreferences by lazy {
        Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun preload() {
        prefs.all
    }

    fun getUserToken(): String = prefs.getString(KEY_USER_TOKEN, "") ?: ""

    fun getSavedChannel(): String = prefs.getString(KEY_CHANNEL, "") ?: ""

    companion object {
        private const val PREFS_NAME = "basis_local"
        private const val KEY_USER_TOKEN = "user_token"
        private const val KEY_CHANNEL = "channel"
    }
}
