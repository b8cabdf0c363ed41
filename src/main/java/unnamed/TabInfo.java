/*
 * Describes one tab by the Fragment it shows and its title text.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface TabInfo {

    Fragment getFragment();

    String title();
}
