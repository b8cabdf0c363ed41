// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by a registry): the load-more footer: its layout, the views of its states, and convert showing its default state (the loading, fail and end views hidden).
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    /**
     * Always hides all three state views, whereas the library shows the view that matches its
     * current load-more status.
     */
    public void convert(BaseViewHolder holder) {
        hide(holder, getLoadingViewId());
        hide(holder, getLoadFailViewId());
        hide(holder, getLoadEndViewId());
    }

    private static void hide(BaseViewHolder holder, int viewId) {
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
