package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import com.umeng.analytics.MobclickAgent
import unnamed.DurationLoader
import unnamed.StringDecoder
import unnamed.DramaTextProvider
import unnamed.ThreadUtils2

/**
 * 新用户流程处理器
 */
class NewUserFlowHandler(private val activity: Activity) : (Boolean, Int) -> Unit {
    override fun invoke(newUserFlag: Boolean, status: Int) {
        when {

            DurationLoader.getInstance().canPlay(status) ->{
                if (newUserFlag) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DurationLoader.getInstance().init(
                        activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
            UserUtil.isStatus5(status) || UserUtil.isStatus9(status) || UserUtil.isStatus3(status) || UserUtil.isStatus12(
                status
            ) || UserUtil.isStatus13(status) || UserUtil.isStatus14(status) || UserUtil.isStatus6(
                status
            ) || UserUtil.isStatus8(
                status
            ) -> {
                if (newUserFlag) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val adDataKey =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaTextProvider.getPrimaryLabel()
                    ACompareLoadCenter.lazyInstance().preload(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        activity
                    )
                    CPOnSPage.launch(
                        activity,
                        DramaTextProvider.getPrimaryLabel(),
                        null
                    )
                    ThreadUtils2.postDelayed(
                        {
                            MobclickAgent.onEvent(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                        },
                        30000
                    )
                } else {
                    ThreadUtils2.postDelayed(
                        {
                            MobclickAgent.onEvent(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                        },
                        3000
                    )
                }
            }


            UserUtil.isStatus7(status) -> {
                ThreadUtils2.postDelayed(
                    {
                        MobclickAgent.onEvent(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                    },
                    3000
                )
            }
        }
    }
}
