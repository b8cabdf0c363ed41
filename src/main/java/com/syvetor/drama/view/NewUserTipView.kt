/*
 * Shows an overlay that pages through recommended dramas and then sends the user either to an ad
 * or straight to playback. The constructor inflates the layout and wires the main button.
 * bindListener starts requestData, which loads the recommendation list and then episode details
 * for the current source type, and finally calls showEpisodes to build the pager and report the
 * overlay as shown. The page index currentIndex is shared by the pager callback, the button, the
 * item clicks and the countdown, so each of them acts on the page in view. Every play path goes
 * through needAd and then either showDramaAd, which hands off to DramaAdClick or
 * ShowDramaAdListener, or goToWatch, which ends with notifyFinish.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdController3
import unnamed.AdParams
import unnamed.DimenUtils
import unnamed.DramaItem2
import unnamed.DramaPopupReporter
import unnamed.DramaTracker
import unnamed.ImageLoader3
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2

/**
 * Overlay view that owns its pager, its countdown timer, its loading dialog and the ad controller
 * for one showing; nothing is shown until bindListener is called.
 */
class NewUserTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleRes) {
    private lateinit var rootView: View
    /**
     * Subscription of the one-second countdown ticker; stopCountdown disposes it.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Pending 500 ms timer that shows the loading dialog; disposing it before it fires means the
     * dialog never appears.
     */
    private var delayDisposable: Disposable? = null
    private var loadingDialog:CoverPageLoadingDialog?=null
    private val tipRootCl: ViewGroup? by lazy { rootView.findViewById(R.id.tip_root_cl) }
    private val viewPager: ViewPager2? by lazy { rootView.findViewById(R.id.view_pager) }
    private val freeGetBtnCl: View? by lazy { rootView.findViewById(R.id.free_get_btn_cl) }

