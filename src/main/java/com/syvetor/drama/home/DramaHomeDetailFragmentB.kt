/*
 * Shows one drama category as a two-column grid, where the category is picked by the type name and
 * order passed in the fragment arguments. onViewCreated reads those arguments, builds the
 * RecyclerView with its adapter and scroll listener, and then loads data. The data comes from a
 * preset dramaList if one is set, and otherwise from the presenter, which answers through
 * allDramaListByHeatTypeCallback. Bound holders are kept in pageItemViewHolder so that scroll-stop
 * and resume events reach them. The new-user guide check uses a companion flag that every instance
 * shares.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DimenUtils
import unnamed.DramaHolderEvent
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.DramaPopupReporter
import unnamed.DramaTracker
import unnamed.ImageLoader3
import unnamed.StringDecoder

class DramaHomeDetailFragmentB: BaseDramaHomeDetailFragment() {

    /**
     * Matched against DramaItem.typeName to pick this page's items. It stays empty until
     * onViewCreated reads the arguments.
     */
    private var mTypeName: String = ""
    /**
     * Zero marks the first tab. Only there does position 0 set the pending pair and start the
     * guide check.
     */
    private var mTypeOrder: Int = 0

    /**
     * Each view is looked up lazily and is nullable, so a layout without one of these ids just
     * skips that step.
     */
    inner class DramaHolderB(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }
        val noV: View? by lazy {
            itemView.findViewById<View>(R.id.no_v)
        }
        val getMoneyDescTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.get_money_desc_tv)
        }
        val tipTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.tip_tv)
        }
        val titleTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }
        val descTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.desc_tv)
        }


        /**
         * The shared flag is set before the tab and position test, so only the first bind in the
         * whole process is ever checked. For example, if tab 1 binds first, tab 0's first item is
         * never checked later.
         */
        private fun checkNewUserAnimator(position: Int) {
            if (isCheckNewUserAnimator) return
            isCheckNewUserAnimator = true
            if (mTypeOrder == 0 && position == 0) {
                // The guide event is posted only when show is true and ticket_times is exactly 2.
                // It carries this item's view and an 8dp dimension.
                UserUtil.needShowNewUserGuide { show, ticket_times ->
                    if (show && ticket_times == 2) EventBus.getDefault().post(
                        DramaHolderEvent(itemView, DimenUtils.getDimen(R.dimen.gz_dp_8).toInt())
                    )
                }
            }
        }

        @SuppressLint("")
        fun onBind(dramaItem: DramaItem2, type: String, position: Int) {
            super.onBind(dramaItem, position)

            // This runs on every rebind of the first item of the first tab, each time replacing
            // the pending pair with the current item and type.
            if (mTypeOrder == 0 && position == 0) DramaUtil.setPendingPair(Pair(dramaItem, type))

            moduleName = type + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Tracking order is 1-based, so position 0 becomes 1.
            moduleOrder = position + 1

            if (position < 3) {
                noV?.background
            }
            noV?.let {
                DramaUtil.showBadgeByRank(it, position)
             }
            tipTv?.let {
                DramaUtil.bindTipView(it, dramaItem.gzType, dramaItem.description)
            }
            // The cover comes from the drama source id, and the title view is filled with
            // videoUrl.
            ImageLoader3.loadImage(itemView.context, coverRiv, dramaItem.getDramaSourceId())
            titleTv?.text = dramaItem.videoUrl
            // When the title contains the decoded marker, the description shows the same text as
            // the title view.
            descTv?.text = if (dramaItem.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) dramaItem.videoUrl else  dramaItem.title
            // The listener is replaced on every bind, so it captures the current item and
            // position. It tracks the click, reports the drama state, and then opens playback with
            // the 1-based position.
            itemView.setOnClickListener {
                DramaTracker.trackItemClick2(
                    dramaItem,
                    mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    position + 1
                )
                DramaPopupReporter.reportDramaState(dramaItem)
                if (it != null) {
                    DramaPlayActivity.startDramaPlay(
                        dramaItem.getDramaId(),
                        mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        itemView.context
                    )
                }
            }

            // Computed asynchronously as totalEpisodes times the per-episode balance, cut down to
            // an Int. For example, 80 episodes × 0.5 gives 40.
            DataCenter.getInstance().getEpisodeBalanceAward { episodeBanlance ->
                getMoneyDescTv?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(dramaItem.totalEpisodes * episodeBanlance).toInt()}"
            }

            checkNewUserAnimator(position)
        }
    }

    /**
     * Built on first use. activity!! throws if the fragment is detached at that moment. The dialog
     * cannot be cancelled by the user.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(
            activity!!,
            ContextCompat.getColor(activity!!, R.color.color_ffffff)
        ).apply {
            setCancelable(false)
        }
    }
    /**
     * A main-thread handler that carries the delayed show, so that hideLoading can cancel it.
     */
    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    /**
     * Looked up again on every access, so it is null before the view exists and after it is
     * destroyed.
     */
    private val mRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
    /**
     * Holds the created or bound holders that get scroll-stop and resume calls. Recycled holders
     * are removed.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    /**
     * Running sum of dy since setup, used as the scroll offset for the background fade.
     */
    private var recyclerViewScrollY: Int = 0
    private val gradientHeight: Int = DimenUtils.getDimenPx(R.dimen.gz_dp_584)
    /**
     * Starts at -1 so that the first idle state counts as a change.
     */
    var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * When set before loading, this list is used instead of asking the presenter.
     */
    var dramaList: List<DramaItem>? = null

    /**
     * Removing callbacks also drops a show that is still waiting on its 300 ms delay. Any
     * exception is swallowed.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: java.lang.Exception) {
        }
    }

    private fun initRecyclerView() {
        mRecyclerView?.let {
            val recyclerView = it
            recyclerView.layoutManager = getGridLayoutManager(2)
            // Spacing is built for the same two columns as the grid manager.
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenUtils.getDimenPx(R.dimen.gz_dp_10),
                    DimenUtils.getDimenPx(R.dimen.gz_dp_4),
                    DimenUtils.getDimenPx(R.dimen.gz_dp_12),
                    DimenUtils.getDimenPx(R.dimen.gz_dp_12)
                )
            )
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {

                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                override fun getItemViewType(position: Int): Int {
                    return this@DramaHomeDetailFragmentB.getRecyclerViewItemViewType(position)
                }

                // Removing and then adding keeps exactly one entry per holder, moved to the end of
                // the list.
                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    if (holder is DramaHolderB) {
                        holder.onBind(dramaItem = mDramaList[position], type = mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position], position)
                    }
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

                    // The base class decides which view types are case-number rows.
                    val itemHolder = if (this@DramaHomeDetailFragmentB.isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent)
                    } else {
                        DramaHolderB(
                            LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail_b, parent, false)
                        )
                    }
                    pageItemViewHolder.add(itemHolder)
                    itemHolder.recyclerView = recyclerView
                    return itemHolder
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop fires only when the state moves into idle, not on repeated idle
                    // reports.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) pageItemViewHolder.forEach {
                        it.onScrollStop()
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // fade the background in over the first gradientHeight pixels of scrolling
                    var alpha = 255
                    // Alpha grows linearly up to gradientHeight. For example, with gradientHeight
                    // 1752px and scrollY 876, alpha is 876*255/1752 = 127, and beyond 1752 it
                    // stays at 255.
                    if (recyclerViewScrollY <= gradientHeight) alpha = (recyclerViewScrollY * 255 / gradientHeight)
                    recyclerView.background?.alpha = alpha
                }
            })
            // The background starts fully transparent until the user scrolls.
            mRecyclerView?.background?.alpha = 0
            recyclerView.adapter = mAdapter
        }
    }

    private fun requestData() {
        // A preset list is fed straight into the callback, which skips the presenter request.
        dramaList?.let {
            allDramaListByHeatTypeCallback(it)
            return
        }
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Only entries whose typeName equals mTypeName and whose items are non-empty replace the list.
     * If nothing matches, the old contents stay. If several entries match, the last one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaLeagueDramaList: List<DramaItem>) {
        dramaLeagueDramaList.forEach {
            if (it.typeName == mTypeName) {
                it.items?.let {
                    if (it.isNotEmpty()) {
                        mDramaList.clear()
                        mDramaList.addAll(it)
                        // A case-number item may be inserted before the adapter is refreshed.
                        checkCaseNumberItemAdd()
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * The 300 ms delay keeps quick loads from flashing the dialog. A newer call replaces a show
     * that is still pending.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: java.lang.Exception) {
        }
    }
    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    /**
     * Forwards resume to every holder that is tracked.
     */
    override fun onResume() {
        super.onResume()
        val type = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read before the grid and the request are set up, since both use
        // mTypeName.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER, 0)
        }
        initRecyclerView()
        requestData()
    }

    companion object {

        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Shared by all instances, so the guide check runs at most once per process.
         */
        var isCheckNewUserAnimator = false

        /**
         * Stores the type name and order in the arguments, which onViewCreated reads back.
         */
        fun newInstance(type: String, order: Int): DramaHomeDetailFragmentB {
            val pageFragment = DramaHomeDetailFragmentB()
            val args = Bundle()
            args.putString(TYPE_NAME, type)
            args.putInt(TYPE_ORDER, order)
            pageFragment.arguments = args
            return pageFragment
        }
    }

    /**
     * Assigns the base presenter field and registers this fragment as its callback, so that
     * results reach allDramaListByHeatTypeCallback.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        presenter.callback = this
        return presenter
    }


}
