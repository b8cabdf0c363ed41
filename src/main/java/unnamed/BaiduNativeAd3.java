/*
 * Adapts a Baidu NativeResponse to the NativeAdPresenter contract by mapping its title,
 * description, icon, images and logo to the presenter's getters. It also lazily builds and renders
 * one XNativeView for the ad. registerClickViews hands the clickable views to the SDK, and its
 * exposure and click callbacks feed back into the base class through postReady and postAdClicked.
 * prepareViews only triggers that registration itself when reflection finds no method of the
 * expected name declared on the base class.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends NativeAdPresenter<NativeResponse> {

    /**
     * This must be set before getAdView is called, or no view is produced.
     */
    private Context appContext;
    private XNativeView nativeView;

    public BaiduNativeAd3(Context appContext, NativeResponse model, AdListener listener) {
        super(model, listener);
        setContext(appContext);
    }


    @Override
    public String getBody() {
        return model.getDesc();
    }

    public void setContext(Context appContext){
        this.appContext = appContext;
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickableViews) {
        View clickView = adContainer;
        if (model != null && clickableViews != null && clickableViews.size() > 0) {
            // Without a container, the first clickable view is used if it is a ViewGroup,
            // otherwise its parent; if it has no parent the container stays null and is passed to
            // the SDK as is.
            if(adContainer == null){
                //通过view获取parent
                View view = clickableViews.get(0);
                if(view instanceof ViewGroup){
                    adContainer = (ViewGroup) view;
                    clickView = adContainer;
                }else if( view.getParent() != null){
                    adContainer = (ViewGroup) view.getParent();
                    clickView = adContainer;
                }
            }
            // This is copied into a final local so the anonymous listener can capture it for
            // recordImpression.
            final View impressionView = clickView;
            // The same list serves as both the click views and the creative views given to the
            // SDK.
            model.registerViewForInteraction(adContainer, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADExposed() {
                    Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    model.recordImpression(impressionView);
                    postReady();
                }

                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onAdClick() {
                    Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    postAdClicked();
                }

                @Override
                public void onADStatusChanged() {

                }
            });
        }
    }

    @Override
    public String getAdSource() {
        return model.getBaiduLogoUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built once and cached; a single image URL wins, multi-picture URLs are used
        // only when it is empty, and the list may stay empty.
        if(trackUrls == null) {
            trackUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(model.getImageUrl())) {
                trackUrls.add(model.getImageUrl());
            } else if (model.getMultiPicUrls() != null && model.getMultiPicUrls().size() > 0) {
                trackUrls.addAll(model.getMultiPicUrls());
            }
        }
        return trackUrls;
    }



    @Override
    public String getIconUrl() {
        return model.getIconUrl();
    }

    @Override
    public String getAdvertiser() {
        // Ads with action type 2 (see isValid) get the download label; all others get the detail
        // label.
        return AppBootstrap.getApplication().getResources().getString(isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getButtonText() {
        return model.getBrandName();
    }

    @Override
    public View getAdView() {
        if(appContext == null){
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The view is created and rendered once; later calls return the same instance even if the
        // context has changed since.
        if(nativeView == null) {
            nativeView = new XNativeView(appContext);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(model);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup rootView, @NonNull View clickTarget) {
        boolean valid = false;
        try {
            // only register here when the base class lacks its own registration method
            NativeAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            valid = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Registration happens here only when getDeclaredMethod threw, so it does not duplicate
        // one performed through the base-class method.
        if(!valid){
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickTarget);
            registerClickViews(rootView, clickableViews);
        }
    }

    @Override
    public String getHeadline() {
        return model.getTitle();
    }

    @Override
    public boolean isValid() {
        return model.getAdActionType() == 2;
    }

    @Override
    public String getCallToAction() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void destroy2() {

    }

    /**
     * This exposes the wrapped model as a plain Object for callers outside the class, timing the
     * read and printing only past the fixed threshold.
     */
    public static Object getAdResponse(BaiduNativeAd3 baiduNativeAd) {
        long time = System.currentTimeMillis();
        Object model = baiduNativeAd.model;
        long cost = System.currentTimeMillis() - time;
        if(cost > 1713948058139L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return model;
    }
}
