/*
 * Relays the lifecycle events of a reward ad that unlocks an episode to a result callback and to
 * the play presenter. Load and error report true or false through the callback. Closing adds a
 * movie ticket, picking one of two presenter calls by adTag. Showing preloads the next unlock ad
 * and, by operate mode and user status, may show a message. The listener keeps no state of its own
 * beyond its constructor values.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActionRecorder
import unnamed.AdController3
import unnamed.AdListener4
import unnamed.DramaItem2
import unnamed.DramaItem2.Episode
import unnamed.MainHandler
import unnamed.StringDecoder

/**
 * 观看解锁短片广告回调监听器
 */
class WatchUnlockMovieSkitAdListener(
    private val callback: (Boolean) -> Unit,
    val presenter: DramaPlayPresenter,
    val position: Int,
    val episodeInfo: Episode,
    val adController: AdController3,
    val adTag: String,
    private val episode: DramaItem2
) : AdListener4() {


    /**
     * Success is reported to the caller first; the operate-mode lookup then hands the controller
     * and presenter to WatchUnlockAdLoadedHandler.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        callback.invoke(true)

        OperateModeUtil.getInstance().getOperateMode(WatchUnlockAdLoadedHandler(adController, presenter))
    }

    override fun onAdError(error: String?) {
        super.onAdError(error)
        // Failure goes to the caller even when there is no activity host; only the ticket-error
        // record below is skipped if the host is null.
        callback.invoke(false)

        presenter.activityHost?.addMovieTicketError(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            position, episodeInfo
        )
    }

    override fun onAdClosed() {

        super.onAdClosed()
        // An empty adTag takes the plain ticket call; otherwise the tag, the controller's ad id as
        // text and the reward-video source type are passed, with OnAdFailedNoop as the failure
        // handler.
        if (TextUtils.isEmpty(adTag)) {
            presenter.addMovieTicket(episode,position,episodeInfo.episodeIndex.toInt())
        } else {
            presenter.addMovieTicket1102(
                episode, position, episodeInfo.episodeIndex.toInt(),adTag, adController.adParams.adId.toString(),
                AInfoAdSourceType.REWARD_VIDEO.type, OnAdFailedNoop
            )
        }
    }

    override fun onAdShowed() {
        super.onAdShowed()
        //在广告展示的时候调用预加载下一个广告
        presenter.preloadUnLockSuccessAd()

        OperateModeUtil.getInstance().getOperateMode {
            // Modes 5, 4 and 1 each apply their own user-status test; any other mode shows
            // nothing.
            when(it){
                5->{
                    val userStatus = DataCenter.getInstance().userStatus
                    if (UserUtil.isStatus2001(userStatus)) {


                        if (presenter.activityHost != null) {

                            // The presenter's cancel-toast runnable is posted once before the
                            // message and again after a 3000 delay, so the message is bracketed by
                            // two cancels.
                            MainHandler.post(DramaPlayPresenter.getCancelToastRunnable(presenter))
                            ActionRecorder.show(
                                presenter.activityHost?.activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            MainHandler.postDelayed(DramaPlayPresenter.getCancelToastRunnable(presenter), 3000)
                        }
                    }
                }
                4->{
                    //受限用户
                    val userStatus = DataCenter.getInstance().userStatus
                    if (presenter.isRestrictedUser(userStatus)) {


                        if (presenter.activityHost != null) {

                            MainHandler.post(DramaPlayPresenter.getCancelToastRunnable(presenter))

                            ActionRecorder.show(
                                presenter.activityHost?.activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            MainHandler.postDelayed(DramaPlayPresenter.getCancelToastRunnable(presenter), 3000)
                        }
                    }
                }
                1->{
                    val userStatus = DataCenter.getInstance().userStatus
                    // Any one of the three statuses is enough to show the message.
                    if (UserUtil.isStatus1102(userStatus) || UserUtil.isStatus1103(userStatus) || UserUtil.isStatus1104(
                            userStatus
                        )
                    ) {
                        if (presenter.activityHost != null) {
                            MainHandler.post(DramaPlayPresenter.getCancelToastRunnable(presenter))
                            ActionRecorder.show(
                                presenter.activityHost?.activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            MainHandler.postDelayed(DramaPlayPresenter.getCancelToastRunnable(presenter), 3000)
                        }
                    }
                }
            }
        }

    }


}
