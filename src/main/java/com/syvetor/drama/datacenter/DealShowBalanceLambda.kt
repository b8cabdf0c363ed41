/*
 * Formats the balance for display through the data center when a conversion string is given, and
 * otherwise passes the decoder's result to the callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo2

class DealShowBalanceLambda(
    private val convertBalance : String,
    private val dealShowBalance : (String) -> Unit,
    private val center: DataCenter
) : Function1<UserInfo2.BalanceInfo,Unit>{
    override fun invoke(bInfo: UserInfo2.BalanceInfo) {
        // TextUtils.isEmpty treats a zero-length string as empty, so only a non-empty conversion
        // reaches toShowBalance.
        if (!TextUtils.isEmpty(convertBalance)){
            dealShowBalance.invoke(center.toShowBalance(bInfo, convertBalance))
        } else {
            dealShowBalance.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
