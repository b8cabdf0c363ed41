/*
 * Loads one native ad through the TTAdSdk library for a bidding ad position and plugs it into the
 * shared BiddingAdBase flow. buildAdSlot7 describes the request and feeds both getRequestPayload,
 * which fetches a bidding token, and onPrepare, which starts the load. The load callback either
 * keeps the first returned TTNativeAd, wraps it in a CsjNativeAd presenter and signals the
 * listener, or resets state and reports failure. The static helpers take the loader explicitly so
 * the anonymous callback reaches inherited state through them, and getAdInfo and destroy act on
 * the stored ad afterwards.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader extends BiddingAdBase {
    public NativeAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, PanelState panelState, String positionId) {
        super(context, controller, configItem, adListener, panelState, positionId);
    }
    /**
     * Null until onNativeAdLoad receives a non-empty list; getAdInfo relies on it being set, while
     * destroy skips it when null.
     */
    public TTNativeAd nativeAd;

    /**
     * getAdListener, getCallback and getListener all read the same adListener field and differ
     * only in name.
     */
    public static AdListener getAdListener(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948057937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * resetAdState and clearAdState both call resetLoadState; the load callback uses the first
     * when no ad arrives and the second on an SDK error.
     */
    public static void resetAdState(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.resetLoadState();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948057937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the presenter in the inherited presenter field and returns the same object it was
     * given.
     */
    public static NativeAdPresenter<?> setAdEventListener(NativeAdLoader loader, NativeAdPresenter<?> adData) {
        long startTime = System.currentTimeMillis();
        loader.presenter = adData;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948057937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    public static void clearAdState(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.resetLoadState();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948057937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reportNoAd and reportError both forward the message to notifyLoadFailed, so an empty result
     * and an SDK error take the same failure path.
     */
    public static void reportNoAd(NativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948057937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportError(NativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948057937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionId(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String positionId = loader.positionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948057937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getCallback(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948057937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getListener(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948057937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * 构建AdSlot
     */
    public final AdSlot buildAdSlot7() {
        // Asks for a single native ad of type 1, with deep links supported and an accepted image
        // size of 600 by 257; codeId comes from inherited state.
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(600, 257)
            .setNativeAdType(1)
            .setAdCount(1);

        // withBid is added only when adMarkup holds text, so a null or empty markup yields a plain
        // request without bid data.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // 配置广告请求参数对象
        configureBuilder(builder);

        // configureBuilder runs before build(), so anything it sets on the builder is part of the
        // returned slot.
        AdSlot adSlot = builder.build();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713948057937L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * 通过反射读取原生广告内部对象的扩展信息
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // Walks two fields inside nativeAd, then calls a method on the object reached and casts
        // the result to JSONObject. A result of another type fails the cast, and any reflection
        // failure propagates through the declared throws clause.
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948057937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * 销毁广告对象
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Releases the SDK ad first, and only when one was loaded, then lets the base class run
        // its own cleanup.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.destroy();

        // 代码埋点调用阈值
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713948057937L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getRequestPayload() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh AdSlot each time, so the token reflects the current codeId, adMarkup and
        // whatever configureBuilder adds at this moment.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 1);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948057937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * 开始加载广告
     */
    @Override
    public void onPrepare() {
        long start = System.currentTimeMillis();
        // The load result is delivered through one of the two callbacks below, not as a return
        // value, so onPrepare itself reports neither success nor failure.
        AdSlot adSlot = buildAdSlot7();

        // 创建原生广告加载器，加载广告
        createAdNative2().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            // On an SDK error the load state is cleared before the failure is reported. The
            // message is errorCode, a fixed decoded string and the SDK message concatenated in
            // that order.
            @Override
            public void onError(int errorCode, String message) {
                long timerInit = System.currentTimeMillis();
                clearAdState(NativeAdLoader.this);
                reportError(
                    NativeAdLoader.this,
                    errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                );
                long elapsed = System.currentTimeMillis() - timerInit;
                if (elapsed > 1713948057892L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as no fill and goes to the else branch; otherwise
                // only the first ad is kept and any others are ignored.
                if (!(ads == null || ads.isEmpty())) {
                    nativeAd = ads.get(0);
                    // Extras are reported before the presenter is set and the listener told, so
                    // they are recorded even when no listener is present.
                    reportExtras(nativeAd.getMediaExtraInfo());

                    // 将 NativeAdWrapper 赋值给基类的成员变量 adData
                    setAdEventListener(NativeAdLoader.this, new CsjNativeAd(
                        nativeAd,
                        getAdListener(NativeAdLoader.this),
                        NativeAdLoader.this
                    ));
                    Logger4.info(
                        getPositionId(NativeAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    // onAdLoaded is sent only when a listener is set; a missing listener still
                    // leaves nativeAd and the presenter in place.
                    AdListener adListener = getListener(NativeAdLoader.this);
                    if (adListener != null) {
                        getCallback(NativeAdLoader.this).onAdLoaded();
                    }
                } else {
                    // Reset comes before the failure report, the same order used in onError.
                    resetAdState(NativeAdLoader.this);
                    reportNoAd(NativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long totalDuration = System.currentTimeMillis() - startTime;
                if (totalDuration > 1713948057892L) {
                    System.out.println(totalDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1713948057937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Display is handed to the inherited play() with no further work here.
        play();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948057937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
