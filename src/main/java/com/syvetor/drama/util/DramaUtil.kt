/*
 * Fills short drama lists from the heat-sorted list, styles rank badges and tip labels, turns
 * recommendation config into list items, and hands a one-time pending drama pair to waiting
 * callbacks. Both fill functions compare the sizes of searchIds and originList. When the list is
 * short, they request DataCenter's list and take items from its first section whose ids are not in
 * searchIds, either inserting them at the gap positions or appending them. The public view-styling
 * entry points post their work through ThreadUtils2.runOnMain. Callbacks passed to runWhenReady
 * before the pair exists are queued under lock and run when setPendingPair first receives a
 * non-null pair.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.Pair
import unnamed.AppHelper
import unnamed.DramaInfo
import unnamed.DramaItem2
import unnamed.KsContentItem
import unnamed.UserInfo2.ConfigInfo.RecommendDrama
import unnamed.StringDecoder
import unnamed.ThreadUtils2

object DramaUtil {
    /**
     * Assigned only while still null, so the first non-null pair wins; getPendingPair reads it
     * without taking the lock.
     */
    private var pendingPair: Pair<DramaItem2, String>? = null
    private var sourceTag: String = ""
    /**
     * Callbacks queued by runWhenReady before the pair exists; emptied after each flush.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<(DramaItem2, String) -> Unit>()
    /**
     * Guards the pair check in runWhenReady and the assignment plus flush in setPendingPair, so
     * each callback is either run at once or queued and later flushed.
     */
    private val lock = Any()
    fun containsText(s: String): Boolean {
        return s.contains(StringDecoder.decode(ByteArray(0), ByteArray(0)))
    }
    fun setSourceTag(tag: String) {
        sourceTag = tag
    }
    /**
     * Rank is zero-based: 0, 1 and 2 show the first three badges, and any other value, negative
     * included, hides the badge.
     */
    fun showBadgeByRank(badge: View, rank: Int) {
        when (rank) {
            0 -> ThreadUtils2.runOnMain { showNo1Badge(badge) }
            1 -> ThreadUtils2.runOnMain { showNo2Badge(badge) }
            2 -> ThreadUtils2.runOnMain { showNo3Badge(badge) }
            else -> ThreadUtils2.runOnMain { hideView(badge) }
        }
    }
    fun fetchUpDpDramaByIndex(
        searchIds: List<String>,
        originList: List<DramaItem2>,
        callback: ((List<DramaItem2>) -> Unit)?
    ) {
        // 计算需要补充的数量n
        val n = (searchIds.size - originList.size).coerceAtLeast(0)
        // n is the size shortfall, e.g. 5 ids and 3 items give 2; with no shortfall the original
        // list is returned synchronously, even if its ids differ from searchIds.
        if (n <= 0) {
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            callback?.invoke(originList)
            return
        }
        // 复制目标列表用于后续插入
        val destList = originList.toMutableList()
        // 获取当前数据作为同步源数据
        DataCenter.getInstance().requestAllDramaListByHeatType(Long.MAX_VALUE) { sections ->
            val sourceData = if (sections.isNotEmpty()) sections[0].items ?: emptyList<DramaItem2>() else emptyList<DramaItem2>()
            // 记录同步列表中不在destList中的项的原始索引
            val missingIndices = mutableListOf<Int>()
            // Each index whose id matches no dramaId in destList is recorded in ascending order,
            // e.g. ids [a,b,c,d] with destList [a,c] give missingIndices [1,3].
            searchIds.forEachIndexed { i, id ->
                val exists = destList.any { it?.dramaId == id }
                if (!exists) {
                    // 记录该缺失项在同步列表中的原始索引
                    StringDecoder.decode(ByteArray(0),ByteArray(0))
                    var message = StringDecoder.decode(ByteArray(0),ByteArray(0)) + i + StringDecoder.decode(ByteArray(0),ByteArray(0))
                    missingIndices.add(i)
                } else {
                    StringDecoder.decode(ByteArray(0),ByteArray(0))
                    var message = StringDecoder.decode(ByteArray(0),ByteArray(0)) + i + StringDecoder.decode(ByteArray(0),ByteArray(0))
                }
            }
            // 从同步源数据中提取不在searchIds中的项, 按缺失索引依次插入
            if (sourceData.isNotEmpty() && missingIndices.size > 0) {
                // 从同步数据中获取可用于插入的项
                var insertedCount = 0
                // Walks the source in order, skips ids already in searchIds and inserts each other
                // item at the next missing index; e.g. destList [a,c], missing [1,3], source
                // [x,a,y] gives [a,x,c] and then [a,x,c,y]. Because indices ascend, earlier
                // inserts shift the list so later slots line up with searchIds order.
                for ((i, item) in sourceData.withIndex()) {
                    if (item.dramaId !in searchIds) {
                        val targetIndex = missingIndices[insertedCount]
                        // Clamping to the current size keeps add from throwing when the target
                        // lies past the end.
                        destList.add(minOf(targetIndex, destList.size), item)
                        insertedCount++
                    }
                    // Stops once every missing index is used, so missingIndices is never read past
                    // its end; a short source leaves the remaining gaps unfilled.
                    if (insertedCount >= missingIndices.size) {
                        break
                    }
                }
            }
            // Invoked from inside the DataCenter request callback, unlike the early return above.
            callback?.invoke(destList)
        }
    }
    /**
     * A visibility of 0 equals View.VISIBLE. The text is set on the calling thread, while styling
     * is posted to the main thread. Hiding leaves the old text in place.
     */
    fun bindTipView(tip: TextView, visibility: Int, dramaTypeTip: String) {
        if(visibility == 0){
            tip.text = dramaTypeTip
            // Each matching label gets its numbered background, and unmatched text falls back to
            // the default style.
            when (dramaTypeTip) {
                StringDecoder.decode(ByteArray(0),ByteArray(0)) -> ThreadUtils2.runOnMain { applyTip1Style(tip) }
                StringDecoder.decode(ByteArray(0),ByteArray(0)) -> ThreadUtils2.runOnMain { applyTip2Style(tip) }
                StringDecoder.decode(ByteArray(0),ByteArray(0)) -> ThreadUtils2.runOnMain { applyTip3Style(tip) }
                StringDecoder.decode(ByteArray(0),ByteArray(0)) -> ThreadUtils2.runOnMain { applyTip4Style(tip) }
                else -> ThreadUtils2.runOnMain { applyDefaultTipStyle(tip) }
            }
        }else{
            ThreadUtils2.runOnMain { hideTipText(tip) }
        }
    }
    private fun applyDefaultTipStyle(tip: TextView) {
        // Each style method loads its background through the application context, parses the text
        // colour and shows the view; Color.parseColor throws IllegalArgumentException for a string
        // it cannot parse.
        tip.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_default
        )
        tip.setTextColor(Color.parseColor(StringDecoder.decode(ByteArray(0),ByteArray(0))))
        tip.visibility = View.VISIBLE
    }
    private fun applyTip1Style(tip: TextView) {
        tip.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_1
        )
        tip.setTextColor(Color.parseColor(StringDecoder.decode(ByteArray(0),ByteArray(0))))
        tip.visibility = View.VISIBLE
    }
    private fun applyTip2Style(tip: TextView) {
        tip.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_2
        )
        tip.setTextColor(Color.parseColor(StringDecoder.decode(ByteArray(0),ByteArray(0))))
        tip.visibility = View.VISIBLE
    }
    private fun applyTip3Style(tip: TextView) {
        tip.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_3
        )
        tip.setTextColor(Color.parseColor(StringDecoder.decode(ByteArray(0),ByteArray(0))))
        tip.visibility = View.VISIBLE
    }
    private fun applyTip4Style(tip: TextView) {
        tip.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_4
        )
        tip.setTextColor(Color.parseColor(StringDecoder.decode(ByteArray(0),ByteArray(0))))
        tip.visibility = View.VISIBLE
    }
    private fun hideTipText(tip: TextView) {
        tip.visibility = View.GONE
    }
    private fun showNo1Badge(badge: View) {
        badge.visibility = View.VISIBLE
        badge.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no1_bg)
    }
    private fun showNo2Badge(badge: View) {
        badge.visibility = View.VISIBLE
        badge.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no2_bg)
    }
    private fun showNo3Badge(badge: View) {
        badge.visibility = View.VISIBLE
        badge.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no3_bg)
    }
    private fun hideView(view: View) {
        view.visibility = View.GONE
    }
    /**
     * Null and every pair after the first are ignored. Queued callbacks run on this caller's
     * thread while the lock is held.
     */
    fun setPendingPair(pair: Pair<DramaItem2, String>?) {
        if (pendingPair == null && pair != null){
            synchronized(lock) {
                pendingPair = pair
                flushPendingCallbacks()
            }
        }
    }
    fun getPendingPair(): Pair<DramaItem2, String>? {
        return pendingPair
    }
    fun getSourceTag(): String {
        return sourceTag
    }
    /**
     * With a pair present the callback runs immediately on the calling thread, inside the lock;
     * otherwise it waits in the queue.
     */
    fun runWhenReady(callback: (DramaItem2, String) -> Unit) {
        synchronized(lock) {
            pendingPair?.let {
                callback(it.first, it.second)
            } ?: pendingCallbacks.add(callback)
        }
    }
    /**
     * Called only from setPendingPair after the pair is assigned; clearing afterwards makes each
     * queued callback run once.
     */
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            for (callback in pendingCallbacks) {
                callback(pendingPair!!.first, pendingPair!!.second)
            }
            pendingCallbacks.clear()
        }
    }
    /**
     * Produces one item per recommendation, in order, all built with the same pickStyle.
     */
    fun buildItemList(
        pickStyle: Int,
        recommendDramaList: List<RecommendDrama>,
    ): List<DramaItem2> {
        val itemList = mutableListOf<DramaItem2>()
        recommendDramaList.forEach { recommend ->
            itemList.add(createItem(pickStyle, recommend))
        }
        return itemList
    }
    fun createItem(pickStyle: Int, recommend: RecommendDrama): DramaItem2 {
        val item = DramaItem2()
        // Style 1 builds a DramaInfo with source type 1, style 3 returns an empty DramaItem2, and
        // any other style builds a KsEpisode with source type 2.
        when (pickStyle) {
            1 -> {
                val info = DramaInfo()
                info.id = recommend.id ?: StringDecoder.decode(ByteArray(0),ByteArray(0))
                info.coverImage = recommend.coverUrl
                info.title = recommend.dramaName
                info.desc = recommend.recommendation
                item.dramaSourceType = 1
                item.gzdpDrama = info
                // A zero heat is replaced by normalizeHeatNum of the name's hash, so the same name
                // always yields the same heat.
                item.heatNum =
                    if (recommend.heatNum == 0L) DramaItem2.normalizeHeatNum(recommend.dramaName.hashCode()) else recommend.heatNum
            }
            // 类型3不填充任何内容
            3 -> {}
            else -> {
                val ep = KsContentItem.KsEpisode()
                // A non-numeric id is swallowed here and ep.id is left as constructed.
                try {
                    ep.id = (recommend.id ?: StringDecoder.decode(ByteArray(0),ByteArray(0))).toLong()
                } catch (e: NumberFormatException) {
                }
                ep.coverImage = recommend.coverUrl
                ep.title = recommend.dramaName
                ep.desc = recommend.recommendation
                val ks = KsContentItem()
                ks.drama = ep
                item.dramaSourceType = 2
                item.gzKSDrama = ks
                // Hashes ep.title, which holds dramaName, falling back to 0 when the title is
                // null.
                item.heatNum =
                    if (recommend.heatNum == 0L) DramaItem2.normalizeHeatNum(ep.title?.hashCode() ?: 0) else recommend.heatNum
            }
        }
        return item
    }
    /**
     * Appends instead of inserting. addType 1 takes only odd-indexed source items, 2 only
     * even-indexed ones and 3 all of them; any other value appends nothing but still returns the
     * copy.
     */
    fun fetchUpDpDramaAtTheEnd(
        searchIds: List<String>,
        originList: List<DramaItem2>,
        addType: Int = 3,
        callback: ((List<DramaItem2>) -> Unit)?
    ) {
        // The shortfall is counted the same way as in fetchUpDpDramaByIndex, e.g. 4 ids and 1 item
        // leave 3 to append.
        val fetchUpTotal = (searchIds.size - originList.size).coerceAtLeast(0)
        if (fetchUpTotal <= 0) {
            StringDecoder.decode(ByteArray(0),ByteArray(0))
            StringDecoder.decode(ByteArray(0),ByteArray(0))
            callback?.invoke(originList)
            return
        }
        DataCenter.getInstance().requestAllDramaListByHeatType(Long.MAX_VALUE) { sections ->
            val result = originList.toMutableList()
            val sourceData = if (sections.isNotEmpty()) sections[0].items ?: emptyList<DramaItem2>() else emptyList<DramaItem2>()
            var appended = 0
            if (sourceData.isNotEmpty()) {
                when (addType) {
                    // Ids are compared as dramaId.toString(). The break is checked after every
                    // index, so with source [s0,s1,s2,s3] and a total of 1, only s1 is appended,
                    // provided it is not already searched.
                    1 -> for ((biao, item) in sourceData.withIndex()) { if (biao % 2 != 0) { if (!searchIds.contains(item.dramaId.toString())) { result.add(item); appended++ } } ; if (appended >= fetchUpTotal) break }
                    2 -> for ((biao, item) in sourceData.withIndex()) { if (biao % 2 == 0) { if (!searchIds.contains(item.dramaId.toString())) { result.add(item); appended++ } } ; if (appended >= fetchUpTotal) break }
                    3 -> for (item in sourceData) { if (!searchIds.contains(item.dramaId.toString())) { result.add(item); appended++ } ; if (appended >= fetchUpTotal) break }
                }
            }
            callback?.invoke(result)
        }
    }
}
