/*
 * Builds the episode list for each requested drama from the items passed to invoke. The work runs
 * on a background executor, and the result goes back through successCallback, posted via
 * ThreadUtils2. Items are taken in dramaId order through DataCenter.findItem, and items that are
 * not found or have no gzdpDrama are left out. Episodes are merged in a sorted set from three
 * sources: every number up to gzdpDrama.total, the unLockEpisodes strings, and 1..unlockIndex.
 * finishEpisodes then marks entries finished, and center.resolveViewOrder runs last on each item.
 */
package com.syvetor.drama.datacenter

import unnamed.AsyncExecutor
import unnamed.DramaItem2
import unnamed.ThreadUtils2

class DataCenterRequestDramaDetail3(
    val dramaId: List<String>,
    val center: DataCenter,
    val successCallback: (List<DramaItem2>) -> Unit
) : (List<DramaItem2>) -> Unit {

    /**
     * Each item that findItem returns is changed in place: its episodes field is replaced, and its
     * finished flags are set.
     */
    override fun invoke(result: List<DramaItem2>) {
        AsyncExecutor.getInstance().execute {
            val list = mutableListOf<DramaItem2>()
            for (it in dramaId) {
                val item = DataCenter.findItem(center, it, result) ?: continue
                if (item.gzdpDrama != null) {
                    val episodes = sortedSetOf<DramaItem2.Episode>()
                    // Numbers run from 1 to total and are all created with true, so a total of 0
                    // or less gives an empty set.
                    for (index2 in 0 until item.gzdpDrama!!.total) {
                        val ep = DramaItem2.Episode.createEpisode(index2 + 1, true)
                        episodes.add(ep)
                    }
                    val unlockEpisodes = sortedSetOf<DramaItem2.Episode>()
                    val unLockEpisodes = item.unLockEpisodes
                    if (unLockEpisodes != null) {
                        // each entry is either a single episode number or a from/to pair
                        for (s in unLockEpisodes) {
                            val split = s.split(*arrayOf<String>())
                            if (split.isNotEmpty()) {
                                try {
                                    // A two-part entry adds every number from its first part to
                                    // its second, inclusive, so 3 and 5 add 3, 4 and 5. If either
                                    // part is not a number, the whole entry is dropped by the
                                    // catch below.
                                    if (split.size > 1) {
                                        val from = split[0].toInt()
                                        val to = split[1].toInt()
                                        for (index3 in from..to) {
                                            val ep = DramaItem2.Episode.createEpisode(index3, false)
                                            unlockEpisodes.add(ep)
                                        }
                                    } else {
                                        val episodeStart = split[0].toInt()
                                        val ep =
                                            DramaItem2.Episode.createEpisode(episodeStart, false)
                                        unlockEpisodes.add(ep)
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }

                    // A value of 3 adds episodes 1, 2 and 3, created with false, while 0 or less
                    // adds none.
                    if (item.unlockIndex > 0) {
                        for (index4 in 1..item.unlockIndex) {
                            val episode = DramaItem2.Episode.createEpisode(index4, false)
                            unlockEpisodes.add(episode)
                        }
                    }

                    // unlocked episodes replace the locked ones with the same number
                    episodes.removeAll(unlockEpisodes)
                    episodes.addAll(unlockEpisodes)
                    // The copy keeps the set's sorted order. With total 5 and nothing beyond 5
                    // unlocked, episode n sits at position n - 1, which the finish lookups below
                    // rely on.
                    item.episodes = mutableListOf<DramaItem2.Episode>().apply {
                        addAll(episodes)
                    }

                    val finishEpisodes = item.finishEpisodes
                    if (finishEpisodes != null) {
                        for (s in finishEpisodes) {
                            val split = s.split(*arrayOf<String>())
                            if (split.isNotEmpty()) {
                                try {
                                    if (split.size > 1) {
                                        val from = split[0].toInt()
                                        val to = split[1].toInt()
                                        for (index5 in from..to) {
                                            // A number outside the list throws
                                            // IndexOutOfBoundsException, which the catch swallows.
                                            // In a range, the episodes marked before the bad
                                            // number stay finished.
                                            item.episodes[index5 - 1].finished = true
                                        }
                                    } else {
                                        val episodeStart = split[0].toInt()
                                        item.episodes[episodeStart - 1].finished = true
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                    center.resolveViewOrder(item)
                    list.add(item)
                }
            }

            // The callback is posted even when no item matched, in which case it gets an empty
            // list.
            ThreadUtils2.post {
                successCallback.invoke(list)
            }
        }
    }
}
