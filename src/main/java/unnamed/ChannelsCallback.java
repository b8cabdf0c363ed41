/*
 * Adapts the fragment's onChannelsLoaded to a Kotlin Function1, so Kotlin code expecting a
 * (List<String>) -> Unit lambda hands loaded channel lists straight to that fragment.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChannelsCallback implements Function1<List<String>, Unit> {
    private final TabBaiduNewsFragment fragment;

    public ChannelsCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> channels) {
        return fragment.onChannelsLoaded(channels);
    }
}
