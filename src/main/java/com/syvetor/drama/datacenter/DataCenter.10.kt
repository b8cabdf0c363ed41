package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import unnamed.Function3
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.DramaDetail
import unnamed.DramaItem2
import unnamed.JsonMmkvStore
import unnamed.KsContentItem
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2
import unnamed.UserInfo2.BalanceInfo
import unnamed.UserInfo2.ConfigInfo
import unnamed.UserInfo2.MemberInfo
import unnamed.UserInfo2.UserStatistics
import unnamed.UserInfo2.ViewDramaDetail

class DataCenter {
    private var currentDrama2: DramaItem2? = null
    private var carouselInfo: MemberInfo? = null
    private var memberInfo: ConfigInfo? = null
    private var accountInfo: DramaDetail? = null
    private var ticketInfo: BalanceInfo? = null
    private var dramaList: List<ViewDramaDetail>? = null
    private var dramaId: Long = 0
    private var retryCount = 0
    private var cachedLevelInfo: UserStatistics? = null
    private var pageSize = 0
    private val loading = AtomicBoolean()

    val dramaItem: DramaItem2?
        get() = currentDrama2

    fun getUserConfig(): DramaDetail? = accountInfo

    fun requestDramaUrl(page: Int, size: Int, flag: Int, callback: (String?) -> Unit) {
        fetchDramaPage(page, size, flag, null, callback)
    }

    /**
     * 获取剧详情信息
     */
    fun requestDramaDetail(id: String, callback: (DramaItem2) -> Unit) {
        val list: MutableList<String> = ArrayList()
        list.add(id)
        requestDramaDetailList(list, RequestDramaDetailCallback(callback))
    }

    fun requestDramaDetailZP(id: String, callback: (DramaItem2) -> Unit) {
        val list: MutableList<String> = ArrayList()
        list.add(id)
        requestDramaDetailZPList(list, SingleDramaDetailCallback(callback))
    }

    @SuppressLint("CheckResult")
    fun fetchDramaDetails(list: List<String>, timeoutMillis: Long, callback: Function1<List<DramaItem2>, Unit>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val aliveObservable: Observable<List<DramaItem2>> =
            Observable.create<List<DramaItem2>> { emitter ->
                this.requestDramaDetailByDramaId(
                    list,
                    emitter
                )
            }

        val timeoutObservable: Observable<Boolean> =
            Observable.create<Boolean> { emitter ->
                this.requestLoadState(
                    this,
                    timeoutMillis,
                    emitter
                )
            }

        val emptyObservable: Observable<List<DramaItem2>> =
            Observable.create<List<DramaItem2>> { emitter ->
                this.emitEmptyList(
                    emitter
                )
            }

        val function3 = buildMergeFunction(Long.MIN_VALUE)

        Observable.zip<List<DramaItem2>, Boolean, List<DramaItem2>, List<DramaItem2>>(
            aliveObservable,
            timeoutObservable,
            emptyObservable,
            Function3 { details, loaded, others ->
                combineLists(
                    function3,
                    details,
                    loaded,
                    others
                )
            }).subscribeOn(Schedulers.io()).subscribe(
            Consumer(fun(dramaList: List<DramaItem2>) {
                this.onListResponse(
                    callback,
                    dramaList
                )
            }),
            Consumer(fun(e: Throwable) { this.reportFailure(callback, e) }))
    }

    @Throws(JSONException::class)
    fun getCachedCount(): Int {


        val operateModeFive: Boolean = OperateModeUtil.getInstance().isOperateModeFive()
        if (operateModeFive) {


            // 读取缓存中的数值，无法解析时返回 0
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cacheDataJson = JsonMmkvStore.loadEntry(jsonObject)
            if (cacheDataJson != null && cacheDataJson.length > 0) {
                try {
                    return cacheDataJson.toInt()
                } catch (e: Exception) {
                    return 0
                }
            }
        }
        return 0
    }

    /**
     * 请求提现指引配置
     */
    fun getWithdrawGuideTest(callback: Function1<Int, Unit>) {
        if (this.pageSize > 0) {
            callback.invoke(this.pageSize)
            return
        }

        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cacheUserInfo: String? = JsonMmkvStore.loadEntry(jsonObject)
        if (cacheUserInfo != null) {
            try {
                val info: UserInfo2? = JSON.parseObject(cacheUserInfo, UserInfo2::class.java)
                if (info != null) {
                    this.pageSize = info.withdrawGuide
                    callback.invoke(this.pageSize)
                    return
                }
            } catch (e: Exception) {
                // Do nothing
            }
        }

        loadInBackground(callback = WithdrawGuideTestCallback(callback, this))
    }

    /**
     * 请求搜索结果
     */
    fun searchDrama(keyword: String, callback: Function1<List<DramaItem2>, Unit>) {
        val dramaList: ArrayList<DramaItem2> = ArrayList<DramaItem2>()
        loadInBackgroundWithTimeout(SESSION_TIMEOUT_MS, callback = SearchDramaCallback(keyword, dramaList, callback))
    }

