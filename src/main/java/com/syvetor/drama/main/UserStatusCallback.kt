/*
 * Picks the new-user red pocket step for a status code. Most branches hand
 * UserUtil.instance.needShowNewUserRedPocket a callback built from the presenter, and the activity
 * where needed. Codes matched by no branch fall through to presenter.checkNewUserTip(). For 1004
 * and 1005 the callback itself starts an inner-screen ad on the main service, stamps
 * presenter.adRequestStartTime and arms a timeout with startNewUserInnerScreenAdTimber. Success,
 * failure and timeout handlers can then each act on the same presenter view.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil

import unnamed.DramaPopupReporter
import unnamed.DramaTextProvider
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * Used as a plain function of the current status, so it can be passed wherever an (Int) -> Unit
 * callback is expected.
 */
class UserStatusCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (@ParameterName(name = "currentStatus") Int) -> Unit {

    /**
     * The branches are checked top to bottom, so a code accepted by an isStatus check never
     * reaches the literal cases below.
     */
    override fun invoke(currentStatus: Int) {
        when {
            // Either status leads to the same red pocket call; the two inner ifs only add
            // per-status decode calls before it.
            UserUtil.instance.isStatus1002(currentStatus) || UserUtil.instance.isStatus1105(currentStatus) -> {
                if (UserUtil.instance.isStatus1002(currentStatus)) {
                    // decoded values are not used
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                if (UserUtil.instance.isStatus1105(currentStatus)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                // One dialog callback serves both statuses, so any difference between them has to
                // come from the callback or from UserUtil.
                UserUtil.instance.needShowNewUserRedPocket(NewUserRedPocketDialogCallback(presenter))
            }

            // All four statuses share the retry callback and the same two decode calls.
            UserUtil.instance.isStatus1101(currentStatus) || UserUtil.instance.isStatus1102(currentStatus) ||
                UserUtil.instance.isStatus1103(currentStatus) || UserUtil.instance.isStatus1104(currentStatus) -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.instance.needShowNewUserRedPocket(NewUserRedPocketRetryCallback(presenter))
            }

            else -> when (currentStatus) {
                // These literal codes are reached only when every isStatus check above returned
                // false.
                1001 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.instance.needShowNewUserRedPocket(StartMainFlowHandler(presenter, activity))
                }

                1003 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.instance.needShowNewUserRedPocket(NewUserRedPocketReloadCallback(presenter))
                }

                1004 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Nothing happens when hasAd is false, and ads is not read.
                    UserUtil.instance.needShowNewUserRedPocket { hasAd, ads ->
                        if (hasAd) {
                            // The loading view and ad request run through the main service, so the
                            // view calls are not made directly from this callback.
                            ComponentManager.getInstance().getMainService().execute {
                                presenter.view?.showNewUserRedPocketLoadingView2()
                                // The start time is recorded before the load call, so it is in
                                // place before any success, failure or timeout handler can run.
                                presenter.adRequestStartTime = System.currentTimeMillis()
                                presenter.loadAndShowNewUserInnerScreenAd(
                                    activity,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    NewUserTipSuccessCallback(presenter),
                                    NewUserTipFailCallback(presenter)
                                )
                                // The timer is armed after the load call, and its timeout handler
                                // is a separate object from the success and failure handlers.
                                presenter.startNewUserInnerScreenAdTimber(NewUserTipTimeoutCallback(presenter))
                            }
                        }
                    }
                }

                1005 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Same flow as 1004 but with inline handlers; index is not read.
                    UserUtil.instance.needShowNewUserRedPocket { hasAd, index ->
                        if (hasAd) {
                            ComponentManager.getInstance().getMainService().execute {
                                presenter.view?.showNewUserRedPocketLoadingView()
                                presenter.adRequestStartTime = System.currentTimeMillis()
                                presenter.loadAndShowNewUserInnerScreenAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), { success ->
                                    if (success) {
                                        presenter.view?.dismissNewUserRedPocketLoadingView()
                                        presenter.loadRedPocketAd(activity, DramaTextProvider.getTertiaryLabel())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        // Two preloads are started with the activity after the red
                                        // pocket ad load.
                                        ACompareLoadCenter.getInstance().preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                        ACompareLoadCenter.getInstance().preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                    } else {
                                        // On false the dialog is shown and the red pocket ad load
                                        // gets true as its third argument; the decode and preload
                                        // steps match the true branch.
                                        presenter.view?.dismissNewUserRedPocketLoadingView()
                                        presenter.view?.showNewUserRedPocketDialog(true)
                                        presenter.loadRedPocketAd(activity, DramaTextProvider.getTertiaryLabel(), true)
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        ACompareLoadCenter.getInstance().preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                        ACompareLoadCenter.getInstance().preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                    }
                                }, {
                                    // This second handler shows the dialog but does not close the
                                    // loading view or load the red pocket ad.
                                    presenter.view?.showNewUserRedPocketDialog(true)
                                    // The result page launch is posted 200 ms later, so it runs
                                    // after this handler has returned.
                                    ThreadUtils2.postDelayed({
                                        presenter.tryLaunchResultPage()
                                    }, 200)
                                })
                                // The timeout path repeats the false branch step for step, after
                                // first reporting a session event.
                                presenter.startNewUserInnerScreenAdTimber {
                                    DramaPopupReporter.reportSessionEvent()
                                    presenter.view?.dismissNewUserRedPocketLoadingView()
                                    presenter.view?.showNewUserRedPocketDialog(true)
                                    presenter.loadRedPocketAd(activity, DramaTextProvider.getTertiaryLabel(), true)
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    ACompareLoadCenter.getInstance().preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                    ACompareLoadCenter.getInstance().preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                                }
                            }
                        }
                    }
                }

                else -> {
                    // Any other code skips the red pocket flow and only asks the presenter to
                    // check the new-user tip.
                    presenter.checkNewUserTip()
                }
            }
        }
    }
}
