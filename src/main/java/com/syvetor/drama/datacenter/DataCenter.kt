/*
 * Keeps one process-wide store of the user's index data (config, member, balance, tickets,
 * statistics, watch history and user mode) and answers callers through callbacks. It tries memory
 * first, then the JsonMmkvStore entry, then a fresh index request through requestIndexNeedConfig.
 * Handlers such as handleConfigResponse, handleDetailResponse and addMovieTicket copy parsed
 * responses into the fields and patch the stored JSON through saveCache, whose lastSaveTime also
 * lets older index answers be dropped. Drama lists come from loadCombined, which zips three
 * sources, merges them with buildMergeFunction and caches the result for deliverItems and
 * buildFilteredList. Episode lock and finish state is rebuilt from history by applySelection and
 * its siblings, and two fetches keep an in-flight flag with queued callbacks so only one request
 * runs at a time.
 */
package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppContext
import unnamed.AppHelper
import unnamed.AppStatsCache
import unnamed.AsyncExecutor
import unnamed.DebugFlags
import unnamed.DramaDetail
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.DramaListBean
import unnamed.DramaRequest
import unnamed.JsonMmkvStore
import unnamed.KsContentItem
import unnamed.MainHandler
import unnamed.NumberUtils
import unnamed.ReceiveAwardBean
import unnamed.ServerClock
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2
import unnamed.UserInfo2.AdConfig
import unnamed.UserInfo2.BalanceInfo
import unnamed.UserInfo2.ConfigInfo
import unnamed.UserInfo2.MemberInfo
import unnamed.UserInfo2.UserStatistics
import unnamed.UserInfo2.ViewDramaDetail
import unnamed.UserInfo2.WithdrawInfo
import unnamed.UserInfo4
import unnamed.li1ilIl

/**
 * Only the companion's lazy holder can call the private constructor, so getInstance,
 * fetchInstance, instance and center all return the same object, and every field below is shared
 * across the app.
 */
class DataCenter private constructor() {

    /**
     * Config part of the index response. handleConfigResponse replaces it only when the request
     * was forced, and most config getters treat null as not yet loaded and call
     * requestIndexNeedConfig.
     */
    internal var memberInfo: UserInfo2.ConfigInfo? = null
    /**
     * Member part of the index. The getters read memberGoodsConfigs, carouselDramas and
     * userMemberInfo from it, checkIndexFresh reads memberType and expireTime, and isMemberUser
     * treats its mere presence as membership.
     */
    private var carouselInfo: UserInfo2.MemberInfo? = null
    /**
     * Set only from index responses; getRealUserMode reports null when a refresh still leaves it
     * unset.
     */
    private var realUserMode: String? = null
    /**
     * The ticket counts are kept here and mirrored into the stored index by saveMovieTickets. The
     * error paths take one off currMovieTicket but never go below zero.
     */
    internal var totalMovieTicket = 0
    /**
     * Watch-history records from the index. applySelection, resolveViewOrder and getNewestDramaId
     * read them, and updateEpisodeCache swaps single records in place by id.
     */
    internal var dramaList: MutableList<UserInfo2.ViewDramaDetail>? = null
    /**
     * Compared with DEFAULT_FLAG by checkNewUserRedPocket; null means neither the stored index nor
     * a response has supplied it.
     */
    private var firstUnlockAwardStatus: Int? = null
    private var lastDrama: DramaItem2? = null
    /**
     * A value of 0 or less makes getWithdrawGuide look in the stored index and then on the
     * network; userStatus and getUserStatus return this same value.
     */
    private var withdrawGuide = 0
    /**
     * Holds the last merged list from loadCombined, which deliverItems reuses while lastCacheTime
     * is within the caller's maxAge.
     */
    private var cachedDramas: List<DramaItem2>? = null
    /**
     * Written through setRefreshing and read through isLoading; checkIndexFresh clears it after it
     * re-requests the index for a memberType of 0.
     */
    private var loaded = false
    private var balanceInfo: UserInfo2.BalanceInfo? = null
    private var currentDrama: DramaItem2? = null
    /**
     * toShowBalance, calculatePrice and containsKeyword2 test it for decoded keywords. When it is
     * null, calculatePrice returns the ecpm formatted and nothing more.
     */
    private var userMode: String? = null
    private var ksDramaDetail: DramaDetail? = null
    private var fastAdConfig: UserInfo2.AdConfig? = null
    /**
     * Only the first index response that finds this null sets it, so later responses never change
     * the source type for the life of the process.
     */
    private var dramaSourceType: Int? = null
    /**
     * Full provider list fetched by requestDramaItemsByCSJ; lastCacheTime2 records when it was
     * applied.
     */
    private var allItems: List<DramaInfo>? = null
    private var newUser: Boolean? = null
    /**
     * Global view order from the index. resolveViewOrder hands out viewOrder + 1 when neither the
     * item nor its history record has an order, and isLoaded compares it with LEVEL_TWO.
     */
    private var viewOrder = 0
    private var userStatisticalData: UserInfo2.UserStatistics? = null
    private var userExp: Long = 0L
    private var userLevel = 0
    internal var withdrawInfos: MutableList<UserInfo2.WithdrawInfo>? = null
    /**
     * A value of 0 counts as not loaded, so getLotteryAndLevelWithdrawVersion requests the index
     * while it is 0.
     */
    var lotteryAndLevelWithdrawVersion = 0
    internal var currMovieTicket = 0
    private var dramaDetail: DramaDetail? = null
    private var state: Int = 0
    private var pageCount = 0
    internal val fetchingFlag = AtomicBoolean()
    /**
     * These guard fetchIntValue. Only the caller that flips initializing from false to true starts
     * fetchConfig. The others wait in indexCallbacks until dispatchIndexCallbacks or
     * completeCallbacks runs them and clears the flag.
     */
    private var initializing = AtomicBoolean(false)
    private var indexCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()
    internal val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    val userStatus: Int
        @JvmName("userStatusValue") get() = withdrawGuide

    fun getUserStatus(): Int = withdrawGuide

    val inspireVideoLocal = unnamed.InspireVideoLocal()

    init {
        val entry = JSONObject()
        entry.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        JsonMmkvStore.loadEntry(entry)
    }


    /**
     * Elapsed-realtime stamp of the latest saveCache write, -1 until the first write. Both
     * saveCache and handleConfigResponse drop data whose request started before it.
     */
    private var lastSaveTime: Long = -1L
    private val cacheReady = AtomicBoolean(false)
    private val statusCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var lastCacheTime2: Long = -1L
    /**
     * loading marks a running fetchAllDrama. Callbacks arriving meanwhile wait in
     * pendingCallbacks, and they all receive copies of the same result when it lands.
     */
    private val loading = AtomicBoolean(false)
    private val pendingCallbacks = CopyOnWriteArrayList<((List<DramaInfo>) -> Unit)?>()
    /**
     * Freshness stamp for cachedDramas, set by deliverItems whenever it replaces the cached list.
     */
    private var lastCacheTime: Long = -1L
    /**
     * Read by isCacheValid; -1 or any other non-positive value makes that check fail.
     */
    internal var lastAwardTime: Long = -1L
    private var expireAt: Long = -1L
    /**
     * dramasByPage holds buildFilteredList results keyed by page type. deadline is a single stamp
     * shared by all pages, set whenever any page is rebuilt and also by requestUserMovieTicket.
     */
    private var deadline: Long = 0L
    private var dramasByPage = HashMap<Int, List<DramaItem2>>()

