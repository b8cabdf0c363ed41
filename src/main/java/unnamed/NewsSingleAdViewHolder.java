/*
 * Describes a single-image news ad layout by overriding CloseableAdView's slot getters with views
 * found under the inherited rootView. initBanner builds a BannerImageRender around the banner area
 * from getBannerContainer and registers it through setBannerRender, so rootView must be set before
 * initBanner runs. The whole rootView serves as the container, and only the banner area, news
 * title and tag are looked up by id. The title, call-to-action, close and logo slots return null,
 * so callers must tolerate null for them.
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
 * 新闻单图广告
 */
public class NewsSingleAdViewHolder extends CloseableAdView {

    /**
     * Passes the context and the ad container through to CloseableAdView without keeping extra
     * state.
     */
    public NewsSingleAdViewHolder(Context context, ViewGroup adBoxContainer) {
        super(context, adBoxContainer);
    }

    @Override
    public void initBanner() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is evaluated before the render is built, so a null result from
        // findViewById is passed into BannerImageRender as is.
        setBannerRender(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getNewsTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No call-to-action view exists in this style; null is returned on every call.
        return null;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        // Returns rootView itself rather than a child, so the whole ad view acts as the container;
        // it is non-null whenever rootView has been set.
        ViewGroup viewGroup = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        // Besides the banner area and the news title, only the tag image is resolved; the cast
        // fails with ClassCastException if the view under this id is not an ImageView.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Returns the layout resource constant without touching rootView.
        int i = R.layout.yg_sdk_native_ad_style_27;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so this layout exposes no close control.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
