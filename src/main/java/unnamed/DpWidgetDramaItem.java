/*
 * Wraps a drama player widget: its Fragment, refresh and back handling, the current episode index,
 * seeking, scrolling to the top and teardown.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface DpWidgetDramaItem {
    Fragment getFragment();

    void refresh();

    void backRefresh();

    boolean canBackPress();

    void setCurrentDramaIndex(int index);

    int getCurrentDramaIndex();

    void seekTo(int position, long max);

    void destroy();

    void scrollToTop();
}
