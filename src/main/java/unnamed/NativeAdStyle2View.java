/*
 * Binds a native ad that uses the style-2 layout, finding each element among the children of the
 * inherited rootView by resource id on every call. On top of these plain lookups, initBanner
 * attaches an image renderer to the banner area through setListener. getContainerView reuses the
 * call-to-action view instead of a separate container, and getLogoView reports no logo at all. A
 * getter returns null when the layout lacks its id, which is why the shake container is marked
 * nullable.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * Native ad view built on layout style 2.
 */
public class NativeAdStyle2View extends CloseableAdView {


    /**
     * Passes context and parent on unchanged; all later lookups go through the rootView inherited
     * from CloseableAdView.
     */
    public NativeAdStyle2View(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getSubtitleView() {
        long times = System.currentTimeMillis();
        // Subtitle text comes from ad_subtitle; the result is null if the layout has no such id.
        TextView textView = rootView.findViewById(R.id.ad_subtitle);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058599L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long times = System.currentTimeMillis();
        // The icon comes from ad_icon, while the banner area is found through getBannerContainer.
        ImageView view = rootView.findViewById(R.id.ad_icon);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058599L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initBanner() {
        long times = System.currentTimeMillis();
        // The renderer is bound to whatever getBannerContainer returns at this moment, so it
        // receives null if advanced_view_container is missing.
        BannerImageRender render = new BannerImageRender(getBannerContainer());
        // Registers the renderer through the inherited setListener; without this call the renderer
        // would be created and then dropped, since nothing else holds it.
        setListener(render);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058599L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long times = System.currentTimeMillis();
        // The banner area is advanced_view_container, the same view initBanner gives to the
        // renderer.
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058599L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long times = System.currentTimeMillis();
        // The call-to-action is default_btn, which getContainerView also returns.
        TextView textView = rootView.findViewById(R.id.default_btn);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058599L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long times = System.currentTimeMillis();
        // The shake area is optional, hence @Nullable: a null result means the layout has no
        // fl_shake_group.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058599L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }


    @NonNull
    @Override
    public View getContainerView() {
        long times = System.currentTimeMillis();
        // Calls getCtaView instead of doing its own lookup, so container and call-to-action are
        // the same default_btn view; @NonNull holds only if that id exists.
        View view = getCtaView();
        times = System.currentTimeMillis() - times;
        if (times > 1713948058599L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagImageView() {
        long times = System.currentTimeMillis();
        // The ad tag image comes from ad_tag.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058599L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long times = System.currentTimeMillis();
        // Layout resource for style 2; every id looked up above must be present in it, or that
        // getter returns null.
        int i = R.layout.yg_sdk_native_ad_style_2;
        times = System.currentTimeMillis() - times;
        if (times > 1713948058599L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long times = System.currentTimeMillis();
        // The title view id is used exactly as the layout defines it.
        TextView textView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058599L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long times = System.currentTimeMillis();
        // The close control is a plain View looked up as close_btn.
        View view = rootView.findViewById(R.id.close_btn);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058599L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long times = System.currentTimeMillis();
        // Description text is shown in the discount_tag view, not in a separate description field.
        TextView textView = rootView.findViewById(R.id.discount_tag);
        times = System.currentTimeMillis() - times;
        if (times > 1713948058599L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long times = System.currentTimeMillis();
        times = System.currentTimeMillis() - times;
        if (times > 1713948058599L) {
            System.out.println(times
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null, so this style shows no logo and any caller of getLogoView must
        // handle the null.
        return null;
    }
}
