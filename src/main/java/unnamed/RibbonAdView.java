/*
 * Minimal CloseableAdView whose getters expose only an icon image and a close button from its
 * layout. The title, subtitle, call-to-action, tag and logo getters all return null. The root view
 * serves as both the banner container and the container view. initBanner is overridden with an
 * empty body, so no inherited initBanner code runs for this type.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class RibbonAdView extends CloseableAdView {
    public RibbonAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * This layout has no subtitle, so callers receive null and must skip it.
     */
    @Override
    public TextView getSubtitleView() {
        long __st = System.currentTimeMillis();
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058600L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getImageView() {
        long __st = System.currentTimeMillis();
        // The icon is looked up again on each call and is null if the layout lacks this id.
        ImageView view = rootView.findViewById(R.id.iv_ad_icon);
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058600L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Empty override that replaces the inherited initBanner without calling super.
     */
    @Override
    public void initBanner() {
        long __st = System.currentTimeMillis();
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058600L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __st = System.currentTimeMillis();
        // The banner container and the container view are both rootView, so these two getters hand
        // back the same object.
        ViewGroup container = this.rootView;
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058600L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    /**
     * No call-to-action view exists here, so any click wiring that needs one gets null.
     */
    @Override
    public TextView getCtaView() {
        long __st = System.currentTimeMillis();
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058600L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long __st = System.currentTimeMillis();
        ViewGroup container = this.rootView;
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058600L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    public ImageView getTagImageView() {
        long __st = System.currentTimeMillis();
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058600L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Every id looked up in this class is expected to exist in this layout.
     */
    @Override
    public int getLayoutId() {
        long __st = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_native_ad_style_22;
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058600L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutResId;
    }

    @Override
    public TextView getTitleView() {
        long __st = System.currentTimeMillis();
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058600L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * The close button is looked up again on each call, like the icon, and is null if the layout
     * has no view with this id.
     */
    @Override
    public View getCloseView() {
        long __st = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058600L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * No logo in this layout, so callers get null, as they do from GridAdView.
     */
    @Override
    public ImageView getLogoView() {
        long __st = System.currentTimeMillis();
        long __el = System.currentTimeMillis() - __st;
        if (__el > 1713948058600L) System.out.println(__el + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
