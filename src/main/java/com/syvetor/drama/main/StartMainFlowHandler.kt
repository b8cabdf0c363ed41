/*
 * Routes the start of the main flow by the user status type and by whether a new-user decision was
 * made. Status 1 with a decision clears the new-user cache and hides the tip. Statuses 5, 6 or 8
 * with a decision run the inner-screen ad and red-pocket sequence on the main service. Status 7
 * shows the tip only when UserUtil reports a new user, and anything else hides it. The ad sequence
 * writes adRequestStartTime on the presenter and has three exits: the load callback, od and the
 * startNewUserInnerScreenAdTimber callback. Each exit touches the red-pocket UI or ad.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaTextProvider
import unnamed.DramaPopupReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * startMainFlow 中按用户状态分发的处理逻辑。
 */
internal class StartMainFlowHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (@ParameterName(name = "isNewDecision") Boolean, @ParameterName(name = "type") Int) -> Unit {
    override fun invoke(isNewDecision: Boolean, type: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val sceneId = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type

        // Conditions are checked top to bottom, so a status 5, 6 or 8 type without a new decision
        // never reaches the ad branch. It goes on to the status 7 test and otherwise to the else
        // branch.
        when {
            isNewDecision && UserUtil.isStatus1(type) -> {
                UserUtil.setNewUserCache(false)
                presenter.view?.showNewUserTip(false)
            }
            isNewDecision && (UserUtil.isStatus5(type)
                    || UserUtil.isStatus6(type)
                    || UserUtil.isStatus8(type)) -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The whole ad sequence runs inside the main service's execute block, so the
                // loading view, timestamp and load request happen there rather than inline.
                ComponentManager.getInstance().getMainService().execute {
                    presenter.view?.showNewUserRedPocketLoadingView()
                    // This is set before the load call, so it already holds this request's start
                    // time when any of the load's callbacks run.
                    presenter.adRequestStartTime = System.currentTimeMillis()
                    // Besides the result callback, od shows the red-pocket dialog and posts
                    // tryLaunchResultPage to run 200 ms later through ThreadUtils2.
                    presenter.loadAndShowNewUserInnerScreenAd(
                        activity = activity,
                        tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        callback = { canShow ->
                            if (canShow) {
                                presenter.view?.dismissNewUserRedPocketLoadingView()
                                presenter.loadRedPocketAd(activity, DramaTextProvider.getTertiaryLabel())

                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                // Both outcomes finish with the same two preloads on the shared
                                // ACompareLoadCenter instance, each bound to this activity.
                                ACompareLoadCenter.instance.preload(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    activity
                                )
                                ACompareLoadCenter.instance.preload(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    activity
                                )
                            } else {
                                presenter.view?.dismissNewUserRedPocketLoadingView()
                                presenter.view?.showNewUserRedPocketDialog(true)
                                presenter.loadRedPocketAd(activity, DramaTextProvider.getTertiaryLabel(), true)

                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                ACompareLoadCenter.instance.preload(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    activity
                                )
                                ACompareLoadCenter.instance.preload(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    activity
                                )
                            }
                        },
                        od = {
                            presenter.view?.showNewUserRedPocketDialog(true)
                            ThreadUtils2.postDelayed({ presenter.tryLaunchResultPage() }, 200L)
                        }
                    )

                    // This is registered right after the load request. Its callback reports a
                    // session event through DramaPopupReporter, then follows the canShow-false
                    // path: it dismisses the loading view, shows the dialog, loads the ad with
                    // true and preloads twice.
                    presenter.startNewUserInnerScreenAdTimber {
                        DramaPopupReporter.reportSessionEvent()
                        presenter.view?.dismissNewUserRedPocketLoadingView()
                        presenter.view?.showNewUserRedPocketDialog(true)
                        presenter.loadRedPocketAd(activity, DramaTextProvider.getTertiaryLabel(), true)

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        ACompareLoadCenter.instance.preload(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity
                        )
                        ACompareLoadCenter.instance.preload(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            activity
                        )
                    }
                }
            }
            // Status 7 ignores isNewDecision and waits on the isNewUser callback, showing the tip
            // only for a new user and doing nothing otherwise.
            UserUtil.isStatus7(type) -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.isNewUser { isNewUser ->
                    if (isNewUser) presenter.view?.showNewUserTip(true)
                }
            }
            else -> {
                presenter.view?.showNewUserTip(false)
            }
        }
    }
}
