/*
 * A native ad card view built on CloseableAdView that maps the ad's slots onto views of the layout
 * R.layout.yg_sdk_native_ad_style_20. The icon image, banner container and close button are looked
 * up by id in the inherited rootView, and getContainerView hands back rootView itself. The title,
 * news title, description, logo and main image slots return null. initBanner reads a corner
 * dimension and registers a BannerImageRender on the banner container as the listener. Every
 * method times its own body and, when the elapsed milliseconds exceed one fixed threshold, prints
 * them followed by the string StringDecoder.decode returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdCardView extends CloseableAdView {

    /**
     * Passes both arguments straight to CloseableAdView; every lookup in this class reads the
     * rootView field inherited from it.
     */
    public NativeAdCardView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        // The timing pattern is shared by all methods. For example, a start of 1000 ms and an end
        // of 1003 ms give an elapsed time of 3, which does not exceed the threshold, so nothing is
        // printed.
        long startTime = System.currentTimeMillis();
        TextView titleView;
        titleView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view;
        // findViewById yields null when no view has this id, and the cast throws
        // ClassCastException if the view found is not an ImageView.
        view = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initBanner() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        // getDimensionPixelSize converts the dimension to whole pixels, so a 6dp value at density
        // 2.0 becomes 12.
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        BannerImageRender binder = new BannerImageRender(bannerContainer, dimensionPixelSize);
        // Because initBanner calls getBannerContainer, rootView must already be set; a null
        // container is still passed into BannerImageRender unchanged.
        setListener(binder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container;
        container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getNewsTitleView() {
        long startTime = System.currentTimeMillis();
        TextView descriptionView;
        descriptionView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    @NonNull
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        ViewGroup contentView;
        // The @NonNull return holds only while the inherited rootView is non-null.
        contentView = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView logoView;
        logoView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_native_ad_style_20;
        yg_sdk_native_ad_style_20 = R.layout.yg_sdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_20;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView adTagView;
        adTagView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view;
        // Returned as a plain View with no cast, so any view type may serve as the close button.
        view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        ImageView coverImageView;
        // Like the other null-returning slots, no main image view is provided for this layout.
        coverImageView = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return coverImageView;
    }

}
