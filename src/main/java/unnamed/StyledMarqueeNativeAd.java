/*
 * Maps the slots of a native ad layout to views under rootView for CloseableAdView. It works like
 * MarqueeNativeAd but uses layout style 10 and has no description override. Its marquee is an
 * AdMarqueeView styled by the constructor's style argument. The constructor applies the style,
 * plus colors for styles 2 and 3, then hides the marquee. setShown makes the marquee visible. The
 * image, news title and logo slots return null.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class StyledMarqueeNativeAd extends CloseableAdView {

    /**
     * Declared as View, but the constructor casts it to AdMarqueeView. If the view with that id is
     * not an AdMarqueeView, a ClassCastException is thrown.
     */
    private final View marqueeView;

    public StyledMarqueeNativeAd(Context mContext, ViewGroup mAdContainer, int style) {
        // rootView is read right after super, so the superclass constructor must already have set
        // it.
        super(mContext, mAdContainer);
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (this.marqueeView != null) {
            // This local variable shadows the field, and both refer to the same view object.
            AdMarqueeView marqueeView = (AdMarqueeView) this.marqueeView;
            // The style is applied for every value. Only 2 and 3 also set colors, and any other
            // value skips the color setup.
            marqueeView.setAdMarqueeViewStyle(style);
            if (style == 2) {
                // Style 2 gets a two-entry color array holding the same value twice.
                marqueeView.setColors(new int[]{-25423, -25423});
            } else if (style == 3) {
                // Style 3 passes two arrays of three colors each.
                marqueeView.setMultiColors(
                        new int[]{-12919553, -569857, -11927743},
                        new int[]{-42663, -786638, -11796484}
                );
            }
            // Hidden after styling, so the styled marquee appears only once setShown is called.
            ViewUtils2.hide(this.marqueeView);
        }
    }


    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.tv_ad_title);
        } finally {
            // Prints elapsed milliseconds with a decoded suffix only when this call exceeded the
            // threshold. The same check closes every overridden method.
            long threshold = 1713948058597L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getImageView() {
        final long startTime = System.currentTimeMillis();
        try {
            // No image view in this style, so callers must handle null.
            return null;
        } finally {
            long threshold = 1713948058597L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initBanner() {
        final long startTime = System.currentTimeMillis();
        try {
            // A BannerImageRender is built over the banner container and registered through
            // setImageRender.
            BannerImageRender imageRender = new BannerImageRender(getBannerContainer());
            setImageRender(imageRender);
        } finally {
            long threshold = 1713948058597L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.fl_ad_img);
        } finally {
            long threshold = 1713948058597L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getCtaView() {
        final long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.tv_ad_btn);
        } finally {
            long threshold = 1713948058597L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        final long startTime = System.currentTimeMillis();
        try {
            // Nullable: returns null when rootView holds no shake group.
            return rootView.findViewById(R.id.fl_shake_group);
        } finally {
            long threshold = 1713948058597L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setShown(boolean shown) {
        final long startTime = System.currentTimeMillis();
        try {
            super.setShown(shown);
            // After the base update, the marquee is made visible on every call whatever the flag
            // is, including shown == false.
            ViewUtils2.show(this.marqueeView);
        } finally {
            long threshold = 1713948058597L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getContainerView() {
        final long startTime = System.currentTimeMillis();
        try {
            // Returns the call-to-action button again, so the container view and the CTA view are
            // the same object.
            return rootView.findViewById(R.id.tv_ad_btn);
        } finally {
            long threshold = 1713948058597L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getTagImageView() {
        final long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.iv_tag);
        } finally {
            long threshold = 1713948058597L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getNewsTitleView() {
        final long startTime = System.currentTimeMillis();
        try {
            // No news title in this style, so null is returned.
            return null;
        } finally {
            long threshold = 1713948058597L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        try {
            // Selects layout style 10, whereas MarqueeNativeAd selects style 8. Every id lookup in
            // this class expects rootView to contain those ids.
            return R.layout.yg_sdk_native_ad_style_10;
        } finally {
            long threshold = 1713948058597L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseView() {
        final long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.close_btn);
        } finally {
            long threshold = 1713948058597L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        try {
            // No logo view in this style, so callers must handle null.
            return null;
        } finally {
            long threshold = 1713948058597L;
            if (System.currentTimeMillis() - startTime > threshold) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
