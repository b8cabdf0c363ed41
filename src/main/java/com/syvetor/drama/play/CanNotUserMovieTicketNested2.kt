/*
 * Decides how to offer an episode unlock once the withdraw-guide test-group check returns. Invoke
 * reports a popup event on a first-time success. Members get a tracked unlock dialog, and everyone
 * else goes through the operate-mode lookup. The companion holds the helpers that the unlock route
 * callbacks use: the forced-ad decision, the two add-balance requests and the two ad-unlock
 * requests. Many lines are logging calls whose concatenated results are discarded and change no
 * state.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import unnamed.AppStatsCache
import unnamed.DramaItem2
import unnamed.DramaPopupReporter
import unnamed.DramaTracker
import unnamed.UserInfo2
import unnamed.logi

class CanNotUserMovieTicketNested2(
    val userStatistics: UserInfo2.UserStatistics,
    val activity: DramaPlayActivity,
    val isMemberUser: Boolean,
    val unLockEpisode: DramaItem2.Episode
) : Function1<@ParameterName(name = "isSuccess") Boolean, Unit> {
    companion object {
        /**
         * 是否强制看V
         * 限制条件：
         * 1、配置不为空
         * 2、当前序号 sri + 1 >= 配置项强制开始序号
         */
        internal fun checkWatchVideo(adConfig: UserInfo2.AdConfig?): Boolean {
            // A null config skips every check and falls through to false.
            adConfig?.let {
                if (adConfig.forceViewAdIntervalTimes == null) {
                    logi(byteArrayOf(), byteArrayOf())
                    logi(byteArrayOf(), byteArrayOf()) + "${it.forceViewAdIntervalTimes}" + logi(byteArrayOf(), byteArrayOf())
                } else {
                    logi(byteArrayOf(), byteArrayOf())
                    logi(
                        byteArrayOf(), byteArrayOf(
                        )
                    ) + "${it.forceViewAdIntervalTimes}" + logi(byteArrayOf(), byteArrayOf())
                    logi(byteArrayOf(), byteArrayOf())
                    "${it.forceViewAdStartRedPacketIndex}" + logi(byteArrayOf(), byteArrayOf())
                    // The start index is compared with the cached count of added tickets, not with
                    // the statistics passed to the constructor; a missing cache or field counts as
                    // 1.
                    val userInfo = DataCenter.center.getDramaIndexByCache()
                    val statisticalData = userInfo?.userStatisticalData
                    val sri = statisticalData?.totalAddTicketTimes ?: 1
                    logi(byteArrayOf(), byteArrayOf())
                    logi(
                        byteArrayOf(), byteArrayOf()
                    ) + "${sri + 1}" + logi(byteArrayOf(), byteArrayOf())
                    // For example, with a start index of 3, a cached count of 2 passes (2 + 1 >=
                    // 3), while a count of 1 returns false.
                    if (sri + 1 >= it.forceViewAdStartRedPacketIndex) {
                        logi(byteArrayOf(), byteArrayOf())
                        logi(
                            byteArrayOf(), byteArrayOf()
                        )
                        // The value named versionCode holds the unlock ad count taken from
                        // AppStatsCache.
                        val versionCode = AppStatsCache.getUnlockAdCount()
                        logi(byteArrayOf(), byteArrayOf())
                        logi(
                            byteArrayOf(), byteArrayOf()
                        ) + versionCode
                        // Taking start 3 and interval 2, the count must reach 3 + 2 - 1 = 4; a
                        // count of 3 returns false.
                        if (versionCode >= it.forceViewAdStartRedPacketIndex + it.forceViewAdIntervalTimes - 1
                        ) {
                            logi(byteArrayOf(), byteArrayOf())
                            logi(
                                byteArrayOf(), byteArrayOf()
                            ) + "${it.forceViewAdIntervalTimes}" + logi(
                                byteArrayOf(), byteArrayOf()
                            )
                            return true
                        } else {
                            logi(byteArrayOf(), byteArrayOf())
                            logi(
                                byteArrayOf(), byteArrayOf()
                            ) + "${it.forceViewAdIntervalTimes}" + logi(
                                byteArrayOf(), byteArrayOf()
                            )
                        }
                    } else {
                        logi(
                            byteArrayOf(), byteArrayOf()
                        )
                        logi(byteArrayOf(), byteArrayOf())
                    }
                }
            }
            // False here means the config is null, the interval is null, the start index is not
            // reached or the ad count is too low.
            return false
        }

        /**
         * Both guide-test helpers request the add balance and differ only in the callback that
         * handles the result.
         */
        internal fun unLockDramaGuideTest5(activity: DramaPlayActivity, unLockEpisode: DramaItem2.Episode) {
            DataCenter.center.getAddBalance(UnlockDramaGuideTest5PresenterCallback(activity, unLockEpisode))
        }

        internal fun unLockDramaGuideTest6(activity: DramaPlayActivity, unLockEpisode: DramaItem2.Episode) {
            DataCenter.center.getAddBalance(UnlockFastAdConfigCallback(activity, unLockEpisode))
        }

        /**
         * With no drama loaded on the activity, neither the loading animation nor the ad request
         * happens.
         */
        internal fun watchVideoUnlock(activity: DramaPlayActivity, unLockEpisode: DramaItem2.Episode) {
            activity.dramaItem?.let { dramaItem ->
                activity.showLoadingWithAni()
                activity.presenter.watchUnlockAd(
                    dramaItem,
                    dramaItem.progress,
                    unLockEpisode,
                    WatchVideoUnlockCallback(activity)
                )
            }
        }

        /**
         * The extra string goes to the presenter as it stands; otherwise this works like
         * watchVideoUnlock, using the movie-skit ad request and its own callback.
         */
        internal fun watchVideoUnlock1102(activity: DramaPlayActivity, unLockEpisode: DramaItem2.Episode, s: String?) {
            activity.dramaItem?.let { dramaItem ->
                activity.showLoadingWithAni()
                activity.presenter.watchUnlockMovieSkitAd(
                    s,
                    dramaItem,
                    dramaItem.progress,
                    unLockEpisode,
                    WatchVideoUnlock1102Callback(activity)
                )
            }
        }
    }

    override fun invoke(isSuccess: Boolean) {
        // The popup event is reported only on success for a user whose passed-in statistics show
        // zero added tickets.
        if (isSuccess && userStatistics.totalAddTicketTimes == 0) {
            DramaPopupReporter.reportPopupEvent(logi(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
        if (isMemberUser) {
            //vip用户
            val v50 = DramaTracker.Track50Data()
            val userInfo = DataCenter.center.getDramaIndexByCache()
            val userStatisticalData = userInfo?.userStatisticalData
            val totalAddTicketTimes = userStatisticalData?.totalAddTicketTimes
            v50.dramaItem = activity.dramaItem
            v50.moduleName = activity.moduleName
            v50.moduleOrder = activity.moduleOrder
            v50.searchKeywords = activity.searchKeywords
            v50.popName = logi(
                byteArrayOf(), byteArrayOf()
            )
            // The view count is the cached total plus one: a missing total gives 2, and a total of
            // 4 gives 5.
            v50.viewTime = (totalAddTicketTimes ?: 1) + 1
            // The track data is kept on the activity before it is sent, so later dialog tracking
            // can refer to it.
            activity.lastUnlockDramaDialogShowTrack50Data = v50
            DramaTracker.sendTrack50(v50)
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                3
            )
        } else {
            // Non-member users get an unlock route chosen from the current operate mode.
            OperateModeUtil.getInstance().getOperateMode(UnlockDramaRouteCallback(activity, unLockEpisode))
        }
    }
}
