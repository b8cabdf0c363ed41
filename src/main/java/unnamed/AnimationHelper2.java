/*
 * Builds view animations. The create methods return AnimationSets that the caller starts on a
 * view, while animateHeight, animateRotateAndFade and shakeView start their animations right away
 * on the view they receive. The shared static interpolators are used across animateRotateAndFade
 * calls, and the class is used only through static members because its constructor throws.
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

public class AnimationHelper2
{
    // 可复用的插值器实例。
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 makes the scale overshoot further than the no-argument constructor's default; both
     * scale animators in animateRotateAndFade share this instance.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Every call throws UnsupportedOperationException, so no instance can be created even though
     * the constructor is public.
     */
    public AnimationHelper2()
    {
        // 不需要实例化，防止外部实例化。
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 创建入场动画
     * @param context
     * @return
     */
    public static AnimationSet createEnterAnimation(Context context)
    {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Alpha and scale start together: alpha ends at 100 ms and scale at 150 ms, scaling 0.8 to
        // 1 about the view's centre (0.5 of its own width and height).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        alphaAnimation.setDuration(100); // 设定动画持续时间为100毫秒。
        scaleAnimation.setDuration(150);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new BounceInterpolator());

        return animationSet;
    }

    /**
     * 创建从底部滑入动画
     * @param context
     * @return
     */
    public static AnimationSet createSlideInFromBottom(Context context)
    {
        AnimationSet animationSet = new AnimationSet(context, null);
        // Y runs from 1.0 to 0.0 of the view's own height, so the view starts one full height
        // below its place and slides up into it over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        translateAnimation.setDuration(250);

        animationSet.addAnimation(translateAnimation);

        return animationSet;
    }


    /**
     * 创建退场动画
     * @param context
     * @return
     */
    public static AnimationSet createExitAnimation(Context context)
    {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); // 从全比例缩小到0.8，中心点为基准点缩小
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // Reverses createEnterAnimation (opacity 1 to 0, scale 1 to 0.8 about the centre), with an
        // overshoot curve on the set instead of bounce.
        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }

    /**
     * 创建缩放进入动画
     * @param context
     * @return
     */
    public static AnimationSet createZoomInAnimation(Context context)
    {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // The view grows from half size about its centre over 3000 ms, and setFillAfter keeps it
        // at full size afterwards.
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true); // 保持动画结束时的状态
        scaleAnimation.setFillBefore(false); // 动画开始前不生效
        scaleAnimation.setInterpolator(new BounceInterpolator());

        animationSet.addAnimation(scaleAnimation);

        return animationSet;
    }

    /**
     * Resizes the view's layout height frame by frame from its current height to targetHeight. The
     * optional listener gets the animator's lifecycle events.
     */
    public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener)
    {
        // Read once, so every frame interpolates from this fixed value; a view not yet laid out
        // reports 0.
        final int startHeight = view.getHeight();

        // Counts 1 to 100, so the first frame already uses fraction 0.01. Example: start 200,
        // target 400, value 50 gives 0.5 and 200 + 0.5 × 200 = 300; value 100 lands on 400.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            { // 将1~100的动画值换算为0~1的进度。
                float fraction = ((Integer) (animation.getAnimatedValue())) / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();

                view.getLayoutParams().height = (int) intEvaluator.evaluate(fraction, startHeight, targetHeight);
                // Changing LayoutParams alone does not resize the view; requestLayout makes each
                // frame's height take effect.
                view.requestLayout();
            }
        });

        if (listener != null)
        {
            valueAnimator.addListener(listener);
        }

        valueAnimator.setDuration(duration).start();
    }

    public static AnimationSet createSlideInFromTop(Context context)
    {
        AnimationSet animationSet = new AnimationSet(context, null);
        // Y runs from 0 to 1.0 of the view's height: the view starts in place and moves down one
        // full height over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);

        return animationSet;
    }

    /**
     * 创建共享元素过渡的动画选项。
     * @param activity 当前Activity
     * @param sharedView 共享视图
     * @param transitionName 过渡名称
     * @return Bundle包含动画选项的Bundle
     */
    public static Bundle makeSharedElementOptions(Activity activity, View sharedView, String transitionName)
    {
        List<Pair<View, String>> sharedPairs = new ArrayList<>();

        // A null view leaves the array empty, giving a scene transition with no shared elements.
        if (sharedView != null)
        {
            sharedPairs.add(Pair.create(sharedView, transitionName));
        }

        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedPairs.toArray(new Pair[sharedPairs.size()])).toBundle();
    }

    public static void animateRotateAndFade(TextView textView, AnimatorListenerAdapter listener)
    {
        AnimatorSet set = new AnimatorSet();

        // The rotate animator drives the TextView property named by the decoded string from 0 to
        // 360 over 250 ms with acceleration.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        rotate.setDuration(250);
        rotate.setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleX.setDuration(250);
        scaleX.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleY.setDuration(250);
        scaleY.setInterpolator(overshootInterpolator);

        // Only scaleY carries the listener, so its end callback marks the end of the final scale
        // phase, not of the rotation.
        scaleY.addListener(listener);

        // Both scale animators wait until rotate ends, so the sequence lasts 500 ms: 250 ms
        // rotate, then 250 ms of scaling from 0.2 to 1.
        set.play(scaleX).with(scaleY).after(rotate); // 将缩放动画与旋转动画组合到一起。

        set.start();
    }

    public static void shakeView(View view)
    {
        // Repeat count 3 means four 100 ms runs. REVERSE alternates 0 to -5 and -5 back to 0, so
        // after the fourth, reversed run the view ends where it started.
        TranslateAnimation shakeAnimation = new TranslateAnimation(0, -5, 0, 0); // 水平向左偏移5个像素。
        shakeAnimation.setInterpolator(new OvershootInterpolator());
        shakeAnimation.setDuration(100);
        shakeAnimation.setRepeatCount(3); // 设置重复3次。
        shakeAnimation.setRepeatMode(Animation.REVERSE); // 设置动画重复模式为“反转”，使偏移在每次重复时反转方向。
        view.startAnimation(shakeAnimation);
    }

}
