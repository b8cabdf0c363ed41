/*
 * Supplies the layout and view lookups for one native ad style, filling the slots that
 * CloseableAdView asks for. getLayoutId names the layout, and each getter finds its view by id in
 * the inherited rootView, so rootView must already be set before any getter runs. findViewById
 * returns null for an id the layout lacks. The call-to-action button doubles as the container
 * view, the logo slot is always empty, and initBanner wires an image renderer onto the banner
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdStyle1 extends CloseableAdView {

    public NativeAdStyle1(Context context, ViewGroup adParent) {
        super(context, adParent);
    }

    /**
     * Tells the base class which layout holds every id looked up below.
     */
    @Override
    public int getLayoutId() {
        long ll = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Also serves as the container view, so one view plays both roles.
     */
    @Override
    public TextView getCtaView() {
        long ll = System.currentTimeMillis();
        TextView textView = this.rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Null when the layout has no fl_shake_group view.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long ll = System.currentTimeMillis();
        ViewGroup viewGroup = this.rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Returns the CTA button itself rather than a separate wrapper, so clicks on the container are
     * clicks on that button.
     */
    @NonNull
    @Override
    public View getContainerView() {
        long ll = System.currentTimeMillis();
        TextView ctaView = getCtaView();
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    @Override
    public ImageView getImageView() {
        long ll = System.currentTimeMillis();
        ImageView imageView = this.rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The title comes from the view with id sceneadsdk_default_ad_title.
     */
    @Override
    public TextView getTitleView() {
        long ll = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * 为横幅容器设置图片渲染
     */
    @Override
    public void initBanner() {
        // Calls getBannerContainer, so the renderer is bound to advanced_view_container and has no
        // target if that id is missing.
        long ll = System.currentTimeMillis();
        setListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long ll = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * The view with id ad_tag serves as the ad tag image.
     */
    @Override
    public ImageView getTagImageView() {
        long ll = System.currentTimeMillis();
        ImageView iv = this.rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    /**
     * Always returns null; this style supplies no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long ll = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The close button that CloseableAdView asks for.
     */
    @Override
    public View getCloseView() {
        long ll = System.currentTimeMillis();
        View cb = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cb;
    }

    /**
     * The description slot is filled by the discount_tag view.
     */
    @Override
    public TextView getDescView() {
        long ll = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Read from ad_subtitle, separate from the title view.
     */
    @Override
    public TextView getSubtitleView() {
        long ll = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
