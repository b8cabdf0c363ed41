/*
 * Reports a popup click for firstDrama when invoked with true. StrongNetWithdrawLambda hands it to
 * UserUtil.isWithdrawGuideTestGroup.
 */
package com.syvetor.drama.main

import unnamed.DramaItem2
import unnamed.DramaPopupReporter
import unnamed.StringDecoder

class StrongNetFirstDramaLambda2(private val firstDrama : DramaItem2) : ((Boolean) -> Unit) {
    override fun invoke(it: Boolean) {
        if(it)  DramaPopupReporter.reportPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama)
    }
}
