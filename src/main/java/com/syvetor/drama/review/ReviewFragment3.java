/*
 * Builds a row of tabs, each pairing a title, two icon drawables and a child fragment, and shows
 * the titles and icons in a RecyclerView grid while a ViewPager shows the fragments. initData
 * fills one shared tabs list, and that list backs both the tab adapter (fed through a diff
 * callback) and the fragment pager adapter, so a tab's index is also its page index. Which tab is
 * selected lives in each TabItem's selected flag. Swiping a page or tapping a tab both end in
 * refreshTabUI, which flips those flags and rebinds only the rows that changed.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import unnamed.DebugFlags;
import unnamed.ChannelChecker;
import unnamed.DeviceInfoHelper2;
import unnamed.ImmersiveUtil;
import unnamed.StringDecoder;
import unnamed.TabInfo;

/**
 * Registers this fragment under a route path, so it can be created through ARouter.
 */
@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    /**
     * Shared by the grid and the pager, and its order is both the column order and the page order.
     * It is a field, so it outlives a destroyed view; initData clears it before refilling.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersiveUtil.applyImmersive(getActivity());
        // initView must run first, because initData uses viewPager and rlTab straight away and
        // would get a NullPointerException if they were unset.
        initView(view);
        initData();
    }

    /**
     * Creates the tab fragments, wires the adapters and listeners, then selects the first tab.
     * Clearing tabs first stops a recreated view from appending a second set of tabs to the list
     * kept by this fragment instance.
     */
    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);


        //添加tab
        tabs.clear();
        {
            // navigation() returns a plain Object for the built route, so the cast throws
            // ClassCastException if that route does not resolve to a LayoutBaseFragment. The
            // string extra is the account id followed by a decoded suffix. This tab passes its two
            // boolean extras as false then true, while the other routed tabs pass true then false.
            LayoutBaseFragment lookFragment
                    = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            , DeviceInfoHelper2.getAccountId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                    .navigation();
            TabItem<LayoutBaseFragment> item = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), lookFragment);
            item.selectedIconRes = R.drawable.review2_tab_look_tq_select;
            item.unselectedIconRes = R.drawable.review2_tab_look_tq_unselect;
            tabs.add(item);
        }
        {
            LayoutBaseFragment lookFragment = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            , DeviceInfoHelper2.getAccountId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                    .navigation();
            TabItem<LayoutBaseFragment> item = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), lookFragment);
            item.selectedIconRes = R.drawable.review2_tab_look_ys_select;
            item.unselectedIconRes = R.drawable.review2_tab_look_ys_unselect;
            tabs.add(item);
        }
        // This tab is added only when dpiValue is non-empty and the context is in neither checked
        // channel. There are therefore four or five tabs, and the later tabs move up one index
        // when it is left out.
        if (!TextUtils.isEmpty(AdSettingsConstants.dpiValue) && !ChannelChecker.isExtraChannel(getContext())
                && !ChannelChecker.isTertiaryChannel(getContext())) {
            LayoutBaseFragment lookFragment = TabBaiduNewsFragment.newInstance(true);
            TabItem<LayoutBaseFragment> item = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), lookFragment);
            item.selectedIconRes = R.drawable.review2_tab_look_sj_select;
            item.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(item);
        }

        {
            LayoutBaseFragment lookFragment = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            , DeviceInfoHelper2.getAccountId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                    .navigation();
            TabItem<LayoutBaseFragment> item = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), lookFragment);
            item.selectedIconRes = R.drawable.review2_tab_look_mw_select;
            item.unselectedIconRes = R.drawable.review2_tab_look_mw_unselect;
            tabs.add(item);
        }
        {
            LayoutBaseFragment lookFragment = (LayoutBaseFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withString(StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            , DeviceInfoHelper2.getAccountId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                    .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                    .navigation();
            TabItem<LayoutBaseFragment> item = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), lookFragment);
            item.selectedIconRes = R.drawable.review2_tab_look_wd_select;
            item.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
            tabs.add(item);
        }


        // One span per tab puts every tab in a single row; with five tabs the grid has five
        // columns. A span count below 1 would make GridLayoutManager throw, which cannot happen
        // here because at least four tabs are always added.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks use the full equals, which includes the selected flag. Two items that
        // differ only in selection therefore count as different items, not as a content change of
        // the same item.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // Gets the same list instance, so pager position i and tab row i refer to the same
        // TabItem.
        CommonFragmentAdapter next = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(next);
        // Keeping tabs.size() - 1 pages offscreen keeps every page alive. With five tabs the limit
        // is four, so all five fragments stay attached while switching.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The swipe path; it updates only the tab highlight, since the pager has already
                // moved.
                refreshTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap path; it moves the pager, and the highlight follows.
                setCurrentItem(position);
            }
        });
        // setCurrentItem calls refreshTabUI itself, so tab 0 is highlighted even if the pager
        // sends no page-selected event for a page it is already on.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Leaves at most the tab at position selected and notifies only rows whose flag actually
     * changed. Example: tab 0 selected, position 2 gives tab 0 true to false (notify 0) and tab 2
     * false to true (notify 2), with no other rows touched. A position outside the list clears
     * every flag.
     */
    private void refreshTabUI(int position) {
        //更新UI
        int index = 0;
        while (index < tabs.size()) {
            if (index == position) {
                if (!tabs.get(index).selected) {
                    tabs.get(index).selected = true;
                    // A null payload asks for a full rebind, so convert reads the new flag.
                    tabAdapter.notifyItemChanged(index, null);
                }
            } else {
                if (tabs.get(index).selected) {
                    tabs.get(index).selected = false;
                    tabAdapter.notifyItemChanged(index, null);
                }
            }
            index++;
        }
    }

    /**
     * On a tap this refresh also runs from onPageSelected; the second pass finds the flags already
     * set and notifies nothing.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Starts with an empty list; rows arrive through setNewDiffData. Each row's look comes
     * entirely from the item's title, selected flag and icon ids.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            int resId_tv = R.id.tv_tab_text;
            helper.setText(resId_tv, item.tabTitle);
            // Picks one of two decoded colour strings by selection state. Color.parseColor throws
            // IllegalArgumentException if the string is not a colour it can parse.
            helper.setTextColor(resId_tv, Color.parseColor(item.selected ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // After the base handling it rebinds the same fields as convert, so a partial rebind
            // shows the same result as a full bind.
            super.convertPayloads(helper, item, payloads);

            int resId_tv = R.id.tv_tab_text;
            helper.setText(resId_tv, item.tabTitle);
            helper.setTextColor(resId_tv, Color.parseColor(item.selected ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

    //Tab数据结构
    public static final class TabItem<T extends BaseFragment> implements TabInfo {
        /**
         * Title shown in the tab row and returned through title() to the pager adapter.
         */
        public final String tabTitle;
        private final T fragment;

        //选中状态的icon
        @DrawableRes
        public int selectedIconRes;
        //正常状态的icon
        @DrawableRes
        public int unselectedIconRes;

        /**
         * The only field changed after construction; refreshTabUI sets it, and both binding
         * methods read it.
         */
        public boolean selected;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }

        /**
         * Equal only when all five fields match. Example: two items with the same title, icons and
         * fragment, where only one is selected, are not equal. The fragment is compared with
         * Objects.equals, which for androidx fragments is identity.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj)
                return true;
            if (obj == null || TabItem.class != obj.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            TabItem<LayoutBaseFragment> other = (TabItem<LayoutBaseFragment>) obj;
            return this.selectedIconRes == other.selectedIconRes
                    && this.unselectedIconRes == other.unselectedIconRes
                    && this.selected == other.selected
                    && Objects.equals(this.tabTitle, other.tabTitle)
                    && Objects.equals(this.fragment, other.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, so equal items always get equal
            // hashes.
            return Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, selected);
        }
    }

}
