/*
 * Declares access to one ad view's parts: title, description, icon, image, logo, call-to-action,
 * media and containers. It also declares mute, active, click-enable, index and presenter binding.
 * getAdContainer returns whichever ViewGroup subtype the caller's variable asks for, so a wrong
 * type fails at the caller.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public interface AdView2 {
    TextView getTitleView();

    ImageView getLogoView();

    ViewGroup getBannerContainer();

    Context getContext();

    void setVideoMuted(boolean mute);

    TextView getDescView();

    void setActive(boolean active);

    View getAdView();

    <T extends ViewGroup> T getAdContainer();

    ImageView getIconView();

    int getIndex();

    TextView getCtaView();

    View getMediaView();

    void setClickEnabled(boolean enabled);

    ImageView getImageView();

    void setNativeDate(NativeAdPresenter<?> nativeDate);
}
