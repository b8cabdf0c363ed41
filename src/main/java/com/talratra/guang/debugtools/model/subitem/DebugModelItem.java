/*
 * Base for a debug row: it holds a setting of type T and builds the row's view from it. Subclasses
 * read setting in createView, so setIDebugModelItemSetting must be called first.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

public abstract class DebugModelItem<T extends IDebugModelItemSetting> {

    protected T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }

    public abstract View createView(Context context);
}
