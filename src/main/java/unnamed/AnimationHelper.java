/*
 * Builds and starts the app's view animations through static helpers. Five methods return a fresh
 * AnimationSet that the caller must hand to a view to run. animateViewHeight, playRevealAnimation
 * and shakeView instead start their animations at once on the given view.
 * makeSceneTransitionBundle builds an activity options Bundle for a shared-element transition, to
 * be passed when starting an activity. No state is kept between calls; only the interpolators held
 * in static fields are reused.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    /**
     * Single instances reused by every playRevealAnimation call. The overshoot tension of 4 pushes
     * past the end value harder than the default-tension OvershootInterpolator used elsewhere in
     * this class.
     */
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Always throws UnsupportedOperationException, so the class can only be used through its
     * static methods.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fades in over 100 ms while growing from 80% to full size over 150 ms, so the fade ends
     * first. The pivots of 0.5 RELATIVE_TO_SELF put the scale centre at half the view's own width
     * and height. The bounce interpolator is set on the set, not on the children.
     */
    public static AnimationSet createFadeScaleIn(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new BounceInterpolator());
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948058734L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return animationSet;
    }

    /**
     * Moves the view up into place by one full height of its own. The Y offset runs from 1.0 to
     * 0.0 of the view's height, so a 300 px tall view starts 300 px below its position. X stays
     * fixed, and the animation runs 250 ms with the default interpolator.
     */
    public static AnimationSet createSlideUpIn(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948058734L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return animationSet;
    }

    /**
     * The reverse of createFadeScaleIn. Alpha goes from 1 to 0 over 100 ms and scale from 1.0 to
     * 0.8 about the centre over 150 ms. An overshoot interpolator of default tension is set on the
     * set.
     */
    public static AnimationSet createFadeScaleOut(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948058734L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return animationSet;
    }

    /**
     * Grows the view from half to full size about its centre over 3000 ms with a bounce. fillAfter
     * keeps the full-size transform after the end instead of snapping back. fillBefore false
     * applies no start transform before the animation begins.
     */
    public static AnimationSet createScaleHoldAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        new AlphaAnimation(0f, 1.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        animationSet.addAnimation(scaleAnimation);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948058734L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return animationSet;
    }

    /**
     * Animates the view's layout height from its current height to targetHeight by driving a
     * counter from 1 to 100 and mapping each value to a fraction. startHeight is read once here,
     * so a view that has not been laid out yet starts from 0. The listener may be null; when
     * given, it receives the counter's lifecycle events.
     */
    public static void animateViewHeight(final View view, final int targetHeight, long duration, final Animator.AnimatorListener listener) {
        long startTime = System.currentTimeMillis();
        final int startHeight = view.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long updateStartTime = System.currentTimeMillis();
                // A counter value of 1 gives 0.01, not 0, so the first frame already moves
                // slightly. A value of 100 gives exactly 1.0, so the view ends at targetHeight.
                // Example: with start 200, target 0 and value 50, the fraction is 0.5 and the
                // height is 200 + (int)(0.5 × -200) = 100.
                float fraction = ((int) animation.getAnimatedValue()) / 100f;
                IntEvaluator evaluator = new IntEvaluator();
                // Writes into the view's existing LayoutParams object. requestLayout is then
                // needed, because changing the field alone does not trigger a new layout pass.
                view.getLayoutParams().height = evaluator.evaluate(fraction, startHeight, targetHeight);
                view.requestLayout();
                long updateElapsed = System.currentTimeMillis()-updateStartTime;
                if(updateElapsed > 1713948058733L)
                    System.out.println(updateElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948058734L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Moves the view down from its resting place by one full height of its own over 250 ms, with X
     * fixed. fillAfter is not set, so the view returns to its place when the animation ends.
     */
    public static AnimationSet createSlideInFromTop(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948058734L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return animationSet;
    }

    /**
     * A null sharedElement gives an empty pair array, so the bundle carries a scene transition
     * with no shared elements. Otherwise the one view is paired with elementName as its transition
     * name.
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View sharedElement, String elementName) {
        long startTime = System.currentTimeMillis();
        List<Pair<View, String>> sharedElements = new ArrayList<>();
        if (sharedElement != null) {
            sharedElements.add(Pair.create(sharedElement, elementName));
        }
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements.toArray(new Pair[sharedElements.size()])).toBundle();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948058734L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bundle;
    }

    /**
     * Runs three ObjectAnimators on revealView, each aimed at a property whose name comes from
     * StringDecoder. The first runs from 0 to 360 with acceleration for 250 ms. The other two then
     * run together from 0.2 to 1.0 with the shared overshoot for another 250 ms, about 500 ms in
     * all.
     */
    public static void playRevealAnimation(TextView revealView, AnimatorListenerAdapter listener) {
        long startTime = System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(revealView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        rotationAnimator.setDuration(250);
        rotationAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator firstScaleAnimator = ObjectAnimator.ofFloat(revealView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        firstScaleAnimator.setDuration(250);
        firstScaleAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator secondScaleAnimator = ObjectAnimator.ofFloat(revealView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1.0f);
        secondScaleAnimator.setDuration(250);
        secondScaleAnimator.setInterpolator(overshootInterpolator);
        // The listener is attached to this one animator, not to the set, so its end callback fires
        // when this second 0.2-to-1.0 animator finishes.
        secondScaleAnimator.addListener(listener);
        // play(...).with(...) starts both 0.2-to-1.0 animators together, and
        // after(rotationAnimator) holds them until the 0-to-360 animator ends.
        animatorSet.play(firstScaleAnimator).with(secondScaleAnimator).after(rotationAnimator);
        animatorSet.start();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948058734L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shifts the view 5 px left and back. REVERSE with repeatCount 3 gives four 100 ms runs (out,
     * back, out, back), about 400 ms in all, ending at the start position. The offsets are raw
     * pixels, not scaled for screen density.
     */
    public static void shakeView(View view) {
        long startTime = System.currentTimeMillis();
        TranslateAnimation shakeAnimation = new TranslateAnimation(0, -5, 0, 0);
        shakeAnimation.setInterpolator(new OvershootInterpolator());
        shakeAnimation.setDuration(100);
        shakeAnimation.setRepeatCount(3);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(shakeAnimation);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1713948058734L)
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
