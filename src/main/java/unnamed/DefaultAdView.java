/*
 * Supplies the layout id and child views of a single-image native ad to its CloseableAdView
 * parent, looking each view up by id in rootView. The subtitle, banner container and
 * call-to-action button come from real lookups, while the title, image, tag, close and logo
 * getters return null. initBanner registers a BannerImageRender built around whatever
 * getBannerContainer finds, and getContainerView hands back the call-to-action button. Each
 * overridden method times itself and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class DefaultAdView extends CloseableAdView {

    /**
     * Passes context and rootView straight to the parent; rootView is the view that the lookups
     * below search by id.
     */
    public DefaultAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getSubtitleView() {
        // Start of the timing wrapper that every overridden method here repeats: the gap between
        // two wall-clock readings is printed only if it exceeds the constant in the if test, and
        // the returned value does not depend on it.
        long startTime = System.currentTimeMillis();

        // The subtitle is read from the view with id sceneadsdk_default_ad_title, while
        // getTitleView binds no view at all.
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058599L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058599L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initBanner() {
        long startTime = System.currentTimeMillis();

        // The render is built from getBannerContainer at call time, so rootView must already hold
        // a news_single_img view, otherwise findViewById yields null and the render receives null.
        setListener(new BannerImageRender(getBannerContainer()));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058599L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058599L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.default_btn);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058599L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }


    @NonNull
    @Override
    public View getContainerView() {
        long startTime = System.currentTimeMillis();

        // The call-to-action button doubles as the container, so getContainerView and getCtaView
        // return the same view instance.
        TextView view = getCtaView();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058599L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058599L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // Layout resource id handed to the parent class for this ad style.
        int colorResId = R.layout.yg_sdk_native_ad_style_21;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058599L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return colorResId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // The title, close and logo getters all return null in this style, so the parent gets no
        // view for any of them.
        TextView result = null;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058599L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();

        View result = null;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058599L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058599L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
