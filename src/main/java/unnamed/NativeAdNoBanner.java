/*
 * Supplies the view bindings for a native ad layout that has no separate banner area, as a
 * CloseableAdView subclass. getLayoutId names the layout resource, and each getter looks up one
 * child of rootView by id. findViewById returns null for an id that rootView does not contain. The
 * banner slot falls back to rootView itself, and initBanner installs no banner render.
 * getContainerView hands back the call-to-action view, so the container and the button are the
 * same view. getLogoView returns null because there is no logo view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdNoBanner extends CloseableAdView {

    /**
     * Passes the context and wrapper group straight to CloseableAdView; this class declares no
     * fields of its own.
     */
    public NativeAdNoBanner(Context context, ViewGroup wrapper) {
        super(context, wrapper);
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        // findViewById returns null when rootView has no child with this id, so callers get null
        // rather than an exception. The cast assumes the id is bound to a TextView and throws
        // ClassCastException otherwise.
        TextView view = (TextView) rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initBanner() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // With no banner area in this layout, the whole root view serves as the banner container.
        ViewGroup container = this.rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long start = System.currentTimeMillis();
        // Returns the same TextView as getCtaView, found by a fresh lookup in rootView, so the
        // container and the call-to-action are one view in this layout.
        TextView view = getCtaView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagImageView() {
        long start = System.currentTimeMillis();
        // The ad tag image is found by R.id.ad_tag, and the cast assumes an ImageView is bound to
        // that id.
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Resource id of the no-banner layout; every id the getters here search for is expected to
        // come from this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // Returned as a plain View, so any view type bound to R.id.close_btn works without a cast.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view, so callers must handle a null result.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> nativeAd) {
        long start = System.currentTimeMillis();
        // Adds nothing to the base behaviour; the presenter goes to CloseableAdView.setNativeDate
        // unchanged.
        super.setNativeDate(nativeAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
