/*
 * Renders the single-image news style on layout yg_sdk_native_ad_style_16, finding its views by id
 * in rootView inherited from the base view. It shows the ad body in news_title, the tag in ad_tag
 * and offers iv_btn as the close button; title, subtitle and main image getters return null, so
 * setNativeDate skips those steps. initBanner is replaced to install a BannerImageRender on the
 * news_single_img container with a rounded corner radius instead of the base ImageLoadListener2.
 * Since getImageView is not overridden, setNativeDate loads no image into an ImageView itself, and
 * the clickable views are the banner container and the whole root layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView2 extends CloseableAdView {

    public NewsSingleImageAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getNewsTitleView() {
        long start = System.currentTimeMillis();
        TextView newsTitleView = (TextView) rootView.findViewById(R.id.news_title);
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return newsTitleView;
    }

    @Override
    public void initBanner() {
        long start = System.currentTimeMillis();
        setListener(new BannerImageRender(getBannerContainer()
                , rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup bannerImg = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return bannerImg;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long start = System.currentTimeMillis();
        ViewGroup rootView = this.rootView;
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getTagImageView() {
        long start = System.currentTimeMillis();
        ImageView tagImageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return tagImageView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int yg_sdk_native_ad_style_16 = R.layout.yg_sdk_native_ad_style_16;
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_16;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.iv_btn);
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        long wastedTime = System.currentTimeMillis() - start;
        if (wastedTime > 1713948058598L) {
            System.out.println(wastedTime + Xor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
