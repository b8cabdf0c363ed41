/*
 * Supplies a minimal native ad view on top of CloseableAdView using layout
 * yg_sdk_native_ad_style_24. Only two slots are filled: getImageView finds the icon by id, looked
 * up again on each call, and getContainerView hands back the whole rootView. Every other view
 * getter returns null. initBanner is overridden with an empty body, so the base version never runs
 * for this class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView2 extends CloseableAdView {
    /**
     * Adds nothing to construction; all setup is left to CloseableAdView.
     */
    public NativeAdView2(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
    }

    /**
     * This style has no subtitle, so null is returned.
     */
    @Override
    public TextView getSubtitleView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The only image slot: the icon found by iv_ad_icon, searched on every call and null if the
     * layout lacks that id.
     */
    @Override
    public ImageView getImageView() {
        long startTime;
        startTime = System.currentTimeMillis();
        ImageView iv_ad_icon = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv_ad_icon;
    }

    /**
     * Empty override without a super call, which stops any banner setup the parent would run for
     * this class.
     */
    @Override
    public void initBanner() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No banner container exists for this style; null is returned.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * No call-to-action view; null is returned.
     */
    @Override
    public TextView getCtaView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the whole inflated root, so the full layout acts as the container, unlike
     * InteractionAdView2, which returns only its button.
     */
    @NonNull
    @Override
    public View getContainerView() {
        long startTime;
        startTime = System.currentTimeMillis();
        ViewGroup rootView = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    /**
     * No tag image for this style.
     */
    @Override
    public ImageView getTagImageView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Layout resource for this style; getImageView relies on it containing iv_ad_icon.
     */
    @Override
    public int getLayoutId() {
        long startTime;
        startTime = System.currentTimeMillis();
        int yg_sdk_native_ad_style_24 = R.layout.yg_sdk_native_ad_style_24;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_24;
    }

    /**
     * No title view for this style.
     */
    @Override
    public TextView getTitleView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * This getter supplies no close view; null is returned.
     */
    @Override
    public View getCloseView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * No logo view for this style.
     */
    @Override
    public ImageView getLogoView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
