/*
 * Handles an ad-config result: when its second-ad toast text is non-empty it shows that text as a
 * toast over the view, then always asks the view to load a drama ad with the stored status; a null
 * config skips only the toast.
 */
package com.syvetor.drama.view

import unnamed.StringDecoder
import unnamed.UserInfo2

class DramaAdClick(private val view: NewUserTipView, private val status: Int) : (UserInfo2.AdConfig?) -> Unit {
    override fun invoke(config: UserInfo2.AdConfig?) {
        val toast = config?.secondAdToast
        if (!toast.isNullOrEmpty()) {
            DramaToastDialogView(view.context).showToast(toast, 1000L, 1000L)
        }
        view.loadDramaAd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
    }
}
