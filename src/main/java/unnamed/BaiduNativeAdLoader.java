/*
 * Loads a feed-style native ad through the Baidu SDK for one placement, keeps the first returned
 * response, wraps it in a BaiduNativeAd presenter, and reports the outcome through the shared base
 * loader. The constructor binds a BaiduNativeManager to the inherited placementId. loadAd then
 * starts an asynchronous request whose callbacks either store the response, set the eCPM and
 * notify the listener, or record a failure message and call loadNext. showAd is meant to follow a
 * successful load: it points the presenter at the showing Activity, wraps the listener so a show
 * reports a bidding win, then calls play. onBiddingLoss and fetchSource both act on the same
 * stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流原生广告加载器
 */
public class BaiduNativeAdLoader extends BaseAdLoader {

    /**
     * 百度原生广告管理器
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * 百度广告对象
     */
    private NativeResponse nativeResponse;

    /**
     * 构造函数
     */
    public BaiduNativeAdLoader(Context context, BaseAdController controller, 
                             PositionConfigBean.PositionConfigItem configItem, 
                             AdListener listener, PanelState panelState, String logTag) {
        // super runs first, and the manager is then built from the context and the inherited
        // placementId field, so a single manager instance serves every loadAd call made on this
        // loader.
        super(context, controller, configItem, listener, panelState, logTag);
        
        // 初始化百度原生广告管理器
        baiduNativeManager = new BaiduNativeManager(context, placementId);
    }
    
    /**
     * 检查广告是否准备好
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Readiness is decided entirely by the base class; this override adds nothing to the
        // result.
        final boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058128L) {
            System.out.println((elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
    
    /**
     * 获取广告源类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The same INTERACTION type is returned on every call, whatever the load state.
        final AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058128L) {
            System.out.println((elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
    
    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        // Request parameters come from the base builder, and the app sid is read from the global
        // config and set again on each load before loadFeedAd. The outcome arrives only through
        // the callbacks below, so this method returns before any ad is known.
        long startTime = System.currentTimeMillis();
        // 构建请求参数
        RequestParameters requestParameters = buildRequestParameters().build();
        
        // 设置应用ID
        baiduNativeManager.setAppSid(AppBootstrap.getConfig().getAppId());
        
        // 加载原生广告
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime1 = System.currentTimeMillis();
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                // A null or empty list counts as a failure: a fail message is set and loadNext
                // passes the position on. Nothing is stored in that case, so nativeResponse keeps
                // whatever an earlier load left there. Otherwise only the first element of the
                // list is kept.
                if (list == null || list.size() == 0) {
                    // 广告加载失败
                    setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime1;
                    if (elapsed > 1713948058140L) {
                        System.out.println((elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                
                // 保存百度广告对象
                nativeResponse = list.get(0);

                // 设置HeaderBidding价格
                if (isLoaded()) {
                    // The price is set only while isLoaded is true. The SDK's eCPM level string is
                    // converted by the base parseRatio helper, and that number is handed to
                    // setEcpm.
                    double adPriceMills = parseRatio(nativeResponse.getECPMLevel());
                    setEcpm(adPriceMills);
                }
                
                // 创建广告Presenter
                presenter = new BaiduNativeAd(context, nativeResponse, listener);
                
                // 通知广告加载成功
                if (listener != null) {
                    // The presenter is replaced before the listener hears onAdLoaded, so a
                    // listener that calls showAd from this callback gets the new BaiduNativeAd.
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime1;
                if (elapsed > 1713948058140L) {
                    System.out.println((elapsed) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            
            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime1 = System.currentTimeMillis();
                // The error code, a decoded string and the SDK message are joined into one string,
                // which is both logged and stored as the fail message.
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                
                // 处理广告加载错误
                setLoadFailMessage(errorMessage);
                
                // Once the message is recorded, loadNext moves on to the next source. The listener
                // is not told about the failure here.
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime1;
                if (elapsed > 1713948058140L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No-fill is treated exactly like onNativeFail: the same message format, then
            // setLoadFailMessage, then loadNext.
            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime1 = System.currentTimeMillis();
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                
                // 处理无广告
                setLoadFailMessage(errorMessage);
                
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime1;
                if (elapsed > 1713948058140L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // The video download callbacks only log. They change neither the load state nor the
            // presenter, and they do not notify the listener.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime1 = System.currentTimeMillis();
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime1;
                if (elapsed > 1713948058140L) {
                    System.out.println((elapsed) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime1 = System.currentTimeMillis();
                Logger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime1;
                if (elapsed > 1713948058140L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page triggers no action in this loader.
            @Override
            public void onLpClosed() {
                long startTime1 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime1;
                if (elapsed > 1713948058140L) {
                    System.out.println((elapsed) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058127L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    
    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity) {
        // When no load has succeeded, the presenter is null, so the context and listener setup is
        // skipped, but play is still called below.
        long startTime = System.currentTimeMillis();
        // 通过父类展示广告
        if (presenter != null) {
            // 需要先设置Context
            if (presenter instanceof BaiduNativeAd) {
                ((BaiduNativeAd) presenter).setContext(activity);
            }
            
            // 设置新的监听器以处理展示事件
            presenter.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdShow() {
                    long startTime1 = System.currentTimeMillis();
                    // super.onAdShow runs first, so CompositeAdListener's own handling happens
                    // before the bidding win is reported.
                    super.onAdShow();
                    // A win is reported only when the loader counts as loaded and a response is
                    // stored. biddingSuccess receives the same eCPM level string that was parsed
                    // at load time. This happens on every onAdShow call that meets the condition,
                    // not only the first.
                    if (BaiduNativeAdLoader.this.isLoaded() && BaiduNativeAdLoader.this.nativeResponse != null) {
                        // 记录竞价成功
                        Logger.debug(BaiduNativeAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAdLoader.this.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAdLoader.this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAdLoader.this.nativeResponse.getECPMLevel());
                        BaiduNativeAdLoader.this.nativeResponse.biddingSuccess(BaiduNativeAdLoader.this.nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime1;
                    if (elapsed > 1713948058128L) {
                        System.out.println((elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // play is reached on every call, whether or not the presenter existed.
        play();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058128L) {
            System.out.println((elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchSource() throws Throwable {
        long startTime = System.currentTimeMillis();
        // A one-element array holds the value read by reflection from nativeResponse, using the
        // field name given by the decoded string. Exceptions from the reflective read are not
        // caught here and reach the caller through the throws clause.
        final Object[] fetch = new Object[1];

        fetch[0] = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058128L) {
            System.out.println((elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetch[0];
    }

    /**
     * 上报竞价失败
     */
    @Override
    public void onBiddingLoss(AdLoader lowestPriceLoader) {
        long startTime = System.currentTimeMillis();
        // The base loss handling always runs first. The SDK is only told about the loss when a
        // response was stored by a successful load.
        super.onBiddingLoss(lowestPriceLoader);

        if (nativeResponse != null) {
            // The ratio comes from the base describeRatio and the stats map from buildStatsMap on
            // the lowest-price loader. Both are logged and then passed unchanged to biddingFail.
            final String ratio = describeRatio();

            final HashMap stats = buildStatsMap(lowestPriceLoader);
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.toString() );

            nativeResponse.biddingFail(ratio, stats);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058128L) {
            System.out.println((elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
