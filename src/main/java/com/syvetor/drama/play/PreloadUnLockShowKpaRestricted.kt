/*
 * Acts as an Int callback that, when the presenter classes the code as a restricted user, preloads
 * a CPOnSPage for the held activity using DramaTextProvider's primary label; any other code does
 * nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.DramaTextProvider
import unnamed.StringDecoder

class PreloadUnLockShowKpaRestricted(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (presenter.isRestrictedUser(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaTextProvider.getPrimaryLabel()
            CPOnSPage.preload(activity, DramaTextProvider.getPrimaryLabel())
        }
    }
}
