/*
 * Builds the list of tab pages for the main screen and passes it to the view. The first tab
 * depends on sourceType and then on homeType. addOtherTabs then appends the remaining tabs and
 * calls showTabPage. For home type 4 the first tabs come from DramaTabFactory after an
 * asynchronous version lookup, so showTabPage runs later, inside that callback, instead of before
 * invoke returns.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AppHelper
import unnamed.ChannelReader
import unnamed.DramaMainView
import unnamed.FragmentInfo
import unnamed.StringDecoder

class TabPageBuilder(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int
) : (Int) -> Unit {
    override fun invoke(homeType: Int) {
        // The view is read once. If none is attached, no tabs are built and nothing is shown. The
        // asynchronous branch keeps using this captured reference.
        val view = this.presenter.view ?: return
        val list = ArrayList<FragmentInfo>()
        // sourceType 2 wins over homeType: it always uses DramaKSHomeFragment as the first tab,
        // whatever homeType is.
        if (this.sourceType == 2) {
            val fragInfo5 = FragmentInfo(DramaKSHomeFragment())
            fragInfo5.label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fragInfo5.active = true
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // colour it recognises.
            fragInfo5.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fragInfo5.position = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // size holds the selected icon drawable and limit holds the unselected one.
            fragInfo5.size = R.drawable.drama_main_tab_icon_home_selected
            fragInfo5.limit = R.drawable.drama_main_tab_icon_home_unselected
            list.add(fragInfo5)
        } else if (homeType == 4) {
            // The list is filled and shown only in this callback. This branch must return at once,
            // because falling through to addOtherTabs would show a list without the
            // DramaTabFactory tabs.
            DataCenter.getInstance().getLotteryAndLevelWithdrawVersion {
                // DramaTabFactory gets the same list and the returned version, and its tabs go in
                // ahead of those appended next.
                DramaTabFactory(list).invoke(it)
                addOtherTabs(view, list)
            }
            return
        } else if (homeType == 5) {
            val fragInfo6 = FragmentInfo(DramaHomeFragmentB())
            fragInfo6.label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fragInfo6.active = true
            fragInfo6.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fragInfo6.position = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fragInfo6.size = R.drawable.drama_main_tab_icon_home_selected
            fragInfo6.limit = R.drawable.drama_main_tab_icon_home_unselected
            list.add(fragInfo6)
        } else {
            val fragInfo8 = FragmentInfo(DramaHomeFragment())
            fragInfo8.label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fragInfo8.active = true
            fragInfo8.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fragInfo8.position = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fragInfo8.size = R.drawable.drama_main_tab_icon_home_selected
            fragInfo8.limit = R.drawable.drama_main_tab_icon_home_unselected
            list.add(fragInfo8)
        }
        // Only the synchronous branches reach this point, and each has put exactly one first tab
        // in the list.
        addOtherTabs(view, list)
    }

    /**
     * Appends tabs in a fixed order: the optional routed tab, then DramaFuliFragment, then
     * DramaMineFragment. It then hands the finished list to the view.
     */
    private fun addOtherTabs(view: DramaMainView, list: ArrayList<FragmentInfo>) {
        val channel = ChannelReader.getChannel(AppHelper.getApplication())
        // The video tab is only shown for one channel
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            // The fragment is looked up by ARouter path and cast. The cast throws if navigation
            // returns null or anything that is not a LayoutBaseFragment.
            val fragment4 =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation() as LayoutBaseFragment
            val fragInfo4 = FragmentInfo(fragment4)
            fragInfo4.label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fragInfo4.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fragInfo4.position = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fragInfo4.size = R.drawable.drama_main_tab_icon_video_selected
            fragInfo4.limit = R.drawable.drama_main_tab_icon_video_unselected
            list.add(fragInfo4)
        }
        // None of the appended tabs sets active, so only the first tab built in invoke is marked
        // active.
        val fragInfo7 = FragmentInfo(DramaFuliFragment())
        fragInfo7.label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fragInfo7.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fragInfo7.position = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fragInfo7.size = R.drawable.drama_main_tab_icon_tixian_selected
        fragInfo7.limit = R.drawable.drama_main_tab_icon_tixian_unselected
        list.add(fragInfo7)
        val fragInfo = FragmentInfo(DramaMineFragment())
        fragInfo.label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fragInfo.offset = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fragInfo.position = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fragInfo.size = R.drawable.drama_main_tab_icon_mine_selected
        fragInfo.limit = R.drawable.drama_main_tab_icon_mine_unselected
        list.add(fragInfo)
        // This is the only place the list reaches the view, and nothing is added to it afterwards.
        view.showTabPage(list)
    }

}
