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
import unnamed.FragmentInfo
import unnamed.StringDecoder

class TabPageBuilder(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int
) : (Int) -> Unit {
    override fun invoke(homeType: Int) {
        val view = this.presenter.view ?: return
        val list = ArrayList<FragmentInfo>()
        if (this.sourceType == 2) {
            val fragInfo5 = FragmentInfo(DramaKSHomeFragment())
            fragInfo5.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fragInfo5.setActive(true)
            fragInfo5.setOffset(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            fragInfo5.setPosition(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            fragInfo5.setSize(R.drawable.drama_main_tab_icon_home_selected)
            fragInfo5.setLimit(R.drawable.drama_main_tab_icon_home_unselected)
            list.add(fragInfo5)
        } else if (homeType == 4) {
            // The home tab is added later by the DataCenter callback
            DataCenter.getInstance().getLotteryAndLevelWithdrawVersion(TabListCallback(list))
        } else if (homeType == 5) {
            val fragInfo6 = FragmentInfo(DramaHomeFragmentB())
            fragInfo6.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fragInfo6.setActive(true)
            fragInfo6.setOffset(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            fragInfo6.setPosition(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            fragInfo6.setSize(R.drawable.drama_main_tab_icon_home_selected)
            fragInfo6.setLimit(R.drawable.drama_main_tab_icon_home_unselected)
            list.add(fragInfo6)
        } else {
            val fragInfo8 = FragmentInfo(DramaHomeFragment())
            fragInfo8.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fragInfo8.setActive(true)
            fragInfo8.setOffset(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            fragInfo8.setPosition(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            fragInfo8.setSize(R.drawable.drama_main_tab_icon_home_selected)
            fragInfo8.setLimit(R.drawable.drama_main_tab_icon_home_unselected)
            list.add(fragInfo8)
        }
        val channel = ChannelReader.getChannel(AppHelper.getApplication())
        // The video tab is only shown for one channel
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            val fragment4 =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation() as LayoutBaseFragment
            val fragInfo4 = FragmentInfo(fragment4)
            fragInfo4.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            fragInfo4.setOffset(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            fragInfo4.setPosition(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            fragInfo4.setSize(R.drawable.drama_main_tab_icon_video_selected)
            fragInfo4.setLimit(R.drawable.drama_main_tab_icon_video_unselected)
            list.add(fragInfo4)
        }
        val fragInfo7 = FragmentInfo(DramaFuliFragment())
        fragInfo7.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fragInfo7.setOffset(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        fragInfo7.setPosition(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        fragInfo7.setSize(R.drawable.drama_main_tab_icon_tixian_selected)
        fragInfo7.setLimit(R.drawable.drama_main_tab_icon_tixian_unselected)
        list.add(fragInfo7)
        val fragInfo = FragmentInfo(DramaMineFragment())
        fragInfo.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fragInfo.setOffset(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        fragInfo.setPosition(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        fragInfo.setSize(R.drawable.drama_main_tab_icon_mine_selected)
        fragInfo.setLimit(R.drawable.drama_main_tab_icon_mine_unselected)
        list.add(fragInfo)
        view.showTabPage(list)
    }

}
