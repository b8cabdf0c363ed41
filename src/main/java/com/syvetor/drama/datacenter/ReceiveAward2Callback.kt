/*
 * Saves the result string on the award bean, then posts the bean to the optional success callback
 * through ThreadUtils2.
 */
package com.syvetor.drama.datacenter

import unnamed.ReceiveAwardBean
import unnamed.ThreadUtils2

class ReceiveAward2Callback(private val receiveAwardBean: ReceiveAwardBean, private val successCallback: ((ReceiveAwardBean) -> Unit)?): (String) -> Unit {
    override fun invoke(result: String) {
        receiveAwardBean.response = result
        ThreadUtils2.post {
            successCallback?.invoke(receiveAwardBean)
        }
    }
}
