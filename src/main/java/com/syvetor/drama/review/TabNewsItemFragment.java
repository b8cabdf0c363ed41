/*
 * Fills one tab page with content for a single news channel. newInstance packs the channel and a
 * refresh flag into the arguments. onViewCreated reads them back and asks the ComponentManager
 * content provider to create a fragment for that channel. The provider's callback passes that
 * fragment to showDpFragment, which configures it with the refresh flag and swaps it into the
 * id_dp_content container, but only while this fragment is still added.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.StringPair;
import kotlin.Unit;
import unnamed.StringDecoder;
import kotlin.jvm.functions.Function1;

public class TabNewsItemFragment extends LayoutBaseFragment {
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private boolean needRefresh;

    private int retryCount = 0;
    private boolean hasDoneReplaceDpRefresh;

    /**
     * Arguments survive re-creation by the system, unlike constructor parameters, so onViewCreated
     * reads the channel and flag back from them.
     */
    public static TabNewsItemFragment newInstance(String channel, boolean needRefresh) {
        Bundle args = new Bundle();
        args.putString(CHANNEL, channel);
        args.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Restored state is ignored
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no channel, so no content fragment is requested and the
        // container stays empty.
        if (getArguments() == null) {
            return;
        }

        String channel = getArguments().getString(CHANNEL);
        // Stored in a field before the request because showDpFragment reads it, and the callback
        // could run during the createChannelFragment call itself.
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String builder = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (getView() == null);
        // The result arrives through the Function1 callback rather than as a return value, so the
        // page is filled only when the provider invokes it.
        ComponentManager.Companion.getInstance().getContentProvider().createChannelFragment(getContext(), channel, new StringPair("", ""),  new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String builder = TabNewsItemFragment.this +
                        channel +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                showDpFragment(fragment);
                return null;
            }
        });
    }

    private void showDpFragment(Fragment fragment) {
        // The callback can arrive after this fragment has been removed, for example when the pager
        // drops the page. Using the child fragment manager then would throw, so nothing is shown.
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String stringBuilder = this +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                // Passes the stored needRefresh flag and the value 1 to the provider before the
                // fragment is attached.
                ComponentManager.Companion.getInstance().getContentProvider().configureFragment(fragment, needRefresh, 1);
                // replace removes whatever fragment the container already held, so a second
                // callback swaps the content instead of stacking it. commitNowAllowingStateLoss
                // runs the transaction at once and does not throw if state was already saved.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, fragment).commitNowAllowingStateLoss();
                StringDecoder.decode(new byte[]{-44, -88, -120, -34, -86, -84}, new byte[]{49, 51, 50, 57, 54, 51, 54, 51, 56});
                String stringBuilder1 = this +
                        StringDecoder.decode(new byte[]{101, 82, 80, 119, 83, 68, 69, 122, 76, 84, 94, 116, 75, 87, 84, 91, 86, 86, 69, 19, 83, 93, 82, 19, 69, 91, 87, 70, 119, 66, 127, 68, 82, 81, 94, 93, 95, 71, 18, 93, 89, 93, 83, 29}, new byte[]{49, 51, 50, 57, 54, 51, 54, 51, 56});
            } catch (Exception e) {
                // Any exception from configuring or attaching is caught here, leaving the page
                // without channel content.
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // When not added, returns early if a view still exists; either way the provider's
            // fragment is not attached.
            if (getView() != null) {
                return;
            }
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            String builder = this +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
