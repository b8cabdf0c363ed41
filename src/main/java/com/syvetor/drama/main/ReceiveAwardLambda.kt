/*
 * Turns a status code from receiving an award into the matching UI. Three status groups each show
 * their own success view when success is true, and fall back to the new-user tip when it is false.
 * Any other status, whatever success is, updates the float window for the page change and then
 * shows the strong-network dialog with false.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

class ReceiveAwardLambda(val success: Boolean, val fragment: DramaMainFragment, val receiveAwardBean: ReceiveAwardBean) : ((Int) -> Unit) {
    override fun invoke(it_status: Int) {
        if(UserUtil.isStatus1001(it_status) || UserUtil.isStatus1002(it_status) || UserUtil.isStatus1105(it_status) ||
            UserUtil.isStatus1003(it_status) || UserUtil.isStatus1005(it_status)){
            //双倍领取成功状态
            if(success){
                fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
            }else{
                fragment.showNewUserTip(true)
            }
        }else if(UserUtil.isStatus5(it_status) || UserUtil.isStatus6(it_status) ||
                UserUtil.isStatus8(it_status)){
            if(success){
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
            }else{
                fragment.showNewUserTip(true)
            }
        }else if(UserUtil.isStatus1101(it_status) || UserUtil.isStatus1102(it_status) ||
            UserUtil.isStatus1103(it_status) || UserUtil.isStatus1104(it_status)){
            //弱网领取成功状态
            if(success){
                fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
            }else{
                fragment.showNewUserTip(true)
            }
        }else{
            //强网领取成功状态
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The float window is updated before the dialog is shown.
            fragment.pageChangeForFloatWindow()
            fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
        }
    }
}
