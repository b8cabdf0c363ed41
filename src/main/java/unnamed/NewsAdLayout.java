/*
 * Supplies a news-feed ad layout built on CloseableAdView. Each getter finds its view by id in
 * rootView on every call, so a missing id gives null rather than an error at construction.
 * initBanner registers a BannerImageRender over the single-image container. The layout has no CTA
 * or logo view, and its info text view also serves as the container view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdLayout extends CloseableAdView {
    public NewsAdLayout(Context context, ViewGroup vg) {
        super(context, vg);
    }

    /**
     * The news_title view takes the title role.
     */
    @Override
    public TextView getNewsTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058602L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Takes its container from getBannerContainer(), so the renderer gets news_single_img, or null
     * if the layout lacks it.
     */
    @Override
    public void initBanner() {
        long startTime = System.currentTimeMillis();
        setListener(new BannerImageRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058602L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058602L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * This layout has no call-to-action view, so this returns null.
     */
    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058602L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the news_info view from getSubtitleView instead of a separate container, so the
     * subtitle and container roles share one view.
     */
    @NonNull
    @Override
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        TextView newsInfoView = getSubtitleView();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058602L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newsInfoView;
    }

    /**
     * The ad tag image here uses the ad_tag id, not the id used by the interaction layout.
     */
    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058602L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * All ids looked up by the getters in this class must come from this layout resource.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_3;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058602L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058602L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The close button is found by close_btn on each call.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058602L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * There is no logo view in this layout, so this returns null.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058602L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
