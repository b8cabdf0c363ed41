/*
 * Runs server-to-server bidding for a TTAdSdk ad slot and then loads the ad with the returned bid
 * markup. requestBidding sends a payload through CsjBiddingClient; its callback moves to the main
 * thread. On success, notifyBidResult passes the markup, the price and the JSON-encoded win and
 * loss URL lists to init. On any failure, postDispatch and dispatchEvent mark the loader failed
 * and call onLowerLoaded. adMarkup is shared state: the callback writes it, startBidding rewrites
 * the price into it, and buildAdSlot attaches it with withBid. onUpperLoaded, onLowerLoaded and
 * discard each send one Volley request per notice URL and only log the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract base for bidding loaders. Subclasses must supply the request payload, and they may
 * override getSourceObject and configureBuilder to change slot building and reporting.
 */
public abstract class BiddingAdBase extends AbstractBidLoader {

    // --- 广告标记字段 ---
    // 该字段存储竞价返回的广告标记（adm）
    public String adMarkup;

    // --- 渲染控制标记 ---
    // 该字段表示是否支持渲染控制，true表示支持，false表示不支持
    public boolean renderControl;

    // --- 构造方法 ---
    public BiddingAdBase(
            Context context,
            BaseAdController controller,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            PanelState panelState,
            String tag
    ) {
        // Passes every argument unchanged to the superclass and sets no state of its own, so
        // adMarkup starts null and renderControl starts false.
        super(context, controller, configItem, listener, panelState, tag);
    }

