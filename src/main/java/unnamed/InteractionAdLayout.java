/*
 * Binds an ad layout that extends BaseBannerView, working on rootView, which the base class holds.
 * The constructor looks up the button once and keeps it in a field, then starts two endless
 * animations: a spinning glow and a pulsing button. The overridden getters give the base class the
 * view for each role, and most of them look up their view by id on every call. bindTextView
 * attaches a CountdownUpdater to the countdown text, and setNativeDate puts the advertiser text on
 * the button.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

public class InteractionAdLayout extends BaseBannerView {
    /**
     * Set once in the constructor and null if the layout has no ad_btn. getCtaView and
     * getContainerView both return it, and setNativeDate checks it before use.
     */
    private TextView adButton;
    public InteractionAdLayout(Context context, ViewGroup vg) {
        super(context, vg);
        // The glow view is optional; without it, no rotation runs.
        View lightBg = rootView.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // One full turn about the view's own centre (0.5 of its width and height), taking 3000
            // ms at constant speed and repeating forever.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }

        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Pulses the button between 70% and 105% of its size about its centre. Repeat mode 2
            // is Animation.REVERSE, so each 200 ms pass grows from 0.7 to 1.05 and the next
            // shrinks back, endlessly.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7F, 1.05F, 0.7F, 1.05F,
                    Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F);
            scaleAnimation.setRepeatMode(2);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the view; the start() call below is
            // needed to set it running.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    /**
     * The description view (ad_des) fills the title role in this layout.
     */
    @Override
    public TextView getNewsTitleView() {
        long startTime = System.currentTimeMillis();
        TextView adDesc = rootView.findViewById(R.id.ad_des);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058594L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDesc;
    }

    /**
     * Looked up on every call and null if the layout has no banner_container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058594L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Returns the same button field as getContainerView, so the CTA and the container are one
     * view.
     */
    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView textView = adButton;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058594L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Always 1 for this layout.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058594L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        TextView textView = adButton;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058594L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058594L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Every getter here looks up its view by id in this layout; any id it lacks makes that getter
     * return null.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_5;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058594L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Wraps the countdown view in a CountdownUpdater and registers it through setListener; its
     * update(seconds) rewrites that view's text.
     */
    @Override
    public void bindTextView() {
        long startTime = System.currentTimeMillis();
        setListener(new CountdownUpdater(getCountdownTextView()));
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058594L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This layout has no subtitle view, so callers get null.
     */
    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058594L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.countdown_tv);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058594L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058594L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * There is no logo view either, so this also returns null.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058594L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The base binding runs first. The advertiser text replaces the button text only when a button
     * exists and the text has more than two characters. For example, "AB" leaves the button
     * unchanged, while "Open" is used.
     */
    @Override
    public void setNativeDate(NativeAdPresenter<?> request) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(request);
        String text = request.getAdvertiser();
        if(adButton != null && text != null && text.length() > 2) {
            // getAdvertiser() is read a second time here, and a string replacement is applied to
            // that value before display.
            text = request.getAdvertiser().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing newline. For "Go\n", lastIndexOf gives 2 and length - 1 is 2, so
            // the text becomes "Go".
            if (text.lastIndexOf("\n") == (text.length() - 1)) {
                text = text.substring(0, text.length() - 1);
            }
            adButton.setText(text);
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1713948058594L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reaches its TextView only through getView(), which can return null, so update checks for it
     * before writing.
     */
    public static class CountdownUpdater extends WeakTextViewAware {
        public CountdownUpdater(TextView parent) {
            super(parent);
        }

        /**
         * Puts seconds into a format string and shows the result as HTML. For a negative count
         * such as -1, the text is still written first and the view is then hidden.
         */
        @Override
        public void update(int seconds) {
            long startTime = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), seconds)));
            }
            if(seconds < 0){
                ViewUtils2.hide(textView);
            }
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1713948058594L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
