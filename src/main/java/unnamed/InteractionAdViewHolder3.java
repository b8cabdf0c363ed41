/*
 * Supplies the views for interaction ad layout style 3 to BaseBannerView. getLayoutId names the
 * layout, and each getter looks its view up by ID in rootView, a field inherited from the
 * superclass. Each getter returns whatever findViewById yields, so it returns null when the
 * current rootView has no view with that ID. getContainerView returns the same button as
 * getCtaView, getLogoView always returns null, and getImageStyle always returns 1.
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
 * Holds no state of its own; every lookup goes through the inherited rootView, so the results
 * depend on what that view contains when a getter is called.
 */
public class InteractionAdViewHolder3 extends BaseBannerView {

    /**
     * Passes both arguments unchanged to BaseBannerView; the getters below search the rootView
     * kept there.
     */
    public InteractionAdViewHolder3(Context ctx, ViewGroup rootView) {
        super(ctx, rootView);
    }

    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_3;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058593L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this ID is not a TextView; the other
        // casting getters behave the same way.
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058593L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getNewsTitleView() {
        long startMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.des);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058593L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        // Cast to ViewGroup so callers can add children, such as banner content, into the
        // container.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058593L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getImageView() {
        long startMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.little_icon);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058593L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getCtaView() {
        long startMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.btn);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058593L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long startMillis = System.currentTimeMillis();
        // Returned as a plain View with no cast, so any widget type can serve as the close
        // control.
        View closeView = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058593L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getTagImageView() {
        long startMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058593L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getCountdownTextView() {
        long startMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058593L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058593L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo, so callers must handle a null logo view.
        return null;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long startMillis = System.currentTimeMillis();
        // Reuses the same btn view as getCtaView, so the container and the call-to-action are one
        // widget; the @NonNull promise holds only while the layout contains btn.
        View actionButton = rootView.findViewById(R.id.btn);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058593L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionButton;
    }

    @Override
    public int getImageStyle() {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1713948058593L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed image style value for this layout.
        return 1;
    }
}
