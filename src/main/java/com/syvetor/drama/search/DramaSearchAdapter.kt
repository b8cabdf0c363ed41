/*
 * Shows search results as a list in a RecyclerView, binding each DramaItem2 into a row with a
 * cover, an optionally highlighted match, a description, an episode count and a click that is
 * tracked and then opens playback. setNewData and clearData replace the whole list and redraw
 * everything. Holders are kept in pageItemViewHolder: they are added on creation and bind and
 * removed on recycle, so onResume and onScrollStop reach the rows that are not pooled. mSearchKey,
 * needSpannableString and adapterModuleName are read at bind time, and recyclerView is read at
 * creation time, so set them before supplying data.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.ImageLoader3
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {

    /**
     * Backing rows owned by the adapter; its contents are only ever replaced as a whole.
     */
    private val mList: MutableList<DramaItem2> = mutableListOf()

    /**
     * Substring looked for in each row's videoUrl for highlighting, and also passed to the play
     * screen on click.
     */
    var mSearchKey: String = ""

    /**
     * Highlighting is attempted only when this is true; otherwise the title is shown as plain
     * text.
     */
    var needSpannableString: Boolean = false

    /**
     * Copied into each holder's moduleName and sent with click tracking and play start.
     */
    var adapterModuleName: String = ""

    /**
     * Copied into each holder when it is created, so holders created earlier keep the value they
     * got then.
     */
    var recyclerView: RecyclerView? = null

    fun clearData() {
        // Notifies only when rows were actually removed, so clearing an empty list triggers no
        // redraw.
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    // ViewHolder管理（生命周期相关）
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    // 处理生命周期（页面可见时）
    fun onResume() {
        pageItemViewHolder.forEach { it.onResume() }
    }

    // 处理滚动停止（通知ViewHolder滚动状态）
    fun onScrollStop() {
        pageItemViewHolder.forEach {  it.onScrollStop() }
    }

    /**
     * Copies the items into mList rather than keeping the caller's list, and always notifies, even
     * when both lists are empty.
     */
    fun setNewData(newList: List<DramaItem2>) {
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val dataItem: DramaItem2? = mList[position]
        if (dataItem != null) {
            holder.onBind(dataItem, position)

            // 将ViewHolder加入管理（避免重复）
            pageItemViewHolder.remove(holder)
            // Removing and then re-adding keeps a single entry per holder when a tracked holder is
            // bound again.
            pageItemViewHolder.add(holder)
        }
    }

    companion object {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.gz_drama_search_holder, parent, false)
        return SearchHolder(view).apply {
            // Tracked from creation; the later bind removes this entry before adding the holder
            // again, so there are no duplicates.
            pageItemViewHolder.add(this)
            recyclerView = this@DramaSearchAdapter.recyclerView // 传递recyclerView给ViewHolder
        }
    }


    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        // Pooled holders are dropped so that lifecycle and scroll callbacks skip them.
        pageItemViewHolder.remove(holder)
    }

    var recyclerViewOnScrollStateChangedLastState = -1

    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: RoundImageView by lazy { itemView.findViewById(R.id.cover_riv) }
        val titleTv: TextView by lazy { itemView.findViewById(R.id.title_tv) }
        val descTv: TextView by lazy { itemView.findViewById(R.id.desc_tv) }
        val totalNoTv: TextView by lazy { itemView.findViewById(R.id.total_no_tv) }
        val goToWatchTv: TextView by lazy { itemView.findViewById(R.id.go_to_watch_tv) }


        @SuppressLint("SetTextI18n")
        override fun onBind(item: DramaItem2, position: Int) {
            super.onBind(item, position)

            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            moduleName = adapterModuleName
            // One-based order, so position 0 is reported as 1.
            moduleOrder = position + 1

            // 加载封面图片
            ImageLoader3.loadImage(itemView.context, coverRiv, item.dramaSourceId)

            val videoUrl = item.videoUrl

            if (needSpannableString) {
                // Only the first occurrence is colored. For example, videoUrl "abcab" with key
                // "ab" gives index 0 and colors characters 0 through 1.
                val index = videoUrl.indexOf(mSearchKey)
                if (index == -1) {
                    titleTv.text = videoUrl
                } else {
                    val spanString = SpannableString(videoUrl)
                    val color: ForegroundColorSpan = ForegroundColorSpan(
                        Color.parseColor(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                    spanString.setSpan(
                        color,
                        index,
                        index + mSearchKey.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = spanString
                }
            } else {
                titleTv.text = videoUrl
            }

            val title = item.title
            // The description falls back to videoUrl when the title contains the decoded text, and
            // otherwise shows the title.
            if (title.contains(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            ) {
                descTv.text = item.videoUrl
            } else {
                descTv.text = item.title
            }

            var totalNoText = ""
            // Status 0 gets a fixed suffix; any other status gets a different prefix followed by
            // totalEpisodes.
            if (item.gzdpStatus == 0) {
                totalNoText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                totalNoText =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.totalEpisodes + ""
            }
            totalNoTv.text = "" + item.totalEpisodes + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + totalNoText

            // The listener is set again on every bind so that it captures this row's item and
            // position; tracking runs before the play screen is started from the clicked view's
            // context.
            itemView.setOnClickListener {
                DramaTracker.trackItemClick2(item, adapterModuleName, position + 1)

                it?.let {
                    DramaPlayActivity.startDramaPlay(
                        item.dramaId,
                        adapterModuleName,
                        position + 1,
                        mSearchKey,
                        it.context
                    )
                }
            }
        }
    }
}
