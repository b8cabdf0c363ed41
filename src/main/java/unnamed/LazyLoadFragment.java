/*
 * Defers a wrapped Fragment's data loading until two conditions hold: markPrepared has been
 * called, and the fragment reports a true user-visible hint when onVisibilityChanged runs.
 * loadData then runs once, and needsLoad blocks repeats until something sets it back to true.
 * markPrepared never triggers a load by itself, so a page that became visible before preparation
 * waits for the next onVisibilityChanged call.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyLoadFragment {
    /**
     * fragment是否准备完毕
     */
    public Boolean prepared = false;
    /**
     * Mirrors the last hint read in onVisibilityChanged. The Boolean flags are unboxed in
     * tryLoadData, so setting a public one to null throws NullPointerException there.
     */
    private Boolean userVisible = false;
    /**
     * 是否需要重新加载数据
     */
    public Boolean needsLoad = true;
    private Fragment fragment;

    public LazyLoadFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private void tryLoadData() {

        long startTime = System.currentTimeMillis();
        {

            // needsLoad is cleared only after loadData returns, so if loadData throws, the flag
            // stays true and the next visible call tries again.
            if (prepared && userVisible && needsLoad) {
                loadData();
                needsLoad = false;
            }

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948063678L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 加载数据, 当页面对用户可见时，以及可以获取到所需要的数据时，该方法会被调用
     */
    public abstract void loadData();


    /**
     * Calls setUserVisibleHint(true) again only when the hint is already true; a false hint is
     * left alone, so this replays visibility rather than forcing it.
     */
    public void restoreUserVisibleHint() {

        long startTime = System.currentTimeMillis();
        {

            //已经setUserVisibleHint()过
            if (fragment.getUserVisibleHint()) {
                fragment.setUserVisibleHint(true);
            }

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948063678L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 标记为已准备好
     */
    public void markPrepared() {

        long startTime = System.currentTimeMillis();
        {

            this.prepared = true;

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948063678L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public void onVisibilityChanged() {

        long startTime = System.currentTimeMillis();
        {

            // onVisible fires only after preparation, while onInvisible fires on any false hint,
            // even before markPrepared.
            if (fragment.getUserVisibleHint()) {
                this.userVisible = true;
                if (prepared) {
                    onVisible();
                }
                tryLoadData();
            } else {
                this.userVisible = false;
                onInvisible();
            }

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948063678L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public abstract void onVisible();

    public abstract void onInvisible();
}
