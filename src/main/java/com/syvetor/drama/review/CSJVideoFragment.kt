/*
 * Hosts a draw widget from the ad service as a child fragment and passes visibility changes to it.
 * When the view is created, the ad service is asked for the widget. Its callback stores the
 * returned fragment and puts it in the container, capped at RESUMED. Until that callback has run,
 * onVideoResume and onVideoPause do nothing.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import unnamed.DrawAdProvider

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {

    private fun buildDrawWidget() {

        val componentService = ComponentManager.getInstance().getAdService()
        // DrawAdListener supplies an empty FrameLayout as the ad view and ignores every ad event.
        // The callback's type argument is not used.
        componentService.loadDrawWidget(
            context,
            true,
            2,
            DrawAdListener()
        ) { any, type -> csjFragment = any; addFragment(any)
        }


    }

    private fun addFragment(fragment: Fragment) {
        // Replace removes any earlier child in the container. commitAllowingStateLoss lets the
        // transaction go through even if the callback fires after state has been saved.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment as Fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }

    override fun layoutResID(): Int = R.layout.gz_csj_video_fragment


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        buildDrawWidget()

    }

    private var csjFragment: Fragment? = null

    /**
     * Visible and hidden states are sent as onHiddenChanged(false) and onHiddenChanged(true)
     * rather than through the child's own lifecycle.
     */
    fun onVideoResume() {
        csjFragment?.onHiddenChanged(false)
    }

    fun onVideoPause() {
        csjFragment?.onHiddenChanged(true)
    }


    /**
     * All of its event callbacks are empty, so load results, errors, dismissals and clicks cause
     * no action here.
     */
    class DrawAdListener : DrawAdProvider {
        override fun createView(parent: ViewGroup): View {
            return FrameLayout(parent.context)
        }

        override fun onAdInfo(adInfo: Map<String, Any>) {
        }

        override fun onAdSuccess(adInfo: Map<String, Any>) {
        }

        override fun onAdError(error: Int, adInfo: Map<String, Any>?) {
        }

        override fun onAdDismiss() {
        }

        override fun onAdClick(adInfo: Map<String, Any>?) {
        }

        override fun bindView(
            adRootView: View,
            list: List<String>,
            id: Int,
            s: Int,
            listener: DrawAdProvider.AdClickListener,
            options: Map<String, Any>
        ) {
        }

    }

}
