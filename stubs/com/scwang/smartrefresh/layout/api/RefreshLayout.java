// Stand-in for SmartRefreshLayout 1.x (not served by a registry): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
