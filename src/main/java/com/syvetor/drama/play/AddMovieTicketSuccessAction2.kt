/*
 * Handles claim success by always tracking the popup event and then either starting a withdraw
 * guide or showing the success dialog. When the shared isWithdrawGuideTest3 flag is set at call
 * time, it reports the popup click and stores the episode and balance on the activity. It then
 * asks DramaCommonWebView to show the withdraw guide with 3, 0 and the drama id. Otherwise it
 * passes both point arrays to the success dialog callback. Unlike AddMovieTicketSuccessAction1, it
 * neither posts a DramaEvent nor calls the presenter.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView

import kotlin.jvm.internal.Ref

import unnamed.DramaItem2
import unnamed.DramaPopupReporter
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo4

/**
 * 电影票领取成功回调
 */
class AddMovieTicketSuccessAction2(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem2.Episode,
    private val movieTicketBalance: UserInfo4,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : Function2<IntArray?, IntArray?, Unit> {

    /**
     * p1 and p2 are used only in the else branch; the guide branch drops them.
     */
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        if (isWithdrawGuideTest3.element) {
            val dramaItem = activity.dramaItem
            DramaTracker.trackPopEvent51(dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) {
                    StringDecoder.decode(byteArrayOf(),
                        byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(),
                        byteArrayOf())
                },
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()))

            DramaPopupReporter.reportPopupClick(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()), StringDecoder.decode(byteArrayOf(),
                byteArrayOf()), activity.dramaItem)

            // 记下当前剧集与电影票余额，供提现引导结束后使用
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            // Both activity fields are written before showWithdrawGuide, so they are already set
            // when the guide starts.
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalance
            DramaCommonWebView.getInstance().showWithdrawGuide(
                3, 0,
                activity.dramaId
            )
        } else {
            // This tracking call matches the one in the guide branch, so each path records the
            // event exactly once.
            val dramaItem = activity.dramaItem
            DramaTracker.trackPopEvent51(dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) {
                    StringDecoder.decode(byteArrayOf(),
                        byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(),
                        byteArrayOf())
                },
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()) )
            successMovieTicketDramaDialogRunnable(p1, p2)
        }
    }
}
