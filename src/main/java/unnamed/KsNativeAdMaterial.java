/*
 * Adapts a KsNativeAd to the shared NativeAdPresenter contract. The getters pull text, icon,
 * images and video from the wrapped model. registerClickViews hands views to the SDK and forwards
 * its show and click callbacks to postReady and postAdClicked. prepareViews is a fallback that
 * registers the main image only when reflection finds no matching method on the parent class. The
 * image URL list is built once and reused through the inherited trackUrls field, and every method
 * wraps its body in a wall-clock timer whose result is printed only past a fixed threshold.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdMaterial extends NativeAdPresenter<KsNativeAd> {

    public KsNativeAdMaterial(KsNativeAd model, AdListener listener) {
        super(model, listener);
    }

    @Override
    public String getBody() {
        long j;
        j = System.currentTimeMillis();
        // Body text comes straight from the ad description, with no empty-text fallback, unlike
        // getAdvertiser.
        String adDescription = model.getAdDescription();
        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adDescription;
    }

    @Override
    public String getCallToAction() {
        long j;
        j = System.currentTimeMillis();
        // Call-to-action text is a fixed decoded string, not read from the ad, so every ad from
        // this source shows the same label.
        String callToAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callToAction;
    }

    @Override
    public void destroy2() {
        long j;
        j = System.currentTimeMillis();
        // Nothing is released here; the wrapped ad is left untouched and only the timer runs.
        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public int getIconRes() {
        long j;
        j = System.currentTimeMillis();
        // The tag drawable comes from this ad-source module's resources and is the same for every
        // ad.
        int resId = R.drawable.ygsdk_kuaishou_ad_tag;
        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resId;
    }

    public KsNativeAd getNativeAd() {
        long j;
        j = System.currentTimeMillis();
        KsNativeAd model = this.model;
        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return model;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup adLayout, @NonNull List<View> clickViews) {
        long j;
        j = System.currentTimeMillis();
        // Registration is skipped when there is no model or the click list is empty or null, so no
        // show or click events are forwarded for that ad.
        if (super.model != null) {
            if (clickViews != null && clickViews.size() > 0) {
                ViewGroup realLayout = adLayout;
                // 未提供容器时，使用第一个点击View或其父View。
                if (realLayout == null) {
                    // When no container is given, a first view that is itself a ViewGroup becomes
                    // the container; otherwise its parent is used. For example, [button] with a
                    // null layout uses the button's parent. A detached non-group view leaves
                    // realLayout null, and it is passed on as is.
                    View mustClickView = clickViews.get(0);
                    if (mustClickView instanceof ViewGroup) {
                        realLayout = (ViewGroup) mustClickView;
                    } else if (mustClickView.getParent() != null) {
                        realLayout = (ViewGroup) mustClickView.getParent();
                    }
                }
                ((KsNativeAd) super.model).registerViewForInteraction(realLayout, clickViews, new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                        long j;
                        j = System.currentTimeMillis();
                        postAdClicked();
                        j = System.currentTimeMillis() - j;
                        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(KsNativeAd ksNativeAd) {
                        long j;
                        j = System.currentTimeMillis();
                        postReady();
                        j = System.currentTimeMillis() - j;
                        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        long j;
                        j = System.currentTimeMillis();
                        j = System.currentTimeMillis() - j;
                        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        long j;
                        j = System.currentTimeMillis();
                        j = System.currentTimeMillis() - j;
                        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                        long j;
                        j = System.currentTimeMillis();
                        j = System.currentTimeMillis() - j;
                        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                });
            }
        }
        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public List<String> getImageUrls() {
        long j;
        j = System.currentTimeMillis();
        // trackUrls doubles as a cache: the list is built on the first call and then returned
        // unchanged, so later changes to the ad's image list are not seen. A null image list
        // yields an empty list rather than null.
        if (trackUrls == null) {
            trackUrls = new ArrayList<>();
            List<KsImage> imageList = ((KsNativeAd) model).getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    trackUrls.add(image.getImageUrl());
                }
            }
        }

        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return trackUrls;
    }

    @Override
    public String getIconUrl() {
        long j;
        j = System.currentTimeMillis();
        String appIconUrl = model.getAppIconUrl();
        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appIconUrl;
    }

    @Override
    public String getAdvertiser() {
        long j;
        j = System.currentTimeMillis();
        // The advertiser value is the ad's action description. When TextUtils.isEmpty reports it
        // null or empty, a fixed decoded string replaces it.
        String actionDescription = model.getActionDescription();
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return actionDescription;
    }

    @Override
    public String getButtonText() {
        long j;
        j = System.currentTimeMillis();
        // Button text is taken from the ad source field, not from any call-to-action field.
        String adSource = model.getAdSource();
        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSource;
    }

    @Override
    public View getAdView() {
        long j;
        j = System.currentTimeMillis();
        // A fresh config is made on each call with sound turned off. The video view is created
        // with the application context from AppBootstrap rather than the view's own context.
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        View videoView = model.getVideoView(AppBootstrap.getApplication(), config);

        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return videoView;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup adView, @NonNull View mainImageView) {
        long j;
        j = System.currentTimeMillis();
        // 父类是否有接口。
        boolean superExist = true;
        // getDeclaredMethod looks only at methods declared directly on NativeAdPresenter, not
        // inherited ones. It searches for a decoded name taking (ViewGroup, List); if found, this
        // method does nothing further.
        try {
            NativeAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            superExist = false;
            e.printStackTrace();
        }
        // Fallback path: the main image becomes the only click view and adView the container, both
        // going through registerClickViews, which still does nothing if the model is null.
        if (!superExist) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickView = new ArrayList<>();
            clickView.add(mainImageView);
            registerClickViews(adView, clickView);
        }
        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getHeadline() {
        long j;
        j = System.currentTimeMillis();
        // The headline is the advertised app's name.
        String appName = model.getAppName();
        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appName;
    }

    @Override
    public boolean isValid() {
        long j;
        j = System.currentTimeMillis();
        // Only interaction type 1 counts as valid; any other value makes the ad invalid.
        boolean dd = model.getInteractionType() == 1;
        j = System.currentTimeMillis() - j;
        if (j > 1713948057983L) System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dd;
    }

}
