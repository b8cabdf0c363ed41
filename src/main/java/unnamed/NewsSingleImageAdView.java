/*
 * Supplies the news-feed single-image ad style to CloseableAdView. It names the layout and looks
 * up the image container, title, info container and close button by id inside rootView. The
 * subtitle, logo, tag image and call-to-action getters return null. initBanner installs a
 * BannerImageRender built over the view that getBannerContainer returns, so the render draws into
 * the news_single_img group.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView extends CloseableAdView {

    public NewsSingleImageAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The base class inflates this layout; every id looked up below must exist in it, or
        // findViewById returns null.
        int temp = R.layout.yg_sdk_native_ad_style_14;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public void initBanner() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is called once, here, so the render is bound to the container found
        // at this moment.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Each getter queries rootView on every call rather than caching, so the result always
        // reflects the current view tree.
        ViewGroup temp = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView temp = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // No subtitle view is bound for this style. The logo, tag image and call-to-action getters
        // below also return null, so the base class gets null for each of them.
        TextView temp = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView temp = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        ImageView temp = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView temp = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        // The container is marked @NonNull, so the layout must contain news_info or the contract
        // is broken.
        View temp = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Looked up fresh each time from rootView. SplashStyleAdView instead returns a field
        // cached in setNativeDate.
        View temp = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058598L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }
}