    private val freeGetTv: TextView? by lazy { rootView.findViewById(R.id.free_get_tv) }
    private val dramaNewUserTipTitleCl1: TextView? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl1) }

    private val videoIconIv: ImageView? by lazy { rootView.findViewById(R.id.video_icon_iv) }
    private var adController: AdController3? = null
    var listener: ActionListener? = null
        private set
    /**
     * Adapter position of the page in view. Tracking, showDramaAd and goToWatch all read it, so it
     * has to match the pager.
     */
    private var currentIndex = 0
    /**
     * Built once per setUpViewPager call; its item count follows recommendList.
     */
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    /**
     * The pager's internal RecyclerView, kept so the page-change callback can find holders by
     * position.
     */
    private var recyclerView: RecyclerView? = null

    private val titleCl: ViewGroup? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl) }
    private val timeOutTv: TextView? by lazy { rootView.findViewById(R.id.free_get_btn_time_out_tv) }
    /**
     * Set from the withdraw-guide status in init; checkBtnTimeOut reads it to decide whether the
     * countdown runs.
     */
    private var timeoutEnabled: Boolean = false

    /**
     * Created lazily by showCloseDialog and reused after that; the companion getter exposes it.
     */
    private var closeDialog: DramaCloseDialogView? = null
    private val recommendList: MutableList<UserInfo2.ConfigInfo.RecommendDrama> = mutableListOf()
    /**
     * Episode details looked up by the same index as the page; getOrNull returns null when this
     * list is shorter than recommendList.
     */
    private val episodeList: MutableList<DramaItem2?> = mutableListOf()
    /**
     * Page the pager opens on; requestData replaces it with the index of the last item whose
     * center is 1.
     */
    private var initialPage = 1
    /**
     * Set while an ad load is in progress so that a second tap cannot start another load;
     * resetShowState clears it.
     */
    private val viewRunning: AtomicBoolean = AtomicBoolean(false)
    /**
     * True until the first page-selected event, which is skipped for click reporting; later swipes
     * are reported as clicks.
     */
    private var pageSelectEnabled = true
    // Text shown after the remaining seconds on the countdown button
    private var timeOutSuffix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Holder for one recommendation page: a cover image, a description and a cover overlay that is
     * shown only on the selected page.
     */
    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val descTv: TextView? by lazy { itemView.findViewById(R.id.recommendation_dec_tv) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById(R.id.recommendation_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById(R.id.cover_bg_v) }

        // Loads the cover only when an episode exists. The description prefers the config's
        // recommendation and falls back to the episode title. For example, an empty recommendation
        // with the title "A" shows "A", and if both are empty the text view is hidden.
        fun onBind(config: UserInfo2.ConfigInfo.RecommendDrama, episode: DramaItem2?) {
            if (episode != null) {
                ImageLoader3.loadImage(itemView.context, coverRiv
                    , episode?.getDramaSourceId()?:"")
            }
            val desc =
                if (!TextUtils.isEmpty(config?.recommendation)) config?.recommendation ?: "" else if (!TextUtils.isEmpty(
                        episode?.getTitle()
                    )
                ) {
                    episode?.getTitle() ?: ""
                } else {
                    ""
                }
            descTv?.let {
                if (!TextUtils.isEmpty(desc)) {
                    it.text = desc
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }

        // Called on the page being left, so only the selected page shows the overlay.
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

    }

    /**
     * Callbacks to the host: onShown once the pager is built, onFinish when the overlay should
     * close, and the three user actions.
     */
    interface ActionListener {
        fun onShown(view: View)
        fun onFinish(view: View, isWatch: Boolean)
        fun onClickBtn()
        fun onAutoPlay()
        fun onSkip()
    }

    init {
        // Attaches the layout to this view, so every lazy findViewById above needs this inflate to
        // have run first.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_tip, this, true)
        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaNewUserTipTitleCl1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An empty click listener makes the root consume taps, so they do not reach views
        // underneath the overlay.
        tipRootCl?.setOnClickListener {
        }
        // Button text depends on both the source type and the withdraw-guide status. For source
        // type 1 with status 1002 or 1004, the countdown suffix changes too.
        DataCenter.getInstance().fetchDramaSourceType {
            if (it==1){
                DataCenter.getInstance().getWithdrawGuide { status ->
                    if (UserUtil.isStatus1002(status) || UserUtil.isStatus1004(status)) {
                        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        timeOutSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }else{
                freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // Statuses 1004 and 1101 to 1104 enable the countdown. Status 1004 also picks the second
        // title background.
        DataCenter.getInstance().getWithdrawGuide { status ->
            if (UserUtil.isStatus1004(status)){
                setTimeoutEnabled(true)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            }else{
                setTimeoutEnabled(UserUtil.isStatus1101(status)||UserUtil.isStatus1102(status)||UserUtil.isStatus1103(status)||UserUtil.isStatus1104(status))
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }

        // The video icon marks that pressing the button will show an ad first.
        needAd {
            if (it) {
                videoIconIv?.visibility = View.VISIBLE
            } else {
                videoIconIv?.visibility = View.GONE
            }
        }

        // The button stops the countdown so an auto-play cannot fire after the manual tap. It then
        // reports the click for the current page and plays it, going through an ad when needAd
        // says so.
        freeGetBtnCl?.setOnClickListener {
            stopCountdown()
            listener?.onClickBtn()
            val ii = episodeList.getOrNull(currentIndex)
            DramaTracker.trackPopEvent51(
                ii, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentIndex + 1, "", StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaPopupReporter.reportPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),ii
            )
            needAd {
                if (it) {
                    showDramaAd()
                    return@needAd
                }
                goToWatch()
            }
        }

        // Darkens the navigation bar while the overlay is up; goToWatch sets it back to white.
        if (context is Activity) {
            BarUtils.setNavBarColor(context,ContextCompat.getColor(context,R.color.color_000000))
        }
    }

    /**
     * Stores the listener and loads data on the first call. If recommendations are already loaded,
     * the call instead closes the overlay at once with isWatch false.
     */
    fun bindListener(listener: ActionListener?) {
        this@NewUserTipView.listener = listener
        if (recommendList.isNullOrEmpty()) {
            requestData()
        } else {
            notifyFinish(false)
        }
    }

    fun setTimeoutEnabled(enabled: Boolean) {
        timeoutEnabled = enabled
    }

    /**
     * Chain of asynchronous calls: recommendations, then source type, then episode details, then
     * showEpisodes. With no recommendations the overlay finishes at once without being shown.
     */
    private fun requestData() {
        DataCenter.getInstance().getNewUserRecommend { data ->
            if (data.isNullOrEmpty()) {
                notifyFinish(false)
                return@getNewUserRecommend
            }
            recommendList.clear()
            recommendList.addAll(data)
            val idList: MutableList<String> = mutableListOf()
            val textList: MutableList<String> = mutableListOf()
            // Splits ids by whether DramaUtil.containsText matches. Source type 1 requests details
            // for the non-matching ids and other types request the matching ones. For example,
            // with ids [x, y] where only y matches, type 1 asks for [x].
            data.forEachIndexed { index, recommendDrama ->
                val id = recommendDrama.id
                if (DramaUtil.containsText(id)) {
                    textList.add(recommendDrama.id)
                } else {
                    idList.add(recommendDrama.id)
                }
                if (recommendDrama.center == 1) {
                    initialPage = index
                }
            }
            DataCenter.getInstance().fetchDramaSourceType { sourceType ->
                if (sourceType==1){
                    DataCenter.getInstance().requestDramaDetail(idList) { episodes ->
                        checkShowToast()
                        // The button becomes clickable only once episode details exist, so a tap
                        // cannot act on an empty list.
                        freeGetBtnCl?.isClickable = true
                        freeGetTv?.visibility = View.VISIBLE
                        episodeList.clear()
                        episodeList.addAll(episodes)
                        showEpisodes(sourceType, recommendList)
                    }
                }else{
                    DataCenter.getInstance().requestDramaDetailZP(textList) { episodes ->
                        checkShowToast()
                        freeGetBtnCl?.isClickable = true
                        freeGetTv?.visibility = View.VISIBLE
                        episodeList.clear()
                        episodeList.addAll(episodes)
                        showEpisodes(sourceType ?: 0, recommendList)
                    }
                }
            }
        }
    }

    /**
     * Builds the pager, sets the button spacing and notifies onShown. It then reports the exposure
     * of the current page and, after that, starts the countdown check on the main service.
     */
    private fun showEpisodes(sourceType: Int, recommendList: List<UserInfo2.ConfigInfo.RecommendDrama>) {
        setUpViewPager()
        updateTopMargin(sourceType, recommendList)
        listener?.onShown(this)
        val ii = episodeList.getOrNull(currentIndex)
        ComponentManager.getInstance().getMainService().execute {
            DramaTracker.trackPopEvent50(
                ii, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentIndex + 1, "", StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaPopupReporter.reportPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ii)
            checkBtnTimeOut()
        }
    }

    /**
     * Removes the gap above the button when no page shows a description. The view counts as having
     * no description when every recommendation is empty and, for type 1, no episode title is
     * present either. If any title exists for type 1, the gap of 20dp is kept.
     */
    private fun updateTopMargin(driveType:Int,recommendList: List<UserInfo2.ConfigInfo.RecommendDrama>) {
        var noDesc = recommendList.all { TextUtils.isEmpty(it.recommendation) }
        if (driveType==1&&noDesc){
            noDesc=!episodeList.any { !TextUtils.isEmpty(it?.getTitle()) }
        }
        freeGetBtnCl?.let {
            val params = it.layoutParams as MarginLayoutParams
            if (noDesc) {
                params.topMargin = 0
            } else {
                params.topMargin = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_20)
            }
            it.layoutParams = params
        }
    }

    /**
     * Equal side padding with clipToPadding off lets neighbouring pages show at the edges, and the
     * transformer shrinks them. offscreenPageLimit 1 keeps one neighbour on each side laid out.
     */
    private fun setUpViewPager() {
        viewPager?.let { viewPager ->
            viewPager.offscreenPageLimit = 1
            // ViewPager2 hosts its pages in a RecyclerView as its first child; padding goes on
            // that child, not on the pager.
            val rv = viewPager.getChildAt(0) as RecyclerView
            val padding = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_70)
            rv.setPadding(padding, 0, padding, 0)
            rv.clipToPadding = false
            this.recyclerView = rv
            viewPager.setPageTransformer(ViewPagerTransformer())
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Moves the cover overlay from the previous page to the new one. The new holder is
                // looked up after a post, since it may not be bound yet when the event fires.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val previousPosition = currentIndex
                    currentIndex = position
                    recyclerView?.let { rv ->
                        val liveHolder =
                            rv.findViewHolderForAdapterPosition(previousPosition) as? NewUserTipHolder
                        liveHolder?.hideCoverBg()
                        rv.post {
                            val holder =
                                rv.findViewHolderForAdapterPosition(currentIndex) as? NewUserTipHolder
                            holder?.showCoverBg()
                        }
                    }
                    val ii = episodeList.getOrNull(position)
                    // Every selection after the first is reported as a click on that page; the
                    // first only clears the flag.
                    if (!pageSelectEnabled){
                        DramaTracker.trackPopEvent51(
                            ii,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1,
                            "",StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        DramaPopupReporter.reportPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),ii)
                    }else{
                        pageSelectEnabled=false
                    }
                    ComponentManager.getInstance().getMainService().execute {
                        DramaTracker.trackItemShow1(ii, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1)
                    }
                }
            })

            // Uses recommendList for the item count and text, and episodeList, by the same
            // position, for the cover and tracking.
            adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                override fun getItemCount(): Int = recommendList.size

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val ii:DramaItem2? = episodeList.getOrNull(position)
                    // Tapping a page acts like the main button but for that page's own position in
                    // tracking. Playback still uses currentIndex.
                    holder.itemView.setOnClickListener {
                        stopCountdown()
                        listener?.onClickBtn()
                        val ii:DramaItem2? = episodeList.getOrNull(position)
                        DramaTracker.trackItemClick2(
                            ii, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1
                        )
                        DramaPopupReporter.reportPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),ii)
                        needAd {
                            if (it) {
                                showDramaAd()
                                return@needAd
                            }
                            goToWatch()
                        }
                    }
                    holder.onBind(recommendList[position], ii)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserTipHolder {
                    return NewUserTipHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                    )
                }

            }

            viewPager.adapter = adapter
            // Jumps without animation, so the transformer does not play a slide on open.
            viewPager.setCurrentItem(initialPage, false)
        }
    }

    /**
     * Scales pages from 0.7 at one page away up to 1 in the centre, pivoting on the inner edge so
     * pages shrink toward the centre. For example, position 0.5 gives 0.3 × 0.5 + 0.7 = 0.85 with
     * the pivot at the left edge.
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer {
        private val mMinScale = 0.7f;
        private val mDefaultScale = 1f;

        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            view.pivotY = (view.height / 2).toFloat()
            view.pivotX = (pageWidth / 2).toFloat()
            // Pages further than one page away stay at the minimum scale.
            when {
                position < -1 -> { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    view.scaleX = mMinScale
                    view.scaleY = mMinScale
                    view.pivotX = pageWidth.toFloat()
                }
                position <= 1 -> {
                    // Modify the default slide transition to shrink the page as well
                    if (position < 0){ // [-1,0)
                        val scale = (mDefaultScale - mMinScale) * (1 + position) + mMinScale;
                        view.scaleX = scale;
                        view.scaleY = scale;
                        view.pivotX = pageWidth.toFloat()
                    }else{ // [0,1]
                        val scale = (mDefaultScale - mMinScale) * (1 - position) + mMinScale;
                        view.scaleX = scale;
                        view.scaleY = scale;
                        view.pivotX = 0f
                    }
                }
                else -> { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    view.pivotX = 0f
                    view.scaleX = mMinScale;
                    view.scaleY = mMinScale;
                }
            }
        }
    }

    /**
     * Passes true to the callback when the withdraw-guide status is any of 1002, 1004 or 1101 to
     * 1104. Every play path uses this result to choose between an ad and direct playback.
     */
    private fun needAd(zd: (Boolean) -> Unit) {
        DataCenter.getInstance().getWithdrawGuide {
            zd(
                UserUtil.isStatus1002(it) || UserUtil.isStatus1004(
                    it
                ) || UserUtil.isStatus1101(it) || UserUtil.isStatus1102(it) || UserUtil.isStatus1103(
                    it
                ) || UserUtil.isStatus1104(it)
            )
        }
    }
    /**
     * Falls back to ActivityUtils when the context is a wrapper, not an Activity.
     */
    private fun getActivity(): Activity? {
        if (context is Activity) return context as Activity
        return ActivityUtils.getActivityByContext(context)
    }

    /**
     * Records the current episode before the ad so that later steps know what to play. Statuses
     * 1002 and 1004 go through the fast ad config with DramaAdClick. All other statuses load an ad
     * here, with a tag chosen by whether the status is 1101 to 1104.
     */
    private fun showDramaAd() {
        if (episodeList.size > currentIndex) {
            DataCenter.getInstance().setCurrentDrama(episodeList[currentIndex])
        }

        DataCenter.getInstance().getWithdrawGuide { status ->
            if (UserUtil.isStatus1002(status) || UserUtil.isStatus1004(status)) {

                DataCenter.getInstance().fetchFastAdConfig(
                    DramaAdClick(this@NewUserTipView, status)
                )
            } else {
                val adTag = if (UserUtil.isStatus1101(status) || UserUtil.isStatus1102(status) ||
                        UserUtil.isStatus1103(status) || UserUtil.isStatus1104(status)
                    ) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                loadDramaAd(adTag, status)
            }
        }
    }

    /**
     * Builds a new controller on every call, but loadDefault runs only when no load is in
     * progress. The flag stays set until resetShowState, through the companion's cancelTimer,
     * clears it.
     */
    internal fun loadDramaAd(adTag: String, status: Int) {
        val param = AdParams().apply {
            setActivity(this@NewUserTipView.getActivity())
        }
        param.adTag = adTag

        adController = AdController3(param)
        if (viewRunning.compareAndSet(false, true)) {
            // The loading dialog is delayed 500 ms, so a fast ad load never shows it.
            scheduleLoadingDialog();
            val controller = adController!!
            controller.setListener(ShowDramaAdListener(this@NewUserTipView, controller, status))
            controller.loadDefault()
        }
    }

    /**
     * Source type 1 opens the current episode and finishes with isWatch true. If the index is past
     * the list, nothing is played and the overlay finishes with false. Any other type calls onSkip
     * and then finishes with false.
     */
    fun goToWatch() {
        DataCenter.getInstance().fetchDramaSourceType { sourceType ->
            var playSuccess = false
            if (sourceType == 1) {
                if (currentIndex < episodeList.size) {
                    val ii = episodeList[currentIndex]
                    DramaPlayActivity.startDramaPlay(
                        (ii?.getDramaId() ?: 0).toString()
                    , StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1, "", context)
                    playSuccess = true
                }
            } else {
                listener?.onSkip()
            }
            if (context is Activity) {
                BarUtils.setNavBarColor(context as Activity,ContextCompat.getColor(context,R.color.color_ffffff))
            }
            notifyFinish(playSuccess)
        }
    }

    fun notifyFinish(isWatch: Boolean) {
        listener?.onFinish(this, isWatch)
    }

    /**
     * Shows the second-ad toast when the fast ad config has non-empty text for it.
     */
    private fun checkShowToast() {
        DataCenter.getInstance().fetchFastAdConfig {config->
            val toast = config?.secondAdToast
            if (!TextUtils.isEmpty(toast)) {
                DramaToastDialogView(context).showToast(toast!!,1000L,1000L)
            }
        }
    }

    /**
     * Seconds taken from autoPlayDramaSec; it stays 0.0 when the config is null, which hides the
     * countdown.
     */
    private var countdown: Double = 0.0
    /**
     * Runs only when timeoutEnabled is set and the configured seconds are above zero. The label
     * shows the whole part, for example 5.7 shows "5", and then the ticker starts.
     */
    private fun checkBtnTimeOut() {
        if (timeoutEnabled) {//启用倒计时
            DataCenter.getInstance().fetchFastAdConfig { config ->
                if (config != null) {
                    countdown = config.autoPlayDramaSec
                }
                if (countdown > 0) {
                    timeOutTv?.apply {
                        visibility = View.VISIBLE
                        text = "${countdown.toInt()}$timeOutSuffix"
                        startCountdown()
                    }
                } else {//按钮无需展示倒计时
                    timeOutTv?.visibility = View.GONE
                }
            }

        } else {
            timeOutTv?.visibility = View.GONE
        }
    }

    /**
     * Delays the dialog by 500 ms on the main thread. The dialog is created once and reused on
     * later loads.
     */
    private fun scheduleLoadingDialog(){
        delayDisposable = Observable.timer(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { //延迟显示Dialog展示
                if (loadingDialog==null){
                    loadingDialog= CoverPageLoadingDialog(getActivity()!!,StringDecoder.decode(byteArrayOf(), byteArrayOf()),true,false)
                }
                loadingDialog?.show()
            }
    }

    private fun dismissLoading(){
        delayDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * Clears the ad-load guard and removes the loading dialog or its pending timer; the companion
     * exposes this as cancelTimer.
     */
    private fun resetShowState() {
       viewRunning.set(false)
        dismissLoading()
    }

    /**
     * Only acts when the config has toast text. With selectDramaAdCloseSec, for example 3, the
     * toast lasts 3000 ms, and after the same 3000 ms the close dialog is created once and given
     * the listener. Without it, the toast lasts 3000 ms and no close dialog is set up.
     */
    private fun showCloseDialog(listener: Runnable) {
        DataCenter.getInstance().fetchFastAdConfig { config ->
            val toast = config?.secondAdToast
            if (!TextUtils.isEmpty(toast)) {
                val toastView = DramaToastDialogView(context)
                val delay = config?.selectDramaAdCloseSec
                if (delay!=null){
                    toastView.showToast(toast!!,1000L,delay * 1000L)
                    ThreadUtils2.postDelayed(Runnable {
                        if (closeDialog == null) closeDialog = DramaCloseDialogView(context, config?.selectDramaAdCloseType ?: 0)
                        closeDialog?.setCloseListener(listener)
                    },delay * 1000L)
                }else{
                    toastView.showToast(toast!!,1000L,3000)
                }

            }
        }
    }

    /**
     * The interval emits 0 after the first second, so with countdown 5.0 the labels read 4, 3, 2,
     * 1, 0. At 0, after five seconds, the ticker stops and auto play starts.
     */
    private fun updateCountdown(l: Long) {
        val left = (countdown - 1 - l).toInt()
        timeOutTv?.text = "${left}${timeOutSuffix}"
        if (left <= 0) {
            stopCountdown()
            autoClickPlay()
        }
    }

    /**
     * Reports an auto-play click for the current page and then plays it the same way a tap on the
     * button does.
     */
    private fun autoClickPlay() {
        listener?.onAutoPlay()
        val ii = episodeList.getOrNull(currentIndex)
        DramaTracker.trackPopEvent51(
            ii, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentIndex + 1, "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        DramaPopupReporter.reportPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),ii
        )
        needAd {
            if (it) {
                showDramaAd()
                return@needAd
            }
            goToWatch()
        }
    }


    private fun startCountdown() {
        // No subscribeOn is given, so the interval's default computation scheduler ticks and
        // updates are moved to the main thread for the label.
        countdownDisposable = Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateCountdown(it)
            }
    }


    private fun stopCountdown() {
        countdownDisposable?.dispose()
    }

    /**
     * Stops the ticker and the delayed dialog so neither fires after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
        dismissLoading()
    }

    /**
     * Static accessors giving code outside this class access to the private state and steps of a
     * given view.
     */
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun cancelTimer(view: NewUserTipView) = view.resetShowState()

        fun getActivity(view: NewUserTipView): Activity? = view.getActivity()

        fun getAdController(view: NewUserTipView): AdController3? = view.adController

        fun getCloseDialog(view: NewUserTipView): DramaCloseDialogView? = view.closeDialog

        /**
         * Wraps the Kotlin lambda in a Runnable, which is the type showCloseDialog passes on as
         * the close listener.
         */
        fun postReport(view: NewUserTipView, listener: () -> Unit) = view.showCloseDialog(Runnable(listener))
    }
}
