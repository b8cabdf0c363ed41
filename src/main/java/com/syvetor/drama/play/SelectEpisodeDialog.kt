/*
 * Shows an animated dialog for choosing an episode of a drama. The header shows the title, episode
 * count and ticket balance, and below it a TabLayout bound to a ViewPager2 pages the episodes in
 * groups, with one TabEpisodePageFragment per group. init() builds everything once: it fills the
 * header from one of two drama source types, wires the ticket entry to navigate away, then builds
 * the tabs and opens the group holding the current episode. Results leave only through the
 * constructor callbacks: a picked episode, or null on cancel, ticket clicks, and tab switches.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationHelper2
import unnamed.DramaEvent
import unnamed.DramaItem2
import unnamed.ListChunks
import unnamed.StringDecoder

class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem2,
    var onEpisodeClickListener: (episode: DramaItem2.Episode?) -> Unit,
    var onTicketContentClickListener: () -> Unit,
    var onTabChangeClickListener: () -> Unit,
) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {


    /**
     * Styles a tab's custom view as selected (bold, underline visible) or unselected (normal
     * weight, underline INVISIBLE so the tab keeps its height). The custom layout must already be
     * set, because customView!! throws otherwise; this is why the strategy below calls
     * setCustomView before this.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val tabTextView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val tabUnderLineView = tab.customView!!.findViewById<View>(R.id.under_line)
            tabTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            tabUnderLineView.visibility = View.VISIBLE
        } else {
            val tabTextView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val tabUnderLineView = tab.customView!!.findViewById<View>(R.id.under_line)
            tabTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            tabUnderLineView.visibility = View.INVISIBLE
        }
    }

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Pairs a tab title with the page fragment shown for it. The index in the tabs list is the
     * position shared by the adapter and the mediator.
     */
    class EpisodeTab(var title: String, var fragment: TabEpisodePageFragment)

    // Adapter for ViewPager2
    class EpisodeTabAdapter(
        activity: FragmentActivity,
        var tabs: List<EpisodeTab>,
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = tabs.size

        /**
         * Returns the fragment already built in init instead of creating one, so each page keeps
         * the episodes, current index and click listener set on it there.
         */
        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    override fun getOutAnimation(): AnimationSet? {
        return AnimationHelper2.createSlideInFromTop(context)
    }

    override fun getInAnimation(): AnimationSet? {
        return AnimationHelper2.createSlideInFromBottom(context)
    }

    @SuppressLint("")
    override fun init() {
        // Paints the navigation bar white, then hides it while the dialog is showing. window is
        // nullable, so this step is skipped when there is none.
        window?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(it.context, R.color.color_ffffff)
            );
            BarUtils.setNavBarVisibility(it, false);
        }

        // 初始化Tabs
        fun setupTabs() {
            val titleView = findViewById<TextView>(R.id.drama_title)
            val episodeTotalView = findViewById<TextView>(R.id.drama_episode_total)
            val ticketCountView = findViewById<TextView>(R.id.current_tickect_count)
            val tabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
            val viewPager2 = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
            val g_tickect = findViewById<Group>(R.id.g_tickect)
            val payFufContent = findViewById<TextView>(R.id.drama_mine_desc)
            payFufContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val tv_more_tickect_desc = findViewById<TextView>(R.id.tv_more_tickect_desc)
            tv_more_tickect_desc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // These defaults stay in place when dramaSourceType is neither 1 nor 3: an empty id
            // and episode 1. With episode numbers starting at 1, no group ends before episode 1,
            // so the first tab opens.
            var dramaId = ""
            var currentEpisode = 1

            when (dramaItem.dramaSourceType) {
                1 -> {
                    titleView?.text = dramaItem.videoUrl
                    // A nonzero gzdpStatus puts the decoded text before the count and zero puts it
                    // after; the number shown is totalEpisodes either way.
                    episodeTotalView?.text = if (dramaItem.gzdpStatus != 0) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${dramaItem.totalEpisodes}集"
                    } else {
                        "${dramaItem.totalEpisodes}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                    }
                    dramaId = dramaItem.dramaId
                    currentEpisode = dramaItem.progress
                }

                3 -> {
                    titleView?.text = dramaItem.gzZPDrama.dramaName
                    episodeTotalView?.text = "${dramaItem.gzZPDrama.maxEpisodeNo}${
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }"
                    dramaId = dramaItem.gzZPDrama.dramaId
                    currentEpisode = dramaItem.gzZPDrama.current
                }
            }

            //福利
            val ticketView = findViewById<View>(R.id.ticket_content)
            // Closes the dialog, reports the click, posts DramaEvent(1), and only then asks
            // DramaRouterPath for the page before routing. The routed string joins the supplied
            // value with the dramaId picked above, so with an unknown source type it ends with an
            // empty id.
            ticketView?.setOnClickListener {
                dismiss()
                onTicketContentClickListener.invoke()
                EventBus.getDefault().post(DramaEvent(1))
                DramaRouterPath.requestFuLiPage {
                    ARouter.getInstance().build(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ).withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        "$it${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dramaId",
                    ).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // Operate modes 4 and 5 always hide the ticket group. For other modes visibility waits
            // on the withdraw-guide status, hiding the group when isStatus1102, isStatus1103 or
            // isStatus1104 accepts it. INVISIBLE keeps the group's space in the layout.
            OperateModeUtil.getInstance().getOperateMode { mode ->
                if (mode == 4 || mode == 5) {
                    g_tickect?.visibility = View.INVISIBLE
                } else {
                    var getWithdrawGuide = { status: Int ->
                        if (UserUtil.isStatus1102(status) || UserUtil.isStatus1103(status) || UserUtil.isStatus1104(status)) {
                            g_tickect?.visibility = View.INVISIBLE
                        } else {
                            g_tickect?.visibility = View.VISIBLE
                        }
                    }
                    DataCenter.getInstance().getWithdrawGuide(getWithdrawGuide)
                }
            }
            // Writes the current ticket count into the header whenever DataCenter delivers it.
            var ticketCountAction = { curTicketCount: Int, ticketHistory: Int ->
                ticketCountView?.text = "$curTicketCount"
            }
            DataCenter.getInstance().requestUserMovieTicket(ticketCountAction)

            val tabs = mutableListOf<EpisodeTab>()
            // Ends as the index of the tab holding currentEpisode, counted as the number of groups
            // whose last episode comes before it. For example, 50 episodes grouped 1-21, 22-42 and
            // 43-50 with currentEpisode 30 gives idx 1, the second tab. This relies on the
            // episodes being in ascending order.
            var idx = 0

            val episodes = dramaItem.episodes
            val chunked = ListChunks.chunk(episodes, 21)
            for (chunk in chunked) {
                val size = chunk.size
                val item = chunk[size - 1]
                val end = item.episodeIndex
                var tabTitle = ""
                var fragment: TabEpisodePageFragment

                // A multi-episode group is titled by its first and last numbers, such as "22-42".
                // A one-episode group, such as a lone episode 43, is titled "43".
                if (size > 1) {
                    tabTitle = "${chunk[0].episodeIndex}-$end"
                } else {
                    tabTitle = "${chunk[0].episodeIndex}"
                }
                if (end < currentEpisode) {
                    idx++
                }

                // Each page gets its own copy of the group's episodes plus the current episode
                // number, which the page can use to mark the playing episode.
                fragment = TabEpisodePageFragment()
                val episodeList = mutableListOf<DramaItem2.Episode>()
                episodeList.addAll(chunk)
                fragment.episodes = episodeList
                fragment.currentIndex = currentEpisode
                // Picking an episode closes the dialog without the out animation, then reports the
                // chosen episode.
                fragment.onItemClickListener = {
                    dismissNoAnimation()
                    onEpisodeClickListener.invoke(it)
                }

                tabs.add(EpisodeTab(tabTitle, fragment))
            }

            val adapter = EpisodeTabAdapter(activity, tabs)
            viewPager2?.adapter = adapter


            // Set the custom view of each tab
            val strategy = TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
                // Only the tab at idx starts with selected styling. The selection listener is
                // added later, so this initial styling is the only styling the tabs get until it
                // is registered.
                updateTabTextView(tab, position == idx)
                tab.setText(tabs[position].title)
                // Consuming the long press stops any default long-press handling on the tab view.
                tab.view.setOnLongClickListener {
                    return@setOnLongClickListener true
                }
                tab.view.setOnClickListener {

                }
            }
            // attach() creates one tab per adapter item and runs the strategy on each. Both views
            // are force-unwrapped here, so the layout must contain them.
            tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager2!!, strategy).also { it.attach() }
            // Posted so the jump to idx happens after the pager has taken its adapter. The
            // listener is registered only after that jump, so the listener does not see the jump
            // as a tab change.
            viewPager2.post {
                viewPager2.setCurrentItem(idx)
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    @SensorsDataInstrumented
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            updateTabTextView(it, true)
                        }
                        // Every selection after registration triggers onTabChangeClickListener,
                        // including pager swipes, which the mediator turns into tab selections.
                        onTabChangeClickListener.invoke()
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let {
                            updateTabTextView(it, false)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {

                    }

                })
            }
        }

        setupTabs()
        // Cancelling by back or touching outside reports null through the episode callback, so the
        // caller is told whenever the dialog closes without a pick.
        setOnCancelListener {
            onEpisodeClickListener(null)
        }
    }

    companion object {
        /**
         * Builds the dialog, shows it at once, and returns it so the caller can dismiss it later.
         */
        fun showDialog(
            activity: FragmentActivity,
            dramaItem: DramaItem2,
            onEpisodeClickListener: (episode: DramaItem2.Episode?) -> Unit,
            onTicketContentClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit
        ): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog(
                activity,
                dramaItem,
                onEpisodeClickListener,
                onTicketContentClickListener,
                onTabChangeClickListener
            )
            dialog.show()
            return dialog
        }
    }
}
