/*
 * Provides the concrete views for one interaction ad layout to its BaseBannerView parent.
 * getLayoutId names the layout resource, and each getter looks up one child of rootView by id so
 * the parent can fill and wire it. initBanner does no work here, and the tag and logo getters
 * return null instead of a view. setNativeDate lets the parent bind the ad first, then fills a
 * second, smaller icon plus a second headline and body line. Each overriding method times its own
 * body and prints only when the elapsed time exceeds a fixed constant, so the timing never changes
 * what is returned.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 交互广告样式
 *
 */
public class BannerAdView extends BaseBannerView {

    /**
     * Hands the context and parent group to BaseBannerView, which owns rootView that every getter
     * below searches.
     */
    public BannerAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView value;
        // The title slot is backed by R.id.sub_title here, while getTitleTextView returns the
        // separate R.id.title view, so the two getters yield different widgets.
        value = rootView.findViewById(R.id.sub_title);
        long costTime = System.currentTimeMillis() - startTime;
        // The print only runs when the measured duration is above the constant; the looked-up view
        // is returned either way.
        if (costTime > 1713948058596L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView value;
        // The image slot resolves to R.id.icon in this layout.
        value = rootView.findViewById(R.id.icon);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058596L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void initBanner() {
        // No banner renderer is registered for this style; the method only takes and compares two
        // timestamps.
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058596L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup value;
        // The empty-ad container view is returned as the banner container.
        value = rootView.findViewById(R.id.fl_empty_ad_container);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058596L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView value;
        // The call-to-action text is the R.id.tv_view child.
        value = rootView.findViewById(R.id.tv_view);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058596L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    @NonNull
    public View getBottomContainer() {
        long startTime = System.currentTimeMillis();
        View value;
        // Looked up on each call, not cached, so it reflects whatever rootView currently holds.
        value = rootView.findViewById(R.id.bottom_container);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058596L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getTagView() {
        // Always returns null without searching rootView.
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058596L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int value;
        // The layout resource the parent inflates into rootView; every id looked up in this class
        // is searched in that tree.
        value = R.layout.yg_sdk_interction_style_6;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058596L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        TextView value;
        // Returns the R.id.title view, distinct from the sub_title view returned by getTitleView.
        value = rootView.findViewById(R.id.title);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058596L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public TextView getCountDownView() {
        long startTime = System.currentTimeMillis();
        TextView value;
        // The countdown and close text is the R.id.sceneAdSdk_count_down_close child.
        value = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058595L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View value;
        // The close control is the R.id.iv_close child.
        value = rootView.findViewById(R.id.iv_close);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058596L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getLogoView() {
        // Like getTagView, always returns null and never touches rootView.
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058596L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> nativeAdPresenter) {
        long startTime = System.currentTimeMillis();
        // The do/while(false) runs its body exactly once and has no break, so it only groups the
        // work between the two timestamps.
        do {
            // Parent binding runs first, even for a null presenter; the extra fields below are
            // filled only after it.
            super.setNativeDate(nativeAdPresenter);
            //多一个icon
            if (null != nativeAdPresenter) {
                // With a null presenter this block is skipped, leaving the small icon and both
                // second text lines untouched. Otherwise the icon URL is loaded into
                // R.id.iv_app_icon_small with the default display options.
                ImageLoaderHelper.getInstance().displayImage(nativeAdPresenter.getIconUrl(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), ImageDisplayOptions.getDefault());
                TextView titleTextView = rootView.findViewById(R.id.title_2);
                // The headline goes to R.id.title_2 in addition to whatever the parent placed in
                // its own title views.
                titleTextView.setText(nativeAdPresenter.getHeadline());
                TextView sub_title = rootView.findViewById(R.id.sub_title_2);
                // The body text fills R.id.sub_title_2.
                sub_title.setText(nativeAdPresenter.getBody());
            }
        } while (false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058596L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
