/*
 * Loads the cached user info for the current account from an MMKV store and parses it with
 * fastjson.
 */
package com.syvetor.basis.componentprovider

import com.alibaba.fastjson.JSON
import unnamed.AppConfigSource
import unnamed.DebugFlags
import unnamed.DeviceInfoHelper2
import unnamed.Md5Util
import unnamed.MmkvManager
import unnamed.UserInfo3

class UserProvider {

    var userTag: String = ""

    fun getUserInfo(): UserInfo3? {
        val accountId = DeviceInfoHelper2.getAccountId(DebugFlags.isDebug())
        val cacheKV = MmkvManager.getInstance().getMmkv(AppConfigSource.decode(byteArrayOf(), byteArrayOf()))
        // First looks up the key suffixed with the MD5 of the account id. If that is missing, it
        // falls back to the key suffixed with the id's hashCode.
        val json = cacheKV.getString(AppConfigSource.decode(byteArrayOf(), byteArrayOf()) + Md5Util.md5(accountId), null)
            ?: cacheKV.getString(AppConfigSource.decode(byteArrayOf(), byteArrayOf()) + accountId.hashCode(), null)
        return JSON.parseObject(json, UserInfo3::class.java)
    }
}
