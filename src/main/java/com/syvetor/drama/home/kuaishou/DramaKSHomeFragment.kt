/*
 * Embeds a content page from the ks tube page API in a container and shows the user's balance
 * above it. When the view is created, the labels are filled and the loading view is shown. Two
 * chained DataCenter fetches (unlock episode config, then new user flag) then choose the episode
 * count passed to createContentPage, and the returned fragment replaces the container. Each
 * onResume resumes that child page and asks the presenter for the balance, which returns through
 * balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity

import unnamed.LoginManager
import unnamed.DramaDataProvider
import unnamed.DramaKSHomeView
import unnamed.StringDecoder
import unnamed.UserInfo2

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), DramaKSHomeView, DramaDataProvider {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())


    /**
     * These views are looked up lazily and cached, so one first read before the view exists caches
     * null for this instance.
     */
    private val myPocketTextTv by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv) }

    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }
    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }
    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }
    private val containerLayout by lazy { view?.findViewById<View>(R.id.container_layout) }

    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }

    private var ksTubePageFragment: Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    /**
     * Links the presenter back to this fragment so that balance results reach balanceInfoCallback.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        presenter = DramaKSHomePresenter()
        presenter.view = this
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Loading stays visible until the nested fetches in requestData finish.
        showLoading()
        requestData()
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        withdrawTv?.setOnClickListener {
            DramaRouterPath.openWithdrawGuideDefault(activity)

        }
    }

    private fun requestData() {
        DataCenter.getInstance().fetchUnlockEpisodeConfig { globalUnlockEpisode ->
            DataCenter.getInstance().fetchNewUserFlag { newUserFlag ->
                try {
                    var requestEpisode = globalUnlockEpisode
                    // New users override the global config: config 5 with the flag set becomes
                    // Int.MAX_VALUE.
                    if (newUserFlag) {
                        requestEpisode = Int.MAX_VALUE
                    }
                    var ksTubePageApi = ComponentManager.getInstance().ksTubePageApi
                    ksTubePageFragment = ksTubePageApi.createContentPage(context, LoginManager.getInstance().userInfo?.userId, requestEpisode, 1) { dramaInfo ->
                        if (dramaInfo != null) {
                            // A click opens the player with the drama's id (empty if null) and
                            // position, and is ignored without a context.
                            context?.let { DramaPlayActivity.startDramaPlay(dramaInfo.id.orEmpty(), TAG, dramaInfo.position, "", it) }
                        }

                    }.getFragment()
                    ksTubePageFragment?.apply {
                        // commitAllowingStateLoss lets the replace run even if the callback
                        // arrives after state was saved.
                        this@DramaKSHomeFragment.childFragmentManager.beginTransaction().replace(R.id.container_layout, this).commitAllowingStateLoss()
                    }

                } catch (e: Exception) {
                    // failures while creating the content page are ignored; loading is hidden either way
                }
                // Placed after the try/catch, so loading is hidden whether page creation succeeded
                // or threw.
                hideLoading()
            }

        }

    }

    override fun onResume() {
        super.onResume()

        // The child page is resumed and marked visible by hand only while attached.
        ksTubePageFragment?.apply {
            if (this.isAdded) {
                onResume()
                setUserVisibleHint(true)
            }
        }

        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun balanceInfoCallback(balanceInfo: UserInfo2.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfo.showBalance
    }

    override fun showLoading() {

        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun getDramaDataTop(): Int {

        // This is the container's top in pixels relative to its parent, or 0 before the view
        // exists.
        return containerLayout?.top ?: 0
    }
}
