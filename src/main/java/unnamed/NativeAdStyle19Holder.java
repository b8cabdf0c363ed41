/*
 * Gives CloseableAdView, which owns rootView, the layout and view lookups for one native ad style.
 * The title, tag image and banner container are found by id inside rootView on each call. The news
 * title, main image, description, call-to-action and logo getters return null, so this style
 * offers only those three views plus the root. initBanner installs a BannerImageRender over the
 * banner container with rounded corners. Because it calls getBannerContainer, rootView must
 * already hold the inflated layout when initBanner runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle19Holder extends CloseableAdView {

    public NativeAdStyle19Holder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout whose ids the finders below look up; an id not present in it gives null from
        // findViewById.
        int layoutId = R.layout.yg_sdk_native_ad_style_19;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Nothing is cached: each call repeats the lookup, and a null rootView makes it throw
        // NullPointerException.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getNewsTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null on every call; this style provides no news title view.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null on every call; this style shows no main image view, since its image goes
        // into the banner container instead.
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        // Looked up fresh on each call, like the title view.
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initBanner() {
        long startTime = System.currentTimeMillis();

        // getDimensionPixelSize reads the corner radius from a dimension resource and converts it
        // to whole pixels for the device density.
        setImageRender(new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The frame that BannerImageRender draws into; initBanner depends on this lookup finding
        // it.
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        // Returns the whole root as the container. The method is marked NonNull, so rootView must
        // be set before this is called.
        ViewGroup root = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }
}
