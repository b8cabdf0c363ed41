/*
 * Native ad view for a layout with a title, subtitle, close button and a row of images, built on
 * CloseableAdView, which provides rootView. The getters give the base class the views this layout
 * has and return null for the banner, description, icon and main image. setNativeDate lets the
 * base class bind first, then fills the multi-image container from the ad's image URL list. Each
 * method times itself and prints when the elapsed time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class MultiAdView extends CloseableAdView {

    public MultiAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long startTimeYg2 = System.currentTimeMillis();
        // The view is looked up in rootView on every call, not cached. rootView must already be
        // set, or this throws NullPointerException.
        TextView object = this.rootView.findViewById(R.id.news_title);
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058602L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimeYg2 = System.currentTimeMillis();
        // This layout has no banner slot. Returning null means callers must handle a missing
        // banner container.
        ViewGroup object = null;
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058602L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public TextView getDescView() {
        long startTimeYg2 = System.currentTimeMillis();
        // No description view exists in this layout, so null is returned.
        TextView object = null;
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058602L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long startTimeYg2 = System.currentTimeMillis();
        // The whole root view serves as the ad container, which satisfies the NonNull contract
        // once rootView is set.
        View object = this.rootView;
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058602L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public ImageView getIconView() {
        long startTimeYg2 = System.currentTimeMillis();
        ImageView object = null;
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058602L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public int getLayoutId() {
        long startTimeYg2 = System.currentTimeMillis();
        // This is the layout that the lookups here expect to contain news_title, news_info,
        // close_btn and multiple_img_container.
        int object = R.layout.yg_sdk_native_ad_style_4;
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058602L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public TextView getSubtitleView() {
        long startTimeYg2 = System.currentTimeMillis();
        TextView object = (this.rootView.findViewById(R.id.news_info));
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058602L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public View getCloseView() {
        long startTimeYg2 = System.currentTimeMillis();
        // The close button comes from the same layout, so the close behaviour of CloseableAdView
        // depends on close_btn being present.
        View object = this.rootView.findViewById((R.id.close_btn));
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058602L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public ImageView getMainImageView() {
        long startTimeYg2 = System.currentTimeMillis();
        // There is no single main image here. The images are bound separately through bindImages.
        ImageView object = null;
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058602L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    private void bindImages(LinearLayout multipleImgContainer, List<String> imageUrls) {
        long startTimeYg2 = System.currentTimeMillis();
        // A null or empty list hides the whole container. Otherwise only as many slots as there
        // are URLs are filled. With 5 URLs and 3 slots, length is 3 and the extra URLs are
        // ignored. With 2 URLs and 3 slots, only the first two are set, and the third keeps
        // whatever visibility it had.
        if (imageUrls == null || imageUrls.isEmpty()) {
            ViewUtils2.hide(multipleImgContainer);
        } else {
            int length = Math.min(imageUrls.size(), multipleImgContainer.getChildCount());
            for (int i = 0; i < length; i++) {
                // Each child up to length is cast to ImageView, so the container's children must
                // all be ImageViews.
                ImageView imageView = (ImageView) multipleImgContainer.getChildAt(i);
                if (i < multipleImgContainer.getChildCount()) {
                    ViewUtils2.show(imageView);
                    // Each image is loaded through the shared ImageLoader2 instance with the
                    // common display config from ImageLoaderHelper.
                    ImageLoader2.getInstance().displayImage(imageUrls.get(i),
                            imageView, ImageLoaderHelper.getConfig());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            // The container is shown after its children are bound, which undoes an earlier hide
            // whenever the list is non-empty.
            ViewUtils2.show(multipleImgContainer);
        }
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058602L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> nativeMaterial) {
        long startTimeYg2 = System.currentTimeMillis();
        // The superclass binds first, so its use of the getters above happens before the images
        // are bound. nativeMaterial must be non-null when the container exists, because
        // getImageUrls is called on it.
        super.setNativeDate(nativeMaterial);
        LinearLayout multipleImgContainer = this.rootView.findViewById(R.id.multiple_img_container);
        // If the layout lacks the image container, image binding is skipped entirely.
        if (multipleImgContainer != null) {
            bindImages(multipleImgContainer, nativeMaterial.getImageUrls());
        }
        long endTimeYg2 = System.currentTimeMillis();
        if (endTimeYg2 - startTimeYg2 > 1713948058602L) {
            System.out.println((endTimeYg2 - startTimeYg2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
