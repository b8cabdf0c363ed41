/*
 * Handles a click on the auto-claim button. Only a status that passes UserUtil.isStatus1004 asks
 * the presenter to receive the award with true; any other status does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 自动领取按钮点击回调
 */
class NewUserTipAutoBtnLambda(private val fragment : DramaMainFragment) : ((Int) -> Unit){
    override fun invoke(it: Int) {
        if(UserUtil.isStatus1004(it)){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fragment.presenter.receiveAward(true)
        }
    }
}
