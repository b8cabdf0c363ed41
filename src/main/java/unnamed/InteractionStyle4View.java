/*
 * Binds an interaction ad that uses the style-4 layout by finding each ad element among the
 * children of the inherited rootView by resource id. No lookup is cached: every getter calls
 * findViewById again, so it returns null when the layout lacks that id. Two getters look up the
 * same btn id, so the call-to-action and the clickable container are one view. setNativeDate first
 * runs the inherited binding and then loads the presenter's image into the main image view.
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
 * Interaction ad view built on layout style 4.
 */
public class InteractionStyle4View extends BaseBannerView {


    /**
     * Hands context and parent straight to the base class; this class adds no fields, so every
     * element is resolved through the inherited rootView.
     */
    public InteractionStyle4View(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getSubtitleView() {
        long times = System.currentTimeMillis();
        // Subtitle text lives in the des view; findViewById gives null if the layout has no such
        // id.
        TextView textView = rootView.findViewById(R.id.des);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058593L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long times = System.currentTimeMillis();
        // The small icon, kept apart from the large picture that getMainImageView returns from
        // banner_2.
        ImageView imageView = rootView.findViewById(R.id.little_icon);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058593L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long times = System.currentTimeMillis();
        // The banner area is banner_container, which is not the same view as the main image in
        // banner_2.
        ViewGroup viewGroup = rootView.findViewById(R.id.banner_container);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058593L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }


    @Override
    public TextView getCtaView() {
        long times = System.currentTimeMillis();
        // The call-to-action is the btn view; getContainerView looks up the same id, so both
        // getters return one and the same view.
        TextView textView = rootView.findViewById(R.id.btn);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058593L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }


    @Override
    public int getImageStyle() {
        long times = System.currentTimeMillis();
        // Fixed image style 1 for this layout; it never depends on the bound ad data.
        int i = 1;
        times = System.currentTimeMillis() - times;
        if (times > 1713948058593L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }


    @NonNull
    @Override
    public View getContainerView() {
        long times = System.currentTimeMillis();
        // A second lookup of btn, the id getCtaView uses, so container and call-to-action
        // coincide; the @NonNull promise only holds if the layout defines btn.
        View view = rootView.findViewById(R.id.btn);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058593L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagImageView() {
        long times = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058593L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long times = System.currentTimeMillis();
        // Layout resource for style 4; each id looked up in this class must be present in it, or
        // that getter returns null.
        int i = R.layout.yg_sdk_interction_style_4;
        times = System.currentTimeMillis() - times;
        if (times > 1713948058593L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long times = System.currentTimeMillis();
        // Title text comes from the title view of the style-4 layout.
        TextView textView = rootView.findViewById(R.id.title);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058593L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }


    @Override
    public TextView getCountdownTextView() {
        long times = System.currentTimeMillis();
        // The countdown text has its own view, separate from the title and subtitle.
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058593L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long times = System.currentTimeMillis();
        // The close control is returned as a plain View, so any clickable view type in the layout
        // can serve as it.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058593L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getMainImageView() {
        long times = System.currentTimeMillis();
        // The main image lives in banner_2; setNativeDate uses this getter to find where the
        // presenter's image is loaded.
        ImageView view = rootView.findViewById(R.id.banner_2);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058593L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public void setNativeDate(NativeAdPresenter<?> presenter) {
        long times = System.currentTimeMillis();
        // The inherited binding runs first, so the image load below starts only after the base
        // class has handled the presenter.
        super.setNativeDate(presenter);
        ImageView imageView = getMainImageView();
        // Guards layouts without banner_2: findViewById then yields null and the image load is
        // skipped instead of failing.
        if (imageView != null) {
            // A new listener is built on each bind and given the presenter directly; this class
            // keeps no reference to it.
            new ImageLoadListener2(imageView).onDataBound(presenter);
        }
        times = System.currentTimeMillis() - times;
        if (times > 1713948058593L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