    /**
     * Success listener for the win notice requests sent by onUpperLoaded; it only logs and ignores
     * the response body.
     */
    private void onStartSuccess(String response) {
        long begin = System.currentTimeMillis();

        AdLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when they exceed the fixed threshold. The same
        // timing wrapper surrounds every method here and never changes a result.
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path for a bid request, reached only through postDispatch on the main thread. If
     * loaded is already true it returns at once, so a failure reported after the ad has loaded
     * leaves its state untouched.
     */
    private void dispatchEvent(String errCode, String errMsg) {
        long begin = System.currentTimeMillis();
        if (loaded) {
            long end = System.currentTimeMillis();
            if (end - begin > 1713948057938L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Resets the load state before recording the failure, and only then sends loss notices
        // through onLowerLoaded.
        resetLoadState();
        // Joins the code and the message with a fixed separator; for example, code "510" and
        // message m give "510", then the separator, then m.
        String fail = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
        markFailed(fail);
        //广告竟拍失败逻辑
        onLowerLoaded();
        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the loss notice requests sent by discard; it only logs.
     */
    private void onNoticeSuccess(String response) {
        long begin = System.currentTimeMillis();

        AdLog.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the loss notice requests sent by onLowerLoaded; it only logs, and the
     * notice is not retried.
     */
    private void onNoticeError(VolleyError error) {
        long begin = System.currentTimeMillis();

        AdLog.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the requests sent by discard; it only logs.
     */
    private void onReportError(VolleyError error) {
        long begin = System.currentTimeMillis();

        AdLog.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the win notice requests sent by onUpperLoaded; it only logs.
     */
    private void onStartError(VolleyError error) {
        long begin = System.currentTimeMillis();

        AdLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知竟拍结果
     */
    public static void notifyBidResult(BiddingAdBase ad, String adMarkup, Double price, String adTokenSign, String adTokenDetail) {
        long begin = System.currentTimeMillis();

        // Static so that the anonymous bid callback can pass BiddingAdBase.this. It hands over the
        // markup, the price and the two JSON array strings to init unchanged.
        ad.init(adMarkup, price, adTokenSign, adTokenDetail);

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价信息上报成功回调
     */
    private void onBidReportSuccess(String response) {
        // Success listener for the loss notice requests built in onLowerLoaded.
        long begin = System.currentTimeMillis();

        AdLog.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startBidding() {
        long begin = System.currentTimeMillis();

        // Converts bidPrice by dividing by 1000 and then by 100; for example, a bidPrice of 250000
        // gives 2.5.
        double price = bidPrice / 1000.0 / 100.0;
        // When shouldSkip is false, every occurrence of the fixed token in adMarkup becomes the
        // price text, for example "2.5". This branch expects adMarkup to be set already by a
        // successful bid response. Otherwise the markup is left as is and only logged.
        if (!AdConfigManager.getInstance().shouldSkip()) {
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            AdLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getStatus()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLog.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getStatus()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Runs after the substitution, so anything the superclass does with adMarkup sees the
        // price filled in.
        super.startBidding();

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价失败后通知三方平台
     */
    @Override
    public void onLowerLoaded() {
        long begin = System.currentTimeMillis();

        // Loss notices go out only when a loss URL list exists and isReady holds; otherwise the
        // method does nothing beyond timing.
        if (lossNoticeUrl != null && isReady()) {
            // biddingType stays empty when no lowerLoader exists or when its platform name matches
            // none of the five fixed names. The empty value is then substituted into the URLs.
            String biddingType = "";
            if (lowerLoader != null) {
                // The platform name of the loader that beat this one picks the biddingType; the
                // first matching name wins.
                String sourceTag = lowerLoader.getAdSource().getPlatformName();
                if (sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    biddingType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    biddingType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    biddingType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    biddingType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceTag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    biddingType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            //失败通知url 可能有多个
            List<String> paramList = JSON.parseArray(lossNoticeUrl, String.class);
            // lossNoticeUrl holds a JSON array of strings; a null parse result sends nothing.
            if (paramList != null) {
                for (String unParseNoticeUrl : paramList) {
                    // Each URL gets three replacements in order: a fixed token with a fixed value,
                    // the second-price token with secondPrice as text, and the type token with
                    // biddingType.
                    String parseNoticeUrl = unParseNoticeUrl
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(secondPrice))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), biddingType);
                    AdLog.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(secondPrice)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingType);

                    // One independent request per URL. Success goes to onBidReportSuccess and
                    // failure to onNoticeError, so one failed URL does not stop the others.
                    VolleyRequestFactory volleyRequest = VolleyRequestFactory.newBuilder(AppBootstrap.getApplication())
                            .setUrl(parseNoticeUrl).setSuccessListener(this::onBidReportSuccess).setErrorListener(this::onNoticeError).build();
                    volleyRequest.send();
                }
            }
        }

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取请求负载
     */
    public abstract String getRequestPayload();

    /**
     * 配置AdSlot.Builder
     */
    public void configureBuilder(AdSlot.Builder builder) {
        long begin = System.currentTimeMillis();

        // With the splash setting on, the slot is tied to codeId as its prime id and to the
        // current load count as its load sequence. With it off, the builder is left unchanged and
        // the call is only logged.
        if (AdConfigManager.getInstance().isSplashEnabled()) {
            AdLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadCount());
            builder.setPrimeRit(codeId).setAdloadSeq(getLoadCount());
        } else {
            AdLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建AdSlot
     */
    public AdSlot buildAdSlot() {
        long begin = System.currentTimeMillis();

        // Screen size in pixels is the default image size; the express view size takes the same
        // values converted to dp.
        int declaredScreenWidth = ScreenUtils.getAppScreenWidth();
        int declaredScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(declaredScreenWidth, declaredScreenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(declaredScreenWidth), SizeUtils.px2dp(declaredScreenHeight))
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);

        // Called before render control and bid markup are added, so a subclass override sees the
        // base settings and cannot remove the bid.
        configureBuilder(builder);

        if (renderControl) {
            builder.supportRenderControl();
        }

        // The bid markup is attached only when non-empty, so a load without a bid response builds
        // a plain slot.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // 如果是开屏广告，按容器尺寸设置广告大小
        if (getSourceType() == AdSourceType.SPLASH && panelState != null) {
            // For splash sources with a panel, the slot size follows the container instead of the
            // screen.
            ViewGroup container = panelState.getContainer();
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // A container that has not been laid out reports 0 width or height, so the screen
                // size is used instead.
                if (containerWidth <= 0 || containerHeight <= 0) {
                    containerWidth = declaredScreenWidth;
                    containerHeight = declaredScreenHeight;
                    builder.setImageAcceptedSize(containerWidth, containerHeight)
                            .setExpressViewAcceptedSize(SizeUtils.px2dp(declaredScreenWidth), SizeUtils.px2dp(declaredScreenHeight));
                } else {
                    // For example, a 1080x1920 px container at density 3 gives an express view
                    // size of 360x640 dp.
                    builder.setImageAcceptedSize(containerWidth, containerHeight)
                            .setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth), SizeUtils.px2dp(containerHeight));
                }
            }
        }

        AdSlot adSlot = builder.build();

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSlot;
    }

    /**
     * 报告额外信息
     */
    public void reportExtras(Map<String, Object> extras) {
        // A null map does nothing. For each of two fixed keys the value is logged, and it is
        // stored in AdConfigStore only if it is a String, so missing or non-String values are
        // skipped.
        long begin = System.currentTimeMillis();

        if (extras != null) {
            Object value4 = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value5 = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLog.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + value4);
            AdLog.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + value5);
            if (value4 instanceof String) {
                AdConfigStore.putFirst((String) value4);
            }
            if (value5 instanceof String) {
                AdConfigStore.putSecond((String) value5);
            }
        }

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取源对象
     */
    public Object getSourceObject() {
        // Returns null in this class, which makes the class-name store in reportParsedFields a
        // no-op unless a subclass overrides this.
        long begin = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void discard() {
        long begin = System.currentTimeMillis();

        // The superclass discard runs first, and the loss notices are sent afterwards.
        super.discard();

        // Unlike onLowerLoaded, this runs with no isReady check and replaces only one fixed token
        // before sending each URL.
        List<String> paramList = JSON.parseArray(lossNoticeUrl, String.class);
        if (paramList != null) {
            for (String unParseNoticeUrl : paramList) {
                String parseNoticeUrl = unParseNoticeUrl
                        .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLog.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + parseNoticeUrl);
                // Each URL is sent separately, with results going to onNoticeSuccess and
                // onReportError.
                VolleyRequestFactory volleyRequest = VolleyRequestFactory.newBuilder(AppBootstrap.getApplication())
                        .setUrl(parseNoticeUrl).setSuccessListener(this::onNoticeSuccess).setErrorListener(this::onReportError).build();
                volleyRequest.send();
            }
        }

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBidding() {
        long begin = System.currentTimeMillis();

        // A loader that is not ready is sent to onPrepare instead of bidding.
        if (isReady()) {
            // An empty payload fails at once with code 504, posted to the main thread, and no
            // network request is made.
            if (TextUtils.isEmpty(getRequestPayload())) {
                postDispatch(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - begin > 1713948057938L) {
                    System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            CsjBiddingClient client = CsjBiddingClient.InstanceHolder.INSTANCE;
            String requestPayload = getRequestPayload();
            // appId is taken only when the source is an AdSdkAdapter and is null otherwise.
            String appId = getSource() instanceof AdSdkAdapter ? ((AdSdkAdapter) getSource()).getAppId() : null;
            String codeId = this.codeId;
            // The key is read every time but is used only when the extra-key setting is enabled.
            String extraKey = AdConfigManager.getInstance().getConfigKey();
            // 竞价结果回调，响应在主线程处理
            ResultCallback6 callback = new ResultCallback6() {
                // Runs on the main thread via dispatchResponse and turns the server response into
                // either a bid result or a failure.
                private void performResponse(CSJS2SBiddingBean.Resp resp) {
                    long begin = System.currentTimeMillis();
                    String code = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    // adMarkup is overwritten with the response's adm even when the response later
                    // counts as a failure.
                    adMarkup = resp.getAdm();
                    // Success needs the status code to equal the fixed success code and a
                    // non-empty adm; anything else falls to the failure dispatch below.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code) && !TextUtils.isEmpty(adMarkup)) {
                        boolean notified = true;
                        try {
                            // A price that fails to parse, or any exception from notifyBidResult,
                            // changes the code to 512 and sends the response to the failure path.
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winUrl = resp.getWinNoticeUrlList();
                            ProtocolStringList loseUrl = resp.getLossNoticeUrlList();
                            notifyBidResult(BiddingAdBase.this, adMarkup, price, JSON.toJSONString(winUrl), JSON.toJSONString(loseUrl));
                        } catch (Exception e) {
                            code = String.valueOf(512);
                            notified = false;
                        }
                        // Returns only after a bid result was passed on, so success and failure
                        // are never both dispatched.
                        if (notified) {
                            long end = System.currentTimeMillis();
                            if (end - begin > 1713948057884L) {
                                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    String desc = resp.getDesc();
                    // Uses the response description as the message, or a fixed fallback when it is
                    // empty.
                    postDispatch(code, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                    long end = System.currentTimeMillis();
                    if (end - begin > 1713948057885L) {
                        System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void dispatchResponse(CSJS2SBiddingBean.Resp resp) {
                    long begin = System.currentTimeMillis();
                    // Defers the whole response handling to the main thread; this method returns
                    // before performResponse runs.
                    ThreadUtils2.runOnMainThread(
                            () -> {
                                performResponse(resp);
                            }
                    );
                    long end = System.currentTimeMillis();
                    if (end - begin > 1713948057886L) {
                        System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String message) {
                    long begin = System.currentTimeMillis();
                    // Transport failures are posted with code 510, using a fixed message when none
                    // is given.
                    String msg = TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
                    postDispatch(String.valueOf(510), msg);
                    long end = System.currentTimeMillis();
                    if (end - begin > 1713948057886L) {
                        System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long begin = System.currentTimeMillis();
                    // Assumes the client delivers a CSJS2SBiddingBean.Resp; any other type throws
                    // ClassCastException on the caller's thread.
                    dispatchResponse((CSJS2SBiddingBean.Resp) result);
                    long end = System.currentTimeMillis();
                    if (end - begin > 1713948057886L) {
                        System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // The custom request also carries the config key; both paths report through the same
            // callback.
            if (AdConfigManager.getInstance().isExtraKeyEnabled()) {
                client.requestCustomBidding(requestPayload, appId, codeId, extraKey, callback);
            } else {
                client.requestBidding(requestPayload, appId, codeId, callback);
            }
        } else {
            onPrepare();
        }

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every failure of requestBidding goes through here (504, 510, 512 or the server's own code),
     * so dispatchEvent always runs on the main thread.
     */
    public final void postDispatch(String code, String msg) {
        long begin = System.currentTimeMillis();

        ThreadUtils2.runOnMainThread(
                () -> {
                    dispatchEvent(code, msg);
                }
        );

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建AdNative
     */
    public TTAdNative createAdNative2() {
        long begin = System.currentTimeMillis();

        // Asks the TTAdSdk ad manager for a TTAdNative bound to appContext.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(appContext);

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adNative;
    }

    @Override
    public boolean isValid() {
        long begin = System.currentTimeMillis();

        // Always true here; subclasses can override it.
        boolean result = true;

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isEnabled() {
        long begin = System.currentTimeMillis();

        // Always true in this class.
        boolean result = true;

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void reportParsedFields() {
        long begin = System.currentTimeMillis();

        JSONObject oldParams = null;
        try {
            // The ad info must be a JSONObject; any other type throws ClassCastException, which
            // the catch below handles.
            JSONObject extra = (JSONObject) getAdInfo();
            if (extra != null && extra.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // When the fixed key is present, its string value is parsed as a JSON object. Two
                // values from the outer info are then copied into it, and absent values are stored
                // as null.
                oldParams = new JSONObject(extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                oldParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                oldParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            // Any failure is logged, and the source object's class name is stored when
            // getSourceObject returns one.
            AdLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getSourceObject() != null) {
                AdConfigStore.putClassName(getSourceObject().getClass().getName());
            }
        } finally {
            // Runs even after a failure: if the nested object was built before the error, its five
            // fields are still stored, each as null when absent.
            if (oldParams != null) {
                AdConfigStore.putField1(oldParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdConfigStore.putField2(oldParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdConfigStore.putField3(oldParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdConfigStore.putField4(oldParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdConfigStore.putField5(oldParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUpperLoaded() {
        long begin = System.currentTimeMillis();

        // Win notices are sent only when a win URL list exists and isReady holds. The URLs are
        // used as given, with no token replacement, unlike the loss notices.
        if (winNoticeUrl != null && isReady()) {
            List<String> paramList = JSON.parseArray(winNoticeUrl, String.class);
            if (paramList != null) {
                for (String noticeUrl : paramList) {
                    // One request per win URL, with results going to onStartSuccess and
                    // onStartError.
                    VolleyRequestFactory volleyRequest = VolleyRequestFactory.newBuilder(AppBootstrap.getApplication())
                            .setUrl(noticeUrl).setSuccessListener(this::onStartSuccess).setErrorListener(this::onStartError).build();
                    volleyRequest.send();
                }
            }
        }

        long end = System.currentTimeMillis();
        if (end - begin > 1713948057938L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
