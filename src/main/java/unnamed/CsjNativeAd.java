/*
 * Adapts a TTNativeAd from the bytedance SDK to NativeAdPresenter, so callers read headline, text,
 * images and icon in one shape and are told of shows and clicks. Getters read the wrapped model on
 * each call, except getImageUrls, which caches its list in trackUrls. registerClickViews, called
 * directly or from prepareViews, installs a download listener and an interaction listener. That
 * listener's callbacks turn SDK clicks into postAdClicked and shows into postReady. Each method
 * times itself and prints the elapsed time only past a large fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends NativeAdPresenter<TTNativeAd> {

    /**
     * Holds the loader passed in at construction; no method in this class reads it.
     */
    public AdLoader adLoader;

    public CsjNativeAd(TTNativeAd model, AdListener listener, AdLoader adLoader) {
        super(model, listener);
        this.adLoader = adLoader;
    }

    @Override
    public String getBody() {
        long startTime = System.currentTimeMillis();
        // The body text is the model's description, passed through without a null check.
        String description = model.getDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948057911L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public void destroy2() {
        long startTime = System.currentTimeMillis();
        // Any exception thrown while the SDK destroys the ad is dropped, so destroy2 returns
        // normally even when teardown fails.
        try {
            model.destroy();
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948057911L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        int resource = R.drawable.ygsdk_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948057911L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return resource;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViewList) {
        long startTime = System.currentTimeMillis();
        // Registration happens only with a model and at least one view; an empty list leaves the
        // ad unregistered with no listener set.
        if (model != null && clickViewList != null && clickViewList.size() > 0) {
            // A null container is replaced using the first click view: the view itself if it is a
            // ViewGroup, else its parent, else null. For example, a Button inside a FrameLayout
            // yields that FrameLayout.
            if (container == null) {
                View view = clickViewList.get(0);
                container = view instanceof ViewGroup
                        ? (ViewGroup) view
                        : view.getParent() != null ? (ViewGroup) view.getParent() : null;
            }
            // Two separate copies of the list go to the SDK, as click views and as creative views.
            // Later changes the caller makes to clickViewList therefore do not reach the
            // registration.
            List<View> vs = new ArrayList<>(clickViewList);
            List<View> vs2 = new ArrayList<>(clickViewList);
            model.setDownloadListener(new AppDownloadTracker());
            model.registerViewForInteraction(container, vs, vs2, new TTNativeAd.AdInteractionListener() {
                // Both click callbacks report through postAdClicked, so a creative click and a
                // plain click look the same to the listener.
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    postAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1713948057923L){
                        System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    postAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1713948057923L){
                        System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                // A show reported by the SDK is passed on as postReady.
                @Override
                public void onAdShow(TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    postReady();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1713948057923L){
                        System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948057911L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The URL list is built once and cached in trackUrls. A model with no image list caches an
        // empty list, and later calls return that same list even if the model's images change.
        // Each TTImage adds its URL, including a null one.
        if (trackUrls == null) {
            trackUrls = new ArrayList<>();
            List<TTImage> imageList = model.getImageList();
            if (imageList != null) {
                for (TTImage image : imageList) {
                    trackUrls.add(image.getImageUrl());
                }
            }
        }
        List<String> trackUrls = this.trackUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948057911L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return trackUrls;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        TTImage ttImage = model.getIcon();
        if (ttImage != null) {
            String imageUrl = ttImage.getImageUrl();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713948057911L){
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713948057911L){
                System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        // The advertiser shown is the model's button text; when that is null or empty, a fixed
        // string from li1ilIl.li1llI1ll takes its place.
        String advertiser = model.getButtonText();
        if (TextUtils.isEmpty(advertiser)) {
            advertiser = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948057911L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return advertiser;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // The button text is taken from the model's source, with no fallback of the kind
        // getAdvertiser has.
        String source = model.getSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948057911L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getCode() {
        long startTime = System.currentTimeMillis();
        String code = "";
        // The code is read from a JSONObject stored in the media extra map. A missing entry gives
        // a null pointer and a value of another type gives a ClassCastException. Both are caught
        // and yield an empty string, as does a null map.
        Map<String, Object> extraInfo = model.getMediaExtraInfo();
        if (extraInfo != null) {
            try {
                code = ((JSONObject) extraInfo.get(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{})))
                        .optString(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            } catch (Exception ignore) {
                code = "";
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948057911L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View adView = model.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948057911L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        boolean isOk = false;
        String methodName = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        // getDeclaredMethod searches only methods declared on NativeAdPresenter itself, not
        // inherited ones, for the looked-up name with ViewGroup and List parameters.
        try {
            NativeAdPresenter.class.getDeclaredMethod(methodName,
                    ViewGroup.class, List.class);
            isOk = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When that method exists nothing more happens here. Only when it is absent is a warning
        // logged and the single clickView registered through registerClickViews with the given
        // container.
        if (!isOk) {
            Logger5.warn(null,
                    li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerClickViews(container, clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948057911L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        String title = model.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948057911L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        // Only interaction type 4 counts as valid; every other type makes isValid return false.
        boolean interactionType = model.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948057911L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return interactionType;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // The call-to-action label is a fixed string from li1ilIl.li1llI1ll, not read from the
        // model.
        String callToAction = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713948057911L){
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return callToAction;
    }

}
