/*
 * Builds a titled screen of news tabs over a swipeable pager from channels fetched at runtime.
 * onViewCreated sets the heading text, optionally gives the status-bar spacer the real status bar
 * height, and requests channels for the current user with a ChannelsCallback4 holding this
 * fragment. When a list reaches onChannelsLoaded, buildTabs wraps each matching entry in a TabInfo
 * carrying a new item fragment, appends it to SHOW_TABS and hands that list to TabPagerAdapter,
 * which reads titles and pages from it.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.ChannelsCallback4;
import unnamed.ChannelRequest;
import unnamed.StringDecoder;
import unnamed.ImmersiveUtil;

public class TabBaiduNewsFragment4 extends LayoutBaseFragment {

    private TabLayout newTopTab;
    private ViewPager viewPager;

    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout_4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View statusBar = view.findViewById(R.id.status_bar);
        View vDivider = view.findViewById(R.id.v_divider);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (getArguments() != null) {
            // A missing key reads as false, leaving the spacer at the height its layout gives it.
            boolean topMarginStatusBar = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (topMarginStatusBar) {
                int statusBarHeight = ImmersiveUtil.getStatusBarHeight(getActivity());
                ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
                layoutParams.height = statusBarHeight;
            }

        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        ChannelRequest request = new ChannelRequest();
        request.source = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.accountId = ComponentManager.Companion.getInstance().getAccountService().getUserId();
        ComponentManager.Companion.getInstance().getNewsProvider().loadChannels(getContext(), request, new ChannelsCallback4(this));
    }


    public static class TabInfo {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    private Unit buildTabs(List<String> channels) {
        if (channels != null) {
            for (String channle : channels) {
                // Only entries containing the decoded marker become tabs; the split's first two
                // parts give title and channel, and the full original string, not part 1, is
                // passed on to the item fragment with refresh set to true.
                if (channle.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] strs = channle.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabInfo tab = new TabInfo(strs[0], strs[1]);
                    tab.fragment = TabBaiduNewsItemFragment.newInstance(channle, true,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(tab);
                }
            }
            TabPagerAdapter adapter = new TabPagerAdapter(TabBaiduNewsFragment4.this, SHOW_TABS);

            viewPager.setAdapter(adapter);
            // Sized from all incoming channels rather than the kept tabs: 6 channels give a limit
            // of 5, so up to 5 pages stay alive on each side, and ViewPager lifts any value under
            // 1 to 1.
            viewPager.setOffscreenPageLimit(channels.size() - 1);
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }

    public static TabBaiduNewsFragment4 newInstance() {
        return newInstance(false);
    }

    public static TabBaiduNewsFragment4 newInstance(boolean topMarginStatusBar) {
        TabBaiduNewsFragment4 tabBaiduNewsFragment = new TabBaiduNewsFragment4();
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        tabBaiduNewsFragment.setArguments(args);
        return tabBaiduNewsFragment;
    }

    /**
     * Entry point for the loaded list; the raw List is read as Strings in buildTabs, a null list
     * builds nothing, and the method returns null where its Unit type is declared.
     */
    public Unit onChannelsLoaded(List channels) {
        buildTabs(channels);
        return null;
    }

    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabInfos) {
            // Built on the host's child fragment manager, so page fragments are managed under this
            // fragment, not the activity.
            super(fragment.getChildFragmentManager());
            tabs = tabInfos;

        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment stored in TabInfo rather than creating one, so repeated
            // requests for a position get the same instance.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }

}
