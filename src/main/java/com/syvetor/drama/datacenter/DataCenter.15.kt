package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.JsonMmkvStore
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo

class DataCenter {

    companion object {

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter

        const val NEVER_EXPIRES = Long.MAX_VALUE  // 永不过期

        const val unsetTime = Long.MIN_VALUE

        const val CODE_THREE = 3
        const val LEVEL_TWO = 2
        const val DEFAULT_FLAG = 1

        const val THIRTY_SECONDS_MS = 30000L
        private const val TEN_MINUTES_MS = 600000L
        private const val HALF_HOUR_MS = 1800000L

        @JvmField
        val DATA_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    private var pageSize: Int = 0
    var pageSize2: Int = 0
    private var carouselInfo: UserInfo.MemberInfo? = null
    private var awardInfo: UserInfo.ConfigInfo? = null
    private var categoryId: Int? = null

    private var pageCounter: Int = 0
    private var retryCount2 = 0
    private var cachedLevelInfo: UserInfo.UserStatistics? = null
    private var cacheKey: String? = null
    private var cachedStatus: Int? = null

    var currentDrama: DramaItem? = null
    var lastCacheTime: Long = 0
    var deadline: Long = 0

    private var balanceInfo: UserInfo.BalanceInfo? = null

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        val params = JSONObject()
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        var cacheJson = JsonMmkvStore.loadEntry(params)
        if (cacheJson != null) {
            try {
                var cacheBean = JSON.parseObject(cacheJson, UserInfo::class.java)
                if (cacheBean != null) {
                    cachedStatus = cacheBean.firstUnlockAwardStatus
                    pageSize = cacheBean.withdrawGuide
                }
            } catch (e: Exception) {}
        }
        cachedStatus?.let {
            if (DEFAULT_FLAG == it) callback.invoke(true, pageSize)
            else callback.invoke(false, pageSize)
        } ?: let {
            requestIndex {
                cachedStatus?.let {
                    if (DEFAULT_FLAG == it) callback.invoke(true, pageSize)
                    else callback.invoke(false, pageSize)
                }
            }
        }
    }

    fun isMemberUser(callback: (Boolean) -> Unit) {
        awardInfo?.let {
            callback.invoke(carouselInfo != null)
        } ?: let {
            requestIndex { callback.invoke(carouselInfo != null) }
        }
    }

    fun currentBalanceCouldWithDraw(couldWithDrawFun: (Boolean) -> Unit) {
        checkLotteryWithdraw { ok ->
            if (ok) fetchCurrentBalanceWithdrawInfo { fetch ->
                fetch.awardMoney?.let {
                    couldWithDrawFun.invoke(true)
                } ?: let {
                    couldWithDrawFun.invoke(false)
                }
            } else {
                couldWithDrawFun.invoke(false)
            }
        }
    }

    fun nextBalanceCouldWithDrawInfo(withdrawInfoFun: (UserInfo.WithdrawInfo) -> Unit) {
        requestIndexNeedConfig(-1L) {
            getUserExpAndLevel { exp, level ->
                awardInfo?.withdrawConfigInfo?.withdrawInfos?.let {
                    var index = 0
                    if (level > (it?.size ?: 0)) index = (it?.size ?: 0) - 1
                    var next = it[index] ?: UserInfo.WithdrawInfo()
                    withdrawInfoFun.invoke(next)
                }
            }
        }
    }

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        if (pageSize2 != 0) {
            callback.invoke(pageSize2)
            return
        }
        requestIndex {
            callback.invoke(pageSize2)
        }
    }

    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val params = JSONObject()
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        var cacheJson = JsonMmkvStore.loadEntry(params)
        if (cacheJson != null) {
            try {
                var cacheBean = JSON.parseObject(cacheJson, UserInfo::class.java)
                if (cacheBean != null) {
                    retryCount2 = cacheBean.currMovieTicket
                    pageCounter = cacheBean.totalMovieTicket
                }
            } catch (e: Exception) {}
        }
        val cuMs = 30 * 60 * 1000L
        refreshCacheForMinutes(cuMs) {
            deadline = System.currentTimeMillis()
            cachedLevelInfo?.let {
                var pageCount = it?.movieTicketDay?.toInt()
                //检查电影时长统计
                retryCount2 = pageCount?.times(60) ?: 0
                pageCount = it.totalTicket?.toInt()
                pageCounter = pageCount ?: 0
                cachedStatus = it.activityState?.toInt()
            }
            callback.invoke(retryCount2, pageCounter)
        }
    }

    //获取上次看到哪个剧
    fun getLastDrama(): DramaItem? {
        return currentDrama
    }

    fun requestDramaListHistory(
        cacheTime: Long,
        callback: (List<DramaItem>) -> Unit
    ) {
        fetchDramaSourceType { type ->
            if (type == 2) {
                // source type 2 shows no local history
                ThreadUtils2.runOnMainThread {
                    callback.invoke(mutableListOf())
                }
                return@fetchDramaSourceType
            }
            loadSection(
                Long.MAX_VALUE,
                cacheTime
            ) { dramaList ->
                callback.invoke(dramaList)
            }
        }
    }

    fun requestDramaZP(pageIndex: Long, successCallback: (List<DramaItem>) -> Unit) {
        requestIndexNeedConfig(pageIndex) {
            awardInfo?.let { lotterySwitch ->
                for (drama in lotterySwitch?.topDramaConfigs ?: return@let) {
                    drama ?: continue
                    var result = mutableListOf<DramaItem>()
                    // 当此剧在白名单内时，不要显示
                    var excludeIds = mutableListOf<String>()
                    awardInfo?.dramaTypeConfigs?.let {
                        for (dramaType in it) {
                            dramaType ?: continue
                            excludeIds.addAll(dramaType.excludeIds)
                        }
                    }
                    if (excludeIds.contains(drama.dramaId.toString())) continue
                    var item = DramaItem()
                    item.dramaSourceType = 3
                    item.gzZPDrama = drama
                    item.heatNum = drama.heatNum
                    result.add(item)
                    updateUnlockCountByDrama(item)
                        awardInfo?.let { cfg ->
                            // a matching special unlock config takes the place of the global one
                            cfg.unlockEpisodeConfigInfo?.let unlock@{ s ->
                                s.specialUnlockConfigs?.let {
                                    for (su in it) {
                                        su ?: continue
                                        if (drama.dramaId.toString() == su.id.toString()) {
                                            item.unlockIndex = su.idx
                                            return@unlock
                                        }
                                    }
                                }
                                item.unlockIndex = cfg.unlockEpisodeConfigInfo.globalUnlockEpisode
                            }
                            cfg.dramaTypeConfigs?.let {
                                for (dramaType in it) {
                                    dramaType.specialIdxConfigs?.let { configs ->
                                        for (specialIdxConfig in configs) {
                                            // 是指定剧才使用服务端的热度配置
                                            if (specialIdxConfig.id == item.gzZPDrama.dramaId.toString()) {
                                                item.heatType = specialIdxConfig.heatType
                                                item.heatNum = specialIdxConfig.heatNum
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    successCallback.invoke(result)
                    return@requestIndexNeedConfig
                }
            }
            successCallback.invoke(mutableListOf<DramaItem>())
        }
    }

}
