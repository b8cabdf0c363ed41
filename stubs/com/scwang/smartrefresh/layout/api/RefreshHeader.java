// Stand-in for SmartRefreshLayout 1.x (not served by a registry): the header shown while pulling to refresh.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
