/*
 * Adapts a Baidu NativeResponse, held in the inherited model field, to the NativeAdPresenter
 * interface. Most getters read one value straight from the response, and a few return bundled
 * resources or fixed strings. registerClickViews hands the click views and a container to the
 * response. Its listener then turns SDK exposure and click callbacks into the presenter's
 * postReady and postAdClicked events. prepareViews uses reflection to check whether
 * NativeAdPresenter declares a particular method. If it does not, prepareViews registers the ad
 * view itself as the only click view. getImageUrls builds the inherited trackUrls list once and
 * caches it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAdPresenter<NativeResponse> {

    /**
     * The response and listener go to the parent, and every later method reads the response
     * through the inherited model field.
     */
    public BaiduNativeAd2(NativeResponse model, AdListener adListener) {
        super(model, adListener);
    }

    @Override
    public String getBody() {
        long startTime = System.currentTimeMillis();

        String desc = model.getDesc();

        // Each method brackets its work with the same check: the print runs only when elapsed
        // milliseconds exceed the fixed threshold, so a normal call just returns the value.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();

        // The icon is a fixed bundled mipmap, the same for every response, and is not taken from
        // the response.
        int iconRes = R.mipmap.ygsdk_baidu_ad_logo;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup containerView, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();

        // Registration needs a response and at least one click view; with an empty or null list
        // the method does only its timing check.
        if (model != null && clickViews != null && clickViews.size() > 0) {
            // When no container is given, the first click view is used if it is itself a
            // ViewGroup, otherwise its parent; for example, a button inside a FrameLayout yields
            // that FrameLayout.
            if (containerView == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    containerView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    containerView = (ViewGroup) (view.getParent());
                } else {
                    // With neither option available, the container stays null and is passed to the
                    // SDK as null.
                    containerView = null;
                }
            }
            // containerView may have been reassigned above, so an effectively final copy is needed
            // for the anonymous listener to capture it for recordImpression.
            final View finalContainerView = containerView;
            // The same clickViews list is passed for both view-list parameters, and the listener
            // bridges SDK events to presenter events.
            model.registerViewForInteraction(containerView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {


                /**
                 * 广告已经曝光回调方法
                 */
                @Override
                public void onADExposed() {
                    long callbackStart = System.currentTimeMillis();

                    Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the captured container before postReady,
                    // so the SDK is told of the exposure before the presenter's listeners are.
                    model.recordImpression(finalContainerView);
                    //曝光成功抛出事件
                    postReady();

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1713948058136L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 广告状态发生变化回调
                 */
                @Override
                public void onADStatusChanged() {
                    // Status changes raise no presenter event; the body is only the timing check.
                    long callbackStart = System.currentTimeMillis();

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1713948058136L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                /**
                 * 广告被点击回调
                 */
                @Override
                public void onAdClick() {
                    long callbackStart = System.currentTimeMillis();

                    Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //点击成功抛出事件
                    postAdClicked();

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1713948058136L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 广告曝光失败回调
                 */
                @Override
                public void onADExposureFailed(int i) {
                    // The failure code i is not used, and no listener is told of a failed
                    // exposure.
                    long callbackStart = System.currentTimeMillis();

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1713948058136L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                /**
                 * 联盟广告点击事件回调
                 */
                @Override
                public void onAdUnionClick() {
                    // Union clicks, unlike onAdClick, do not call postAdClicked.
                    long callbackStart = System.currentTimeMillis();

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1713948058136L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdSource() {
        long startTime = System.currentTimeMillis();

        // The ad source is reported as the logo URL from the response, not as a name.
        String baiduLogoUrl = model.getBaiduLogoUrl();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();

        // The list is built on the first call and cached, so later calls return the same list. A
        // non-empty single image URL wins, and the multi-picture URLs are used only when it is
        // empty. For example, imageUrl "" with three multi-pictures gives a list of three. With
        // both missing, the result is an empty list rather than null.
        if (trackUrls == null) {
            trackUrls = new ArrayList<>();

            if (!TextUtils.isEmpty(model.getImageUrl())) {
                trackUrls.add(model.getImageUrl());
            } else {
                if (model.getMultiPicUrls() != null && model.getMultiPicUrls().size() > 0) {
                    trackUrls.addAll(model.getMultiPicUrls());
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return trackUrls;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();

        String iconUrl = model.getIconUrl();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();

        // The label depends on isValid: a response with action type 2 gets the download label, and
        // any other gets the detail label. The label is read through the application's resources,
        // so no caller context is needed.
        int resId = isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string = AppBootstrap.getApplication().getResources().getString(resId);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();

        // The button text is taken from the response's brand name.
        String brandName = model.getBrandName();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup containerView, @NonNull View adView) {
        long startTime = System.currentTimeMillis();

        // exposureClick starts true and is cleared only when the lookup throws. getDeclaredMethod
        // searches only methods declared on NativeAdPresenter itself, by the decoded name and the
        // (ViewGroup, List) parameter types.
        boolean exposureClick = true;
        try {
            NativeAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class,
                    List.class);
        } catch (NoSuchMethodException e) {
            exposureClick = false;
            e.printStackTrace();
        }

        // When that method is absent, adView alone becomes the click view, and the given container
        // is passed through unchanged.
        if (!exposureClick) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> clickViews = new ArrayList<>();
            clickViews.add(adView);
            // Going through registerClickViews reuses its container fallback and SDK listener
            // wiring.
            this.registerClickViews(containerView, clickViews);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();

        String title = model.getTitle();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();

        // The result is true only when the response's action type equals 2, and getAdvertiser
        // reads this same check.
        boolean checkNonNull = (model.getAdActionType() == 2);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkNonNull;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();

        // The call to action is one decoded constant, the same for every response.
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Nothing is released here; the method performs only the timing check.
     */
    @Override
    public void destroy2() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No view is built here; the view to show reaches this class as the adView argument of
        // prepareViews.
        return null;
    }
}
