/*
 * Maps the widgets of the yg_sdk_interction_style_14 layout onto the banner view contract: each
 * getter looks up one view by id in rootView, and initBanner attaches a rounded image render to
 * the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsBannerAdView extends BaseBannerView {
  public NewsBannerAdView(Context context, ViewGroup container) {
    super(context, container);
  }

  @Override
  public TextView getNewsTitleView() {
    return rootView.findViewById(R.id.news_info);
  }

  @Override
  public ImageView getImageView() {
    return rootView.findViewById(R.id.iv_ad_icon);
  }

  @Override
  public void initBanner() {
    int dimen = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
    // The render is built around the view from getBannerContainer, so that id must resolve in the
    // inflated layout before initBanner runs.
    BannerImageRender imageRender = new BannerImageRender(getBannerContainer(), dimen, dimen, 0, 0);
    imageRender.setImageStyle(1);
    setImageRender(imageRender);
  }

  @Override
  public ViewGroup getBannerContainer() {
    return rootView.findViewById(R.id.news_single_img);
  }

  @Override
  public TextView getCtaView() {
    return rootView.findViewById(R.id.default_btn);
  }

  @Override
  @NonNull
  public View getContainerView() {
    // The CTA button also serves as the container view, so both getters return the same widget.
    return getCtaView();
  }

  @Override
  public ImageView getTagImageView() {
    return rootView.findViewById(R.id.ad_tag);
  }

  @Override
  public int getLayoutId() {
    return R.layout.yg_sdk_interction_style_14;
  }

  @Override
  public TextView getTitleView() {
    return rootView.findViewById(R.id.news_title);
  }

  @Override
  public TextView getSubtitleView() {
    // This layout has no subtitle, description or logo widget, so these three getters return null
    // and callers must handle null.
    return null;
  }

  @Override
  public View getCloseView() {
    return rootView.findViewById(R.id.close_btn);
  }

  @Override
  public TextView getDescView() {
    return null;
  }

  @Override
  public ImageView getLogoView() {
    return null;
  }
}
