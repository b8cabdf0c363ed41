package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AsyncExecutor
import unnamed.DramaDetail
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.DramaRequest
import unnamed.HomeConfig
import unnamed.JsonMmkvStore
import unnamed.ReceiveAwardBean
import unnamed.ThreadUtils2
import unnamed.UserInfo2
import unnamed.UserInfo4
import unnamed.li1ilIl

class DataCenter private constructor() {

    companion object {
        private val TAG: String = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
        private const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L // 30分钟

        @JvmField
        val USER_UNIQUE_ID: String = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())

        private val instance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = instance

        const val DEFAULT_FLAG = 1
        const val DEFAULT_TIMEOUT_MS = 30000L
        const val LEVEL_TWO = 2

        const val CODE_THREE = 3

        const val MAX_TIME = Long.MAX_VALUE
    }


    private var dramaTitle: String? = null

    // 配置信息
    private var memberInfo: UserInfo2.ConfigInfo? = null

    private var retryCount2: Int = 0

    // 状态标志
    private var initializing = AtomicBoolean(false)

    // 回调队列
    private var indexCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    private var currentDrama: DramaItem2? = null

    // 短剧列表数据
    private var cachedDramas: List<DramaItem2>? = null
    private var dramaList: MutableList<UserInfo2.ViewDramaDetail>? =
        null

    private var currentDrama2: DramaItem2? = null

    private var carouselInfo: UserInfo2.MemberInfo? = null

    private var cachedLevelInfo: UserInfo2.UserStatistics? = null
    private var accountInfo: DramaDetail?= null

    private var balanceInfo:UserInfo2.BalanceInfo?= null
    private var lastReportTime = 0L

    fun setUserConfig(drama: DramaItem2?) {
        this.currentDrama = drama
    }

    fun getCarouselItem() = carouselInfo?.userMemberInfo


    
    /**
     * 请求所有短剧列表
     */

    fun requestAllDramaListByHeatType(amountText:Long, callback: (MutableList<DramaItem>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf())
        val sm = li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()) + startTime
        loadItemWithTime(cacheTime = amountText, callback = { totalResults ->
            AsyncExecutor.getInstance().execute {

                val grouped2 = mutableListOf<DramaItem>()
                // 在后台线程中按类型配置过滤
                val infoConfig = memberInfo
                infoConfig?.dramaTypeConfigs?.forEachIndexed { index, keyword ->
                    keyword?.let{
                        val hamaItem = DramaItem()
                        hamaItem.type = keyword.type
                        hamaItem.name = keyword.typeName
                        hamaItem.dramaList = buildFilteredListFor(amountText,keyword.excludeIds,keyword.type,keyword.typeName,keyword.specialIdxConfigs,totalResults)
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
        if (dramaTitle != null) {
            callback(dramaTitle)
            return
        }
        loadItem {
            val name = dramaTitle
            if (name != null) {
                callback(name)
                return@loadItem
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


    fun addUserExp(amount: Long, callback: (Boolean) -> Unit) {
        getUserExpAndLevel { cachedExp, _ ->
            updateUserLevel(cachedExp + amount)
        }
    }

    fun setCurrentDrama(drama: DramaItem2?) {
        this.currentDrama2 = drama
    }


    fun getCarouselDramasByItemId(callback: (MutableList<UserInfo2.ConfigInfo.RecommendDrama?>?) -> Unit) {
        if (memberInfo != null) {
            callback(carouselInfo?.carouselDramas)
            return
        }
        loadItem {
            callback(carouselInfo?.carouselDramas)
        }
    }


    /**
     * 优先使用缓存
     */
    fun getAwardConfig(callback: (Double) -> Unit) {
        // 优先使用缓存
        memberInfo?.let {
            callback(it.episodeBalanceAward)
            return
        }
        // 如果没有缓存，触发异步初始化
        loadItem {
            memberInfo?.let { callback(it.episodeBalanceAward) }
        }
    }

    fun dealShowBalance(text: String, callback: (String) -> Unit) {
        getBalanceInfo {
            callback(text)
        }
    }

    fun getAddBalance(callback: (String, String) -> Unit) {
        getBalanceInfo { info ->
            callback(info.addBalance, info.showAddBalance)
        }
    }

    fun dealShowWithdrawBalance(text: String, callback: (String) -> Unit) {
        getBalanceInfo {
            callback(text)
        }
    }

    fun dealShowFanli(text: String, callback: (String) -> Unit) {
        getBalanceInfo {
            callback(text)
        }
    }

    fun loadDramaSeries(drama: DramaItem2, request: DramaRequest, onSuccess: ((UserInfo4) -> Unit)?, onError: ((String) -> Unit)?) {
        request.dramaSourceType = drama.dramaSourceType

        DramaNetModel.getInstance().submitRequest(request,
            success = { response ->
                addMovieTicket(drama,onSuccess,onError,response)
        },
            fail = { error ->
                onErrorCallback(onError, error)
            })
    }

    fun loadUserInfo(onSuccess: ((ReceiveAwardBean) -> Unit)?, onError: ((String) -> Unit)?) {
        DramaNetModel.getInstance().fetchCount(
            success = { response ->
                handleReceiveAward2(onSuccess, onError,response)
            },
            fail = { error ->
                notifyFailure(onError, error)
            }
        )
    }

    fun fetchIntValue(callback: ((Int) -> Unit)?) {
        val bItem = JSONObject()
        bItem.put(li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()), li1ilIl.li1llI1ll(byteArrayOf(), byteArrayOf()))
        val cacheResult = JsonMmkvStore.loadEntry(bItem)
        if (!cacheResult.isNullOrEmpty()) {
            try {
                if(callback == null){
                    return
                }
                callback(cacheResult.toInt())
                return
            }catch (e:Exception){}

        }

        if (initializing.compareAndSet(false, true)) {
            DramaNetModel.getInstance().fetchConfig(
                { response -> onBalanceUpdate(response) },
                { error -> onRequestError(error) }
            )
        } else {
            ThreadUtils2.post {
                callWhenInitialized(callback)
            }
        }
    }

    fun fetchHomeConfig(onSuccess: (HomeConfig) -> Unit) {
        DramaNetModel.getInstance().fetchHome(
            success = { response ->
                parseAndDeliverJson(onSuccess, response)
            },
            fail = { error ->
                onDetailError(onSuccess, error)
            }
        )
    }


}
