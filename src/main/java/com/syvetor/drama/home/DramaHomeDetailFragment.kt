/*
 * Shows a two-column grid of dramas for one type name, which is passed in through the fragment
 * arguments. The grid is filled from a preset dramaList if one exists; otherwise the presenter
 * requests the data and its callback keeps only the group matching that type name. The adapter
 * tracks attached holders in pageItemViewHolder, so it can pass scroll-stop and resume events on
 * to them. While the list scrolls, the RecyclerView background fades from transparent to opaque
 * over gradientHeight pixels.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import unnamed.DimenUtils
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.ImageLoader3
import unnamed.NumberUtils
import unnamed.StringDecoder

/**
 * 首页详情页，排行榜
 */
class DramaHomeDetailFragment: BaseDramaHomeDetailFragment() {

    /**
     * The layout must contain recycler_view, because mRecyclerView looks it up by that id.
     */
    override fun layoutResID(): Int = R.layout.gz_drama_home_detail_fragment

    /**
     * The view is looked up again on each access, so this is null before the view exists or after
     * it is destroyed; every use goes through a safe call.
     */
    private val mRecyclerView: RecyclerView? get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    /**
     * Holders are added on creation and on bind and removed on recycle, so the list holds the
     * holders that may receive onScrollStop and onResume.
     */
    private val pageItemViewHolder: MutableList<BaseViewHolder> = mutableListOf()

    /**
     * Running total of vertical scroll in pixels, built by summing each dy; nothing here resets
     * it.
     */
    private var recyclerViewScrollY = 0
    /**
     * Scroll distance over which the background alpha rises from 0 to 255.
     */
    private val gradientHeight = DimenUtils.getDimen(R.dimen.gz_dp_584)

    /**
     * Starts at -1, which is not SCROLL_STATE_IDLE, so even the first idle event counts as a
     * change into idle.
     */
    var recyclerViewOnScrollStateChangedLastState: Int = -1

    /**
     * If this is set before the view is created, requestData uses it and skips the presenter
     * request.
     */
    var dramaList: List<DramaItem>? = null

    /**
     * Empty until onViewCreated reads the arguments; the callback compares each group's typeName
     * against it.
     */
    private var mTypeName = ""

    companion object {
        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Keeps the type name in the arguments bundle so the fragment can read it in
         * onViewCreated.
         */
        fun newInstance(typeName: String): DramaHomeDetailFragment {
            val fragment = DramaHomeDetailFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Setting the callback to this routes request results to allDramaListByHeatTypeCallback.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        presenter.callback = this
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before requestData, because the callback filters on mTypeName.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }
        initRecyclerView()
        requestData()
    }

    private fun initRecyclerView() {
        mRecyclerView?.let {
            // The layout manager and the spacing decoration share one column count, so the spacing
            // matches the grid.
            val columns = 2
            it.layoutManager = getGridLayoutManager(columns)
            it.addItemDecoration(GridSpaceItemDecoration(columns,
                DimenUtils.getDimen(R.dimen.gz_dp_10), DimenUtils.getDimen(R.dimen.gz_dp_4),
                DimenUtils.getDimen(R.dimen.gz_dp_12),
                DimenUtils.getDimen(R.dimen.gz_dp_12)))
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {

                // The count comes from mDramaList in the base class; the callback replaces its
                // contents.
                override fun getItemCount(): Int = mDramaList.size

                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    // DramaHolder also needs the type name, which it uses for module naming and
                    // click tracking; other holders use the base two-argument bind.
                    if (holder is DramaHolder) {
                        holder.onBind(mDramaList[position], mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position], position)
                    }
                    // Removing before adding keeps a rebound holder in the list only once and
                    // moves it to the end.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder {
                    // The view type from getRecyclerViewItemViewType decides between the
                    // case-number holder and the drama card.
                    val holder = if (isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent)
                    } else {
                        DramaHolder(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail, parent, false))
                    }
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = it
                    return holder
                }

                // Recycled holders leave the list, so they stop getting scroll-stop and resume
                // events.
                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }

            }

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // Integer division truncates: with gradientHeight 1000 and a total scroll of
                    // 250, alpha is 250*255/1000 = 63; past 1000 it stays at 255.
                    val alpha: Int =
                        if (recyclerViewScrollY > gradientHeight) 255 else (recyclerViewScrollY * 255) / gradientHeight
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                    recyclerView.background?.alpha = alpha
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop fires only on a change into idle, so repeated idle reports call
                    // it once.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && recyclerViewOnScrollStateChangedLastState!=RecyclerView.SCROLL_STATE_IDLE) {
                        for (holder in pageItemViewHolder) {
                            holder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

            })

            // The background starts fully transparent, matching a total scroll of 0.
            mRecyclerView?.background?.alpha = 0

            it.adapter = mAdapter
        }
    }

    private fun requestData() {
        // The preset list is passed through the same callback as fetched data, so both paths
        // filter the same way.
        if (dramaList != null) {
            dramaList?.let { allDramaListByHeatTypeCallback(it) }
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val typeName = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Each group whose typeName matches and whose items list is non-empty replaces mDramaList, so
     * if several groups match, the last one wins. A null or empty items list leaves the current
     * data unchanged. checkCaseNumberItemAdd runs after the replacement and before the adapter
     * refresh.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaItem>) {
        for (ii in dramaList) {
            if (ii.typeName == mTypeName) {
                if (!ii.items.isNullOrEmpty()) {
                    mDramaList.clear()
                    mDramaList.addAll(ii.items)
                    checkCaseNumberItemAdd()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Passes resume on to every tracked holder.
     */
    override fun onResume() {
        super.onResume()
        val typeName = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        for (holder in pageItemViewHolder) {
            holder.onResume()
        }
    }

    /**
     * Binds one drama card: rank badge, tip, cover image, formatted heat count and text, and a
     * click that opens playback.
     */
    inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val hotTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.hot_tv) }
        val noV: View? by lazy { itemView.findViewById<View>(R.id.no_v) }
        val tipTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }
        @SuppressLint("")
        fun onBind(item: DramaItem2, typeName: String, position: Int) {
            super.onBind(item, position)
            moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Stores a 1-based rank; position 0 becomes order 1.
            moduleOrder = position + 1
            if (position < 3) {
                noV?.background
            }
            noV?.let {
                // DramaUtil picks the badge from the 0-based position.
                DramaUtil.showBadgeByRank(it, position)
            }
            tipTv?.let {
                DramaUtil.bindTipView(it, item.gzType, item.description)
            }
            ImageLoader3.loadImage(itemView.context, coverRiv, item.dramaSourceId)
            hotTv?.let {
                it.text = NumberUtils.formatCount(item.heatNum)
            }
            titleTv?.let {
                it.text = item.videoUrl
            }
            descTv?.let {
                it.text = if (item.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) item.videoUrl else item.title
            }
            // The listener is replaced on every bind, so a click always uses the item and position
            // of the latest bind. It logs the click and then starts playback with the drama id,
            // the module name and the 1-based rank.
            itemView.setOnClickListener {
                DramaTracker.trackItemClick2(item, mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                it?.let {
                    DramaPlayActivity.startDramaPlay(
                        item.dramaId, mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }
            }
        }
    }

}
