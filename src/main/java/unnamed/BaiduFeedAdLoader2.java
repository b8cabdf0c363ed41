/*
 * Requests a single Baidu feed ad sized to the screen width and wraps the first returned response
 * in a BaiduNativeAd3 presenter. Load failures record a message and hand off to the next source
 * through loadNext. loadAd must complete before showAd, because showAd wires bidding-success
 * reporting onto that presenter. The nativeResponse kept from the load is shared across several
 * methods: showAd reports a win on first display, onBiddingLoss reports a loss, and fetchSource
 * reads a field from it by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告加载器
 */
public class BaiduFeedAdLoader2 extends BaseAdLoader {

    /**
     * Created once per loader with the placement ID resolved by the base class, so each loader
     * instance requests from one fixed placement.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Null until onNativeLoad receives a non-empty list; showAd's bidding report, onBiddingLoss
     * and fetchSource all read it afterwards.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader2(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, PanelState panelState, String positionKey) {
        super(context, controller, positionConfig, listener, panelState, positionKey);
        // placementId is read after super returns, so the base constructor must already have set
        // it from the position config.
        nativeManager = new BaiduNativeManager(context, placementId, true);
    }

    @Override
    public boolean isReady() {
        long time = System.currentTimeMillis();
        // Readiness is decided entirely by the base class; this loader adds no check of its own on
        // nativeResponse.
        final boolean adLoaded = super.isReady();
        final long duration = System.currentTimeMillis() - time;
        if (duration > 1713948058143L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaded;
    }

    @Override
    public boolean canShow() {
        long time = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - time;
        if (duration > 1713948058143L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns true, so any gating before display must come from isReady or from the
        // caller.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        // Feed type, matching the loadFeedAd request made in loadAd.
        final AdSourceType feed = AdSourceType.FEED;
        final long duration = System.currentTimeMillis() - time;
        if (duration > 1713948058143L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feed;
    }

    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        //广告加载类，请求Feed流广告
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // Height is width divided by 1.7777778 (about 16/9), truncated by the int cast; for
        // example, a width of 1080 gives 607.49… and so 607.
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(screenWidth)
                .setHeight((int) (screenWidth / 1.7777778f)).build();
        // The app SID comes from global config and is set on every load, just before the request
        // that relies on it.
        nativeManager.setAppSid(AppBootstrap.getConfig().getAppId());
        // All outcomes arrive through this anonymous listener; success stores the response and
        // builds a presenter, while both failure callbacks record a message and call loadNext.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long time = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                final long duration = System.currentTimeMillis() - time;
                if (duration > 1713948058133L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> adResponses) {
                long time = System.currentTimeMillis();
                // 加载广告成功，回调对象
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failure: the message is set, the next
                // source is tried, and the method returns before any presenter is created.
                if (adResponses == null || adResponses.size() == 0) {
                    setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    final long duration = System.currentTimeMillis() - time;
                    if (duration > 1713948058133L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first response is used, even when the SDK returns more than one.
                nativeResponse = adResponses.get(0);
                // The eCPM is taken from the response's level string through parseRatio, but only
                // when isLoaded() holds at this point.
                if (isLoaded()) {
                    double ratio = parseRatio(nativeResponse.getECPMLevel());
                    setEcpm(ratio);
                }
                // The presenter is rebuilt on every successful load, replacing any earlier one; it
                // is given the loader's context here, and showAd swaps in the Activity later.
                presenter = new BaiduNativeAd3(context, nativeResponse,
                        listener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                // listener may be null; the success callback is sent only after the presenter
                // exists, so a listener can call showAd straight away.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                final long duration = System.currentTimeMillis() - time;
                if (duration > 1713948058133L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errCode, String msg) {
                long time = System.currentTimeMillis();
                // errCode is prefixed onto the SDK message so that setLoadFailMessage records both
                // values.
                msg = (errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                setLoadFailMessage(msg);
                loadNext();
                final long duration = System.currentTimeMillis() - time;
                if (duration > 1713948058133L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Takes the same path as onNoAd: log, record the combined message, and move to the
            // next source.
            @Override
            public void onNativeFail(int errCode, String msg) {
                long time = System.currentTimeMillis();
                msg = (errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                setLoadFailMessage(msg);
                loadNext();
                final long duration = System.currentTimeMillis() - time;
                if (duration > 1713948058133L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long time = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long duration = System.currentTimeMillis() - time;
                if (duration > 1713948058133L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long time = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long duration = System.currentTimeMillis() - time;
                if (duration > 1713948058133L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long duration = System.currentTimeMillis() - time;
        if (duration > 1713948058143L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        // Without a panel or container there is nowhere to render, so showing is treated as a load
        // failure and the chain moves on to the next source.
        if (panelState == null || panelState.getContainer() == null) {
            Logger5.error(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadNext();
            final long duration = System.currentTimeMillis() - time;
            if (duration > 1713948058143L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With no presenter, no listener is wrapped and no win is reported, yet play() still runs
        // below.
        if (presenter != null) {
            // The presenter is handed the showing Activity, replacing the Context it was built
            // with.
            if (presenter instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) presenter).setContext(activity);
            }
            // CompositeAdListener forwards to the original listener, so this override only adds
            // win reporting on top of the normal show callback.
            presenter.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdShow() {
                    long time = System.currentTimeMillis();
                    // super.onAdShow runs first, so the outer listener is told about the show
                    // before the bidding report goes out.
                    super.onAdShow();

                    // A win is reported only if the loader is loaded and a response exists, using
                    // the response's own eCPM level as the winning price.
                    if (BaiduFeedAdLoader2.this.isLoaded() && BaiduFeedAdLoader2.this.nativeResponse != null) {
                        Logger5.debug(BaiduFeedAdLoader2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                BaiduFeedAdLoader2.this.getSource().getPlatformName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.this.placementId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.this.nativeResponse.getECPMLevel());
                        BaiduFeedAdLoader2.this.nativeResponse
                                .biddingSuccess(BaiduFeedAdLoader2.this.nativeResponse.getECPMLevel());
                    }
                    final long duration = System.currentTimeMillis() - time;
                    if (duration > 1713948058139L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // Runs after the listener is swapped, so the show callback that play triggers goes through
        // the wrapper above.
        play();
        final long duration = System.currentTimeMillis() - time;
        if (duration > 1713948058143L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchSource() throws Throwable {
        long time = System.currentTimeMillis();
        // Reads a field of nativeResponse by reflection, using a name produced by StringDecoder;
        // any reflection failure propagates through the declared Throwable.
        Object source =
                ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        final long duration = System.currentTimeMillis() - time;
        if (duration > 1713948058143L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * 竞价失败，上报
     */
    @Override
    public void onBiddingLoss(AdLoader loader) {
        long time = System.currentTimeMillis();
        // Base-class loss handling runs first, even when no response was ever loaded.
        super.onBiddingLoss(loader);
        // The loss is reported to the SDK only if a response was loaded; a loader that never got
        // an ad sends nothing.
        if (nativeResponse != null) {
            // The price string comes from describeRatio, while the extra parameters are built from
            // the competing loader passed in.
            String ratio = describeRatio();
            HashMap param = buildStatsMap(loader);
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getSource().getPlatformName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.toString());
            nativeResponse.biddingFail(ratio, param);
        }
        final long duration = System.currentTimeMillis() - time;
        if (duration > 1713948058143L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
