/*
 * A native ad card for a banner-style layout with a pulsing bottom button. The base view inflates
 * the layout named by getLayoutId into rootView, and the getters pick child views from it by id.
 * The constructor starts an endless scale animation on the button. setNativeDate lets the base
 * class bind the ad, then puts the advertiser text on that button. The image, news-title and logo
 * slots return null, and the button alone is used as the container view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdCardView2 extends BaseBannerView {
    /**
     * Looked up once in the constructor, which needs rootView to be ready after super returns.
     */
    private final TextView bottomButton;

    public NativeAdCardView2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // Scales from 90% to 100% on both axes, with the pivot at the view's centre (0.5 of its
        // own size).
        ScaleAnimation anim = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes it grow and then shrink, so at 200 ms a leg one full
        // pulse takes 400 ms and never ends.
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(200L);
        // Attaches the animation to the button; the explicit start call follows so that it begins
        // at once.
        bottomButton.setAnimation(anim);

        anim.start();
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title slot is filled from the layout's subtitle view, not from a separate title
        // view.
        TextView subtitleView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058592L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058592L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No image slot here, so the base class gets null for the image.
        return null;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup advancedViewContainer = rootView.findViewById(R.id.advanced_view_container);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058592L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advancedViewContainer;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        // Finds the same view as the bottomButton field, so the button text is bound through this
        // slot too.
        TextView bottomButton = rootView.findViewById(R.id.bottom_btn);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058592L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomButton;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058592L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the fixed style code 1.
        return 1;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        // Hands back the animated button rather than rootView, so only the button, not the whole
        // card, serves as the container view.
        View clickView = bottomButton;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058592L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        ImageView adTagView = rootView.findViewById(R.id.ad_tag);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058592L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Names the layout that the base class inflates into rootView; every id lookup in this
        // class depends on it.
        int layoutResId = R.layout.yg_sdk_interction_style_11;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058592L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public TextView getNewsTitleView() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058592L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownTextView() {
        long startTime = System.currentTimeMillis();
        // Holds the countdown text that the base class may update.
        TextView countdownView = rootView.findViewById(R.id.native_interction_countdown_text);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058592L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control is looked up by id each time this is called.
        View closeButton = rootView.findViewById(R.id.close_btn);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058592L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058592L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo slot in this layout.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> vo) {
        long startTime = System.currentTimeMillis();
        // The base class binds first; the advertiser text is written afterwards, so it replaces
        // whatever the base class put on the button.
        super.setNativeDate(vo);
        // A null presenter skips the button text, leaving its earlier text in place.
        if (vo != null) {
            bottomButton.setText(vo.getAdvertiser());
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713948058592L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
