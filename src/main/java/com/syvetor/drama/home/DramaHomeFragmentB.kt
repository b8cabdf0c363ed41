/*
 * Builds a home screen with pull-to-refresh, a horizontal recent-watch strip and a category tab
 * bar paired with a ViewPager2 of detail pages, and serves as the presenter's view callback.
 * onViewCreated wires the views, shows the loading page and asks DramaHomePresenter for every
 * category. allDramaListByHeatTypeCallback then fills dramaListByHeatList, builds the tabs and
 * pages from it, and hides the loading page. Each onResume asks for the watch history, and
 * dramaListHistoryCallback replaces recentWatchList and notifies its adapter. Bound recent-watch
 * holders are kept in pageItemViewHolder so that resume and scroll-stop events can be forwarded to
 * them.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.AnalyticsEvents
import unnamed.DimenUtils
import unnamed.DramaDataProvider
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.DramaPopupReporter
import unnamed.DramaTracker
import unnamed.HomeView
import unnamed.ImageLoader3
import unnamed.ImmersiveUtil
import unnamed.StatsReporter2
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * Implements HomeView, so the presenter returns its results through the callbacks below, and
 * DramaDataProvider, which this class serves through getDramaDataTop.
 */
class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), HomeView, DramaDataProvider {

    private val TAG = StringDecoder.decode(byteArrayOf(224.toByte(), 160.toByte(), 163.toByte(), 224.toByte()), byteArrayOf(233.toByte(), 75.toByte()))

    /**
     * These lazy lookups cache whatever they find on first read, null included, so they must not
     * be read before the fragment's view exists.
     */
    private val refreshLayout : SmartRefreshLayout? by lazy { view?.findViewById(R.id.refresh_layout) }

    private val searchIconV : View? by lazy { view?.findViewById(R.id.search_icon_v) }

    /**
     * 最近观看标题
     */
    private val recentWatchTitleTv : TextView? by lazy { view?.findViewById(R.id.recent_watch_title_tv) }

    /**
     * 最近观看的数据列表
     */
    private val recentWatchRecyclerView : RecyclerView? by lazy { view?.findViewById(R.id.recent_watch_recycler_view) }

    /**
     * 内容主体部分
     */
    private val dramaViewPager  : ViewPager2? by lazy { view?.findViewById(R.id.drama_view_pager) }

    /**
     * tab 头部
     */
    private val tabLayout : TabLayout? by lazy { view?.findViewById(R.id.drama_tab_layout) }

    /**
     * 加载中页面
     */
    private val pageLoadingView : View? by lazy { view?.findViewById(R.id.page_loading) }

    /**
     * 余额视图
     */
    private val dramaBalanceView : DramaBalanceView? by lazy { view?.findViewById(R.id.drama_balance_view) }


    /**
     * 当前页面最近观看的数据
     */
    private val recentWatchList : ArrayList<DramaItem2> = ArrayList()

    /**
     * 当前所有的数据，分类型
     */
    private val dramaListByHeatList : ArrayList<DramaItem> = ArrayList()

    /**
     * 按位置查找的内容区域 fragment
     */
    private var fragments = HashMap<Int, DramaHomeDetailFragmentB>()

    /**
     * 当前绑定的 viewHolder，用于分发 onResume 和滚动停止回调
     */
    private val pageItemViewHolder : ArrayList<BaseViewHolder> = ArrayList()

    /**
     * Stays null until initRecentWatchRecyclerView runs, so the safe-call notify calls in
     * dramaListHistoryCallback are skipped if the strip was never set up.
     */
    private var recentWatchAdapter : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? = null

    /**
     * Starts at -1, which matches no RecyclerView scroll state, so the first IDLE report after
     * setup counts as a change into idle.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Fixed pixel tab widths used when even spacing cannot be computed: dp73 for the first tab and
     * dp56 for each of the others.
     */
    private val dp73 = DimenUtils.getDimensionPx(R.dimen.gz_dp_73)
    private val dp56 = DimenUtils.getDimensionPx(R.dimen.gz_dp_56)
    private val dp49 = DimenUtils.getDimensionPx(R.dimen.gz_dp_49)

