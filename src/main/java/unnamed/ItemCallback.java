/*
 * Adapts a Kotlin (Fragment, Runnable) -> Unit function so Java can supply it. invoke forwards
 * both arguments to the given fragment's onDpFragmentReady and returns its result.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ItemCallback implements Function2<Fragment, Runnable, Unit> {
    private final TabBaiduNewsItemFragment fragment;

    public ItemCallback(TabBaiduNewsItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Fragment dpFragment, Runnable refresh) {
        return fragment.onDpFragmentReady(dpFragment, refresh);
    }
}
