/*
 * Shows a list of content items in a fragment, loading them through an SDK and putting ad entries
 * between them. initData reads the content position id from the arguments, creates the adapter and
 * data list, then calls initSetup, which starts the SDK with this fragment as the store and wires
 * up refresh, load-more and item clicks. initView must already have found the load view and the
 * list before that. onLoaded keeps the loader and the channel list and asks for the first
 * channel's content, passing this fragment as the callback. onLoadedContent then appends to
 * mInfoData, or replaces it during a refresh, and hands the adapter that same list; mCount and
 * mAdIdIndex carry over between pages.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CacheStore;
import unnamed.ContentFactory;
import unnamed.ContentInfoWrapper;
import unnamed.ContentItem;
import unnamed.ContentLoadCallback;
import unnamed.ContentMarker;
import unnamed.InfoRequest;
import unnamed.LoadingListener;
import unnamed.LoadingState;
import unnamed.SdkBootstrap2;
import unnamed.StaticStringProvider;
import unnamed.StringDecoder;
import unnamed.ToastUtils2;
import unnamed.ViewUtils2;

/**
 * Summary: 该类继承BaseFragment，实现了LoadingListener、CacheStore和ContentLoadCallback接口，用于加载百度信息内容。
 */
public final class ContentBaiduInfoFragment extends BaseFragment implements LoadingListener, CacheStore,
        ContentLoadCallback {
    /**
     * Position id taken from the ContentConfig argument; when it is empty, loadData does not start
     * the SDK.
     */
    private String mContentId; // 用于存储内容ID
    /**
     * Set by onLoaded and reused by refresh and load-more, so it is null until the first onLoaded
     * call.
     */
    private ContentFactory mLoader; // 用于存储内容加载器
    /**
     * Set through setLoading; the success and error callbacks both check it for null before
     * reporting to it.
     */
    private LoadingState mPluginViewState; // 用于存储加载状态
    private ContentBaiduInfoLoadView mLoadView; // 用于存储加载视图
    private ContentBaiduInfoAdapter mAdapter; // 用于存储适配器
    private ListView mListView; // 用于存储列表视图
    /**
     * Shared list: the adapter receives this same instance, click handling indexes into it, and
     * the ad remove listener deletes from it.
     */
    private List<ContentMarker> mInfoData; // 用于存储信息数据
    /**
     * Last channel list passed to onLoaded; refresh and load-more pass it back, so only its first
     * channel is requested again.
     */
    private List<String> mChannels; // 用于存储频道列表
    // 广告ID定义
    private static final String[] XM_AD_POSITION = {}; // 用于存储广告ID数组
    private static final int BAIDU_COUNT = 3; // 每隔多少条内容插入一条广告
    // 自上次插入广告以来的内容条数，决定下一条广告插入的位置
    private int mCount = 0; // 用于记录内容条数
    /**
     * Next ad position to use; it is reset to 0 in initData only when a ContentConfig is present,
     * and wrapped with a modulo before use.
     */
    private int mAdIdIndex; // 用于存储广告ID索引

    /**
     * 初始化设置
     */
    private void initSetup() {
        // Called from initData after the adapter and data list exist; it reads mLoadView and
        // mListView, so initView has to have run first.
        final long executionTime = System.currentTimeMillis();
        // 加载数据
        loadData();
        // 设置加载视图的监听器
        mLoadView.setListener(new ContentBaiduInfoLoadView.LoadListener() {
            @Override
            public void onLoadMore() {
                // 加载更多数据
                final long executionTime = System.currentTimeMillis();
                // Load-more goes through the same onLoaded path; whether the result replaces or
                // appends is decided in onLoadedContent by mLoadView.isRefreshing().
                onLoaded(mLoader, mChannels);
                final long finalExecutionTime = System.currentTimeMillis() - executionTime;
                if (finalExecutionTime > 1713948058709L) {
                    System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRefresh() {
                // 刷新数据
                final long executionTime = System.currentTimeMillis();
                // 刷新时重置内容计数
                mCount = 0;
                // With null or empty mChannels, nothing is requested and the loading state of the
                // view is not reset by this path.
                onLoaded(mLoader, mChannels);
                final long finalExecutionTime = System.currentTimeMillis() - executionTime;
                if (finalExecutionTime > 1713948058709L) {
                    System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        // 设置适配器
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // 列表项点击事件处理
                final long executionTime = System.currentTimeMillis();
                // Positions at or past the end of mInfoData have no data entry, so they are only
                // tracked and not dispatched.
                if (position >= mInfoData.size()) {
                    // 位置合法性判定
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    final long finalExecutionTime = System.currentTimeMillis() - executionTime;
                    if (finalExecutionTime > 1713948058709L) {
                        System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // 自定点击事件处理
                ContentMarker info = mInfoData.get(position);
                // Only content entries handle clicks; inserted ad entries are StaticStringProvider
                // objects, so they are only tracked.
                if (info instanceof ContentInfoWrapper) {
                    ((ContentInfoWrapper) info).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                final long finalExecutionTime = System.currentTimeMillis() - executionTime;
                if (finalExecutionTime > 1713948058709L) {
                    System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058710L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        final long executionTime = System.currentTimeMillis();
        // Without a position id no request is built and the SDK is not started.
        if (TextUtils.isEmpty(mContentId)) {
            final long finalExecutionTime = System.currentTimeMillis() - executionTime;
            if (finalExecutionTime > 1713948058710L) {
                System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The fragment registers itself as the store of the request before the SDK manager is
        // initialised with the host activity; requireActivity throws if the fragment is not
        // attached.
        InfoRequest params = InfoRequest.newBuilder(mContentId)
                .setStore(this)
                .build();
        SdkBootstrap2.getManager().onInit(requireActivity(), params);
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058710L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        final long executionTime = System.currentTimeMillis();
        final int returnValue = R.layout.content_sdk_fragment_content_baidu;
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058710L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return returnValue;
    }

    @Override
    public void initData() {
        final long executionTime = System.currentTimeMillis();
        // 获取内容ID
        Bundle args = getArguments();
        if (args != null) {
            // A missing value, or a value of any other type, leaves mContentId and mAdIdIndex
            // unchanged.
            Serializable ext = args.getSerializable(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (ext instanceof ContentConfig) {
                mContentId = ((ContentConfig) ext).contentPosId;
                mAdIdIndex = 0;
            }
        }
        // 创建适配器项
        mAdapter = new ContentBaiduInfoAdapter();
        // 创建数据项
        mInfoData = new ArrayList<>();
        // 初始化设置
        initSetup();
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058710L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void initView() {
        final long executionTime = System.currentTimeMillis();
        // The list view belongs to the load view layout, so it is fetched from the load view
        // rather than looked up directly.
        mLoadView = findViewById(R.id.content_sdk_content_layout);
        mListView = mLoadView.getListView();
        // 隐藏加载视图
        ViewUtils2.hide(mLoadView);
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058710L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        final long executionTime = System.currentTimeMillis();
        // 遍历列表项，释放广告资源
        if (mListView != null) {
            // getChildAt only reaches the rows currently attached to the list.
            for (int i = 0; i < mListView.getChildCount(); i++) {
                View child = mListView.getChildAt(i);
                if (child instanceof ContentBaiduInfoItemXmView) {
                    // 关闭资源释放
                    ((ContentBaiduInfoItemXmView) child).release();
                }
            }
        }
        // Ad views are released before the base class handles destruction.
        super.onDestroy();
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058710L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onLoaded(@NonNull ContentFactory loader, List<String> channels) {
        final long executionTime = System.currentTimeMillis();
        // The loader and channels are stored even when the channel list is empty, so later refresh
        // or load-more calls reuse them.
        if (channels != mChannels) {
            mChannels = channels;
        }
        if (loader != mLoader) {
            mLoader = loader;
        }
        // 有渠道数据才继续
        if (channels == null || channels.isEmpty()) {
            final long finalExecutionTime = System.currentTimeMillis() - executionTime;
            if (finalExecutionTime > 1713948058710L) {
                System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // 加载第一个频道的内容
        mLoader.loadContent(channels.get(0), this);
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058710L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onLoadedContent(String channelId, List<ContentItem> items) {
        final long executionTime = System.currentTimeMillis();
        // 记录加载状态
        if (mPluginViewState != null) {
            // Reported before the adapter check, so the state changes even if no rows are added.
            mPluginViewState.changeLoading(4);
        }
        if (mAdapter != null) {
            ViewUtils2.show(mLoadView);
            // 清空数据，因为要刷新
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }
            // 填充数据
            if (items != null && !items.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    ContentInfoWrapper itemView = new ContentInfoWrapper(items.get(i));
                    mInfoData.add(itemView);
                    // Example with BAIDU_COUNT 3 and mCount 0: a page of 5 items adds an ad entry
                    // after the third item and leaves mCount at 2. The first item of the next page
                    // then brings it to 3 and adds the next ad entry. When XM_AD_POSITION has no
                    // entries no ad entry is added, but mCount is still reset.
                    mCount++; // 内容计数器新增
                    // 内容计数满足条件才插入广告
                    if (mCount == BAIDU_COUNT) {
                        // 没有广告位时不插入广告
                        if (XM_AD_POSITION.length > 0) {
                            // Wraps an index that has run past the array, so positions are used in
                            // rotation; with two positions, index 2 becomes 0.
                            if (mAdIdIndex >= XM_AD_POSITION.length) {
                                mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                            }
                            mInfoData.add(new StaticStringProvider(XM_AD_POSITION[mAdIdIndex++]));
                        }
                        // 插入后计数重置为 0
                        mCount = 0;
                    }
                }
                // 绑定广告移除监听
                mAdapter.setRemoveListener(new ContentBaiduInfoItemXmView.OnAdRemovedListener() {
                    @Override
                    public void onAdRemoved(ContentMarker info) {
                        final long executionTime = System.currentTimeMillis();
                        try {
                            synchronized (this) {
                                // A new listener is set on every non-empty page. It removes only
                                // ad entries, and it refreshes the adapter only when the entry was
                                // actually in mInfoData.
                                if (info instanceof StaticStringProvider) {
                                    // 从数据列表中删除广告项数据后，刷新适配器界面数据
                                    if (mInfoData.remove(info)) {
                                        mAdapter.setData(mInfoData);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } finally {
                            final long finalExecutionTime =
                                    System.currentTimeMillis() - executionTime;
                            if (finalExecutionTime > 1713948058710L) {
                                System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    }
                });
                // The adapter is given the same mInfoData list again and redrawn; with null or
                // empty items the adapter is left as it was.
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs whether or not items arrived, so the refresh or load-more state of the view always
        // ends here.
        mLoadView.resetLoading();
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058710L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onLoadedContentError(String msg) {
        final long executionTime = System.currentTimeMillis();
        // The message is shown as a toast only for a failed refresh; a failed load-more just
        // updates the footer.
        if (mLoadView.isRefreshing()) {
            ToastUtils2.showText(requireContext(), msg);
        }
        mLoadView.updateFooter();
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058710L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String error) {
        final long executionTime = System.currentTimeMillis();
        // Unlike the content error path, this reports to the loading state and never shows a
        // toast.
        if (mPluginViewState != null) {
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooter();
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058710L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void setLoading(LoadingState state) {
        final long executionTime = System.currentTimeMillis();
        // onLoadedContent and onLoadedError read this state; it may still be null when they run.
        mPluginViewState = state;
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058710L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
