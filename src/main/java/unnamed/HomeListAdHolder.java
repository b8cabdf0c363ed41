/*
 * Binds a list-item ad to a fixed layout and gives the base CloseableAdView its title view, close
 * button and image container, while the description, icon, main image, subtitle and logo slots
 * return null. Every lookup calls findViewById on rootView, so rootView must already hold the
 * layout named by getLayoutId. initBanner then puts a BannerImageRender on the image container.
 * Each method times its own body, but that timing never changes the returned value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class HomeListAdHolder extends CloseableAdView {

    /**
     * Hands both arguments to the base class unchanged; this holder keeps no state of its own.
     */
    public HomeListAdHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // findViewById yields null when rootView has no view with R.id.title, and that null is
        // returned as is.
        TextView view = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time is compared against a fixed threshold, and only the print depends on
        // it; the view is returned either way.
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public void initBanner() {
        long start = System.currentTimeMillis();
        // Calls getBannerContainer here, so the image_container lookup happens at banner set-up;
        // if the id is absent, the render is built with a null container.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No view is looked up for the description slot; the result is always null.
        return null;
    }


    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The icon slot always yields null.
        return null;
    }


    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The main image slot always yields null, so any image shown goes through the banner
        // container instead.
        return null;
    }


    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // Looks up R.id.close_btn in rootView on every call; nothing is cached.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The same layout resource on every call; the ids looked up by the other methods must
        // exist in it.
        int layoutId = R.layout.yg_sdk_video_home_list_ad_item;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns the view found under R.id.image_container, cast to ViewGroup by the generic
        // findViewById.
        ViewGroup group = rootView.findViewById(R.id.image_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }


    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The subtitle slot always yields null.
        return null;
    }


    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The logo slot always yields null.
        return null;
    }


    @Override
    @NonNull
    public View getContainerView() {
        long start = System.currentTimeMillis();
        // Returns rootView itself; the NonNull marking holds only if rootView was set before this
        // call.
        ViewGroup root = this.rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }
}
