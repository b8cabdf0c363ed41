/*
 * Applies the withdraw ratio to the balance through the data center when a conversion string is
 * given, and otherwise passes the decoder's result to the callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo2

class DealShowWithdrawBalanceLambda(
    private val convertBalance : String,
    private val callback : (String) -> Unit,
    private val center: DataCenter
) : Function1<UserInfo2.BalanceInfo,Unit>{
    override fun invoke(bInfo: UserInfo2.BalanceInfo) {
        // TextUtils.isEmpty treats a zero-length string as empty, so only a non-empty conversion
        // reaches applyWithdrawRatio.
        if (!TextUtils.isEmpty(convertBalance)){
            callback.invoke(center.applyWithdrawRatio(bInfo,convertBalance))
        } else {
            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
