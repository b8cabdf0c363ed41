/*
 * Drives an in-app purchase screen with a looping drama cover carousel, a three-column grid of
 * member goods with countdown labels, pay-type rows, a protocol checkbox, a fixed comment list and
 * a pulsing confirm button. onViewCreated wires the listeners and asks DramaInnerBuyPresenter for
 * carousel items and goods. The presenter answers through carouselDramasCallback and
 * goodsListCallback, which fill the backing lists and build the adapters; the first goods cell is
 * then clicked automatically, so goodsSelectedCallback sets selectedGoodsConfig, the pay type and
 * the confirm text. Confirming goes through onConfirmClick, and the isPaying flag blocks further
 * orders until orderWithCommodityCallback reports a result and opens the success, toast or
 * retention path. Every way out ends in onCloseCallback, which reports to mInnerBuyCallback.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdParams
import unnamed.AdController3
import unnamed.AdListener4
import unnamed.AppHelper
import unnamed.AppStatsCache
import unnamed.BlurImageCache
import unnamed.DimenUtils
import unnamed.DisplayUtils2
import unnamed.DramaItem2
import unnamed.InnerBuyView
import unnamed.NumberUtils
import unnamed.PopupTracker
import unnamed.RouterNavigator
import unnamed.StringDecoder
import unnamed.TextStyleHelper
import unnamed.ThreadUtils2
import unnamed.ToastUtils2
import unnamed.UserInfo2.MemberInfo

/**
 * Registered as an ARouter route. The class implements InnerBuyView so the presenter can push
 * carousel, goods and order results back into it.
 */
