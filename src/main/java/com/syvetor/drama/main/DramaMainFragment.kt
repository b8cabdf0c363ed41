/*
 * Runs the main drama screen: a ViewPager2 of tab fragments with swiping turned off, changed by
 * the tab bar, selectTab and events, plus overlays (guide, new-user red-pocket views, tips, reward
 * views, inner-buy page) that DramaMainPresenter drives through the DramaMainView methods.
 * EventBus subscribers, registered in onViewCreated and unregistered in onDestroy, drive the
 * guide, tab jumps and the tab-bar mask. Overlay views are added to the root ViewGroup and, when
 * done, removed with their field nulled, so the next call builds a new one. onBackPressed tries
 * the overlays in a fixed order before the current tab.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.mine.DramaMineFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUiHelper
import unnamed.AdErrorInfo
import unnamed.DramaTextProvider
import unnamed.DramaDataProvider
import unnamed.DramaHolderEvent
import unnamed.DramaMainView
import unnamed.FragmentStateChecker
import unnamed.ResultCallback5
import unnamed.FragmentInfo
import unnamed.MainEventSubscriber
import unnamed.NewUserRedPocketSuccessDialog
import unnamed.ProgressRedPacketBean
import unnamed.ReceiveAwardBean
import unnamed.RedPocketSuccessBean
import unnamed.RedpackReceivedEvent
import unnamed.SimpleAdListener
import unnamed.StatTracker
import unnamed.StringDecoder
import unnamed.TabClickTracker
import unnamed.MainTabEventSubscriber
import unnamed.MainHandler

/**
 * Registered with ARouter under the path in the annotation; its presenter is built and attached in
 * newBasePresenter.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), DramaMainView {

    /**
     * Becomes true only when checkShowGuide runs with no parked event. It is read and set under
     * the fragment's own monitor, so a guide event either shows at once or is parked in
     * mDramaHolderBUIDone.
     */
    private var isCanShowGuide = AtomicBoolean(false)
    /**
     * Guide event parked while the guide is not yet allowed; checkShowGuide shows it later.
     */
    private var mDramaHolderBUIDone: DramaHolderEvent? = null
    /**
     * Bound from the layout in onViewCreated, so it is null before the view exists.
     */
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null
    /**
     * Read once in onResume: it is reset to false there and the new-user tip is shown, so setting
     * it asks for one tip on the next resume.
     */
    var needShowNewUserTip = false
    /**
     * Index of the selected page, updated in onPageSelected; back press, the float window and the
     * tab mask use it to find the current tab fragment.
     */
    private var selectedPosition: Int = 0
    /**
     * Set only after the guide fragment is actually added, and from then on every later guide
     * event returns early, so the guide shows at most once per fragment instance.
     */
    private var hasShowGuideViewFragment = false
    /**
     * Set at the end of every showNewUserTip call; once true, each onResume with no tip view on
     * screen reopens the float-window page.
     */
    private var checkTipShowFinish = false
    //记录是否需要拉起插屏
    private var needShowSwitchAd: Boolean? = null

    /**
     * Each lazy view is looked up on first read and then cached, including a null result. So it
     * must first be read after the view exists, and it keeps pointing at that view afterwards.
     */
    private val viewPager: ViewPager2? by lazy {
        view?.findViewById<ViewPager2>(R.id.view_pager)
    }

    private val weatherTabContainer: RecyclerView? by lazy {
        view?.findViewById<RecyclerView>(R.id.weather_tab_container)
    }

    private val tabContainerMask: View? by lazy {
        view?.findViewById<View>(R.id.tab_container_mask)
    }

    /**
     * Built on first access; requireActivity() throws IllegalStateException if the fragment is not
     * attached at that moment.
     */
    val newUserRedPocketSuccessDialog: NewUserRedPocketSuccessDialog by lazy {
        NewUserRedPocketSuccessDialog(requireActivity())
    }

    /**
     * Each overlay field is non-null only while its view or dialog is shown; the matching dismiss
     * or finish path removes it from the root and nulls it.
     */
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null
    private var newUserTipView: NewUserTipView? = null
    private var dramaAdLoadingView: DramaAdLoadingView? = null
    /**
     * Cached inner-buy page; goToInnerBuyPage clears it when the page reports a result, so the
     * next call routes to a new instance.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    private var newUserRedPocketDialog: UnlockDramaDialog? = null
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null

    /**
     * Created once on the first guide request and then reused, so its callback and back or mask
     * settings come from that first call.
     */
    private var guideViewFragment: GuideViewFragment? = null


    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    /**
     * Set by showTabPage; refreshTabUI uses it to redraw only tabs whose active flag changed.
     */
    private var tabAdapter: MainTabAdapter? = null

    /**
     * Delivered on the main thread. A guide event is ignored when null, when the fragment is
     * invalid or once the guide has shown. Otherwise the withdraw status is fetched
     * asynchronously: for status 1002 the guide waits for checkShowGuide, and for every other
     * status it shows at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(event: DramaHolderEvent?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Event parameter is nullable, so a null post is dropped here.
        event ?: return
        if (FragmentStateChecker.isInvalid(this)) {
            return
        }
        // Guards against a second guide, since showGuideViewFragment would add the cached fragment
        // again.
        if (hasShowGuideViewFragment) {
            return
        }
        // The status callback may run after the fragment is detached; showGuideViewFragment checks
        // validity again before committing.
        DataCenter.getInstance().getWithdrawGuide {
            val status = it
            if (UserUtil.isStatus1002(status)) {
                // Same monitor as the @Synchronized checkShowGuide, so the flag read and the
                // parking of the event cannot interleave with it. Either checkShowGuide finds the
                // parked event, or this block finds the flag already true.
                synchronized(this) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(event)
                    } else {
                        mDramaHolderBUIDone = event
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                showGuideViewFragment(event)
            }
        }
    }

    /**
     * Called when the new-user tip flow ends. A parked guide event is shown at once and the flag
     * stays false; with no parked event the flag is set so the next status-1002 event shows
     * directly.
     */
    @Synchronized
    fun checkShowGuide() {
        mDramaHolderBUIDone?.let {
            showGuideViewFragment(it)
            return
        }
        // Only reached when nothing is parked, so later events skip parking.
        isCanShowGuide.set(true)
    }

    /**
     * 显示引导页
     */
    private fun showGuideViewFragment(event: DramaHolderEvent) {
        // The fragment is built only once, and its result callback and lock-down settings are
        // fixed then. Later calls only post the add transaction again.
        if (guideViewFragment == null) {
            guideViewFragment = GuideViewFragment.newInstance(object : ResultCallback5<Boolean> {
                // Decides whether the float window follows the guide. In operate mode five, or for
                // status 12, 6 or 14, it opens only when isRealUser is false; for every other
                // status it always opens. Example: status 6 with isRealUser true returns without a
                // window.
                override fun onResult(isRealUser: Boolean) {
                    if (OperateModeUtil.getInstance().isOperateModeFive()) {
                        if (!isRealUser) {
                            showFloatWindow()
                        }
                    } else {
                        val userStatus: Int =
                            DataCenter.getInstance().getUserStatus()
                        if (UserUtil.isStatus12(userStatus)
                            || UserUtil.isStatus6(userStatus)
                            || UserUtil.isStatus14(userStatus)
                        ) {
                            if (isRealUser) {
                                return
                            } else {
                                showFloatWindow()
                            }
                        } else {
                            showFloatWindow()
                        }
                    }
                }

            })
            // In operate mode five, and again for status 12, 6 or 14, the guide cannot be closed
            // by back press or by tapping the mask.
            if (OperateModeUtil.getInstance().isOperateModeFive()) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
            val userStatus: Int = DataCenter.getInstance().getUserStatus()
            if (UserUtil.isStatus12(userStatus)
                || UserUtil.isStatus6(userStatus)
                || UserUtil.isStatus14(userStatus)
            ) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }

        }
        // The add is posted to the UI executor, and validity is checked again inside because the
        // fragment may be gone by the time it runs.
        ComponentManager.getInstance().getUiExecutor().runOnUi {
            guideViewFragment?.let {
                if (!FragmentStateChecker.isInvalid(this)) {
                    it.setDramaHolderBUIDone(event)
                    val ft =
                        parentFragmentManager.beginTransaction()
                    ft.add(R.id.fra_container, it)
                    // Caps the guide at RESUMED; commitAllowingStateLoss does not throw when the
                    // commit happens after the activity saved its state.
                    ft.setMaxLifecycle(it, Lifecycle.State.RESUMED)
                    ft.commitAllowingStateLoss()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Set only after a commit, so an invalid fragment at post time leaves the
                    // guide able to show later.
                    hasShowGuideViewFragment = true
                }
            }
        }
    }

    /**
     * 显示悬浮窗口
     */
    override fun showFloatWindow() {
        // No-op when the fragment has no activity.
        activity?.let {
            DramaCommonWebView.getInstance().show(it)
        }
    }

    /**
     * 页面切换选中插屏
     */
    private fun checkShowSwitchAd(position: Int) {
        // Only positive positions touch the switch ad; position 0 turns it back on and negative
        // positions do nothing. needShowSwitchAd is null until the first asynchronous answer, then
        // cached for the fragment's life. Example: first move to tab 2 asks TabSwitchUtil, caches
        // true and checks the ad with tab 2's fragment class name; a later move to tab 1 uses the
        // cached true without asking.
        if (position > 0) {
            TabSwitchUtil.getInstance().setSwitchAdEnabled(false)
            // The answer is stored before use, so a second page change while the first query is
            // pending sees null and queries again.
            if (null == needShowSwitchAd) {
                TabSwitchUtil.getInstance().isNeedShowSwitchAd {
                    needShowSwitchAd = it
                    val adapter1 = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
                    if (it) {
                        //展示插屏广告
                        val fragment: Fragment? = adapter1?.getFragment(position)
                        activity?.let {
                            TabSwitchUtil.getInstance().checkShowSwitchAd(
                                it,
                                fragment?.javaClass?.simpleName ?: ""
                            )
                        }
                    }
                }
            } else {
                // Cached answer: false or null skips the ad; the fragment's simple class name, or
                // an empty string without an adapter, is passed on.
                if (needShowSwitchAd == true) {
                    val adapter1 = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
                    val fragment: Fragment? = adapter1?.getFragment(position)
                    activity?.let {
                        TabSwitchUtil.getInstance().checkShowSwitchAd(
                            it,
                            fragment?.javaClass?.simpleName ?: ""
                        )
                    }
                }
            }

        } else if (position == 0) {
            // 设置Switch广告默认打开
            TabSwitchUtil.getInstance().setSwitchAdEnabled(true)
        }
    }

    /**
     * Fires only when the selected tab's fragment has the same simple class name as
     * DramaFuliFragment; other tabs send nothing.
     */
    private fun checkSensorsTrack(position: Int) {
        val adapter1 = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
        val fragment: Fragment? = adapter1?.getFragment(position)
        if ((fragment?.javaClass?.simpleName ?: "") == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.requestFuLiPage(CheckSensorsTrackLambda)
        }
    }


    /**
     * The presenter decides asynchronously; when it answers true and the fragment is still
     * attached, the web view opens the page keyed by the current tab fragment's simple class name.
     */
    fun pageChangeForFloatWindow() {
        presenter.needShowFloatWindow {
            if (it) {
                activity?.let { a ->
                    val adapter1 = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
                    adapter1?.getFragment(selectedPosition)?.let { f ->
                        DramaCommonWebView.getInstance()
                            .openPage(a, f.javaClass.simpleName)
                    }
                }
            }
        }
    }

    /**
     * 显示广告加载动画面
     */
    private fun showAdLoadingAnimatorView() {
        // Does nothing unless the root view is a ViewGroup and a context exists. Status 1105 hands
        // over to presenter.startNewUserFlow; any other status covers the screen with a new
        // DramaAdLoadingView, which dismissAdLoadingAnimatorView removes.
        if (view is ViewGroup) {
            context?.let {
                // Status arrives asynchronously, so the overlay is added after this method
                // returns.
                DataCenter.getInstance().getWithdrawGuide { status ->
                    if (UserUtil.isStatus1105(status)) {
                        presenter.startNewUserFlow()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        dramaAdLoadingView = DramaAdLoadingView(it)
                        dramaAdLoadingView!!.resultCallback = AdLoadingAnimatorLambda(this)
                        val params = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        (view as ViewGroup).addView(dramaAdLoadingView, params)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
        }
    }

    /**
     * 显示双倍红包结果dialog
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(receiveRedpackBean: ReceiveAwardBean?) {
        // Setup runs only on the first call with a context, so the go text, the amount bean and
        // both runnables keep that call's values; later calls only show the same dialog again.
        // Without a context the dialog stays null and show() does nothing, but the page-show track
        // and the delayed event still happen.
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let {
                doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(it)
                val tv = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                doubleItSuccessRedEnvelopeViewDialog?.goTvText = tv
                val bean = ProgressRedPacketBean()
                // A null bean or amount yields 0.0.
                bean.amount = receiveRedpackBean?.amount ?: 0.0
                doubleItSuccessRedEnvelopeViewDialog?.progressRedpackBean = bean
                doubleItSuccessRedEnvelopeViewDialog?.closeRunnable = { rect ->
                    StatTracker.trackEvent(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                    )
                    DataCenter.getInstance().fetchBalanceInfo(DoubleItSuccessLambda1(this, bean, rect ?: IntArray(2)))
                }
                doubleItSuccessRedEnvelopeViewDialog?.goRunnable = { rect ->
                    StatTracker.trackEvent(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                    )
                    DataCenter.getInstance().fetchBalanceInfo(DoubleItSuccessLambda2(this, bean, rect ?: IntArray(2)))
                }
            }
        }
        StatTracker.trackPageShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // RedpackReceivedEvent goes out 300 ms after show(), on every call.
        MainHandler.postDelayed({ EventBus.getDefault().post(RedpackReceivedEvent()) }, 300L)
    }

    /**
     * 关闭动画面
     */
    fun dismissAdLoadingAnimatorView() {
        // Removes only the view held in the field and nulls it; with no overlay this is a no-op.
        if (dramaAdLoadingView != null) {
            val vee = view
            dramaAdLoadingView?.let { view1 ->
                (vee as? ViewGroup)?.removeView(view1)
                dramaAdLoadingView = null
            }
        }
    }

    /**
     * 开始展示新用户开屏弹框动画
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        // Runs on the UI thread. The dialog and its three runnables are built once: open and open
        // timeout both lead to showAdLoadingAnimatorView, while back press marks the tip as closed
        // by the user and refreshes the balance. Later calls only update the timer flag and show
        // again.
        MainHandler.runOnUiThread {
            activity?.let {
                if (newUserRedPocketDialog == null) {
                    newUserRedPocketDialog = UnlockDramaDialog(it)
                    newUserRedPocketDialog?.enableBackPressedCancel = true
                    newUserRedPocketDialog?.openRunnable = Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StatTracker.trackEvent(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                        )
                        showAdLoadingAnimatorView()
                    }
                    newUserRedPocketDialog?.openTimeOutRunnable = Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StatTracker.trackEvent(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                        )
                        showAdLoadingAnimatorView()
                    }
                    newUserRedPocketDialog?.backPressedRunnable = Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StatTracker.trackEvent(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                        )
                        presenter.setUserClosedTip(true)
                        DataCenter.getInstance().fetchBalanceInfo {

                        }
                    }
                }
                // Applied on every call, so the latest argument wins even for a reused dialog.
                newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val userStatus: Int =
                    DataCenter.getInstance().getUserStatus()
                // Status 1105 passes 7 as the third show argument and every other status passes 4.
                if (UserUtil.isStatus1105(userStatus)) {
                    newUserRedPocketDialog?.show(null, null, 7)
                } else {
                    newUserRedPocketDialog?.show(null, null, 4)
                }
                StatTracker.trackPageShow(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), null
                )
            }
        }
    }

    /**
     * dialog是否已关闭
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        // True when the dialog was never built or is not showing. Example: before the first
        // showNewUserRedPocketDialog the field is null, so this returns true.
        return newUserRedPocketDialog?.isShowing != true
    }

    /**
     * Pause, resume and start of the open timer all hop to the UI thread and do nothing while the
     * dialog is null.
     */
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        MainHandler.runOnUiThread {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        MainHandler.runOnUiThread {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * The flag is enabled first so that checkStartOpenTimber sees it when deciding whether to
     * start.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        MainHandler.runOnUiThread {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    /**
     * Adds a new full-screen loading view on each call and starts its animation; only the view
     * held in the field is removed by dismissNewUserRedPocketLoadingView2.
     */
    override fun showNewUserRedPocketLoadingView2() {
        MainHandler.runOnUiThread {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(it)
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView2, params)
                    newUserRedPocketLoadingView2?.playLottie()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StatTracker.trackPageShow(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), null
                    )
                }
            }
        }
    }

    /**
     * 显示新用户红包加载动画面
     */
    override fun showNewUserRedPocketLoadingView() {
        // Same pattern as the second loading view: a new view per call, added full-screen,
        // animation started and the page show tracked; the first dismiss method removes it.
        MainHandler.runOnUiThread {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView = NewUserRedPocketLoadingView(it)
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView, params)
                    newUserRedPocketLoadingView?.playLottieAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StatTracker.trackPageShow(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), null
                    )
                }
            }
        }
    }

    /**
     * Removal and nulling happen on the UI thread; a null field makes this a no-op.
     */
    override fun dismissNewUserRedPocketLoadingView2() {
        MainHandler.runOnUiThread {
            newUserRedPocketLoadingView2?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    override fun dismissNewUserRedPocketLoadingView() {
        MainHandler.runOnUiThread {
            newUserRedPocketLoadingView?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView = null
            }
        }
    }

    /**
     * The view is captured before posting, and the posted block hides it, removes it and nulls the
     * field.
     */
    fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        weakNetEarnNewUserRedPocketSuccessView?.let { successView ->
            MainHandler.runOnUiThread {
                successView.visibility = View.GONE
                (view as? ViewGroup)?.removeView(successView)
                weakNetEarnNewUserRedPocketSuccessView = null
            }
        }
    }


    /**
     * 显示新用户提示
     */
    override fun showNewUserTip(show: Boolean) {
        // For show true it builds a tip view but does not add it; the tip's onShown callback adds
        // it. For show false it waits 1000 ms, then opens the float window and releases the guide.
        // In both branches checkTipShowFinish is set right away, before any of this async work
        // runs.
        if (show) {
            if (view is ViewGroup) {
                context?.let { context ->
                    MainHandler.runOnUiThread {
                        newUserTipView = NewUserTipView(context)
                        newUserTipView?.bindListener(object : NewUserTipView.ActionListener {
                            override fun onClickBtn() {
                                // The button click goes through an asynchronous withdraw status
                                // lookup handled by NewUserTipBtnLambda.
                                DataCenter.getInstance().getWithdrawGuide(NewUserTipBtnLambda(this@DramaMainFragment))
                            }

                            // Every finish hides and removes the tip, nulls the field and calls
                            // checkShowGuide, which shows any parked guide. The float window
                            // reopens only when isGo is false.
                            override fun onFinish(v: View, isGo: Boolean) {
                                v.visibility = View.GONE
                                if (!isGo) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    pageChangeForFloatWindow()
                                }
                                (view as? ViewGroup)?.removeView(v)
                                newUserTipView = null
                                checkShowGuide()
                            }

                            // The tip attaches itself through this callback, full-screen on the
                            // root.
                            override fun onShown(v: View) {
                                val params = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                (view as? ViewGroup)?.addView(v, params)
                            }

                            override fun onSkip() {
                                showNewUserUnLockSuccessTip()
                            }

                            override fun onAutoPlay() {
                                DataCenter.getInstance().getWithdrawGuide(NewUserTipAutoBtnLambda(this@DramaMainFragment))
                            }
                        })
                    }
                }
            }
        } else {
            // The 1000 ms delay runs even if the fragment goes away meanwhile; both calls inside
            // tolerate a missing activity.
            MainHandler.runOnUiThreadDelayed({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
                checkShowGuide()
            }, 1000L)
        }
        //设置展示完成
        checkTipShowFinish = true
    }

    /**
     * 显示新用户解锁成功提示
     */
    override fun showNewUserUnLockSuccessTip() {
        // Builds the unlock-success overlay on the UI thread. Its top offset comes from tab 0 when
        // that fragment is a DramaDataProvider and reports a top greater than 0; otherwise the
        // view keeps its own layout. The dismiss listener removes the view and nulls the field.
        if (view is ViewGroup) {
            context?.let { context ->
                MainHandler.runOnUiThread {
                    newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(context)
                    // Tab 0 is read through the page adapter, so showTabPage must have run first.
                    viewPager?.let { v ->
                        val d = (v.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0)
                        if (d is DramaDataProvider) {
                            val dramaDataTop = d.getDramaDataTop()
                            if (dramaDataTop > 0) {
                                newUserTipUnlockSuccessView?.setTopOffset(dramaDataTop)
                            }
                        }
                    }
                    newUserTipUnlockSuccessView?.setDismissListener(object : NewUserTipUnlockSuccessView.DismissListener {
                        override fun onDismiss(selfView: View) {
                            selfView.visibility = View.GONE
                            (view as? ViewGroup)?.removeView(selfView)
                            newUserTipUnlockSuccessView = null
                        }
                    })
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as? ViewGroup)?.addView(newUserTipUnlockSuccessView, params)
                }
            }
        }
    }

    /**
     * Builds the tab bar and the pager from the same list, so tab index and page index match. The
     * grid has one column per tab, all in one row; an empty list gives a span count of 0, which
     * GridLayoutManager rejects.
     */
    override fun showTabPage(tabs: List<FragmentInfo>) {
        this.weatherTabContainer?.let {
            it.layoutManager = GridLayoutManager(it.context, tabs.size)
            val adapter = MainTabAdapter()
            // Tab clicks jump without smooth scroll and record the clicked position.
            adapter.setOnItemClickListener { ada, view, position ->
                viewPager?.setCurrentItem(position, false)
                TabClickTracker.trackByPosition(
                    position
                )
            }
            tabAdapter = adapter
            it.adapter = tabAdapter
            tabAdapter?.setNewData(tabs)
        }
        this.viewPager?.let { viewPager1 ->
            viewPager1.offscreenPageLimit = tabs.size
            // Pages come from the FragmentInfo instances, and every tab stays alive because the
            // off-screen limit equals the tab count.
            viewPager1.adapter = TabNewsFragmentFragmentStateAdapter(this, tabs)
            viewPager1.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Lets the first selection, fired when the adapter attaches, only update the tab
                // bar and position. Example: start on page 0, then tap tab 2; only the tap opens
                // the float window and runs the switch-ad and tracking checks.
                private var viewpageInitFinish = false
                // Tab highlighting and selectedPosition are updated on every selection, including
                // the first.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    refreshTabUI(tabs, position)
                    selectedPosition = position
                    if (viewpageInitFinish){
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }

                }
            })

        }

    }

    /**
     * Jumps without animation; an index outside the tab range is clamped by ViewPager2.
     */
    override fun selectTab(tab: Int) {
        viewPager?.setCurrentItem(tab, false)
    }

    /**
     * Only opens the window; show false leaves any open window alone.
     */
    override fun showNewUserFloatRedPocket(show: Boolean) {
        if (show) showFloatWindow()
    }

    /**
     * Flips each tab's active flag and notifies only changed rows. Example: three tabs, index 1,
     * tab 0 active: tab 0 goes false and is notified, tab 1 goes true and is notified, tab 2 stays
     * false and is not.
     */
    private fun refreshTabUI(tabs: List<FragmentInfo>, index: Int) {
        var i = 0
        for (tab in tabs) {
            val oldActive = tab.active
            val newActive = i == index
            tab.active = newActive
            if (oldActive != newActive) {
                tabAdapter?.notifyItemChanged(i)
            }
            i++
        }
    }

    /**
     * Sticky, so the last posted event is also delivered when this fragment registers. The path is
     * tested against three markers in order and the first substring match wins; no match leaves
     * the page unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(event: MainEventSubscriber) {
        val target = event.path
        // The first marker always goes to page 0; the others look up the page by fragment class.
        if (target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(0, false)
        } else if (target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(tabIndexOf(DramaFuliFragment::class.java), false)
        } else if (target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(tabIndexOf(DramaMineFragment::class.java), false)
        }
    }

    /**
     * Index of the first tab whose fragment is an instance of cls.
     */
    private fun tabIndexOf(cls: Class<out Fragment>): Int {
        val tabs = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getTabs() ?: return 0
        // indexOfFirst gives -1 when nothing matches, which is raised to 0; no adapter also gives
        // 0, so a missing tab lands on the first page.
        return tabs.indexOfFirst { cls.isInstance(it.fragment) }.coerceAtLeast(0)
    }

    /**
     * 弱网赚 领取成功 红包展示
     */
    fun showWeakNetEarnNewUserRedPocketSuccessView(receiveRedpackBean: ReceiveAwardBean?) {
        // Needs a ViewGroup root and a context; the build runs on the UI thread. The success view
        // gets close and go actions, a balance text, a page-show track and a full-screen slot,
        // then the CPOnSPage content for the primary label is preloaded so the back-press path can
        // launch it. RedpackReceivedEvent is posted 300 ms later on every call, even when nothing
        // was shown.
        if (view is ViewGroup) {
            context?.let { context ->
                MainHandler.runOnUiThread {
                    dismissWeakNetEarnNewUserRedPocketSuccessView()
                    if (weakNetEarnNewUserRedPocketSuccessView == null) {
                        val view = NewUserRedPocketSuccessView(context).apply {
                            onCloseListener = WeakNetEarnRedPocketSecondaryAction(this@DramaMainFragment, this)
                            onGoListener = WeakNetEarnRedPocketPrimaryAction(this@DramaMainFragment, this)
                        }
                        weakNetEarnNewUserRedPocketSuccessView = view
                    }
                    // Kotlin's Double.toString, so 0.3 shows as "0.3" and 1.0 as "1.0"; a null
                    // bean leaves the text empty.
                    weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(
                        receiveRedpackBean?.let {
                            it.amount.toString()
                        } ?: ""
                    )
                    ComponentManager.getInstance().getUiExecutor().runOnUi {
                        StatTracker.trackPageShow(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), null
                        )
                    }
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as? ViewGroup)?.addView(
                        weakNetEarnNewUserRedPocketSuccessView,
                        params
                    )
                    activity?.let {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val lebel = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + DramaTextProvider.getPrimaryLabel()
                        CPOnSPage.preload(it, DramaTextProvider.getPrimaryLabel())
                    }
                }
            }
        }
        // Posted outside the view checks, so listeners hear of the reward even when the overlay
        // could not be added.
        MainHandler.postDelayed({ EventBus.getDefault().post(RedpackReceivedEvent()) }, 300L)
    }

    /**
     * 强网赚 领取成功 弹框展示
     */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        receiveRedpackBean: ReceiveAwardBean?,
        show: Boolean
    ) {
        // Copies the award into a RedPocketSuccessBean with 0 or 0.0 defaults for missing numbers
        // and nulls for missing texts. show true opens the strong-mode dialog now; show false
        // configures non-strong mode and leaves the final step to
        // StrongNetEarnRedPocketSuccessCallback after the withdraw info arrives.
        newUserRedPocketSuccessDialog.let { dialog ->
            val successBean = RedPocketSuccessBean()
            successBean.name = receiveRedpackBean?.name
            successBean.desc = receiveRedpackBean?.desc
            successBean.startTime = receiveRedpackBean?.startTime ?: 0L
            successBean.endTime = receiveRedpackBean?.endTime ?: 0L
            successBean.count = receiveRedpackBean?.count ?: 0
            successBean.amount = receiveRedpackBean?.amount ?: 0.0
            successBean.totalAmount = receiveRedpackBean?.totalAmount ?: 0.0
            successBean.remainAmount = receiveRedpackBean?.remainAmount ?: 0.0
            successBean.extra = receiveRedpackBean?.extra
            successBean.type = receiveRedpackBean?.type ?: 0
            dialog.setData(successBean)
            // Close and go both track their own event and then refresh the balance.
            if (show) {
                newUserRedPocketSuccessDialog.setStrongMode(true)
                newUserRedPocketSuccessDialog.setWithdrawText(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                newUserRedPocketSuccessDialog.setGoText(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                newUserRedPocketSuccessDialog.setCloseCallback { dialogInterface, i ->
                    StatTracker.trackEvent(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                    )
                    showStrongNetEarnNewUserRedPocketSuccessDialogCloseOrGo(this)
                }
                newUserRedPocketSuccessDialog.setGoCallback { dialogInterface, i ->
                    StatTracker.trackEvent(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                    )
                    showStrongNetEarnNewUserRedPocketSuccessDialogCloseOrGo(this)
                }
                StatTracker.trackPageShow(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), null
                )
                newUserRedPocketSuccessDialog.show()
                // Event timing matches the other success paths: 300 ms after the dialog is shown.
                MainHandler.postDelayed({ EventBus.getDefault().post(RedpackReceivedEvent()) }, 300L)
            } else {
                newUserRedPocketSuccessDialog.setStrongMode(false)
                // The go text depends on whether any withdraw info came back; that same boolean is
                // handed to the callback run by DramaUtil.runWhenReady.
                DataCenter.getInstance().fetchCurrentBalanceWithdrawInfo { info ->
                    val it = info != null
                    if (it) {
                        newUserRedPocketSuccessDialog.setGoText(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    } else {
                        newUserRedPocketSuccessDialog.setGoText(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    }
                    DramaUtil.runWhenReady(StrongNetEarnRedPocketSuccessCallback(this, it))
                }
            }
        }
    }

    /**
     * Only triggers a balance refresh; the callback body is empty.
     */
    private fun showStrongNetEarnNewUserRedPocketSuccessDialogCloseOrGo(fragment: DramaMainFragment) {
        DataCenter.getInstance().fetchBalanceInfo {

        }
    }

    /**
     * Returns the cached page or routes to a new one. UserGroupTestManager.matchesAny() picks the
     * DramaInnerBuyFragmentB route, otherwise the DramaInnerBuyFragment route. A cached page keeps
     * the source and isNewUser of the call that created it.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val source = if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // The casts throw ClassCastException if the router returns another type.
            if (UserGroupTestManager.getInstance().matchesAny()) {
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }
        // Never null here, since the branch above fills the field when empty.
        return innerBuyFragment!!
    }

    /**
     * Adds the page on top in fra_container of the parent manager and caps it at RESUMED. When it
     * reports a result it is removed and the cache cleared; a failed or cancelled purchase also
     * tells the presenter.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        val fm = parentFragmentManager
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val buyFragment = innerBuyFragment(isNewUser)
        innerBuyFragment = buyFragment
        // The callback is set on every call, replacing any earlier one on a reused page.
        buyFragment.mInnerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onInnerBuyResult(fragment: Fragment, success: Boolean) {
                if (!success) {
                    presenter.onInnerBuyCancel()
                }
                // Uses the manager captured at call time, so removal goes through the same manager
                // that added the page.
                fm.beginTransaction().remove(buyFragment).commitAllowingStateLoss()
                innerBuyFragment = null
            }
        }
        // commitAllowingStateLoss avoids the throw when state has already been saved, at the risk
        // of losing this add on restore.
        fm.beginTransaction().add(R.id.fra_container, buyFragment)
            .setMaxLifecycle(buyFragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    /**
     * A null award becomes an empty ReceiveAwardBean; the show flag and bean go to
     * ReceiveAwardLambda after the withdraw status arrives.
     */
    override fun receiveAward(show: Boolean, receiveRedpackBean: ReceiveAwardBean?) {
        DataCenter.getInstance().getWithdrawGuide(ReceiveAwardLambda(show, this, receiveRedpackBean ?: ReceiveAwardBean()))
    }

    /**
     * 返回键处理
     */
    override fun onBackPressed(): Boolean {
        // Back handling goes top-down, and the first layer that exists consumes the key by
        // returning true: weak-net success view, guide, web float window, inner-buy page, new-user
        // tip, unlock-success tip, current tab, then the base class. The success view stops its
        // timer and closes, then a CPOnSPage ad launches; the tip shows after the ad closes or
        // fails.
        weakNetEarnNewUserRedPocketSuccessView?.let {
            it.stopTimerAndAnimation()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            StatTracker.trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
            )
            activity?.let {
                CPOnSPage.launch(it, DramaTextProvider.getPrimaryLabel(), object : SimpleAdListener() {
                    override fun onAdShowFailed(b: AdErrorInfo?) {
                        super.onAdShowFailed(b)
                        showNewUserTip(true)
                    }

                    override fun onAdLoadFailed(error: String?) {
                        super.onAdLoadFailed(error)
                        showNewUserTip(true)
                    }


                    override fun onAdClosed() {
                        super.onAdClosed()
                        showNewUserTip(true)
                    }
                })
            }
            return true
        }
        // Only a guide that is added and not being removed takes the key.
        guideViewFragment?.let {
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }
        // The shared web view consumes the key when it reports handling it.
        if (DramaCommonWebView.getInstance().handleBackPressed()) {
            return true
        }
        // Same added-and-not-removing check for the inner-buy page.
        innerBuyFragment?.let {
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }
        // Closing the tip by back press marks it closed by the user only for status 1101, and that
        // lookup finishes asynchronously after this returns.
        if (newUserTipView != null) {
            DataCenter.getInstance().getWithdrawGuide {
                if (UserUtil.isStatus1101(it)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.setUserClosedTip(true)
                }
            }
            StatTracker.trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
            )
            // Finishing with isGo false runs onFinish, which removes the tip, opens the float
            // window and releases any parked guide.
            newUserTipView?.notifyFinish(false)
            return true
        }
        // Dismissing runs the listener set in showNewUserUnLockSuccessTip, which removes and nulls
        // the view.
        newUserTipUnlockSuccessView?.let {
            it.notifyDismiss()
            return true
        }
        // 先处理fragment 让fragment先拦截事件
        val adapter1 = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
        // Only LayoutBaseFragment tabs get a chance to handle the key; others fall through to the
        // base class.
        val f: Fragment? = adapter1?.getFragment(selectedPosition)
        if (f is LayoutBaseFragment) {
            if (f.onBackPressed()) {
                return true
            }
        }
        return super.onBackPressed()
    }

    /**
     * Once the tip flow has finished and no tip is on screen, each resume reopens the float-window
     * page. A pending needShowNewUserTip is consumed here, once.
     */
    override fun onResume() {
        super.onResume()
        if (checkTipShowFinish && null == newUserTipView) {
            //checkTipShowFinish 是判断小界面是否展示过完成过 如果完成过 需要手动触发页面切换回调 渲染侧边浮窗口
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
        //需要显示未领取小悬浮窗口弹框 则显示
        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }
    }

    /**
     * EventBus is unregistered and the shared web view hidden before the presenter is destroyed
     * and the base class runs.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getInstance().hide()
        presenter.destroy()
        super.onDestroy()
    }


    /**
     * Wires the screen after the view exists: EventBus registration, activity UI setup and
     * disabled swiping. The empty click listener makes the tab mask swallow taps on the tab bar.
     * The presenter is initialized always, but bound, loaded and started only when an activity is
     * present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        ActivityUiHelper.setup(activity)
        this.viewPager?.isUserInputEnabled = false
        tabContainerMask?.let {
            // 遮罩拦截点击
            it.setOnClickListener { }
        }
        presenter.initialize()
        activity?.let {
            DramaCommonWebView.getInstance().attach(it)
            presenter.bindActivity(it)
            presenter.loadData()
            presenter.start(it)
        }

        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)

    }


    /**
     * A show request can be vetoed: when the target equals the cash or wallet path, the mask shows
     * only if the current tab's lowercased class name contains that path's marker. A hide request
     * always runs. A null targetPath falls back to a default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(m: MainTabEventSubscriber) {
        if (m.show) {
            val adapter1 = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
            val currentFragment: Fragment? = adapter1?.getFragment(selectedPosition)
            val currentPageName = (currentFragment?.javaClass?.simpleName ?: "").lowercase()
            var target = m.targetPath ?: StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            if (DramaRouterPath.getCashPath() == target) {
                if (!currentPageName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    return
                }
            }
            if (DramaRouterPath.getWalletPath() == target) {
                if (!currentPageName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    return
                }
            }
            showTabMask(m.color, m.duration)
        } else {
            hideTabMask(m.color, m.duration)
        }
    }

    /**
     * A non-empty color is applied with Color.parseColor, which throws IllegalArgumentException
     * for unknown strings. The mask turns visible before fading in, the navigation bar goes black,
     * and setListener(null) keeps the hide listener from setting the mask GONE when this fade-in
     * ends.
     */
    private fun showTabMask(color: String?, animatorDuration: Long) {
        this.tabContainerMask?.let { mask ->

            if (!color.isNullOrEmpty()) {
                mask.setBackgroundColor(Color.parseColor(color))
            }
            mask.visibility = View.VISIBLE
            activity?.let { a ->
                val bottomColor = ContextCompat.getColor(mask.context, R.color.color_000000)
                BarUtils.setNavBarColor(a, bottomColor)
            }
            // cancel() stops any running fade so the new one starts from the current alpha.
            mask.animate()?.apply {
                cancel()
                alpha(1f)
                setListener(null)
                duration = animatorDuration
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    /**
     * Fades the mask out with a decelerating curve and sets the navigation bar to white.
     * Visibility goes to GONE only through the listener, so the mask keeps catching taps until the
     * fade finishes.
     */
    private fun hideTabMask(color: String?, animatorDuration: Long) {
        this.tabContainerMask?.let { mask ->
            if (!color.isNullOrEmpty()) {
                mask.setBackgroundColor(Color.parseColor(color))
            }
            activity?.let { a ->
                val bottomColor = ContextCompat.getColor(mask.context, R.color.color_ffffff)
                BarUtils.setNavBarColor(a, bottomColor)
            }
            mask.animate()?.apply {
                cancel()
                alpha(0f)
                // The listener is cached on first use, so it keeps the first closure; that closure
                // hides the same mask view on every call.
                setListener(getHideTabMaskAnimationListener{
                    mask.visibility = View.GONE
                })
                duration = animatorDuration
                interpolator = DecelerateInterpolator(1.0f)
                start()
            }
        }
    }

    /**
     * Holds the single show listener instance built by getShowTabMaskAnimationListener.
     */
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null

    /**
     * Builds the listener once; later calls return it and ignore their od argument.
     */
    private fun getShowTabMaskAnimationListener(od: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = DramaMainFragmentShowListener(od)
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * Holds the single hide listener used by hideTabMask.
     */
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null

    /**
     * Same caching as the show getter: only the first od is ever wrapped.
     */
    private fun getHideTabMaskAnimationListener(od: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = DramaMainFragmentHideListener(od)
        }
        return hideTabMaskAnimationListener!!
    }

    /**
     * Serves the fragments already held in the FragmentInfo list instead of creating new ones, so
     * getFragment returns the same instance the pager shows. Indices outside the list throw
     * IndexOutOfBoundsException.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment,
        private val tabs: List<FragmentInfo>
    ) :
        FragmentStateAdapter(fragment) {

        /**
         * Returns the stored instance; ViewPager2 calls this once per position as long as the
         * off-screen limit keeps every tab alive.
         */
        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        /**
         * Works before the pager has created the page, because it reads the list directly.
         */
        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        fun getTabs(): List<FragmentInfo> {
            return tabs
        }

    }

    /**
     * The view is attached at creation, so the presenter can call back into this fragment from
     * initialize onward.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().also { it.attachView(this) }
    }
}
