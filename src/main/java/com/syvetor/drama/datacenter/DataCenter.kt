package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.DramaDetail
import unnamed.DramaInfo
import unnamed.DramaItem2
import unnamed.HomeConfig
import unnamed.JsonMmkvStore
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2

class DataCenter {

    private var configInfo: HomeConfig.ConfigInfo? = null
    private var dramaTitle: String? = null
    private var pageCounter = 0
    private var dramaList: List<HomeConfig.ViewDramaDetail>? = null
    private var cachedStatus: Int? = null
    private var currentDrama: DramaItem2? = null
    private var pageSize = 0
    private var cachedDramas: List<DramaItem2>? = null
    private var loaded = false
    private var balanceInfo: HomeConfig.BalanceInfo? = null
    private var currentDrama2: DramaItem2? = null
    private var memberInfo: HomeConfig.MemberInfo? = null
    private var cacheKey: String? = null
    private var accountInfo: DramaDetail? = null
    private var cachedConfig: HomeConfig.AdConfig? = null
    private var categoryId: Int? = null
    private var allItems: List<DramaInfo>? = null
    private var enabled: Boolean? = null
    private var baseLevel = 0
    private var cachedLevelInfo: HomeConfig.UserStatistics? = null
    private var dramaId: Long = 0L
    private var retryCount = 0
    private var favoriteList: List<HomeConfig.WithdrawInfo>? = null
    private var pageSize2 = 0
    private var retryCount2 = 0

    init {
        val entry = JSONObject()
        entry.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        JsonMmkvStore.register(entry)
    }

    private var lastReportTime: Long = -1L
    private val cacheReady = AtomicBoolean(false)
    private val statusCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var lastCacheTime2: Long = -1L
    private val loading = AtomicBoolean(false)
    private val pendingCallbacks = CopyOnWriteArrayList<((List<DramaInfo>) -> Unit)?>()
    private var lastCacheTime: Long = -1L
    private var lastAwardTime: Long = -1L
    private var expireAt: Long = -1L
    private var dramasByPage = HashMap<Int, List<DramaItem2>>()
    private var countLoading = AtomicBoolean(false)
    private var countCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    private fun cachePagesAndSave(
        list: List<HomeConfig.ViewDramaDetail>?,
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
                    saveCacheEntry(dataJson)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    private fun saveProfile(info: HomeConfig.UserStatistics?, data: JSONObject?) {
        if (info == null) {
            return
        }
        cachedLevelInfo = info

        val entry = JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        JsonMmkvStore.loadEntry(entry)?.let { json ->
            if (data != null) {
                try {
                    val dataJson = JSONObject(json)
                    dataJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                    saveCacheEntry(dataJson)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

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
    private fun classifyDecimal(decimal: BigDecimal): Int {
        if (decimal.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 2
        }
        if (decimal.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 3
        }
        return 4
    }

    private fun requestDramaItemsByCSJ(time: Long, callback: (List<DramaInfo>) -> Unit) {
        val items = allItems
        if (items != null && isWithin(time, lastCacheTime2)) {
            ThreadUtils2.runOnMainThread { deliverCachedDramaItems(callback, this, items) }
            return
        }
        if (loading.compareAndSet(false, true)) {
            pendingCallbacks.add(callback)
            ComponentManager.getInstance().getDramaProvider().loadDramaItems(AppHelper.getContext()) { list: List<DramaInfo> ->
                ThreadUtils2.runOnMainThread {
                    allItems = list
                    lastCacheTime2 = SystemClock.elapsedRealtime()
                    ThreadUtils2.runOnMainThread {
                        // Hand the result to every caller that queued up while loading
                        for (pending in pendingCallbacks) {
                            pending?.invoke(filterDramaItems(list))
                        }
                        pendingCallbacks.clear()
                        loading.set(false)
                    }
                }
            }
        } else {
            ThreadUtils2.runOnMainThread { deliverOrQueueDramaItems(this, callback) }
        }
    }

    private fun requestStatus(force: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startTime = SystemClock.elapsedRealtime()
        DramaNetModel.instance.fetchStatus(
            force,
            { json: JSONObject? -> handleStatusResponse(startTime, this, callback, force, json) },
            { error: VolleyError -> handleStatusError(callback, error) },
        )
    }

    companion object {
        @JvmField
        val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_TTL_MS = 600_000L

        private const val SESSION_TIMEOUT_MS = 1800_000L

        const val NEVER_EXPIRES = Long.MAX_VALUE

        const val DEFAULT_FLAG = 1

        const val DEFAULT_TIMEOUT_MS = 30_000L

        const val LEVEL_TWO = 2

        const val CODE_THREE = 3

        const val unsetTime = Long.MIN_VALUE

        private val dataCenter: DataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = dataCenter

        private fun deliverCount(callback: (Int) -> Unit, count: Int) {
            callback.invoke(count)
        }

        // Serves the cached items when no load is running and a cache exists, otherwise waits for the running load
        private fun deliverOrQueueDramaItems(center: DataCenter, callback: (List<DramaInfo>) -> Unit) {
            val items = center.allItems
            if (items != null && !center.loading.get() && center.isCacheFresh(Long.MAX_VALUE)) {
                ThreadUtils2.runOnMainThread { deliverQueuedDramaItems(callback, center, items) }
                return
            }
            center.pendingCallbacks.add(callback)
        }

        private fun emitAllDramaList(center: DataCenter, time: Long, emitter: ObservableEmitter<List<DramaItem2>>) {
            center.requestAllDramaItems(time) { list: List<DramaItem2> ->
                ThreadUtils2.runInBackground { emitter.onNext(list) }
            }
        }

        private fun handleRequestError(callback: (UserInfo2?) -> Unit, error: VolleyError) {
            ThreadUtils2.runOnMainThread { deliverRequestError(callback) }
        }

        private fun requestCountOrQueue(callback: ((Int) -> Unit)?, center: DataCenter) {
            if (callback != null) {
                if (center.countLoading.get()) {
                    center.countCallbacks.add(callback)
                } else {
                    center.requestCount(callback)
                }
            }
        }

        private fun <T> deliverListOrEmpty(list: List<T>?, callback: (List<T>) -> Unit) {
            if (list == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback.invoke(ArrayList())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback.invoke(list)
            }
        }

        private fun handleUserInfoResponse(center: DataCenter, callback: (UserInfo2?) -> Unit, json: JSONObject?) {
            if (json != null) {
                val text = json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val info = JSON.parseObject(text, UserInfo2::class.java)
                    ThreadUtils2.runOnMainThread { deliverUserInfo(callback, info) }
                    return
                } catch (e: Exception) {
                    // ignore
                }
            }
            ThreadUtils2.runOnMainThread { deliverUserInfoFailure(callback) }
        }

        private fun deliverDefaultText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun deliverConfigEntry(callback: (Any?) -> Unit, entry: HomeConfig.ConfigInfo.Entry) {
            callback.invoke(entry.value)
        }
    }
}
