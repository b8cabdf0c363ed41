/*
 * Supplies the ad-style-11 layout to CloseableAdView and maps each part the base class asks for to
 * a child of rootView by id. The image, subtitle and logo getters return null, and the picture
 * goes through the banner renderer instead. The constructor sets up an optional marquee for the
 * given style and hides it, and setShakeEnabled shows it again.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdView extends CloseableAdView {
    /**
     * Kept as a plain View and cast at each use. It is null when the inflated layout has no
     * marquee, and every use here checks for that.
     */
    private final View adMarqueeView;

    public NativeAdView(Context context, ViewGroup viewGroup, int adMarqueeViewStyle) {
        super(context, viewGroup);
        // rootView is read straight after super, so it must already be set by the base
        // constructor.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(adMarqueeViewStyle);
            // Style 2 gets one two-entry color array, style 3 gets two three-entry arrays, and any
            // other style keeps the view's own colors.
            if (adMarqueeViewStyle == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{-13312, -13312});
            } else if (adMarqueeViewStyle == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{
                                -40033,
                                -569857,
                                -7048707
                        }, new int[]{
                                -5966677,
                                -786638,
                                -22433
                        }
                );
            }
            // Hidden after styling, whatever the style, until setShakeEnabled shows it.
            ViewUtils2.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // Returns null if the layout has no such id.
        TextView tv_1 = rootView.findViewById(R.id.tv_ad_title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_1;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no separate image view; initBanner draws the picture into the banner
        // container.
        return null;
    }

    @Override
    public void initBanner() {
        long start = System.currentTimeMillis();
        // Renders into the fl_ad_img container returned by getBannerContainer.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup__img = rootView.findViewById(R.id.fl_ad_img);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup__img;
    }


    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.tv_ad_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        // May return null, matching the annotation, when the layout has no shake group.
        long start = System.currentTimeMillis();
        //震动广告位
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void setShakeEnabled(boolean useShake) {
        long start = System.currentTimeMillis();

        // The marquee is shown after the base call for both true and false, not only when shake is
        // turned on.
        super.setShakeEnabled(useShake);
        ViewUtils2.show(adMarqueeView);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getContainerView() {
        long start = System.currentTimeMillis();
        // Looks up the same id as getCtaView, so the container and the button are the same view.
        // The NonNull annotation holds only if the layout has that id.
        View rootView__btn = rootView.findViewById(R.id.tv_ad_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView__btn;
    }

    @Override
    public ImageView getTagImageView() {
        long start = System.currentTimeMillis();
        ImageView iv = rootView.findViewById(R.id.iv_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The layout the base class inflates into rootView; every id looked up in this class must
        // exist in it.
        int yg_sdk_native_ad_style_11_1 = R.layout.yg_sdk_native_ad_style_11;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_11_1;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No subtitle in this layout; callers of the base class must accept null.
        return null;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // The view the base class uses as the close control.
        View vie = rootView.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vie;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713948058597L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view in this layout, so null is returned as for the subtitle.
        return null;
    }
}
