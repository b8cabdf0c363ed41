/*
 * ListView adapter that mixes content items and ad items from one list of ContentMarker. Items
 * that implement StaticStringProvider render as ContentBaiduInfoItemXmView ads, and all others
 * render as ContentBaiduInfoItemBaiduView. setData copies the list, and the removal listener is
 * handed to each ad view when it is bound.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentInfoWrapper;
import unnamed.ContentMarker;
import unnamed.StaticStringProvider;

public final class ContentBaiduInfoAdapter extends BaseAdapter {

    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentMarker> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.OnAdRemovedListener removeListener;

    /**
     * Copies into its own list, so later changes to the caller's list do not show, and a null list
     * empties the adapter. It does not call notifyDataSetChanged itself.
     */
    public void setData(List<ContentMarker> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public void setRemoveListener(ContentBaiduInfoItemXmView.OnAdRemovedListener listener) {
        this.removeListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs are not stable across setData.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the instanceof test in getView and stay below getViewTypeCount, so that
        // ListView only recycles views of the matching kind.
        return data.get(position) instanceof StaticStringProvider ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentMarker item = data.get(position);
        if (item instanceof StaticStringProvider) {
            // The instanceof check still guards the cast, falling back to a new view if a recycled
            // view of another kind is passed.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            // Set on every bind because a recycled view may still hold the listener from an
            // earlier bind.
            view.setRemoveListener(removeListener);
            view.showAd((StaticStringProvider) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // An info item that is not a ContentInfoWrapper gets no new binding, so a recycled view
        // keeps its previous content.
        if (item instanceof ContentInfoWrapper) {
            view.bindItem((ContentInfoWrapper) item);
        }
        return view;
    }
}
