/*
 * Runs a purchase screen that shows an auto-advancing, wrap-around drama carousel, a three-column
 * grid of membership goods, pay-way choices and a pulsing confirm button that places an order.
 * onViewCreated wires the listeners and asks the presenter for dramas and goods. The answers come
 * back through carouselDramasCallback and goodsListCallback, which build the two adapters and
 * preselect the first goods item. That selection fills selectedGoodsConfig and selectedPayType,
 * which confirm hands to onConfirmClick and then presenter.buyCommodity. The isPaying flag blocks
 * duplicate orders until orderWithCommodityCallback clears it, and payMode decides whether
 * onResume re-checks a pending payment.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BlurImageCache
import unnamed.DimenUtils
import unnamed.DramaItem2
import unnamed.NumberUtils
import unnamed.AppStatsCache
import unnamed.PopupTracker
import unnamed.ToastUtils2
import unnamed.ThreadUtils2
import unnamed.RouterNavigator
import unnamed.StringDecoder
import unnamed.UserInfo2.MemberInfo
import unnamed.AppHelper
import unnamed.InnerBuyView

/**
 * Registered under an ARouter path so it can be created by route. The host gets the close result
 * through mInnerBuyCallback, which the base class provides.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    /**
     * Filled by ARouter injection from the "activity_page_entry" extra. It is passed to the
     * PopupTracker calls and to dramaCustomer1Dialog.showWithItem, and it stays empty when the
     * extra is absent.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    /**
     * Created in onViewCreated before the presenter requests run. The drama holders (loadBlurred)
     * and onPageSelected (showCached) use it, and onDestroy clears it. While it is null, those
     * calls are skipped.
     */
    private var blurHelper: BlurImageCache? = null
    /**
     * Each lazy lookup runs once, on first access, against the fragment's current view. First
     * access must therefore come after the view exists: a read while view is null caches null, and
     * a later view is not searched again.
     */
    private val backView by lazy { view?.findViewById<View>(R.id.back_view) }
    private val customerServiceView by lazy { view?.findViewById<View>(R.id.customer_service_view) }
    private val dramaCoverBgIv by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    /**
     * Built in setUpViewPager. Its itemCount drives the idle wrap-around and the upper bound of
     * the auto-advance loop.
     */
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    /**
     * The RecyclerView that ViewPager2 holds as child 0. It is kept so onPageSelected can find
     * page holders by adapter position.
     */
    private var viewPagerRecyclerView: RecyclerView? = null
    private val dramaNameTv: TextView? by lazy { view?.findViewById(R.id.drama_name_tv) }
    private val dramaDescTv: TextView? by lazy { view?.findViewById(R.id.drama_desc_tv) }
    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private val payWayOneAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }
    private val confirmTv by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }
    private val protocolTextTv by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }
    private val productDescTv by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }
    private val tvZfb1 by lazy { view?.findViewById<TextView>(R.id.tv_zfb1) }
    private val tvZfb2 by lazy { view?.findViewById<TextView>(R.id.tv_zfb2) }
    private val tvWx1 by lazy { view?.findViewById<TextView>(R.id.tv_wx1) }
    private val tvWx2 by lazy { view?.findViewById<TextView>(R.id.tv_wx2) }
    /**
     * A view in the layout, not a window. Its dismiss() returns true when it was showing, and
     * onBackPressed uses that to consume the back press.
     */
    private val dramaCustomer1Dialog by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog) }
    /**
     * Backs the carousel adapter. carouselDramasCallback replaces its contents, and only a
     * non-empty list does so.
     */
    private val mDramaItemList = mutableListOf<DramaItem2>()
    /**
     * Adapter position of the selected carousel page, written by onPageSelected. The idle wrap
     * logic and the auto-advance loop read it.
     */
    private var dramaCurPosition = 0
    /**
     * Stays true until the first onPageSelected. On that first selection the holder may not be
     * laid out yet, so showing its cover background is posted.
     */
    private var isInitSelected = true
    /**
     * Together with touchTimeMillis, this pauses auto-advance while the user drags and for 3000 ms
     * after a drag starts.
     */
    private var isDramaDragging = false
    private var touchTimeMillis = 0L
    /**
     * The first page shown, set to centerPosition before setUpViewPager calls setCurrentItem. It
     * is 1 if no callback has set it.
     */
    private var dramaDefaultSelectedPosition = 1
    /**
     * Subscription of the 3-second auto-advance timer. It is disposed before each restart and in
     * onDestroy.
     */
    private var dramaLooper: Disposable? = null
    private val mGoodsList = mutableListOf<MemberInfo.MemberGoods>()
    /**
     * -1 means nothing is selected yet. A goods click uses it to clear the highlight on the
     * previously selected holder.
     */
    private var mGoodsSelectedPosition = -1
    /**
     * 0 until a pay-way view is clicked. After that it holds PAY_TYPE_ONE or PAY_TYPE_TWO, and a
     * value left over from the previous goods can carry into checkPayTypeViewShow.
     */
    private var selectedPayType = 0
    private var selectedGoodsConfig: MemberInfo.MemberGoods? = null
    /**
     * Set only on a successful order. It stops the stay dialog from appearing on back.
     */
    private var isPaySuccess = false
    /**
     * Set before the stay dialog is first shown and never cleared here, so back or backView shows
     * that dialog at most once per fragment instance.
     */
    private var isHadShowStayDialog = false

    /**
     * Goes true when an order is submitted and false in orderWithCommodityCallback. compareAndSet
     * in onConfirmClick lets only one order through at a time.
     */
    private val isPaying = AtomicBoolean(false)

    /**
     * Not private because goods holder 0 writes its countdown text into stayDialog.expireTime
     * through the fragment reference.
     */
    var stayDialog: DramaInnerBuyStayDialog? = null
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * The delayed pending-payment check posted by onResume. It is removed on a new confirm, on an
     * order result, and before a new one is posted.
     */
    private var onResumesCheckPayRunnable: Runnable? = null

    /**
     * Current loading text. Each 300 ms tick of loadingV2DialogTitle either resets it or appends a
     * dot.
     */
    private var loadingV2DialogTitleNew = ""
    /**
     * Created on first use with context!!, so the first showLoading or hideLoading must happen
     * while the fragment is attached.
     */
    private val loadingV2Dialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(
            context!!,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            false,
            false
        )
    }
    /**
     * Main-thread handler that drives the loading text ticks. removeCallbacksAndMessages(null) in
     * hideLoading and onDestroy ends the self-reposting cycle.
     */
    private val loadingV2DialogHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * -1 until a confirm with a known pay type. It becomes 1 for PAY_TYPE_ONE and 2 for
     * PAY_TYPE_TWO, and only mode 1 makes onResume schedule a payment re-check.
     */
    private var payMode: Int = -1

    /**
     *
     * 根据商品支持的支付方式展示对应的支付入口
     */
    private fun checkPayTypeViewShow(goodsConfig: MemberInfo.MemberGoods) {
        // When both types are supported, the two-choice row is shown and a choice is made. For
        // example, if defaultPayType is 0 and selectedPayType is still 0, the fallback picks
        // PAY_TYPE_ONE. If the previous goods left PAY_TYPE_TWO, that value carries over.
        if (goodsConfig.hasPayTypeTwo() && goodsConfig.hasPayTypeOne()) {// 选择微信、支付宝支付
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            // goodsSelectedCallback assigns selectedGoodsConfig before calling here, so on that
            // path this is the same goods as goodsConfig.
            if (selectedGoodsConfig != null) {
                if (selectedGoodsConfig!!.defaultPayType != 0) {
                    // resolvePayType runs only when the goods states a default (defaultPayType !=
                    // 0). Otherwise the earlier selectedPayType is kept.
                    selectedPayType = selectedGoodsConfig!!.resolvePayType()
                    //保护没有安装微信的情况下
                    if (selectedPayType == MemberInfo.MemberGoods.PAY_TYPE_ONE && !AppHelper.isWechatInstalled(
                            context
                        )
                    ) {
                        // Switches to PAY_TYPE_TWO only if the goods lists it. Otherwise
                        // PAY_TYPE_ONE stays, and onConfirmClick will later refuse it with a
                        // toast.
                        if (selectedGoodsConfig!!.payTypes.contains(MemberInfo.MemberGoods.PAY_TYPE_TWO)) {
                            selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_TWO
                        }
                    }
                }

            }
            //兜底
            if (selectedPayType != MemberInfo.MemberGoods.PAY_TYPE_TWO &&
                selectedPayType != MemberInfo.MemberGoods.PAY_TYPE_ONE
            ) {
                // Any value other than the two known types, including the initial 0, becomes
                // PAY_TYPE_ONE.
                selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_ONE
            }

            // performClick runs the listeners set in onViewCreated. They write selectedPayType and
            // swap the selected and unselected drawables, so those listeners must be registered
            // before goods arrive.
            if (selectedPayType == MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goodsConfig.hasPayTypeTwo()) { // 只支持支付宝
            // A single-type goods uses the one-row layout, whose click only sets selectedPayType.
            // If the goods supports neither type, no branch runs and selectedPayType keeps its
            // previous value.
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goodsConfig.hasPayTypeOne()) { // 只支持微信
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * An empty list leaves the carousel and loop untouched. Otherwise the centre position becomes
     * the starting page before the adapter is built.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem2>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            // startDramaLoop runs on the task executor. Its ticks are observed on the main thread,
            // so page changes still happen on the UI thread.
            ComponentManager.getInstance().getTaskExecutor().execute {

                startDramaLoop()
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * An empty list changes nothing. A non-empty one rebuilds the grid and then simulates a tap on
     * item 0.
     */
    override fun goodsListCallback(goodsList: List<MemberInfo.MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            //默认选中第一个
            goodsRecyclerView?.let {
                // Posted so that it runs after the RecyclerView has laid out its children. Before
                // that, findViewHolderForAdapterPosition(0) has no holder.
                it.post {
                    //1.获取第一个ViewHolder，然后点击
                    val viewHolder =
                        it.findViewHolderForAdapterPosition(0);
                    // Clicking the holder runs its bound listener, which highlights it, calls
                    // goodsSelectedCallback and records it as the selected position. If no holder
                    // is found, nothing is preselected.
                    if (viewHolder is InnerBuyGoodsHolder) {
                        viewHolder.itemView.performClick();
                    }
                }
            }
        }
    }

    /**
     * Removing the pending onResume check first stops startRefreshMemberTimer from firing after
     * the result is known.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.let {
            ThreadUtils2.removeCallbacks(it)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hideLoading()

        var msg = ""
        if (success) {
            // Marking success before showing the success dialog keeps the stay dialog from opening
            // on a later back press.
            isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // An empty or null message falls back to a decoded default toast. The tracked message
            // follows the same choice.
            if (TextUtils.isEmpty(value)) {
                ToastUtils2.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastUtils2.showToast(context, value)
                msg = value?:""
            }
        }
        // Cleared on both outcomes, so another confirm can submit a new order.
        isPaying.set(false)

        // Reports the result with the goods selected at result time, which may differ from the
        // ordered goods if the selection changed meanwhile.
        PopupTracker.trackGoodsReturn(activityPageEntry,selectedGoodsConfig,msg)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    /**
     * The presenter gets this fragment both as constructor argument and through bindView, and
     * answers through the InnerBuyView callbacks.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).apply {
            bindView(this@DramaInnerBuyFragment)
        }
    }

    /**
     * Returns true on every path. The checks run in order: a showing customer dialog is dismissed
     * first; then test-group users who have not paid see the stay dialog once; otherwise the
     * screen closes with false.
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
        // Same close path as backView when the stay dialog does not apply.
        onCloseCallback(false)
        return true
    }

    /**
     * Tracks the page event and then reports to mInnerBuyCallback. When that callback is null,
     * only the tracking happens.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        PopupTracker.trackPageEvent55(activityPageEntry)
        mInnerBuyCallback?.onInnerBuyResult(this, isPaySuccess)
    }

    /**
     * Releases what outlives the view: the blur cache, the button pulse, the carousel timer, the
     * loading text ticks and the success dialog. Goods countdowns are stopped separately on holder
     * detach.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * Only payMode 1 schedules a check here. It runs 2000 ms after resume if an order is still
     * pending.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            onResumesCheckPayRunnable?.let {
                ThreadUtils2.removeCallbacks(it);
            }
            if (isPaying.get()) {
                // isPaying is read again when the runnable runs, because
                // orderWithCommodityCallback may have finished during the 2 seconds.
                val checkRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberTimer("")
                    }
                }
                onResumesCheckPayRunnable = checkRunnable
                // The previous runnable was removed just above, so repeated resumes leave at most
                // one check pending.
                ThreadUtils2.postDelayed(checkRunnable,2000)
            }
        }

    }

    /**
     * For PAY_TYPE_ONE the AppHelper.isWechatInstalled check fails fast with a toast, before
     * payMode or isPaying change. Nothing happens without an attached activity or selected goods.
     */
    private fun onConfirmClick(payType: Int, goods: MemberInfo.MemberGoods?) {
        onResumesCheckPayRunnable?.let {
            ThreadUtils2.removeCallbacks(it)
        }
        if (payType == MemberInfo.MemberGoods.PAY_TYPE_ONE) {
            if (!AppHelper.isWechatInstalled(context)) {
                ToastUtils2.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
        }

        val activity = activity
        if (activity != null && goods != null) {
            // 1 微信   2 支付宝
            if (payType == MemberInfo.MemberGoods.PAY_TYPE_TWO) {
                // payMode is updated before the isPaying guard. A confirm that is rejected by the
                // guard can still switch the mode that onResume checks.
                payMode = 2;
            } else if (payType == MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                payMode = 1;
            }
            // 已在支付中则不重复下单
            if (payMode != -1 && isPaying.compareAndSet(
                    false,
                    true
                )
            ) {

                StringDecoder.decode(byteArrayOf(), byteArrayOf());
                // Reached only when payMode is known and compareAndSet moved isPaying from false
                // to true. A second tap during a pending order does nothing.
                presenter.buyCommodity(
                    activity, goods.commodityId, payMode
                );
                showLoading()
            }
        }
    }

    /**
     * Called right after buyCommodity, so the order request is already out before the loading UI
     * starts.
     */
    private fun showLoading() {
        showLoadingWithAni()
    }

    /**
     * The dialog is not shown here. show() first runs in the tick 300 ms later, so a result that
     * arrives sooner hides loading before it ever appears.
     */
    private fun showLoadingWithAni() {
        // Exceptions from the dialog are swallowed, so a loading UI failure does not disturb the
        // order that was already submitted.
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {

        }
    }

    private fun hideLoading() {
        // Pending ticks are removed before dismiss, so no queued tick calls show() again
        // afterwards.
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }


    /**
     * Wires the UI, then starts the drama and goods requests. Pay-way listeners must be in place
     * before goodsListCallback, because checkPayTypeViewShow selects through performClick.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppStatsCache.updateUsageStats()
        // An empty listener makes the root clickable, so taps on blank areas stop here instead of
        // reaching views underneath.
        view.setOnClickListener { }
        activity?.let {
            // Sets the navigation bar to color_000000 while this screen is shown.
            BarUtils.setNavBarColor(
                it, ContextCompat.getColor(it, R.color.color_000000)
            )
        }
        val currentPageEntry = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry

        ComponentManager.getInstance().getTaskExecutor().execute {
            PopupTracker.trackPageView(activityPageEntry)
        }

        // The labels of both pay-way layouts are set from decoded text.
        tvZfb1?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvZfb2?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvWx1?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvWx2?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Same rule as onBackPressed except for the customer dialog check: a one-time stay dialog
        // for unpaid test-group users, otherwise close with false.
        backView?.setOnClickListener {
            if (UserGroupTestManager.getInstance()
                    .isInTestGroup() && !isHadShowStayDialog && !isPaySuccess
            ) {
                isHadShowStayDialog = true
                showStayDialog()
                return@setOnClickListener
            }


            onCloseCallback(false)
        }
        customerServiceView?.setOnClickListener {
            // 跳转到客服页
            RouterNavigator.navigate(DramaRouterPath.getCustomerServicePath(), null)
        }
        // The one-row layouts only record the type. The two-row variants also move the selection
        // indicator.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_TWO
        }
        // Marks PAY_TYPE_TWO and swaps the two indicator drawables so exactly one shows as
        // selected.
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

            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }
        // Tracking runs on every tap, even with no goods selected, in which case nothing else
        // happens.
        confirmTv?.setOnClickListener {
            PopupTracker.trackGoodsEvent3(activityPageEntry, selectedGoodsConfig)
            if(selectedGoodsConfig!=null){
                // For memberType 1 goods, when UserGroupTestManager allows it, the customer dialog
                // is shown instead. Its callback, registered below, later calls onConfirmClick.
                if(selectedGoodsConfig!!.memberType==1 && UserGroupTestManager.getInstance().isAllowed()){
                    dramaCustomer1Dialog?.showWithItem(selectedGoodsConfig, activityPageEntry)
                    return@setOnClickListener
                }
                // Uses the pay type chosen by the pay-way listeners, which may still be 0 if no
                // pay-way view was clicked. In that case payMode stays as it was.
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }

        }

        val customerServiceView = view.findViewById<View>(R.id.customer_service_view)
        customerServiceView.setOnClickListener {
            DramaRouterPath.openAdPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // Created before the presenter requests, so holders bound from carouselDramasCallback find
        // a blur helper.
        blurHelper = BlurImageCache(8f, 0.8f)

        // Results arrive through carouselDramasCallback and goodsListCallback.
        presenter.requestCarouselDramas()
        presenter.fetchGoodsList()

        // 启动按钮放大缩小动画
        startConfirmBtnAnimator()

        activity?.let {
            // Registers the confirm action that the customer dialog runs. It reads selectedPayType
            // and selectedGoodsConfig at the time it is invoked, not at registration.
            dramaCustomer1Dialog?.showOneFragment(it) {
                onConfirmClick(
                    selectedPayType,
                    selectedGoodsConfig
                )
            }
        }
        AppStatsCache.saveDate()
    }

    /**
     * Reposts itself every 300 ms until the handler is cleared. When the text contains a decoded
     * marker it is reset; otherwise a dot is appended, so the title cycles through a growing run
     * of dots.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed(Runnable {
            if (loadingV2DialogTitleNew.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    false
                )
            ) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += (".")
            }
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            // show() is repeated on every tick after dismissal unless hideLoading has removed the
            // pending callbacks first.
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * Configures a peeking, wrap-around carousel and sets the starting page. The adapter is built
     * after the page callback, so the initial setCurrentItem reaches onPageSelected.
     */
    private fun setUpViewPager() {
        viewPager?.apply {
            // Keeps one page on each side bound, so neighbouring holders exist for cover
            // background changes and the transformer.
            offscreenPageLimit = 1
            // ViewPager2 keeps its pages in an internal RecyclerView as child 0. The padding is
            // applied to that view.
            val recyclerView = getChildAt(0) as RecyclerView
            val offset = DimenUtils.getDimensionPx(R.dimen.gz_dp_85)
            recyclerView.apply {
                // 85dp of padding on each side with clipToPadding off lets the neighbouring pages
                // show at the edges.
                setPadding(offset, 0, offset, 0)
                clipToPadding = false
            }
            viewPagerRecyclerView = recyclerView

            setPageTransformer(InnerBuyViewPagerTransformer())
            // This callback handles drag tracking for the auto-advance pause, wrap-around at rest,
            // and the per-page cover, title and background updates.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // touchTimeMillis records the start of the latest drag. Any other state clears
                    // the dragging flag but keeps that time.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {//手指触摸剧集滚动
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    // 0 when the adapter is not set, which turns the wrap-around off.
                    val itemCount = viewPagerAdapter?.itemCount ?: 0

                    // At rest, with 6 or more items, the two positions at each end jump without
                    // animation by itemCount-4. With 10 items: 0→6, 1→7, 8→2, 9→3. Each jump fires
                    // onPageSelected again.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        if (itemCount >= 6) {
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
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The previous position is captured before the update so its holder can lose
                    // the cover background.
                    val before = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.let { rv ->
                        // 更改 cover 背景色的位置
                        rv.findViewHolderForAdapterPosition(before)?.let {
                            if (it is InnerBuyDramaHolder) {
                                it.hideCoverBg()
                            }
                        }
                        // On the first selection, setCurrentItem ran before layout, so the lookup
                        // is posted until holders exist. Later selections look up the holder
                        // directly.
                        if (isInitSelected) {
                            rv.post {
                                rv.findViewHolderForAdapterPosition(dramaCurPosition)?.let {
                                    if (it is InnerBuyDramaHolder) {
                                        it.showCoverBg()
                                    }
                                }
                            }
                        } else {
                            rv.findViewHolderForAdapterPosition(dramaCurPosition)?.let {
                                if (it is InnerBuyDramaHolder) {
                                    it.showCoverBg()
                                }
                            }
                        }
                    }
                    // 更改剧名、简介和背景模糊图
                    if (dramaCurPosition < mDramaItemList.size) {
                        // The bounds check guards against a position outside the list. Title and
                        // background then follow the selected page.
                        val dramaItem = mDramaItemList[dramaCurPosition]
                        // Name and description are taken from videoUrl and title as they stand.
                        dramaNameTv?.text = dramaItem?.videoUrl ?: ""
                        dramaDescTv?.text = dramaItem?.title ?: ""
                        dramaCoverBgIv?.let { iv ->
                            if (!TextUtils.isEmpty(dramaItem?.dramaSourceId)) {
                                // The blurred background is looked up by dramaSourceId and is
                                // skipped when that id is empty.
                                blurHelper?.showCached(iv,dramaItem?.dramaSourceId!!)
                            }

                        }
                    }

                    // Cleared after the first selection so later selections update the cover
                    // background directly.
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })

            viewPagerAdapter = object :RecyclerView.Adapter<InnerBuyDramaHolder>() {

                override fun onCreateViewHolder(
                    parent: ViewGroup, viewType: Int
                ): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    )
                }

                // A position past the list binds null, which InnerBuyDramaHolder.onBind ignores.
                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(
                        if (position < mDramaItemList.size) {
                            mDramaItemList[position]
                        } else {
                          null
                        }
                    )
                }

                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

            }
            adapter = viewPagerAdapter
            // Jumps to the starting page without animation. This triggers onPageSelected with
            // isInitSelected still true.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.let { rv ->
            val fragment = this@DramaInnerBuyFragment
            // A 3-column grid with vertical scrolling turned off, so the grid sizes to its parent
            // instead of scrolling.
            rv.layoutManager = object : GridLayoutManager(rv.context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            // 12dp used as both spacing values for GridSpaceItemDecoration2 across 3 columns.
            val itemMargin = DimenUtils.getDimensionPx(R.dimen.gz_dp_12)
            rv.addItemDecoration(GridSpaceItemDecoration2(3, itemMargin, itemMargin))
            goodsAdapter = object :RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup, viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false)
                    )
                }

                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // The listener captures position at bind time, while mGoodsSelectedPosition is
                    // read from bindingAdapterPosition after the click.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        // Called before the previous highlight is cleared. That runs
                        // checkPayTypeViewShow and the price update for the new goods first.
                        fragment.goodsSelectedCallback(mGoodsList[position])
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        // Only a visible, different previous holder is un-highlighted. Tapping the
                        // selected item again keeps it selected.
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            rv.findViewHolderForAdapterPosition(mGoodsSelectedPosition)?.let {
                                if (it is InnerBuyGoodsHolder) {
                                    it.setSelected(false)
                                }
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    // Binds text and stores the goods. The countdown for this goods starts later,
                    // on attach.
                    holder.onBind(mGoodsList[position])
                    // 设置过期显示的回调
                    if (UserGroupTestManager.getInstance().isInTestGroup()) {
                        // In the test group only the item at position 0 feeds its countdown text
                        // into the stay dialog. stayDialog?. makes that a no-op until the dialog
                        // exists.
                        if (position == 0) {
                            holder.expireTimeCallback = {
                                fragment.stayDialog?.expireTime = it
                            }
                        }
                    }
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

            }

            rv.adapter = goodsAdapter
        }
    }

    /**
     * Public because the goods adapter reaches it through the fragment reference. The selection is
     * stored first, because checkPayTypeViewShow reads selectedGoodsConfig.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: MemberInfo.MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig
        checkPayTypeViewShow(selectedGoodsConfig)
        //更新按钮上的价格文案
        var goodsPrice = selectedGoodsConfig.firstPrice
        // Price fallback: firstPrice, then unitPrice when firstPrice is empty, then "" for null.
        // For example, firstPrice "" and unitPrice "19.9" produce "19.9" followed by the decoded
        // suffix.
        if (TextUtils.isEmpty(goodsPrice)) {
            goodsPrice = selectedGoodsConfig.unitPrice
        }
        goodsPrice = if (goodsPrice == null) "" else goodsPrice

        // The button text is the chosen price plus a decoded suffix.
        confirmTv?.apply {
            text = buildString {
                append(goodsPrice)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        // goodsBid 为 1 时拼接的协议文案与其余商品不同
        if(selectedGoodsConfig.memberType==1) {
            // For memberType 1 the protocol line is hidden when the test group allows it. Its
            // dual-link text is still set, so it is ready when shown.
            if (UserGroupTestManager.getInstance().isAllowed()){
                protocolTextTv?.visibility = View.GONE
            }else{
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.apply {
                text = DramaStringUtil.buildDualLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(Color.TRANSPARENT)
            }
        } else{
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.apply {
                text = DramaStringUtil.buildSingleLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(Color.TRANSPARENT)
            }
        }

        // An empty subDesc hides the line. Otherwise it shows subDesc.
        if(!TextUtils.isEmpty(selectedGoodsConfig.subDesc)){
            productDescTv?.text = selectedGoodsConfig.subDesc
            productDescTv?.visibility = View.VISIBLE
        } else{
            productDescTv?.visibility = View.GONE
        }
        // Tracking for the selection runs off the main thread on the task executor.
        ComponentManager.getInstance().getTaskExecutor().execute {
            PopupTracker.trackGoodsEvent2(
                activityPageEntry,
                selectedGoodsConfig
            )
        }
    }

    /**
     * 支付成功后展示成功弹窗
     */
    private fun showPaySuccessDialog() {
        // Built once per fragment and reused. If no activity is attached at the first call,
        // nothing is created or shown.
        if (paySuccessDialog == null) {
            activity?.let {
                 paySuccessDialog = DramaPaySuccessDialog(it).apply {
                     // Closing the success dialog reports the result as success to the host.
                     closeRunnable = Runnable {
                         onCloseCallback(true)
                     }
                 }
            }
        }
        // onDestroy dismisses and drops this dialog.
        paySuccessDialog?.show()
    }

    /**
     * Built once, on first use, from the goods list as it is at that moment. Later goods updates
     * do not change the recommended goods or price.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let { ati ->
                stayDialog = DramaInnerBuyStayDialog(ati)

                // The recommended goods is the first with memberType 1. If there is none, it is
                // the first goods, and with an empty list there is none at all.
                var recommendGoods: MemberInfo.MemberGoods? = null
                for (goods in mGoodsList) {
                    if (goods.memberType == 1) {
                        recommendGoods = goods
                        break
                    }
                }

                // 如果 recommendGoods 仍为 null，则默认为第一个
                if (recommendGoods == null && mGoodsList.isNotEmpty()) {
                    // Reached only when no goods has memberType 1 and the list is not empty.
                    recommendGoods = mGoodsList[0]
                }

                // With no recommended goods, openNowPrice keeps the dialog's own value.
                recommendGoods?.let { goods ->
                    var goodsPrice = goods.firstPrice
                    if (TextUtils.isEmpty(goodsPrice)) {
                        goodsPrice = goods.unitPrice
                    }
                    // Same price fallback as the confirm button: firstPrice, then unitPrice, then
                    // "".
                    stayDialog!!.openNowPrice = goodsPrice ?: ""
                }

                // Pays for the recommended goods with PAY_TYPE_TWO regardless of selectedPayType.
                // That skips the install check in onConfirmClick.
                stayDialog!!.onPayCallback = Runnable {
                    PopupTracker.trackPopupButton(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // Nothing is ordered when no recommended goods was found.
                    recommendGoods?.let {goods-> onConfirmClick(MemberInfo.MemberGoods.PAY_TYPE_TWO, goods) }

                }
                // Leaving from the stay dialog closes the screen with false.
                stayDialog!!.onLeaveCallback = Runnable {
                    PopupTracker.trackPopupButton(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    onCloseCallback(false)
                }
                // Only tracks the close. The screen stays open.
                stayDialog!!.onCloseCallback = Runnable {
                    PopupTracker.trackPopupButton(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                // Tracks each show of the stay dialog.
                stayDialog!!.onShowCallback = Runnable {
                    PopupTracker.trackPopupShow(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
        // Shown again on later calls. The back paths call it at most once, because of
        // isHadShowStayDialog.
        stayDialog?.show()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * Builds the pulse once and reuses it. A started animation is cancelled first so start()
     * restarts it from the beginning.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let { tv ->
            if (tv.animation == null) {
                // Scales from 1.0 to 1.05 around the view centre (pivot 0.5, 0.5 of itself).
                tv.animation = ScaleAnimation(
                    1.0f,
                    1.05f,
                    1.0f,
                    1.05f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    // With REVERSE and INFINITE repeat, one grow-and-shrink cycle takes 600 ms and
                    // runs until clearAnimation in onDestroy.
                    duration = 300
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                }
            }
            // Assigning tv.animation does not start it, so start() is called explicitly.
            if (tv.animation.hasStarted()) {
                tv.animation.cancel()
            }
            // On the first call, the animation was assigned just above and has not started, so
            // cancel() is skipped and this starts it.
            tv.animation.start()
        }
    }

    /**
     * Only one loop runs at a time, because any earlier subscription is disposed first. The first
     * tick comes 3000 ms after subscribing, then one every 3000 ms.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        // Ticks are produced on the io scheduler and handled on the main thread, where ViewPager2
        // may be changed.
        dramaLooper =
            Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // A tick is skipped while dragging or within 3000 ms of the last drag start.
                    // For example, a drag at t with ticks at t+2500 and t+5500 skips the first and
                    // advances on the second.
                    if (isDramaDragging || touchTimeMillis > 0L && System.currentTimeMillis()-touchTimeMillis<3000L) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                (System.currentTimeMillis() - touchTimeMillis)
                    } else {
                        // Moves one page forward with animation. With 6 or more items, the idle
                        // wrap-around jumps back before the end is reached. With fewer, the loop
                        // stops at the last page.
                        val targetIndex = dramaCurPosition + 1
                        // When the adapter is missing or the target is past the end, the tick does
                        // nothing.
                        if (targetIndex < (viewPagerAdapter?.itemCount ?: 0)) {
                            viewPager?.setCurrentItem(targetIndex, true)
                        }
                    }
                }
    }
    /**
     * Inner class because it uses the fragment's blurHelper. The cover background marks the
     * selected page and is toggled by onPageSelected.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv by lazy {
            itemView.findViewById<TextView>(R.id.play_count_tv)
        }
        private val coverRiv by lazy {
            itemView.findViewById<RoundImageView>(R.id.cover_riv)
        }
        private val coverBgV by lazy {
            itemView.findViewById<View>(R.id.cover_bg_v)
        }

        /**
         * VISIBLE marks the selected page. hideCoverBg uses INVISIBLE, so the layout size does not
         * change.
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        /**
         * Loads the cover and the play count. A null item leaves the views untouched.
         */
        fun onBind(dramaItem: DramaItem2?) {
            dramaItem?.let { item ->
                item.dramaSourceId?.let { id ->
                    if (!TextUtils.isEmpty(id)) {
                        // The cover is loaded blurred through blurHelper, and only for a non-empty
                        // dramaSourceId.
                        coverRiv?.let { iv ->
                            blurHelper?.loadBlurred(itemView.context, iv,id)
                        }
                    }
                }
                // heatNum is shown through NumberUtils.formatCount.
                playCountTv?.text = NumberUtils.formatCount(item.heatNum)

            }
        }

    }

    /**
     * Nested, not inner, so it has no fragment reference. It reaches the stay dialog only through
     * expireTimeCallback. Countdowns run between attach and detach.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val goodsPriceSignTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_price_sign_tv)
        }
        private val goodsTagTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_tag_tv)
        }
        private val itemBgCl by lazy {
            itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl)
        }
        private val goodsNameTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_name_tv)
        }
        private val goodsPriceTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_price_tv)
        }
        private val goodsOriginPriceTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_origin_price_tv)
        }

        /**
         * Both colours are parsed once per holder at construction. setSelected uses them for the
         * original price text.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        /**
         * Set in onBind. The attach handlers read it to decide between static price text and a
         * countdown.
         */
        private var mBean: MemberInfo.MemberGoods? = null

        /**
         * The running one-second countdown. It is disposed on detach and when the countdown
         * reaches zero.
         */
        private var timberDisposable: Disposable? = null

        /**
         * Set by the adapter only for position 0 in the test group. It receives each countdown
         * string and the decoded text shown at expiry.
         */
        var expireTimeCallback: ((String) -> Unit)? = null

        /**
         * Test-group users get the launch-time countdown rule. Others get the goods expireTime
         * rule.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstance().isInTestGroup()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }

        }

        /**
         * Stops the countdown so off-screen holders do not tick.
         */
        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Outside the test group, goods whose expireTime is missing or already past show a static
         * price. Otherwise the countdown runs until expireTime.
         */
        private fun checkExpireTimber() {
            // A null expireTime counts as 0, which is never in the future, so such goods take the
            // static price path.
            if ((mBean?.expireTime?:0L) <= System.currentTimeMillis()) {
                stopTimber()
                // With no original price, decoded text is shown without strike-through.
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    // With an original price, a decoded prefix plus the price is shown struck
                    // through.
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = buildString {
                            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            append(mBean!!.originalPrice)
                        }
                    }
                }
            } else {
                // Counts down to the goods' own expireTime.
                startTimber(mBean?.expireTime?:0L)
            }
        }

        /**
         * In the test group only memberType 1 goods count down. Any other goods, or a missing one,
         * shows the static original price as in checkExpireTimber.
         */
        private fun checkExpireTimber2() {
            // mBean == null or memberType != 1 selects the static branch.
            if (mBean == null || !(mBean?.memberType == 1)) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = buildString {
                            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            append(mBean!!.originalPrice)
                        }
                    }
                }
            } else {
                // The countdown target is the time from AppStatsCache.getLaunchTime, not the goods
                // expireTime.
                var resetTime = AppStatsCache.getLaunchTime()
                // 剩余不足 10 分钟时重置倒计时
                if (resetTime - System.currentTimeMillis() <= 10 * 60 * 1000) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // With 10 minutes (600000 ms) or less remaining, the session time is reset and
                    // the target is read again. For example, a target 5 minutes ahead gives 300000
                    // ≤ 600000 and is reset.
                    AppStatsCache.resetSessionTime()
                    resetTime = AppStatsCache.getLaunchTime()
                }
                // Counts down to the launch time, whether it was reset or not.
                startTimber(resetTime)
            }
        }


        @SuppressLint("")
        private fun startTimber(resetTime: Long) {
            timberDisposable =
                Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        // Remaining milliseconds, computed fresh on each tick from the wall clock,
                        // so missed ticks do not drift the display.
                        val left = resetTime - System.currentTimeMillis()

                        if (left > 0L) {
                            // Whole days are split off and dropped from the display. For example,
                            // left = 90061000 gives day 1, hour 25−24 = 1, minute 1501−1440−60 =
                            // 1, second 1, shown as "01:01:01".
                            val day = left / (1000 * 60 * 60 * 24)
                            val hour = (left / (1000 * 60 * 60)) - day * 24
                            val minute = left / (1000 * 60) - day * 24 * 60 - hour * 60
                            val second =
                                (left / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60

                            // Each field is zero-padded to two digits, so hour, minute and second
                            // always show two digits each.
                            val expireTime = (if (hour < 10) "0$hour" else hour.toString()) + ":" +
                                    (if (minute < 10) "0$minute" else minute.toString()) + ":" +
                                    (if (second < 10) "0$second" else second.toString())

                            // Strike-through is cleared because the countdown replaces the struck
                            // original price in the same view.
                            goodsOriginPriceTv?.let { tv ->
                                tv.paint.flags = 0
                                tv.text = expireTime
                            }
                            // Only test-group users forward the text to the stay dialog through
                            // expireTimeCallback.
                            if (UserGroupTestManager.getInstance().isInTestGroup()) {
                                expireTimeCallback?.invoke(expireTime)

                            }

                        } else {
                            // At zero or below, decoded text replaces the countdown.
                            goodsOriginPriceTv?.let { tv ->
                                tv.paint.flags = 0
                                tv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                            //每一个item都在回调不优雅
                            if (UserGroupTestManager.getInstance().isInTestGroup()) {
                                expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                            }
                            // The countdown disposes itself at expiry. A later attach starts a new
                            // one through the check methods.
                            timberDisposable?.dispose()
                        }
                    }
        }

        /**
         * Disposing an already disposed or null subscription does nothing, so repeated calls are
         * harmless.
         */
        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: MemberInfo.MemberGoods) {
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            this.mBean = mBean
            // When icon equals a decoded value, the hot drawable is placed at the start of the
            // tag. Otherwise the drawables are cleared, so a reused holder does not keep an old
            // icon.
            if (StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) == mBean.icon
            ) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), null, null, null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // An empty tips hides the tag, drawable included.
            if (TextUtils.isEmpty(mBean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = mBean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }
            // showCommodityName is preferred, and commodityName is used when it is empty.
            goodsNameTv?.text = if(TextUtils.isEmpty(mBean.showCommodityName))mBean.commodityName else mBean.showCommodityName
            // Same price fallback as the fragment: firstPrice, then unitPrice, then "" for null.
            var product = mBean.firstPrice
            if (TextUtils.isEmpty(product)) {
                product = mBean.unitPrice
            }
            product = if (product == null) "" else product
            goodsPriceTv?.text = product
        }

        /**
         * Swaps the background and the original price colour between the selected and unselected
         * looks.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }

    }

    /**
     * A fun interface with one method, so a Kotlin lambda can be converted to it.
     */
    fun interface InnerBuyCloseCallback {
        fun onClose(innerBuyFragment: Fragment, success: Boolean)
    }
}
