/*
 * Action for the first drama on the strong-network screen. When withdrawal is allowed it opens the
 * withdraw web page for that drama; otherwise it starts playback with a name built from typeName.
 * Both IntArray arguments are ignored.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.DramaItem2
import unnamed.StringDecoder

class StrongNetWithdrawLambda(private val isCanWithdraw : Boolean, private val firstDrama: DramaItem2, private val fragment: DramaMainFragment,
                              private val typeName: String) : ((IntArray?, IntArray?) -> Unit) {
    override fun invoke(justDrama: IntArray?, haveDrama: IntArray?) {
        //可提现时打开提现页, 否则播放该剧
        if(isCanWithdraw){
            DramaCommonWebView.getInstance()
                .openWithdraw(1, 1, firstDrama.dramaId)
        }else{
            // Playback needs a Context, so if the fragment has none (context is null), nothing
            // starts.
            fragment.context?.let {
                DramaPlayActivity.startDramaPlay(
                    firstDrama.dramaId,
                    typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "", it
                )
            }
        }
        // Runs after either branch and gives the test-group check a popup-click reporter for the
        // same drama.
        UserUtil.isWithdrawGuideTestGroup(StrongNetFirstDramaLambda2(firstDrama))
    }
}
