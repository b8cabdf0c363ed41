/*
 * Builds a screen of tabbed pages: a row of tab buttons in a RecyclerView drives a ViewPager whose
 * pages are child fragments. After the view is created, initData fills the shared tabs list with
 * three fragments obtained through ARouter, plus a news tab when the channel checks allow it. The
 * same list, in the same order, feeds both the tab adapter and the pager adapter, so tab index i
 * is always page i. Tapping a tab calls setCurrentItem, which switches the page and then flips the
 * selected flags so that only the tapped tab shows its selected colour and icon.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AdSettingsConstants;
import unnamed.ChannelChecker;
import unnamed.DebugFlags;
import unnamed.DeviceInfoHelper2;
import unnamed.ImmersiveUtil;
import unnamed.StringDecoder;

/**
 * Registered under this path so that ARouter can build this fragment from the path string.
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {

    /**
     * Shared by the tab adapter's diff data, the pager adapter and refreshTabUI; the list order is
     * the page order, and tabs are only added during initData.
     */
    private List<TabInfo<LayoutBaseFragment>> tabs = new ArrayList<>();
    private TabAdapter tabAdapter;
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private AsyncListDiffer<TabInfo<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersiveUtil.setImmersive(getActivity());
        // initView must run first because initData uses viewPager and rlTab right away.
        initView(view);
        initData();
    }

    private void initView(View view){
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }
    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // navigation() returns a plain Object, so the cast assumes the route resolves to a
        // LayoutBaseFragment; the fragment receives the account id string and two boolean extras.
        LayoutBaseFragment taskFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getAccountId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabInfo<LayoutBaseFragment> taskTab = new ReviewFragment4.TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), taskFragment);
        taskTab.selectedIconRes = R.drawable.review4_topic_sel;
        taskTab.unselectedIconRes = R.drawable.review4_topic_nor;
        tabs.add(taskTab);
       // Adds the news tab only when both checks are false, so the screen has either three or four
       // tabs.
       if(!ChannelChecker.isExtraChannel(getContext()) && !isKsdjZiXunHideChannel()){
            TabInfo<LayoutBaseFragment> bdNewsTab = new ReviewFragment4.TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
           bdNewsTab.selectedIconRes = R.drawable.review4_new_sel;
           bdNewsTab.unselectedIconRes = R.drawable.review4_new_nor;
           tabs.add(bdNewsTab);
        }
        LayoutBaseFragment drMySecondSmallFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getAccountId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabInfo<LayoutBaseFragment> taskTab1 = new ReviewFragment4.TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), drMySecondSmallFragment);
        taskTab1.selectedIconRes = R.drawable.review4_text_sel;
        taskTab1.unselectedIconRes = R.drawable.review4_text_nor;
        tabs.add(taskTab1);
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getAccountId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabInfo<LayoutBaseFragment> mineTab = new ReviewFragment4.TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        mineTab.selectedIconRes = R.drawable.review4_mine_sel;
        mineTab.unselectedIconRes = R.drawable.review4_mine_nor;
        tabs.add(mineTab);

        // The span count equals the tab count, so all tabs share one row in equal columns; for
        // example, four tabs give four columns, each a quarter of the width. This must come after
        // the last tabs.add.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(),tabs.size()));
        // Both callbacks compare with TabInfo.equals, which includes the mutable selected flag, so
        // a tab whose selection changed is seen as a different item.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabInfo<LayoutBaseFragment>>(tabs){
            @Override
            public boolean areItemsTheSame(@NonNull TabInfo<LayoutBaseFragment> oldItem, @NonNull TabInfo<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabInfo<LayoutBaseFragment> oldItem, @NonNull TabInfo<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });
        // Pages come from the same tabs list, so pager position i matches tab row i.
        CommonFragmentAdapter commonAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonAdapter);
        // Keeps every page alive off screen; with four tabs the limit is 3, with three tabs it is
        // 2.
        viewPager.setOffscreenPageLimit(tabs.size()-1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tapped row position is used directly as the page index.
        tabAdapter.setOnItemClickListener((adapter, view1, position) -> setCurrentItem(position));


        // All selected flags start false, so this marks tab 0, notifies only that row and shows
        // the first page.
        setCurrentItem(0);
    }
    // The news tab is hidden for this kernel version on the listed channels
    private boolean isKsdjZiXunHideChannel() {
        // True only when kernelVersion matches the decoded string and at least one of the four
        // channel checks holds; because initData already requires isExtraChannel to be false, the
        // extra-channel branch cannot affect the result there.
        return AdSettingsConstants.kernelVersion.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                &&(ChannelChecker.isTertiaryChannel(getContext()) ||
                ChannelChecker.isExtraChannel(getContext())
                || ChannelChecker.isSpecialChannel(getContext())
                || ChannelChecker.isAlternateChannel(getContext())
        );
    }
    /**
     * Binds each row's text, text colour and icon from the item's selected flag, using the single
     * tab layout passed to the constructor.
     */
    public static final class TabAdapter extends BaseQuickAdapter<ReviewFragment4.TabInfo<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, ReviewFragment4.TabInfo<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // Performs the same binding as convert when the adapter rebinds a row with a payload
            // list.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.label);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // valid colour such as #RRGGBB.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReviewFragment4.TabInfo item) {
            helper.setText(R.id.tv_tab_text, item.label);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

    // Marks only the tab at index as selected, refreshing the tabs whose state changed
    private void refreshTabUI(int index) {
        // Example: with flags [true, false, false] and index 2, tab 0 is cleared, tab 2 is set and
        // tab 1 is left alone, giving two notifications. Re-selecting the current tab sends none.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // Notifies per changed row, so only the rows whose state flipped are rebound.
                    tabAdapter.notifyItemChanged(i,null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i,null);
                }
            }
        }
    }
    private void setCurrentItem(int index){
        // The page switches first and the tab flags follow; an index outside 0..size-1 leaves
        // every tab unselected in refreshTabUI.
        viewPager.setCurrentItem(index);
        refreshTabUI(index);
    }

    /**
     * Pairs a label and a page fragment with two drawable ids and a selection flag; the icon ids
     * and the flag are public and set after construction.
     */
    public static final class TabInfo<T extends BaseFragment> implements unnamed.TabInfo {
        public final String label;
        private final T fragment;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        /**
         * In the shown code this is changed only by refreshTabUI, which keeps at most one tab
         * true.
         */
        public boolean selected;


        public TabInfo(String label, T fragment) {
            this.label = label;
            this.fragment = fragment;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TabInfo<?> tabInfo = (TabInfo<?>) o;
            // Compares all five fields, including the mutable selected flag and the icon ids, so
            // two tabs that differ only in selection are unequal.
            return selectedIconRes == tabInfo.selectedIconRes &&
                    unselectedIconRes == tabInfo.unselectedIconRes &&
                    selected == tabInfo.selected &&
                    Objects.equals(label, tabInfo.label) &&
                    Objects.equals(fragment, tabInfo.fragment);
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so the hash changes whenever selected or an icon id
            // changes.
            return Objects.hash(label, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return label;
        }

    }
}
