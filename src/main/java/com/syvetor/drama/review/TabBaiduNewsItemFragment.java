/*
 * Shows one news page whose body is a child fragment obtained from the news provider. newInstance
 * packs the channel, refresh flag and content position values into arguments, and onViewCreated
 * reads them back and calls refreshData. The first refreshData asks the provider for a content
 * fragment through an ItemCallback holding this page; onDpFragmentReady then places that fragment
 * and keeps its refresh Runnable, which later refreshData calls run instead of loading again.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;
import unnamed.StringDecoder;
import unnamed.ItemCallback;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {

    /**
     * Argument keys used by both newInstance and onViewCreated, so the written and read keys
     * always match.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String channel;
    private Runnable refreshFragmentRunnable;
    private boolean needRefresh;

    private String contentPosName;
    private String contentPosId;
    private Fragment dpFragment;


    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }


    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh, String contentPosName, String contentPosId) {
        Bundle args = new Bundle();
        args.putString(CHANNEL, channle);
        args.putBoolean(NEED_REFRESH, needRefresh);

        args.putString(CONTENT_POS_NAME, contentPosName);
        args.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments nothing is read or loaded and the content container stays empty.
        if (getArguments() == null) return;
        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);

        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);
        refreshData();
    }

    /**
     * The state a state-saving pager offers when re-creating this page is dropped, so the page
     * rebuilds from its arguments only.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
        //不保存fragment的状态
    }

    private Unit applyDpFragment(Fragment fragment, Runnable refreshFragmentRunnable) {
        showDpFragment(fragment);
        this.refreshFragmentRunnable = refreshFragmentRunnable;
        return null;
    }

    public void refreshData() {
        // Reuses the child only if it is still added and has a refresh action; otherwise an empty
        // or null channel skips loading entirely.
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
        } else {
            if (!TextUtils.isEmpty(channel)) {
                ComponentManager.Companion.getInstance().getNewsProvider().loadNewsFragment(getContext(), contentPosId, channel, needRefresh, 2, new ItemCallback(TabBaiduNewsItemFragment.this));
            }
        }
    }


    public Unit onDpFragmentReady(Fragment dpFragment, Runnable refreshFragmentRunnable) {
        applyDpFragment(dpFragment, refreshFragmentRunnable);
        return null;
    }

    private void showDpFragment(Fragment fragment) {
        dpFragment = fragment;
        // The fragment is recorded even when this page is not added, but the replace is committed
        // only while added; commitNowAllowingStateLoss runs it at once and tolerates a commit
        // after state is saved.
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, fragment)
                        .commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else if (getView() != null) {
        }
    }


}
