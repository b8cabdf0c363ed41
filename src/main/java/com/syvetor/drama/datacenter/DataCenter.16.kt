package com.syvetor.drama.datacenter

import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2

class DataCenter private constructor() {

    private var cachedLevelInfo: UserInfo2.UserStatistics? = null

    private var expireAt: Long = 0

    fun requestUserStatisticalData(callback: ((UserInfo2.UserStatistics) -> Unit)) {
        refreshCache(1800000L) {
            ThreadUtils2.post({
                // Only deliver once the statistics have actually been loaded
                val info = cachedLevelInfo
                if (info != null) {
                    callback.invoke(info)
                }
            })
        }
    }

    fun isWeakNoYIP(callback: ((Boolean) -> Unit)) {
        getUserMode {
            if (it == null) {
                isMemberUser {
                    callback.invoke(!it)
                }
            } else {
                callback.invoke(false)
            }
        }
    }


    companion object {
        val instance by lazy { DataCenter() }

        // 不过期
        const val NEVER_EXPIRES = Long.MAX_VALUE

        private const val CACHE_TTL_MS = 10 * 60 * 1000L
        private val CACHE_KEY2 =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        const val DEFAULT_FLAG = 1
    }
}
