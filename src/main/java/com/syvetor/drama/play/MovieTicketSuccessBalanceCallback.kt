/*
 * Completes the ticket-success chain once DataCenter reports whether the balance is enough. It
 * decides whether the balance view should accompany the success dialog, then gives the dialog the
 * balance bean and its two callbacks. Next it posts an event, tracks the pop-up and shows the
 * dialog, and afterwards reports which branch applied. The Ref.BooleanRef flag created here is the
 * same holder passed to both dialog callbacks, so they read the value set before show(). It ends
 * by asking the presenter to check for the unlock-success ad; the !! throws if the presenter is
 * null.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem2.Episode
import unnamed.DramaPopupReporter
import unnamed.DramaTracker
import unnamed.UserInfo4
import unnamed.PermissionRequestDialog
import unnamed.StringDecoder
import unnamed.UserInfo2.UserStatistics

/**
 * withdrawGuideTest is the times value forwarded by MovieTicketSuccessUnlockCallback.
 */
internal class MovieTicketSuccessBalanceCallback(
    private val userStatisticalData: UserStatistics,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: UserInfo4,
    private val keyword: String,
    private val successDialog: PermissionRequestDialog,
    private val activity: DramaPlayActivity,
    private val episode: Episode,
    private val successDialogRunnable: (coords: IntArray, addTicketFrom: IntArray) -> Unit
) : (Boolean) -> Unit {
    /**
     * enough_balance comes from DataCenter.currentBalanceCouldWithDraw.
     */
    override fun invoke(enough_balance: Boolean) {
        // Shared with the dialog callbacks, which get the same holder
        val canShowMovieTicketSuccessDialog = Ref.BooleanRef()
        // The flag is set only when the user has added tickets at most once, the balance is enough
        // and withdrawGuideTest passes isStatus3. For example, totalAddTicketTimes 1 with
        // enough_balance true can qualify, and 2 never does.
        if (userStatisticalData.totalAddTicketTimes <= 1 && enough_balance && UserUtil.isStatus3(
                withdrawGuideTest
            )
        ) {
            canShowMovieTicketSuccessDialog.element = true
            // vipActive is set on the same bean that the dialog and both callbacks receive below,
            // so all of them see it.
            movieTicketBalanceBean.vipActive = true
        }
        // The checked user groups depend on which keyword list the keyword belongs to
        val credit = if (DataCenter.getInstance()
                .containsKeyword2(keyword)
        ) (UserUtil.isStatus5(DataCenter.getInstance().userStatus)
                || UserUtil.isStatus7(DataCenter.getInstance().userStatus)
                || UserUtil.isStatus9(DataCenter.getInstance().userStatus)
                || UserUtil.isStatus8(DataCenter.getInstance().userStatus)
                || UserUtil.isStatus12(DataCenter.getInstance().userStatus)) && movieTicketBalanceBean.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf()) else if (DataCenter.getInstance()
                .containsKeyword(keyword)
        ) UserUtil.isStatus2001(DataCenter.getInstance().userStatus) && movieTicketBalanceBean.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf()) else (UserUtil.isStatus1102(
                DataCenter.getInstance().userStatus
            ) || UserUtil.isStatus1104(DataCenter.getInstance().userStatus)) && movieTicketBalanceBean.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The bean is attached before the callbacks are set and before show(), so the dialog
        // already has it when it is displayed.
        successDialog.ticketBalance = movieTicketBalanceBean
        // The token match is read once and shared by both callbacks and the tracker, so all three
        // use the same value.
        val hasContainsToken = UserGroupTestManager.getInstance().matchesToken()
        successDialog.setOnPermissionsGranted(
            MovieTicketSuccessGrantedCallback(
                activity,
                hasContainsToken,
                canShowMovieTicketSuccessDialog,
                episode,
                movieTicketBalanceBean,
                successDialogRunnable
            )
        )
        successDialog.setOnPermissionResult(
            MovieTicketSuccessDismissCallback(
                canShowMovieTicketSuccessDialog,
                activity,
                hasContainsToken,
                episode,
                movieTicketBalanceBean,
                successDialogRunnable
            )
        )
        // The event is posted before the dialog is shown.
        EventBus.getDefault().post(DramaEvent(0))
        DramaTracker.trackPopEvent50(
            activity.dramaItem,
            activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            if (hasContainsToken) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        successDialog.show()
        // The flag takes priority over credit: when both hold, only this first branch runs and
        // reports.
        if (canShowMovieTicketSuccessDialog.element) {
            // Passes flAni as the first argument, whereas the guide callbacks pass null there.
            activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
            DramaPopupReporter.reportPopupEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        } else if (credit) {
            if (movieTicketBalanceBean.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
            }
            // Reported whenever credit holds, whether or not the balance view was shown above.
            DramaPopupReporter.reportPopupEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        } else {
            DramaPopupReporter.reportPopupEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        (activity.presenter as DramaPlayPresenter?)!!.checkShowUnLockSuccessAd()
    }
}
