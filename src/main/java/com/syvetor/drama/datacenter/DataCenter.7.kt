package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.DramaListBean
import unnamed.JsonMmkvStore
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2

class DataCenter {
    companion object {
        const val DEFAULT_FLAG = 1
        const val LEVEL_TWO = 2
        const val CODE_THREE = 3
        const val NEVER_EXPIRES = Long.MAX_VALUE
        private const val CACHE_TTL_MS = 10 * 60 * 1000L           // 10 minutes
        private const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L     // 30 minutes
        const val DEFAULT_TIMEOUT_MS = 30_000L
        private val instanceHolder: Lazy<DataCenter> = lazy { DataCenter() }
        @JvmField
        val CACHE_KEY: String =
            StringDecoder.decode(byteArrayOf(), ByteArray(0))

        private val CACHE_KEY2: String =
            StringDecoder.decode(byteArrayOf(), ByteArray(0))

        fun getInstance(): DataCenter = DataCenter.instanceHolder.value

        @JvmStatic
        private fun handleReceiveAward2(self: DataCenter, successCallback: (ReceiveAwardBean) -> Unit, failureCallback: (Any?) -> Unit, data: JSONObject?) {
            val dataJson = data?.optString(StringDecoder.decode(byteArrayOf(), ByteArray(0)))
            if (dataJson != null) {
                val awardBean = JSON.parseObject(dataJson, ReceiveAwardBean::class.java)
                self.updateOrderPrice(awardBean.price, awardBean.originalPrice, awardBean.maxCount, awardBean.minCount)
                awardBean.retryCount = self.retryCount
                self.dealShowBalance(awardBean.orderId.toString()) { calculatePrice ->
                    awardBean.payload = calculatePrice
                    self.dealShowBalance(awardBean.price.toString()) {
                        successCallback(awardBean)
                    }
                }
                self.requestSourceTitle { sourceTitle ->
                    if (self.containsKeyword2(sourceTitle)) DramaCommonWebView.getInstance().reload()
                }
            } else { ThreadUtils2.post { notifyReceiveFailure(failureCallback) } }
        }

        @JvmStatic
        private fun handleReceiveAward1(self: DataCenter, successCallback: (ReceiveAwardBean) -> Unit, failureCallback: (Any?) -> Unit, data: JSONObject?) {
            val dataJson = data?.optString(StringDecoder.decode(byteArrayOf(), ByteArray(0)))
            if (dataJson != null) {
                val awardBean = JSON.parseObject(dataJson, ReceiveAwardBean::class.java)
                self.updateOrderPrice(awardBean.price, awardBean.originalPrice, awardBean.maxCount, awardBean.minCount)
                awardBean.retryCount = self.retryCount
                self.saveDramaProgress(awardBean.dramaId, awardBean.episodeNo)
                self.dealShowBalance(awardBean.orderId.toString()) { calculatePrice ->
                    awardBean.payload = calculatePrice
                    self.dealShowBalance(awardBean.price.toString()) {
                        successCallback(awardBean)
                    }
                }
                self.requestSourceTitle { sourceTitle ->
                    if (self.containsKeyword2(sourceTitle)) DramaCommonWebView.getInstance().reload()
                }
            } else { ThreadUtils2.post { invokeCallback2(failureCallback) } }
        }

        @JvmStatic
        private fun reportFailure(zd: (Any?) -> Unit, e: Throwable) {
            StringDecoder.decode(byteArrayOf(), ByteArray(0))
            ThreadUtils2.post { notifyEmpty2(zd) }
        }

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
        @JvmStatic
        private fun requestAllDramaList3(self: DataCenter, timeout: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
            self.requestDramaItemsByCSJ(timeout, {
                ThreadUtils2.runOnMain { emitter.onNext(it) }
            })

        }
    }

    private var dramaId: Long = 0
    private var enabled: Boolean? = null
    private var ticketInfo: UserInfo2.BalanceInfo? = null
    private var retryCount: Int = 0
    private var retryCount2: Int = 0
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var cachedLevelInfo: UserInfo2.UserStatistics? = null
    private var cachedConfig: UserInfo2.AdConfig? = null
    private var memberInfo: UserInfo2.ConfigInfo? = null
    private var lastAwardTime: Long = 0L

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
                    recordEvent(this, responseObject, 0L, 2, null)
                }
            }
        }
    }




    private fun isCacheFresh(ttl: Long, lastTime: Long): Boolean {
        return lastTime > 0L && SystemClock.elapsedRealtime() - lastTime <= ttl
    }


}
