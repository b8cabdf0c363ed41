/*
 * Holds one shared set of per-user string values and uses them to decide test-group membership by
 * comparing them against TokenCodec.currentCode(). Each value is read from UserSession on its
 * first get and written through to UserSession on a non-null set. isInTestGroup scans the
 * device-id value for an entry whose first part equals the current code, takes the second part as
 * the group id, and remembers the answer for later calls. matchesAnyEntry splits a value into
 * codes and reports whether the current code is among them, and each matches* method applies it to
 * one stored value.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.TokenCodec
import unnamed.UserSession

class UserGroupTestManager private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * create only one instance.
         */
        private val instance: Lazy<UserGroupTestManager> = lazy { UserGroupTestManager() }

        private fun getManager(): UserGroupTestManager {
            return instance.value
        }

        fun getInstance(): UserGroupTestManager {
            return getManager()
        }
    }

    var enabled: Boolean = true

    /**
     * Stays null until isInTestGroup parses an id from a matching entry.
     */
    private var groupId: Int? = null

    private var token: String? = null

    private var userId: String? = null

    private var channel: String? = null

    private var osName: String? = null

    private var deviceId: String? = null

    private var appVersion: String? = null

    private var regionCode: String? = null

    private var phone: String? = null

    private var sessionId: String? = null

    private var nickname: String? = null

    private var email: String? = null

    /**
     * Null means not yet decided; nothing in this class clears it, so a later setDeviceId does not
     * change what isInTestGroup returns.
     */
    private var cachedInTestGroup: Boolean? = null

    fun isActive(): Boolean {
        return enabled
    }

    fun isAllowed(): Boolean {
        return true
    }
    val isTestUser: Boolean
        get() = isInTestGroup()

    /**
     * Returns 30 when no id has been parsed, and returns 12 after a matching entry whose second
     * part is "12".
     */
    fun getGroupId():Int{
        return groupId ?: 30
    }
    /**
     * 记忆化：本次进程内首次判定确定后缓存，后续直接返回。
     * 每个条目拆分后第一项为编码，第二项为分组ID。
     */
    fun isInTestGroup(): Boolean {
        // Once decided, the answer is returned without reading the device id or the current code
        // again.
        cachedInTestGroup?.let { return it }
        val jstr = getDeviceId()
        if (jstr != null) {
            // An empty value is cached as false, the same result as a null value.
            if (jstr.isEmpty()) {
                cachedInTestGroup = false
                return false
            }
            // Taken as a string so it can be compared directly with the text parts of each entry.
            val localCode = TokenCodec.currentCode().toString()
            val list = jstr.split(*arrayOf<String>())
            list.forEach { groupValue ->
                val list = groupValue.split(*arrayOf<String>())
                // Entries that split into fewer than two parts are skipped.
                if (list.size > 1) {
                    if (localCode == list[0]) {
                        // If the second part is not an integer, toInt throws, the entry is ignored
                        // and scanning goes on. If no later entry matches, the flag set just above
                        // is overwritten with false after the loop.
                        try {
                            cachedInTestGroup = true
                            groupId = list[1].toInt()
                            return true
                        } catch (_: Exception) {
                        }
                    }
                }
            }
            cachedInTestGroup = false
            return false
        }
        // Reached only when neither UserSession nor a setter supplied a device id.
        cachedInTestGroup = false
        return false
    }
    /**
     * 判断当前编码是否出现在给定的编码列表中
     */
    fun matchesAnyEntry(jstr: String?): Boolean {
        // A null or empty value is never a match.
        val cc = jstr ?: return false
        if (TextUtils.isEmpty(cc)) return false
        val localCode = TokenCodec.currentCode().toString()
        // If decoding the pattern or compiling the Regex throws, the code list is empty and the
        // method returns false. Trailing empty pieces are dropped so a trailing separator adds no
        // entry.
        val codes = try {
            cc.split(Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).dropLastWhile { it.isEmpty() }.toTypedArray()
        } catch (e: Exception) {
            emptyArray<String>()
        }

        // Needs an exact, case-sensitive match of a whole piece, not a substring.
        for (token in codes) {
            if (localCode == token) {
                return true
            }
        }
        return false
    }

    fun matchesToken(): Boolean {
        return matchesAnyEntry(getToken())
    }
    fun matchesUserId(): Boolean {
        return matchesAnyEntry(getUserId())
    }
    fun matchesOsName(): Boolean {
        return matchesAnyEntry(getOsName())
    }

    fun matchesChannel(): Boolean {
        return matchesAnyEntry(getChannel())
    }
    fun matchesSessionId(): Boolean {
        return matchesAnyEntry(getSessionId())
    }

    fun matchesEmail(): Boolean {
        return matchesAnyEntry(getEmail())
    }

    fun matchesAppVersion(): Boolean {
        return matchesAnyEntry(getAppVersion())
    }

    fun matchesPhone(): Boolean {
        return matchesAnyEntry(getPhone())
    }

    fun matchesRegionCode(): Boolean {
        return matchesAnyEntry(getRegionCode())
    }


    /**
     * Uses the nickname value as its code list: the result is true only when the current code
     * appears among the nickname's pieces.
     */
    fun isProgressDisabled(): Boolean {
        return matchesAnyEntry(getNickname())
    }

    /**
     * The checks run in this order and stop at the first true.
     */
    fun matchesAny(): Boolean {
        return matchesEmail() || matchesSessionId() || matchesUserId() || matchesChannel()
    }

    /**
     * A null field triggers a read from UserSession; if that also yields null, the next call reads
     * it again.
     */
    fun getToken(): String? {
        if (this.token == null) {
            this.token = UserSession.getToken()
        }
        return this.token
    }

    /**
     * Setting null clears only the field and leaves UserSession as it was, so the next getToken
     * reloads the persisted value.
     */
    fun setToken(token: String?) {
        this.token = token
        if (token != null) {
            UserSession.saveToken(token)
        }
    }

    fun getUserId(): String? {
        if (this.userId == null) {
            this.userId = UserSession.getUserId()
        }
        return this.userId
    }

    fun setUserId(pid: String?) {
        this.userId = pid
        if (pid != null) {
            UserSession.saveUserId(pid)
        }
    }

    fun getChannel(): String? {
        if (this.channel == null) {
            this.channel = UserSession.getChannel()
        }
        return this.channel
    }

    fun setChannel(channel: String?) {
        this.channel = channel
        if (channel != null) {
            UserSession.saveChannel(channel)
        }
    }


    fun getOsName(): String? {
        if (this.osName == null) {
            this.osName = UserSession.getOsName()
        }
        return this.osName
    }

    fun setOsName(osName: String?) {
        this.osName = osName
        if (osName != null) {
            UserSession.saveOsName(osName)
        }
    }

    /**
     * This value feeds isInTestGroup; entries in it are split, and each one's first part is a code
     * and its second part is a group id.
     */
    fun getDeviceId(): String? {
        if (this.deviceId == null) {
            this.deviceId = UserSession.getDeviceId()
        }
        return this.deviceId
    }

    /**
     * Does not reset cachedInTestGroup, so a decision already made stands for the life of this
     * instance.
     */
    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
        if (deviceId != null) {
            UserSession.saveDeviceId(deviceId)
        }
    }

    fun getAppVersion(): String? {
        if (this.appVersion == null) {
            this.appVersion = UserSession.getAppVersion()
        }
        return this.appVersion
    }

    fun setAppVersion(appVersion: String?) {
        this.appVersion = appVersion
        if (appVersion != null) {
            UserSession.saveAppVersion(appVersion)
        }
    }

    fun getRegionCode(): String? {
        if (this.regionCode == null) {
            this.regionCode = UserSession.getRegionCode()
        }
        return this.regionCode
    }

    fun setRegionCode(regionCode: String?) {
        this.regionCode = regionCode
        if (regionCode != null) {
            UserSession.saveRegionCode(regionCode)
        }
    }

    fun getPhone(): String? {
        if (this.phone == null) {
            this.phone = UserSession.getPhone()
        }
        return this.phone
    }

    fun setPhone(phone: String?) {
        this.phone = phone
        if (phone != null) {
            UserSession.savePhone(phone)
        }
    }

    fun getSessionId(): String? {
        if (this.sessionId == null) {
            this.sessionId = UserSession.getSessionId()
        }
        return this.sessionId
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
        if (sessionId != null) {
            UserSession.saveSessionId(sessionId)
        }
    }

    /**
     * The value returned here decides isProgressDisabled.
     */
    fun getNickname(): String? {
        if (this.nickname == null) {
            this.nickname = UserSession.getNickname()
        }
        return this.nickname
    }

    fun setNickname(nickname: String?) {
        this.nickname = nickname
        if (nickname != null) {
            UserSession.saveNickname(nickname)
        }
    }

    fun getEmail(): String? {
        if (this.email == null) {
            this.email = UserSession.getEmail()
        }
        return this.email
    }

    fun setEmail(email: String?) {
        this.email = email
        if (email != null) {
            UserSession.saveEmail(email)
        }
    }
}
