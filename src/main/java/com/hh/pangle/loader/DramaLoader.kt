/*
 * Wraps the DPSdk drama APIs. It fetches drama data by one id, by a list of ids, or page by page,
 * and turns each DPDrama into a DramaInfo through toDramaItem. It also builds the drama detail
 * widget and exposes it as a DpWidgetDramaItem. Results reach the caller only through callbacks
 * run from the SDK's DramaCallback, never as return values. The single-id and multi-id requests
 * each keep their own main-looper Handler and retry counter in the instance, so a new call to
 * either method cancels that method's pending retry and shares its counter. createDramaDetailView
 * forwards each overridden IDPDramaListener event to a DramaDetailListener2, converting DPDrama
 * arguments to DramaInfo on the way.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DpWidgetDramaItem
import unnamed.DramaDetailListener2
import unnamed.DramaInfo
import unnamed.StringDecoder

class DramaLoader {
    /**
     * Posts delayed retries for requestDramaById on the main thread. Every post is preceded by
     * removeCallbacksAndMessages(null), so at most one retry is pending at a time.
     */
    private val requestDramaDramaIdRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }
    private val requestDramaDramaIdsRetryCountHandler by lazy{ Handler(Looper.getMainLooper()) }
    /**
     * Counts the retries that have fired for requestDramaById. It is reset to 0 on success or once
     * retries run out, and it is shared across all ids requested through this instance.
     */
    private var dramaIdRetryCount = 0
    private var dramaIdsRetryCount = 0

    /**
     * Starts the page walk at page 1 with a fresh accumulator, so the callback receives every
     * page's items joined in page order.
     */
    fun requestAllDrama2(callback: (List<DramaInfo>) -> Unit) {
        requestAllDrama(1, mutableListOf(), callback)
    }

    /**
     * Recurses one page at a time, appending each non-empty page to the same list, and stops at
     * the first empty page. requestDramaPage turns both errors and null data into an empty list,
     * so a failure on page n ends the walk. The caller then gets pages 1 to n-1 with no error
     * signal.
     */
    private fun requestAllDrama(page: Int, allGZdpDramas: MutableList<DramaInfo>, callBack: (List<DramaInfo>) -> Unit) {
        // If page 1 already returns every drama, the walk takes two requests: for example, page 1
        // gives 40 items, page 2 gives none, and the callback gets 40.
        val pageSize = Int.MAX_VALUE
        requestDramaPage(page, pageSize) { list ->
            if (list.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas += list
                requestAllDrama(page + 1, allGZdpDramas, callBack)
            }
        }
    }

    fun createDramaDetailView(
        dramaInfo: DramaInfo,
        bottomOffsets: Int,
        tipsTopMarginOffset: Int,
        backCallback: View.OnClickListener?,
        callback: DramaDetailListener2,
    ): DpWidgetDramaItem {
        // Cast without a check, so it throws unless csjDPDrama holds a DPDrama, as set by
        // toDramaItem; a null value also throws.
        val drama = dramaInfo.csjDPDrama as DPDrama
        // Opens the detail at dramaInfo.current, which is the episode index copied from
        // DPDrama.index. The listener below only relays events, so decisions such as showing ads
        // or blocking episodes belong to callback.
        val widget = DPSdk.factory().createDramaDetail(
            DPWidgetDramaDetailParams.obtain()
                .id(drama.id)
                .index(dramaInfo.current)
                .detailConfig(
                    DPDramaDetailConfig.obtain(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .bottomOffset(bottomOffsets) // 设置底部偏移
                        .infiniteScrollEnabled(false) // 关闭无限滑动
                        .scriptTipsTopMargin(tipsTopMarginOffset) // 设置剧集解说的 topMargin
                        // 没有返回监听时隐藏左上角提示
                        .hideLeftTopTips(
                            backCallback == null,
                            backCallback
                        )
                        .hideMore(true) // 屏蔽更多选集
                        .listener(object : IDPDramaListener() {
                            override fun onDPRequestStart(extraInfo: Map<String, Any>?) {
                                callback.onDPRequestStart(extraInfo)
                            }

                            override fun onDPRequestSuccess(infoList: List<Map<String, Any>>?) {
                                callback.onDPRequestSuccess(infoList)
                            }

                            override fun onDPRequestFail(
                                errorCode: Int,
                                errorMsg: String?,
                                infoList: Map<String, Any>?
                            ) {
                                callback.onDPRequestFail(errorCode, errorMsg, infoList)
                            }

                            override fun onDPClose() {
                                callback.onDPClose()
                            }

                            override fun onDPPageChange(position: Int, extraInfo: Map<String, Any>?) {
                                callback.onDPPageChange(position, extraInfo)
                            }

                            override fun onDPVideoPlay(extraInfo: Map<String, Any>?) {
                                callback.onDPVideoPlay(extraInfo)
                            }

                            override fun onDPVideoPause(extraInfo: Map<String, Any>?) {
                                callback.onDPVideoPause(extraInfo)
                            }

                            override fun onDPVideoContinue(extraInfo: Map<String, Any>?) {
                                callback.onDPVideoContinue(extraInfo)
                            }

                            override fun onDPVideoCompletion(extraInfo: Map<String, Any>?) {
                                callback.onDPVideoCompletion(extraInfo)
                            }

                            // toDramaItem keeps a null drama as null. The SDK callback is wrapped
                            // so the caller reports a finished reward through
                            // DramaDetailListener2.RewardCallback, and a null dramaCallback makes
                            // that report a no-op.
                            override fun showAdIfNeeded(
                                drama: DPDrama?,
                                dramaCallback: IDPDramaListener.Callback?,
                                extraInfo: Map<String, Any>?
                            ) {
                                callback.showAdIfNeeded(
                                    drama.toDramaItem(),
                                    object : DramaDetailListener2.RewardCallback {
                                        override fun onDramaRewardArrived() {
                                            dramaCallback?.onDramaRewardArrived()
                                        }
                                    }, extraInfo
                                )
                            }

                            // The caller's answer for the episode at index is handed back to the
                            // SDK unchanged.
                            override fun isNeedBlock(
                                drama: DPDrama?,
                                index: Int,
                                extraInfo: Map<String, Any>?
                            ): Boolean {
                                return callback.isNeedBlock(
                                    drama.toDramaItem(),
                                    index,
                                    extraInfo
                                )
                            }

                            override fun onDPSeekTo(position: Int, max: Long) {
                                callback.onDPSeekTo(position, max)
                            }

                            override fun onDPVideoOver(extraInfo: Map<String, Any>?) {
                                callback.onDPVideoOver(extraInfo)
                            }
                        })
                )
        )

        // Adapter over the single widget created above, so destroy() tears down the same widget
        // whose fragment getFragment() returns.
        return object : DpWidgetDramaItem {
            override fun getFragment(): Fragment {
                return widget.fragment
            }

            override fun refresh() {
                return widget.refresh()
            }

            override fun backRefresh() = widget.backRefresh()

            override fun canBackPress(): Boolean {
                return widget.canBackPress()
            }

            override fun setCurrentDramaIndex(index: Int) {
                widget.setCurrentDramaIndex(index)
            }

            override fun seekTo(position: Int, max: Long) {
                widget.seekTo(max)
            }

            override fun destroy() {
                widget.destroy()
            }

            override fun scrollToTop() {
                widget.scrollToTop()
            }

            override fun getCurrentDramaIndex(): Int = widget.currentDramaIndex


        }
    }

    /**
     * Calls back with the first matching DramaInfo. It passes null when the SDK returns an empty
     * or null list, or when errors continue past the retry limit.
     */
    fun requestDramaById(dramaId: Long, callback: (DramaInfo?) -> Unit) {
        // Cancels a retry still pending from an earlier call, so the new request replaces it
        // instead of running next to it.
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
        DPSdk.factory()
            .requestDrama(listOf(dramaId), object : IDPWidgetFactory.DramaCallback {
                override fun onSuccess(dataList: List<DPDrama>?, extraInfo: Map<String, Any>?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                    // A success clears the failure count, so the next call starts with the full
                    // set of retries.
                    dramaIdRetryCount = 0
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    // Only element 0 is used; any further elements are ignored.
                    if (dataList!=null&&dataList.isNotEmpty()) {
                        val csjDPDrama = dataList[0]
                        val resultItem: DramaInfo? = csjDPDrama.toDramaItem()
                        callback(resultItem)
                    } else callback(null)
                }

                override fun onError(error: Int, message: String?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                    // Retries after 200 ms while fewer than three retries have fired. The counter
                    // goes 0, 1, 2, 3 over three retries, and the next error, seen with the
                    // counter at 3, gives up.
                    if (dramaIdRetryCount < 3) {
                        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                        // The increment runs inside the posted runnable, after the new request has
                        // gone out. A retry cancelled by a newer call therefore never raises the
                        // count.
                        requestDramaDramaIdRetryCountHandler.postDelayed({
                            requestDramaById(dramaId, callback)
                            dramaIdRetryCount++

                        }, 200)

                    } else {
                        // Once retries run out, the counter is reset so later calls get fresh
                        // retries, and null is reported.
                        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                        dramaIdRetryCount = 0
                        callback(null)
                    }
                }
            })
    }
    // 分页获取全部剧集
    fun requestDramaPage(page: Int, pageSize: Int, callback: (List<DramaInfo>) -> Unit) {
        // Requests one page from the SDK. A null list and an error both become an empty list,
        // which requestAllDrama takes as the end of the data.
        DPSdk.factory().requestAllDrama(page, pageSize, true, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama>?, extraInfo: Map<String, Any>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                if (dataList != null) {
                    // mapNotNull drops only null elements, because toDramaItem returns null just
                    // for null input.
                    val resultList = dataList.mapNotNull { it.toDramaItem() }
                    callback(resultList)
                } else callback(ArrayList())
            }

            override fun onError(error: Int, message: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                callback(ArrayList())
            }
        })
    }

    // 获取多个剧集
    fun requestDramas(ids: List<Long>, callback: (List<DramaInfo>) -> Unit) {
        // Follows the same cancel-then-request pattern as requestDramaById but with its own
        // handler and counter, so single-id and multi-id retries never cancel each other.
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(ids, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama>?, extraInfo: Map<String, Any>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                dramaIdsRetryCount = 0
                requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                // Elements that convert to null are dropped, so the result can be shorter than ids
                // and holds DPSdk's order rather than the order of ids.
                if (dataList != null) {
                    val resultList = dataList.mapNotNull { it.toDramaItem() }
                    callback(resultList)
                } else callback(ArrayList())
            }

            override fun onError(error: Int, message: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                // Allows up to three retries spaced 200 ms apart. After that the callback gets an
                // empty list, which looks the same as a successful empty response.
                if (dramaIdsRetryCount < 3){
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)

                    requestDramaDramaIdsRetryCountHandler.postDelayed({
                        requestDramas(ids, callback)
                        dramaIdsRetryCount++
                    }, 200)

                }else {
                    dramaIdsRetryCount = 0

                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    callback(ArrayList())
                }
            }
        })
    }

    companion object {
        /**
         * Maps a nullable DPDrama to a new DramaInfo and returns null for null input. The numeric
         * id becomes a String, index becomes current, and the source object is kept in csjDPDrama
         * so createDramaDetailView can cast it back.
         */
        fun DPDrama?.toDramaItem() = this?.let {
            val item = DramaInfo()
            item.id = it.id.toString()
            item.title = it.title
            item.coverImage = it.coverImage
            item.status = it.status
            item.total = it.total
            item.current = it.index
            item.type = it.type
            item.desc = it.desc
            item.scriptName = it.scriptName
            item.scriptAuthor = it.scriptAuthor
            item.csjDPDrama = it
            item
        }
    }

}
