// Stand-in for the CSJ drama/content SDK (DP SDK, not served): a widget (drama player, draw feed, news) with its fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void refresh();

    void backRefresh();

    boolean canBackPress();

    void setCurrentDramaIndex(int index);

    int getCurrentDramaIndex();

    void seekTo(long time);

    void scrollToTop();

    void setCurrentPage(int page);

    void destroy();
}
