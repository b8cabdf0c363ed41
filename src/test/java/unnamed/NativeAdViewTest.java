/*
 * Robolectric tests of three view helpers: NativeAdWrapper built around a NewsAdLayout, equality
 * of RoundedCornersTransformation across radii, and the end-of-list text of SimpleLoadMoreView.
 * Each test builds its subject from the application context and checks one visible result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The native ad views' wrapping and image transformation, and the list's load-more footer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdViewTest {

    @Test
    public void theWrappedContainerKeepsItsPlaceAndSize() {
        NewsAdLayout adView = new NewsAdLayout(RuntimeEnvironment.getApplication(), null);
        ViewGroup root = adView.getRootView();
        ViewGroup banner = adView.getBannerContainer();
        // Index and height are read before wrapping, because the wrapper's container is expected
        // to take the banner's slot in the root with the same height.
        int index = root.indexOfChild(banner);
        int height = banner.getLayoutParams().height;

        NativeAdWrapper wrapper = new NativeAdWrapper(adView);

        assertEquals(wrapper.container, root.getChildAt(index));
        assertEquals(height, wrapper.container.getLayoutParams().height);
    }

    @Test
    public void roundedCornersOfAnotherRadiusAreAnotherCacheKey() {
        // With 8 and 24 treated as equal, an image rounded with one radius could be served from
        // cache for the other.
        assertNotEquals(new RoundedCornersTransformation(8), new RoundedCornersTransformation(24));
    }

    @Test
    public void theLoadMoreFooterShowsTheCallersNoMoreDataText() {
        SimpleLoadMoreView loadMore = new SimpleLoadMoreView();
        loadMore.setNoMoreDataText("That is all");
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(loadMore.getLayoutId(), null));

        // convert fills the inflated footer, so the custom text has to be set before this call.
        loadMore.convert(holder);

        assertEquals("That is all", ((TextView) holder.getView(com.syvetor.basis.R.id.tv_no_more_data)).getText().toString());
    }
}
