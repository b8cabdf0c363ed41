/*
 * Records a quit event with the play activity's drama item, module name, module order and search
 * keywords each time the app goes to the background.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaTracker
import unnamed.StringDecoder

internal class AppBackgroundListener(private val activity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {
    /**
     * Coming back to the foreground records nothing.
     */
    override fun onForeground(topActivity: Activity?) {
    }

    override fun onBackground(topActivity: Activity?) {
        DramaTracker.trackQuit52(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
