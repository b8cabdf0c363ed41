/*
 * Loads one native ad through the ad SDK and hands it to the inherited bidding-ad flow. onPrepare
 * defers loadNativeAd2 to runWhenReady, and the SDK callback either stores the first ad, wraps it
 * with the listener in a KsNativeAdMaterial presenter and reports onAdLoaded, or resets the load
 * state and marks the load failed. The static helpers are the only way the callback reads or
 * writes the loader's fields and reaches base-class methods. Every method times its own body and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KsBiddingAd {
    /**
     * Null until a load succeeds; it is replaced on each success, and getAdInfo and the presenter
     * read whatever ad it holds at the time.
     */
    private KsNativeAd nativeAd;

    /**
     * All arguments go unchanged to the base class; nothing is requested until onPrepare runs.
     */
    public KsNativeAdLoader(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem config, AdListener adListener, PanelState panelState, String positionId) {
        super(context, adController, config, adListener, panelState, positionId);
    }

    /**
     * Issues one request built from the base class's scene; the outer timing covers only sending
     * the request, because the results arrive later in the listener.
     */
    private void loadNativeAd2() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null list, an empty list and a null first element are all treated as no fill;
                // any ads after the first are ignored.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    // The ad must be stored before the next two steps, because both read it back
                    // through getNativeAd; otherwise they would see null or the previous ad.
                    setNativeAd(KsNativeAdLoader.this, list.get(0));
                    KsNativeAdLoader ksNativeAdLoader = KsNativeAdLoader.this;
                    ksNativeAdLoader.applyExtraInfo(getNativeAd(ksNativeAdLoader).getMediaExtraInfo());
                    setAdModel(KsNativeAdLoader.this, new KsNativeAdMaterial(getNativeAd(KsNativeAdLoader.this), getListener(KsNativeAdLoader.this)));
                    // getAdListener and getLoadListener read the same adListener field, so the
                    // check and the call use one object, and onAdLoaded fires only after the
                    // presenter is set.
                    if (getAdListener(KsNativeAdLoader.this) != null) {
                        getLoadListener(KsNativeAdLoader.this).onAdLoaded();
                    }
                } else {
                    // An empty result takes the same path as an SDK error: reset the load state,
                    // then markFailed, differing only in the message.
                    finishLoadingEmpty(KsNativeAdLoader.this);
                    notifyLoadEmpty(KsNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // This elapsed time covers only the callback body, not the SDK's load time.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948057991L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                // The log is tagged with this loader's position id.
                Logger5.info(KsNativeAdLoader.getPositionId(KsNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishLoadingOnError(KsNativeAdLoader.this);
                // The message joins the numeric code, a decoded separator and the SDK text; for
                // code 40003 and text "no fill" it is "40003", then the separator, then "no fill".
                notifyLoadFailed(KsNativeAdLoader.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713948057991L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the inherited presenter field and returns the same presenter.
     */
    public static NativeAdPresenter setAdModel(KsNativeAdLoader ksNativeAdLoader, NativeAdPresenter nativeAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.presenter = nativeAdPresenter;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdPresenter;
    }

    /**
     * Same field as getListener and getLoadListener; the three accessors differ only in where they
     * are called.
     */
    public static AdListener getAdListener(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static KsNativeAd getNativeAd(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd nativeAd = ksNativeAdLoader.nativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static String getPositionId(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ksNativeAdLoader.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Same body as finishLoadingEmpty; both only call resetLoadState.
     */
    public static void finishLoadingOnError(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.resetLoadState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getListener(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards the message unchanged to markFailed, as notifyLoadEmpty does.
     */
    public static void notifyLoadFailed(KsNativeAdLoader ksNativeAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.markFailed(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument, so a call can store the ad and pass it on in one expression.
     */
    public static KsNativeAd setNativeAd(KsNativeAdLoader ksNativeAdLoader, KsNativeAd ksNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.nativeAd = ksNativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    public static void finishLoadingEmpty(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.resetLoadState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyLoadEmpty(KsNativeAdLoader ksNativeAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.markFailed(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getLoadListener(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    // Reads the SDK's internal AdInfo from the native ad via reflection.
    @Override
    public Object getAdInfo() throws Throwable {
        // If no ad has loaded, nativeAd is null and getClass throws NullPointerException.
        // getDeclaredField looks only at fields declared on the ad's runtime class, not inherited
        // ones, and throws NoSuchFieldException if the name is absent; the cast throws
        // ClassCastException if the field holds another type.
        long currentTimeMillis = System.currentTimeMillis();
        Field declaredField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed to read a field that is not public; without it get throws IllegalAccessException.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(nativeAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean isReady() {
        // Returns true whether or not an ad has been stored.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity argument is not passed on; showing is left to the inherited play method.
        play();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepare() {
        long currentTimeMillis = System.currentTimeMillis();
        // Loading starts only when runWhenReady invokes this lambda, so onPrepare itself returns
        // without requesting an ad.
        runWhenReady(() -> {
            loadNativeAd2();
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948057991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
