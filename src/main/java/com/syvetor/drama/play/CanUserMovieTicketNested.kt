/*
 * Fills the movie-ticket unlock label once the number of tickets needed is known. The label first
 * shows text built from the episode index. When the balance lists more than one current unlock
 * episode, the text is replaced. A run of consecutive numbers whose span matches the needed count
 * is shown as a start-end range, and any other list is shown as its numbers joined in order. A
 * null balance, null list, empty list or single entry keeps the first text.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2
import unnamed.UserInfo4
import unnamed.logi

class CanUserMovieTicketNested(val activity: DramaPlayActivity, val episode: DramaItem2.Episode, val movieTicketBalance: UserInfo4?) : Function1<@ParameterName(name = "needMovieTicketCount") Int, Unit> {
    override fun invoke(needMovieTicketCount: Int) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
            logi(byteArrayOf(), byteArrayOf()) + "${episode.episodeIndex}" + logi(
                byteArrayOf(), byteArrayOf())
        movieTicketBalance?.currUnlockEpisodes?.let {
            if (it.size > 1) {
                val start = it[0]
                val end = it[it.size - 1]
                // The first and last entries are read as a contiguous range. For example, [5, 6,
                // 7] with 3 needed gives 7 - 5 = 2, which matches, so the label shows 5-7.
                if (end - start == needMovieTicketCount - 1) {
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                        logi(
                            byteArrayOf(), byteArrayOf()
                        ) + "$start" + "-" + "$end" + logi(
                            byteArrayOf(), byteArrayOf()
                        )
                } else {
                    // Lists that fail the range test, such as [5, 8] with 2 needed, are appended
                    // in list order, with "" added before every entry after the first.
                    var ss = ""
                    for (i in it) {
                        if (ss != "") {
                            ss += ""
                        }
                        ss += i
                    }
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                        logi(
                            byteArrayOf(), byteArrayOf()
                        ) + ss + logi(
                            byteArrayOf(), byteArrayOf()
                        )
                }
            }
        }
    }
}
