package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.VolleyError
import com.syvetor.drama.util.OperateModeUtil
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.DramaItem2
import unnamed.HomeConfig
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2

class DataCenter private constructor() {

    private var memberInfo: UserInfo2.ConfigInfo? = null
    private var initializing: AtomicBoolean = AtomicBoolean()

    private var dramasByPage: HashMap<Int, List<DramaItem2>> = HashMap()
    private var categoryId: Int? = null
    private var cachedStatus: Int? = null
    private var cachedDramas: List<DramaItem2>? = null
    private var dramaInfoList: List<DramaInfo>? = null
    private var extraInfo: UserInfo2.ExtraInfo? = null
    private var favoriteList: List<UserInfo2.WithdrawInfo>? = null
    private var lastAwardTime: Long = 0L
    private var lastCacheTime: Long = 0L
    private var deadline: Long = 0L
    private var balanceInfo: UserInfo2.BalanceInfo? = null

    companion object {
        private const val CACHE_TTL_MS = 600000L

        private const val SESSION_TIMEOUT_MS = 1800000L

        const val DEFAULT_FLAG = 1
        const val CODE_THREE = 3
        const val NEVER_EXPIRES = Long.MAX_VALUE
        const val LEVEL_TWO = 2

        private val DECODED_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val instanceHolder = lazy { DataCenter() }

        private fun resolveInstance(): DataCenter {
            return instanceHolder.value
        }

        fun getInstance(): DataCenter {
            return resolveInstance()
        }

        private fun onIndexResponse(center: DataCenter) {
            OperateModeUtil.getInstance().fetchOperateMode { mode ->
                if (OperateModeUtil.getInstance().isOperateMode(mode)) {
                    center.fetchIntValue { }
                }
            }
        }

        private fun onIndexError(center: DataCenter, error: VolleyError) {
            ThreadUtils2.post { completeCallbacks(center) }
        }

        private fun deliverBalance(
            callback: (UserInfo2.BalanceInfo) -> Unit,
            balanceInfo: UserInfo2.BalanceInfo
        ) {
            callback.invoke(balanceInfo)
        }

        private fun notifyCallback(callback: (HomeConfig) -> Unit, config: HomeConfig) {
            callback.invoke(config)
        }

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
                        filteredItems.add(DramaItem2.copyOf(cachedItem))
                    }
                }

                callback.invoke(filteredItems)
                return
            }

            instance.lastCacheTime = SystemClock.elapsedRealtime()
            val itemList = ArrayList<DramaItem2>()
            dramaList.forEach { item ->
                itemList.add(DramaItem2.copyOf(item))
            }
            instance.cachedDramas = dramaList
            callback.invoke(itemList)
        }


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
                instance.updateOrderPrice(passValue, null, null as Int?, null as Int?)
            }

            instance.fetchBalanceInfo { balanceInfo ->
                ThreadUtils2.post {
                    if (ticketValue.isNaN()) {
                        callback.invoke(null)
                    } else {
                        callback.invoke(instance.resolveTicketValue(balanceInfo, ticketValue.toString()))
                    }
                }
            }
        }
    }

    private fun buildFilteredList(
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
                            resultList.add(DramaItem2.copyOf(item))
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
            itemList.forEach { item ->
                item.gzType = pageIndex
                if (item.getDramaId() !in excludeList) {
                    filteredList.add(DramaItem2.copyOf(item))
                }
            }
        } else {
            itemList.forEach { item ->
                item.gzType = pageIndex
                if (item.getDescription() == dramaId) {
                    if (item.getDramaId() !in excludeList) {
                        filteredList.add(DramaItem2.copyOf(item))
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
        filteredList.removeAll(specialItems)

        // 按索引从小到大处理需要插入的项目
        val indices = sortedSetOf<Int>()
        indices.addAll(itemsToInsertMap.keys)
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
        deadline = SystemClock.elapsedRealtime()

        // 返回副本列表
        return filteredList.map { DramaItem2.copyOf(it) }
    }

    private fun isCacheValid(threshold: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (lastAwardTime > 0L && SystemClock.elapsedRealtime() - lastAwardTime <= threshold) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }
}
