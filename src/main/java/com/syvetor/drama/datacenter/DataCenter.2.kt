package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.ObservableEmitter
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AppContext
import unnamed.Drama
import unnamed.Episode
import unnamed.MainHandler
import unnamed.StringDecoder
import unnamed.UserInfo2

class DataCenter private constructor() {

    private var dramaTitle: String? = null
    private var pageCounter = 0
    private var dramaList: List<UserInfo2.ViewDramaDetail>? = null
    private var retryCount = 0
    private var loaded = false
    private var retryCount2 = 0
    private var cachedLevelInfo: UserInfo2.UserStatistics? = null
    private val clickLogFlag = AtomicBoolean()
    private val pendingCallbacks = CopyOnWriteArrayList<(List<Drama>) -> Unit>()
    private var initializing = AtomicBoolean()
    private var indexCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    companion object {
        const val DEFAULT_TIMEOUT_MS = 30000L
        const val NEVER_EXPIRES = Long.MAX_VALUE
        private val CACHE_KEY2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val sharedInstance: DataCenter by lazy { DataCenter() }

        @JvmStatic
        fun getInstance() = sharedInstance

        @JvmStatic
        private fun emitAllDramaListResult(center: DataCenter, timeout: Long, emitter: ObservableEmitter<Boolean>) {
            center.fetchAllDramaList(timeout) { success: Boolean ->
                MainHandler.execute { emitter.onNext(success) }
            }
        }

        @JvmStatic
        private fun emitDramaDetailsByIds(idList: List<String>, emitter: ObservableEmitter<List<Drama>>) {
            // Ids that are not numbers are skipped
            val ids = ArrayList<Long>()
            for (id in idList) {
                try {
                    ids.add(id.toLong())
                } catch (_: Exception) {
                }
            }
            ComponentManager.getInstance().getDramaComponent()
                .requestDramaDetail(AppContext.getContext(), ids) { result: List<Drama>? ->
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
        private fun invokeIfPresent(callback: Function1<Any?, Unit>?, value: Int) {
            callback?.invoke(value)
        }


        @JvmStatic
        private fun notifyTag(callback: Function1<Any?, Unit>?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun notifyTagIfPresent(callback: Function1<Any?, Unit>?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun returnEmptyList(callback: Function1<Any?, Unit>) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.invoke(ArrayList<Drama>())
        }

        @JvmStatic
        private fun notifyTagAgain(callback: Function1<Any?, Unit>?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun deliverResult(callback: Function1<Any?, Unit>, episode: Episode) {
            callback.invoke(episode)
        }

        @JvmStatic
        private fun failWithEmptyList(callback: Function1<Any?, Unit>, error: Throwable) {
            callback.invoke(ArrayList<Drama>())
        }

        @JvmStatic
        private fun deliverNull(callback: Function1<Any?, Unit>) {
            callback.invoke(null)
        }

        @JvmStatic
        fun getFetchingFlag(center: DataCenter): AtomicBoolean {
            return center.clickLogFlag
        }

        @JvmStatic
        fun isLoading(center: DataCenter): Boolean {
            return center.loaded
        }

        @JvmStatic
        fun getDramaTitle(center: DataCenter): String? {
            return center.dramaTitle
        }


        @JvmStatic
        fun getLoadedCount(center: DataCenter): Int {
            return center.retryCount
        }

        @JvmStatic
        private fun convertAndDeliver(callback: Function1<Any?, Unit>, center: DataCenter, list: List<Drama>) {
            callback.invoke(center.copyItems(list))
        }

        @JvmStatic
        private fun completeCallbacks(center: DataCenter) {
            val iterator = center.indexCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().invoke(1)
            }
            center.indexCallbacks.clear()
            center.initializing.set(false)
        }

        @JvmStatic
        private fun dispatchIndexCallbacks(center: DataCenter, index: Int) {
            val iterator = center.indexCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().invoke(index)
            }
            center.indexCallbacks.clear()
            center.initializing.set(false)
        }

        @JvmStatic
        private fun handleDetailResponse(
            center: DataCenter,
            type: Int,
            episode: Episode,
            callback: Function1<Any?, Unit>?,
            listener: Function1<Any?, Unit>?,
            result: JSONObject?
        ) {
            val inner = result?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (inner != null) {
                val value = inner.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                center.savePagination(
                    inner.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                    inner.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                )
                center.applyStatus(inner.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1))
                try {
                    val stats = JSON.parseObject(
                        inner.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        UserInfo2.UserStatistics::class.java
                    )
                    if (type == 2) {
                        val cached = center.cachedLevelInfo
                        if (cached != null) {
                            if (cached.totalFinishViewEpisode == stats.totalFinishViewEpisode) {
                                MainHandler.post { notifyMessage(callback) }
                            } else {
                                MainHandler.post { invokeIfPresent(listener, value) }
                            }
                        }
                    } else {
                        MainHandler.post { notifyInt(listener, value) }
                    }
                    center.saveProfile(stats, inner.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } catch (_: Exception) {
                }
                val page = JSON.parseArray(
                    inner.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    UserInfo2.ViewDramaDetail::class.java
                )
                center.cachePagesAndSave(page, inner.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                center.applySelection(episode, true)
            } else {
                MainHandler.post { invokeWithEmpty(callback) }
                val prev = center.retryCount2 - 1
                val safePrev = if (prev >= 0) prev else 0
                center.savePagination(safePrev, center.pageCounter)
            }
        }
    }
}
