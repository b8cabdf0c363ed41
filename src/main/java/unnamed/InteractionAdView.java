/*
 * Supplies the views of an interaction-style ad layout to BaseBannerView, each looked up by id in
 * rootView, with only the main image and logo getters returning null. initBanner registers a
 * MultiImageAdBinder that holds both the big banner container and a small-image LinearLayout. When
 * the binder's onSuccess gets a presenter with more than one image URL, it fills the strip with at
 * most three image views loaded through ImageLoader2. Otherwise a BannerImageRender in style 1
 * draws into the banner container. Either path then shows the container it filled. Each method
 * times itself and prints elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class InteractionAdView extends BaseBannerView {

    /**
     * Cap on thumbnails in the small-image strip: with five URLs, only the first three indices are
     * visited.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public InteractionAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();

        TextView textView = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Timing check repeated in every method of this file: the elapsed wall-clock time is
        // printed only when it exceeds this constant, and the method's result does not depend on
        // it.
        if (duration > 1713948058591L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058591L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initBanner() {
        long startTime = System.currentTimeMillis();

        // The binder is given both target containers so onSuccess can pick one per ad; both
        // lookups happen now, so rootView must already hold these views when initBanner runs.
        setListener(new MultiImageAdBinder(getBannerContainer(), (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container)));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058591L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup viewGroup = rootView.findViewById(R.id.naive_interction_bigimg_iv);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058591L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.naive_interction_ad_click_btn);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058591L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }


    @NonNull
    @Override
    public View getContainerView() {
        long startTime = System.currentTimeMillis();

        // The container view is the view with id interction_title_img, a different view from the
        // click button returned by getCtaView.
        View view = rootView.findViewById(R.id.interction_title_img);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058591L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagImageView() {
        long startTime = System.currentTimeMillis();

        // The ad tag image comes from its own view here, unlike the null tag getter of a plain
        // single-image style.
        ImageView adTagView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058591L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        int colorResId = R.layout.yg_sdk_interction_style_1;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058591L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return colorResId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.naive_interction_title_tv);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058591L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownTextView() {
        long startTime = System.currentTimeMillis();

        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058591L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();

        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058591L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        // Only this getter and getImageView return null in this class; every other view comes from
        // an id lookup.
        ImageView result = null;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058591L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Response handler that renders an ad's images once onSuccess delivers a presenter. It keeps
     * the two containers given at construction and decides per call which one to fill. Neither
     * container is shown until a bind method finishes.
     */
    public static class MultiImageAdBinder extends BaseResponseHandler {
        private LinearLayout imageContainer;
        private ViewGroup bannerContainer;
        /**
         * Display options are fetched once per binder and reused for every thumbnail load.
         */
        private DisplayImageOptions imageLoader = ImageLoaderHelper.getConfig();

        public MultiImageAdBinder(ViewGroup bannerContainer, LinearLayout imageContainer) {
            this.bannerContainer = bannerContainer;
            this.imageContainer = imageContainer;
        }

        /**
         * Rebuilds the thumbnail strip from the presenter's URL list and then shows it. It expects
         * getImageUrls to be non-null, which onSuccess checks before calling.
         */
        private void bindMultiImages(NativeAdPresenter<?> presenter) {
            long startTime = System.currentTimeMillis();

            // Without a strip container there is nothing to fill, so the method returns before
            // clearing, adding or showing anything.
            if (imageContainer == null) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1713948058591L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Clearing first means a second onSuccess replaces the previous thumbnails instead of
            // appending to them.
            imageContainer.removeAllViews();
            List<String> imageUrls = presenter.getImageUrls();
            // The cap counts list positions, not usable URLs: for ["a", "", "b", "c"] count is 3,
            // indices 0 to 2 are visited, "a" and "b" get views and "c" is never reached.
            int count = Math.min(imageUrls.size(), MAX_IMAGE_COUNT);

            for (int i = 0; i < count; i++) {
                String url = imageUrls.get(i);
                // Empty or null URLs are skipped without adding a view, yet they still use up one
                // of the capped slots.
                if (!TextUtils.isEmpty(url)) {
                    ImageView imageView = new ImageView(imageContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // The view is added before its layout params are read because addView without
                    // params assigns the LinearLayout's default params. Reading them earlier would
                    // return null, and the cast to LinearLayout.LayoutParams relies on the parent
                    // being a LinearLayout.
                    imageContainer.addView(imageView);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    // Each thumbnail is 104dp wide and fills the strip's height, with a 2.5dp left
                    // and 2dp right margin, all converted to pixels through DisplayUtils2.
                    int width = DisplayUtils2.dpToPxRound(104.0f);
                    int gap = DisplayUtils2.dpToPxRound(2.5f);
                    int rightGap = DisplayUtils2.dpToPxRound(2.0f);
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = width;
                    params.setMargins(gap, 0, rightGap, 0);
                    imageView.setLayoutParams(params);
                    // The load runs with the binder's shared display options; the image view is
                    // already attached and sized when the load starts.
                    ImageLoader2.getInstance().loadImage(url, imageView, imageLoader);
                }
            }

            // The strip is shown even if every visited URL was empty and no thumbnail was added.
            ViewUtils2.show(imageContainer);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713948058591L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A fresh BannerImageRender is created on each call and fed the presenter directly through
         * onDataBound, rather than being registered as a listener. Style 1 is set before binding
         * so the data is drawn in that style.
         */
        private void bindSingleImage(NativeAdPresenter<?> presenter) {
            long startTime = System.currentTimeMillis();

            BannerImageRender bannerRender = new BannerImageRender(bannerContainer);
            bannerRender.setImageStyle(1);
            bannerRender.onDataBound(presenter);

            ViewUtils2.show(bannerContainer);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713948058591L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // More than one image fills the small image strip, otherwise a single banner image is shown.
        @Override
        public void onSuccess(NativeAdPresenter<?> presenter) {
            long startTime = System.currentTimeMillis();

            // A null presenter leaves both containers untouched and only runs the timing check.
            if (presenter != null) {
                List<String> imageUrls = presenter.getImageUrls();
                // A null list, an empty list or a single URL all take the single-image path. For
                // example, one URL goes to bindSingleImage and two go to the strip.
                if (imageUrls != null && imageUrls.size() > 1) {
                    bindMultiImages(presenter);
                } else {
                    bindSingleImage(presenter);
                }
            }

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713948058591L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
