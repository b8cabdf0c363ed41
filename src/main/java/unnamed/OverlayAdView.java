package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Binds a closeable native ad layout to its child views for the base class. Each override looks up
 * a view by id under rootView for the layout that getLayoutId names. The click container is the
 * call-to-action button, and there is no logo view.
 */
public class OverlayAdView extends CloseableAdView {

    public OverlayAdView(@NonNull Context context, @NonNull ViewGroup adViewContainer) {
        super(context, adViewContainer);
    }

    @Override
    public TextView getDescView() {
        // Each getter calls findViewById on every call without caching, and returns null if
        // rootView lacks that id.
        return rootView.findViewById(R.id.des_tv);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.icon_img);
    }

    @Override
    public void initBanner() {
        // 以横幅容器创建渲染器
        setBannerRender(new BannerImageRender(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getCtaView() {
        return rootView.findViewById(R.id.btn);
    }

    /**
     * Returns the same view as getCtaView, so anything the base class attaches to the container
     * ends up on the button.
     */
    @Override
    @NonNull
    public View getContainerView() {
        // 点击区域为按钮
        return getCtaView();
    }

    @Override
    public ImageView getTagImageView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_6;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.ad_title);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    /**
     * Always returns null, so code that uses getLogoView must handle a missing logo view.
     */
    @Override
    public ImageView getLogoView() {
        return null;
    }
}