    /**
     * 是否处于下拉刷新状态
     */
    private var isRefresh = false

    /**
     * Ends the pull-to-refresh animation only when a user-started refresh is pending. Both data
     * callbacks call it, so whichever result arrives first closes the refresh.
     */
    private fun checkRefresh() {
        if (isRefresh){
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Looks up a page fragment by position. On a miss it builds a DramaHomeDetailFragmentB from
     * the category name at that index and hands it dramaListByHeatList. The position must be
     * within that list's bounds.
     */
    private fun getCacheFragment(position : Int) : Fragment{
        var fragment = fragments[position]
        if (fragment == null){
            fragment = DramaHomeDetailFragmentB.newInstance(dramaListByHeatList[position].typeName, position)
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }

    /**
     * Sets up the horizontal recent-watch strip. It returns early if the view has no such
     * RecyclerView, leaving recentWatchAdapter null.
     */
    private fun initRecentWatchRecyclerView(){
        val recyclerView = recentWatchRecyclerView ?: return
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter reads recentWatchList directly, so every change to that list must be
        // followed by a matching notify call.
        recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>(){
            override fun getItemCount(): Int {
                return recentWatchList.size
            }

            override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolder, position: Int) {
                holder.onBind(recentWatchList[position], position)
                //先移除再加入，避免重复
                pageItemViewHolder.remove(holder)
                pageItemViewHolder.add(holder)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolder {
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                val holder = DramaHomeFragment.RecentWatchHolder(rootView)
                // A new holder is registered as soon as it is created. The remove-then-add on bind
                // then keeps it to a single entry.
                pageItemViewHolder.add(holder)
                // Gives the holder a reference to its RecyclerView for its own use.
                holder.recyclerView = recyclerView
                return holder
            }

            override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                super.onViewRecycled(holder)
                // Recycled holders leave the list, so they stop receiving onResume and
                // onScrollStop.
                pageItemViewHolder.remove(holder)
            }

        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only on a change into idle. For example, DRAGGING then SETTLING then IDLE
                // gives one onScrollStop per holder, and a repeated IDLE report gives none.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE){
                    pageItemViewHolder.forEach {
                        it.onScrollStop()
                    }
                }
                recyclerViewOnScrollStateChangedLastState = newState
            }
        })
        recyclerView.adapter = recentWatchAdapter
        recyclerView.setHasFixedSize(true)
        // Spacing comes from three dimension resources. Their exact meaning depends on
        // SpaceItemDecoration's constructor.
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                DimenUtils.getDimensionPx(R.dimen.gz_dp_8),
                DimenUtils.getDimensionPx(R.dimen.gz_dp_12),
                DimenUtils.getDimensionPx(R.dimen.gz_dp_8)
            )
        )
    }

    /**
     * 初始化 tab 和 page
     */
    internal fun initTabLayout(){
        // Adds one tab per category in dramaListByHeatList. It attaches a page adapter with the
        // same item count, then pairs the two through TabLayoutMediator. The list must already be
        // filled when this runs.
        val tabLayout = tabLayout
        if (tabLayout != null){
            //添加 tab
            for (i in 0 until  dramaListByHeatList.size){
                val tab = tabLayout.newTab()
                tab.view.apply {
                    // Returning true consumes long presses, so a long press on a tab does nothing
                    // further.
                    setOnLongClickListener {
                        true
                    }
                }
                tab.view.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
                tabLayout.addTab(tab)
            }

        }
        dramaViewPager?.apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB){
                override fun createFragment(position: Int): Fragment {
                    // Every page is resolved through getCacheFragment, so page content follows
                    // dramaListByHeatList's order.
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }
        if (tabLayout != null && dramaViewPager != null){
            val itemCount = dramaListByHeatList.size
            // Reads 0 if the tab bar has not been measured yet. That makes spaceWidth zero or
            // negative, which selects the fixed-width branch below.
            val width = tabLayout.width ?: 0
            //如果数量不超过5个，则动态计算间距
            var spaceWidth = 0
            var textWidth = 0f
            if (itemCount <= 5){
                val textPaint = TextPaint().apply {
                    textSize = DimenUtils.getDimensionPx(R.dimen.gz_dp_15).toFloat()
                }
                dramaListByHeatList.forEach {
                    textWidth += textPaint.measureText(it.typeName)
                }
                // Example: width 1000 px, 4 categories whose names measure 240 px in total at 15dp
                // text size, giving (1000 - 240) / 4 = 190 px of left margin before each tab after
                // the first.
                spaceWidth = if (itemCount > 0) ((width - textWidth) / itemCount).toInt() else 0
            }
            // The mediator calls this block for each position to set the tab text, inflate the
            // custom tab layout and size it.
            TabLayoutMediator(tabLayout!!, dramaViewPager!!){ tab, position ->
                tab.text = dramaListByHeatList[position].typeName
                tab.setCustomView(R.layout.gz_drama_home_tab)
                val tabView = tab.customView
                if (tabView != null){
                    val relativeLayout = tabView.findViewById<RelativeLayout>(R.id.tab_content)
                    val line = tabView.findViewById<View>(R.id.line)
                    line.visibility = View.GONE
                    // Even spacing applies only with five or fewer tabs and positive measured
                    // widths. Otherwise the first tab is left-aligned at dp73 and each other tab
                    // is centred at dp56.
                    if (itemCount <= 5 && spaceWidth > 0 && textWidth > 0f){
                        if (position == 0){
                            (relativeLayout.layoutParams as FrameLayout.LayoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }else{
                            (relativeLayout.layoutParams as FrameLayout.LayoutParams).apply {
                                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                leftMargin = spaceWidth
                            }
                        }
                    }else if (position == 0){
                        (relativeLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                        // Sets the outer custom view's width, while the branch above sizes the
                        // inner content.
                        tabView.layoutParams.width = dp73
                    }else{
                        (relativeLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                        tabView.layoutParams.width = dp56
                    }
                    // Needed because the layout params were changed in place after the view was
                    // attached to the tab.
                    tabView.requestLayout()
                }
                // Gives position 0 the selected style from the start, since the listener added
                // below only reacts to later selection changes.
                updateTabTextView(tab, position == 0)
            }.attach()
            // Keeps the bold, colour and underline styling in step with the selected tab.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null){
                        updateTabTextView(tab, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null){
                        updateTabTextView(tab, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }
    }

    /**
     * Sets the strip title, the refresh header and listener, and the search button. It then builds
     * the recent-watch strip and pushes the balance view below the status bar.
     */
    private fun initView(){
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(232.toByte(), 191.toByte(), 145.toByte(), 232.toByte()), byteArrayOf(182.toByte(), 51.toByte()))
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // isRefresh marks the refresh as user-started so that checkRefresh later finishes the
        // header animation.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener(View.OnClickListener {
            AnalyticsEvents.trackTypeOne()
            activity?.let { DramaSearchActivity.startActivity(it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
        initRecentWatchRecyclerView()
        // The top margin equals the status bar height, so the balance view is not drawn under the
        // status bar.
        dramaBalanceView?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = ImmersiveUtil.getStatusBarHeight(activity)
            requestLayout()
        }
    }

    /**
     * The result returns through allDramaListByHeatTypeCallback.
     */
    private fun requestData(){
        //获取所有分类下面的电视剧数据
        presenter.requestAllDramaListByHeatType()
    }

    //更新 tab 文本的选中样式
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        // Returns early when the tab has no custom view. Selected tabs get bold text and a visible
        // underline. Unselected tabs get normal text and an invisible underline, which still keeps
        // its space in the layout.
        val tabView = tab.customView ?: return
        if (isSelect) {
            val valueWithIDTextView: TextView = tabView.findViewById(android.R.id.text1)
            val tabIndicator: View = tabView.findViewById(R.id.under_line)
            valueWithIDTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            valueWithIDTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(195.toByte(), 160.toByte(), 224.toByte()), byteArrayOf(210.toByte(), 210.toByte()))))
            tabIndicator.visibility = View.VISIBLE
        } else {
            val valueWithIDTextView: TextView = tabView.findViewById(android.R.id.text1)
            val tabIndicator: View = tabView.findViewById(R.id.under_line)
            tabIndicator.visibility = View.INVISIBLE
            valueWithIDTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            valueWithIDTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(208.toByte(), 169.toByte(), 242.toByte()), byteArrayOf(181.toByte(), 98.toByte())))
            )
        }
    }

    /**
     * Replaces the category list in place rather than reassigning it, because the detail fragments
     * were handed this same list object.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(233.toByte(), 137.toByte(), 140.toByte(), 225.toByte()), byteArrayOf(231.toByte(), 72.toByte()))
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        // Tabs are built and loading is hidden in every branch. Only when isOldMode equals 5 does
        // this first wait for DataCenter's fetchIntValue callback.
        OperateModeUtil.getInstance().getAllOperateMode { isMitMode, isOldMode ->
            when {
                isOldMode == 5 -> {
                    DataCenter.getInstance().fetchIntValue {
                        initTabLayout()
                        hideLoading()
                    }
                }
                isMitMode == 4 -> {
                    initTabLayout()
                    hideLoading()
                }
                else -> {
                    initTabLayout()
                    hideLoading()
                }
            }
        }
    }

    /**
     * Keeps the strip and its title visible only while there is history to show.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem2>) {
        StringDecoder.decode(byteArrayOf(232.toByte(), 168.toByte(), 139.toByte(), 225.toByte()), byteArrayOf(195.toByte(), 93.toByte()))
        checkRefresh()
        // Skips the update when the first entry is unchanged. For example, if both lists start
        // with the same dramaId and progress, the adapter is not touched, even if later entries
        // differ.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].dramaId == dramaList[0].dramaId && recentWatchList[0].progress == dramaList[0].progress){
            return
        }
        // Old rows are removed and notified before new ones are inserted, so the adapter never
        // sees the list size disagree with its notifications.
        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun balanceInfoCallback(info: UserInfo2.BalanceInfo) {
        //余额数据
    }

    override fun userModeCallback(userMode: String?) {
        //用户模式
    }

    override fun userLevelCallback(userLevel: Int) {
        //用户级别

    }

    override fun userBindInfoCallback(userIconUrl: String?) {

    }

    /**
     * Adds the refresh layout's top to the title's top. Each falls back to 0 when its view is
     * missing.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Links both directions: the fragment keeps the presenter, and the presenter reports back to
     * this fragment.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        return DramaHomePresenter().also {
            this.presenter = it
            it.callback = this
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(229.toByte(), 153.toByte(), 130.toByte(), 228.toByte()), byteArrayOf(227.toByte(), 62.toByte()))
        // History is requested on every resume, so returning from playback can refresh watch
        // progress.
        presenter.requestDramaListHistory()
        // Forwards the resume event to every holder currently bound in the recent-watch strip.
        pageItemViewHolder.forEach {
            it.onResume()
        }
        dramaBalanceView?.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are set up before data is requested, so the callbacks find the
        // adapter and tab bar ready.
        initView()
        showLoading()
        requestData()
        // The popup report runs once the main component reports ready, which may be after this
        // method returns.
        ComponentManager.getInstance().getMainComponent().runOnReady{
            DramaPopupReporter.onResumed()
        }
        StatsReporter2.reportStop()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    /**
     * 最近观看条目的 holder
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv : ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }

        val titleTv : TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }

        val watchedNoTv : TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }

        val totalNoTv : TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        /**
         * Fills one recent-watch card. moduleOrder and the click order are one-based, so position
         * 0 reports order 1.
         */
        @SuppressLint("")
        override fun onBind(data: DramaItem2, position: Int) {
            super.onBind(data, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleOrder = position + 1
            ImageLoader3.loadImage(itemView.context, coverRiv, data.dramaSourceId)
            titleTv?.text = data.title
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.lastViewNo + ""
            totalNoTv?.text = "" + data.totalEpisodes + ""
            // Stores the adapter position on the item view as its tag.
            itemView.tag = position
            // On click, the item is tracked first and then playback opens for its dramaId with the
            // same one-based order.
            itemView.setOnClickListener { view ->
                val order = position + 1
                DramaTracker.trackItemClick2(data, StringDecoder.decode(byteArrayOf(), byteArrayOf()), order)
                if (view != null) {
                    DramaPlayActivity.startDramaPlay(data.dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), order, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }


}
