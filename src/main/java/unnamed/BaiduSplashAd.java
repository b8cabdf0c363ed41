/*
 * Wraps the Baidu SDK SplashAd as one loader within the shared BaseAdLoader framework. loadAd
 * builds a request sized to the screen, creates the SDK ad with a SplashInteractionListener, and
 * starts loading it. Each SDK callback passes through the static accessors at the bottom of the
 * class into the inherited state: adListener, tag, placementId, the eCPM and the failure message.
 * The one field this class owns, splashAd, is assigned only in loadAd, so show, destroy,
 * fetchSource and onBiddingLoss all depend on a prior load. Bidding results go back to the SDK in
 * two places: a win is reported when the ad is shown, and a loss through onBiddingLoss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度开屏广告加载器，支持竞价逻辑。
 *
 * 本类封装了百度SplashAd的加载、生命周期管理以及竞价相关方法。
 *
 */
public class BaiduSplashAd extends BaseAdLoader {

    /**
     * 百度开屏广告对象
     */
    private SplashAd splashAd;

    /**
     * 构造方法
     *
     * @param context         上下文
     * @param adController    广告控制器
     * @param sourceConfig    广告配置
     * @param listener        广告事件监听器
     * @param clickCallback   回调
     * @param placementId     广告位ID
     */
    public BaiduSplashAd(final Context context,
                   final BaseAdController adController,
                   final PositionConfigBean.PositionConfigItem sourceConfig,
                   final AdListener listener,
                   final PanelState clickCallback,
                   final String placementId) {
        // Every argument goes straight to the base class. Apart from splashAd, all state used here
        // is inherited.
        super(context, adController, sourceConfig, listener, clickCallback, placementId);
    }

