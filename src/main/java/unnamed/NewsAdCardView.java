/*
 * A news-style native ad card built on CloseableAdView. The base view inflates the layout from
 * getLayoutId into rootView, and the getters return child views by id. The title comes from the
 * news title view and the images go into a single-image container. initBanner attaches a
 * BannerImageRender to that container. The CTA, news-title, tag and logo slots are all null, and
 * the whole rootView acts as the container view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdCardView extends CloseableAdView {

    public NewsAdCardView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * 标题控件
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Each call repeats the lookup by id; no reference is cached.
        TextView newsTitle = rootView.findViewById(R.id.news_title);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058600L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newsTitle;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058600L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No call-to-action view in this layout, so callers must allow for null.
        return null;
    }

    /**
     * 详情控件
     */
    @Override
    public TextView getNewsTitleView() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058600L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The detail slot is null here; the headline goes through getTitleView instead.
        return null;
    }

    /**
     * 图片容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The same container is passed to BannerImageRender in initBanner.
        ViewGroup singleImg = rootView.findViewById(R.id.news_single_img);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058600L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return singleImg;
    }

    /**
     * 整个广告布局容器
     */
    @NonNull
    @Override
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        // The whole inflated card is returned, not just the image area, unlike the button returned
        // by NativeAdCardView2.
        ViewGroup rootView = this.rootView;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058600L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058600L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad tag image here.
        return null;
    }

    @Override
    public void initBanner() {
        long startTime = System.currentTimeMillis();
        // The renderer is set up on the single-image container from getBannerContainer, so that
        // lookup has to find a view in the current layout; the true flag is passed through to
        // BannerImageRender as it stands.
        setListener(new BannerImageRender(getBannerContainer(), true));
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058600L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Names the layout whose ids (news_title, news_single_img, close_btn) the getters look up.
        int layoutResId = R.layout.yg_sdk_native_ad_style_23;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058600L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Supplies the close control for the CloseableAdView base class.
        View closeButton = rootView.findViewById(R.id.close_btn);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058600L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058600L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The logo slot is null in this layout too.
        return null;
    }
}
