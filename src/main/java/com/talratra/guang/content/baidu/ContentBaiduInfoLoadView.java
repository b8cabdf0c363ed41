/*
 * Wraps a ListView inside a pull-to-refresh layout and adds a footer row that shows either a
 * loading indicator or a tap-to-retry prompt. Pull-to-refresh goes straight to the listener's
 * onRefresh. Scroll callbacks record the current position, and when scrolling stops at the end of
 * the list, onLoadMore fires once. The shared loading flag blocks repeat requests until the caller
 * clears it through updateFooter or resetLoading.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.CallTimer;
import unnamed.StringDecoder;

/**
 * 自定义的下拉刷新ListView
 * 包含底部加载更多视图
 */
public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    /**
     * Callbacks for the owner of this view; neither is called while no listener is set.
     */
    public interface LoadListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * FrameLayout that stacks the retry and loading rows in the same space, so only one of them
     * should be visible at a time.
     */
    private ViewGroup footerContainer;//底部提示父布局
    private View loadingLayout;//底部加载布局
    private View retryLayout;//底部重试布局
    /**
     * Set when onLoadMore fires; while it is true, further scroll-stop events cannot start another
     * load.
     */
    private boolean loading = false;//是否正在加载
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private LoadListener listener;
    /**
     * Recomputed on every scroll callback and compared with totalItemCount to detect the end of
     * the list.
     */
    private int lastVisibleItem;//首个可见位置加可见数量
    private int totalItemCount;//item总数


    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Builds the whole view tree in code, so every constructor must call this before any other
     * method touches the child fields.
     */
    private void initView(Context context) {
        LinearLayout loadingLayout = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView loadingText = new TextView(context);
        TextView retryText = new TextView(context);
        LinearLayout retryLayout = new LinearLayout(context);
        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerContainer = new FrameLayout(context);
        this.loadingLayout = loadingLayout;
        this.retryLayout = retryLayout;

        // One colour is shared by the loading and retry labels.
        int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

        loadingText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingText.setTextColor(textColor);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        retryText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        retryText.setTextColor(textColor);
        retryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        loadingLayout.setOrientation(LinearLayout.HORIZONTAL);
        loadingLayout.setGravity(Gravity.CENTER);
        // Both footer rows start hidden, so the footer takes no visible space until a load or
        // retry state is set.
        loadingLayout.setVisibility(View.GONE);

        retryLayout.setOrientation(LinearLayout.HORIZONTAL);
        retryLayout.setGravity(Gravity.CENTER);
        retryLayout.setVisibility(View.GONE);


        LayoutParams progressBarParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams loadingTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams retryTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams refreshLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams listViewParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams retryLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams loadingLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The margin goes around the retry text only, which enlarges the area inside the clickable
        // retry row.
        int padding = CallTimer.dpToPx(6);
        retryTextParams.setMargins(padding, padding, padding, padding);

        loadingLayout.addView(progressBar, progressBarParams);
        loadingLayout.addView(loadingText, loadingTextParams);

        retryLayout.addView(retryText, retryTextParams);

        footerContainer.addView(retryLayout, retryLayoutParams);
        footerContainer.addView(loadingLayout, loadingLayoutParams);

        // The footer is added as a list footer, so the item count the list reports in onScroll
        // includes this extra row.
        listView.addFooterView(footerContainer);

        refreshLayout.addView(listView, listViewParams);

        addView(refreshLayout, refreshLayoutParams);


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull with no listener set still shows the spinner; it stays on until
                // setRefreshing(false) or resetLoading is called.
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });

        listView.setOnScrollListener(this);
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A retry tap replays an idle-scroll event (state 0). It only reloads if the last
                // recorded position still reaches the end of the list and no load is pending.
                onScrollStateChanged(ContentBaiduInfoLoadView.getListViewOf(ContentBaiduInfoLoadView.this), 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setRefreshing(boolean refresh) {
        refreshLayout.setRefreshing(refresh);
    }

    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    /**
     * Clears the load-more guard without showing the retry row, and hides the whole footer.
     */
    public void resetLoading() {//停止上拉和下拉加载
        setRefreshing(false);
        loading = false;
        footerContainer.setVisibility(View.GONE);
    }

    /**
     * Disabling this turns off the pull gesture only; load-more on scroll still works.
     */
    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Static accessor that the retry click handler uses to reach the list field.
     */
    public static ListView getListViewOf(ContentBaiduInfoLoadView loadView) {
        return loadView.listView;
    }

    public static LoadListener getListener(ContentBaiduInfoLoadView loadView) {
        return loadView.listener;
    }

    public ListView getListView() {
        return listView;
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    /**
     * If a load-more is still pending when this is called, the footer switches to the retry row.
     * Otherwise the footer is hidden and the refresh spinner is stopped. In both cases the guard
     * is cleared so a later scroll or retry can load again.
     */
    public void updateFooter() {//更新底部状态
        if (loading) {
            footerContainer.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        } else {
            footerContainer.setVisibility(View.GONE);
            setRefreshing(false);
        }
        loading = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalCount) {
        // Example: 15 data rows plus the footer give totalCount 16; with firstVisibleItem 10 and 6
        // visible, this gives 16, which counts as the end of the list.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        totalItemCount = totalCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //此行代码实现:在滚动停止后，加载数据(滚动到底部)
        if (totalItemCount == lastVisibleItem && scrollState == SCROLL_STATE_IDLE && listener != null && !loading) {
            //这里为触发加载数据的回调
            loading = true;//修改为正在加载数据
            // The footer container is shown again here because resetLoading or updateFooter may
            // have hidden it.
            footerContainer.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.GONE);
            listener.onLoadMore();
        }
    }
}
