package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.UserUtil
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.Episode
import unnamed.JsonMmkvStore
import unnamed.NumberUtils
import unnamed.ServerTimeStore
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2

class DataCenter {
    private var memberInfo: UserInfo2.ConfigInfo? = null
    private var dramaTitle: String? = null
    private var pageCounter: Int = 0
    private var dramaList: MutableList<UserInfo2.ViewDramaDetail>? = null
    private var cachedStatus: Int? = null
    private var retryCount = 0
    private var cachedConfig: UserInfo2.AdConfig? = null
    private var carouselInfo: UserInfo2.MemberInfo? = null
    private var cacheKey: String? = null
    private var balanceInfo: UserInfo2.BalanceInfo? = null
    private var categoryId: Int? = null
    private var enabled: Boolean? = null
    private var retryCount2 = 0
    private var cachedLevelInfo: UserInfo2.UserStatistics? = null
    private var dramaId: Long = 0L
    private var pageSize = 0
    private var favoriteList: MutableList<UserInfo2.WithdrawInfo>? = null
    private var pageSize2 = 0
    private var baseLevel: Int = 0
    private var lastAwardTime = 0L
    private var deadline: Long = 0
    private var lastCacheTime: Long = 0
    private var expireAt: Long = 0
    private val cacheReady = AtomicBoolean()
    private val listeners = CopyOnWriteArrayList<Function1<Boolean, Unit>>()
    private val loading = AtomicBoolean()
    private var lastReportTime: Long = 0

    private fun savePagination(retries: Int, page: Int) {
        retryCount2 = retries
        pageCounter = page
        val info = JSONObject().apply {
            put(StringDecoder.resolveSource(byteArrayOf(), byteArrayOf()), StringDecoder.resolveSource(byteArrayOf(), byteArrayOf()))
        }
        val config = JsonMmkvStore.loadEntry(info) ?: return
        try {
            val json = JSONObject(config)
            json.put(StringDecoder.resolveSource(byteArrayOf(), byteArrayOf()), retryCount2)
            json.put(StringDecoder.resolveSource(byteArrayOf(), byteArrayOf()), pageCounter)
            uploadRecord(json)
        } catch (e: Exception) {
        }
    }

    // Divides the amount by the ratio of the matching withdraw config when the user mode asks for it.
    private fun formatPrice(info: UserInfo2.BalanceInfo, amount: String): String {
        val key = cacheKey
        if (key != null && key.contains(StringDecoder.resolveSource(byteArrayOf(), byteArrayOf()))) {
            val id = info.userWithdrawInfo?.configId
            if (id != null) {
                StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
                StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
                val ratios = info.withdrawBalanceRatioConfigs
                if (ratios != null) {
                    for (item in ratios) {
                        if (item != null && item.configId == id) {
                            StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
                            val rateStr = BigDecimal(item.withdrawRatio).multiply(BigDecimal(0.01)).toString()
                            StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
                            val result = NumberUtils.divideString(amount, rateStr, 4)
                            val formatted = NumberUtils.formatString(result.toString())
                            StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
                            return formatted
                        }
                    }
                }
            }
        }
        return NumberUtils.formatString(amount)
    }

    companion object {
        const val DEFAULT_TIMEOUT_MS = 30_000L
        private const val SESSION_TIMEOUT_MS = 1800_000L
        private const val CACHE_TTL_MS = 600_000L
        const val unsetTime = Long.MIN_VALUE
        const val NEVER_EXPIRES = Long.MAX_VALUE
        const val LEVEL_TWO = 2
        private val CACHE_KEY2 = StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
        private val centerLazy: Lazy<DataCenter> = lazy { DataCenter() }

        private fun onListError(cb: Function1<Boolean, Unit>, error: VolleyError) {
            ThreadUtils2.post { notifyTag(cb) }
        }

        private fun onListResponse(cb: Function1<List<Episode>, Unit>, list: List<Episode>) {
            ThreadUtils2.post { deliverListOrEmpty(list, cb) }
        }

        private fun resolveInstance(): DataCenter = getCenterLazy().value

        fun getInstance(): DataCenter = resolveInstance()

        private fun handleConfigResponse(
            startTime: Long,
            center: DataCenter,
            cb: Function1<Boolean, Unit>,
            retry: Boolean,
            root: JSONObject?
        ) {
            StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
            // A response requested before the last handled one is not applied.
            if (startTime != -1L && center.lastReportTime != -1L && startTime < center.lastReportTime) {
                StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
                StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
                StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
                cb.invoke(true)
                return
            }
            val body = root?.optString(StringDecoder.resolveSource(byteArrayOf(), byteArrayOf()))
            if (body == null) {
                cb.invoke(false)
                return
            }
            val info = JSON.parseObject(body, UserInfo2::class.java)
            if (info == null) {
                cb.invoke(false)
                return
            }
            if (retry) {
                center.memberInfo = info.configInfo
            }
            if (center.categoryId == null) {
                center.categoryId = info.dramaSourceType
            }
            center.cacheKey = info.userMode
            StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
            center.dramaTitle = info.realUserMode
            StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
            center.pageSize2 = info.lotteryAndLevelWithdrawVersion
            center.enabled = info.newUser
            center.balanceInfo = info.balanceInfo
            center.retryCount2 = info.currMovieTicket
            center.pageCounter = info.totalMovieTicket
            center.cachedLevelInfo = info.userStatisticalData
            center.dramaList = info.viewDramaDetails
            center.favoriteList = info.withdrawInfos
            center.baseLevel = info.viewOrder
            center.carouselInfo = info.memberInfo
            center.retryCount = info.userLevel
            center.dramaId = info.userExp
            center.cachedStatus = info.firstUnlockAwardStatus
            val userUtil = UserUtil
            if (userUtil.getCachedNewUser() == null) {
                userUtil.setNewUser(info.newUser)
            }
            center.pageSize = info.withdrawGuide
            StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
            center.cachedConfig = info.fastAdConfig
            ServerTimeStore.getInstance().setServerTime(info.currTime)
            center.uploadRecord(JSONObject(body), startTime)
            ThreadUtils2.execute({ requestIndex(center) }, true)
            cb.invoke(true)
        }

        private fun notifyMessage(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.resolveSource(byteArrayOf(), byteArrayOf()))
        }

        fun getTimestamp(center: DataCenter): Long = center.dramaId

        fun getSequence(center: DataCenter): Int = center.pageCounter

        private fun onRetryError(center: DataCenter, cb: Function1<Boolean, Unit>, error: VolleyError) {
            ThreadUtils2.post { notifyTagAgain(cb) }
            val nextRetry = center.retryCount2 - 1
            center.savePagination(if (nextRetry < 0) 0 else nextRetry, center.pageCounter)
        }

        private fun onDetailError(cb: Function1<Boolean, Unit>, error: VolleyError) {
            ThreadUtils2.post { callbackEmpty(cb) }
        }

        fun fetchList(
            center: DataCenter,
            timestamp: Long = DEFAULT_TIMEOUT_MS,
            keywords: List<String>,
            source: Int,
            mode: String,
            configs: List<UserInfo2.ConfigInfo.DramaType.SpecialIdxConfig>,
            items: List<Episode>
        ): List<Episode> = center.buildFilteredList(timestamp, keywords, source, mode, configs, items)

        fun loadSection(center: DataCenter, start: Long, end: Long, callback: Function1<List<Episode>, Unit>) {
            center.loadCombined(start, end, callback)
        }
    }
}
