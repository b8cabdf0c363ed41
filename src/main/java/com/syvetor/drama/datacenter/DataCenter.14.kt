package com.syvetor.drama.datacenter

import com.android.volley.VolleyError
import com.syvetor.drama.model.DramaNetModel
import unnamed.AppStatsCache
import unnamed.DramaInfo
import unnamed.DramaItem2
import unnamed.JsonMmkvStore
import unnamed.ReceiveAwardBean
import unnamed.ServerClock
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the user's drama history and account data and wraps the related network requests.
 */
class DataCenter private constructor() {

    companion object {
        const val DEFAULT_FLAG = 1
        const val NEVER_EXPIRES = Long.MAX_VALUE
        const val LEVEL_TWO = 2

        private const val SESSION_TIMEOUT_MS = 30L * 60L * 1000L
        const val DEFAULT_TIMEOUT_MS = 30_000L

        @JvmField
        val CACHE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val INSTANCE: DataCenter by lazy { DataCenter() }
        fun getInstance(): DataCenter = INSTANCE
    }

    var requestCount: Int = 0
        private set

    private var dramaList: List<UserInfo2.ViewDramaDetail>? = null
    private var balanceInfo: UserInfo2.BalanceInfo? = null
    private var dramaList2: List<UserInfo2.WithdrawInfo>? = null
    private var cachedLevelInfo: UserInfo2.UserStatistics? = null
    private var cachedStatus: Int? = null

    private val cacheReady = AtomicBoolean(false)
    private val loading = AtomicBoolean(false)
    private val pendingCallbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()


    fun loadDramaList(
        zd: (MutableList<String>?) -> Unit,
        zd1: (MutableList<String>?) -> Unit
    ) {
        DramaNetModel.getInstance().postList(AppStatsCache.getStringList(), {
            handleDramaListResponse(zd, zd1, it)
        },
            {
                onDramaListError(it)
            })
    }


    fun checkIndexFresh(l: Long, zd: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestIndexNeedConfig(l) {
            if (getAwardInfo() != null) {
                val userInfo = getMemberInfo()
                if (userInfo != null && userInfo.userMemberInfo != null) {
                    if (userInfo.userMemberInfo!!.memberType == 20) {
                        setRefreshing(true)
                        ThreadUtils2.runOnMainThread {
                            zd?.invoke(true)
                        }
                        return@requestIndexNeedConfig
                    } else if (userInfo.userMemberInfo!!.memberType == 0) {
                        ThreadUtils2.runOnMainThread {
                            zd?.invoke(false)
                        }
                        if (isLoading()) {
                            requestIndexIfStale { }
                            setRefreshing(false)
                            return@requestIndexNeedConfig
                        }
                        return@requestIndexNeedConfig
                    } else if (ServerClock.getInstance().now() < userInfo.userMemberInfo!!.expireTime) {
                        setRefreshing(true)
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

    fun fetchDramaPage(page: Int, type: Int, index: Int, url: String?, zd: (String?) -> Unit) {
        DramaNetModel.getInstance()
            .reportStatus(page, type, index, url, { response: JSONObject ->
                receiveEarn(zd, response)
            }, { error: VolleyError ->
                notifyError(zd, error)
            })
    }

    fun fetchPlayInfo(
        ii: DramaItem2,
        d: Double?,
        zd: ((ReceiveAwardBean?) -> Unit)?,
        zd1: ((String?) -> Unit)?,
    ) {
        DramaNetModel.getInstance().fetchByAmount(d, { response: JSONObject ->
            handleReceiveAward1(zd, zd1, response)
        }, { error: VolleyError ->
            onListError(zd1, error)
        })
    }

    @Throws(JSONException::class)
    fun persistIndex(i: Int) {
        cachedStatus = i
        val jSONObject = JSONObject()
        var key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        jSONObject.put(key, value)
        val queryData = JsonMmkvStore.queryData(jSONObject)
        if (queryData != null) {
            try {
                val jSONObject2 = JSONObject(queryData)
                key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                jSONObject2.put(key, i)
                recordEvent(jSONObject2)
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



    fun getNewestDramaId(zd: (String?) -> Unit) {
        if (!dramaList.isNullOrEmpty()) {
            val string = dramaList!![0].id
            if (string != null) {
                zd(string)
                return
            }
        }
        // Refreshes the history first; the time argument keeps its default
        refreshDramaHistory {
            val history = dramaList
            if (history != null && history.isNotEmpty()) {
                val string2 = history[0].id
                if (string2 != null) {
                    zd(string2)
                    return@refreshDramaHistory
                }
            }
            zd(null)
        }
    }

    fun requestMinEcpm(zd: (String?) -> Unit) {
        requestIndexNeedConfig(Long.MAX_VALUE) {
            val awardInfo = getAwardInfo()
            if (awardInfo != null) {
                zd(awardInfo.minEcpm)
            }
        }
    }

    fun requestDefaultList(zd: (List<DramaItem2?>) -> Unit) {
        requestDramaListHistory(30000L, zd)
    }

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
                        ii.gzdpDrama!!.lastViewNo = record.lastViewNo
                    }
                    totalEpisodes = ii.countPlayableEpisodes()
                } else if (ii.dramaSourceType == 3) {
                    if (ii.gzZPDrama!!.id != record.id) {
                        continue
                    }
                    matched = true
                    if (z) {
                        ii.gzZPDrama!!.lastViewNo = record.lastViewNo
                    }
                    totalEpisodes = ii.gzZPDrama!!.unlockIndex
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
                                            arrayList[idx - 1].isFinished = true
                                        }
                                    }
                                } else {
                                    arrayList[split2[0].toInt() - 1].isFinished = true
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

}
