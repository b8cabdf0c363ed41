/*
 * Maps a native ad popup layout onto CloseableAdView by returning the layout resource and the ids
 * of its title, icon, image container, button, shake area, tag, subtitle and close views, each
 * found in rootView on every call. initBanner builds a BannerImageRender around the image
 * container and registers it with setListener, so the ad image is drawn into that container. The
 * same button view serves as both the call-to-action and the container view. No logo is supplied.
 * Each override times its body and prints only when the elapsed time exceeds a fixed constant.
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

/**
 * 原生广告样式
 *
 */
public class PopupAdView extends CloseableAdView {

    /**
     * Passes the context and parent to CloseableAdView; the getters below all read the rootView it
     * manages.
     */
    public PopupAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView value;
        // The ad title is the R.id.tv_ad_title child.
        value = rootView.findViewById(R.id.tv_ad_title);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058603L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView value;
        // The image slot is the small ad icon, R.id.iv_ad_icon, not the large picture container.
        value = rootView.findViewById(R.id.iv_ad_icon);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058603L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void initBanner() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is resolved at this moment, so rootView must already hold the
        // inflated layout. The renderer is created once per initBanner call and handed to
        // setListener.
        setListener(new BannerImageRender(getBannerContainer()));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058603L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup value;
        // The R.id.fl_ad_img frame that the renderer from initBanner draws the ad picture into.
        value = rootView.findViewById(R.id.fl_ad_img);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058603L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView value;
        // The call-to-action is R.id.tv_ad_btn.
        value = rootView.findViewById(R.id.tv_ad_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058603L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup value;
        // Marked nullable: the result is whatever findViewById returns for R.id.fl_shake_group.
        value = rootView.findViewById(R.id.fl_shake_group);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058603L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    @NonNull
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        View value;
        // Returns the same R.id.tv_ad_btn view as getCtaView, so both roles share one widget.
        value = rootView.findViewById(R.id.tv_ad_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058603L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        ImageView value;
        // The tag image is the R.id.iv_tag child.
        value = rootView.findViewById(R.id.iv_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058603L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int value;
        // The layout resource inflated into rootView; every id in this class is looked up in that
        // tree.
        value = R.layout.yg_sdk_native_ad_style_7;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058603L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView value;
        // The subtitle slot shows the name text beside the icon, R.id.tv_ad_icon_name.
        value = rootView.findViewById(R.id.tv_ad_icon_name);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058603L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View value;
        // The close control handed to CloseableAdView is R.id.close_btn.
        value = rootView.findViewById(R.id.close_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058603L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getLogoView() {
        // Always returns null without searching rootView.
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058603L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
