/*
 * Shows the first image URL of a loaded native ad in the given ImageView, using the shared loader
 * configuration; does nothing when the view is null or the ad has no image URLs.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageLoadListener2 extends BaseResponseHandler {
    private ImageView imageView;

    public ImageLoadListener2(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(NativeAdPresenter<?> dataModel) {
        if (imageView != null) {
            List<String> imageUrls = dataModel.getImageUrls();
            if (imageUrls != null && !imageUrls.isEmpty()) {
                ImageLoader2.getInstance().displayImage(imageUrls.get(0), imageView, ImageLoaderHelper.getConfig());
            }
        }
    }
}
