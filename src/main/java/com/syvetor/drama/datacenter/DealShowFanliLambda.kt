/*
 * Turns the balance into a price string through the data center when a conversion string is given,
 * and otherwise passes the decoder's result to the callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo2

class DealShowFanliLambda(
  private val convertFanli : String,
  private val dealShowFanli : (String) -> Unit,
  private val center: DataCenter
) : Function1<UserInfo2.BalanceInfo,Unit>{
    override fun invoke(bInfo: UserInfo2.BalanceInfo) {
        // TextUtils.isEmpty treats a zero-length string as empty, so only a non-empty conversion
        // reaches calculatePrice.
        if (!TextUtils.isEmpty(convertFanli)){
            dealShowFanli.invoke(center.calculatePrice(bInfo, convertFanli))
        } else {
            dealShowFanli.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