@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB: AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    /**
     * Built lazily the first time confirm is pressed for a memberType 1 item without agreement,
     * then reused with fresh runnables on each press.
     */
    private var dramaPlayTipDialog: DramaPlayTipDialog? = null
    /**
     * Stays -1 until onConfirmClick maps a pay type: 2 for PAY_TYPE_TWO and 1 for PAY_TYPE_ONE.
     * Any other type leaves the previous value, and -1 blocks the order. onResume polls only while
     * it is 1.
     */
    private var payMode: Int = -1

    /**
     * Builds the presenter around this fragment and binds the fragment as its view, so presenter
     * callbacks land in the InnerBuyView overrides below.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).apply {
            bindView(this@DramaInnerBuyFragmentB)
        }
    }

    /**
     * Layout that holds every view looked up by id in the lazy properties below.
     */
    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment_b
    }


    /**
     * Page the carousel jumps to, without animation, once it is built. carouselDramasCallback
     * overwrites it with the presenter's centerPosition before setUpViewPager reads it.
     */
    private var dramaDefaultSelectedPosition = 1
    /**
     * Auto-advance subscription from startDramaLoop. It is disposed before each restart and in
     * onDestroy, so only one timer drives the pager.
     */
    private var dramaLooper: Disposable? = null
    /**
     * The loop skips a tick while this is true or while touchTimeMillis is less than 3 s old. For
     * example, a drag that ended 1.2 s ago still pauses the next tick.
     */
    private var isDramaDragging = false
    private var touchTimeMillis = 0L
    /**
     * Last page reported by onPageSelected. The idle wrap-around and the next auto-advance step
     * both start from it.
     */
    private var dramaCurPosition = 0
    /**
     * True until the first onPageSelected. That first highlight is posted because the pager's
     * holders may not be laid out yet when setCurrentItem fires during setup.
     */
    private var isInitSelected = true

    /**
     * All view lookups are lazy and cached for the fragment's lifetime. A lookup made before the
     * view exists caches null, and if the view is recreated the old references are kept.
     */
    private val backView by lazy { view?.findViewById<View>(R.id.back_view) }
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val dramaCoverBgIv by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }
    private val customerServiceView by lazy { view?.findViewById<View>(R.id.customer_service_view) }

    private val dramaNameTv by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }
    private val dramaDescTv by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }
    private val userCommentRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.user_comment_rv) }
    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }

    /**
     * Single-row pay options, shown one at a time when the selected goods supports only one pay
     * type.
     */
    private val payWayOneAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }

    /**
     * Two-row pay area with its own select indicators, shown when the goods supports both types.
     */
    private val payWayTwoLl by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }

    private val confirmTv by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }

    private val protocolTextTv by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }
    private val productDescTv by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }
    private val productDescTv2 by lazy { view?.findViewById<TextView>(R.id.product_desc_tv_2) }
    /**
     * Agreement checkbox. Its background switches between the select and unselect drawables as
     * isAgreeProtocol toggles.
     */
    private val vProtocolSelect by lazy { view?.findViewById<View>(R.id.v_protocol_select) }

    private val tvAlipay by lazy { view?.findViewById<TextView>(R.id.tv_alipay) }
    private val tvWechat by lazy { view?.findViewById<TextView>(R.id.tv_wechat) }

    private val tvAlipay1 by lazy { view?.findViewById<TextView>(R.id.tv_alipay1) }
    private val tvWechat1 by lazy { view?.findViewById<TextView>(R.id.tv_wechat1) }

    /**
     * A layout view, not a window. Its dismiss() result tells onBackPressed whether the back press
     * was consumed.
     */
    private val dramaCustomer1Dialog by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog) }

    /**
     * Created once by showStayDialog, priced from mGoodsList at creation, then reused for later
     * shows.
     */
    var stayDialog: DramaInnerBuyStayDialog? = null
    /**
     * Retention dialog for failed orders. It is created on the first qualifying failure, and its
     * callbacks and texts are reassigned on every later failure.
     */
    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null
    /**
     * Limits the stay dialog to one automatic appearance per fragment instance, from either the
     * back key or the back view.
     */
    private var isHadShowStayDialog = false
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * Set once an order succeeds. From then on back and close skip the stay dialog and go straight
     * to onCloseCallback.
     */
    private var isPaySuccess = false

    /**
     * Backing list of the carousel adapter. It is cleared and refilled on each non-empty
     * carouselDramasCallback.
     */
    private val mDramaItemList = mutableListOf<DramaItem2>()
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var viewPagerRecyclerView: RecyclerView? = null

    /**
     * Created in onViewCreated before any data arrives. While it is null, holders and page
     * selection skip blur loading.
     */
    private var blurHelper: BlurImageCache? = null
    private val mCommentList = mutableListOf<InnerBuyCommentBean>()
    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null

    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    /**
     * Backing list of the goods grid. The stay and retention dialogs also scan it for the first
     * memberType 1 entry, falling back to entry 0, to set their shown price.
     */
    private val mGoodsList = mutableListOf<MemberInfo.MemberGoods>()
    // 选中商品的
    private var mGoodsSelectedPosition = -1
    // 选中的支付方式
    private var selectedPayType = 0

    /**
     * Null until a goods cell is clicked. While it is null the confirm button only fires its
     * tracking call.
     */
    private var selectedGoodsConfig: MemberInfo.MemberGoods? = null

    /**
     * Reset to false on each onViewCreated. Only the checkbox and the tip dialog's agree action
     * set it to true.
     */
    private var isAgreeProtocol = false

    /**
     * onConfirmClick claims it with compareAndSet(false, true), so a second tap cannot start
     * another order. orderWithCommodityCallback releases it on both success and failure, and
     * onResume reads it to decide whether to poll.
     */
    private val isPaying = AtomicBoolean(false)

    /**
     * Current text of the pay loading animation. loadingPayV2DialogTitle grows it by one dot per
     * tick.
     */
    private var loadingV2PayDialogTitleNew = ""
    /**
     * Uses context!!, so the first access throws if the fragment is detached. Its first access in
     * showLoadingPayWithAni sits inside a try block.
     */
    private val loadingPayV2Dialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), false, false)
    }
    /**
     * Handler() binds to the looper of the thread that first reads the property. The first read
     * must therefore happen on a looper thread, normally main.
     */
    private val loadingPayV2DialogHandler by lazy { Handler() }

    private var loadingV2DialogTitleNew = ""
    /**
     * Runs the delayed show and the dot loop of the ad loading dialog. The NoAD handler only
     * carries the auto-hide of showLoadingAutoHide, so hideLoading clearing this handler does not
     * cancel that hide.
     */
    private val loadingV2DialogHandler by lazy { Handler() }
    private val loadingV2DialogNoADHandler by lazy { Handler() }
    /**
     * Route parameter named isNewUser, false unless supplied. Together with matchesSessionId it
     * gates the retention dialog on a failed order.
     */
    @JvmField
    @Autowired(name = "isNewUser")
    var isNewUser = false
    /**
     * Built by initDramaA only when the retention dialog is first created. Until then showDramaA
     * does nothing.
     */
    private var dramaA: AdController3? = null

    /**
     * Route parameter passed to every PopupTracker call on this screen. It stays an empty string
     * unless supplied.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry = ""

    /**
     * Black, non-cancelable loading dialog used while an ad loads. Its hint text is animated by
     * loadingV2DialogTitle.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(
            context!!,
            ContextCompat.getColor(context!!, R.color.color_000000)
        ).apply {
            setCancelable(false)
        }
    }

    /**
     * Clears the blur cache, stops the button pulse and carousel timer, stops the pay-loading dot
     * loop so it cannot reshow the dialog, and drops the success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * Always returns true, so the host never handles back itself. An open customer dialog is
     * closed first. A test-group user who has neither paid nor seen the stay dialog gets it once.
     * Otherwise the screen closes with success false.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.dismiss() == true) {
            return true
        }
        if (UserGroupTestManager.getInstance().isInTestGroup() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        onCloseCallback(false)
        return true
    }

    /**
     * Order matters here: listeners and blurHelper are set before the presenter requests, so
     * callbacks that arrive later find the views wired and the cache ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppStatsCache.updateUsageStats()

        // The click listener makes the root clickable, so taps on empty areas stop here instead of
        // reaching views beneath. Each tap is forwarded to SensorsDataAutoTrackHelper.
        view.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Activity guard: the navigation bar is recolored only while the fragment is attached.
        activity?.let {
            //设置虚拟键的颜色
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(it, R.color.color_000000)
            )
        }
        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + activityPageEntry

        // Page view tracking is handed to slaveDotAsync together with the entry source.
        ComponentManager.getInstance().moduleStatisticsInterface.slaveDotAsync {
            PopupTracker.trackPageView(activityPageEntry )
        }

        // The pay row labels receive decoded text at runtime, so their layout text is replaced.
        tvAlipay?.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        tvAlipay1?.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        tvWechat?.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        tvWechat1?.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())

        // Agreement always starts unchecked. Each checkbox tap flips the flag and its drawable,
        // and only the flip to agreed is tracked.
        isAgreeProtocol = false
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)
        vProtocolSelect?.setOnClickListener {
            isAgreeProtocol = !isAgreeProtocol
            vProtocolSelect?.setBackgroundResource(
                if (isAgreeProtocol) {
                    R.drawable.drama_inner_buy_protocol_select
                } else {
                    R.drawable.drama_inner_buy_protocol_unselect
                }
            )

            if (isAgreeProtocol){
                PopupTracker.trackPageExpose(activityPageEntry )
            }
        }

        // Mirrors onBackPressed for the back view, except that the customer dialog is not checked
        // first.
        backView?.setOnClickListener {
            if (UserGroupTestManager.getInstance().isInTestGroup() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
                return@setOnClickListener
            }
            onCloseCallback(false)
        }

        customerServiceView?.setOnClickListener {
            RouterNavigator.navigate(DramaRouterPath.getCustomerServicePath(), null)
        }

        // The single-row options only record the pay type, since each is the sole visible choice.
        // The two-row options also move the selected indicator.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_TWO
        }
        // checkPayTypeViewShow calls performClick on this row or its sibling, so the indicator
        // always matches selectedPayType after a goods change.
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_TWO

            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }

        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_ONE
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_ONE

            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }

        // The selected goods is snapshotted once so the null check and later use see the same
        // object. Tracking fires on every tap, even with nothing selected.
        confirmTv?.setOnClickListener {
            val goodsConfig = selectedGoodsConfig
            PopupTracker.trackGoodsEvent3(activityPageEntry , selectedGoodsConfig )
            if (goodsConfig != null) {
                // Decision for memberType 1: if the test manager is active and allowed, agreement
                // is required first; if active but not allowed, the customer dialog opens; if
                // inactive, the order goes straight through. For example, active, allowed and not
                // agreed opens the tip dialog. Any other memberType orders directly.
                if (goodsConfig.memberType == 1) {
                    if (UserGroupTestManager.getInstance().isActive()) {
                        if (UserGroupTestManager.getInstance().isAllowed()) {
                            if (isAgreeProtocol) {
                                onConfirmClick(selectedPayType, selectedGoodsConfig)
                            } else {
                                // If the activity is gone the dialog is never created, and the
                                // calls below become no-ops.
                                if (dramaPlayTipDialog == null) {
                                    activity?.let {
                                        dramaPlayTipDialog = DramaPlayTipDialog(it)
                                    }
                                }

                                dramaPlayTipDialog?.cancelRunnable = Runnable {
                                    PopupTracker.trackPopupButton(activityPageEntry , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) )
                                }
                                // Agreeing inside the tip dialog also ticks the on-screen
                                // checkbox, so a later confirm skips the dialog.
                                dramaPlayTipDialog?.agreeRunnable = Runnable {
                                    PopupTracker.trackPopupButton(activityPageEntry , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) )
                                    isAgreeProtocol = true
                                    vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_select)
                                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                                }
                                PopupTracker.trackPopupShow(activityPageEntry , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) )
                                dramaPlayTipDialog?.show()
                            }
                        } else {
                            // Hands the goods and entry source to the in-layout customer dialog
                            // instead of ordering.
                            dramaCustomer1Dialog?.showWithItem(selectedGoodsConfig,activityPageEntry)
                        }
                    } else {
                        onConfirmClick(selectedPayType, selectedGoodsConfig)
                    }
                } else {
                    onConfirmClick(selectedPayType, goodsConfig)
                }
            }
        }

        // Tapping the customer service view opens DramaRouterPath.openAdPage with a decoded
        // argument.
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.openAdPage(StringDecoder.li1llI1ll(
                byteArrayOf(86, -99, 7, -81, 88, -89, -16, 39, 90, -85, 34, 42, -90, -28, -91),
                byteArrayOf(52, -50, 98, -35, 63, -31, -119, 75, 36)))
        }

        // Created before the carousel request, because holders and onPageSelected read blurHelper
        // when the data arrives.
        blurHelper = BlurImageCache(8f, 0.8f)
        // Both requests answer asynchronously through carouselDramasCallback and
        // goodsListCallback; neither result is awaited here.
        presenter.requestCarouselDramas()
        presenter.fetchGoodsList()
        // The pulse starts before any goods exists, so the button animates even while it only
        // shows layout text.
        startConfirmBtnAnimator()

        // Registers the customer dialog with the activity. Its action runs onConfirmClick with
        // whatever pay type and goods are selected when it fires.
        activity?.let {
            dramaCustomer1Dialog?.showOneFragment(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        // The comment list is local and does not wait for the presenter.
        setUpUserCommentRecyclerView()

        AppStatsCache.saveDate()
    }



    /**
     * Pay type one only: coming back while an order is still open schedules one member refresh 2 s
     * later. The check is repeated inside the runnable, so a result that arrives in the meantime
     * cancels the refresh.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            // Any earlier pending check is removed first, so repeated resumes leave at most one
            // runnable queued.
            onResumesCheckPayRunnable?.let { ThreadUtils2.removeCallbacks(it) }
            if (isPaying.get()) {
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberTimer("")
                    }
                }
                ThreadUtils2.postDelayed(onResumesCheckPayRunnable!!, 2000)
            }
        }
    }
    /**
     * The pending resume check. onConfirmClick, orderWithCommodityCallback and the next onResume
     * remove it.
     */
    private var onResumesCheckPayRunnable: Runnable? = null
    /**
     * 提供轮播列表的接口回调
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem2>, centerPosition: Int) {
        // An empty list leaves the previous carousel and timer untouched. A non-empty list
        // replaces the items, rebuilds the pager at centerPosition and restarts the loop.
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            ComponentManager.getInstance().moduleStatisticsInterface.slaveDotAsync {
                startDramaLoop()
            }
        } else {
            StringDecoder.li1llI1ll(
                byteArrayOf(-82, -92, 55, -50, 100, 104, 44, 121, -89, -51, -125, 0, -9, -114, 4, -22, -127, 125, -110, 36, 55, 101, 18, -21, -61, -15, -102, 67, -57, -15, -62, -43, -107, 30, 24, 74, -5, 4, -113, -22, -51, 123, -7, -99, -78, -69, -67, 38, -1, -30, -101, -96), byteArrayOf(26, -49, 51, 89, 0, -55, 49, -53, -123))
        }
    }

    /**
     * 提供商品列表的接口回调
     */
    override fun goodsListCallback(goodsList: List<MemberInfo.MemberGoods>) {
        // An empty goods list changes nothing. Otherwise the grid is rebuilt, and a click is
        // posted onto cell 0. The post is needed because the holder does not exist until the next
        // layout pass; going through the click also runs goodsSelectedCallback and the highlight
        // logic.
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()

            goodsRecyclerView?.let {rv->
                rv.post {
                    // findViewHolderForAdapterPosition returns null if cell 0 is not laid out, and
                    // then nothing is preselected.
                    val holder = rv.findViewHolderForAdapterPosition(0)
                    if (holder is InnerBuyGoodsHolder) {
                        holder.itemView.performClick()
                    }
                }
            }
        }
    }

    /**
     * 商品选中后的回调
     */
    fun goodsSelectedCallback(selectGoodsConfig: MemberInfo.MemberGoods) {
        // The field is assigned before checkPayTypeViewShow, which reads selectedGoodsConfig, not
        // its parameter, to resolve the default pay type.
        selectedGoodsConfig = selectGoodsConfig

        checkPayTypeViewShow(selectedGoodsConfig!!)

        // firstPrice wins when it is non-empty; otherwise unitPrice is used. A null result becomes
        // an empty prefix before the decoded suffix.
        val price = if (!TextUtils.isEmpty(selectGoodsConfig.firstPrice)) {
            selectGoodsConfig.firstPrice
        } else {
            selectGoodsConfig.unitPrice
        }
        confirmTv?.text = "${price ?: ""}" + StringDecoder.li1llI1ll(
            byteArrayOf(-22, -115, -12, -92, 120, -98, 112, -110),
            byteArrayOf(-104, 5, -38, 112, 19, 18, 79, 105, 87, -89, -59, 71, 99, 12, -69, 44)
        )

        // Visibility matrix. memberType 1 with active and allowed, or with an inactive manager,
        // shows the protocol row and subDesc in productDescTv2. Active but not allowed hides the
        // protocol and uses productDescTv. Other types show protocol text without the checkbox.
        if (selectGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.getInstance().isActive()) {
                if (UserGroupTestManager.getInstance().isAllowed()) {

                    protocolTextTv?.visibility = View.VISIBLE
                    vProtocolSelect?.visibility = View.VISIBLE

                    productDescTv?.visibility = View.GONE
                    if (!TextUtils.isEmpty(selectGoodsConfig.subDesc)) {
                        productDescTv2?.text = selectGoodsConfig.subDesc
                        productDescTv2?.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE, unlike GONE, keeps the line's space, so the layout does not
                        // shift when subDesc is empty.
                        productDescTv2?.visibility = View.INVISIBLE
                    }
                } else {
                    protocolTextTv?.visibility = View.GONE
                    vProtocolSelect?.visibility = View.GONE

                    if (!TextUtils.isEmpty(selectGoodsConfig.subDesc)) {
                        productDescTv?.text = selectGoodsConfig.subDesc
                        productDescTv?.visibility = View.VISIBLE
                    } else {
                        productDescTv?.visibility = View.GONE
                    }
                    productDescTv2?.visibility = View.INVISIBLE

                }
            } else {
                protocolTextTv?.visibility = View.VISIBLE
                vProtocolSelect?.visibility = View.VISIBLE

                productDescTv?.visibility = View.GONE
                if (!TextUtils.isEmpty(selectGoodsConfig.subDesc)) {
                    productDescTv2?.text = selectGoodsConfig.subDesc
                    productDescTv2?.visibility = View.VISIBLE
                } else {
                    productDescTv2?.visibility = View.INVISIBLE
                }
            }

            // LinkMovementMethod makes the link spans clickable, and the transparent highlight
            // removes the tap flash.
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildDynamicDualLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        } else {
            productDescTv?.visibility = View.GONE
            productDescTv2?.visibility = View.INVISIBLE

            protocolTextTv?.visibility = View.VISIBLE
            vProtocolSelect?.visibility = View.GONE
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildSingleLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        }

        // Selection tracking runs through slaveDotAsync after the UI is updated.
        ComponentManager.getInstance().moduleStatisticsInterface.slaveDotAsync {
            PopupTracker.trackGoodsEvent2(activityPageEntry , selectGoodsConfig)
        }
    }


    /**
     * Decides which pay rows show and performs a click on the one to preselect, so selectedPayType
     * and the indicators agree. With a single supported type, that type is clicked. With neither,
     * the rows and selectedPayType are left as they were.
     */
    private fun checkPayTypeViewShow(selectGoodsConfig: MemberInfo.MemberGoods) {
        if (selectGoodsConfig.hasPayTypeTwo() && selectGoodsConfig.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE

            payWayTwoLl?.visibility = View.VISIBLE
            selectedGoodsConfig?.apply {
                //优先取默认支付方式
                if (defaultPayType != 0) {
                    // A non-zero defaultPayType is resolved first. If that gives PAY_TYPE_ONE
                    // while the permission check fails and PAY_TYPE_TWO is listed, PAY_TYPE_TWO is
                    // used. With defaultPayType 0, the previous selectedPayType carries over.
                    selectedPayType = selectedGoodsConfig!!.resolvePayType()
                    if (selectedPayType == MemberInfo.MemberGoods.PAY_TYPE_ONE && !AppHelper.isPermissionGrantedForContext(context)) {
                        if (selectedGoodsConfig!!.payTypes.contains(MemberInfo.MemberGoods.PAY_TYPE_TWO)) {
                            selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_TWO
                        }
                    }
                }
            }

            // An unset or unknown value, for example the initial 0, falls back to PAY_TYPE_ONE.
            if (selectedPayType != MemberInfo.MemberGoods.PAY_TYPE_TWO && selectedPayType != MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_ONE
            }
            if (selectedPayType == MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }

        } else if (selectGoodsConfig.hasPayTypeTwo()) {
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (selectGoodsConfig.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * 支付结果回调
     */
    override fun orderWithCommodityCallback(isSuccess: Boolean, errMsg: String?) {

        // The result cancels any pending resume poll and the pay loading loop before branching.
        onResumesCheckPayRunnable?.let { ThreadUtils2.removeCallbacks(it) }
        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        var toast = ""
        hidePayLoading()
        if (isSuccess) {
            // On success the stay and retention dialogs are dismissed before the success dialog
            // shows, and that dialog's close reports success true.
            isPaySuccess = true
            toast = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            dramaInnerPlayStayDialog?.apply {
                if (isShowing) {
                    dismissNoAnimation()
                }
            }
            hideStayDialog()
            showPaySuccessDialog()
        } else {
            // Without a server message, a decoded default toast is shown. With a message, the text
            // is shown as is and also passed to the return tracking below.
            if (TextUtils.isEmpty(errMsg)) {
                ToastUtils2.showToast(
                    context,
                    StringDecoder.li1llI1ll(
                        byteArrayOf(93, -110, 103, -113, -26, 25, -26, 67, -28, 82, -41, -103),
                        byteArrayOf(0, -101, -28, 0, 0, 0, -104, -22, 110)
                    )
                )
                toast = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            } else {
                toast = errMsg!!
                ToastUtils2.showToast(context, toast)
            }

            // Retention applies only when matchesSessionId is true, the route marked a new user
            // and the failed goods has memberType 1.
            if (UserGroupTestManager.getInstance().matchesSessionId() && isNewUser) {
                selectedGoodsConfig?.let { selectGoodsConfig ->
                    if (selectGoodsConfig.memberType == 1) {
                        // Creation and initDramaA happen together, once. If the activity was gone,
                        // the dialog stays null and the setup below is skipped, while dramaA is
                        // still created.
                        if (dramaInnerPlayStayDialog == null) {
                            activity?.let {
                                dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(it)
                            }
                            initDramaA()
                        }

                        // The shown "open now" price comes from the first memberType 1 goods in
                        // the list, else from entry 0. It prefers firstPrice over unitPrice, with
                        // empty as the fallback.
                        var payGoods: MemberInfo.MemberGoods? = null
                        for (goodsConfig in mGoodsList) {
                            if (goodsConfig.memberType == 1) {
                                payGoods = goodsConfig
                                break
                            }
                        }
                        if (payGoods == null && mGoodsList.isNotEmpty()) {
                            payGoods = mGoodsList[0]
                        }
                        payGoods?.apply {
                            dramaInnerPlayStayDialog?.openNowPrice = (if (!TextUtils.isEmpty(firstPrice)) firstPrice else unitPrice)?: ""
                        }

                        val price = if (!TextUtils.isEmpty(selectGoodsConfig.firstPrice)) {
                            selectGoodsConfig.firstPrice
                        } else {
                            selectGoodsConfig.unitPrice
                        }
                        dramaInnerPlayStayDialog?.onCloseCallback = Runnable {
                            PopupTracker.trackPopupButton(activityPageEntry , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
                        }
                        // Paying from the retention dialog always uses PAY_TYPE_TWO, whatever type
                        // was tried before.
                        dramaInnerPlayStayDialog?.onPayCallback = Runnable {
                            PopupTracker.trackPopupButton(activityPageEntry , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
                            onConfirmClick(MemberInfo.MemberGoods.PAY_TYPE_TWO, selectedGoodsConfig)
                        }
                        // The ad route shows the animated loading dialog, then loads the ad. A
                        // loaded ad closes the screen with success true.
                        dramaInnerPlayStayDialog?.onLookGGUseCallback = Runnable {
                            PopupTracker.trackPopupButton(activityPageEntry , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
                            showLoadingWithAni()
                            showDramaA()
                        }
                        dramaInnerPlayStayDialog?.onShowCallback = Runnable {
                            PopupTracker.trackPopupShow(activityPageEntry , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) )
                        }
                        // The button text is a decoded prefix followed by the failed goods' price,
                        // firstPrice first, then unitPrice, then empty.
                        dramaInnerPlayStayDialog?.buttonDesc = (
                            StringDecoder.li1llI1ll(
                                byteArrayOf(36, 55, -55, 86, -106, -54, 73, 50, -42, 23, -80, -38, -47, -14, -106, -3, 45, -121, -18, 13),
                                byteArrayOf(112, 86, -88, 118, -62, -117, 35, 77, -98)
                            ) + (price ?: "")
                        )
                        dramaInnerPlayStayDialog?.show()
                    }
                }

            }
        }
        // The flag is released on both branches, so the next confirm can start a new order.
        isPaying.set(false)
        //支付返回结果
        PopupTracker.trackGoodsReturn(activityPageEntry,selectedGoodsConfig,toast)

    }

    /**
     * （选择支付类型，商品Model）
     */
    private fun onConfirmClick(choosePayType: Int, selectGoodsConfig: MemberInfo.MemberGoods?) {
        // Clears any pending resume poll, then checks the permission for PAY_TYPE_ONE. Without it,
        // a toast is shown and nothing else runs, so payMode and isPaying stay unchanged.
        onResumesCheckPayRunnable?.let { ThreadUtils2.removeCallbacks(it) }
        if (choosePayType == MemberInfo.MemberGoods.PAY_TYPE_ONE && !AppHelper.isPermissionGrantedForContext(context)) {
            ToastUtils2.showToast(
                context, StringDecoder.li1llI1ll(
                    byteArrayOf(84, -109, -86, -42, 84, -58, -10, 53, -19, -86, 47, 41, 34, 57, 5, 84, 103, 7, -75, 98, 62, -12, 105, 55, 86, -95, 28, 17, 109, -23, 33, 4, -108, -102, 64, 48, 66, 32, 77, 96, 62, -33, 96, -63),
                    byteArrayOf(-71, 84, 4, -11, -23, -25, -19, -19, 102)
                )
            )
            return
        }
        // After the guards, payMode is mapped, isPaying is claimed, the presenter's buyCommodity
        // is called and the pay loading is shown. The result returns through
        // orderWithCommodityCallback.
        if (activity == null || selectGoodsConfig == null) {
            return
        }
        if (choosePayType == MemberInfo.MemberGoods.PAY_TYPE_TWO) {
            payMode = 2
        } else if (choosePayType == MemberInfo.MemberGoods.PAY_TYPE_ONE) {
            payMode = 1
        }

        // Both conditions must hold. For example, an unknown type on the first order keeps payMode
        // at -1, and a second tap during an open order fails compareAndSet; both leave without
        // ordering.
        val canPay = payMode != -1 && isPaying.compareAndSet(false, true)

        if (canPay) {
            StringDecoder.li1llI1ll(
                byteArrayOf(
                    -9,
                    111,
                    94,
                    60,
                    -78,
                    -123,
                    -89,
                    -123,
                    -56,
                    -58,
                    -19,
                    -53,
                    63,
                    -49,
                    -108,
                    105,
                    36,
                    -105,
                    -125,
                    -19,
                    -75,
                    -88,
                    96,
                    -30,
                    -91,
                    -71,
                    -48,
                    -65,
                    48,
                    -44,
                    -60,
                    -9,
                    -101,
                    28,
                    98,
                    -83,
                    3,
                    25,
                    33,
                    -53,
                    95,
                    27,
                    88,
                    20,
                    65,
                    -106,
                    42,
                    -20,
                    -43,
                    -70,
                    101,
                    -80,
                    -69,
                    -19,
                    -32,
                    62,
                    -8,
                    -34
                ), byteArrayOf(83, 60, 103, 115, -48, 64, -26, 78)
            )
            presenter.buyCommodity(
                activity!!, selectGoodsConfig.commodityId,
                payMode
            )
            // Loading starts after the request call. The dialog itself first appears on the first
            // 300 ms tick of loadingPayV2DialogTitle.
            showPayLoading()
        }
    }


    /**
     * Removing the handler callbacks first stops the dot loop; otherwise its next tick would call
     * show() again after the dismiss.
     */
    private fun hidePayLoading() {
        loadingPayV2DialogHandler?.removeCallbacksAndMessages(null)
        loadingPayV2Dialog?.dismiss()
    }

    private fun showPayLoading() {
        showLoadingPayWithAni()
    }

    /**
     * Seeds the text and starts the tick loop. Any exception, including the context!! one from the
     * lazy dialog, is swallowed, so the order then runs without a loading dialog.
     */
    private fun showLoadingPayWithAni() {
        try {
            loadingV2PayDialogTitleNew = StringDecoder.li1llI1ll(
                byteArrayOf(-57, 0, -99),
                byteArrayOf(-109, 111, -11, -119, 108, 29, 30, -49, 21)
            )
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2DialogTitle()
        } catch (ignored: Exception) {

        }
    }

    // 每 300ms 追加一个点形成加载动画，超过上限时重置
    private fun loadingPayV2DialogTitle() {
        // The loop reschedules itself every 300 ms and calls show() each time, until
        // hidePayLoading or onDestroy clears the handler. The text resets to a decoded base when
        // it contains a decoded marker.
        loadingPayV2DialogHandler?.postDelayed({
            if (loadingV2PayDialogTitleNew.contains(
                    StringDecoder.li1llI1ll(
                        byteArrayOf(-100, 112, 60),
                        byteArrayOf(-40, -68, -84, 99, -47, -32, -72, -105, 112)
                    )
                )
            ) {
                loadingV2PayDialogTitleNew = StringDecoder.li1llI1ll(
                    byteArrayOf(-107, -65, -18),
                    byteArrayOf(116, -120, -68, -52, -89, -109, -14, 66, -86)
                )
            } else {
                loadingV2PayDialogTitleNew += "."
            }
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2Dialog.show()
            loadingPayV2DialogTitle()
        }, 300)
    }

    /**
     * Clears earlier queued shows or dot ticks on this handler, then shows the dialog with the
     * given hint 300 ms later. A hideLoading within that window cancels the show.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler?.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.hint = hint
                loadingV2Dialog.show()
            }, 300L)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Shows the hint after 300 ms and hides it at 1000 ms, so the message stays visible for about
     * 700 ms.
     */
    private fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler?.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Clearing the handler stops both a queued show and the dot loop. The hint is then emptied
     * before dismissal.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler?.removeCallbacksAndMessages(null)
            loadingV2Dialog.hint = ""
            loadingV2Dialog.dismiss()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Sets the base hint and starts the 300 ms loop. The dialog appears on the first tick, not
     * here.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.li1llI1ll(
                byteArrayOf(27, -64, -74),
                byteArrayOf(121, -84, -50, -20, -4, -36, 39, 93, 61)
            )
            loadingV2Dialog.hint = loadingV2DialogTitleNew
            loadingV2DialogTitle()
        } catch (ignored: Exception) {

        }
    }

    /**
     * Builds the ad controller for the current activity and a decoded position id. It is called
     * only when the retention dialog is first created.
     */
    private fun initDramaA() {
        dramaA = AdController3(AdParams().apply {
            setActivity(this@DramaInnerBuyFragmentB.activity)
            setPosId(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
        })
    }

    /**
     * Same self-rescheduling dot loop as the pay variant, driving loadingV2Dialog's hint. It runs
     * until hideLoading clears loadingV2DialogHandler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler?.postDelayed({
            if (loadingV2DialogTitleNew.contains(
                    StringDecoder.li1llI1ll(
                        byteArrayOf(119, -34, -107),
                        byteArrayOf(14, -65, 115, 32, -89, 88, -70, -124, -70)
                    )
                )
            ) {
                loadingV2DialogTitleNew = StringDecoder.li1llI1ll(
                    byteArrayOf(-87, 5, 42),
                    byteArrayOf(66, -38, 87, -19, -120, -58, -93, -81, 78)
                )
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.hint = loadingV2DialogTitleNew
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * A new listener is set on each call, then loadDefault runs. A failure swaps the dot loop for
     * a short auto-hiding message. Success hides loading, shows the ad on the activity and closes
     * the screen with success true.
     */
    private fun showDramaA() {
        dramaA?.apply {
            setListener(object : AdListener4() {
                override fun onAdFailed(adNameNum: String?) {
                    super.onAdFailed(adNameNum)
                    hideLoading()
                    showLoadingAutoHide(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    hideLoading()
                    show(activity)
                    onCloseCallback(true)
                }

            })
            loadDefault()
        }
    }


    /**
     * The dialog and its callbacks are built once, then every call shows the same instance. Its
     * price and pay goods are fixed from mGoodsList at that first build, so later goods changes do
     * not reach it.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.apply {
                DramaInnerBuyStayDialog(this).apply {
                    stayDialog = this
                    var payGoods: MemberInfo.MemberGoods? = null
                    for (goodsConfig in mGoodsList) {
                        if (goodsConfig.memberType == 1) {
                            payGoods = goodsConfig
                            break
                        }
                    }
                    if (payGoods == null && mGoodsList.isNotEmpty()) {
                        payGoods = mGoodsList[0]
                    }
                    payGoods?.apply {
                        stayDialog?.openNowPrice = (if (!TextUtils.isEmpty(firstPrice)) firstPrice else unitPrice) ?: ""
                    }

                    // Paying from the stay dialog uses PAY_TYPE_TWO with the memberType 1 goods
                    // found above, not selectedGoodsConfig. With an empty goods list, nothing is
                    // ordered.
                    onPayCallback = Runnable {
                        PopupTracker.trackPopupButton(activityPageEntry , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
                        payGoods?.let {
                            onConfirmClick(MemberInfo.MemberGoods.PAY_TYPE_TWO, it)
                        }
                    }
                    // The leave action tracks with decoded labels, then closes the screen with
                    // success false.
                    onLeaveCallback = Runnable {
                        PopupTracker.trackPopupButton(activityPageEntry , StringDecoder.li1llI1ll(
                            byteArrayOf(27, -52, -107, -25, -72, 27, -13, -96, 95, -104),
                            byteArrayOf(81, -85, -1, -67, -44, 45, -95, -48, 11)
                        ) , StringDecoder.li1llI1ll(
                            byteArrayOf(-86, 83, -125, 14, -38, -34, -69, 13),
                            byteArrayOf(71, 62, -22, 84, -104, -85, -51, -25, -81)
                        ))
                        onCloseCallback(false)
                    }
                    onCloseCallback = Runnable {
                        PopupTracker.trackPopupButton(activityPageEntry , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    }
                    //展示
                    onShowCallback = Runnable {
                        PopupTracker.trackPopupShow(activityPageEntry , StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) )
                    }
                }
            }
        }
        stayDialog?.show()
    }

    /**
     * Called on order success so a stay dialog left open does not remain over the success dialog.
     */
    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }


    //———————————————— （支付成功）
    private fun showPaySuccessDialog() {
        // Built once. Its close action reports success to the host, and onDestroy dismisses and
        // drops it.
        if (paySuccessDialog == null) {
            activity?.apply {
                DramaPaySuccessDialog(this).apply {
                    paySuccessDialog = this
                    closeRunnable = Runnable {
                        onCloseCallback(true)
                    }
                }
            }
        }
        paySuccessDialog?.show()
    }


    //———————————————— （活动返回 回调）
    private fun onCloseCallback(isSuccess: Boolean) {
        PopupTracker.trackPageEvent55(activityPageEntry)
        mInnerBuyCallback?.onInnerBuyResult(fragment = this, success = isSuccess)
    }

    /**
     * Attaches a scale animation of 1.0 to 1.05 around the view centre only once: 300 ms per half,
     * reversed, infinite. Later calls cancel the running animation and start it again from the
     * beginning.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.apply {
            if (animation == null) {
                animation = ScaleAnimation(
                    1.0f, 1.05f, 1.0f,
                    1.05f, ScaleAnimation.RELATIVE_TO_SELF,
                    0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                )
                val animation = animation
                animation.duration = 300
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE
            }
            if (animation.hasStarted()) {
                animation.cancel()
            }
            animation.start()
        }
    }

    /**
     * The pager's child at index 0 must be its internal RecyclerView. It gets 92 dp side padding
     * with clipToPadding off, so the neighbouring covers show at the edges. Without that child,
     * setup throws.
     */
    private fun setUpViewPager() {
        viewPager?.apply {
            offscreenPageLimit = 1
            val child = getChildAt(0)
            if (child == null) {
                throw NullPointerException(
                    StringDecoder.li1llI1ll(
                        byteArrayOf(
                            -74,
                            27,
                            -105,
                            83,
                            -34,
                            44,
                            -38,
                            2,
                            41,
                            -46,
                            6,
                            104,
                            54,
                            -18,
                            -109,
                            63,
                            1,
                            -23,
                            113,
                            -70,
                            -118,
                            19,
                            25,
                            35,
                            -127,
                            124,
                            -126,
                            -90,
                            34,
                            -48,
                            -41,
                            110,
                            78,
                            -58,
                            105,
                            48,
                            -49,
                            -76,
                            -118,
                            -85,
                            -75,
                            85,
                            42,
                            -47,
                            -73,
                            54,
                            3,
                            118,
                            89,
                            -68,
                            -78,
                            -110,
                            -36,
                            99,
                            117,
                            -9,
                            -56,
                            123,
                            -43,
                            -9,
                            -111,
                            -70,
                            -41,
                            -102,
                            25,
                            -66,
                            -45,
                            97,
                            -38,
                            -25,
                            90,
                            52,
                            53,
                            -101,
                            -8,
                            103,
                            119,
                            -33,
                            -35,
                            0,
                            -15
                        ), byteArrayOf(82, 66, -13, 21, -86, 69, -81, 78, -100)
                    )
                )
            }
            val recyclerV = child as RecyclerView
            val horizontalPadding: Int =
                DimenUtils.getPixelSize(R.dimen.gz_dp_92)
            recyclerV.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            recyclerV.clipToPadding = false
            viewPagerRecyclerView = recyclerV
            setPageTransformer(InnerBuyViewPagerTransformerB())
            // A callback is registered each time this method runs. It tracks drag state for the
            // loop, wraps the ends and moves the cover highlight and header texts.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    // Without an adapter the count is 0, so the wrap-around below does not run.
                    val itemCount = if (viewPagerAdapter != null) viewPagerAdapter!!.itemCount else 0
                    // 循环轮播：停在首尾两端时无动画跳到中间对应的位置
                    if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) {
                        // With itemCount N of at least 6, idling at 0 jumps to N-4, 1 to N-3, N-2
                        // to 2 and N-1 to 3. For N = 10, that is 0→6, 1→7, 8→2 and 9→3. The jump
                        // has no animation, so it only looks continuous if those position pairs
                        // hold the same items.
                        if (dramaCurPosition == 0) {
                            setCurrentItem(itemCount - 4, false)
                        } else if (dramaCurPosition == 1) {
                            setCurrentItem(itemCount - 3, false)
                        } else if (dramaCurPosition == itemCount - 2) {
                            setCurrentItem(2, false)
                        } else if (dramaCurPosition == itemCount - 1) {
                            setCurrentItem(3, false)
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The previous position is saved before the overwrite so its holder's
                    // highlight can be removed.
                    val preCenterDefaultItemPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.apply rv@{
                        //这里不管是轮播还是点击，我们都应该移除上一个，不能加!isInitSelected，否则点击的时候就全高亮显示了。
                        val lastPositionHolder = findViewHolderForAdapterPosition(preCenterDefaultItemPosition)
                        if (lastPositionHolder is InnerBuyDramaHolder) {
                            lastPositionHolder.hideCoverBg()
                        }
                        if (isInitSelected) {
                            post {
                                val holder = findViewHolderForAdapterPosition(dramaCurPosition)
                                if (holder is InnerBuyDramaHolder) {
                                    holder.showCoverBg()
                                }
                            }
                        } else {
                            val holder = findViewHolderForAdapterPosition(dramaCurPosition)
                            if (holder is InnerBuyDramaHolder) {
                                holder.showCoverBg()
                            }
                        }
                    }
                    // The guard keeps a page index beyond the list from throwing. The name view
                    // takes the item's videoUrl, the description takes its title, and the
                    // background shows the cached blur for a non-empty dramaSourceId.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val itemCur = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = itemCur?.videoUrl ?: ""
                        dramaDescTv?.text = itemCur?.title ?: ""
                        dramaCoverBgIv?.apply iv@{
                            if (!TextUtils.isEmpty(itemCur?.dramaSourceId)) {
                                blurHelper?.showCached(this@iv, itemCur.dramaSourceId)
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            // The adapter reads mDramaItemList live, so later changes to the list show only after
            // a notify or a rebuild.
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    val view =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    return InnerBuyDramaHolder(view)
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    val item = if (position < mDramaItemList.size) mDramaItemList[position] else null
                    holder.onBind(item)
                }
            }
            adapter = viewPagerAdapter
            // The jump has no animation. The onPageSelected it triggers is the initial selection,
            // whose highlight is posted.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * Every 3 s, on the main thread, the pager moves one page forward with animation. The move is
     * skipped while dragging or within 3 s of the last drag start. Near the end the idle
     * callback's wrap supplies the continuation, and the last index never advances.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong: Long? ->
                if (isDramaDragging || touchTimeMillis > 0L && System.currentTimeMillis() - touchTimeMillis < 3000L) {
                    StringDecoder.li1llI1ll(
                        byteArrayOf(
                            66,
                            -28,
                            -109,
                            -126,
                            -25,
                            -91,
                            112,
                            25,
                            59,
                            85,
                            -115,
                            -32,
                            -116,
                            -69,
                            -69
                        ), byteArrayOf(55, -121, -10, -47, -115, -75, 48, 65)
                    ) + isDramaDragging + StringDecoder.li1llI1ll(
                        byteArrayOf(
                            36,
                            -127,
                            -10,
                            18,
                            88,
                            -8,
                            -115,
                            7,
                            50,
                            115,
                            -107,
                            45,
                            8
                        ), byteArrayOf(86, -30, -95, 66, 45, -110, -22, 115, 70)
                    ) + (System.currentTimeMillis() - touchTimeMillis)
                } else {
                    var nextPosition = dramaCurPosition
                    nextPosition++
                    if (nextPosition < viewPagerAdapter?.itemCount ?: 0) {
                        viewPager?.setCurrentItem(nextPosition, true)
                    }
                }
            }
    }

    /**
     * Inner class because binding reads the fragment's blurHelper. A null item leaves the recycled
     * views with their previous content.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv by lazy { itemView.findViewById<TextView>(R.id.play_count_tv) }
        private val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val coverBgV by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }

        /**
         * The cover loads blurred only when dramaSourceId is non-empty, and the play count uses
         * NumberUtils.formatCount of heatNum.
         */
        fun onBind(item: DramaItem2?) {
            item?.let {
                val isShare = it.dramaSourceId
                if (!TextUtils.isEmpty(isShare)) {
                    coverRiv?.let {
                        blurHelper?.loadBlurred(itemView.context, it, isShare)
                    }
                }
                playCountTv?.text = (NumberUtils.formatCount(it.heatNum))
            }

        }

        /**
         * INVISIBLE rather than GONE keeps the cover overlay's space, so toggling the highlight
         * never changes the item's size.
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }
    }

    /**
     * Fixed three-column grid with vertical scrolling disabled and 12 dp spacing both ways. Each
     * cell's click drives selection through goodsSelectedCallback.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.apply rv@{
            val glm = object : GridLayoutManager(this.context, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            layoutManager = glm
            addItemDecoration(GridSpaceItemDecoration2(
                3,
                DimenUtils.getPixelSize(R.dimen.gz_dp_12), DimenUtils.getPixelSize(R.dimen.gz_dp_12)
            ))

            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return  mGoodsList.size
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    val layoutHolder = R.layout.gz_drama_inner_buy_goods_holder_b

                    val view = LayoutInflater.from(parent.context).inflate(layoutHolder, parent, false)
                    return InnerBuyGoodsHolder(view)
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {

                    // Selects this cell, runs goodsSelectedCallback with the item at the bound
                    // position and clears the previous cell if it is on screen, then records the
                    // new index. An off-screen previous holder is not found, so it is not cleared.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val lastPositionHolder = this@rv.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (lastPositionHolder is InnerBuyGoodsHolder) {
                                lastPositionHolder.setSelected(false)
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])

                    if (UserGroupTestManager.getInstance().isInTestGroup() && position == 0) {
                        holder.expireTimeCallback = {
                            confirmTv?.text =  "仅剩$it"
                        }
                    }

                    // Countdown text for the confirm button: the test group gets one phrasing, a
                    // matching session another, and any other user leaves the button unchanged.
                    holder.expireTimeCallback = {
                        if (UserGroupTestManager.getInstance().isInTestGroup()){
                            //倒计时中
                            confirmTv?.text = "${it}后恢复原价"
                        }else if(UserGroupTestManager.getInstance().matchesSessionId()){
                            confirmTv?.text = "${it}超值"
                        }
                    }
                }

                // The countdown runs only while the cell is attached, so detached cells stop
                // ticking.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            adapter = goodsAdapter
        }
    }

    /**
     * Builds three fixed entries, each stamped with yesterday's date in a decoded pattern and the
     * default locale. They are shown in a non-scrolling vertical list with a 1 dp divider inset 16
     * dp on each side.
     */
    private fun setUpUserCommentRecyclerView() {
        val today = Calendar.getInstance()
        // Calendar.add with -1 on DAY_OF_YEAR rolls month and year correctly. For example, January
        // 1 becomes December 31 of the previous year.
        today.add(Calendar.DAY_OF_YEAR, -1)
        val dateFormat = SimpleDateFormat(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), Locale.getDefault())
        val currentDate = dateFormat.format(today.time)
        mCommentList.clear()
        mCommentList.add(InnerBuyCommentBean(R.drawable.drama_inner_buy_user_head_1, StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), currentDate + StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())))
        mCommentList.add(InnerBuyCommentBean(R.drawable.drama_inner_buy_user_head_2, StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), currentDate + StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())))
        mCommentList.add(InnerBuyCommentBean(R.drawable.drama_inner_buy_user_head_3, StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()), currentDate + StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())))
        userCommentRecyclerView?.apply ucrv@{
            layoutManager = object : LinearLayoutManager(this.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            addItemDecoration(
                RecycleViewDivider(
                    this.context,
                    LinearLayoutManager.VERTICAL,
                    DisplayUtils2.dpToPxRound(1f),
                    DisplayUtils2.dpToPxRound(16f), DisplayUtils2.dpToPxRound(16f),
                    Color.parseColor(StringDecoder.li1llI1ll(byteArrayOf(76, -105, -17, 2, 116, -99, -22), byteArrayOf(44, -51, -36, 104, 8, 104, -86, -31, -25)))
                )
            )
            commentAdapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun getItemCount(): Int {
                    return mCommentList.size
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyCommentHolder {
                    val view =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_user_comment_holder, parent, false)
                    return InnerBuyCommentHolder(view)
                }

                override fun onBindViewHolder(holder: InnerBuyCommentHolder, position: Int) {
                    holder.onBind(mCommentList[position])
                }
            }
            adapter = commentAdapter
        }
    }


    /**
     * Copies head image, name, comment and time from the bean into the row.
     */
    class InnerBuyCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val userHeadIv by lazy { itemView.findViewById<ImageView>(R.id.user_head_iv) }
        private val userNameTv by lazy { itemView.findViewById<TextView>(R.id.user_name_tv) }
        private val userCommentTv by lazy { itemView.findViewById<TextView>(R.id.user_comment_tv) }
        private val timeTv by lazy { itemView.findViewById<TextView>(R.id.time_tv) }
        fun onBind(item: InnerBuyCommentBean) {
            userHeadIv?.setImageResource(item.headResId)
            userNameTv?.setText(item.name)
            userCommentTv?.setText(item.comment)
            timeTv?.setText(item.time)
        }
    }

    /**
     * Goods cell: binds the texts and tag icon, toggles the selected style and runs a per-second
     * countdown while the cell is attached.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val goodsTagTv by lazy { itemView.findViewById<TextView>(R.id.goods_tag_tv) }
        private val itemBgCl by lazy { itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl) }
        private val goodsNameTv by lazy { itemView.findViewById<TextView>(R.id.goods_name_tv) }
        private val goodsPriceTv by lazy { itemView.findViewById<TextView>(R.id.goods_price_tv) }
        private val goodsOriginPriceTv by lazy { itemView.findViewById<TextView>(R.id.goods_origin_price_tv) }
        private val goodsPriceSignTv by lazy { itemView.findViewById<TextView>(R.id.goods_price_sign_tv) }

        /**
         * Both colors are parsed once per holder from decoded strings and swapped by setSelected.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.li1llI1ll(byteArrayOf(11, 16, -76, 56, 96, -37, -72, -76, 107), byteArrayOf(100, 101, -29, 77, 5, -104, -48, -45, 105)))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.li1llI1ll(byteArrayOf(72, 33, -70, -109, -91, 82, 43), byteArrayOf(-3, -21, -50, -106, -106, 43, 37, -50, 81)))

        private var mBean: MemberInfo.MemberGoods? = null

        /**
         * Set by the adapter. It is called each tick, and at expiry, only for the test group or a
         * matching session.
         */
        var expireTimeCallback: ((String) -> Unit)? = null


        /**
         * A null or past expireTime stops the timer and shows the original price struck through,
         * or clears the strike when there is none. A future expireTime starts the countdown
         * towards it.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        // 倒计时剩余不足 10 分钟时重置计时起点
        private fun checkExpireTimber2(){
            // memberType 1 counts down to AppStatsCache's launch time. For example, with 9 minutes
            // left, the session time is reset and the new launch time becomes the target before
            // the timer starts. Other types get the expired layout of checkExpireTimber.
            if (mBean != null && mBean!!.memberType == 1 ){
                var expire = AppStatsCache.getLaunchTime()
                if (expire - System.currentTimeMillis() <= 10 * 60 * 1000){
                    StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                    StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                    AppStatsCache.resetSessionTime()
                    expire = AppStatsCache.getLaunchTime()
                }
                startTimber(expire)
            }else{
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }

        }

        /**
         * Disposed on detach, at zero, and before the expired layout is shown.
         */
        private var timberDisposable: Disposable? = null

        /**
         * The first tick comes 1 s after subscription. Each tick formats the remaining time as
         * HH:mm:ss and drops whole days. For 3,723,000 ms it shows 01:02:03; for 25 hours it shows
         * 01:00:00.
         */
        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    var expireTimeTemp = expireTime - System.currentTimeMillis()
                    var timberText: String
                    if (expireTimeTemp > 0) {
                        val days = expireTimeTemp / 1000 / 60 / 60 / 24
                        val hours = expireTimeTemp / 1000 / 60 / 60 - days * 24
                        val minutes = expireTimeTemp / 1000 / 60 - days * 24 * 60 - hours * 60
                        val seconds = expireTimeTemp / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60
                        timberText = (if (hours < 10) "0$hours" else "$hours") + ":" + (if (minutes < 10) "0$minutes" else "$minutes") + ":" + if (seconds < 10) "0$seconds" else "$seconds"
                        goodsOriginPriceTv?.let {
                            it.paint.flags = 0
                            it.text = timberText
                        }
                        if (UserGroupTestManager.getInstance().isInTestGroup()){
                            expireTimeCallback?.invoke(timberText)
                        }else if(UserGroupTestManager.getInstance().matchesSessionId()){
                            expireTimeCallback?.invoke(timberText)
                        }

                    } else {
                        // At zero or below, the label gets decoded text without strikethrough, the
                        // callback gets a decoded value, and the subscription ends itself.
                        goodsOriginPriceTv?.let {
                            it.paint.flags = 0
                            it.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                        }

                        if (UserGroupTestManager.getInstance().isInTestGroup()){
                            expireTimeCallback?.invoke(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
                        }else if(UserGroupTestManager.getInstance().matchesSessionId()){
                            expireTimeCallback?.invoke(StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()))
                        }

                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }



        /**
         * Rebinds every field on each bind because holders are recycled. The hot icon shows only
         * when icon equals a decoded value, and the tag hides when tips is empty.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(itemBean: MemberInfo.MemberGoods) {
            mBean = itemBean
            if (StringDecoder.li1llI1ll(
                    byteArrayOf(40, -81, -15),
                    byteArrayOf(77, -49, -106, 99, -40, -1, -120, -73, 21)
                ) == itemBean.icon
            ) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                    null,
                    null,
                    null
                )
            } else {
                goodsTagTv?.let {
                    it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
            if (TextUtils.isEmpty(itemBean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = itemBean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }

            goodsPriceSignTv?.text = StringDecoder.li1llI1ll(
                byteArrayOf(2),
                byteArrayOf(114, -10, -26, 81, -87, 34, 88, 1, 111)
            )
            // The display name prefers showCommodityName, and the price prefers firstPrice over
            // unitPrice; a null price becomes empty text.
            goodsNameTv?.text = if (!TextUtils.isEmpty(itemBean.showCommodityName)) itemBean.showCommodityName else itemBean.commodityName
            var priceText = if (!TextUtils.isEmpty(itemBean.firstPrice)) itemBean.firstPrice else itemBean.unitPrice

            goodsPriceTv?.text = (priceText?: "")

            // A gradient between two decoded colors is applied to the price text after it is set.
            TextStyleHelper.applyGradientColor(goodsPriceTv,StringDecoder.li1llI1ll(byteArrayOf(59, -16, 99, 101, -6, -101, -26), byteArrayOf(19, -115, 11, 0, -113, -13, -102, -28, 128.toByte())),StringDecoder.li1llI1ll(byteArrayOf(-52, 63, 46, -116, 107, -10, -126), byteArrayOf(-54, 81, 113, -52, 15, -117, -5, -113, -92)))
        }


        /**
         * The test group uses the launch-time countdown; all others use the goods' own expireTime.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstance().isInTestGroup()){
                checkExpireTimber2()
            }else{
                checkExpireTimber()
            }
        }


        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Swaps the cell background and the original-price text color. Selection state lives only
         * in the view, and onBind does not reset it.
         */
        fun setSelected(isSelected: Boolean) {
            if (isSelected) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }
}
