/*
 * Supplies the views of a video ad layout with a colored call-to-action button to the
 * CloseableAdView base. The getters look up the description, icon, tag, title, image container and
 * a separate click view by id in rootView, so rootView must hold this layout first. getCtaView
 * also styles the button each time it runs: it paints a rounded two-color gradient and, when one
 * is set, a text color. The setters only change the fields that getCtaView reads. initBanner
 * installs a BannerImageRender over the container with the style from getImageStyle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * 视频底部彩色按钮风格
 *
 */
public class VideoDrawStyleRender extends CloseableAdView {


    /**
     * The start and end ARGB colors of the button gradient, both fully opaque. setGradientColors
     * keeps this array at two or more entries.
     */
    private int[] gradientColors = new int[]{0xfff5454d, 0xffc835f4};
    /**
     * Parsed once per instance during construction. Color.parseColor throws
     * IllegalArgumentException for text it cannot parse, which would make the constructor fail.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    /**
     * closeButtonView is passed unchanged to CloseableAdView. The field initializers above run
     * right after this super call.
     */
    public VideoDrawStyleRender(Context context, ViewGroup closeButtonView) {
        super(context, closeButtonView);
    }

    @Override
    public TextView getDescView() {
        // Every method here uses the same timing pattern: the elapsed milliseconds are printed
        // with a decoded suffix only when they pass the fixed threshold.
        long startMs = System.currentTimeMillis();
        TextView desc = rootView.findViewById(R.id.ad_des);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return desc;
    }

    @Override
    public ImageView getIconView() {
        long startMs = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initBanner() {
        long startMs = System.currentTimeMillis();
        // The image style is set after the render is built and before setListener hands it to the
        // base, so the render carries style 2 from getImageStyle.
        BannerImageRender render = new BannerImageRender(getBannerContainer());
        render.setImageStyle(getImageStyle());
        setListener(render);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMs = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.ad_view_container);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getCtaView() {
        long startMs = System.currentTimeMillis();
        // ad_btn must exist, because the lines below call methods on the result, and a null would
        // throw NullPointerException.
        TextView btnView = (TextView) rootView.findViewById(R.id.ad_btn);
        if (gradientColors != null && gradientColors.length > 1) {
            // A new drawable is built on each call, running from bottom-left to top-right. So
            // every getCtaView call restyles the button from the current fields.
            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // DensityUtils turns 22 dp into pixels, so the rounded corners keep their size across
            // screen densities.
            bg.setCornerRadius(DensityUtils.dpToPx(22.0F));
            bg.setShape(GradientDrawable.RECTANGLE);
            btnView.setBackground(bg);
        }
        // Zero means no override. Fully transparent black (0x00000000) cannot be applied this way,
        // and the button keeps its existing text color.
        if (textColor != 0) {
            btnView.setTextColor(textColor);
        }
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return btnView;
    }

    @Override
    public ImageView getTagImageView() {
        long startMs = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.ad_tag);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tagView;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long startMs = System.currentTimeMillis();
        // The click target is its own view, separate from the CTA button.
        View clickView = rootView.findViewById(R.id.click_view);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return clickView;
    }

    @Override
    public int getLayoutId() {
        long startMs = System.currentTimeMillis();
        int res = R.layout.yg_sdk_video_draw_style_layout;
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    /**
     * Takes effect only at the next getCtaView call, because the color is applied there.
     */
    public void setTextColor(int textColor) {
        long startMs = System.currentTimeMillis();
        this.textColor = textColor;
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Example: {0xff0000ff} becomes {0xff0000ff, 0xff0000ff}, a flat fill. Null or empty input
     * leaves the colors unchanged. Arrays of two or more are kept by reference, so later edits by
     * the caller reach the next getCtaView.
     */
    public void setGradientColors(int[] gradientColors) {
        long startMs = System.currentTimeMillis();
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public @ImageStyle
    int getImageStyle() {
        long startMs = System.currentTimeMillis();
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long startMs = System.currentTimeMillis();
        TextView titleView = (TextView) rootView.findViewById(R.id.ad_title);
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return titleView;
    }

    public View getSecondaryView() {
        long startMs = System.currentTimeMillis();
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startMs = System.currentTimeMillis();
        long endMs = System.currentTimeMillis();
        long costMs = endMs - startMs;
        if (costMs > 1713948058606L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

}
