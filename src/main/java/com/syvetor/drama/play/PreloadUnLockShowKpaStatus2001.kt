/*
 * Acts as an Int callback that preloads a CPOnSPage for the held activity, labelled with
 * DramaTextProvider's primary label, only when UserUtil reports the code as status 2001.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.DramaTextProvider
import unnamed.StringDecoder

class PreloadUnLockShowKpaStatus2001(
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (UserUtil.isStatus2001(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaTextProvider.getPrimaryLabel()
            CPOnSPage.preload(activity, DramaTextProvider.getPrimaryLabel())
        }
    }
}
