/*
 * Describes one ad layout style for a closeable ad. getLayoutId names the layout resource,
 * getAdView hands back the inherited rootView, and getBannerContainer finds a ViewGroup inside
 * that root. initBanner ties these together by installing a BannerImageRender on that container,
 * with a corner size read from a dimension resource. rootView must therefore already hold the
 * inflated layout before initBanner or getBannerContainer runs. The title, news title, icon,
 * call-to-action, media and logo getters all return null, so this style supplies none of those
 * views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdView extends CloseableAdView {

    /**
     * Passes both arguments unchanged to CloseableAdView; this class keeps no state of its own.
     */
    public BannerAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long callStart = System.currentTimeMillis();
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058601L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no title view; the other null-returning getters below follow the
        // same pattern for their views.
        return null;
    }

    @Override
    public void initBanner() {
        long callStart = System.currentTimeMillis();
        // getDimensionPixelSize converts the corner dimension to whole pixels for the current
        // display, so the renderer gets a device-specific radius. The container is looked up again
        // on each call rather than cached.
        setListener(new BannerImageRender(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058601L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long callStart = System.currentTimeMillis();
        // The cast assumes the view with this id is a ViewGroup. findViewById returns null when
        // rootView holds no such id, and that null is what initBanner would pass to the renderer.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058601L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getNewsTitleView() {
        long callStart = System.currentTimeMillis();
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058601L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getAdView() {
        long callStart = System.currentTimeMillis();
        ViewGroup viewGroup = rootView;
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058601L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getIconView() {
        long callStart = System.currentTimeMillis();
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058601L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long callStart = System.currentTimeMillis();
        // This layout has to contain the news_single_img view, or getBannerContainer finds
        // nothing.
        int yg_sdk_native_ad_style_26 = R.layout.yg_sdk_native_ad_style_26;
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058601L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_26;
    }

    @Override
    public TextView getCtaView() {
        long callStart = System.currentTimeMillis();
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058601L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getMediaView() {
        long callStart = System.currentTimeMillis();
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058601L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long callStart = System.currentTimeMillis();
        long callDuration = System.currentTimeMillis() - callStart;
        if (callDuration > 1713948058601L) {
            System.out.println(callDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
