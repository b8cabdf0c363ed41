/*
 * Maps BaseBannerView's view getters onto ids in its own interaction layout, and makes the bottom
 * button pulse without end. The button serves as both the call-to-action view and the container
 * view. The layout has no logo view, so that getter returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SplashAdView extends BaseBannerView {

    private final TextView bottomButton;
    public SplashAdView(Context context, ViewGroup container) {
        super(context, container);
        // rootView comes from the superclass and must already hold the layout by this point,
        // otherwise the cast view lookup fails.
        bottomButton = ((TextView) rootView.findViewById(R.id.bottom_btn));
        // Scales from 90% to 105% around the button's centre; with REVERSE and INFINITE, each 200
        // ms pass alternates between growing and shrinking, so one full pulse takes 400 ms.
        Animation translate =
                new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        translate.setRepeatMode(Animation.REVERSE);
        translate.setRepeatCount(Animation.INFINITE);
        Interpolator pathInterpolator = new AccelerateDecelerateInterpolator();

        translate.setInterpolator(pathInterpolator);
        translate.setDuration(200);
        bottomButton.setAnimation(translate);
        translate.start();
    }
    @Override
    public TextView getSubtitleView() {
        return rootView.findViewById(R.id.sub_title);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getCtaView() {
        return bottomButton;
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @NonNull
    @Override
    public View getContainerView() {
        // Returns the same button as getCtaView, so whatever the base class does with the
        // container view applies to the button.
        return getCtaView();
    }

    @Override
    public ImageView getTagImageView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_8;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public TextView getCountdownTextView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    /**
     * Callers of this getter must handle null.
     */
    @Override
    public ImageView getLogoView() {
        // 此布局没有logo视图
        return null;
    }
}
