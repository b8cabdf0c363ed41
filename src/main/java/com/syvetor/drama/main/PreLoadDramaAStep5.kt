/*
 * Fifth preload step, which schedules a tab-switch ad preload on both branches and varies only the
 * delay. A running state first preloads one ACompareLoadCenter entry and the CPOnSPage page, then
 * waits 30 seconds; a non-running state skips those and waits only 3 seconds. Both delayed tasks
 * log an analytics event before preloading.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.umeng.analytics.MobclickAgent
import unnamed.DramaTextProvider
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * DramaA-步骤5
 */
class PreLoadDramaAStep5(private val activity:Activity):(Boolean, Int)->Unit {
    override fun invoke(isRunning: Boolean, stageId: Int) {
        if(isRunning) {
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.getString(byteArrayOf(), byteArrayOf())
            val labeledText = text + DramaTextProvider.getTertiaryLabel()
            ACompareLoadCenter.getInstance().preload(StringDecoder.getString(byteArrayOf(), byteArrayOf()),activity)
            CPOnSPage.preload(activity, DramaTextProvider.getTertiaryLabel())

            //延迟预加载tab切换广告
            ThreadUtils2.runDelayed({
                // Fires 30000 ms later, after the immediate preloads above have been requested.
                MobclickAgent.onEvent(activity, StringDecoder.getString(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 30000L)
        } else {
            //延迟预加载tab切换广告
            ThreadUtils2.runDelayed({
                // Fires 3000 ms after scheduling; the closure holds the activity until then.
                MobclickAgent.onEvent(activity, StringDecoder.getString(byteArrayOf(), byteArrayOf()))
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 3000L)
        }
    }
}
