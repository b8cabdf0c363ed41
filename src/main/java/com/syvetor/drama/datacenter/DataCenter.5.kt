package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.web.DramaCommonWebView
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DramaDetail
import unnamed.DramaItem2
import unnamed.JsonMmkvStore
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2
import unnamed.UserInfo4

class DataCenter {

    private var accountInfo: UserInfo2.UserStatistics? = null
    private var balanceInfo: UserInfo2.BalanceInfo? = null

    private var carouselInfo: UserInfo2.MemberInfo? = null
    private var withdrawList: MutableList<UserInfo2.Reminder>? = mutableListOf()
    private var categoryId: Int? = null

    private var cachedConfig: UserInfo2.AdConfig? = null
    private var dramaDetail: DramaDetail? = null
    private var pageSize: Int = 0
    private var baseLevel: Int = 1

    private lateinit var indexCallbacks: CopyOnWriteArrayList<(Int) -> Unit>
    private var retryCount: Int = 0
    private var retryCount2: Int = 0

    private fun applyStatus(value: Int) {
        if (value != -1) {
            balanceInfo?.let { balanceInfo ->
                balanceInfo.userWithdrawInfo?.let { userWithdrawInfo ->
                    userWithdrawInfo.configId = value
                    // Take the ratios of the config whose id matches the selected one
                    balanceInfo.withdrawBalanceRatioConfigs?.forEach { withdrawBalanceRatioConfig ->
                        if (withdrawBalanceRatioConfig != null && value == withdrawBalanceRatioConfig.configId) {
                            userWithdrawInfo.cashbackRate =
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

                            recordEvent(jSONObject)

                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }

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
                    recordEvent(jSONObject)
                } catch (_: Exception) {
                }
            }
        }
    }

    private fun findByName(name: String, ll: List<DramaItem2>): DramaItem2? =
        ll.find { info -> name == info.dramaId }?.copy()

    private fun updateOrderPrice(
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
                voucherBalance.showBalance = formatPrice(voucherBalance, balance.toString())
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

        recordEvent(jSONObject)
    }

    companion object {
        const val MIN_TIMESTAMP = Long.MIN_VALUE
        const val LEVEL_ONE = 1
        const val NEVER_EXPIRES = Long.MAX_VALUE
        const val LEVEL_TWO = 2
        private const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L
        const val DEFAULT_TIMEOUT_MS = 30 * 1000L

        @JvmField
        val CACHE_KEY: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        private val CACHE_KEY2: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter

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
            callback: Function1<Any?, Unit>,
            callback2: Function1<Any?, Unit>,
            responseData: JSONObject?,
        ) {
            val str = responseData?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            str?.let {
                val jSONObject2 = JSONObject(it)

                val vipInfo = JSON.parseObject(str, UserInfo4::class.java)

                dataCenter.updateOrderPrice(
                    vipInfo.balance, vipInfo.totalBalance,
                    vipInfo.addTimes, vipInfo.rewardTimes
                )
                dataCenter.savePagination(vipInfo.currMovieTicket, vipInfo.totalMovieTicket)

                if (jSONObject2.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    dataCenter.reportBalance(
                        jSONObject2.optDouble(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0
                        )
                    )
                }

                dataCenter.saveProfile(
                    vipInfo.userStatisticalData,
                    jSONObject2.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                dataCenter.sendSeatList(
                    jSONObject2.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )

                dataCenter.cachePagesAndSave(
                    vipInfo.viewDramaDetails, jSONObject2.optJSONArray(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                )

                vipInfo.dailyTaskCount = dataCenter.retryCount

                dataCenter.saveDramaProgress(vipInfo.userExp, vipInfo.userLevel)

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

                dataCenter.applySelection(`info`, false)

                dataCenter.getUserMode(object : Function1<String?, Unit> {
                    override fun invoke(str: String?) {
                        if (dataCenter.containsKeyword2(str))
                              DramaCommonWebView.getInstance().refresh()
                    }
                })

                ThreadUtils2.runOnUiThread {
                    notifyTicketBalance(callback, vipInfo)
                }

            } ?: run {
                ThreadUtils2.runOnUiThread {
                    notifyEmpty(callback2)
                }
            }
        }

        private fun deliverSeats(callback: Function1<Any?, Unit>, dataCenter: DataCenter, `list`: List<Drama>) {
            callback(dataCenter.copyItems(`list`))
        }
    }
}
