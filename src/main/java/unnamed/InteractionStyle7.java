/*
 * Banner view for one interaction style whose layout id comes from getLayoutId, with rootView
 * already set by the BaseBannerView constructor. The constructor starts two endless animations, a
 * slow spin of the light background and a pulsing scale on the ad button. The getters map
 * base-class view slots to ids in that layout. Slots the layout lacks (title, CTA and logo) return
 * null, and the ad button also serves as the container view. bindTextView attaches a
 * CountdownText, which rewrites the countdown text on each update and hides it once the count
 * drops below zero.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle7 extends BaseBannerView {
    /**
     * Stored so getContainerView returns the same button the constructor animated; it is null when
     * the layout has no ad_btn view.
     */
    private TextView adButton;

    public InteractionStyle7(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Both animations are skipped when their view is missing, so the constructor tolerates
        // layouts without these ids.
        View findViewById = this.rootView.findViewById(R.id.light_bg);
        if (findViewById != null) {
            // Rotates 0 to 360 degrees about the view's centre (type 1 is RELATIVE_TO_SELF with
            // pivot 0.5), one turn every 3000 ms. A repeat count of -1 is INFINITE, and the linear
            // interpolator keeps the speed constant so the spin does not ease at each turn
            // boundary.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setDuration(3000L);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            findViewById.startAnimation(rotateAnimation);
        }
        this.adButton = (TextView) this.rootView.findViewById(R.id.ad_btn);
        TextView textView = this.adButton;
        if (textView != null) {
            // Scales from 70% to 105% about the centre over 200 ms. Repeat mode 2 is REVERSE, so
            // with infinite repeats the button pulses 0.7 → 1.05 → 0.7, one full pulse every 400
            // ms, and the accelerate-decelerate interpolator softens each end.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setRepeatMode(2);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200L);
            // setAnimation attaches the animation, and start marks it to begin on the view's next
            // draw.
            textView.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getNewsTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout's ad_des text fills the news-title slot.
        TextView textView = (TextView) this.rootView.findViewById(R.id.ad_des);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058594L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.banner_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058594L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058594L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no separate title view, so the slot is left empty.
        return null;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058594L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed image style value reported to the base class for this layout.
        return 1;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = this.adButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058594L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the animated ad button instead of a view group, so it is the same object as the
        // adButton field.
        return textView;
    }

    @Override
    public ImageView getTagImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.native_interction_ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058594L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base-class code uses this id to pick the layout that all the findViewById lookups in
        // this class search.
        int i = R.layout.yg_sdk_interction_style_7;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058594L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void bindTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Binds the countdown view found by getCountdownTextView into a new CountdownText and
        // registers it as the listener.
        setListener(new CountdownText(getCountdownTextView()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058594L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058594L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.countdown_tv);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058594L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058594L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058594L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Countdown listener that updates the text it wraps; getView may return null, and update
     * checks for this before writing.
     */
    public static class CountdownText extends WeakTextViewAware {
        public CountdownText(TextView textView) {
            super(textView);
        }

        @Override
        public void update(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // The template is rendered through Html.fromHtml, so any markup in it styles the
                // formatted number.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(i))));
            }
            // A negative countdown means it has finished
            if (i < 0) {
                // Hiding comes after setText, so at i = -1 the text is still written but the view
                // is then hidden. This step runs whether or not the view lookup returned null.
                ViewUtils2.hide(textView);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058594L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
