/*
 * One titled group of debug items. It combines fixed items added through appendItem with optional
 * items pulled from an ItemsProvider every time getItems is called. Instances are built only
 * through the newDebugModel factories.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

public class DebugModel {

    public interface ItemsProvider {
        List<DebugModelItem> getItems();
    }

    private final Context context;
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();
    private final ItemsProvider provider;

    private DebugModel(Context context, String title, ItemsProvider provider) {
        this.context = context;
        this.title = title;
        this.provider = provider;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, ItemsProvider provider) {
        return new DebugModel(context, title, provider);
    }

    /**
     * Null items are dropped, and the method returns this so calls can be chained.
     */
    public DebugModel appendItem(DebugModelItem item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns a fresh list on each call, with fixed items first and then provider items. The
     * provider is asked again every time, so its part can change between calls, and a null result
     * adds nothing.
     */
    public List<DebugModelItem> getItems() {
        List<DebugModelItem> all = new ArrayList<>(items);
        if (provider != null) {
            List<DebugModelItem> provided = provider.getItems();
            if (provided != null) {
                all.addAll(provided);
            }
        }
        return all;
    }
}
