/*
 * Callbacks for a paged view: once setup finishes, and on each page selection with its cause,
 * position and bottom flag.
 */
package unnamed;

public interface OnViewPagerListener {

    void onInitComplete();

    void onPageSelected(boolean isButtonClick, int position, boolean isBottom);
}
