/*
 * Hosts ad views for list rows. It keeps one AdBannerController per ad entry in a map, so showing
 * the same entry again reuses its existing controller. showAd creates the controller on first use,
 * gives it the remove listener, hides every child except that controller's ad view, and asks it to
 * load again. release destroys every cached controller and drops the map and the listener; the
 * fragment calls it for attached rows in its onDestroy.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.AdBannerController;
import unnamed.ContentMarker;
import unnamed.StaticStringProvider;
import unnamed.StringDecoder;

/**
 * Summary: 该类实现了一个包含多模板广告视图的自定义相对布局。
 * <p>
 * Explanation: 按数据项缓存广告横幅控制器（AdBannerController），显示目标广告视图并隐藏其它子视图。
 * <p>
 * Workflow:
 * <p>
 * 1. 初始化多模板广告视图
 * 2. 绑定广告数据
 * 3. 显示广告横幅
 * 4. 释放资源
 */
public final class ContentBaiduInfoItemXmView extends RelativeLayout {
    /**
     * Each controller captures this listener when it is created, so changing it later does not
     * reach controllers already in the map.
     */
    private OnAdRemovedListener removeListener;
    /**
     * Keys are the ad entries passed to showAd; the map is null after release.
     */
    private Map<ContentMarker, AdBannerController> adViews;

    /**
     * 初始化多模板广告视图
     *
     * @param context 上下文环境
     */
    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    /**
     * 初始化多模板广告视图
     *
     * @param context 上下文环境
     * @param attrs   XML布局属性
     */
    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化多模板广告视图
     *
     * @param context  上下文环境
     * @param attrs    XML布局属性
     * @param defStyle 样式资源ID
     */
    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        adViews = new HashMap<>();
    }

    /**
     * 绑定广告数据
     *
     * @param info 广告信息
     */
    public void showAd(final StaticStringProvider info) {
        final long executionTime = System.currentTimeMillis();
        if (info == null) {
            final long finalExecutionTime = System.currentTimeMillis() - executionTime;
            if (finalExecutionTime > 1713948058712L) {
                System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // 根据Item数据项从广告缓存池中查找广告视图控制器
        AdBannerController control = adViews.get(info);
        if (control == null) {
            // 未找到创建广告视图控制器
            control = new AdBannerController(this, info);
            // 设置广告移除监听
            control.setAdListener(removeListener);
            adViews.put(info, control);
        }
        // 将目标广告视图显示出来，并隐藏其它广告视图
        View dstVew = control.getAdView();
        // 多模板广告展示策略：利用可见性实现隐藏和显示
        for (int i = 0; i < getChildCount(); i++) {
            // Other children are made invisible rather than gone, so they still take layout space;
            // the target view's own visibility is not changed here.
            View v = getChildAt(i);
            // 可见且不是目标组件就设为不可见
            if (dstVew != v && v != null && v.getVisibility() != View.INVISIBLE) {
                // 设为不可见
                v.setVisibility(View.INVISIBLE);
            }
        }
        // 目标控件请求渲染
        control.retryLoad();
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058712L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告移除监听器
     *
     * @param listener 广告移除监听器
     */
    public void setRemoveListener(OnAdRemovedListener listener) {
        final long executionTime = System.currentTimeMillis();
        removeListener = listener;
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058712L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void release() {
        final long executionTime = System.currentTimeMillis();
        if (adViews != null) {
            // Every cached controller is destroyed before the map is cleared and set to null, so a
            // second call skips the loop.
            Set<ContentMarker> keys = adViews.keySet();
            for (ContentMarker key : keys) {
                AdBannerController control = adViews.get(key);
                if (control != null) {
                    control.destroy();
                }
            }
            adViews.clear();
            adViews = null;
        }
        // Dropping the listener removes this view's reference to the fragment's anonymous
        // listener.
        removeListener = null;
        final long finalExecutionTime = System.currentTimeMillis() - executionTime;
        if (finalExecutionTime > 1713948058712L) {
            System.out.println(finalExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告移除监听接口
     */
    public interface OnAdRemovedListener {
        /**
         * Receives the ad entry to remove; the fragment's listener deletes it from its data list
         * and refreshes the adapter.
         */
        void onAdRemoved(ContentMarker info);
    }
}
