/*
 * Builds a countdown-style ad view on top of BaseBannerView whose getters hand the base class
 * child views found by id in rootView, with null for slots this style lacks. The constructor
 * caches the bottom button, countdown row and title image, then starts an endless pulse on the
 * button. bindTextView attaches an inner callback that writes the seconds left into the countdown
 * text and, at zero, hides the countdown row and reveals the title image. setNativeDate adds the
 * advertiser name to the same bottom button that getCtaView and getContainerView expose.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 倒计时样式
 */
public class InteractionAdView2 extends BaseBannerView {
    /**
     * Searches rootView for sceneadsdk_sub_title on every call; nothing is cached, so a layout
     * without that id yields null.
     */
    @Override
    public TextView getSubtitleView() {
        long startTime;
        startTime = System.currentTimeMillis();
        TextView sceneadsdk_sub_title = (TextView) rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneadsdk_sub_title;
    }

    /**
     * This style offers no main image; callers always receive null here.
     */
    @Override
    public ImageView getImageView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns advanced_view_container from the layout, found by id on every call.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime;
        startTime = System.currentTimeMillis();
        ViewGroup advanced_view_container = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advanced_view_container;
    }

    /**
     * Resolves to the same bottom_btn view that the constructor stores in bottomButton, so the
     * call-to-action text and the pulsing button are one widget.
     */
    @Override
    public TextView getCtaView() {
        long startTime;
        startTime = System.currentTimeMillis();
        TextView bottom_btn = (TextView) rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottom_btn;
    }

    /**
     * Returns the fixed image style 1 for every instance of this view.
     */
    @Override
    public int getImageStyle() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns the animated bottom button rather than rootView, so whatever uses the container view
     * gets only that button; the field is final and set in the constructor.
     */
    @NonNull
    @Override
    public View getContainerView() {
        long startTime;
        startTime = System.currentTimeMillis();
        TextView bottomButton = this.bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomButton;
    }

    /**
     * Finds the ad tag image by id on each call.
     */
    @Override
    public ImageView getTagImageView() {
        long startTime;
        startTime = System.currentTimeMillis();
        ImageView ad_tag = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad_tag;
    }

    /**
     * Layout resource for this style; the constructor's lookups of bottom_btn, ll_countdown_title
     * and scene_title_iv depend on rootView containing those ids.
     */
    @Override
    public int getLayoutId() {
        long startTime;
        startTime = System.currentTimeMillis();
        int yg_sdk_interction_style_12 = R.layout.yg_sdk_interction_style_12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_12;
    }

    /**
     * getCountdownTextView is resolved once here, and the callback keeps that view through
     * WeakTextViewAware rather than looking it up again on each tick.
     */
    @Override
    public void bindTextView() {
        long startTime;
        startTime = System.currentTimeMillis();
        setListener(new InteractionCountdownCallback(getCountdownTextView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No title view for this style; null is always returned.
     */
    @Override
    public TextView getTitleView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looked up once in the constructor and reused by getContainerView and setNativeDate.
     */
    private final TextView bottomButton;
    /**
     * Shown only when the countdown reaches zero, through getSceneTitleImage from the callback.
     */
    private ImageView sceneTitleImage;
    /**
     * Row holding the countdown, hidden by the callback when secondsLeft drops to zero or below.
     */
    private LinearLayout countdownTitle;

    /**
     * super runs first and the lookups read rootView afterwards, so they rely on the base
     * constructor having filled it; findViewById returns null for an absent id, and setAnimation
     * below would then throw.
     */
    public InteractionAdView2(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
        bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);
        countdownTitle = (LinearLayout) rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = (ImageView) rootView.findViewById(R.id.scene_title_iv);

        // Scales from 90% to 100% on both axes around the view's centre, the pivot being 0.5 of
        // its own width and height.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f/*起始、终点位置*/
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE/*反方向执行*/);
        scaleAnimation.setRepeatCount(ValueAnimator.INFINITE/*无限重复*/);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator()/*先慢后快再减速*/);
        // With 200 ms per pass and reverse repeat, one grow-then-shrink cycle lasts 400 ms and
        // repeats until the animation is cancelled.
        scaleAnimation.setDuration(200L);
        bottomButton.setAnimation(scaleAnimation);

        //动画开始
        scaleAnimation.start();
    }

    /**
     * Non-static inner class so it can reach the enclosing view's countdown row and title image
     * through InteractionAdView2.this.
     */
    public class InteractionCountdownCallback extends WeakTextViewAware {
        public InteractionCountdownCallback(TextView view) {
            super(view);
        }

        /**
         * For secondsLeft 5, writes 5 into the text through the decoded format string; for 0 or a
         * negative value it leaves the text as it was, hides the countdown row and shows the title
         * image. If getView returns null, nothing changes, including the title swap.
         */
        @Override
        public void update(int secondsLeft) {
            long startTime;
            startTime = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                if (secondsLeft > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), secondsLeft));
                } else {
                    // Both views were captured in the constructor, so this swap touches the same
                    // widgets every time it runs.
                    getCountdownTitle(InteractionAdView2.this).setVisibility(View.GONE);
                    getSceneTitleImage(InteractionAdView2.this).setVisibility(View.VISIBLE);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058592L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No logo view is provided by this style.
     */
    @Override
    public ImageView getLogoView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Calls super first, then puts the advertiser name on the bottom button; since getCtaView
     * resolves to the same widget, this text replaces any CTA text written during
     * super.setNativeDate. A null nativeData still reaches super but skips the text update.
     */
    @Override
    public void setNativeDate(NativeAdPresenter<?> nativeData) {
        long startTime;
        startTime = System.currentTimeMillis();
        super.setNativeDate(nativeData);
        if (nativeData != null) {
            bottomButton.setText(nativeData.getAdvertiser());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for the private countdownTitle field of the given instance; passing null
     * throws NullPointerException.
     */
    public static LinearLayout getCountdownTitle(InteractionAdView2 interactionAdView2) {
        long startTime;
        startTime = System.currentTimeMillis();
        LinearLayout countdownTitle = interactionAdView2.countdownTitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTitle;
    }

    /**
     * Same pattern for sceneTitleImage, used by the callback to reveal the image at zero.
     */
    public static ImageView getSceneTitleImage(InteractionAdView2 interactionAdView2) {
        long startTime;
        startTime = System.currentTimeMillis();
        ImageView sceneTitleImage = interactionAdView2.sceneTitleImage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneTitleImage;
    }

    /**
     * Close button found by id each time it is requested.
     */
    @Override
    public View getCloseView() {
        long startTime;
        startTime = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    /**
     * Looked up fresh on each call; bindTextView calls it once and hands the result to the
     * callback.
     */
    @Override
    public TextView getCountdownTextView() {
        long startTime;
        startTime = System.currentTimeMillis();
        TextView native_interction_countdown_text = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return native_interction_countdown_text;
    }
}