    /**
     * Replaces the in-memory history. When the raw array is given and a stored index exists, it
     * also writes the array into the index. A null list leaves both untouched. JSON failures are
     * swallowed, so memory can end up newer than the stored copy.
     */
    private fun saveViewDramaDetails(
        list: MutableList<UserInfo2.ViewDramaDetail>?,
        pages: JSONArray?,
    ) {
        if (list == null) {
            return
        }
        dramaList = list

        if (pages != null) {
            val entry = JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            JsonMmkvStore.loadEntry(entry)?.let { json ->
                try {
                    val dataJson = JSONObject(json)
                    dataJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pages)
                    saveCache(dataJson)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    /**
     * The statistics go into memory even when the raw JSON is null. The stored index is patched
     * only when both the stored entry and the raw object exist.
     */
    private fun saveUserStatisticalData(info: UserInfo2.UserStatistics?, data: JSONObject?) {
        if (info == null) {
            return
        }
        userStatisticalData = info

        val entry = JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        JsonMmkvStore.loadEntry(entry)?.let { json ->
            if (data != null) {
                try {
                    val dataJson = JSONObject(json)
                    dataJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                    saveCache(dataJson)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    /**
     * Ages the full provider list. It is true only when lastCacheTime2 was set and at most maxAge
     * ms have passed: with maxAge 600000, a list fetched 300000 ms ago is fresh and one fetched
     * 700000 ms ago is not.
     */
    private fun isCacheFresh(maxAge: Long): Boolean {
        return if (lastCacheTime2 > 0) {
            val currentTime = SystemClock.elapsedRealtime()
            val ageCurrent = currentTime - lastCacheTime2
            ageCurrent <= maxAge
        } else {
            false
        }
    }

    // Maps an amount to a level: 2 at or above the first threshold, 3 at or above the second, else 4.
    internal fun classifyDecimal(decimal: BigDecimal): Int {
        if (decimal.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 2
        }
        if (decimal.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 3
        }
        return 4
    }

    /**
     * Serves the provider's full drama list. A fresh cached list is copied to the callback on the
     * main thread. Otherwise the first caller to set loading starts fetchAllDrama, and every
     * caller queued before the answer arrives gets its own copy. Callers that find a load running
     * go through deliverOrQueueDramaItems instead.
     */
    private fun requestDramaItemsByCSJ(time: Long, callback: (List<DramaInfo>) -> Unit) {
        val items = allItems
        if (items != null && isCacheFresh(time, lastCacheTime2)) {
            ThreadUtils2.runOnMainThread { convertAndDeliver(callback, this, items) }
            return
        }
        // compareAndSet lets exactly one caller start the fetch. Its callback is queued before the
        // request goes out, so it is served together with the callbacks that queue up later.
        if (loading.compareAndSet(false, true)) {
            pendingCallbacks.add(callback)
            ComponentManager.getInstance().getDramaProvider().fetchAllDrama(AppHelper.getContext()) { list: List<DramaInfo> ->
                ThreadUtils2.runOnMainThread {
                    allItems = list
                    // The stamp is taken when the result is applied on the main thread, not when
                    // the request started.
                    lastCacheTime2 = SystemClock.elapsedRealtime()
                    ThreadUtils2.runOnMainThread {
                        // Hand the result to every caller that queued up while loading
                        for (pending in pendingCallbacks) {
                            pending?.invoke(copyItems(list))
                        }
                        // While loading is set, every other add happens on the main thread, as
                        // this block does, so no callback can slip in between the loop and the
                        // clear. loading is released only after the clear.
                        pendingCallbacks.clear()
                        loading.set(false)
                    }
                }
            }
        } else {
            ThreadUtils2.runOnMainThread { deliverOrQueueDramaItems(this, callback) }
        }
    }

    /**
     * Asks DramaNetModel for the index, and force decides whether handleConfigResponse replaces
     * memberInfo. The start time is taken before the call so an answer overtaken by a newer cache
     * write is not applied. A network error reports false.
     */
    internal fun requestStatus(force: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startTime = SystemClock.elapsedRealtime()
        DramaNetModel.instance.fetchStatus(
            force,
            { json: JSONObject? -> handleConfigResponse(startTime, this, callback, force, json) },
            { error: VolleyError -> notifyFailure(callback, error) },
        )
    }

    // Wraps the fetched dramas, drops excluded ids, applies unlock and heat settings
    // and puts the given items in front; returns an empty list when the flag is off.
    private fun buildMergeFunction(l: Long): (List<DramaInfo>, Boolean, List<DramaItem2>) -> List<DramaItem2> {
        return { list: List<DramaInfo>, b: Boolean, list1: List<DramaItem2> ->
            if (b) {
                // The exclusions are the union of excludeIds over every type config, compared with
                // each drama id as text.
                val excludedIds = ArrayList<String>()
                memberInfo?.dramaTypeConfigs?.forEachIndexed { _, dramaType ->
                    if (dramaType != null) {
                        excludedIds.addAll(dramaType.excludeIds)
                    }
                }

                val out = ArrayList<DramaItem2>()
                for (dramaInfo in list) {
                    if (!excludedIds.contains(dramaInfo.id.toString())) {
                        val wrapped = DramaItem2()
                        wrapped.gzdpDrama = dramaInfo
                        out.add(wrapped)
                        // applySelection runs before unlockIndex is assigned below, so the episode
                        // list it builds uses the item's unlockIndex as it stood at that moment.
                        applySelection(wrapped, true)

                        memberInfo?.let { cfg ->
                            if (cfg.unlockEpisodeConfigInfo != null) {
                                run unlock@{
                                    // A special unlock config for this drama sets unlockIndex and
                                    // leaves the run block, so the global value is skipped. For
                                    // example, specials {7: 3} with a global value of 2 give drama
                                    // 7 an unlockIndex of 3 and every other drama 2.
                                    cfg.unlockEpisodeConfigInfo.specialUnlockConfigs?.forEachIndexed { _, special ->
                                        if (special != null && dramaInfo.id.toString() == special.id.toString()) {
                                            wrapped.unlockIndex = special.idx
                                            return@unlock
                                        }
                                    }
                                    val globalUnlockEpisode = cfg.unlockEpisodeConfigInfo.globalUnlockEpisode
                                    wrapped.unlockIndex = globalUnlockEpisode
                                }
                            }

                            // return@heat leaves only the current type config's scan. When several
                            // type configs list the same drama, the last one visited sets heatType
                            // and heatNum.
                            cfg.dramaTypeConfigs?.forEachIndexed { _, dt ->
                                run heat@{
                                    dt.specialIdxConfigs?.forEachIndexed { _, sc ->
                                        if (sc.id == wrapped.getDramaId()) {
                                            wrapped.heatType = sc.heatType
                                            wrapped.heatNum = sc.heatNum
                                            return@heat
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Items from the third source, the top dramas, go in front of the provider dramas
                // and keep their own order.
                out.addAll(0, list1)
                out
            } else ArrayList()
        }
    }

    /**
     * Returns a new list that holds the same DramaInfo objects; the elements themselves are not
     * copied.
     */
    private fun copyDramaList(list: List<DramaInfo>): List<DramaInfo> {
        val result = ArrayList<DramaInfo>()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            result.add(iterator.next())
        }
        return result
    }

    /**
     * Zips three one-shot sources on the io scheduler: the provider's full list
     * (requestAllDramaList3), the index result (requestDramaDetailByDramaId) and the top dramas
     * (emitAllDramaList), each given l. The zip fires once all three have emitted, and
     * buildMergeFunction(mergeDelay) merges them. deliverItems then serves either the fresh cached
     * list or the new one, and any error gives zd an empty list.
     */
    @SuppressLint("CheckResult")
    private fun loadCombined(
        l: Long,
        mergeDelay: Long,
        zd: (List<DramaItem2>) -> Unit
    ) {
        // Three sources zipped together and merged into one list
        val src1 = Observable.create { emitter: io.reactivex.ObservableEmitter<List<DramaInfo>> ->
            requestAllDramaList3(this, l, emitter)
        }
        val src2 = Observable.create { emitter: io.reactivex.ObservableEmitter<Boolean> ->
            requestDramaDetailByDramaId(this, l, emitter)
        }
        val src3 = Observable.create { emitter: io.reactivex.ObservableEmitter<List<DramaItem2>> ->
            emitAllDramaList(this, l, emitter)
        }

        val mergeers = buildMergeFunction(mergeDelay)

        Observable.zip(src1, src2, src3, object : Function3<List<DramaInfo>, Boolean, List<DramaItem2>, List<DramaItem2>> {
            override fun apply(
                t1: List<DramaInfo>,
                t2: Boolean,
                t3: List<DramaItem2>
            ): List<DramaItem2> = mergeLists(mergeers, t1, t2, t3)
        })
            .subscribeOn(Schedulers.io())
            .subscribe(
                { list -> deliverItems(zd, this, l, list) },
                { e -> failWithEmptyList(zd, e) }
            )
    }

    /**
     * Writes record into JsonMmkvStore, wrapped together with a decoded key/value pair, then
     * stamps lastSaveTime. If requestTime is anything but -1 and is older than lastSaveTime,
     * nothing is written: an index request started at 1000 ms whose answer arrives after a patch
     * saved at 1500 ms is discarded. The patch methods here call it without requestTime, so their
     * writes always happen and push lastSaveTime forward.
     */
    @Throws(JSONException::class)
    private fun saveCache(record: JSONObject, requestTime: Long = -1L) {
        if (DebugFlags.isEnabled()) {
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            val ts = StringDecoder.decode(ByteArray(0), ByteArray(0)) + lastSaveTime
            val recordStr = record.optJSONObject(StringDecoder.decode(ByteArray(0), ByteArray(0)))?.toString()
            val lastCacheKey = StringDecoder.decode(ByteArray(0), ByteArray(0)) + record.optString(StringDecoder.decode(ByteArray(0), ByteArray(0)))
            val eventName = StringDecoder.decode(ByteArray(0), ByteArray(0)) + record.optString(StringDecoder.decode(ByteArray(0), ByteArray(0)))
            StringDecoder.decode(ByteArray(0), ByteArray(0))
        }

        if (requestTime != -1L && requestTime < lastSaveTime) {
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            return
        }

        StringDecoder.decode(ByteArray(0), ByteArray(0))
        val wrapper = JSONObject()
        wrapper.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)))
        wrapper.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), record)
        // The stamp is taken before the store write, and handleConfigResponse compares request
        // start times against it.
        lastSaveTime = SystemClock.elapsedRealtime()
        JsonMmkvStore.saveEntry(wrapper)
    }

    /**
     * Returns the first item whose drama id equals dramaId, or null. The result is the item
     * itself, not a copy.
     */
    private fun findByDramaId(dramaId: String, list: List<DramaItem2>): DramaItem2? {
        list.forEach { item ->
            if (item.getDramaId() == dramaId) return item
        }
        return null
    }

    private fun refreshCache(l: Long, zd: (Boolean) -> Unit) {
        requestIndexNeedConfig(l, zd)
    }

    /**
     * Memory is updated even when no stored index exists; in that case only the write is skipped.
     */
    private fun saveMovieTickets(current: Int, total: Int) {
        currMovieTicket = current
        totalMovieTicket = total
        val info = JSONObject().apply {
            put(StringDecoder.resolveSource(byteArrayOf(), byteArrayOf()), StringDecoder.resolveSource(byteArrayOf(), byteArrayOf()))
        }
        val config = JsonMmkvStore.loadEntry(info) ?: return
        try {
            val json = JSONObject(config)
            json.put(StringDecoder.resolveSource(byteArrayOf(), byteArrayOf()), currMovieTicket)
            json.put(StringDecoder.resolveSource(byteArrayOf(), byteArrayOf()), totalMovieTicket)
            saveCache(json)
        } catch (e: Exception) {
        }
    }

    // Divides the amount by the ratio of the matching withdraw config when the user mode asks for it.
    internal fun toShowBalance(info: UserInfo2.BalanceInfo, amount: String): String {
        val key = userMode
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
                            // withdrawRatio is a percentage: a ratio of 50 becomes 0.5, so an
                            // amount of "3" divides to 6.0000 before it is formatted.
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
        // Modes without the keyword, and balances with no matching ratio config, are only
        // formatted.
        return NumberUtils.formatString(amount)
    }

    /**
     * A value of -1 means the response carried no config id (handleDetailResponse's default) and
     * changes nothing. Otherwise the id and the matching config's cashback and withdraw ratios go
     * into userWithdrawInfo. The whole balanceInfo, serialized with fastjson, then replaces its
     * part of the stored index. Nothing happens when balanceInfo or userWithdrawInfo is null.
     */
    private fun applyWithdrawConfigId(value: Int) {
        if (value != -1) {
            balanceInfo?.let { balanceInfo ->
                balanceInfo.userWithdrawInfo?.let { userWithdrawInfo ->
                    userWithdrawInfo.configId = value
                    // Take the ratios of the config whose id matches the selected one
                    balanceInfo.withdrawBalanceRatioConfigs?.forEach { withdrawBalanceRatioConfig ->
                        if (withdrawBalanceRatioConfig != null && value == withdrawBalanceRatioConfig.configId) {
                            // Every matching config is applied in list order, so with duplicate
                            // ids the last one wins.
                            userWithdrawInfo.cashbackRatio =
                                withdrawBalanceRatioConfig.cashbackRatio
                            userWithdrawInfo.withdrawRatio =
                                withdrawBalanceRatioConfig.withdrawRatio
                        }
                    }

                    val jsonObject = JSONObject()

                    jsonObject.put(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )

                    JsonMmkvStore.loadEntry(jsonObject)?.let { str ->
                        try {
                            val jSONObject = JSONObject(str)
                            jSONObject.put(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ),
                                JSONObject(JSON.toJSONString(this.balanceInfo))
                            )

                            saveCache(jSONObject)

                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the array into the stored index under a decoded key. A null array or a missing entry
     * does nothing, and parse errors are swallowed.
     */
    private fun sendSeatList(obtainResult: JSONArray?) {
        obtainResult?.let {
            val jsonObject = JSONObject()

            jsonObject.put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

            JsonMmkvStore.loadEntry(jsonObject)?.let { str ->
                try {
                    val jSONObject = JSONObject(str)
                    jSONObject.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        obtainResult
                    )
                    saveCache(jSONObject)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Patches the balance fields of a nested object in the stored index, and the stored entry must
     * exist because of the !! below. Each field is patched only when balanceInfo is loaded and
     * that value is non-null, and balance and showBalance are then updated in memory as well.
     * Otherwise the entry is written back unchanged, which still advances lastSaveTime.
     */
    private fun updateBalanceCache(
        balance: Double?,
        totalBalance: Double?,
        addTimes: Int?,
        rewardTimes: Int?
    ) {
        val jsonObject = JSONObject()

        jsonObject.put(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

        val cacheStr = JsonMmkvStore.loadEntry(jsonObject)
        val jSONObject = JSONObject(cacheStr!!)
        val optJSONObject =
            jSONObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.balanceInfo?.let { voucherBalance ->
            balance?.let { balance ->
                voucherBalance.balance = balance
                optJSONObject?.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), voucherBalance.balance
                )
                // showBalance is derived after balance is set, so toShowBalance formats the new
                // amount.
                voucherBalance.showBalance = toShowBalance(voucherBalance, balance.toString())
                optJSONObject?.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), voucherBalance.showBalance
                )
            }

            addTimes?.let {
                optJSONObject?.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), it
                )
            }

            rewardTimes?.let {
                optJSONObject?.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), it
                )
            }
        }

        jSONObject.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            optJSONObject
        )

        saveCache(jSONObject)
    }

    /**
     * Returns copies of the items for one type page. A page cached within maxAge of deadline is
     * served from dramasByPage, minus excludeList. Otherwise it filters itemList, moves items
     * named in config to their configured positions, puts source-3 items first and caches the
     * result. Type 0 takes every item that is not excluded; other types take only items whose
     * description equals dramaId, which requestAllDramaListByHeatType passes as the type name.
     */
    internal fun buildFilteredList(
        maxAge: Long,
        excludeList: List<String>,
        type: Int,
        dramaId: String?,
        config: List<UserInfo2.ConfigInfo.DramaType.SpecialIdxConfig?>?,
        itemList: List<DramaItem2>
    ): List<DramaItem2> {
        val pageIndex = type

        // 直接检查缓存中是否已存在该页码的数据
        if (pageIndex in dramasByPage.keys) {
            val cachedDramas = dramasByPage[pageIndex]

            if (cachedDramas != null) {
                if (isCacheFresh(maxAge, deadline)) {
                    // 缓存有效，返回过滤后的缓存副本
                    val resultList = ArrayList<DramaItem2>()
                    for (item in cachedDramas) {
                        if (item.getDramaId() !in excludeList) {
                            resultList.add(DramaItem2.copy(item))
                        }
                    }
                    return resultList
                }
            }
        }

        // 缓存无效或不存在时重新过滤
        val filteredList = ArrayList<DramaItem2>()

        // 处理主页特殊逻辑
        if (pageIndex == 0) {
            // gzType is set on the caller's own items, not on the copies, and excluded items get
            // it too.
            itemList.forEach { item ->
                item.gzType = pageIndex
                if (item.getDramaId() !in excludeList) {
                    filteredList.add(DramaItem2.copy(item))
                }
            }
        } else {
            itemList.forEach { item ->
                item.gzType = pageIndex
                if (item.getDescription() == dramaId) {
                    if (item.getDramaId() !in excludeList) {
                        filteredList.add(DramaItem2.copy(item))
                    }
                }
            }
        }

        // 分别收集两种类型的项目
        val normalItems = ArrayList<DramaItem2>() // 命中位置配置的项目
        val specialItems = ArrayList<DramaItem2>() // 用于type 3的项目

        // 使用HashMap来存储需要按索引顺序插入的项目
        val itemsToInsertMap = HashMap<Int, DramaItem2>()

        // 遍历过滤后的列表，根据type分组
        filteredList.forEach { item ->
            if (item.dramaSourceType == 3) {
                // type为3的项目添加到特殊项列表
                specialItems.add(item)
            }else if(!config.isNullOrEmpty()){

                // An item may match several configs, and each match records it under that config's
                // idx. A later item with the same idx replaces the earlier one in
                // itemsToInsertMap.
                config.forEach { data ->
                    if (data != null) {
                        if (item.getDramaId() == data.id) {
                            // 命中配置的项目添加到普通列表
                            normalItems.add(item)

                            // 将需要按索引插入的项目添加到HashMap中
                            itemsToInsertMap[data.idx] = item
                        }
                    }
                }

            }

        }

        // 从过滤列表中移除这些项目
        filteredList.removeAll(normalItems)
        // Matched and source-3 items leave their filtered positions. Matched ones are put back
        // below, and source-3 ones go to the front.
        filteredList.removeAll(specialItems)

        // 按索引从小到大处理需要插入的项目
        val indices = sortedSetOf<Int>()
        indices.addAll(itemsToInsertMap.keys)
        // Indices are handled in ascending order, and each size check sees the list after the
        // earlier insertions. For example, after removal leaves [A, C, D], B with idx 2 goes to
        // position 1, giving [A, B, C, D]. E with idx 10 is past the end, so it is appended.
        for (index in indices) {
            val item = itemsToInsertMap[index] ?: continue

            if (filteredList.size > index) {
                // 索引在列表范围内时插入到 index - 1 处，索引为0的项目不插入
                if (index > 0) {
                    filteredList.add(index - 1, item)
                }
                continue
            }
            // 索引超出范围，插入到列表末尾
            filteredList.add(item)
        }

        // 将type 3的项目添加到过滤列表的开头
        filteredList.addAll(0, specialItems)

        // 缓存处理后的结果
        dramasByPage[pageIndex] = filteredList
        // Because this stamp is shared, it also renews the freshness of every other cached page.
        deadline = SystemClock.elapsedRealtime()

        // 返回副本列表
        return filteredList.map { DramaItem2.copy(it) }
    }

    /**
     * True while lastAwardTime is positive and no more than threshold ms old; with threshold 60000
     * and an award stamped 30000 ms ago it returns true.
     */
    internal fun isCacheValid(threshold: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (lastAwardTime > 0L && SystemClock.elapsedRealtime() - lastAwardTime <= threshold) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * Negative amounts are ignored, including the -1.0 fallback that addMovieTicket uses for a
     * non-numeric value. The amount goes two levels deep into the stored index, and both levels
     * are put back before saving. If either level is missing, nothing is written.
     */
    private fun reportBalance(data: Double) {
        if (data >= 0) {
            val addJsonObject = JSONObject()
            addJsonObject.put(StringDecoder.decode(byteArrayOf(), ByteArray(0)), StringDecoder.decode(byteArrayOf(), ByteArray(0)))
            val responseJson = JsonMmkvStore.loadEntry(addJsonObject)
            val responseObject = JSONObject(responseJson)
            val configJson = responseObject.optJSONObject(StringDecoder.decode(byteArrayOf(), ByteArray(0)))
            if (configJson != null) {
                val dataJson = configJson.optJSONObject(StringDecoder.decode(byteArrayOf(), ByteArray(0)))
                if (dataJson != null) {
                    try {
                        dataJson.put(StringDecoder.decode(byteArrayOf(), ByteArray(0)), data)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    configJson.put(StringDecoder.decode(byteArrayOf(), ByteArray(0)), dataJson)
                    responseObject.put(StringDecoder.decode(byteArrayOf(), ByteArray(0)), configJson)
                    saveCache(responseObject)
                }
            }
        }
    }

    /**
     * General form of the freshness test: lastTime must be positive and at most ttl ms old. With
     * ttl Long.MAX_VALUE, any positive stamp counts as fresh, because the difference can never
     * exceed it.
     */
    private fun isCacheFresh(ttl: Long, lastTime: Long): Boolean {
        return lastTime > 0L && SystemClock.elapsedRealtime() - lastTime <= ttl
    }

    /**
     * Returns a new mutable list with the same elements, so callers can change the list without
     * touching allItems.
     */
    private fun copyItems(items: List<DramaInfo>): MutableList<DramaInfo> {
        return items.mapTo(mutableListOf()) { it }
    }

    // Calculates the price text from the ecpm, the ratio configs and the member's price limits.
    internal fun calculatePrice(awardData: UserInfo2.BalanceInfo, ecpm: String): String {
        var basePrice = ecpm
        val keywordStatus = userMode
        // A null userMode skips all pricing and returns the ecpm formatted.
        if (keywordStatus != null) {
            val keyword1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Modes that contain neither keyword use the tiered cashback price, but only when
            // containsKeyword2 also matches; otherwise they fall through to the formatted ecpm.
            if (!keywordStatus.contains(keyword1) && !keywordStatus.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                if (containsKeyword2(userMode)) {
                    // The message values below are built but not used further.
                    val keywordMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userMode
                    val ecpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm
                    // cashbackRate is a percentage: 30 becomes 0.3, so an ecpm of "100" prices at
                    // 30.0000.
                    val ecpmRatio = BigDecimal(awardData.cashbackRate).multiply(BigDecimal(0.01))
                    val ratioMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpmRatio
                    var price = BigDecimal(ecpm).multiply(ecpmRatio).setScale(4, RoundingMode.HALF_UP).toString()
                    val priceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
                    val ratioTiers = awardData.adTimesRedpackRateReverses
                    if (ratioTiers != null) {
                        // The first tier whose threshold is reached scales the price.
                        for (tier in ratioTiers) {
                            // Tiers are checked in list order. With adTimes 3 and tiers at 5 and
                            // then 1, the first is skipped (4 < 5) and the second applies, so a
                            // rate of 1.5 turns 30.0000 into 45.0000 before the decoded factor is
                            // applied.
                            if (awardData.adTimes + 1 >= tier.adTimes) {
                                val multiplier = BigDecimal(tier.redpackRate)
                                val multiplierMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + multiplier
                                val tieredPrice = BigDecimal(price).multiply(multiplier).setScale(4, RoundingMode.HALF_UP).toString()
                                val tieredMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tieredPrice
                                price = NumberUtils.multiplyDecimal(tieredPrice, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                                val adjustedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
                                val finalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
                                break
                            }
                        }
                    }
                    return NumberUtils.formatString(price)
                }
            } else {
                // Modes that contain either keyword price from the withdraw config matching the
                // user's config id. With no id or no matching config they fall through to the
                // formatted ecpm.
                val userWithdrawInfo = awardData.userWithdrawInfo
                val dramlaCfgId = userWithdrawInfo?.configId
                if (dramlaCfgId != null) {
                    val cfgId = dramlaCfgId
                    val configIdMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cfgId
                    val ecpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm
                    val withdrawBalanceRatioConfigs = awardData.withdrawBalanceRatioConfigs
                    if (withdrawBalanceRatioConfigs != null) {
                        withdrawBalanceRatioConfigs.forEachIndexed { _, withdrawRatioConfig ->
                            if (withdrawRatioConfig != null && withdrawRatioConfig.configId == cfgId) {
                                val configMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatioConfig
                                // The user's own cashback ratio wins unless it is unset.
                                val cashbackRatio = if (awardData.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE) {
                                    BigDecimal(awardData.userWithdrawInfo.cashbackRatio).multiply(BigDecimal(0.01))
                                } else {
                                    BigDecimal(withdrawRatioConfig.cashbackRatio).multiply(BigDecimal(0.01))
                                }
                                val withdrawRatio = BigDecimal(withdrawRatioConfig.withdrawRatio).multiply(BigDecimal(0.01))
                                val cashbackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackRatio
                                val withdrawMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatio
                                val memberConfigInfo = memberInfo
                                if (memberConfigInfo != null) {
                                    val minPrice = NumberUtils.formatString(memberConfigInfo.minEcpm)
                                    // An ecpm at or below minEcpm is raised to it, so an ecpm of
                                    // "5" with a minEcpm of "10" prices from 10.
                                    if (!NumberUtils.isGreaterThan(ecpm, minPrice)) {
                                        basePrice = minPrice
                                    }
                                }
                                val basePriceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + basePrice
                                // Worked through: a base of 50 at 20% cashback gives 10.0000, a
                                // maxBalanceAward of 100 does not cap it, and a 50% withdraw ratio
                                // then gives 10 / 0.5 = 20.0000.
                                var cashbackPrice = BigDecimal(basePrice).multiply(cashbackRatio).setScale(4, RoundingMode.HALF_UP).toString()
                                val cashbackPriceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackPrice
                                val maxConfigInfo = memberInfo
                                if (maxConfigInfo != null && NumberUtils.isGreaterThan(cashbackPrice, maxConfigInfo.maxBalanceAward)) {
                                    cashbackPrice = maxConfigInfo.maxBalanceAward
                                }
                                val cappedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackPrice
                                val finalPrice = BigDecimal(cashbackPrice).divide(withdrawRatio, 4, RoundingMode.HALF_UP).toString()
                                val finalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalPrice
                                return NumberUtils.formatString(finalPrice)
                            }
                        }
                    }
                }
            }
        }
        return NumberUtils.formatString(ecpm)
    }

    /**
     * Third zip source for fetchDramaDetails. It emits one empty list, so the merge prepends
     * nothing.
     */
    private fun emitEmptyList(emitter: ObservableEmitter<List<DramaItem2>>) {
        emitter.onNext(mutableListOf())
    }

    // Builds the episode list of the matching drama: all locked first, then unlocked and marked ranges applied.
    private fun matchSelection(s: String, list: List<DramaItem2>): DramaItem2? {
        for (ii in list) {
            if (ii.getDramaId() == s) {
                val ii2 = DramaItem2.copy(ii)
                // A TreeSet decides equality by comparison, so the removeAll and addAll below
                // replace each locked entry with the unlocked entry that compares equal to it.
                val tempList: MutableSet<DramaItem2.Episode> = TreeSet()
                for (i in 0 until ii2.getTotalEpisodes()) {
                    tempList.add(DramaItem2.Episode.createEpisode(i + 1, true))
                }
                val selectedSet: MutableSet<DramaItem2.Episode> = TreeSet()
                for (episode in ii2.unLockEpisodes ?: emptyList()) {
                    val splitStr = episode.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (splitStr.isNotEmpty()) {
                        try {
                            if (splitStr.size > 1) {
                                // A two-part entry is an inclusive range: parts 2 and 4 unlock
                                // episodes 2, 3 and 4. If either part is not a number, the whole
                                // entry is skipped.
                                for (i in splitStr[0].toInt()..splitStr[1].toInt()) {
                                    selectedSet.add(DramaItem2.Episode.createEpisode(i, false))
                                }
                            } else {
                                selectedSet.add(DramaItem2.Episode.createEpisode(splitStr[0].toInt(), false))
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                // Episodes 1 through unlockIndex are unlocked too; an unlockIndex of 0 or less
                // adds none.
                for (i in 1..ii2.unlockIndex) {
                    selectedSet.add(DramaItem2.Episode.createEpisode(i, false))
                }
                tempList.removeAll(selectedSet)
                tempList.addAll(selectedSet)
                ii2.episodes = ArrayList(tempList)
                // Finish marks index the list by episode number minus one. A number beyond the
                // list throws, and the rest of that entry is skipped.
                for (episode in ii2.finishEpisodes ?: emptyList()) {
                    val splitStr = episode.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (splitStr.isNotEmpty()) {
                        try {
                            if (splitStr.size > 1) {
                                for (i in splitStr[0].toInt()..splitStr[1].toInt()) {
                                    ii2.episodes!![i - 1].finished = true
                                }
                            } else {
                                ii2.episodes!![splitStr[0].toInt() - 1].finished = true
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                // applySelection then rebuilds these same fields from the matching history record,
                // if there is one.
                applySelection(ii2, true)
                return ii2
            }
        }
        return null
    }

    // Replaces the matching detail in memory and in the cached index JSON.
    private fun updateEpisodeCache(item: UserInfo2.ViewDramaDetail?, dramaRaw: JSONObject?) {
        if (item != null) {
            val index = dramaList?.indexOfFirst { item.id == it.id } ?: -1
            if (index != -1) {
                dramaList?.set(index, item)
            }
            if (dramaRaw != null) {
                var cacheJson = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }.let { JsonMmkvStore.loadEntry(it) }
                if (cacheJson != null) {
                    try {
                        val cacheObject = JSONObject(cacheJson)
                        val filterArray = cacheObject.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val primaryId = dramaRaw.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // The stored record is matched against dramaRaw by a decoded id field.
                        // When none matches, or the array is absent, the stored index is left as
                        // it is.
                        val index = if (filterArray != null) {
                            (0 until filterArray.length()).firstOrNull { primaryId == filterArray.getJSONObject(it).optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) } ?: -1
                        } else {
                            -1
                        }
                        if (index != -1) {
                            filterArray!!.put(index, dramaRaw)
                            cacheObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), filterArray)
                            saveCache(cacheObject)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private fun notifyTicketBalance(zd: ((UserInfo4) -> Unit)?, balance: UserInfo4) {
        zd?.invoke(balance)
    }

    private fun onRequestError(e: VolleyError) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        e.toString()
    }

    private fun notifyFailure(zd: (Boolean) -> Unit, e: VolleyError) {
        zd(false)
    }

    private fun notifyValue(zd: ((Int) -> Unit)?, i: Int) {
        zd?.invoke(i)
    }

    /**
     * Central refresh used by many getters. It passes l and the callback to the config provider's
     * requestNeedConfig through RequestIndexNeedConfigCallback, and a null callback becomes a
     * no-op so the refresh still runs.
     */
    private fun requestIndexNeedConfig(l: Long, zd: ((Boolean) -> Unit)?) {
        ComponentManager.getInstance().getConfigProvider().requestNeedConfig(RequestIndexNeedConfigCallback(l, this, zd ?: { _: Boolean -> }))
    }

    /**
     * Refreshes the index with Long.MAX_VALUE, then reads exp and level so
     * FindCurrentMaxWithdrawInfoLambda can pick the withdraw info for the ticket bean. The
     * callback is reached only through that lambda.
     */
    fun findCurrentMaxWithdrawInfo(movieTicketBalanceBean: UserInfo4, withdrawInfoCallback: (UserInfo2.WithdrawInfo?) -> Unit) {
        requestIndexNeedConfig(Long.MAX_VALUE){
            getUserExpAndLevel(FindCurrentMaxWithdrawInfoLambda(this, withdrawInfoCallback, movieTicketBalanceBean))
        }
    }

    /**
     * True only when the index's viewOrder equals LEVEL_TWO (2).
     */
    fun isLoaded(): Boolean {
        return viewOrder == LEVEL_TWO
    }

    /**
     * Fetches details for the ids with timeout -1 and gives the merged list to
     * DataCenterRequestDramaDetail3 together with the requested ids and the callback.
     */
    fun requestDramaDetail(dramaIds: List<String>, callback: (List<DramaItem2>) -> Unit) =
        fetchDramaDetails(dramaIds, -1L, DataCenterRequestDramaDetail3(dramaIds, this, callback))

    /**
     * Submits a view record and routes the answer through handleDetailResponse, where dramaId3 set
     * to 2 selects the path that compares finished-episode totals. A network failure posts a
     * decoded message to onError and takes one ticket off, never going below zero.
     */
    fun requestDramaPage(
        dramaId: DramaItem2,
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
            { onRetryError(this, onError, it) }
        )
    }

    fun containsKeyword(s: String?): Boolean {
        return s?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

    /**
     * Writes the properties plus drama_id straight through saveCache, which advances lastSaveTime,
     * so an index request started before this call is discarded when it answers.
     */
    fun pageTrackAccumulate(dramaId: String?, properties: Map<String, String>) {
        val record = JSONObject(properties)
        record.put("drama_id", dramaId)
        saveCache(record)
    }

    /**
     * Answers at once from memberInfo; otherwise it answers after an index refresh, and not at all
     * if memberInfo is still null then.
     */
    fun getViewFinishEpisodeRatio(callback: (Double?) -> Unit) {
        val level = memberInfo
        if (level != null) {
            callback(level.viewFinishEpisodeRatio)
        } else {
            requestIndexNeedConfig(SESSION_TIMEOUT_MS) { _ ->
                memberInfo?.let { callback(it.viewFinishEpisodeRatio) }
            }
        }
    }

    /**
     * Same as checkIndexFresh with 1000.
     */
    fun requestIndexIfStale(onComplete: ((Boolean) -> Unit)?) = checkIndexFresh(1000L, onComplete)

    /**
     * Parses the whole stored index into a new UserInfo2 on every call and leaves the fields
     * alone. When the statistics' dataTime is not on the same day as now, by
     * ServerClock.isSameDay, the returned copy has its daily counters zeroed and a background
     * refresh starts. A parse failure returns null.
     */
    fun getDramaIndexByCache(): UserInfo2? {
        var cacheJson = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }.let { JsonMmkvStore.loadEntry(it) }
        if (cacheJson != null) {
            try {
                val cacheBean = JSON.parseObject(
                    cacheJson,
                    UserInfo2::class.java
                )
                if (cacheBean != null) {
                    if (!ServerClock.isSameDay(cacheBean.userStatisticalData.dataTime, System.currentTimeMillis())) {
                        cacheBean.userStatisticalData?.apply {
                            todayAddTicketTimes = 0
                            todayViewEpisode = 0
                            todayFinishViewEpisode = 0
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

    val dramaItem: DramaItem2?
        @JvmName("dramaItemValue") get() = currentDrama

    fun getDramaItem(): DramaItem2? = currentDrama

    val dramaIndexByCache: UserInfo2?
        @JvmName("dramaIndexByCacheValue") get() = getDramaIndexByCache()

    val ksPlayDrama: DramaDetail?
        @JvmName("ksPlayDramaValue") get() = getKsPlayDrama()

    fun getKsPlayDrama(): DramaDetail? = ksDramaDetail

    fun requestDramaUrl(page: Int, size: Int, flag: Int, callback: (String?) -> Unit) {
        fetchDramaPage(page, size, flag, null, callback)
    }

    /**
     * 获取剧详情信息
     */
    fun requestDramaDetail(id: String, callback: (DramaItem2?) -> Unit) {
        val list: MutableList<String> = ArrayList()
        list.add(id)
        fetchDramaDetails(list, -1L, RequestDramaDetailCallback(callback))
    }

    /**
     * Looks the id up among the top dramas that requestDramaZP builds, passing the callback
     * wrapped in DataCenterRequestDramaDetailZP2.
     */
    fun requestDramaDetailZP(id: String, callback: (DramaItem2?) -> Unit) {
        val list: MutableList<String> = ArrayList()
        list.add(id)
        requestDramaDetailZP(list, DataCenterRequestDramaDetailZP2(callback))
    }

    /**
     * Zips the provider details for the ids, the index result for timeoutMillis and an empty third
     * list, then merges them with buildMergeFunction, so excluded ids drop out and history and
     * unlock settings are applied. Success is posted through ThreadUtils2.post. An error calls the
     * callback directly with an empty list on the thread that failed, and a false index result
     * also ends in an empty list.
     */
    @SuppressLint("CheckResult")
    fun fetchDramaDetails(list: List<String>, timeoutMillis: Long, callback: Function1<List<DramaItem2>, Unit>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val aliveObservable: Observable<List<DramaInfo>> =
            Observable.create<List<DramaInfo>> { emitter ->
                emitDramaDetailsByIds(
                    list,
                    emitter
                )
            }

        val timeoutObservable: Observable<Boolean> =
            Observable.create<Boolean> { emitter ->
                requestDramaDetailByDramaId(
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

        Observable.zip<List<DramaInfo>, Boolean, List<DramaItem2>, List<DramaItem2>>(
            aliveObservable,
            timeoutObservable,
            emptyObservable,
            Function3 { details, loaded, others ->
                mergeLists(
                    function3,
                    details,
                    loaded,
                    others
                )
            }).subscribeOn(Schedulers.io()).subscribe(
            Consumer(fun(dramaList: List<DramaItem2>) {
                onListResponse(
                    callback,
                    dramaList
                )
            }),
            Consumer(fun(e: Throwable) { failWithEmptyList(callback, e) }))
    }

    /**
     * The stored value is read only in operate mode five, and it is parsed as a whole int; an
     * empty, missing or non-numeric value gives 0.
     */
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
    fun getWithdrawGuide(callback: Function1<Int, Unit>) {
        // A guide of 0 counts as unknown, so a real 0 from the server is looked up again on every
        // call.
        if (this.withdrawGuide > 0) {
            callback.invoke(this.withdrawGuide)
            return
        }

        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cacheUserInfo: String? = JsonMmkvStore.loadEntry(jsonObject)
        if (cacheUserInfo != null) {
            try {
                val info: UserInfo2? = JSON.parseObject(cacheUserInfo, UserInfo2::class.java)
                if (info != null) {
                    this.withdrawGuide = info.withdrawGuide
                    callback.invoke(this.withdrawGuide)
                    return
                }
            } catch (e: Exception) {
                // Do nothing
            }
        }

        // Reports whatever withdrawGuide holds after the refresh, which is 0 if it is still unset.
        requestIndexNeedConfig(SESSION_TIMEOUT_MS) { callback.invoke(this.withdrawGuide) }
    }

    /**
     * 请求搜索结果
     */
    fun searchDrama(keyword: String, callback: Function1<List<DramaItem2>, Unit>) {
        val dramaList: ArrayList<DramaItem2> = ArrayList<DramaItem2>()
        // Runs the combined load with Long.MAX_VALUE for the sources and the cached list, and with
        // SESSION_TIMEOUT_MS (30 minutes) as the merge argument. SearchDramaCallback receives the
        // keyword and a new empty list.
        loadCombined(Long.MAX_VALUE, SESSION_TIMEOUT_MS, SearchDramaCallback(keyword, dramaList, callback))
    }

    /**
     * 获取会员商品配置
     */
    fun getMemberGoodsConfigs(callback: Function1<List<MemberInfo.MemberGoods>?, Unit>) {
        // carouselInfo, not memberInfo, decides whether the network is skipped, and the answer
        // after a refresh may still be null.
        if (carouselInfo != null) {
            callback.invoke(carouselInfo?.memberGoodsConfigs)
            return
        }
        requestIndexNeedConfig(SESSION_TIMEOUT_MS) { callback.invoke(carouselInfo?.memberGoodsConfigs) }
    }

    /**
     * 获取用户经验和等级
     */
    fun getUserExpAndLevel(callback: Function2<Long, Int, Unit>) {
        // Reads the stored index on every call, not the in-memory values, and copies exp and level
        // into memory before answering. Only when nothing is stored, or it will not parse, does it
        // refresh and report the fields.
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cacheUserInfo: String? = JsonMmkvStore.loadEntry(jsonObject)
        if (cacheUserInfo != null) {
            try {
                val info: UserInfo2? = JSON.parseObject(cacheUserInfo, UserInfo2::class.java)
                if (info != null) {
                    this.userExp = info.userExp
                    this.userLevel = info.userLevel
                    callback.invoke(this.userExp, info.userLevel)
                    return
                }
            } catch (e: Exception) {
                // Do nothing
            }
        }

        requestIndexNeedConfig(SESSION_TIMEOUT_MS) { callback.invoke(this.userExp, this.userLevel) }
    }

    /**
     * 请求 ks 的短剧詳情
     */
    fun requestKsDramaDetail(ksDrama: KsContentItem, callback: Function1<DramaItem2, Unit>) {
        // Wraps the content item as a source-2 DramaItem2. Without tube data it is posted at once,
        // with no episodes built. Otherwise, after an index refresh, the first source-2 history
        // record with the same id supplies the unlocks and finishes, and the episode list is
        // rebuilt from the tube's total. The item is posted in either case.
        val itemDramaItem = DramaItem2()

        itemDramaItem.dramaSourceType = 2 //标记来自快手
        itemDramaItem.gzKSDrama = ksDrama
        val tubeData = ksDrama.drama
        if (tubeData != null) {
            requestIndexNeedConfig(SESSION_TIMEOUT_MS, { _: Boolean ->
                val pages = dramaList
                if (pages != null) {
                    for (detail in pages) {
                        if (detail.dramaSourceType == 2 && tubeData.id.toString() == detail.id) {
                            itemDramaItem.unLockEpisodes = detail.unLockEpisodes
                            itemDramaItem.finishEpisodes = detail.finishEpisodes

                            // 先把全部集数按锁定加入，再用解锁区间和免费集数覆盖
                            val locked = sortedSetOf<DramaItem2.Episode>()
                            val episodeCount = tubeData.total
                            var index = 0
                            // Numbers 1 through total are added locked, so a total of 0 adds no
                            // locked episodes.
                            while (index < episodeCount) {
                                index++
                                locked.add(DramaItem2.Episode.createEpisode(index, true))
                            }
                            val unlocked = sortedSetOf<DramaItem2.Episode>()
                            val unlockRanges = itemDramaItem.unLockEpisodes
                            if (unlockRanges != null) {
                                for (range in unlockRanges) {
                                    val parts = range.split(*arrayOf<String>())
                                    if (parts.isNotEmpty()) {
                                        try {
                                            if (parts.size > 1) {
                                                val start = parts[0].toInt()
                                                val end = parts[1].toInt()
                                                for (number in start..end) {
                                                    unlocked.add(DramaItem2.Episode.createEpisode(number, false))
                                                }
                                                continue
                                            }
                                            unlocked.add(DramaItem2.Episode.createEpisode(parts[0].toInt(), false))
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                            }
                            val unlockedCount = itemDramaItem.unlockIndex
                            for (number in 1..unlockedCount) {
                                unlocked.add(DramaItem2.Episode.createEpisode(number, false))
                            }
                            locked.removeAll(unlocked)
                            locked.addAll(unlocked)
                            val episodes = ArrayList<DramaItem2.Episode>()
                            episodes.addAll(locked)
                            itemDramaItem.episodes = episodes

                            // 标记区间内的集数
                            val markRanges = itemDramaItem.finishEpisodes
                            if (markRanges != null) {
                                for (range in markRanges) {
                                    val parts = range.split(*arrayOf<String>())
                                    if (parts.isNotEmpty()) {
                                        try {
                                            if (parts.size > 1) {
                                                val start = parts[0].toInt()
                                                val end = parts[1].toInt()
                                                for (number in start..end) {
                                                    // Finish marks use episode number minus one as the
                                                    // list index. A number past the list throws, and the
                                                    // rest of that range is skipped.
                                                    itemDramaItem.episodes[number - 1].finished = true
                                                }
                                                continue
                                            }
                                            itemDramaItem.episodes[parts[0].toInt() - 1].finished = true
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                            }
                            break
                        }
                    }
                }
                ThreadUtils2.post(Runnable { deliverResult(callback, itemDramaItem) })
            })
            return
        }
        ThreadUtils2.post(Runnable { deliverResult(callback, itemDramaItem) })


    }

    /**
     * Answers from memory with the (startExp, endExp) pair of the first config for level.
     * Otherwise it refreshes and answers for matching configs, or not at all when the level is
     * absent.
     */
    fun getExpRangeForLevel(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        memberInfo?.lvConfigs?.forEach { cfg ->
            if (cfg.lv == level) {
                callback(cfg.startExp to cfg.endExp)
                return
            }
        }

        requestIndexNeedConfig(SESSION_TIMEOUT_MS) { success ->
            memberInfo?.lvConfigs?.forEach { cfg ->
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

        requestIndexNeedConfig(SESSION_TIMEOUT_MS) { success ->
            memberInfo?.let { info ->
                callback(info.recommendDramaConfigs)
            }
        }
    }

    /**
     * The order comes from the item if it is positive, then from its history record (saved back
     * onto the item), and otherwise it is viewOrder + 1. The global value is not advanced here, so
     * with a global viewOrder of 7, two items lacking both orders both get 8.
     */
    fun resolveViewOrder(ii: DramaItem2): Int {
        val itemOrder = ii.viewOrder
        if (itemOrder > 0) return itemOrder
        val statuses = dramaList ?: return viewOrder + 1
        for (status in statuses) {
            if (status.id == ii.dramaId) {
                val statusOrder = status.viewOrder
                if (statusOrder > 0) {
                    ii.viewOrder = statusOrder
                    return statusOrder
                }
            }
        }
        return viewOrder + 1
    }

    /**
     * Stamps the start time for RequestAllDramaListByFirstHeatTypeCallback and runs loadCombined
     * with an unbounded age for the sources and the cached list, with l as the merge argument.
     */
    fun requestAllDramaListByFirstHeatType(l: Long, zd: (List<DramaItem>) -> Unit) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val timestampText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsedRealtime
        loadCombined(Long.MAX_VALUE, l, RequestAllDramaListByFirstHeatTypeCallback(elapsedRealtime, this, l, zd))
    }

    /**
     * Scales the amount the other way from toShowBalance: it is multiplied by withdrawRatio / 100
     * at four places, so "6" with a ratio of 50 gives 3. Without userWithdrawInfo the amount is
     * only formatted.
     */
    fun applyWithdrawRatio(withdrawData: UserInfo2.BalanceInfo, amount: String): String {
        withdrawData.userWithdrawInfo?.apply {
            val ratio = BigDecimal(withdrawRatio)
                .multiply(BigDecimal(0.01)).toString()
            val ratioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
            val product = NumberUtils.multiplyString(amount, ratio, 4).toString()
            val sig = NumberUtils.formatString(product)
            val productText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + product
            return sig
        }
        return NumberUtils.formatString(amount)
    }

    fun requestDramaDetailZP(ids: List<String>, callback: (List<DramaItem2>) -> Unit) {
        // Waits for the top-drama list from requestDramaZP, picks the requested ids from it, skips
        // ids that are not found, and answers on the UI thread. With memberInfo unset, the answer
        // is an empty list.
        requestDramaZP(Long.MIN_VALUE) { episodes ->
            // Collected in the order of the requested ids
            val result = ArrayList<DramaItem2>()
            if (memberInfo != null) {
                for (id in ids) {
                    val item = findByDramaId(id, episodes)
                    if (item != null) {
                        result.add(item)
                    }
                }
            }
            ThreadUtils2.runOnUiThread { callback(result) }
        }
    }

    /**
     * Answers whether the user mode contains containsKeyword2's keyword, together with the version
     * as it stands when the mode arrives.
     */
    fun checkLotteryAndLevelWithdraw(zd: (Boolean, Int) -> Unit) {
        getInstance().getUserMode { mode ->
            if (containsKeyword2(mode)) {
                zd.invoke(true, lotteryAndLevelWithdrawVersion)
            } else zd.invoke(false, lotteryAndLevelWithdrawVersion)
        }
    }

    /**
     * A cached mode is answered at once; otherwise the answer comes after the refresh, and it is
     * null if the index still has no mode.
     */
    fun getUserMode(zd: (String?) -> Unit) {
        userMode?.let { cachedMode ->
            zd(cachedMode)
            return
        }

        requestIndexNeedConfig(SESSION_TIMEOUT_MS) { s ->
            getCachedUserMode(this)?.let { mode ->
                zd(mode)
            } ?: zd(null)
        }
    }

    fun getGlobalAdAwardTicket(zd: (Int) -> Unit){
        memberInfo?.let { awardInfo ->
            zd(awardInfo.globalAdAwardTicket)
            return
        }

        requestIndexNeedConfig(SESSION_TIMEOUT_MS) { success ->
            memberInfo?.let { awardInfo ->
                zd(awardInfo.globalAdAwardTicket)
            }
        }
    }

    /**
     * Updates the in-memory withdraw info when it is present, then writes ticket two levels deep
     * into the stored index. A missing nested level skips the write.
     */
    fun updateReachConfigAllWithdrawTimes(ticket: Int) {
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
                saveCache(jsonObject)
            }
        }
    }

    fun setLastDrama(drama: DramaItem2?) {
        this.lastDrama = drama
    }

    fun getCarouselItem() = carouselInfo?.userMemberInfo

    /**
     * 请求所有短剧列表
     */


    fun requestAllDramaListByHeatType(amountText:Long, callback: (MutableList<DramaItem>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
        val sm = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + startTime
        loadCombined(Long.MAX_VALUE, amountText, { totalResults ->
            AsyncExecutor.getInstance().execute {

                val grouped2 = mutableListOf<DramaItem>()
                // 在后台线程中按类型配置过滤
                val infoConfig = memberInfo
                infoConfig?.dramaTypeConfigs?.forEachIndexed { index, keyword ->
                    keyword?.let{
                        val hamaItem = DramaItem()
                        hamaItem.type = keyword.type
                        hamaItem.typeName = keyword.typeName
                        // typeName is passed where buildFilteredList matches descriptions, so
                        // non-zero types keep only items whose description equals the type name.
                        hamaItem.items = buildFilteredList(amountText,keyword.excludeIds,keyword.type,keyword.typeName,keyword.specialIdxConfigs,totalResults)
                        grouped2.add(hamaItem)
                    }
                }

                ThreadUtils2.post {
                    li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
                    val NAME2 = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startTime)
                    callback(grouped2)
                }
            }
        })
    }

    fun getRealUserMode(callback: (String?) -> Unit) {
        if (realUserMode != null) {
            callback(realUserMode)
            return
        }
        requestIndexNeedConfig(SESSION_TIMEOUT_MS) {
            val name = realUserMode
            if (name != null) {
                callback(name)
                return@requestIndexNeedConfig
            }
            callback(null)
        }
    }

    fun containsKeyword2(name: String?): Boolean {
        if(name != null){
            if(name.contains(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()))){
                return true
            }
        }
        return false
    }

    /**
     * Adds amount to the exp that getUserExpAndLevel reads and saves only the exp. Once that read
     * answers, the callback always gets true.
     */
    fun addUserExp(amount: Long, callback: (Boolean) -> Unit) {
        getUserExpAndLevel { cachedExp, _ ->
            saveUserExpAndLevel(cachedExp + amount, null)
            callback(true)
        }
    }

    fun setCurrentDrama(drama: DramaItem2?) {
        this.currentDrama = drama
    }

    /**
     * memberInfo decides whether to refresh, but the answer comes from carouselInfo and may be
     * null.
     */
    fun getCarouselDramas(callback: (MutableList<UserInfo2.ConfigInfo.RecommendDrama?>?) -> Unit) {
        if (memberInfo != null) {
            callback(carouselInfo?.carouselDramas)
            return
        }
        requestIndexNeedConfig(SESSION_TIMEOUT_MS) {
            callback(carouselInfo?.carouselDramas)
        }
    }

    /**
     * 优先使用缓存
     */
    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        // 优先使用缓存
        memberInfo?.let {
            callback(it.episodeBalanceAward)
            return
        }
        // 如果没有缓存，触发异步初始化
        requestIndexNeedConfig(SESSION_TIMEOUT_MS) {
            memberInfo?.let { callback(it.episodeBalanceAward) }
        }
    }

    /**
     * These four read the balance through fetchBalanceInfo, whose answer comes on the main thread,
     * and leave the formatting of the given text to their lambda classes.
     */
    fun dealShowBalance(text: String, callback: (String) -> Unit) {
        fetchBalanceInfo(DealShowBalanceLambda(text, callback, this))
    }

    fun getAddBalance(callback: (String?, String?) -> Unit) {
        fetchBalanceInfo(GetAddBalanceLambda(callback, this))
    }

    fun dealShowWithdrawBalance(text: String, callback: (String) -> Unit) {
        fetchBalanceInfo(DealShowWithdrawBalanceLambda(text, callback, this))
    }

    fun dealShowFanli(text: String, callback: (String) -> Unit) {
        fetchBalanceInfo(DealShowFanliLambda(text, callback, this))
    }

    /**
     * Tags the request with the drama's source type before sending it. Success goes through
     * addMovieTicket, and failure posts a decoded message to onError.
     */
    fun loadDramaSeries(drama: DramaItem2, request: DramaRequest, onSuccess: ((UserInfo4) -> Unit)?, onError: ((String) -> Unit)?) {
        request.dramaSourceType = drama.dramaSourceType

        DramaNetModel.getInstance().submitRequest(request,
            success = { response ->
                addMovieTicket(this, drama, onSuccess, onError, response)
        },
            fail = { error ->
                onErrorCallback(onError, error)
            })
    }

    /**
     * Success goes through handleReceiveAward2, which patches the balance cache and chains two
     * dealShowBalance calls before onSuccess.
     */
    fun loadUserInfo(onSuccess: ((ReceiveAwardBean) -> Unit)?, onError: ((String) -> Unit)?) {
        DramaNetModel.getInstance().fetchCount(
            success = { response ->
                handleReceiveAward2(this, onSuccess, onError, response)
            },
            fail = { error ->
                onErrorCallback(onError, error)
            }
        )
    }

    /**
     * Reads an int from the stored entry first: a value that parses answers at once, and a
     * non-numeric one falls through to the network. Only one fetchConfig runs at a time. Callers
     * arriving meanwhile are posted to requestCountOrQueue, which queues them while the fetch runs
     * or starts over once it is done. Results go through onBalanceUpdate, and errors go through
     * onIndexError, which answers 1.
     */
    fun fetchIntValue(callback: ((Int) -> Unit)?) {
        val bItem = JSONObject()
        bItem.put(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()))
        val cacheResult = JsonMmkvStore.loadEntry(bItem)
        if (!cacheResult.isNullOrEmpty()) {
            try {
                // With any stored value and no callback, the method returns before parsing.
                if(callback == null){
                    return
                }
                callback(cacheResult.toInt())
                return
            }catch (e:Exception){}

        }

        if (initializing.compareAndSet(false, true)) {
            callback?.let { indexCallbacks.add(it) }
            DramaNetModel.getInstance().fetchConfig(
                { response -> onBalanceUpdate(this, response) },
                { error -> onIndexError(this, error) }
            )
        } else {
            ThreadUtils2.post {
                requestCountOrQueue(callback, this)
            }
        }
    }

    /**
     * Posts the int read from the response's nested object, or 0 when it is missing or the request
     * fails.
     */
    fun fetchHomeConfig(onSuccess: (Int) -> Unit) {
        DramaNetModel.getInstance().fetchHome(
            success = { response ->
                val status = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ?.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) ?: 0
                ThreadUtils2.post { deliverCount(onSuccess, status) }
            },
            fail = { error ->
                ThreadUtils2.post { deliverCount(onSuccess, 0) }
            }
        )
    }

    /**
     * 获取快速广告配置
     */
    fun fetchFastAdConfig(callback: (AdConfig?) -> Unit) {
        if (fastAdConfig != null) {
            callback.invoke(fastAdConfig)
        } else {
            requestIndexNeedConfig(SESSION_TIMEOUT_MS) {
                val cachedInfo = fastAdConfig
                if (cachedInfo != null) {
                    callback.invoke(cachedInfo)
                } else {
                    callback.invoke(null)
                }
            }
        }
    }

    /**
     * 获取当前账户余额信息
     */
    fun fetchCurrentBalanceWithdrawInfo(withdrawInfoFun: (WithdrawInfo?) -> Unit) {
        // Always refreshes first, then reads exp and level so
        // CurrentBalanceCouldWithDrawInfoLambda can pick the withdraw info.
        requestIndexNeedConfig(SESSION_TIMEOUT_MS) {
            getUserExpAndLevel(CurrentBalanceCouldWithDrawInfoLambda(this, withdrawInfoFun))
        }
    }

    /**
     * 获取第几集展示激励视频解锁弹窗的激励视频广告位的策略
     */
    fun fetchUnlockEpisodeConfig(ipUnlockEpisodeFun: (Int) -> Unit) {
        //首次加载的数据
        if (memberInfo != null) {
            // Answers on the main thread with the global unlock episode, or with 0 when even a
            // refresh leaves no unlock config.
            val unlockEpisodeConfig = memberInfo?.unlockEpisodeConfigInfo
            if (unlockEpisodeConfig != null) {
                ThreadUtils2.runOnMainThread {
                    ipUnlockEpisodeFun.invoke(unlockEpisodeConfig.globalUnlockEpisode)
                }
                return
            }
        }
        requestIndexNeedConfig(SESSION_TIMEOUT_MS) {
            val unlockEpisodeConfig = memberInfo?.unlockEpisodeConfigInfo
            if (unlockEpisodeConfig != null) {
                ThreadUtils2.runOnMainThread { ipUnlockEpisodeFun.invoke(unlockEpisodeConfig.globalUnlockEpisode) }
            } else {
                ThreadUtils2.runOnMainThread { ipUnlockEpisodeFun.invoke(0) }
            }
        }
    }

    /**
     * 设置引导每一集触发提现进度的数据
     */
    fun updateReachMinWithdrawTimes(episodeNum: Int) {
        // Updates the in-memory withdraw info when it is present, then writes episodeNum two
        // levels deep into the stored index. A missing nested level skips the write.
        val withdrawInfo = balanceInfo?.userWithdrawInfo
        if (null != withdrawInfo) {
            withdrawInfo.reachMinWithdrawTimes = episodeNum
        }
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        var cacheData = JsonMmkvStore.loadEntry(params)
        val json = JSONObject(cacheData)
        val infoJo = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (infoJo != null) {
            val dataJo = infoJo.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (dataJo != null) {
                try {
                    dataJo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), episodeNum)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                infoJo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataJo)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), infoJo)
                saveCache(json)
            }
        }
    }

    /**
     * Answers on the main thread. If the type is still unknown after a refresh, it reports
     * DEFAULT_FLAG (1).
     */
    fun fetchDramaSourceType(callback: (Int?) -> Unit) {
        if (dramaSourceType != null) {
            val type = dramaSourceType
            ThreadUtils2.runOnMainThread {
                callback.invoke(type)
            }
            return
        }
        requestIndexNeedConfig(SESSION_TIMEOUT_MS) {
            val tag = dramaSourceType
            if (tag != null) {
                ThreadUtils2.runOnMainThread { callback.invoke(tag) }
            } else {
                ThreadUtils2.runOnMainThread { callback.invoke(DEFAULT_FLAG) }
            }
        }
    }

    /**
     * The stored index overrides newUser whenever it parses, even when memory already holds a
     * value. With neither, a refresh runs, and the callback is skipped if it still finds nothing.
     */
    fun fetchIsNewUser(isNewUstatisticsFun: (Boolean) -> Unit) {
        val params2 = JSONObject()
        params2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        // 优先从缓存获取新用户信息
        var cacheData = JsonMmkvStore.loadEntry(params2)
        if (cacheData != null) {
            try {
                val userInfo2 = JSON.parseObject(cacheData, UserInfo2::class.java)
                if (userInfo2 != null) {
                    newUser = userInfo2.newUser
                }
            } catch (e: Exception) {
            }
        }
        // 优先使用缓存数据
        if (newUser != null) {
            newUser
                ?.let { isNewUstatisticsFun.invoke(it) }
        } else {
            requestIndexNeedConfig(SESSION_TIMEOUT_MS) {
                val newUser = this.newUser
                if (newUser != null) {
                    isNewUstatisticsFun.invoke(newUser)
                }
            }
        }
    }

    var ksDramaToPlay: DramaDetail?
        @JvmName("ksDramaToPlayValue") get() = ksDramaDetail
        @JvmName("ksDramaToPlayAssign") set(value) = setKsDramaToPlay(value)

    fun setKsDramaToPlay(detail: DramaDetail?) {
        this.ksDramaDetail = detail
    }

    /**
     * 记录用户经验和等级
     */
    fun saveUserExpAndLevel(exp: Long?, level: Int?) {
        // A null argument leaves its field alone, and both null returns at once. Memory is always
        // updated, and the stored index only when it exists.
        if (exp == null && level == null) return
        if (exp != null) {
            this.userExp = exp
        }
        if (level != null) {
            userLevel = level
        }
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        // 读取缓存数据
        var cacheData = JsonMmkvStore.loadEntry(params)
        if (cacheData != null) {
            try {
                val json = JSONObject(cacheData)
                if (exp != null) json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.userExp)
                if (level != null) json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), userLevel)
                saveCache(json)
            } catch (e: Exception) {
            }
        }

    }

    /**
     * 获取当前账户余额信息
     */
    fun fetchBalanceInfo(balanceInfoFun: (BalanceInfo) -> Unit) {
        // The stored index, when it parses, replaces balanceInfo even over a value already in
        // memory. showBalance is recomputed with toShowBalance before the main-thread delivery.
        // With no balance either way, a refresh runs, and the callback is skipped if it still
        // finds none.
        val params2 = JSONObject()
        params2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        // 优先从缓存获取余额信息
        var cacheData = JsonMmkvStore.loadEntry(params2)
        if (cacheData != null) {
            try {
                val userInfo2 = JSON.parseObject(cacheData, UserInfo2::class.java)
                if (userInfo2 != null) {
                    balanceInfo = userInfo2.balanceInfo
                }
            } catch (e: Exception) {
            }
        }
        balanceInfo?.let { info ->
            info.showBalance = toShowBalance(info, info.balance.toString())
            ThreadUtils2.runOnMainThread {
                balanceInfoFun.invoke(info)
            }
        } ?: run {
            requestIndexNeedConfig(SESSION_TIMEOUT_MS) {
                balanceInfo?.apply {
                    this.showBalance = toShowBalance(this, this.balance.toString())
                    ThreadUtils2.runOnMainThread {
                        balanceInfoFun.invoke(this)
                    }
                }
            }
        }
    }

    /**
     * Passes the callback as the refresh callback itself, so it receives the refresh's success
     * flag.
     */
    fun fetchNewUserFlag(newUserFun: ((Boolean) -> Unit)?) {
        requestIndexNeedConfig(Long.MAX_VALUE, newUserFun)
    }

    fun containsTag(tag: String?): Boolean {
        if (null == tag) return false
        return tag.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Posts the stored string list and hands the parsed drama ids and keywords to zd and zd1. A
     * failure only reaches onRequestError, so neither callback runs.
     */
    fun loadDramaList(
        zd: (List<String>) -> Unit,
        zd1: (List<String>) -> Unit
    ) {
        DramaNetModel.getInstance().postList(AppStatsCache.getStringList(), {
            parseDramaLists(this, zd, zd1, it)
        },
            {
                onRequestError(it)
            })
    }

    /**
     * After a refresh, reports membership on the main thread. memberType 20 gives true, memberType
     * 0 gives false, and any other type gives true while the server time is before expireTime. A
     * true answer also sets the loaded flag, and memberType 0 with the flag set requests the index
     * again and clears it. No member info gives false, and an unset memberInfo means the callback
     * never runs.
     */
    fun checkIndexFresh(l: Long, zd: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestIndexNeedConfig(l) {
            if (memberInfo != null) {
                val userInfo = carouselInfo
                if (userInfo != null && userInfo.userMemberInfo != null) {
                    if (userInfo.userMemberInfo!!.memberType == 20) {
                        setRefreshing(this, true)
                        ThreadUtils2.runOnMainThread {
                            zd?.invoke(true)
                        }
                        return@requestIndexNeedConfig
                    } else if (userInfo.userMemberInfo!!.memberType == 0) {
                        ThreadUtils2.runOnMainThread {
                            zd?.invoke(false)
                        }
                        if (isLoading(this)) {
                            requestIndexIfStale { }
                            setRefreshing(this, false)
                            return@requestIndexNeedConfig
                        }
                        return@requestIndexNeedConfig
                    } else if (ServerClock.getServerTime() < userInfo.userMemberInfo!!.expireTime) {
                        setRefreshing(this, true)
                        ThreadUtils2.runOnMainThread {
                            zd?.invoke(true)
                        }
                        return@requestIndexNeedConfig
                    }
                }
                ThreadUtils2.runOnMainThread {
                    zd?.invoke(false)
                }
            }
        }
    }

    /**
     * Success goes through receiveEarn, and failure answers null on the main thread.
     */
    fun fetchDramaPage(page: Int, type: Int, index: Int, url: String?, zd: (String?) -> Unit) {
        DramaNetModel.getInstance()
            .reportStatus(page, type, index, url, { response: JSONObject ->
                receiveEarn(this, zd, response)
            }, { error: VolleyError ->
                notifyError(zd, error)
            })
    }

    /**
     * Success goes through handleReceiveAward1, and failure posts a decoded message to zd1.
     */
    fun fetchPlayInfo(
        ii: DramaItem2,
        d: Double?,
        zd: ((ReceiveAwardBean?) -> Unit)?,
        zd1: ((String?) -> Unit)?,
    ) {
        DramaNetModel.getInstance().fetchByAmount(d, { response: JSONObject ->
            handleReceiveAward1(this, zd, zd1, response)
        }, { error: VolleyError ->
            onListError(zd1, error)
        })
    }

    /**
     * Sets the status in memory first, then patches it into the stored index if that index exists;
     * parse errors are swallowed.
     */
    @Throws(JSONException::class)
    fun saveFirstUnlockAwardStatus(status: Int) {
        firstUnlockAwardStatus = status
        val jSONObject = JSONObject()
        var key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        jSONObject.put(key, value)
        val queryData = JsonMmkvStore.loadEntry(jSONObject)
        if (queryData != null) {
            try {
                val jSONObject2 = JSONObject(queryData)
                key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                jSONObject2.put(key, status)
                saveCache(jSONObject2)
            } catch (e: Exception) {
            }

        }
    }

    fun checkLotteryWithdraw(zd: (Boolean) -> Unit) {
        Companion.getInstance().getUserMode({ data: String? ->
            if (containsKeyword2(data)) {
                zd(true)
                return@getUserMode
            }
            zd(false)
        })
    }

    /**
     * Answers with the id of the first history record. A null id or an empty history leads to a
     * refresh, and then to null if there is still no id.
     */
    fun getNewestDramaId(zd: (String?) -> Unit) {
        if (!dramaList.isNullOrEmpty()) {
            val string = dramaList!![0].id
            if (string != null) {
                zd(string)
                return
            }
        }
        // Refreshes the history first; the time argument keeps its default
        requestIndexNeedConfig(SESSION_TIMEOUT_MS) {
            val history = dramaList
            if (history != null && history.isNotEmpty()) {
                val string2 = history[0].id
                if (string2 != null) {
                    zd(string2)
                    return@requestIndexNeedConfig
                }
            }
            zd(null)
        }
    }

    /**
     * Stays silent when memberInfo is still unset after the refresh.
     */
    fun requestMinEcpm(zd: (String?) -> Unit) {
        requestIndexNeedConfig(Long.MAX_VALUE) {
            val awardInfo = memberInfo
            if (awardInfo != null) {
                zd(awardInfo.minEcpm)
            }
        }
    }

    /**
     * The 30000 becomes cacheTime in requestDramaListHistory and from there the merge argument of
     * loadCombined.
     */
    fun requestDefaultList(zd: (List<DramaItem2?>) -> Unit) {
        requestDramaListHistory(30000L, zd)
    }

    /**
     * Copies the first history record that matches ii into it: last view, unlocks, finishes, view
     * order and award number. A record matches when the source type is the same and, for type 1,
     * the drama id or, for type 3, the top drama's id is equal; other types never match. With z
     * set, the underlying drama's current episode also moves to lastViewNo. The episode list is
     * then rebuilt: all locked, unlock entries and 1 through unlockIndex unlocked, finish entries
     * marked. No history or no match leaves ii untouched.
     */
    fun applySelection(ii: DramaItem2, z: Boolean) {
        if (dramaList == null) {
            return
        }
        for (record in dramaList!!) {
            if (ii.dramaSourceType == record.dramaSourceType) {
                var totalEpisodes = 0
                var matched = false
                if (ii.dramaSourceType == 1) {
                    if (ii.dramaId != record.id) {
                        continue
                    }
                    matched = true
                    if (z) {
                        ii.gzdpDrama!!.current = record.lastViewNo
                    }
                    totalEpisodes = ii.getTotalEpisodes()
                } else if (ii.dramaSourceType == 3) {
                    if (ii.gzZPDrama!!.dramaId != record.id) {
                        continue
                    }
                    matched = true
                    if (z) {
                        ii.gzZPDrama!!.current = record.lastViewNo
                    }
                    totalEpisodes = ii.gzZPDrama!!.maxEpisodeNo
                }
                if (!matched) {
                    continue
                }
                ii.lastViewNo = record.lastViewNo
                ii.lastViewTime = record.lastViewTime
                ii.unLockEpisodes = record.unLockEpisodes
                ii.finishEpisodes = record.finishEpisodes
                ii.viewOrder = record.viewOrder
                ii.receiveFinishAwardNo = record.receiveFinishAwardNo
                val treeSet: TreeSet<DramaItem2.Episode> =
                    sortedSetOf<DramaItem2.Episode>()
                for (i2 in 0 until totalEpisodes) {
                    treeSet.add(DramaItem2.Episode.createEpisode(i2 + 1, true))
                }
                val treeSet2: TreeSet<DramaItem2.Episode> =
                    sortedSetOf<DramaItem2.Episode>()
                if (ii.unLockEpisodes != null) {
                    for (str in ii.unLockEpisodes!!) {
                        val split1 = str.split(*arrayOf<String>())
                        if (split1.isNotEmpty()) {
                            try {
                                if (split1.size > 1) {
                                    val parseInt = split1[0].toInt()
                                    val parseInt2 = split1[1].toInt()
                                    // A reversed range such as 5 and 2 adds nothing, while 2 and 4
                                    // add 2, 3 and 4; the loop stops after the equal value, so the
                                    // end is included.
                                    if (parseInt <= parseInt2) {
                                        var idx = parseInt
                                        while (true) {
                                            treeSet2.add(
                                                DramaItem2.Episode.createEpisode(
                                                    idx,
                                                    false
                                                )
                                            )
                                            if (idx == parseInt2) {
                                                break
                                            }
                                            idx++
                                        }
                                    }
                                } else {
                                    treeSet2.add(
                                        DramaItem2.Episode.createEpisode(
                                            split1[0].toInt(),
                                            false
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                val unlockIndex = ii.unlockIndex
                for (i3 in 1..unlockIndex) {
                    treeSet2.add(DramaItem2.Episode.createEpisode(i3, false))
                }
                treeSet.removeAll(treeSet2)
                treeSet.addAll(treeSet2)
                val arrayList = ArrayList<DramaItem2.Episode>()
                arrayList.addAll(treeSet)
                ii.episodes = arrayList
                if (ii.finishEpisodes != null) {
                    for (str2 in ii.finishEpisodes!!) {
                        val split2 = str2.split(*arrayOf<String>())
                        if (split2.isNotEmpty()) {
                            try {
                                if (split2.size > 1) {
                                    val parseInt3 = split2[0].toInt()
                                    val parseInt4 = split2[1].toInt()
                                    if (parseInt3 <= parseInt4) {
                                        for (idx in parseInt3..parseInt4) {
                                            // A finish number beyond the list throws, and the
                                            // catch drops the rest of that entry.
                                            arrayList[idx - 1].finished = true
                                        }
                                    }
                                } else {
                                    arrayList[split2[0].toInt() - 1].finished = true
                                }
                            } catch (e2: Exception) {
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * The stored index refreshes both fields first, and a status equal to DEFAULT_FLAG (1) answers
     * true. With no status, a refresh runs, and the callback is skipped if it still has none.
     */
    fun checkNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        val params = JSONObject()
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        var cacheJson = JsonMmkvStore.loadEntry(params)
        if (cacheJson != null) {
            try {
                var cacheBean = JSON.parseObject(cacheJson, UserInfo2::class.java)
                if (cacheBean != null) {
                    firstUnlockAwardStatus = cacheBean.firstUnlockAwardStatus
                    withdrawGuide = cacheBean.withdrawGuide
                }
            } catch (e: Exception) {}
        }
        firstUnlockAwardStatus?.let {
            if (DEFAULT_FLAG == it) callback.invoke(true, withdrawGuide)
            else callback.invoke(false, withdrawGuide)
        } ?: let {
            requestIndexNeedConfig(SESSION_TIMEOUT_MS) {
                firstUnlockAwardStatus?.let {
                    if (DEFAULT_FLAG == it) callback.invoke(true, withdrawGuide)
                    else callback.invoke(false, withdrawGuide)
                }
            }
        }
    }

    /**
     * Once the index is loaded, membership is simply whether carouselInfo is present.
     */
    fun isMemberUser(callback: (Boolean) -> Unit) {
        memberInfo?.let {
            callback.invoke(carouselInfo != null)
        } ?: let {
            requestIndexNeedConfig(SESSION_TIMEOUT_MS) { callback.invoke(carouselInfo != null) }
        }
    }

    /**
     * Answers false unless the lottery check passes and a current withdraw info exists; in that
     * case CouldWithDrawLambda gets the withdraw info and the balance info.
     */
    fun currentBalanceCouldWithDraw(couldWithDrawFun: (Boolean) -> Unit) {
        checkLotteryWithdraw { ok ->
            if (ok) fetchCurrentBalanceWithdrawInfo { fetch ->
                fetch?.let {
                    fetchBalanceInfo(CouldWithDrawLambda(it, couldWithDrawFun))
                } ?: let {
                    couldWithDrawFun.invoke(false)
                }
            } else {
                couldWithDrawFun.invoke(false)
            }
        }
    }

    /**
     * Always refreshes, with -1, before reading exp and level for NextBalanceWithDrawInfoLookup.
     */
    fun getNextBalanceWithdrawInfo(withdrawInfoFun: (UserInfo2.WithdrawInfo?) -> Unit) {
        requestIndexNeedConfig(-1L) {
            getUserExpAndLevel(NextBalanceWithDrawInfoLookup(this, withdrawInfoFun))
        }
    }

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        if (lotteryAndLevelWithdrawVersion != 0) {
            callback.invoke(lotteryAndLevelWithdrawVersion)
            return
        }
        requestIndexNeedConfig(SESSION_TIMEOUT_MS) {
            callback.invoke(lotteryAndLevelWithdrawVersion)
        }
    }

    /**
     * Loads the ticket counts from the stored index, then always refreshes with 30 * 60 * 1000 =
     * 1,800,000 ms and answers with the counts as the refresh left them. Resetting deadline to now
     * makes every page in dramasByPage count as freshly built.
     */
    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val params = JSONObject()
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        var cacheJson = JsonMmkvStore.loadEntry(params)
        if (cacheJson != null) {
            try {
                var cacheBean = JSON.parseObject(cacheJson, UserInfo2::class.java)
                if (cacheBean != null) {
                    currMovieTicket = cacheBean.currMovieTicket
                    totalMovieTicket = cacheBean.totalMovieTicket
                }
            } catch (e: Exception) {}
        }
        val cuMs = 30 * 60 * 1000L
        requestIndexNeedConfig(cuMs) {
            deadline = SystemClock.elapsedRealtime()
            callback.invoke(currMovieTicket, totalMovieTicket)
        }
    }

    //获取上次看到哪个剧
    fun getLastDrama(): DramaItem2? {
        return lastDrama
    }

    fun requestDramaListHistory(
        cacheTime: Long,
        callback: (List<DramaItem2>) -> Unit
    ) {
        // loadSection passes cacheTime as the merge argument, and
        // DataCenterRequestDramaListHistory1112 receives the merged list together with the
        // callback.
        fetchDramaSourceType { type ->
            if (type == 2) {
                // source type 2 shows no local history
                ThreadUtils2.runOnMainThread {
                    callback.invoke(mutableListOf())
                }
                return@fetchDramaSourceType
            }
            loadSection(this, Long.MAX_VALUE, cacheTime, DataCenterRequestDramaListHistory1112(this, callback))
        }
    }

    /**
     * After a refresh for pageIndex, builds source-3 items from memberInfo's topDramaConfigs,
     * leaving out any drama listed in a type config's excludeIds. Each item is synced with
     * history, then given the special or global unlock index and heat settings. The list goes to
     * successCallback on the refresh's callback thread, and it is empty when memberInfo or its top
     * configs are missing.
     */
    fun requestDramaZP(pageIndex: Long, successCallback: (List<DramaItem2>) -> Unit) {
        requestIndexNeedConfig(pageIndex) {
            val result = mutableListOf<DramaItem2>()
            memberInfo?.let { lotterySwitch ->
                for (drama in lotterySwitch?.topDramaConfigs ?: return@let) {
                    drama ?: continue
                    // 当此剧在白名单内时，不要显示
                    var excludeIds = mutableListOf<String>()
                    memberInfo?.dramaTypeConfigs?.let {
                        for (dramaType in it) {
                            dramaType ?: continue
                            excludeIds.addAll(dramaType.excludeIds)
                        }
                    }
                    if (excludeIds.contains(drama.dramaId.toString())) continue
                    var item = DramaItem2()
                    item.dramaSourceType = 3
                    item.gzZPDrama = drama
                    // heatNum starts from the top drama config, and a matching special index
                    // config below overrides it.
                    item.heatNum = drama.heatNum
                    result.add(item)
                    applySelection(item, true)
                        memberInfo?.let { cfg ->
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
                                                // break leaves only this type config's list, so a
                                                // later type config that also names the drama
                                                // overwrites heatType and heatNum.
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                }
            }
            successCallback.invoke(result)
        }
    }

    /**
     * Refreshes with 1,800,000 ms (30 minutes) and posts the statistics, staying silent if none
     * were loaded.
     */
    fun requestUserStatisticalData(callback: ((UserInfo2.UserStatistics) -> Unit)) {
        refreshCache(1800000L) {
            ThreadUtils2.post({
                // Only deliver once the statistics have actually been loaded
                val info = userStatisticalData
                if (info != null) {
                    callback.invoke(info)
                }
            })
        }
    }

    /**
     * True only when no user mode is known and the user is not a member; any known mode answers
     * false.
     */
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

    /**
     * Each observe call is a single fetchIntValue request, which answers its observer at most
     * once.
     */
    class StatusLiveData {
        fun observe(observer: (Int) -> Unit) = getInstance().fetchIntValue(observer)
    }

    companion object {
        val statusLiveData = StatusLiveData()

        @JvmField
        val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val DECODED_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val TAG: String = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val USER_UNIQUE_ID: String = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val DATA_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 600,000 ms is 10 minutes and 1,800,000 ms is 30 minutes; SESSION_TIMEOUT_MS is the
         * refresh argument most getters pass.
         */
        private const val CACHE_TTL_MS = 600_000L

        private const val SESSION_TIMEOUT_MS = 1800_000L

        private const val TEN_MINUTES_MS = 600000L
        private const val HALF_HOUR_MS = 1800000L

        const val NEVER_EXPIRES = Long.MAX_VALUE

        const val MAX_TIME = Long.MAX_VALUE

        const val DEFAULT_FLAG = 1

        const val DEFAULT_TIMEOUT_MS = 30_000L

        const val THIRTY_SECONDS_MS = 30000L

        const val LEVEL_ONE = 1

        const val LEVEL_TWO = 2

        const val CODE_THREE = 3

        const val unsetTime = Long.MIN_VALUE

        const val MIN_TIMESTAMP = Long.MIN_VALUE

        /**
         * lazy's default synchronized mode builds the one DataCenter on first access, even when
         * the first calls come at the same time, and the four accessors below all read it.
         */
        private val instanceHolder: Lazy<DataCenter> = lazy { DataCenter() }

        private fun resolveInstance(): DataCenter = instanceHolder.value

        @JvmStatic
        fun getInstance(): DataCenter = resolveInstance()

        @JvmStatic
        fun fetchInstance(): DataCenter = resolveInstance()

        val instance: DataCenter
            @JvmName("instance") get() = resolveInstance()

        val center: DataCenter
            get() = resolveInstance()

        private fun deliverCount(callback: (Int) -> Unit, count: Int) {
            callback.invoke(count)
        }

        // Serves the cached items when no load is running and a cache exists, otherwise waits for the running load
        private fun deliverOrQueueDramaItems(center: DataCenter, callback: (List<DramaInfo>) -> Unit) {
            val items = center.allItems
            if (items != null && !center.loading.get() && center.isCacheFresh(Long.MAX_VALUE)) {
                ThreadUtils2.runOnMainThread { convertAndDeliver(callback, center, items) }
                return
            }
            center.pendingCallbacks.add(callback)
        }

        /**
         * Third zip source: emits the top dramas from a background thread once requestDramaZP
         * answers.
         */
        private fun emitAllDramaList(center: DataCenter, time: Long, emitter: ObservableEmitter<List<DramaItem2>>) {
            center.requestDramaZP(time) { list: List<DramaItem2> ->
                ThreadUtils2.runInBackground { emitter.onNext(list) }
            }
        }

        private fun handleRequestError(callback: (UserInfo2?) -> Unit, error: VolleyError) {
            ThreadUtils2.runOnMainThread { callback(null) }
        }

        /**
         * A null callback is dropped. While a fetch is running, the callback joins indexCallbacks;
         * otherwise fetchIntValue starts again and may answer from the value the last fetch
         * stored.
         */
        private fun requestCountOrQueue(callback: ((Int) -> Unit)?, center: DataCenter) {
            if (callback != null) {
                if (center.initializing.get()) {
                    center.indexCallbacks.add(callback)
                } else {
                    center.fetchIntValue(callback)
                }
            }
        }

        /**
         * A null list becomes a new empty list, so callbacks never see null.
         */
        private fun <T> deliverListOrEmpty(list: List<T>?, callback: (List<T>) -> Unit) {
            if (list == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback.invoke(ArrayList())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback.invoke(list)
            }
        }

        /**
         * The index arrives as a JSON string inside the response; missing or unparsable data
         * answers null on the main thread.
         */
        private fun handleUserInfoResponse(center: DataCenter, callback: (UserInfo2?) -> Unit, json: JSONObject?) {
            if (json != null) {
                val text = json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val info = JSON.parseObject(text, UserInfo2::class.java)
                    ThreadUtils2.runOnMainThread { callback(info) }
                    return
                } catch (e: Exception) {
                    // ignore
                }
            }
            ThreadUtils2.runOnMainThread { callback(null) }
        }

        private fun deliverDefaultText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }


        @JvmStatic
        private fun emitAllDramaListResult(center: DataCenter, timeout: Long, emitter: ObservableEmitter<Boolean>) {
            center.requestIndexNeedConfig(timeout) { success: Boolean ->
                MainHandler.execute { emitter.onNext(success) }
            }
        }

        @JvmStatic
        private fun emitDramaDetailsByIds(idList: List<String>, emitter: ObservableEmitter<List<DramaInfo>>) {
            // Ids that are not numbers are skipped
            val ids = ArrayList<Long>()
            for (id in idList) {
                try {
                    ids.add(id.toLong())
                } catch (_: Exception) {
                }
            }
            // A null provider result still emits an empty list, so the zip in fetchDramaDetails
            // can go on.
            ComponentManager.getInstance().getDramaProvider()
                .fetchDramasByIds(AppContext.getContext(), ids) { result: List<DramaInfo>? ->
                    if (result == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(ArrayList())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(result)
                    }
                }
        }

        @JvmStatic
        private fun invokeIfPresent(callback: ((Int) -> Unit)?, value: Int) {
            callback?.invoke(value)
        }

        @JvmStatic
        private fun notifyTag(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun notifyTagIfPresent(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun returnEmptyList(callback: (List<DramaInfo>) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.invoke(ArrayList<DramaInfo>())
        }

        @JvmStatic
        private fun notifyTagAgain(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun deliverResult(callback: (DramaItem2) -> Unit, episode: DramaItem2) {
            callback.invoke(episode)
        }

        @JvmStatic
        private fun failWithEmptyList(callback: (List<DramaItem2>) -> Unit, error: Throwable) {
            callback.invoke(ArrayList())
        }

        @JvmStatic
        private fun deliverNull(callback: (String?) -> Unit) {
            callback.invoke(null)
        }

        @JvmStatic
        fun getFetchingFlag(center: DataCenter): AtomicBoolean {
            return center.fetchingFlag
        }

        @JvmStatic
        fun isLoading(center: DataCenter): Boolean {
            return center.loaded
        }

        @JvmStatic
        fun getCachedRealUserMode(center: DataCenter): String? {
            return center.realUserMode
        }

        @JvmStatic
        fun getUserLevel(center: DataCenter): Int {
            return center.userLevel
        }

        @JvmStatic
        private fun convertAndDeliver(callback: (List<DramaInfo>) -> Unit, center: DataCenter, list: List<DramaInfo>) {
            callback.invoke(center.copyItems(list))
        }

        /**
         * Error path of fetchIntValue: every waiting callback gets 1, then the queue is cleared
         * and initializing released so the next call can fetch again.
         */
        @JvmStatic
        private fun completeCallbacks(center: DataCenter) {
            val iterator = center.indexCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().invoke(1)
            }
            center.indexCallbacks.clear()
            center.initializing.set(false)
        }

        /**
         * Success path of fetchIntValue: every waiting callback gets the fetched value, then the
         * queue is cleared and initializing released.
         */
        @JvmStatic
        private fun dispatchIndexCallbacks(center: DataCenter, index: Int) {
            val iterator = center.indexCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().invoke(index)
            }
            center.indexCallbacks.clear()
            center.initializing.set(false)
        }

        /**
         * Applies the answer to a view record: the tickets, withdraw config and statistics are
         * saved, then the history is replaced and applySelection resyncs the episode, current
         * episode included. For type 2 the listener fires only when totalFinishViewEpisode differs
         * from the cached statistics; an unchanged total posts the decoded message instead, and no
         * cached statistics means neither fires. Other types always fire the listener. With no
         * inner object, the message is posted and one ticket is taken back.
         */
        @JvmStatic
        private fun handleDetailResponse(
            center: DataCenter,
            type: Int,
            episode: DramaItem2,
            callback: ((String) -> Unit)?,
            listener: ((Int) -> Unit)?,
            result: JSONObject?
        ) {
            val inner = result?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (inner != null) {
                val value = inner.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                center.saveMovieTickets(
                    inner.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                    inner.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                )
                center.applyWithdrawConfigId(inner.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1))
                try {
                    val stats = JSON.parseObject(
                        inner.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        UserInfo2.UserStatistics::class.java
                    )
                    if (type == 2) {
                        val cached = center.userStatisticalData
                        if (cached != null) {
                            if (cached.totalFinishViewEpisode == stats.totalFinishViewEpisode) {
                                MainHandler.post { notifyMessage(callback) }
                            } else {
                                MainHandler.post { invokeIfPresent(listener, value) }
                            }
                        }
                    } else {
                        MainHandler.post { invokeIfPresent(listener, value) }
                    }
                    // The save comes after the comparison above, which has to see the previous
                    // statistics.
                    center.saveUserStatisticalData(stats, inner.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } catch (_: Exception) {
                }
                val page = JSON.parseArray(
                    inner.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    UserInfo2.ViewDramaDetail::class.java
                )
                center.saveViewDramaDetails(page, inner.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                center.applySelection(episode, true)
            } else {
                MainHandler.post { notifyMessage(callback) }
                val prev = center.currMovieTicket - 1
                // Floors at zero, so a count of 0 stays 0 instead of becoming -1.
                val safePrev = if (prev >= 0) prev else 0
                center.saveMovieTickets(safePrev, center.totalMovieTicket)
            }
        }

        @JvmStatic
        fun getCachedUserMode(center: DataCenter): String? = center.userMode

        @JvmStatic
        fun loadItem(
            center: DataCenter,
            ii: DramaItem2,
            il: DramaRequest,
            zd: ((UserInfo4) -> Unit)? = null,
            zd1: ((String) -> Unit)? = null
        ) {
            center.loadDramaSeries(ii, il, zd, zd1)
        }

        @JvmStatic
        fun loadList(
            center: DataCenter,
            l: Long = DEFAULT_TIMEOUT_MS,
            zd: (List<DramaItem2>) -> Unit
        ) {
            center.requestDramaZP(l, zd)
        }

        @JvmStatic
        fun getCachedWithdrawGuide(center: DataCenter): Int = center.withdrawGuide

        @JvmStatic
        fun findItem(
            center: DataCenter,
            s: String,
            list: List<DramaItem2>
        ): DramaItem2? = center.findByDramaId(s, list)

        @JvmStatic
        fun getCachedDramaSourceType(center: DataCenter): Int? = center.dramaSourceType

        @JvmStatic
        fun buildMergeFunctionWithDefault(
            center: DataCenter,
            l: Long = DEFAULT_TIMEOUT_MS
        ): (List<DramaInfo>, Boolean, List<DramaItem2>) -> List<DramaItem2> {
            return center.buildMergeFunction(l)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun saveCache(center: DataCenter, record: JSONObject, requestTime: Long = -1L) {
            center.saveCache(record, requestTime)
        }

        @JvmStatic
        fun setItemList(center: DataCenter, itemList: List<DramaInfo>?) {
            center.allItems = itemList
        }

        @JvmStatic
        fun setLastRequestTime(center: DataCenter, l: Long) {
            center.expireAt = l
        }

        @JvmStatic
        fun setRefreshing(center: DataCenter, refreshing: Boolean) {
            center.loaded = refreshing
        }

        @JvmStatic
        private fun onErrorCallback(zd: ((String) -> Unit)?, e: VolleyError) {
            val cb = zd
            ThreadUtils2.runOnMainThread { invokeCallback(cb) }
        }

        @JvmStatic
        private fun invokeCallback(zd: ((String) -> Unit)?) {
            zd?.invoke(StringDecoder.decode(ByteArray(0), ByteArray(0)))
        }

        @JvmStatic
        private fun notifyNull(zd: (String?) -> Unit) {
            zd.invoke(null)
        }

        @JvmStatic
        private fun notifyError(zd: (String?) -> Unit, e: VolleyError) {
            val cb = zd
            ThreadUtils2.runOnMainThread { deliverNull(cb) }
        }

        @JvmStatic
        private fun notifyEmpty(zd: ((String) -> Unit)?) {
            zd?.invoke(StringDecoder.decode(ByteArray(0), ByteArray(0)))
        }

        @JvmStatic
        private fun mergeLists(
            il: (List<DramaInfo>, Boolean, List<DramaItem2>) -> List<DramaItem2>,
            list: List<DramaInfo>,
            b: Boolean,
            list1: List<DramaItem2>
        ): List<DramaItem2> = il.invoke(list, b, list1)

        private fun onListError(cb: ((String) -> Unit)?, error: VolleyError) {
            ThreadUtils2.post { notifyTag(cb) }
        }

        private fun onListResponse(cb: Function1<List<DramaItem2>, Unit>, list: List<DramaItem2>) {
            ThreadUtils2.post { deliverListOrEmpty(list, cb) }
        }

        /**
         * Applies an index answer. A start time older than lastSaveTime still reports true but
         * changes no state, and a missing body or unparsed index reports false. Otherwise the
         * fields are copied from the index (memberInfo only on forced requests, dramaSourceType
         * only while unset) and UserUtil's new-user flag is seeded once. Then the server clock is
         * set, the body is stored with its start time, onIndexResponse runs in the background and
         * the callback gets true.
         */
        private fun handleConfigResponse(
            startTime: Long,
            center: DataCenter,
            cb: Function1<Boolean, Unit>,
            retry: Boolean,
            root: JSONObject?
        ) {
            StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
            // A response requested before the last handled one is not applied.
            if (startTime != -1L && center.lastSaveTime != -1L && startTime < center.lastSaveTime) {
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
            if (center.dramaSourceType == null) {
                center.dramaSourceType = info.dramaSourceType
            }
            center.userMode = info.userMode
            StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
            center.realUserMode = info.realUserMode
            StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
            center.lotteryAndLevelWithdrawVersion = info.lotteryAndLevelWithdrawVersion
            center.newUser = info.newUser
            center.balanceInfo = info.balanceInfo
            center.currMovieTicket = info.currMovieTicket
            center.totalMovieTicket = info.totalMovieTicket
            center.userStatisticalData = info.userStatisticalData
            center.dramaList = info.viewDramaDetails
            center.withdrawInfos = info.withdrawInfos
            center.viewOrder = info.viewOrder
            center.carouselInfo = info.memberInfo
            center.userLevel = info.userLevel
            center.userExp = info.userExp
            center.firstUnlockAwardStatus = info.firstUnlockAwardStatus
            val userUtil = UserUtil
            if (userUtil.cachedNewUser == null) {
                userUtil.setCachedNewUser(info.newUser)
            }
            center.withdrawGuide = info.withdrawGuide
            StringDecoder.resolveSource(byteArrayOf(), byteArrayOf())
            center.fastAdConfig = info.fastAdConfig
            ServerClock.setServerTime(info.currTime)
            center.saveCache(JSONObject(body), startTime)
            ThreadUtils2.execute({ onIndexResponse(center) }, true)
            cb.invoke(true)
        }

        private fun notifyMessage(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.resolveSource(byteArrayOf(), byteArrayOf()))
        }

        fun getUserExp(center: DataCenter): Long = center.userExp

        fun getTotalMovieTicket(center: DataCenter): Int = center.totalMovieTicket

        private fun onRetryError(center: DataCenter, cb: ((String) -> Unit)?, error: VolleyError) {
            ThreadUtils2.post { notifyTagAgain(cb) }
            val remaining = center.currMovieTicket - 1
            center.saveMovieTickets(if (remaining < 0) 0 else remaining, center.totalMovieTicket)
        }

        private fun onDetailError(cb: ((String) -> Unit)?, error: VolleyError) {
            ThreadUtils2.post { notifyTag(cb) }
        }

        fun fetchList(
            center: DataCenter,
            timestamp: Long = DEFAULT_TIMEOUT_MS,
            keywords: List<String>,
            source: Int,
            mode: String,
            configs: List<UserInfo2.ConfigInfo.DramaType.SpecialIdxConfig>,
            items: List<DramaItem2>
        ): List<DramaItem2> = center.buildFilteredList(timestamp, keywords, source, mode, configs, items)

        fun loadSection(center: DataCenter, start: Long, end: Long, callback: Function1<List<DramaItem2>, Unit>) {
            center.loadCombined(start, end, callback)
        }

        /**
         * Stores the response's int (1 when the field is missing) in JsonMmkvStore under a decoded
         * key, then runs the waiting callbacks with it on the UI thread. A response without the
         * nested object stores nothing and runs no callback.
         */
        private fun onBalanceUpdate(dataCenter: DataCenter, json: JSONObject) {
            val dataObject = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            dataObject?.let {
                val levelTwoStatus = it.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)

                val jSONObject1 = JSONObject()

                jSONObject1.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )

                jSONObject1.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), levelTwoStatus
                )

                JsonMmkvStore.saveEntry(jSONObject1)

                ThreadUtils2.runOnUiThread {
                    dispatchIndexCallbacks(dataCenter, levelTwoStatus)
                }
            }
        }

        // Applies the ticket balance response to the cached state, then reports it on the UI thread
        private fun addMovieTicket(
            dataCenter: DataCenter,
            `info` : DramaItem2,
            callback: ((UserInfo4) -> Unit)?,
            callback2: ((String) -> Unit)?,
            responseData: JSONObject?,
        ) {
            // Without the nested data string, the error callback gets a decoded message and no
            // state changes.
            val str = responseData?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            str?.let {
                val jSONObject2 = JSONObject(it)

                val vipInfo = JSON.parseObject(str, UserInfo4::class.java)

                dataCenter.updateBalanceCache(
                    vipInfo.balance, vipInfo.totalBalance,
                    vipInfo.addTimes, vipInfo.adTimes
                )
                dataCenter.saveMovieTickets(vipInfo.currMovieTicket, vipInfo.totalMovieTicket)

                // The balance key is applied only when it is present; a non-numeric value becomes
                // -1.0, which reportBalance ignores.
                if (jSONObject2.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    dataCenter.reportBalance(
                        jSONObject2.optDouble(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0
                        )
                    )
                }

                dataCenter.saveUserStatisticalData(
                    vipInfo.userStatisticalData,
                    jSONObject2.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                dataCenter.sendSeatList(
                    jSONObject2.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )

                dataCenter.saveViewDramaDetails(
                    vipInfo.viewDramaDetails, jSONObject2.optJSONArray(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )

                // dailyTaskCount takes the level as it was before saveUserExpAndLevel below stores
                // the new one.
                vipInfo.dailyTaskCount = dataCenter.userLevel

                dataCenter.saveUserExpAndLevel(vipInfo.userExp, vipInfo.userLevel)

                // The formatted award and balance arrive later, through fetchBalanceInfo and
                // DealShowBalanceLambda, and are written into userId and nickname of the same
                // bean.
                dataCenter.dealShowBalance(
                    vipInfo.awardBalance.toString(),
                    object : Function1<String, Unit> {
                        override fun invoke(str: String) {
                            vipInfo.userId = str
                        }
                    }
                )

                dataCenter.dealShowBalance(
                    vipInfo.balance.toString(),
                    object : Function1<String, Unit> {
                        override fun invoke(str: String) {
                            vipInfo.nickname = str
                        }
                    }
                )

                // Passing false keeps the drama's current episode while its history fields and
                // episode list are refreshed.
                dataCenter.applySelection(`info`, false)

                dataCenter.getUserMode(object : Function1<String?, Unit> {
                    override fun invoke(str: String?) {
                        if (dataCenter.containsKeyword2(str))
                              DramaCommonWebView.getInstance().refresh()
                    }
                })

                ThreadUtils2.runOnUiThread {
                    dataCenter.notifyTicketBalance(callback, vipInfo)
                }

            } ?: run {
                ThreadUtils2.runOnUiThread {
                    notifyEmpty(callback2)
                }
            }
        }

        private fun deliverSeats(callback: (List<DramaInfo>) -> Unit, dataCenter: DataCenter, `list`: List<DramaInfo>) {
            callback(dataCenter.copyItems(`list`))
        }

        /**
         * After an index answer in operate mode five, the stored int is also refreshed through
         * fetchIntValue.
         */
        private fun onIndexResponse(center: DataCenter) {
            OperateModeUtil.getInstance().fetchRealOperateMode { mode ->
                if (OperateModeUtil.getInstance().isFiveMode(mode)) {
                    center.fetchIntValue { }
                }
            }
        }

        /**
         * Errors still release the queued callers, each with 1.
         */
        private fun onIndexError(center: DataCenter, error: VolleyError) {
            ThreadUtils2.post { completeCallbacks(center) }
        }

        private fun deliverBalance(
            callback: (UserInfo2.BalanceInfo) -> Unit,
            balanceInfo: UserInfo2.BalanceInfo
        ) {
            callback.invoke(balanceInfo)
        }


        /**
         * A fresh cached list (within maxAge of lastCacheTime) is served as copies filtered by the
         * current excludeIds, and the newly merged list is discarded. Otherwise the new list
         * becomes the cache, is stamped and is served as copies. With maxAge Long.MAX_VALUE, which
         * the callers in this file pass, the first cached list is reused from then on.
         */
        private fun deliverItems(
            callback: (List<DramaItem2>) -> Unit,
            instance: DataCenter,
            maxAge: Long,
            dramaList: List<DramaItem2>?
        ) {
            if (dramaList == null) {
                callback.invoke(ArrayList())
                return
            }

            val cachedList = instance.cachedDramas
            if (cachedList != null && instance.isCacheFresh(maxAge, instance.lastCacheTime)) {
                val excludeList = ArrayList<String>()
                instance.memberInfo?.dramaTypeConfigs?.forEach { config ->
                    if (config != null) {
                        excludeList.addAll(config.excludeIds)
                    }
                }

                // 创建空的可变列表来存储过滤项
                val filteredItems = ArrayList<DramaItem2>()

                for (cachedItem in cachedList) {
                    if (!excludeList.contains(cachedItem.getDramaId())) {
                        filteredItems.add(DramaItem2.copy(cachedItem))
                    }
                }

                callback.invoke(filteredItems)
                return
            }

            instance.lastCacheTime = SystemClock.elapsedRealtime()
            val itemList = ArrayList<DramaItem2>()
            dramaList.forEach { item ->
                itemList.add(DramaItem2.copy(item))
            }
            instance.cachedDramas = dramaList
            callback.invoke(itemList)
        }

        /**
         * A missing data object ends without calling back. A balance value other than -1.0 patches
         * the stored balance. Once the balance is read, the callback gets the reward scaled by
         * toShowBalance, or null when the reward key is missing, because optDouble without a
         * fallback gives NaN.
         */
        private fun receiveEarn(
            instance: DataCenter,
            callback: (String?) -> Unit,
            response: JSONObject
        ) {
            val data = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
            data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            val ticketValue = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val passValue = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)

            if (passValue != -1.0) {
                instance.updateBalanceCache(passValue, null, null, null)
            }

            instance.fetchBalanceInfo { balanceInfo ->
                ThreadUtils2.post {
                    if (ticketValue.isNaN()) {
                        callback.invoke(null)
                    } else {
                        callback.invoke(instance.toShowBalance(balanceInfo, ticketValue.toString()))
                    }
                }
            }
        }

        /**
         * Applies a reward: the balance cache is patched from the bean and retryCount is set to
         * the level. Two dealShowBalance calls are then chained: orderId's formatted text goes
         * into payload, and price's text goes to ReceiveAward2Callback with the bean and the
         * success callback. The web view reloads when the user mode matches containsKeyword2, and
         * a missing data string posts a decoded message.
         */
        @JvmStatic
        private fun handleReceiveAward2(self: DataCenter, successCallback: ((ReceiveAwardBean) -> Unit)?, failureCallback: ((String) -> Unit)?, data: JSONObject?) {
            val dataJson = data?.optString(StringDecoder.decode(byteArrayOf(), ByteArray(0)))
            if (dataJson != null) {
                val awardBean = JSON.parseObject(dataJson, ReceiveAwardBean::class.java)
                self.updateBalanceCache(awardBean.price, awardBean.originalPrice, awardBean.maxCount, awardBean.minCount)
                awardBean.retryCount = self.userLevel
                self.dealShowBalance(awardBean.orderId.toString()) { calculatePrice ->
                    awardBean.payload = calculatePrice
                    self.dealShowBalance(awardBean.price.toString(), ReceiveAward2Callback(awardBean, successCallback))
                }
                self.getUserMode { sourceTitle ->
                    if (self.containsKeyword2(sourceTitle)) DramaCommonWebView.getInstance().reload()
                }
            } else { ThreadUtils2.post { invokeCallback(failureCallback) } }
        }

        /**
         * Same steps as handleReceiveAward2, except that the bean's dramaId and episodeNo are also
         * saved as exp and level and the last step uses ReceiveAward1Callback.
         */
        @JvmStatic
        private fun handleReceiveAward1(self: DataCenter, successCallback: ((ReceiveAwardBean) -> Unit)?, failureCallback: ((String) -> Unit)?, data: JSONObject?) {
            val dataJson = data?.optString(StringDecoder.decode(byteArrayOf(), ByteArray(0)))
            if (dataJson != null) {
                val awardBean = JSON.parseObject(dataJson, ReceiveAwardBean::class.java)
                self.updateBalanceCache(awardBean.price, awardBean.originalPrice, awardBean.maxCount, awardBean.minCount)
                awardBean.retryCount = self.userLevel
                self.saveUserExpAndLevel(awardBean.dramaId, awardBean.episodeNo)
                self.dealShowBalance(awardBean.orderId.toString()) { calculatePrice ->
                    awardBean.payload = calculatePrice
                    self.dealShowBalance(awardBean.price.toString(), ReceiveAward1Callback(awardBean, successCallback))
                }
                self.getUserMode { sourceTitle ->
                    if (self.containsKeyword2(sourceTitle)) DramaCommonWebView.getInstance().reload()
                }
            } else { ThreadUtils2.post { invokeCallback(failureCallback) } }
        }

        @JvmStatic
        private fun reportFailure(zd: (String?) -> Unit, e: Throwable) {
            StringDecoder.decode(byteArrayOf(), ByteArray(0))
            ThreadUtils2.post { notifyNull(zd) }
        }

        /**
         * Each list is delivered only when it is present; a missing data string calls neither
         * callback.
         */
        @JvmStatic
        private fun parseDramaLists(self: DataCenter, zd: (List<String>) -> Unit, zd1: (List<String>) -> Unit, data: JSONObject?) {
            val dataJson = data?.optString(StringDecoder.decode(byteArrayOf(), ByteArray(0)))
            if (dataJson != null) {
                val dramaListBean = JSON.parseObject(dataJson, DramaListBean::class.java)
                val dramaIds = dramaListBean?.dramaIds
                if(dramaIds != null){
                    zd(dramaIds)
                }
                val keywords = dramaListBean?.keywords
                if(keywords != null){
                    zd1(keywords)
                }

            }
        }

        @JvmStatic
        private fun combineLists(il: (List<Any>?, Boolean?, List<Any>?) -> List<Any>, firstGroup: List<Any>?, flag: Boolean?, priceGroup: List<Any>?): List<Any> {
            return il.invoke(firstGroup, flag, priceGroup)
        }

        /**
         * Second zip source: emits the refresh result, and a false result makes the merge return
         * an empty list.
         */
        @JvmStatic
        private fun requestDramaDetailByDramaId(self: DataCenter, timeout: Long, emitter: ObservableEmitter<Boolean>) {
            StringDecoder.decode(byteArrayOf(), ByteArray(0))
            self.requestIndexNeedConfig(timeout) {
                result ->
                StringDecoder.decode(byteArrayOf(), ByteArray(0))
                StringDecoder.decode(byteArrayOf(), ByteArray(0))
                emitter.onNext(result)
            }

        }

        /**
         * First zip source: emits the provider's full list on the main thread.
         */
        @JvmStatic
        private fun requestAllDramaList3(self: DataCenter, timeout: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
            self.requestDramaItemsByCSJ(timeout, {
                ThreadUtils2.runOnMain { emitter.onNext(it) }
            })

        }
    }
}
