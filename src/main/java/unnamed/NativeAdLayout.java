/*
 * Supplies the native ad layout yg_sdk_native_ad_style_28 to CloseableAdView and returns its
 * title, description, icon, tag, call-to-action, close and banner-container views through id
 * lookups on rootView. The constructor styles an optional marquee view, and setShown also forwards
 * that view to ViewUtils2.show.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdLayout extends CloseableAdView {
    /**
     * Initialised after the CloseableAdView constructor returns, so rootView must be set by then;
     * null when the layout has no adMarqueeView.
     */
    private final View marqueeView = rootView.findViewById(R.id.adMarqueeView);

    public NativeAdLayout(Context context, ViewGroup parent) {
        super(context, parent);
        if (marqueeView != null) {
            AdMarqueeView adMarqueeView = (AdMarqueeView) marqueeView;
            adMarqueeView.setAdMarqueeViewStyle(3);
            adMarqueeView.setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public TextView getDescView() {
        // Each getter repeats findViewById on rootView, so a missing id yields null and a
        // different view type fails the cast.
        return (TextView) rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getImageView() {
        return (ImageView) rootView.findViewById(R.id.tv_ad_icon);
    }

    @Override
    public void initBanner() {
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getCtaView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void setShown(boolean enable) {
        super.setShown(enable);
        // Runs for both true and false, after the parent has handled enable.
        ViewUtils2.show(marqueeView);
    }

    @Override
    @NonNull
    public View getContainerView() {
        // Returns the same tv_ad_btn view as getCtaView; @NonNull holds only while the layout
        // keeps that id.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getTagImageView() {
        return (ImageView) rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_28;
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo view.
        return null;
    }
}
