/*
 * Supplies a layout id and the child views that BaseBannerView asks for, and most getters look
 * their view up by id in rootView on every call. The constructor starts an endless pulsing scale
 * animation on the bottom button. That same button is returned as the container view and shows the
 * advertiser name once data is set. The logo view is returned as null, and the image style is a
 * fixed value.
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

public class GridAdView extends BaseBannerView {
    /**
     * Field initializers run after the super constructor returns, so rootView must already be set
     * by BaseBannerView's constructor, or this lookup throws NullPointerException.
     */
    private final TextView bottomButton = rootView.findViewById(R.id.bottom_btn);

    public GridAdView(Context context, ViewGroup container) {
        super(context, container);
        // Scales between 90% and 105% of the button's size about its centre. Each leg lasts 200
        // ms, and REVERSE with INFINITE repeats makes one grow-and-shrink cycle take 400 ms with
        // no end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getSubtitleView() {
        long __st = System.currentTimeMillis();
        // findViewById runs again on each call and returns null if the inflated layout has no view
        // with this id.
        TextView view = rootView.findViewById(R.id.ad_subtitle);
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058591L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        long __st = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058591L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __st = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058591L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @Override
    public TextView getCtaView() {
        long __st = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.default_btn);
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058591L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Returns the constant 1 for every instance, whatever data is set.
     */
    @Override
    public int getImageStyle() {
        long __st = System.currentTimeMillis();
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058591L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 1;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long __st = System.currentTimeMillis();
        TextView view = bottomButton;
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058591L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getTagImageView() {
        long __st = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058591L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long __st = System.currentTimeMillis();
        // The base view presumably inflates rootView from this id, so every id looked up in this
        // class must exist in that layout.
        int layoutResId = R.layout.yg_sdk_interction_style_10;
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058591L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutResId;
    }


    @Override
    public TextView getTitleView() {
        long __st = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058591L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getCountdownTextView() {
        long __st = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058591L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public View getCloseView() {
        long __st = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058591L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * This layout offers no logo view, so callers get null and must handle it.
     */
    @Override
    public ImageView getLogoView() {
        long __st = System.currentTimeMillis();
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058591L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> data) {
        long __st = System.currentTimeMillis();
        // Base handling runs first, then the button is relabelled with the advertiser. Null data
        // skips the relabel, so the button keeps its previous text.
        super.setNativeDate(data);
        if (data != null) {
            bottomButton.setText(data.getAdvertiser());
        }
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058591L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
