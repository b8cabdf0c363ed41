package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.Drama
import unnamed.Episode
import unnamed.IndexCache
import unnamed.MovieTicketBalance
import unnamed.StringDecoder
import unnamed.isSameDay
import unnamed.loadEntry

class DataCenter private constructor() {

    companion object {

        const val DEFAULT_TIMEOUT_MS = 30000L

        const val LEVEL_TWO = 2
        private const val SESSION_TIMEOUT_MS = 1800000L
        const val DEFAULT_FLAG = 1

        private val instance: DataCenter by lazy { DataCenter() }

        fun get(): DataCenter = instance

    }

    private var baseLevel = 0
    private var memberInfo: IndexCache.ConfigInfo? = null
    private var ticketInfo: IndexCache.BalanceInfo? = null
    private var cachedLevelInfo: IndexCache.UserStatistics? = null
    private var withdrawInfo: List<IndexCache.WithdrawInfo>? = null
    private var dramaList: MutableList<IndexCache.ViewDramaDetail>? = null
    private var pageCount = 0
    private var pageSize = 0
    private val loading = AtomicBoolean()
    private val indexCallbacks = CopyOnWriteArrayList<(List<Drama>) -> Unit>()

    // Builds the episode list of the matching drama: all locked first, then unlocked and marked ranges applied.
    private fun matchSelection(s: String, list: List<Episode>): Episode? {
        for (ii in list) {
            if (ii.gzKSDrama.id == s) {
                val ii2 = Episode.copy(ii)
                val tempList: MutableSet<Episode.Episode> = TreeSet()
                for (i in 0 until ii2.gzKSDrama.episodeCount) {
                    tempList.add(Episode.Episode.createEpisode(i + 1, true))
                }
                val selectedSet: MutableSet<Episode.Episode> = TreeSet()
                for (episode in ii2.unLockEpisodes ?: emptyList()) {
                    val splitStr = episode.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (splitStr.isNotEmpty()) {
                        try {
                            if (splitStr.size > 1) {
                                for (i in splitStr[0].toInt()..splitStr[1].toInt()) {
                                    selectedSet.add(Episode.Episode.createEpisode(i, false))
                                }
                            } else {
                                selectedSet.add(Episode.Episode.createEpisode(splitStr[0].toInt(), false))
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                for (i in 1..ii2.freeEpisodeCount) {
                    selectedSet.add(Episode.Episode.createEpisode(i, false))
                }
                tempList.removeAll(selectedSet)
                tempList.addAll(selectedSet)
                ii2.episodeList = ArrayList(tempList)
                for (episode in ii2.markedEpisodes ?: emptyList()) {
                    val splitStr = episode.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (splitStr.isNotEmpty()) {
                        try {
                            if (splitStr.size > 1) {
                                for (i in splitStr[0].toInt()..splitStr[1].toInt()) {
                                    ii2.episodeList!![i - 1].marked = true
                                }
                            } else {
                                ii2.episodeList!![splitStr[0].toInt() - 1].marked = true
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                applySelection(ii2, true)
                return ii2
            }
        }
        return null
    }

    // Replaces the matching detail in memory and in the cached index JSON.
    private fun updateEpisodeCache(item: IndexCache.ViewDramaDetail?, dramaRaw: JSONObject?) {
        if (item != null) {
            val index = dramaList?.indexOfFirst { item.id == it.id } ?: -1
            if (index != -1) {
                dramaList?.set(index, item)
            }
            if (dramaRaw != null) {
                var cacheJson = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }.loadEntry()
                if (cacheJson != null) {
                    try {
                        val cacheObject = JSONObject(cacheJson)
                        val filterArray = cacheObject.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val primaryId = dramaRaw.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val index = if (filterArray != null) {
                            (0 until filterArray.length()).firstOrNull { primaryId == filterArray.getJSONObject(it).optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) } ?: -1
                        } else {
                            -1
                        }
                        if (index != -1) {
                            filterArray!!.put(index, dramaRaw)
                            cacheObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), filterArray)
                            recordEvent(cacheObject)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    // Callback bodies for requests made by this class.
    private fun notifyEmpty(zd: ((String) -> Unit)?) {
        zd?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyTicketBalance(zd: ((MovieTicketBalance) -> Unit)?, balance: MovieTicketBalance) {
        zd?.invoke(balance)
    }

    private fun onRequestError(e: VolleyError) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        e.toString()
    }

    private fun notifyNull(zd: (Any?) -> Unit) {
        zd(null)
    }

    private fun notifyFailure(zd: (Boolean) -> Unit, e: VolleyError) {
        zd(false)
    }

    private fun notifyValue(zd: ((Int) -> Unit)?, i: Int) {
        zd?.invoke(i)
    }

    private fun requestIndexNeedConfig(l: Long, zd: ((Boolean) -> Unit)?) {
        ComponentManager.getInstance().getConfigProvider().requestNeedConfig(`DataCenter$requestIndexNeedConfig$1`(l, this, zd))
    }

    fun findCurrentMaxWithdrawInfo(movieTicketBalanceBean: MovieTicketBalance, withdrawInfoCallback: (IndexCache.WithdrawInfo) -> Unit) {
        requestIndexNeedConfig(Long.MAX_VALUE){
            getUserExpAndLevel(`DataCenter$findCurrentMaxWithdrawInfo$1$1`(this, withdrawInfoCallback, movieTicketBalanceBean))
        }
    }


    fun isLoaded(): Boolean {
        return baseLevel == LEVEL_TWO
    }

    fun requestDramaDetail(dramaIds: List<String>, callback: (List<Episode>) -> Unit) =
        fetchDramaItems(dramaIds, -1L) { ids ->
            callback(ids)
        }

    fun requestDramaPage(
        dramaId: Episode,
        dramaUnitId: String,
        dramaId2: Int,
        dramaId3: Int,
        dramaId4: String,
        dramaId5: String,
        dramaId6: Int,
        onSuccess: ((Int) -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            dramaUnitId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            dramaId2 +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            dramaId3
        DramaNetModel.instance.submitRecord(
            dramaUnitId,
            dramaId2,
            dramaId3,
            dramaId4,
            dramaId5,
            dramaId6,
            { dramaRaw ->
                handleDetailResponse(this, dramaId3, dramaId, onError, onSuccess, dramaRaw)
            },
            { handleDetailError(this, onError, it) }
        )
    }

    fun containsKeyword(s: String?): Boolean {
        return s?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }


    fun getViewFinishEpisodeRatio(callback: (Double?) -> Unit) {
        val level = memberInfo
        if (level != null) {
            callback(level.viewFinishEpisodeRatio)
        } else {
            requestIndexOrDefault { _ ->
                memberInfo?.let { callback(it.viewFinishEpisodeRatio) }
            }
        }
    }


    fun requestIndexIfStale(onComplete: ((Boolean) -> Unit)?) = checkIndexFresh(1000L, onComplete)
    fun getDramaIndexByCache(): IndexCache? {
        var cacheJson = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }.loadEntry()
        if (cacheJson != null) {
            try {
                val cacheBean = JSON.parseObject(
                    cacheJson,
                    IndexCache::class.java
                )
                if (cacheBean != null) {
                    if (!cacheBean.cachedLevel.updateTime.isSameDay(System.currentTimeMillis())) {
                        cacheBean.cachedLevel?.apply {
                            userUid = 0
                            proJson = 0
                            todayCount = 0
                        }
                        requestIndexNeedConfig(Long.MIN_VALUE) { }
                    }
                    return cacheBean
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

}
