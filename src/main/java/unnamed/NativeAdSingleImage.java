/*
 * Binds a native ad layout built around a single image to the getters that CloseableAdView
 * expects. The layout resource comes from getLayoutId, and only the title and the banner container
 * are looked up in rootView. The subtitle, call-to-action, tag, close and logo getters all return
 * null. initBanner wraps the banner container in a BannerImageRender and passes it to
 * setBannerRender. getContainerView returns that same container, so the image area doubles as the
 * ad's container view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdSingleImage extends CloseableAdView {

    /**
     * Delegates straight to CloseableAdView with the given context and wrapper.
     */
    public NativeAdSingleImage(Context context, ViewGroup adWrapper) {
        super(context, adWrapper);
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no subtitle in this layout, and null tells the caller there is nothing to fill.
        return null;
    }

    @Override
    public void initBanner() {
        long start = System.currentTimeMillis();
        // Looks up the banner container afresh and hands it to a new BannerImageRender for
        // setBannerRender. Each call builds a new render object.
        setBannerRender(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The banner area is the group with id R.id.news_single_img. The cast assumes a ViewGroup
        // is bound to that id.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no call-to-action button, so null is returned.
        return null;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long start = System.currentTimeMillis();
        // The container view is the image area itself, fetched by a new lookup on every call.
        ViewGroup bannerContainer = getBannerContainer();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public ImageView getTagImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no ad tag image in this layout.
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Resource id of the single-image layout, whose ids the lookups in this class search for.
        int layoutId = R.layout.yg_sdk_native_ad_style_13;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // Here the title lives under R.id.news_title, not R.id.title as in NativeAdNoBanner.
        TextView view = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no close button in this layout, unlike the no-banner variant, so callers get
        // null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058597L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no logo view either, so null is returned.
        return null;
    }
}
