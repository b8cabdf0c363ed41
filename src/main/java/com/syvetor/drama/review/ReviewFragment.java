/*
 * Hosts a three-slot bottom tab bar over a ViewPager of child fragments. onViewCreated binds the
 * bar views and builds two fragments through ARouter. Unless ChannelChecker reports the extra
 * channel, it also adds a news fragment for the middle slot. It then wires pager swipes and bar
 * clicks to each other. Bar highlighting always uses slot indexes 0 to 2, while the pager may hold
 * only two pages, so refreshUI and setCurrentItem translate between them: the last page maps to
 * slot 2, and slot 2 clamps to the last page.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugFlags;
import unnamed.ChannelChecker;
import com.syvetor.drama.review.ReviewFragment3.TabItem;
import unnamed.StringDecoder;
import unnamed.ImmersiveUtil;
import unnamed.DeviceInfoHelper2;

/**
 * Registered with ARouter under this path, so the fragment can be created by route.
 */
@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {

    /**
     * Created in onViewCreated. Its page count drives the slot-to-page mapping in the page
     * listener and in setCurrentItem.
     */
    private CommonFragmentAdapter<TabItem<LayoutBaseFragment>> commonFragmentAdapter;

    private ViewPager viewPager;
    private LinearLayout shoutianxia;
    private ImageView ivShoutianxia;
    private ImageView ivShouzixun;
    private TextView tvShoutianxia;
    private TextView tvShouzixun;
    private LinearLayout shouzixun;
    private TextView tvMine;
    private ImageView ivMine;
    private LinearLayout mine;

    /**
     * Must run before refreshUI, which sets the selected state on the icons and labels found here.
     * Each label's text comes from StringDecoder.
     */
    private void initView(View view) {
        shoutianxia = (LinearLayout) view.findViewById(R.id.shoutianxia);
        ivShoutianxia = (ImageView) view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = (TextView) view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        shouzixun = (LinearLayout) view.findViewById(R.id.shouzixun);
        ivShouzixun = (ImageView) view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = (TextView) view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        mine = (LinearLayout) view.findViewById(R.id.mine);
        ivMine = (ImageView) view.findViewById(R.id.iv_mine);
        tvMine = (TextView) view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first so the click listeners and the final refreshUI call have targets.
        initView(view);
        ImmersiveUtil.setStatusBarTransparent(getActivity());
        ImmersiveUtil.setImmersiveLayout(getActivity(), view);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        List<TabItem<LayoutBaseFragment>> fragments = new ArrayList<>();

        // Both routed fragments get a string extra and two boolean extras. The string extra is the
        // value from DeviceInfoHelper2.getAccountId followed by a decoded suffix. navigation
        // returns an Object, which is cast here to the fragment base type.
        LayoutBaseFragment shoutianxiaFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getAccountId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();


        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getAccountId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();


        // The order of adding sets the page indexes: the first page is always slot 0, and
        // mineFragment is always the last page.
        fragments.add(new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), shoutianxiaFragment));

        // On the extra channel, the middle slot is hidden and no news page is added, which leaves
        // two pages.
        if (ChannelChecker.isExtraChannel(getContext())) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            fragments.add(new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance()));
        }

        fragments.add(new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment));

        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), fragments);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every page other than the current one alive: a limit of 2 with three pages, or 1
        // with two pages.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last page always highlights slot 2. So with two pages, page 1 lights the
                // mine slot rather than the hidden middle one.
                refreshUI(position == commonFragmentAdapter.getCount() - 1 ? 2 : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each bar item highlights its slot at once and then moves the pager. When the page
        // actually changes, onPageSelected repeats the highlight for the same slot.
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Clickable only while visible, which means the news page exists at index 1.
        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mine.setOnClickListener(v -> {
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Starts with slot 0 highlighted, matching the pager's initial page.
        refreshUI(0);
    }

    /**
     * Marks one slot's icon and label as selected and clears the other two. An index outside 0 to
     * 2 changes nothing.
     */
    private void refreshUI(int index) {
        switch (index) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);

                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);

                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);

                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);

                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);

                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);

                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
        }
    }


    private void setCurrentItem(int pos) {
        refreshUI(pos);
        // Clamps the slot to the last page: with two pages, slot 2 becomes page 1.
        viewPager.setCurrentItem(Math.min(pos, commonFragmentAdapter.getCount() - 1));
    }


}
