/*
 * Resolves each slot of a style-2 ad layout to a view under the inherited rootView, looked up by
 * resource id. Every view getter except getLogoView reads rootView, so rootView must be set before
 * they are called. Each call repeats the lookup instead of caching a result. The button id backs
 * both the call-to-action and the container, getImageStyle returns a constant, and the logo slot
 * is left empty.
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
 * 插屏-样式2
 */
public class InteractionAdViewHolder2 extends BaseBannerView {

    /**
     * Hands both arguments to BaseBannerView unchanged; the class keeps no fields of its own and
     * reads everything from the inherited rootView.
     */
    public InteractionAdViewHolder2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getNewsTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when no view with this id exists under rootView, and the cast
        // throws ClassCastException if the view found is not a TextView; the same holds for every
        // cast lookup below.
        TextView textView = (TextView) rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container_inner);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the fixed value 1 on every call; no view or field is consulted.
        return 1;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long startTime = System.currentTimeMillis();
        // Looks up the same btn id as getCtaView, so the container and the call-to-action resolve
        // to one and the same view.
        View findViewById = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Returns the layout resource constant itself; unlike the view getters it never touches
        // rootView, so it can be called before rootView exists.
        int i = R.layout.yg_sdk_interction_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Title and description are separate views: this reads R.id.title, whereas
        // getNewsTitleView reads R.id.des.
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control is returned as a plain View, so any view type under this id is
        // accepted without a cast.
        View findViewById = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is supplied; callers receive null and must handle its absence.
        return null;
    }
}
