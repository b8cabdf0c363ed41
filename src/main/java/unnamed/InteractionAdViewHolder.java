/*
 * Maps an interstitial-style layout's views onto the slots that the banner base class fills, and
 * sizes a status-bar spacer at the top. The description and main-image slots return null, so the
 * layout has no views for them. All other slots are looked up by id in rootView, which the base
 * class inflates from getLayoutId.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder extends BaseBannerView {

    public InteractionAdViewHolder(@NonNull Context context, @NonNull ViewGroup container) {
        super(context, container);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.naive_interction_title_tv);
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        return rootView.findViewById(R.id.naive_interction_subTitle_tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_13;
    }

    @Override
    public TextView getCtaView() {
        return rootView.findViewById(R.id.tv_action_text);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getMainImageView() {
        return null;
    }

    /**
     * A fixed style value handed to the base class, which decides how the icon image is treated.
     */
    @Override
    public int getImageStyle() {
        return 1;
    }

    /**
     * The click target is the dedicated button view rather than the whole root, so taps elsewhere
     * on the layout do not count as ad clicks.
     */
    @NonNull
    @Override
    public View getContainerView() {
        return rootView.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public ImageView getTagImageView() {
        return rootView.findViewById(R.id.native_interction_ad_tag);
    }

    /**
     * super runs first so the base class binds its views before the spacer is adjusted.
     */
    @Override
    public void initBanner() {
        super.initBanner();
        View statusBar = rootView.findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // Setting the spacer to the status bar height pushes the content below the system bar.
        params.height = StatusBarUtils.resolveStatusBarHeight(getContext().getResources());
    }
}