    /**
     * The base teardown runs first, then the SDK ad is released. The null check covers a destroy
     * that happens before loadAd ever ran.
     */
    @Override
    public void destroy() {
        // The elapsed milliseconds for the method body are compared with a fixed threshold and
        // printed only when they exceed it. The same timing wrapper, each with its own threshold,
        // recurs in the methods below.
        long _start = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Readiness is decided entirely by the base class. This loader adds no condition of its own.
     */
    @Override
    public boolean isReady() {
        long _start = System.currentTimeMillis();
        boolean ready = super.isReady();
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Always returns SPLASH, whatever the configuration or load state.
     */
    @Override
    public AdSourceType getSourceType() {
        long _start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Sends one load request. The parameters start from the base builder, then take the screen
     * size in dp from the current Configuration (for example 360 wide by 780 high on a 360x780 dp
     * screen) plus three extra key/value pairs. The SDK ad is built with the application context
     * rather than an Activity. The app id is applied before load() starts the request. Results
     * arrive asynchronously through the listener below, not through a return value.
     */
    @Override
    public void loadAd() {
        long _start = System.currentTimeMillis();
        // 构造百度SplashAd的参数
        final RequestParameters.Builder parametersBuilder = this.buildRequestParameters()
                .setHeight(AppContextHolder.getResources().getConfiguration().screenHeightDp)
                .setWidth(AppContextHolder.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 创建SplashAd
        this.splashAd = new SplashAd(AppContextHolder.getApplicationContext(), placementId,
                parametersBuilder.build(), new SplashInteractionListener() {

            // This is where load success is reported. The eCPM is recorded only when isLoaded() is
            // true: parseRatio turns the SDK's ECPM level string into a double, and reportEcpm
            // stores it. onAdLoaded then fires whether or not isLoaded() was true.
            @Override
            public void onAdCacheSuccess() {
                long _start = System.currentTimeMillis();
                Logger5.info(BaiduSplashAd.getCacheSuccessTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduSplashAd.this.isLoaded()) {
                    double price = BaiduSplashAd.this.parseRatio(BaiduSplashAd.getSplashAd(BaiduSplashAd.this).getECPMLevel());
                    BaiduSplashAd.reportEcpm(BaiduSplashAd.this, price);
                }
                // getLoadListener and getLoadedListener both return the same adListener field, so
                // this null check protects the call that follows.
                if (BaiduSplashAd.getLoadListener(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getLoadedListener(BaiduSplashAd.this).onAdLoaded();
                }
                long _cost = System.currentTimeMillis() - _start;
                if (_cost > 1713948058142L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Cache failure changes no state and does not call loadNext. Only onAdFailed moves the
            // loader on to the next source.
            @Override
            public void onAdCacheFailed() {
                // 缓存失败，暂无自定义处理
                long _start = System.currentTimeMillis();
                long _cost = System.currentTimeMillis() - _start;
                if (_cost > 1713948058142L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This callback is left empty because load completion is signalled from
            // onAdCacheSuccess instead.
            @Override
            public void onADLoaded() {
                // 广告加载完成，暂无自定义处理
                long _start = System.currentTimeMillis();
                long _cost = System.currentTimeMillis() - _start;
                if (_cost > 1713948058142L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK error text is logged and stored as the load failure message first.
            // markFailed then calls loadNext so the framework can try another source.
            @Override
            public void onAdFailed(String errMsg) {
                long _start = System.currentTimeMillis();
                Logger5.error(BaiduSplashAd.getFailTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                BaiduSplashAd.markError(BaiduSplashAd.this, errMsg);
                BaiduSplashAd.markFailed(BaiduSplashAd.this);
                long _cost = System.currentTimeMillis() - _start;
                if (_cost > 1713948058142L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is forwarded as onAdShow. Then, if the SDK ad exists, its own ECPM level is
            // logged with the platform name and placement id and sent back through biddingSuccess.
            // The win is therefore reported at display time, not at load time.
            @Override
            public void onAdPresent() {
                long _start = System.currentTimeMillis();
                Logger5.info(BaiduSplashAd.getPresentTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getPresentListener and getExposureListener read the same adListener field, so
                // this check covers the call below it.
                if (BaiduSplashAd.getPresentListener(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getExposureListener(BaiduSplashAd.this).onAdShow();
                }
                if (BaiduSplashAd.getSplashAd(BaiduSplashAd.this) != null) {
                    Logger5.debug(BaiduSplashAd.getBiddingTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            BaiduSplashAd.this.getSource().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduSplashAd.getPlacementId(BaiduSplashAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduSplashAd.getSplashAd(BaiduSplashAd.this).getECPMLevel());
                    BaiduSplashAd.getSplashAd(BaiduSplashAd.this).biddingSuccess(BaiduSplashAd.getSplashAd(BaiduSplashAd.this).getECPMLevel());
                }
                long _cost = System.currentTimeMillis() - _start;
                if (_cost > 1713948058142L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An SDK dismissal is forwarded as onAdClosed, with the same null guard on adListener.
            @Override
            public void onAdDismissed() {
                long _start = System.currentTimeMillis();
                Logger5.info(BaiduSplashAd.getClosedTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduSplashAd.getDismissListener(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getClosedListener(BaiduSplashAd.this).onAdClosed();
                }
                long _cost = System.currentTimeMillis() - _start;
                if (_cost > 1713948058142L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An SDK click is forwarded as onAdClicked. The check and the call read the same
            // adListener field.
            @Override
            public void onAdClick() {
                long _start = System.currentTimeMillis();
                Logger5.info(BaiduSplashAd.getClickTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduSplashAd.getClickListener(BaiduSplashAd.this) != null) {
                    BaiduSplashAd.getClickedListener(BaiduSplashAd.this).onAdClicked();
                }
                long _cost = System.currentTimeMillis() - _start;
                if (_cost > 1713948058142L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A landing-page close is only logged. No listener is notified and no state changes.
            @Override
            public void onLpClosed() {
                // 落地页关闭
                long _start = System.currentTimeMillis();
                Logger5.info(BaiduSplashAd.getLpClosedTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _cost = System.currentTimeMillis() - _start;
                if (_cost > 1713948058142L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // 设置AppSID
        this.splashAd.setAppSid(AppBootstrap.getConfig().getAppId());
        // 开始加载广告
        this.splashAd.load();
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rendering needs the container held by panelState. Without one, the error is logged,
     * onShowFailed reports it, and the method returns early, still recording the timing on that
     * path. Otherwise the SDK draws into the container. Because splashAd is dereferenced here
     * without a check, show assumes loadAd has already run.
     */
    @Override
    public void show(Activity activity) {
        long _start = System.currentTimeMillis();
        if (panelState.getContainer() == null) {
            Logger5.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _cost = System.currentTimeMillis() - _start;
            if (_cost > 1713948058128L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 显示开屏广告
        this.splashAd.show(panelState.getContainer());
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过两层反射读取SplashAd内部对象
     *
     * @return 反射取得的内部对象
     * @throws Throwable 反射异常
     */
    @Override
    public Object fetchSource() throws Throwable {
        long _start = System.currentTimeMillis();
        // Two reflective field reads are chained. The first is taken from splashAd, and the second
        // from the object that read returns. Both field names are produced by StringDecoder at
        // runtime. Any reflection failure propagates to the caller through the declared throws.
        Object source = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * The base class handles the loss first. If an SDK ad exists, describeRatio supplies the price
     * string and buildStatsMap builds a stats map from the loader passed in. Both are logged with
     * the platform name and placement id, then sent to the SDK through biddingFail. If no ad was
     * ever loaded, only the base handling runs.
     */
    @Override
    public void onBiddingLoss(AdLoader adLoader) {
        long _start = System.currentTimeMillis();
        super.onBiddingLoss(adLoader);
        // 通知百度SDK本次竞价失败
        if (splashAd != null) {
            final String ratio = describeRatio();
            final HashMap statsMap = buildStatsMap(adLoader);
            Logger5.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + statsMap.toString());
            splashAd.biddingFail(ratio, statsMap);
        }
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes splashAd to the anonymous listener. It returns null if loadAd has not run. The
     * accessors from here down each read or write a single field of the given instance.
     */
    public static SplashAd getSplashAd(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        SplashAd ad = obj.splashAd;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns adListener. getClickedListener, getClickListener, getClosedListener,
     * getDismissListener, getLoadedListener, getPresentListener and getExposureListener all return
     * this same field.
     */
    public static AdListener getLoadListener(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        AdListener listener = obj.adListener;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickedListener(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        AdListener listener = obj.adListener;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited log tag. Every tag accessor in this class returns the same tag field,
     * so each callback logs under one tag.
     */
    public static String getCacheSuccessTag(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        String _tag = obj.tag;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tag;
    }

    /**
     * The callback passes a primitive double, which is autoboxed into this Double parameter before
     * it is stored through setEcpm.
     */
    public static void reportEcpm(BaiduSplashAd obj, Double price) {
        long _start = System.currentTimeMillis();
        obj.setEcpm(price);
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClosedTag(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        String _tag = obj.tag;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tag;
    }

    public static String getLpClosedTag(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        String _tag = obj.tag;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tag;
    }

    public static String getClickTag(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        String _tag = obj.tag;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tag;
    }

    public static AdListener getClickListener(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        AdListener listener = obj.adListener;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the placement id given to the constructor, the same id used to create the SDK ad.
     */
    public static String getPlacementId(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        String pid = obj.placementId;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public static String getFailTag(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        String _tag = obj.tag;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tag;
    }

    public static String getBiddingTag(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        String _tag = obj.tag;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tag;
    }

    public static String getPresentTag(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        String _tag = obj.tag;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tag;
    }

    public static AdListener getClosedListener(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        AdListener closedListener = obj.adListener;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closedListener;
    }

    public static AdListener getDismissListener(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        AdListener listener = obj.adListener;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Records no error detail itself. It only calls loadNext, so onAdFailed stores the message
     * through markError before calling this.
     */
    public static void markFailed(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        obj.loadNext();
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getLoadedListener(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        AdListener listener = obj.adListener;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getPresentListener(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        AdListener listener = obj.adListener;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getExposureListener(BaiduSplashAd obj) {
        long _start = System.currentTimeMillis();
        AdListener listener = obj.adListener;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the SDK error text through setLoadFailMessage without changing it. A null message is
     * passed on as it is.
     */
    public static void markError(BaiduSplashAd obj, String message) {
        long _start = System.currentTimeMillis();
        obj.setLoadFailMessage(message);
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1713948058128L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
