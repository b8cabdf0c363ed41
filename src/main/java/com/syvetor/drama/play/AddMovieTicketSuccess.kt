package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem2
import unnamed.UserInfo4

internal class AddMovieTicketSuccess(
    private val presenter: DramaPlayPresenter,
    private val curBalance: Double,
    private val dramaItem: DramaItem2,
    private val unLockCurrent: Int,
    private val current: Int
) : Function1<UserInfo4, Unit> {
    override fun invoke(userInfo: UserInfo4) {
        if (OperateModeUtil.getInstance().isRealModeSix() || OperateModeUtil.getInstance()
                .isRealModeSeven()
        ) {
            presenter.checkAllWithdrawThresholdStatic(curBalance)
            presenter.checkAllWithdrawThreshold(curBalance)
        } else if (OperateModeUtil.getInstance().isOperateModeFive()) {
            presenter.checkAllWithdrawThresholdStatic(curBalance)
        }
        userInfo.currentDrama = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        presenter.activityHost?.addMovieTicketSuccess(userInfo, current, episode)
    }
}
