/*
 * Supplies the layout id and child views for one native ad style, finding each view by id inside
 * the rootView given to the constructor and returning it to the CloseableAdView base class. The
 * title and subtitle getters resolve to the same TextView, while the logo, image and container
 * getters return null, so callers get no view for those slots. initBanner wraps the banner
 * container in a BannerImageRender and passes it to setListener, so that container has to be
 * present in rootView for the renderer to receive a real ViewGroup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle18View extends CloseableAdView {

    /**
     * The superclass keeps rootView; every getter below searches it, and as with findViewById, an
     * id missing from it yields null.
     */
    public NativeAdStyle18View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutResource = R.layout.yg_sdk_native_ad_style_18;
        long endTime = System.currentTimeMillis();
        long wastedTime = endTime - startTime;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return layoutResource;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Each call searches rootView again; nothing is cached, so the result follows the current
        // view tree.
        TextView findViewById = rootView.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        long wastedTime = endTime - startTime;
        if (wastedTime > 1713948058599L) {
            System.out.println(wastedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // This style has no separate subtitle view: text set through either getter lands in the
        // same TextView found by tv_ad_title.
        TextView titleView = getTitleView();
        long endTime = System.currentTimeMillis();
        long wastedTime = endTime - startTime;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long wastedTime = endTime - startTime;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // No logo slot in this style, so callers always receive null here.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Looked up as a ViewGroup because initBanner hands it to BannerImageRender as the banner
        // host.
        ViewGroup findViewById = rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long wastedTime = endTime - startTime;
        if (wastedTime > 1713948058599L) {
            System.out.println(wastedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description text is shown in the view whose id is tv_ad_icon_name.
        TextView findViewById = rootView.findViewById(R.id.tv_ad_icon_name);
        long endTime = System.currentTimeMillis();
        long wastedTime = endTime - startTime;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long wastedTime = endTime - startTime;
        if (wastedTime > 1713948058599L) {
            System.out.println(wastedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // No separate image view in this style; banner images go through the container instead.
        return null;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        // The tag image comes from iv_tag in rootView.
        ImageView findViewById = rootView.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long wastedTime = endTime - startTime;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long wastedTime = endTime - startTime;
        if (wastedTime > 1713948058599L) {
            System.out.println(wastedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // Returns null, so callers get no container view for this style.
        return null;
    }

    @Override
    public void initBanner() {
        long startTime = System.currentTimeMillis();
        // A new BannerImageRender is built on every call, wrapping whatever getBannerContainer
        // returns at that moment, which is null if fl_ad_img is absent.
        setListener(new BannerImageRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long wastedTime = endTime - startTime;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @NonNull
    @Override
    public <T extends ViewGroup> T getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView;
        long endTime = System.currentTimeMillis();
        long wastedTime = endTime - startTime;
        if (wastedTime > 1713948058599L) {
            System.out.println(wastedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // The cast to T is unchecked because of type erasure: a caller asking for a ViewGroup
        // subclass that rootView is not gets a ClassCastException where it uses the result, not
        // inside this method.
        return (T) viewGroup;
    }
}
