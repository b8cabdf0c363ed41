package com.syvetor.drama.datacenter

import android.os.SystemClock
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.Episode
import unnamed.JsonMmkvStore
import unnamed.NumberUtils
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2

class DataCenter {
    private var memberInfo: UserInfo2.ConfigInfo? = null
    private var dramaList: List<UserInfo2.ViewDramaDetail>? = null
    private var cacheKey: String? = null
    private var balanceInfo: UserInfo2.WithdrawData? = null
    private var cachedLevelInfo: UserInfo2.LevelInfo? = null

    private var baseLevel: Int = 0
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    companion object {
        private const val SESSION_TIMEOUT_MS = 30L * 60 * 1000   // 0.5小时
        const val NEVER_EXPIRES: Long = Long.MAX_VALUE

        const val DEFAULT_FLAG = 1
        const val LEVEL_TWO = 2
        const val CODE_THREE = 3

        @JvmField
        val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private fun resolveInstance(): DataCenter = getCenterLazy().value as DataCenter
        fun getInstance(): DataCenter = resolveInstance()
    }

    fun getExpRangeForLevel(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        memberInfo?.lvConfigs?.forEach { cfg ->
            if (cfg.lv == level) {
                callback(cfg.startExp to cfg.endExp)
                return
            }
        }

        ensureLoaded { success ->
            getAwardInfo(this)?.lvConfigs?.forEach { cfg ->
                if (cfg.lv == level) {
                    callback(cfg.startExp to cfg.endExp)
                }
            }
        }
    }

    fun getNewUserRecommend(callback: (List<UserInfo2.ConfigInfo.RecommendDrama>) -> Unit) {
        memberInfo?.let { info ->
            callback(info.recommendDramaConfigs)
            return
        }

        ensureLoaded { success ->
            getAwardInfo(this)?.let { info ->
                callback(info.recommendDramaConfigs)
            }
        }
    }

    fun resolveLevel(ii: Episode): Int {
        val viewOrder = ii.viewOrder
        if (viewOrder > 0) return viewOrder
        val statuses = dramaList ?: return baseLevel + 1
        for (status in statuses) {
            if (status.id == ii.dramaId) {
                val statusOrder = status.viewOrder
                if (statusOrder > 0) {
                    ii.viewOrder = statusOrder
                    return statusOrder
                }
            }
        }
        return baseLevel + 1
    }

    fun requestAllDramaListByFirstHeatType(l: Long, zd: (List<DramaItem>) -> Unit) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val timestampText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsedRealtime
        loadCombined(Long.MAX_VALUE, l) {
            zd(it)
        }
    }

    fun buildSignature(withdrawData: UserInfo2.WithdrawData, amount: String): String {
        withdrawData.userWithdrawInfo?.apply {
            val ratio = BigDecimal(withdrawRatio)
                .multiply(BigDecimal(0.01)).toString()
            val ratioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
            val product = NumberUtils.multiply(amount, ratio, 4).toString()
            val sig = NumberUtils.formatString(product)
            val productText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + product
            return sig
        }
        return NumberUtils.formatString(amount)
    }

    fun requestDramaDetailZP(ids: List<String>, callback: (List<Episode>) -> Unit) {
        requestDramaZP(Long.MIN_VALUE) { episodes ->
            // Collected in the order of the requested ids
            val result = ArrayList<Episode>()
            if (getAwardInfo(this) != null) {
                for (id in ids) {
                    val item = findItem2(this, id, episodes)
                    if (item != null) {
                        result.add(item)
                    }
                }
            }
            ThreadUtils2.runOnUiThread { callback(result) }
        }
    }

    fun checkLotteryAndLevelWithdraw(zd: (Boolean, Int) -> Unit) {
        getInstance().getUserMode { mode ->
            if (containsKeyword2(mode)) {
                zd.invoke(true, getPageSize(this))
            } else zd.invoke(false, getPageSize(this))
        }
    }

    fun getUserMode(zd: (String?) -> Unit) {
        cacheKey?.let { cachedMode ->
            zd(cachedMode)
            return
        }

        ensureLoaded { s ->
            getSourceTitle(this)?.let { mode ->
                zd(mode)
            } ?: zd(null)
        }
    }

    fun getGlobalAdAwardTicket(zd: (Int) -> Unit){
        memberInfo?.let { awardInfo ->
            zd(awardInfo.globalAdAwardTicket)
            return
        }

        ensureLoaded { success ->
            getAwardInfo(this)?.let { awardInfo ->
                zd(awardInfo.globalAdAwardTicket)
            }
        }
    }

    fun updateAwardTicket(ticket: Int) {
        val withdrawInfo = balanceInfo?.userWithdrawInfo
        if (withdrawInfo != null) {
            withdrawInfo.reachConfigAllWithdrawTimes = ticket
        }
        val request = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val cached = JsonMmkvStore.loadEntry(request)
        val jsonObject = JSONObject(cached)
        val resObject = jsonObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (resObject != null) {
            val userInfoObject = resObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (userInfoObject != null) {
                try {
                    userInfoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ticket)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                resObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), userInfoObject)
                jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), resObject)
                recordEvent(jsonObject)
            }
        }
    }

}
