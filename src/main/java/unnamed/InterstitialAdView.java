/*
 * A BaseBannerView subclass that shows a native ad in one fixed interstitial layout and maps each
 * view slot the base class asks for to a view in rootView. The constructor finds the bottom button
 * and starts two endless animations: a slow spin on a decorative view and a fast pulse on the
 * button. The getters look views up by id on every call, and the logo and skip getters always
 * return null. bindTextView registers a CountdownTextHolder that writes the remaining seconds into
 * the countdown text, and setNativeDate copies the ad's button text onto the bottom button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InterstitialAdView extends BaseBannerView {
    /**
     * The bottom button serves as both the container view and the call-to-action view, and it
     * carries the pulse animation.
     */
    private final TextView bottomButton;

    public InterstitialAdView(Context context, ViewGroup adContent) {
        super(context, adContent);
        // This lookup comes after super(...), so it relies on the base constructor having already
        // set rootView.
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        View view = rootView.findViewById(R.id.fo_light);
        // Pivots at the view's centre (0.5 of its own width and height) and turns 0 to 360 degrees
        // in 6000 ms; with a linear interpolator and infinite repeats, the view turns at a steady
        // one revolution every 6 seconds.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);

        // Grows from 0.9 to 1.05 of full size about the button's centre; with REVERSE and INFINITE
        // each 200 ms leg is followed by a shrink back, so one grow-and-shrink pulse lasts 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the view, and start() then marks it to begin
        // on the next frame drawn.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Returns the bottom button itself as the container view rather than a separate layout group.
     */
    @NonNull
    @Override
    public View getContainerView() {
        long start = System.currentTimeMillis();
        View result = bottomButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Wraps the current countdown text view in a CountdownTextHolder and hands it to the base
     * class through setListener, which drives its update calls.
     */
    @Override
    public void bindTextView() {
        long start = System.currentTimeMillis();
        setListener(new CountdownTextHolder(getCountdownTextView()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        TextView result = bottomButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looks the subtitle up on every call with no caching; the result is null if rootView has no
     * view with that id.
     */
    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns null, so this style supplies no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reports the same image style value, 1, for every instance.
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns the layout resource for this style; the ids used by the getters here are looked up
     * in rootView.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getCountdownTextView() {
        long start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagImageView() {
        long start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public TextView getSkipView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The main ad image is the view with id icon in rootView.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The ad's media container is looked up fresh on each call.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The close button is found by id on each call, so it works from any point after construction.
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holds the countdown text view through WeakTextViewAware, whose getView can return null, so
     * every update checks for that first.
     */
    public static class CountdownTextHolder extends WeakTextViewAware {
        public CountdownTextHolder(TextView countdownTextView) {
            super(countdownTextView);
        }

        @Override
        public void update(int secondsLeft) {
            long start = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                if (secondsLeft > 0) {
                    textView.setText(String.format(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), secondsLeft));
                } else {
                    textView.setText(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058595L) {
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> nativeDataRef) {
        long start = System.currentTimeMillis();
        super.setNativeDate(nativeDataRef);
        String buttonText = nativeDataRef.getButtonText();
        // Guards against a layout that lacks the bottom_btn id, in which case the final field
        // holds null.
        if (bottomButton != null) {
            // Null text or text of at most 2 characters leaves the button's current label
            // unchanged.
            if (buttonText != null && buttonText.length() > 2) {
                // Reads the button text again and applies replaceAll, whose first argument is
                // treated as a regular expression.
                String text = nativeDataRef.getButtonText().replaceAll(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                // Drop a trailing line break
                long lastBreak = text.lastIndexOf("\n");
                // Removes one trailing line break only, e.g. "Open\n" has length 5 and its last
                // break at index 4, which equals 5 - 1, so the label becomes "Open".
                if (lastBreak == text.length() - 1) {
                    text = text.substring(0, text.length() - 1);
                }
                bottomButton.setText(text);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058595L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
