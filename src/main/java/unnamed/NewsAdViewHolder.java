/*
 * Binds a news-feed native ad layout. The headline goes in the subtitle slot, and the title,
 * call-to-action and main-image slots are null. The whole root is the click target, and initBanner
 * renders the image with rounded corners instead of using the base setup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder extends CloseableAdView {

    public NewsAdViewHolder(@NonNull Context context, @NonNull ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getSubtitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getCtaView() {
        return null;
    }

    /**
     * Returning rootView makes the entire item clickable.
     */
    @NonNull
    @Override
    public View getContainerView() {
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_25;
    }

    @Override
    public ImageView getMainImageView() {
        return null;
    }


    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.iv_btn);
    }

    @Override
    public ImageView getTagImageView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    /**
     * super is not called, so the base class's default banner setup is replaced entirely by this
     * renderer. The corner radius comes in pixels from the dimension resource, already scaled for
     * screen density.
     */
    @Override
    public void initBanner() {
        BannerImageRender binder = new BannerImageRender(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setImageRender(binder);
    }
}
