/*
 * Shows a list of episodes as a three-column grid and reports which episode the user taps. The
 * host sets episodes, currentIndex and onItemClickListener before the view is created.
 * onViewCreated then waits for DataCenter's new-user flag, and only inside that callback does it
 * build TabEpisodePageAdapter, add spacing, set a GridLayoutManager and bind the list. Until the
 * callback runs, the RecyclerView has no adapter and shows nothing.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import unnamed.DimenUtils
import unnamed.DramaItem2
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {

    /**
     * Read once when the adapter is filled, and again on each click to look up the tapped episode
     * by position.
     */
    var episodes: List<DramaItem2.Episode>? = null
    /**
     * Copied into the adapter at construction, so changing it afterwards does not move the
     * highlight.
     */
    var currentIndex: Int? = null
    /**
     * Receives the episode at the tapped position, or null when episodes is null.
     */
    var onItemClickListener: ((episode: DramaItem2.Episode?) -> Unit)? = null

    /**
     * Stays null until the new-user callback builds it.
     */
    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null

    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }


    /**
     * Styles each cell in tiers. The cell matching currentIndex gets the select background.
     * Otherwise memberUserWhetherItWorks decides first, then item.locked, and each tier applies
     * its own decoded color string.
     */
    class TabEpisodePageAdapter(
        val currentIndex: Int?,
        val memberUserWhetherItWorks: Boolean
    ) :
        BaseQuickAdapter<DramaItem2.Episode,
                BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {
        /**
         * Called for each bound row. A null item leaves the recycled view untouched, and a null
         * episodeName keeps whatever title that holder last showed.
         */
        override fun convert(helper: BaseViewHolder, item: DramaItem2.Episode?) {
            item?.let {
                item.episodeName?.let {
                    helper.setText(R.id.tv_title, it)
                }
                // Matches on episodeIndex, not list position. For example, currentIndex 3
                // highlights the cell whose episodeIndex is 3, even if that cell sits at position
                // 2.
                if (item.episodeIndex == currentIndex) {
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )
                    helper.setTextColor(
                        R.id.tv_title,
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                } else {

                    // When this flag is true, the item's locked state is never consulted.
                    if (memberUserWhetherItWorks) {
                        helper.setTextColor(
                            R.id.tv_title,
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        )
                        helper.setBackgroundRes(
                            R.id.fl_item,
                            R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )

                    } else {
                        // Reached only when the member flag is false. Locked and unlocked cells
                        // differ here only by text color, since both use the unlock_item
                        // background.
                        if (item.locked) {
                            helper.setTextColor(
                                R.id.tv_title,
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            )

                            helper.setBackgroundRes(
                                R.id.fl_item,
                                R.drawable.gz_fragment_tab_episode_page_unlock_item
                            )

                        } else {

                            helper.setTextColor(
                                R.id.tv_title,
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            )
                            helper.setBackgroundRes(
                                R.id.fl_item,
                                R.drawable.gz_fragment_tab_episode_page_unlock_item
                            )

                        }
                    }

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



         var mEmbedRecyclerView: RecyclerView = view.findViewById(R.id.rv_content)

        // The adapter is created here because its member flag depends on the fetched new-user
        // result. If this callback never fires, the grid is never populated.
        DataCenter.getInstance().fetchNewUserFlag { isNewUser ->
            val userStatus = DataCenter.getInstance().userStatus
            // These user states always get the unlocked look
            if (UserUtil.isStatus1102(userStatus) || UserUtil.isStatus1103(userStatus) || UserUtil.isStatus1104(userStatus)) {
                tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex, true)
            } else {
                // Outside those statuses, the new-user result alone decides the member styling.
                tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex, isNewUser)
            }
            tabEpisodePageAdapter?.setNewData(episodes)
            // Applies 8dp to all four spacing arguments, with the column count 3 matching the
            // GridLayoutManager span below.
            mEmbedRecyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DimenUtils.getDimenPx(R.dimen.gz_dp_8),
                    DimenUtils.getDimenPx(R.dimen.gz_dp_8),
                    DimenUtils.getDimenPx(R.dimen.gz_dp_8),
                    DimenUtils.getDimenPx(R.dimen.gz_dp_8)
                )
            )
            // The position indexes the fragment's episodes, which is the same list just passed to
            // setNewData, so positions line up.
            tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
                onItemClickListener?.run {
                    invoke(episodes?.get(position))
                }
            }

            mEmbedRecyclerView.layoutManager = GridLayoutManager(context, 3)
            mEmbedRecyclerView.adapter = tabEpisodePageAdapter
        }
    }
}
