/*
 * Runs the drama home screen. On view creation it registers for EventBus balance events, wires up
 * the header widgets and the recent-watch strip, shows the loading view and asks
 * DramaHomePresenter for the user mode and the category list. The presenter answers through the
 * HomeView callbacks below, which fill the balance, the recent-watch list, the avatar, the level,
 * and the category tabs and pages. Every onResume requests the balance, history, user info and
 * level again. Pull-to-refresh reruns the first requests and sets isRefresh, which the next
 * balance, history or category callback clears by finishing the refresh animation.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnalyticsEvents
import unnamed.BalanceEventSubscriber
import unnamed.ChannelChecker
import unnamed.DimenUtils
import unnamed.DramaDataProvider
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.DramaPopupReporter
import unnamed.DramaTracker
import unnamed.GlideRequestHelper
import unnamed.HomeView
import unnamed.ImageLoader3
import unnamed.StatsReporter2
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * Presenter results arrive through the HomeView methods. getDramaDataTop is the one
 * DramaDataProvider member here.
 */
class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), HomeView , DramaDataProvider {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each view is looked up lazily from the fragment's root view, and Kotlin's lazy keeps its
     * first result. If one of these is read while view is still null, null is stored and the view
     * is never looked up again.
     */
    private val refreshLayout: SmartRefreshLayout?  by lazy { view?.findViewById(R.id.refresh_layout) }
    private val searchLl: LinearLayout?  by lazy { view?.findViewById(R.id.search_ll) }
    private val searchTv: TextView?  by lazy { view?.findViewById(R.id.search_tv) }
    private val amountTv: TextView?  by lazy { view?.findViewById(R.id.amount_tv) }
    private val recentWatchTitleTv: TextView?  by lazy { view?.findViewById(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView: RecyclerView?  by lazy { view?.findViewById(R.id.recent_watch_recycler_view) }
    private val dramaViewPager: ViewPager2?  by lazy { view?.findViewById(R.id.drama_view_pager) }
    private val tabLayout: TabLayout?  by lazy { view?.findViewById(R.id.drama_tab_layout) }

    private val withdrawTv: TextView? by lazy { view?.findViewById(R.id.withdraw_tv) }

    private val pageLoadingView: View?  by lazy { view?.findViewById(R.id.page_loading) }

    private val userLevelCl: ViewGroup?  by lazy { view?.findViewById(R.id.user_level_cl) }
    private val userHeadIv: ImageView?  by lazy { view?.findViewById(R.id.user_head_iv) }
    private val userLevelNumTv: TextView?  by lazy { view?.findViewById(R.id.user_level_num_tv) }
    private val userLevelTextTv: TextView?  by lazy { view?.findViewById(R.id.user_level_text_tv) }
    private val myPocketTextTv: TextView? by lazy { view?.findViewById(R.id.my_pocket_text_tv) }
    private val amountUnitTv: TextView? by lazy { view?.findViewById(R.id.amount_unit_tv) }

    /**
     * Only the pull-to-refresh listener sets this flag, and only checkRefresh clears it. So the
     * refresh header is finished once, by whichever callback arrives first after a pull.
     */
    private var isRefresh = false

    /**
     * This is the adapter's backing list. Only dramaListHistoryCallback changes it, and every
     * change is paired with a notifyItemRange call so the RecyclerView stays in step.
     */
    private val recentWatchList = mutableListOf<DramaItem2>()
    /**
     * Holds one entry per category tab and page. The same list instance is given to each
     * DramaHomeDetailFragment as dramaList, so the clear and refill in
     * allDramaListByHeatTypeCallback are visible to those fragments too.
     */
    private val dramaListByHeatList = mutableListOf<DramaItem>()

    /**
     * Page fragments keyed by ViewPager2 position. Entries are added in getCacheFragment and none
     * are removed here, so a position keeps the fragment first built for it.
     */
    private val fragments = HashMap<Int, DramaHomeDetailFragment>()

    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null

    /**
     * Tab widths used by the TabLayoutMediator: dp80 for the first tab, dp49 for the last and dp69
     * for every tab between them.
     */
    private val dp80 = DimenUtils.getPixelSize(R.dimen.gz_dp_80)
    private val dp69 = DimenUtils.getPixelSize(R.dimen.gz_dp_69)
    private val dp49 = DimenUtils.getPixelSize(R.dimen.gz_dp_49)

    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Recent-watch holders that are currently attached. They receive onResume from this fragment
     * and onScrollStop from the strip's scroll listener.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    /**
     * Starts at -1, which matches no scroll state. This lets the first IDLE report count as a
     * change into IDLE.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * History, balance and user data are requested here rather than only at creation, so returning
     * from playback or withdrawal shows fresh values.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()
        presenter.loadUserInfo(true)
        presenter.checkAndRefreshUserLevel()
        for (viewHolder in pageItemViewHolder) {
            viewHolder.onResume()
        }
    }

    /**
     * Builds each page's fragment on first demand and reuses it after that. For example, position
     * 2 not yet cached gives newInstance with category 2's typeName, or "" if that is null, and
     * the fragment is stored under key 2. The index must be valid for dramaListByHeatList.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments[position]
        if (fragment == null) {
            val tag = dramaListByHeatList[position].typeName
            fragment = DramaHomeDetailFragment.newInstance(tag.orEmpty())
            fragment.dramaList = dramaListByHeatList
            fragments[position] = fragment
        }
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering first means a balance change posted during setup still reaches
        // refreshBalanceEvent.
        EventBus.getDefault().register(this)
        // initView has to run before requestData, so the click and refresh listeners exist before
        // any callback changes the views.
        initView()
        showLoading()
        requestData()

        StatsReporter2.reportStop()

        // DramaPopupReporter.onResumed is handed to the startup provider's runWhenReady instead of
        // being called directly.
        ComponentManager.getInstance().getStartupProvider().runWhenReady {
            DramaPopupReporter.onResumed()
        }
    }

    /** 余额发生变化 事件通知 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: BalanceEventSubscriber) {
        // Runs on the main thread because of ThreadMode.MAIN. It only asks for the balance again,
        // and balanceInfoCallback then updates amountTv.
        presenter?.requestBalanceInfo()
    }

    override fun layoutResID() = R.layout.gz_drama_home_fragment

    /**
     * Sets up a horizontal list whose adapter reads recentWatchList directly. It also tracks bound
     * holders in pageItemViewHolder and tells them when scrolling stops.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {
                override fun getItemCount() = recentWatchList.size
                override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps each holder in the list exactly once, even when
                    // the same holder is rebound.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolder {
                    val holder = RecentWatchHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    )
                    pageItemViewHolder.add(holder)
                    // Each holder gets a reference to the RecyclerView that owns it.
                    holder.recyclerView = it
                    return holder
                }

                override fun onViewRecycled(holder: RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 判断是否停止滚动了
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Only a change into IDLE calls onScrollStop. A second IDLE report in a
                        // row does not notify the holders again.
                        if (recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                            for (holder in pageItemViewHolder) {
                                holder.onScrollStop()
                            }
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            it.adapter = recentWatchAdapter
            // Tells the RecyclerView that its own size does not change when the adapter contents
            // change.
            it.setHasFixedSize(true)
            val dp8 = DimenUtils.getPixelSize(R.dimen.gz_dp_8)
            it.addItemDecoration(
                SpaceItemDecoration(dp8, DimenUtils.getPixelSize(R.dimen.gz_dp_12), dp8)
            )
        }
    }

    /**
     * Called on every category callback. It adds one tab per category, gives ViewPager2 an adapter
     * backed by dramaListByHeatList, and then links the two with TabLayoutMediator, which styles
     * each tab.
     */
    private fun initTabLayout() {
        tabLayout?.let {
            for (index in 0 until dramaListByHeatList.size) {
                val tab = it.newTab()
                tab.view.setOnLongClickListener { true }
                tab.view.setOnClickListener { v ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                it.addTab(tab)
            }
        }
        dramaViewPager?.let {
            // Keeps one page on each side of the current page alive next to it.
            it.offscreenPageLimit = 1
            // Uses this fragment as host, so the pages are child fragments tied to this fragment's
            // lifecycle.
            it.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment = getCacheFragment(position)
                override fun getItemCount(): Int = dramaListByHeatList.size
            }
        }
        if (tabLayout != null && dramaViewPager != null) {
            // The mediator calls this block once for each position. With 4 categories: position 0
            // is left-aligned, dp80 wide, with its line shown; position 3 is right-aligned, dp49
            // wide, with its line hidden; positions 1 and 2 are centered and dp69 wide. With a
            // single category the position-0 branch applies, because it is checked first.
            TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
                //设置tab的文本
                tab.text = dramaListByHeatList[position].typeName
                tab.setCustomView(R.layout.gz_drama_home_tab)
                tab.customView?.let {
                    val viewRelativeLayout = it.findViewById<RelativeLayout>(R.id.tab_content)
                    val lineView = it.findViewById<View>(R.id.line)
                    if (position == 0) {
                        (viewRelativeLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                        it.layoutParams.width = dp80
                        lineView.visibility = View.VISIBLE
                    } else if (position == dramaListByHeatList.size - 1) {
                        (viewRelativeLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                        it.layoutParams.width = dp49
                        lineView.visibility = View.INVISIBLE
                    } else {
                        (viewRelativeLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                        it.layoutParams.width = dp69
                        lineView.visibility = View.VISIBLE
                    }
                    it.requestLayout()
                }

                // Only position 0 starts out styled as selected, which matches ViewPager2 starting
                // on page 0.
                updateTabTextView(tab, position == 0)

            }.attach()
            // Later selection changes restyle the tab that gains selection and the tab that loses
            // it, and the selection is reported to Sensors.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { updateTabTextView(it, true) }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { updateTabTextView(it, false) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
    }

    /**
     * Switches a tab between bold text with the underline shown and normal text with the underline
     * hidden. The custom view must contain both android.R.id.text1 and R.id.under_line, or the
     * property calls on the missing view throw.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let {
            if (isSelect) {
                val selectTv = it.findViewById<TextView>(android.R.id.text1)
                val underLineView = it.findViewById<View>(R.id.under_line)
                selectTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                selectTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLineView.visibility = View.VISIBLE
            } else {
                val normalTv = it.findViewById<TextView>(android.R.id.text1)
                val underLineView = it.findViewById<View>(R.id.under_line)
                underLineView.visibility = View.INVISIBLE
                normalTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                normalTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }


    /**
     * Stores the presenter on this fragment and makes the fragment its callback, so every HomeView
     * method here is reached through this presenter.
     */
    override fun newBasePresenter() = DramaHomePresenter().apply {
        this@DramaHomeFragment.presenter = this
        callback = this@DramaHomeFragment
    }


    /**
     * Shared by onViewCreated and pull-to-refresh. Balance and history are not requested here;
     * onResume and the balance event request those.
     */
    private fun requestData() {
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Ends a pending pull-to-refresh and shows the balance text exactly as the server formatted
     * it.
     */
    override fun balanceInfoCallback(balanceInfo: UserInfo2.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        amountTv?.text = balanceInfo.showBalance
    }


    /** 播放历史剧集 */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem2>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // 判断第一个历史剧集是否发生变化
        if (dramaList.isNotEmpty() && recentWatchList.size > 0) {
            val olderFirstItem = recentWatchList[0]
            val newFirstItem = dramaList[0]
            if (olderFirstItem.dramaId == newFirstItem.dramaId && olderFirstItem.progress == newFirstItem.progress) {
                return
            }
        }

        // The old items are removed and then the new ones inserted, each with its own range
        // notification, instead of a single notifyDataSetChanged.
        recentWatchList.takeIf { it.isNotEmpty() }?.let {
            val size = it.size
            it.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }

        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }
        // The title and the strip are shown or hidden together, so an empty history leaves no
        // empty header.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * 所有剧集分类
     * 请求剧集列表 分类 (按热播)
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
        setNumOneDramaName(dramaTypeList)
    }

    private fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.let { l ->
            l.setRefreshHeader(ClassicsHeader(context))
            // A pull only reloads the user mode and the categories. isRefresh makes the next
            // callback finish the header.
            l.setOnRefreshListener {
                requestData()
                isRefresh = true
            }
        }

        searchLl?.setOnClickListener {
            AnalyticsEvents.trackTypeOne()
            activity?.let {
                DramaSearchActivity.startActivity(it)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // ensureLoggedIn runs unless the activity exists, ChannelChecker accepts it and the
        // account's user id equals the decoded string. If the activity is null, login is always
        // requested.
        userLevelCl?.setOnClickListener {
            val context = activity
            var bNeedLogin = true
            if (context != null) {
                val userId: String = ComponentManager.getInstance().getAccountProvider().getUserId()
                if (ChannelChecker.isTargetChannel(context)
                    && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == userId
                ) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    bNeedLogin = false
                }
            }
            if (bNeedLogin) {
                presenter.ensureLoggedIn()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        withdrawTv?.setOnClickListener {
            // The user mode is fetched before acting. Modes that pass containsKeyword2 open the
            // withdraw web page, and all other modes open the default withdraw guide.
            DataCenter.getInstance().getUserMode{
                if(DataCenter.getInstance().containsKeyword2(it)) {
                    activity?.let {
                        DramaCommonWebView.getInstance()
                            .openWithdrawPage(it)
                    }
                }else {
                    DramaRouterPath.openWithdrawGuideDefault(activity)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        initRecentWatchRecyclerView()

    }


    override fun userModeCallback(userMode: String?) {
        // Uses the same containsKeyword2 test as the withdraw click to decide whether the user
        // level block is visible.
        if(DataCenter.getInstance().containsKeyword2(userMode)) {
            userLevelCl?.visibility  = View.VISIBLE
        } else {
            userLevelCl?.visibility  = View.GONE
        }
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
        // A null or empty URL shows the bundled default icon. Any other value is loaded with Glide
        // and cropped to a circle.
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.apply {
                context.let {
                    GlideRequestHelper
                        .getRequestManager(it)
                        .load(userIconUrl)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(this)
                }
            }
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = userLevel.toString()
    }

    /**
     * Binds one DramaItem2 into a recent-watch card. Its tracking order and play-source position
     * are 1-based.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView?  by lazy { itemView.findViewById(R.id.cover_riv) }
        val titleTv: TextView?  by lazy { itemView.findViewById(R.id.title_tv) }
        val watchedNoTv: TextView?  by lazy { itemView.findViewById(R.id.watched_no_tv) }
        val totalNoTv: TextView?  by lazy { itemView.findViewById(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem2, position: Int) {
            super.onBind(item, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Position 0 becomes order 1, so tracking counts from one.
            moduleOrder = position + 1
            itemView.context.let {
                ImageLoader3.loadImage(it, coverRiv, item.dramaSourceId)
            }

            // The title shows item.videoUrl, the same field setNumOneDramaName uses as the drama
            // name.
            titleTv?.text = item.videoUrl
            // The decoded label is placed before the last watched episode number. The total is
            // shown as a bare number.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${item.lastViewNo}"
            totalNoTv?.text = "${item.totalEpisodes}"
            itemView.tag = position
            // A click first tracks the item, then starts playback with its dramaId, the decoded
            // source, the 1-based position and an empty string, and finally reports the click to
            // Sensors.
            itemView.setOnClickListener { v ->
                DramaTracker.trackItemClick2(item, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    position + 1
                )
                v?.let {
                    DramaPlayActivity.startDramaPlay(
                        item.dramaId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        itemView.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * Takes the first drama of the first category. If the category list, its item list or the
     * drama name is null or empty, it returns and changes nothing; otherwise the name becomes the
     * source tag and the search text.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaItem>) {
        if (dramaTypeList.isEmpty()) {
            return
        }
        val item = dramaTypeList[0]
        val dramaList = item.items
        if (dramaList.isNullOrEmpty()) {
            return
        }
        val dramaName = dramaList[0].videoUrl
        if (dramaName.isNullOrEmpty()) {
            return
        }
        DramaUtil.setSourceTag(dramaName)
        searchTv?.text = dramaName
    }

    /**
     * Adds refreshLayout's top to the recent-watch title's top. Both are relative to their own
     * parents, and each counts as 0 if its view is null. For example, 120 + 300 gives 420.
     */
    override fun getDramaDataTop(): Int {
        val ptrTop = refreshLayout?.top ?: 0
        val top = recentWatchTitleTv?.top ?: 0
        return ptrTop + top
    }
}
