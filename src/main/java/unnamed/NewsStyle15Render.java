/*
 * Supplies the view parts of one native ad layout to the CloseableAdView base. The getters look up
 * the title, description, image container and call-to-action button by id in rootView. initBanner
 * installs a BannerImageRender over the image container with a rounded corner radius. The
 * call-to-action button is also returned as the container view, so the base gets the same TextView
 * from both getters. The tag, logo and secondary getters return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Every view getter searches rootView, so rootView must already hold this layout's views.
 * findViewById returns null for a missing id, and that result goes straight to the caller.
 */
public class NewsStyle15Render extends CloseableAdView {


    /**
     * closeButtonView is passed unchanged to CloseableAdView.
     */
    public NewsStyle15Render(Context context, ViewGroup closeButtonView) {
        super(context, closeButtonView);
    }

    @Override
    public TextView getDescView() {
        // Every method here uses the same timing pattern: the elapsed milliseconds are printed
        // with a decoded suffix only when they pass the fixed threshold.
        long startMs = System.currentTimeMillis();
        TextView infoView = (TextView) rootView.findViewById(R.id.news_info);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058598L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return infoView;
    }

    @Override
    public void initBanner() {
        long startMs = System.currentTimeMillis();
        // The corner radius comes from a dimension resource, which getDimensionPixelSize rounds to
        // whole pixels. The render wraps the news_single_img container, so that view must exist
        // before initBanner runs.
        setListener(new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058598L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMs = System.currentTimeMillis();
        // Cast to ViewGroup; if the layout's view with this id is not a ViewGroup, a
        // ClassCastException follows.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058598L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getCtaView() {
        long startMs = System.currentTimeMillis();
        TextView button = rootView.findViewById(R.id.tv_btn);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058598L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return button;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long startMs = System.currentTimeMillis();
        // Returning the CTA button keeps the @NonNull promise only if tv_btn exists in the layout.
        // The base then sees one TextView as both the container and the call to action.
        TextView clickView = getCtaView();
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058598L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return clickView;
    }

    /**
     * This style shows no tag image, so callers receive null and must check for it.
     */
    @Override
    public ImageView getTagImageView() {
        long startMs = System.currentTimeMillis();
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058598L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startMs = System.currentTimeMillis();
        // The layout resource whose ids the getters in this class look up.
        int res = R.layout.yg_sdk_native_ad_style_15;
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058598L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getTitleView() {
        long startMs = System.currentTimeMillis();
        TextView title = (TextView) rootView.findViewById(R.id.news_title);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058598L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return title;
    }

    public View getSecondaryView() {
        long startMs = System.currentTimeMillis();
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058598L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startMs = System.currentTimeMillis();
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058598L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

}
