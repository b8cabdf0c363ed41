package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdController3
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserInfo2

class NewUserAdLoadedResultHandler(
    private val dramaA: AdController3,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((Boolean) -> Unit)?,
    private val activity: Activity
) : (UserInfo2.AdConfig?) -> Unit {
    override fun invoke(adConfig: UserInfo2.AdConfig?) {
        val ecpmRule = adConfig?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Messages are built but never emitted
        val ecpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adParams.ecpm +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpmRule
        val currentTime = System.currentTimeMillis()
        val leftDelay = presenter.showDelayMillis - (System.currentTimeMillis() - presenter.adRequestStartTime)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val timeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(presenter.adRequestStartTime) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(currentTime) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + leftDelay +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (dramaA.adParams.ecpm >= ecpmRule) {
            if (leftDelay > 0) {
                val controller = dramaA
                val callback = showAdCallback
                val act = activity
                ThreadUtils2.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val adUnitMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.adParams2.adUnitId
                    callback?.invoke(true)
                    controller.show(act)
                }, leftDelay)

            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adUnitMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adParams2.adUnitId
                showAdCallback?.invoke(true)
                dramaA.show(activity)
            }
        } else {
            if (leftDelay > 0) {
                val callback = showAdCallback
                ThreadUtils2.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback?.invoke(false)
                }, leftDelay)

            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }
    }
}
