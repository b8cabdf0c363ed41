/*
 * Runs a drama search screen with three panes, only one visible at a time: recommendations (search
 * history tags plus two recommendation lists), live input tips, and search results. switchShow
 * picks the pane and records it in curShowType. Typing, confirming, tapping a history tag or
 * clearing the input calls the presenter, which answers through the DramaSearchView callbacks;
 * these fill the adapters and usually switch the pane. mSearchKey follows the input text and is
 * copied to the tip and result adapters, while isIgnoreInputChange is raised around programmatic
 * setText calls so they update the key without requesting tips. Each list adapter is told when its
 * scrolling stops and when the activity resumes.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AnalyticsEvents
import unnamed.DimenUtils
import unnamed.DramaItem2
import unnamed.DramaSearchView
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.TitleBarOptions

/**
 * 搜索
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), DramaSearchView {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun layoutResID() = R.layout.gz_drama_search_activity

    /**
     * Each view is found on first access and then cached by lazy, so none of them may be read
     * before the content view from layoutResID is in place.
     */
    private val backV by lazy { findViewById<View>(R.id.back_v) }
    private val inputEt by lazy { findViewById<EditText>(R.id.input_et) }
    private val clearSearchKeyV by lazy { findViewById<View>(R.id.clear_search_key_v) }
    private val searchConfirmTv by lazy { findViewById<TextView>(R.id.search_confirm_tv) }
    private val searchRecordTextTv by lazy { findViewById<TextView>(R.id.search_record_text_tv) }
    private val recommendScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.recommend_scroll_view) }
    private val deleteRecordV by lazy { findViewById<View>(R.id.delete_record_v) }
    private val searchRecordEmptyTextTv by lazy { findViewById<TextView>(R.id.search_record_empty_text_tv) }
    private val guestYouLikeTextTv by lazy { findViewById<TextView>(R.id.guest_you_like_text_tv) }
    private val searchResultTextTv by lazy { findViewById<TextView>(R.id.search_result_text_tv) }
    private val searchRecordCfl by lazy { findViewById<SearchFlowLayout>(R.id.search_record_cfl) }
    private val guestYouLikeRecyclerView by lazy { findViewById<RecyclerView>(R.id.guest_you_like_recycler_view) }
    private val inputtingRecyclerView by lazy { findViewById<RecyclerView>(R.id.inputting_recycler_view) }
    private val searchResultScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.search_result_scrollView) }
    private val searchResultNumberTv by lazy { findViewById<TextView>(R.id.search_result_number_tv) }
    private val searchResultRecyclerView by lazy { findViewById<RecyclerView>(R.id.search_result_recycler_view) }
    private val allSeeRecyclerView by lazy { findViewById<RecyclerView>(R.id.all_see_recycler_view) }
    private val noResultTv by lazy { findViewById<TextView>(R.id.no_result_tv) }
    private val allSeeTextTv by lazy { findViewById<TextView>(R.id.all_see_text_tv) }

    /**
     * Starts at 0, which matches none of the SHOW_TYPE constants, so the first
     * switchShow(SHOW_TYPE_RECOMMEND) in initView gets past the equality guard and sets up the
     * recommend pane.
     */
    private var curShowType = 0

    /**
     * Holds the last non-blank input text and changes only through setSearchKey; every searchDrama
     * call sends this value rather than reading the EditText.
     */
    private var mSearchKey = ""
    /**
     * Raised only while the code itself sets the input text, so onTextChanged still updates
     * mSearchKey but returns before asking the presenter for tips.
     */
    private var isIgnoreInputChange = AtomicBoolean(false)

    override fun titleBarOptions(): TitleBarOptions? = null

    /**
     * Listeners and adapters are attached before the first switchShow and before the presenter
     * loads records and recommendations, so the callbacks always find an adapter to fill.
     */
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        backV.setOnClickListener {
            finish()
        }

        initInputEditText()

        // Setting empty text fires onTextChanged, which already switches to the recommend pane;
        // the explicit switchShow then returns early at its guard.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }

        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Has three outcomes: blank input with a hint searches the hint, blank input without a
        // hint does nothing, and other input searches mSearchKey and records it as a history tag.
        searchConfirmTv.setOnClickListener {
            //输入为空时，用提示词搜索
            if (inputEt.text.isNullOrEmpty() || inputEt.text.isBlank()) {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    // The TextWatcher runs synchronously inside setText, so the flag must be set
                    // first; onTextChanged then sets mSearchKey to the hint, and that key is what
                    // searchDrama sends.
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    // A search made from the hint adds no history tag; only the typed-input path
                    // below calls addTag.
                    presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    // The loading dialog stays up until searchDramaResultCallback calls
                    // hideLoading.
                    showLoading()
                }
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(this)
            showLoading()

            presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            //先更新flow布局，新增记录后再保存搜索记录
            ThreadUtils2.runOnMain {
                // Records are saved only when addTag returns true, and the whole tag list is
                // passed to the presenter, not just the new key.
                if (searchRecordCfl.addTag(mSearchKey)) {
                    presenter.saveSearchRecords(searchRecordCfl.tags)
                }
            }
        }

        // The empty-history view is shown at once while the stored records are cleared
        // asynchronously. Emptying the flow layout's tags means a later
        // switchShow(SHOW_TYPE_RECOMMEND) finds size 0 and keeps the empty view.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearRecordsAsync()
            searchRecordCfl.tags = emptyList()
        }

        searchRecordCfl.setOnTagClickListener {
            KeyboardUtils.hideSoftInput(this)
            // Uses the same flag pattern as the hint path: the tag becomes mSearchKey without a
            // tip request. A history tag is searched again but not re-added.
            isIgnoreInputChange.set(true)
            inputEt.setText(it)
            presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        // Nested lists are set up before initScrollView, which relays scroll-stop events to their
        // adapters.
        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()

        //先显示推荐类型view
        switchShow(SHOW_TYPE_RECOMMEND)

        //加载搜索记录
        presenter.loadSearchRecords()
        //获取推荐影视列表
        presenter.getRecommendDramaList()
    }

    private fun initInputEditText() {
        // The hint from DramaUtil.getSourceTag() is also the fallback query when the confirm
        // button is pressed on blank input.
        inputEt.hint = DramaUtil.getSourceTag()
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            // The clear button follows empty versus non-empty text. Blank text returns before
            // setSearchKey, so mSearchKey keeps its last non-blank value; for example, typing only
            // spaces shows the recommend pane and leaves the key unchanged.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //判断是否需要显示删除按钮
                if (TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.GONE
                } else {
                    clearSearchKeyV.visibility = View.VISIBLE
                }
                if (s.isBlank()) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                }
                setSearchKey(s.toString())
                // This check comes after setSearchKey on purpose, so programmatic text still
                // updates the key that searchDrama sends.
                if (isIgnoreInputChange.get()) return
                val logMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$s"
                if (TextUtils.isEmpty(s)) {
                    (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                    inputEt.post { switchShow(SHOW_TYPE_RECOMMEND) }
                } else {
                    AnalyticsEvents.trackTypeTwo()
                    // The tips come back through searchDramaTipCallback, which replaces the tip
                    // list and switches to the inputting pane.
                    presenter.searchTips(s.toString())
                }
            }
        })
    }

    private fun initInputTipRecyclerView() {
        // The tip list scrolls on its own, unlike the other lists, so it watches its own scroll
        // state instead of relying on an outer scroll view.
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = DramaSearchAdapter()
        adapter.recyclerView = inputtingRecyclerView
        adapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // needSpannableString is set on the tip and result adapters, the two that setSearchKey
        // keeps supplied with mSearchKey.
        adapter.needSpannableString = true
        inputtingRecyclerView.adapter = adapter
        inputtingRecyclerView.setHasFixedSize(true)
        val decoration = RecycleViewDivider(
            this,
            LinearLayoutManager.VERTICAL,
            DimenUtils.getDimenPx(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        inputtingRecyclerView.addItemDecoration(decoration)
        //滚动停止时通知适配器
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.adapter is DramaSearchAdapter) {
                    // The previous scroll state is stored on the adapter, so onScrollStop fires
                    // once per stop. For example, DRAGGING then SETTLING then IDLE calls it once
                    // at IDLE, and a repeated IDLE does not call it again.
                    val lastState =
                        (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }
                    (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState =
                        newState
                }
            }
        })
    }

    private fun initRecommendRecyclerView() {
        // Vertical scrolling is disabled so that recommendScrollView scrolls these rows. Their
        // adapters learn of scroll stops only through initScrollView.
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        val guestYouLikeAdapter = DramaSearchAdapter()
        guestYouLikeAdapter.recyclerView = guestYouLikeRecyclerView
        guestYouLikeAdapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeRecyclerView.adapter = guestYouLikeAdapter
        guestYouLikeRecyclerView.setHasFixedSize(true)
        val guessDeco = RecycleViewDivider(
            this,
            LinearLayoutManager.VERTICAL,
            DimenUtils.getDimenPx(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        guestYouLikeRecyclerView.addItemDecoration(guessDeco)

        // Same arrangement as the guess list: scrolling is handed to the outer scroll view that
        // contains this list.
        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val allSeeAdapter = DramaSearchAdapter()
        allSeeAdapter.recyclerView = allSeeRecyclerView
        allSeeAdapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeRecyclerView.adapter = allSeeAdapter
        allSeeRecyclerView.setHasFixedSize(true)
        val seeDeco = RecycleViewDivider(
            this,
            LinearLayoutManager.VERTICAL,
            DimenUtils.getDimenPx(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        allSeeRecyclerView.addItemDecoration(seeDeco)
    }

    private fun initSearchResultRecyclerView() {
        // Scrolling is disabled here too, so searchDramaResultCallback sets the height explicitly
        // to fit every row inside searchResultScrollView.
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = DramaSearchAdapter()
        adapter.recyclerView = searchResultRecyclerView
        adapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        adapter.needSpannableString = true
        searchResultRecyclerView.adapter = adapter
        searchResultRecyclerView.setHasFixedSize(true)
        //item间添加分隔线
        val decoration = RecycleViewDivider(
            this,
            LinearLayoutManager.VERTICAL,
            DimenUtils.getDimenPx(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        searchResultRecyclerView.addItemDecoration(decoration)
    }

    /**
     * The outer scroll views relay scroll-stop events to the nested lists that cannot scroll
     * themselves. The recommend view notifies only the guess list, and the result view notifies
     * both the result list and the all-see list.
     */
    private fun initScrollView() {
        recommendScrollView.setOnScrollStateListener(object :
            ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStart() {

            }

            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })

        searchResultScrollView.setOnScrollStateListener(object :
            ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStart() {

            }

            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })
    }

    private fun showLoading() {
        // Any exception from showing the dialog is caught and ignored, so the search request still
        // goes ahead.
        try {
            loadingV2Dialog.show()
        } catch (e: Exception) {
        }
    }

    private fun hideLoading() {
        // Dismiss failures are caught and ignored in the same way, so the result callback goes on
        // to fill the list.
        try {
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Only the adapters of the visible pane are told about the resume. When curShowType is still
     * 0, no adapter is notified.
     */
    override fun onResume() {
        super.onResume()
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }

            }
            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }

            }
        }
    }

    private fun setSearchKey(searchKey: String) {
        // The adapters are updated only when the key actually changes. The guess and all-see
        // adapters never receive the key.
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }

    /**
     * true shows the empty-history text and hides both the tag layout and the delete button; false
     * does the reverse.
     */
    private fun showSearchRecordNoDataView(isShow: Boolean) {
        if (isShow) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    private fun switchShow(showType: Int) {
        // The guard means the history check in the recommend branch runs only on entering that
        // pane. A showType outside the three constants changes nothing.
        if (curShowType == showType) return
        when (showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                // History visibility is worked out from the current tag count each time, so tags
                // cleared or added while another pane was showing are reflected here.
                if (searchRecordCfl.tags.size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }

            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }

            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }

    companion object {
        //显示推荐界面
        const val SHOW_TYPE_RECOMMEND = 1

        //显示输入中界面
        const val SHOW_TYPE_INPUTTING = 2

        //显示搜索结果界面
        const val SHOW_TYPE_SEARCH_RESULT = 3

        fun startActivity(context: Context) {
            val activityIntent = Intent(context, DramaSearchActivity::class.java)
            // A non-Activity context, such as an application context, has no task to start into,
            // so FLAG_ACTIVITY_NEW_TASK is added.
            if (context !is Activity) {
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(activityIntent)
        }

    }

    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem2>) {
        val logMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${list.size}"
        hideLoading()
        searchResultNumberTv.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${list.size}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
            //按条目数和分隔线计算列表高度
            searchResultRecyclerView.layoutParams.apply {
                // For example, 3 items give a height of 3 times gz_dp_101 plus 2 times gz_dp_0_5,
                // the same divider thickness that initSearchResultRecyclerView adds between rows.
                val divHeight = DimenUtils.getDimenPx(R.dimen.gz_dp_0_5)
                val max = (list.size - 1).coerceAtLeast(0)
                val deviderTotalHeight = max * divHeight
                val itemTotalHeight =
                    list.size * DimenUtils.getDimenPx(R.dimen.gz_dp_101)
                height = itemTotalHeight + deviderTotalHeight
                searchResultRecyclerView.requestLayout()
            }
        }
        // The switch is posted to the view's queue, so it runs after this callback returns and
        // after the layout request it made.
        searchResultRecyclerView.post { switchShow(SHOW_TYPE_SEARCH_RESULT) }
    }

    override fun searchDramaTipCallback(list: List<DramaItem2>) {
        val logMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${list.size}"
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        inputtingRecyclerView.post { switchShow(SHOW_TYPE_INPUTTING) }
    }

    /**
     * Empty history shows the placeholder text. Otherwise the tags are replaced, and switchShow
     * later reads their count.
     */
    override fun searchRecordListCallback(list: List<String>) {
        val logMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${list}"
        //展示影视搜索记录列表
        //如果有数据显示flowLayout，没数据显示提示文案
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.tags = list
        }
    }

    /**
     * Only fills the guess list; the pane is left unchanged because it already belongs to the
     * recommend view.
     */
    override fun guestYouLikeDramaListCallback(list: List<DramaItem2>) {
        val logMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${list.size}"
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * Fills the all-see list shown under the search results; it gets no search key and keeps its
     * own data across searches.
     */
    override fun allSeeDramaListCallback(list: List<DramaItem2>) {
        val logMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${list.size}"
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * Built on first use by showLoading or hideLoading. It cannot be cancelled, so it stays up
     * until hideLoading runs in searchDramaResultCallback.
     */
    private val loadingV2Dialog by lazy {
        val dialog = LoadingV2Dialog(
            this, ContextCompat.getColor(this, R.color.color_000000)
        )
        dialog.setCancelable(false)
        dialog
    }

    /**
     * The presenter receives this activity as its DramaSearchView, and all the callbacks above are
     * the ways it reports back.
     */
    override fun newBasePresenter() = DramaSearchPresenter(this)
}