    /**
     * 获取会员商品配置
     */
    fun getMemberGoodsConfigs(callback: Function1<List<ConfigInfo.GoodsConfig>?, Unit>) {
        if (carouselInfo != null) {
            callback.invoke(memberInfo?.goodsConfigs)
            return
        }
        loadInBackground(callback = MemberGoodsConfigsCallback(callback, this))
    }

    /**
     * 获取用户经验和等级
     */
    fun getUserExpAndLevel(callback: Function2<Long, Int, Unit>) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cacheUserInfo: String? = JsonMmkvStore.loadEntry(jsonObject)
        if (cacheUserInfo != null) {
            try {
                val info: UserInfo2? = JSON.parseObject(cacheUserInfo, UserInfo2::class.java)
                if (info != null) {
                    this.dramaId = info.exp
                    this.retryCount = info.level
                    callback.invoke(this.dramaId, info.level)
                    return
                }
            } catch (e: Exception) {
                // Do nothing
            }
        }

        loadInBackground(callback = UserExpAndLevelCallback(callback, this))
    }

    /**
     * 请求 ks 的短剧詳情
     */
    fun requestDramaDetailKS(ksDrama: KsContentItem, callback: Function1<DramaItem2, Unit>) {
        val itemDramaItem = DramaItem2()

        itemDramaItem.dramaSourceType = 2 //标记来自快手
        itemDramaItem.ksDrama = ksDrama
        val tubeData = ksDrama.tubeData
        if (tubeData != null) {
            loadInBackground(callback = { _: Boolean ->
                val pages = dramaList
                if (pages != null) {
                    for (detail in pages) {
                        if (detail.sourceType == 2 && tubeData.tubeId.toString() == detail.id) {
                            itemDramaItem.title = detail.title
                            itemDramaItem.cover = detail.cover
                            itemDramaItem.unlockRanges = detail.unlockRanges
                            itemDramaItem.markRanges = detail.markRanges
                            itemDramaItem.intro = detail.intro
                            itemDramaItem.status = detail.status

                            // 先把全部集数按锁定加入，再用解锁区间和免费集数覆盖
                            val locked = sortedSetOf<DramaItem2.Episode>()
                            val episodeCount = tubeData.episodeCount
                            var index = 0
                            while (index < episodeCount) {
                                index++
                                locked.add(DramaItem2.Episode.create(index, true))
                            }
                            val unlocked = sortedSetOf<DramaItem2.Episode>()
                            val unlockRanges = itemDramaItem.unlockRanges
                            if (unlockRanges != null) {
                                for (range in unlockRanges) {
                                    val parts = range.split(*arrayOf<String>())
                                    if (parts.isNotEmpty()) {
                                        try {
                                            if (parts.size > 1) {
                                                val start = parts[0].toInt()
                                                val end = parts[1].toInt()
                                                for (number in start..end) {
                                                    unlocked.add(DramaItem2.Episode.create(number, false))
                                                }
                                                continue
                                            }
                                            unlocked.add(DramaItem2.Episode.create(parts[0].toInt(), false))
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                            }
                            val unlockedCount = itemDramaItem.unlockedCount
                            for (number in 1..unlockedCount) {
                                unlocked.add(DramaItem2.Episode.create(number, false))
                            }
                            locked.removeAll(unlocked)
                            locked.addAll(unlocked)
                            val episodes = ArrayList<DramaItem2.Episode>()
                            episodes.addAll(locked)
                            itemDramaItem.episodes = episodes

                            // 标记区间内的集数
                            val markRanges = itemDramaItem.markRanges
                            if (markRanges != null) {
                                for (range in markRanges) {
                                    val parts = range.split(*arrayOf<String>())
                                    if (parts.isNotEmpty()) {
                                        try {
                                            if (parts.size > 1) {
                                                val start = parts[0].toInt()
                                                val end = parts[1].toInt()
                                                for (number in start..end) {
                                                    itemDramaItem.episodes[number - 1].marked = true
                                                }
                                                continue
                                            }
                                            itemDramaItem.episodes[parts[0].toInt() - 1].marked = true
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                            }
                            break
                        }
                    }
                }
            })
        }


        ThreadUtils2.post(Runnable { deliverResult(callback, itemDramaItem) })


    }

    companion object {
        private const val SESSION_TIMEOUT_MS: Long = 30 * 60 * 1000L

        val instance: DataCenter
            get() = resolveInstance

        private val resolveInstance: DataCenter
            get() = getCenterLazy().value

        const val DEFAULT_TIMEOUT_MS = Long.MAX_VALUE
        const val THIRTY_SECONDS_MS = 30000L
        const val DEFAULT_FLAG: Int = 1
        const val LEVEL_TWO: Int = 2
        const val CODE_THREE: Int = 3
        private const val CACHE_TTL_MS = 600000L
        @JvmField
        val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
