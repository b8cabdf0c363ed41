/*
 * Same bridge for TabBaiduNewsFragment4: invoke passes the channel list to its onChannelsLoaded
 * and returns that method's Unit, so Kotlin callers can use it as a lambda.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChannelsCallback4 implements Function1<List<String>, Unit> {
    private final TabBaiduNewsFragment4 fragment;

    public ChannelsCallback4(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> channels) {
        return fragment.onChannelsLoaded(channels);
    }
}
