/*
 * Adapts a Baidu NativeResponse to the NativeAdPresenter contract. Most getters read title,
 * description, icon, images, brand and logo URL straight from the inherited model.
 * registerClickViews and prepareViews hand the ad's views to the SDK and turn its exposure and
 * click callbacks into postReady and postAdClicked. The Context stored at construction is used
 * only by getAdView, which builds and caches an XNativeView for video ads. getImageUrls and
 * getAdView fill fields on their first successful call and reuse them afterwards, so later changes
 * to the model are not reflected.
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

public class BaiduNativeAd extends NativeAdPresenter<NativeResponse> {

    /**
     * Read only by getAdView; while it is null, that method returns null for video ads.
     */
    private Context context;
    /**
     * Created lazily by getAdView and then reused on every later call; it stays null for ads
     * without video.
     */
    public XNativeView nativeView;

    /**
     * Returns the SDK description text unchanged; a null model makes this throw
     * NullPointerException.
     */
    @Override
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String desc = model.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }


    /**
     * Hands the response and listener to the superclass constructor, then stores the context
     * through setContext for later use by getAdView.
     */
    public BaiduNativeAd(Context context, NativeResponse responseData, AdListener listener) {
        super(responseData, listener);
        setContext(context);
    }


    /**
     * Static accessor that exposes the model as a plain Object; the exposure callback in
     * registerClickViews uses it and casts the result back to NativeResponse.
     */
    public static Object getAdResponse(BaiduNativeAd baiduNativeAd) {
        long startTime = System.currentTimeMillis();
        Object result = baiduNativeAd.model;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the bundled Baidu logo mipmap whatever the ad contains.
     */
    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        int resId = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }

    /**
     * Registers the ad's views with the SDK and bridges its callbacks. It does nothing when the
     * model is null or the list is null or empty. The same list is passed as both the clickable
     * views and the creative views.
     */
    @Override
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        ViewGroup clickTarget = null;
        if (model != null && clickableViews != null && clickableViews.size() > 0) {
            View clickView = null;
            // Without a container, the first clickable view becomes the root if it is a ViewGroup;
            // otherwise its parent does. If that view has no parent, the root and exposure view
            // stay null and registration still goes ahead.
            if (container == null) {
                View firstView = clickableViews.get(0);
                if (firstView instanceof ViewGroup) {
                    clickTarget = (ViewGroup) firstView;
                    clickView = clickTarget;
                } else if (firstView.getParent() != null) {
                    clickTarget = (ViewGroup) firstView.getParent();
                    clickView = clickTarget;
                }
            } else {
                clickTarget = container;
                clickView = container;
            }
            // A separate variable is needed because clickView is reassigned above, and the
            // anonymous listener can only capture an effectively final local.
            View exposureView = clickView;

            model.registerViewForInteraction(clickTarget, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                // On exposure, records the impression against the root view chosen above, then
                // signals readiness through postReady.
                @Override
                public void onADExposed() {
                    long innerStart = System.currentTimeMillis();
                    Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getAdResponse(BaiduNativeAd.this)).recordImpression(exposureView);
                    postReady();
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1713948058136L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Status changes are only logged and produce no presenter event; onAdUnionClick
                // below behaves the same way.
                @Override
                public void onADStatusChanged() {
                    long innerStart = System.currentTimeMillis();
                    Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1713948058136L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // SDK clicks are forwarded as postAdClicked, the only click event this listener
                // emits.
                @Override
                public void onAdClick() {
                    long innerStart = System.currentTimeMillis();
                    Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    postAdClicked();
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1713948058136L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long innerStart = System.currentTimeMillis();
                    Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1713948058136L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Exposure failures post nothing; errorCode is not read.
                @Override
                public void onADExposureFailed(int errorCode) {
                    long innerStart = System.currentTimeMillis();
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1713948058136L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the Baidu logo URL and also writes it to the info log; the SDK getter is called
     * twice.
     */
    @Override
    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getBaiduLogoUrl());
        String url = model.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Builds the list once and caches it in the inherited trackUrls field. A non-empty single
     * image URL wins; otherwise all multi-picture URLs are copied; with neither, an empty list is
     * cached. Example: an empty imageUrl and two multi-picture URLs give a two-element list, and
     * every later call returns that same list.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        if (trackUrls == null) {
            trackUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(model.getImageUrl())) {
                trackUrls.add(model.getImageUrl());
            } else if (model.getMultiPicUrls() != null && model.getMultiPicUrls().size() > 0) {
                trackUrls.addAll(model.getMultiPicUrls());
            }
        }
        List<String> result = trackUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String url = model.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }


    /**
     * Returns a localized button label rather than advertiser data. The download string is chosen
     * when isValid holds (action type 2), otherwise the detail string; both are read from the
     * application resources.
     */
    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        String label = isValid() ? AppBootstrap.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_download) : AppBootstrap.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_detail);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }


    /**
     * Returns the brand name from the SDK.
     */
    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String brand = model.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brand;
    }

    /**
     * Only video ads get a view: the video URL must be non-empty and the duration positive,
     * otherwise null is returned. The XNativeView gets a grey, 1 dp progress bar on a black
     * background, is bound to the model and rendered once, and is then returned again on each
     * later call.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View resultView = null;
        if (!TextUtils.isEmpty(model.getVideoUrl()) && model.getDuration() > 0) {
            // Without a context no view can be created, so the method logs and returns null
            // without caching anything; a later call made after setContext can still succeed.
            if (context == null) {
                Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058138L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            if (nativeView == null) {
                nativeView = new XNativeView(context);
                nativeView.setShowProgress(true);
                nativeView.setProgressBarColor(Color.GRAY);
                nativeView.setProgressBackgroundColor(Color.BLACK);
                nativeView.setProgressHeightInDp(1);
                nativeView.setNativeItem(model);
                nativeView.render();
            }
            resultView = nativeView;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultView;
        } else {
            Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Looks up a method declared directly on NativeAdPresenter that takes (ViewGroup, List). Only
     * when that lookup throws NoSuchMethodException does it wrap the single clickable view in a
     * list and call registerClickViews. When the method exists, nothing is registered here.
     */
    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View clickableView) {
        long startTime = System.currentTimeMillis();
        boolean hasMethod = false;
        String methodSignature = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // getDeclaredMethod searches only NativeAdPresenter's own declarations, not inherited
            // ones, and the lookup is repeated on every call.
            NativeAdPresenter.class.getDeclaredMethod(methodSignature, ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasMethod) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickableView);
            registerClickViews(container, clickableViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        String title = model.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }


    /**
     * True only when the SDK reports action type 2; getAdvertiser uses this to choose its label.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean valid = model.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }


    /**
     * Builds its text without reading the ad, so every instance returns the same value.
     */
    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        String action = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return action;
    }

    /**
     * Releases nothing: the model, the context and any cached nativeView stay referenced after
     * this call.
     */
    @Override
    public void destroy2() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
