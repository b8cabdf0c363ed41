/*
 * Runs the first preload step from one Boolean result. When it is true, the step preloads the
 * CPOnSPage page with DramaTextProvider's tertiary label and one ACompareLoadCenter entry for the
 * activity. Separately, withdrawGuideTest decides whether a tab-switch ad preload is scheduled 30
 * seconds later.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import com.umeng.analytics.MobclickAgent
import unnamed.DramaTextProvider
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * DramaA-步骤1
 */
class PreLoadDramaAStep1(private val activity:Activity, private val withdrawGuideTest:Int):(Boolean)->Unit {
    override fun invoke(it: Boolean) {
        if(it) {
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.getString(byteArrayOf(), byteArrayOf())
            val labeledText = text + DramaTextProvider.getTertiaryLabel()
            CPOnSPage.preload(activity, DramaTextProvider.getTertiaryLabel())
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().preload(StringDecoder.getString(byteArrayOf(), byteArrayOf()),activity)
        }
        // This check runs whatever the Boolean was, so a matching 1102, 1103 or 1104 status
        // schedules the delayed preload even when nothing above was loaded.
        if(UserUtil.isStatus1102(withdrawGuideTest) || UserUtil.isStatus1103(withdrawGuideTest) || UserUtil.isStatus1104(withdrawGuideTest)) {
            //延迟预加载tab切换广告
            ThreadUtils2.runDelayed({
                // Runs 30000 ms after scheduling: it logs an analytics event first, then asks
                // TabSwitchUtil to preload.
                MobclickAgent.onEvent(activity, StringDecoder.getString(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 30000L)
        }
    }
}
