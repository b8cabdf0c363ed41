/*
 * Finishes the award flow started by ReceiveAwardCallback. It reports the red-packet price, then
 * runs withdraw-threshold checks chosen by operate mode against the balance from before the award.
 * It then tags the bean with its drama item and passes it to the activity host for the episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem2
import unnamed.DramaPopupReporter
import unnamed.ReceiveAwardBean

class ReceiveAwardSuccessHandler(
    private val presenter: DramaPlayPresenter,
    private val beforeAwardBalance: Double,
    private val dramaItem: DramaItem2,
    private val episodeIndex: Int
) : (ReceiveAwardBean) -> Unit {
    override fun invoke(bean: ReceiveAwardBean) {
        DramaPopupReporter.reportRedpacketPrice(bean.price)
        // Modes six and seven check both thresholds, mode five checks only the all-withdraw one,
        // and any other mode skips the checks.
        if (OperateModeUtil.getInstance().isRealModeSix || OperateModeUtil.getInstance().isRealModeSeven) {
            presenter.checkWhetherReachAllWithdrawThreshold(beforeAwardBalance)
            presenter.checkWhetherReachWithdrawThreshold(beforeAwardBalance)
        } else if (OperateModeUtil.getInstance().isOperateModeFive) {
            presenter.checkWhetherReachAllWithdrawThreshold(beforeAwardBalance)
        }
        // The item is set before the handoff so the host gets the bean with its item already
        // attached.
        bean.dramaItem = dramaItem
        presenter.activityHost?.receiveAward1Success(episodeIndex, bean)
    }
}
