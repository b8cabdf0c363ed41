package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.android.volley.VolleyError
import io.reactivex.Observable
import unnamed.Function3
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.DebugFlags
import unnamed.DramaInfo
import unnamed.DramaItem2
import unnamed.DramaRequest
import unnamed.JsonMmkvStore
import unnamed.MovieTicketBalance
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2

class DataCenter private constructor() {
    companion object {
        private const val CACHE_TTL_MS = 10 * 60 * 1000L
        private const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L
        const val DEFAULT_TIMEOUT_MS = 30_000L
        const val DEFAULT_FLAG = 1
        const val CODE_THREE = 3
        const val LEVEL_TWO = 2
        const val unsetTime = Long.MIN_VALUE
        val CACHE_KEY = StringDecoder.decode(ByteArray(0), ByteArray(0))
        private val CACHE_KEY2 = StringDecoder.decode(ByteArray(0), ByteArray(0))

        private val instanceHolder = lazy { DataCenter() }

        @JvmStatic
        fun getInstance(): DataCenter = resolveInstance()

        @JvmStatic
        fun getSourceTitle(center: DataCenter): String? = center.cacheKey

        @JvmStatic
        fun loadItem(
            center: DataCenter,
            ii: DramaItem2,
            il: DramaRequest,
            zd: ((MovieTicketBalance) -> Unit)? = null,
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
        fun getPageSize2(center: DataCenter): Int = center.pageSize

        @JvmStatic
        fun findItem(
            center: DataCenter,
            s: String,
            list: List<DramaItem2>
        ): DramaItem2? = center.findMatchingItem(s, list)

        @JvmStatic
        fun getTotalCount(center: DataCenter): Int? = center.categoryId

        @JvmStatic
        fun buildMergeFunctionWithDefault(
            center: DataCenter,
            l: Long = DEFAULT_TIMEOUT_MS
        ): (List<DramaInfo>, Boolean, List<DramaItem2>) -> List<DramaItem2> {
            return center.buildMergeFunction(l)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun recordEvent(center: DataCenter, record: JSONObject, l: Long = -1L) {
            center.uploadRecord(record, l)
        }

        @JvmStatic
        private fun resolveInstance(): DataCenter = instanceHolder.value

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
    }

    private var pageSize: Int = 0
    private var expireAt: Long = 0L
    private var lastCacheTime: Long = unsetTime
    private var lastReportTime: Long = unsetTime
    private var retryCount: Int = 0
    private var loaded: Boolean = true
    private var cachedConfig: UserInfo2.AdConfig? = null
    private var cachedBalance: UserInfo2.BalanceInfo? = null
    private var cachedLevelInfo: UserInfo2.UserStatistics? = null
    private var cachedStatus: Int? = null
    private var allItems: List<DramaInfo>? = null
    private var dramasByPage: HashMap<Int, List<DramaItem2>> = HashMap()
    private var categoryId: Int? = null
    private var currentDrama: DramaItem2? = null
    private var currentDrama2: DramaItem2? = null
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var cacheKey: String? = null

    // Wraps the fetched dramas, drops excluded ids, applies unlock and heat settings
    // and puts the given items in front; returns an empty list when the flag is off.
    private fun buildMergeFunction(l: Long): (List<DramaInfo>, Boolean, List<DramaItem2>) -> List<DramaItem2> {
        return { list: List<DramaInfo>, b: Boolean, list1: List<DramaItem2> ->
            if (b) {
                val excludedIds = ArrayList<String>()
                getAwardInfo()?.dramaTypeConfigs?.forEachIndexed { _, dramaType ->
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
                        loadDetail(wrapped)

                        getAwardInfo()?.let { cfg ->
                            if (cfg.unlockEpisodeConfigInfo != null) {
                                run unlock@{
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
                out.addAll(0, list1)
                out
            } else ArrayList()
        }
    }

    private fun copyDramaList(list: List<DramaInfo>): List<DramaInfo> {
        val result = ArrayList<DramaInfo>()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            result.add(iterator.next())
        }
        return result
    }

    @SuppressLint("CheckResult")
    private fun loadCombined(
        l: Long,
        mergeDelay: Long,
        zd: (List<DramaItem2>) -> Unit
    ) {
        // Three sources zipped together and merged into one list
        val src1 = Observable.create { emitter: io.reactivex.ObservableEmitter<List<DramaInfo>> ->
            requestAllDramaList3(l, emitter)
        }
        val src2 = Observable.create { emitter: io.reactivex.ObservableEmitter<Boolean> ->
            requestAllDramaList2(l, emitter)
        }
        val src3 = Observable.create { emitter: io.reactivex.ObservableEmitter<List<DramaItem2>> ->
            requestAllDramaList(l, emitter)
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

    @Throws(JSONException::class)
    private fun uploadRecord(record: JSONObject, l: Long) {
        if (DebugFlags.isEnabled()) {
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            val ts = StringDecoder.decode(ByteArray(0), ByteArray(0)) + lastReportTime
            val recordStr = record.optJSONObject(StringDecoder.decode(ByteArray(0), ByteArray(0)))?.toString()
            val lastCacheKey = StringDecoder.decode(ByteArray(0), ByteArray(0)) + record.optString(StringDecoder.decode(ByteArray(0), ByteArray(0)))
            val eventName = StringDecoder.decode(ByteArray(0), ByteArray(0)) + record.optString(StringDecoder.decode(ByteArray(0), ByteArray(0)))
            StringDecoder.decode(ByteArray(0), ByteArray(0))
        }

        if (l != -1L && l < lastReportTime) {
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            return
        }

        StringDecoder.decode(ByteArray(0), ByteArray(0))
        val wrapper = JSONObject()
        wrapper.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), StringDecoder.decode(ByteArray(0), ByteArray(0)))
        wrapper.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), record)
        lastReportTime = SystemClock.elapsedRealtime()
        JsonMmkvStore.saveEntry(wrapper)
    }

    private fun findByName(name: String, list: List<DramaItem2>): DramaItem2? {
        list.forEach { item ->
            if (item.getDramaId() == name) return item
        }
        return null
    }

    private fun refreshCache(l: Long, zd: (Boolean) -> Unit) {
        requestIndexNeedConfig(l, zd)
    }
}
