package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import org.json.JSONException
import org.json.JSONObject
import unnamed.DramaDetail
import unnamed.JsonMmkvStore
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2
import unnamed.UserInfo2.AdConfig
import unnamed.UserInfo2.BalanceInfo
import unnamed.UserInfo2.ConfigInfo
import unnamed.UserInfo2.UserStatistics
import unnamed.UserInfo2.WithdrawInfo

class DataCenter {

    private var enabled: Boolean? = null
    private var categoryId: Int? = null
    private var memberInfo: ConfigInfo? = null
    private var accountInfo: DramaDetail? = null
    private var dramaId: Long = 0L
    private var retryCount: Int = 0
    private var cachedBalanceInfo: BalanceInfo? = null
    private var cachedLevelInfo: UserStatistics? = null
    private var cachedConfig: AdConfig? = null
    private var state: Int = 0

    /**
     * 获取快速广告配置
     */
    fun fetchFastAdConfig(withdrawInfoFun: (AdConfig?) -> Unit) {
        if (cachedConfig != null) {
            withdrawInfoFun.invoke(cachedConfig)
        } else {
            fetchIndexData {
                val cachedInfo = cachedConfig
                if (cachedInfo != null) {
                    withdrawInfoFun.invoke(cachedInfo)
                } else {
                    withdrawInfoFun.invoke(null)
                }
            }
        }
    }

    /**
     * 获取当前账户余额信息
     */
    fun fetchCurrentBalanceWithdrawInfo(withdrawInfoFun: (WithdrawInfo?) -> Unit) {
        fetchIndexData {
            getUserExpAndLevel(CurrentBalanceWithdrawCallback(this, withdrawInfoFun))
        }
    }

    /**
     * 获取第几集展示激励视频解锁弹窗的激励视频广告位的策略
     */
    fun fetchUnlockEpisodeConfig(ipUnlockEpisodeFun: (Int) -> Unit) {
        //首次加载的数据
        if (memberInfo != null) {
            val unlockEpisodeConfig = memberInfo?.unlockEpisodeConfigInfo
            if (unlockEpisodeConfig != null) {
                ThreadUtils2.runOnMainThread {
                    ipUnlockEpisodeFun.invoke(unlockEpisodeConfig.globalUnlockEpisode)
                }
                return
            }
        }
        fetchIndexData {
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
    fun updateEpisodeNumber(episodeNum: Int) {
        val withdrawInfo = cachedBalanceInfo?.userWithdrawInfo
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
                recordEvent(json)
            }
        }
    }

    fun fetchDramaSourceType(dramaSourceType: (Int?) -> Unit) {
        if (categoryId != null) {
            val type = categoryId
            ThreadUtils2.runOnMainThread {
                dramaSourceType.invoke(type)
            }
            return
        }
        fetchIndexData {
            val tag = categoryId
            if (tag != null) {
                ThreadUtils2.runOnMainThread { dramaSourceType.invoke(tag) }
            } else {
                ThreadUtils2.runOnMainThread { dramaSourceType.invoke(DEFAULT_FLAG) }
            }
        }
    }

    fun fetchIsNewUser(isNewUstatisticsFun: (Boolean) -> Unit) {
        val params2 = JSONObject()
        params2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        // 优先从缓存获取新用户信息
        var cacheData = JsonMmkvStore.loadEntry(params2)
        if (cacheData != null) {
            try {
                val userInfo2 = JSON.parseObject(cacheData, UserInfo2::class.java)
                if (userInfo2 != null) {
                    enabled = userInfo2.newUser
                }
            } catch (e: Exception) {
            }
        }
        // 优先使用缓存数据
        if (enabled != null) {
            enabled
                ?.let { isNewUstatisticsFun.invoke(it) }
        } else {
            fetchIndexData {
                val newUser = enabled
                if (newUser != null) {
                    isNewUstatisticsFun.invoke(newUser)
                }
            }
        }
    }

    fun setCallbackHandler(userInfo: DramaDetail?) {
        this.accountInfo = userInfo
    }

    /**
     * 记录当前播放短剧的Id以及该集的重试次数
     */
    fun saveDramaProgress(dramaId: Long?, episodeRetryCount: Int?) {
        if (dramaId == null && episodeRetryCount == null) return
        if (dramaId != null) {
            this.dramaId = dramaId
        }
        if (episodeRetryCount != null) {
            retryCount = episodeRetryCount
        }
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        // 读取缓存数据
        var cacheData = JsonMmkvStore.loadEntry(params)
        if (cacheData != null) {
            try {
                val json = JSONObject(cacheData)
                if (dramaId != null) json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.dramaId)
                if (episodeRetryCount != null) json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), retryCount)
                recordEvent(json)
            } catch (e: Exception) {
            }
        }

    }


    /**
     * 获取当前账户余额信息
     */
    fun fetchBalanceInfo(balanceInfoFun: (BalanceInfo) -> Unit) {
        val params2 = JSONObject()
        params2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        // 优先从缓存获取余额信息
        var cacheData = JsonMmkvStore.loadEntry(params2)
        if (cacheData != null) {
            try {
                val userInfo2 = JSON.parseObject(cacheData, UserInfo2::class.java)
                if (userInfo2 != null) {
                    cachedBalanceInfo = userInfo2.balanceInfo
                }
            } catch (e: Exception) {
            }
        }
        cachedBalanceInfo?.let { info ->
            info.showBalance = formatPrice(info, info.balance.toString())
            ThreadUtils2.runOnMainThread {
                balanceInfoFun.invoke(info)
            }
        } ?: run {
            fetchUserData {
                cachedBalanceInfo?.apply {
                    this.showBalance = formatPrice(this, this.balance.toString())
                    ThreadUtils2.runOnMainThread {
                        balanceInfoFun.invoke(this)
                    }
                }
            }
        }
    }


    fun fetchNewUserFlag(newUserFun: ((Boolean) -> Unit)?) {
        requestData(Long.MAX_VALUE, newUserFun)
    }

    fun containsTag(tag: String?): Boolean {
        if (null == tag) return false
        return tag.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    companion object {
        private val instanceHolder: Lazy<DataCenter> =
            lazy(initializer = DataCenterInitializer)
        const val unsetTime: Long = Long.MIN_VALUE
        const val DEFAULT_FLAG: Int = 1
        const val CODE_THREE: Int = 3
        const val NEVER_EXPIRES: Long = Long.MAX_VALUE
        private const val SESSION_TIMEOUT_MS: Long = 1_800_000L
        const val DEFAULT_TIMEOUT_MS: Long = 30_000L
        val CACHE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val centerLazy: DataCenter
            get() {
                return instanceHolder.value
            }

        fun getInstance(): DataCenter {
            return centerLazy
        }
    }

}
