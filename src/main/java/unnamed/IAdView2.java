/*
 * Ad view contract built on AdView2. Implementers supply the layout id, root view, and the shown,
 * closable and image switches. Every optional child view getter returns null by default, so
 * callers must null-check them. The inherited AdView2 getters are mapped onto getRootView,
 * getBannerContainer and getImageView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public interface IAdView2 extends AdView2 {

    int getLayoutId();

    void setShown(boolean shown);

    void setClosable(boolean closable);

    void setImageEnabled(boolean imageEnabled);

    <T extends ViewGroup> T getRootView();

    default TextView getTitleView() {
        return null;
    }

    default TextView getSubtitleView() {
        return null;
    }

    default TextView getNewsTitleView() {
        return null;
    }

    default ImageView getTagImageView() {
        return null;
    }

    default ImageView getMainImageView() {
        return null;
    }

    default View getContainerView() {
        return null;
    }

    default View getCloseView() {
        return null;
    }

    @Override
    default ImageView getLogoView() {
        return null;
    }

    @Override
    default void setVideoMuted(boolean mute) {
    }

    @Override
    default void setActive(boolean active) {
    }

    @Override
    default View getAdView() {
        return getRootView();
    }

    /**
     * Unchecked cast: if a caller asks for a ViewGroup type that getBannerContainer does not
     * return, a ClassCastException is thrown at the call site.
     */
    @Override
    default <T extends ViewGroup> T getAdContainer() {
        return (T) getBannerContainer();
    }

    @Override
    default ImageView getIconView() {
        return getImageView();
    }

    @Override
    default int getIndex() {
        return 0;
    }

    @Override
    default TextView getCtaView() {
        return null;
    }

    @Override
    default View getMediaView() {
        return getBannerContainer();
    }

    @Override
    default void setClickEnabled(boolean enabled) {
    }
}
