/*
 * Builds a bid request for one ad slot from app, screen, network and device-identifier data, sends
 * it, and delivers a GDTS2SBiddingBean.Resp to a ResultCallback6. requestBid is the entry point.
 * When AdConfigManager reports bidding enabled, it goes through requestBidJson, which fills a
 * BidRequest, serializes it with fastjson, posts it through the queue from
 * HttpClient.getCachedQueue, and maps the JSON reply into a protobuf Resp by hand. Otherwise
 * requestBidProtobuf builds a GDTS2SBiddingBean.Req and posts it with ProtobufRequest, which hands
 * back a Resp directly. Both paths report through the same callback, with either a Resp or an
 * error message string, and one shared instance is reached through the nested InstanceHolder.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseApiClient, which receives the application in the constructor and supplies the
 * mContext field that the protobuf path passes to ProtobufRequest.
 */
public final class GdtBidSource extends BaseApiClient {

    /**
     * Fills a BidRequest field by field, turns it into an org.json JSONObject and queues a POST.
     * The callback runs later from the response or error listener, or at once with onFailure if
     * building or queueing the request throws. userIp is sent as the device IP only on this path.
     */
    private void requestBidJson(String appId, String impTagId, String buyerId, String userIp, ResultCallback6<GDTS2SBiddingBean.Resp> callback) {
        long beginTime=System.currentTimeMillis();
        BidRequest request = new BidRequest();
        // The request id and the impression id both take the value of
        // EventReporter2.getSessionId().
        request.requestId = EventReporter2.getSessionId();
        List<BidRequest.Impression> imps = new ArrayList<>();
        BidRequest.Impression imp = new BidRequest.Impression();
        imp.impressionId = EventReporter2.getSessionId();
        imp.bidFloorCurrency = ConstantLauncher.get(new byte[]{}, new byte[]{});
        BidRequest.Impression.VideoInfo video = new BidRequest.Impression.VideoInfo(); // 视频播放时参数
        video.height = ScreenUtils.getAppScreenHeight(); // int，播放器高度
        video.width =  ScreenUtils.getAppScreenWidth(); // int，播放器宽度
        imp.video = video;
        imp.tagId = impTagId; // 广告位的tag id
        imps.add(imp);
        request.impressions = imps; // 广告曝光相关信息数组列表

        BidRequest.AppInfo app = new BidRequest.AppInfo();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();

        request.app = app;

        BidRequest.DeviceInfo device = new BidRequest.DeviceInfo();
        device.userAgent = DeviceInfo3.getWebUserAgent();
        // Device height is the full screen height, while device width is the app screen width. The
        // video size above uses the app screen height and width.
        device.height = ScreenUtils.getScreenHeight(); // 设备的屏幕高度
        device.width = ScreenUtils.getAppScreenWidth(); // 应用的屏幕宽度

        // Maps the network type to a numeric connection code: ethernet 1, wifi 2, 2G 4, 3G 5, 4G
        // 6. Every other type falls to 0, including no network and any type not listed, and code 3
        // is never produced. For example, NETWORK_WIFI gives 2.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        }else  if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        }else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        }else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        }else  if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        }else {
            device.connectionType = 0;
        }

        // 设备id 直接使用 IMEI
        device.advertisingId = DeviceInfo3.getImei(AppBootstrap.getApplication());
        // didMd5 is the MD5 of the same IMEI value sent as advertisingId, so both fields come from
        // one identifier.
        device.didMd5 = Md5Util2.stringMd5(device.advertisingId);
        device.ip = userIp;
        BidRequest.DeviceInfo.GeoInfo geoInfo = new BidRequest.DeviceInfo.GeoInfo();
        geoInfo.country = ConstantLauncher.get(new byte[]{}, new byte[]{});
        device.geo = geoInfo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.operatingSystem = ConstantLauncher.get(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = ConstantLauncher.get(new byte[]{}, new byte[]{});
        device.language = ConstantLauncher.get(new byte[]{}, new byte[]{});

        BidRequest.DeviceInfo.DeviceIdInfo deviceIdInfo = new BidRequest.DeviceInfo.DeviceIdInfo();
        // The oaid comes from the cache store and the Android id from UrlBuilder.getDeviceId. Both
        // sit in device.ext rather than as top-level device fields.
        deviceIdInfo.oaid = AppBootstrap.getCacheStore().getOaid(); //oaid设备标识符
        deviceIdInfo.androidId = UrlBuilder.getDeviceId(AppBootstrap.getApplication());
        device.ext = deviceIdInfo;
        request.device = device;

        BidRequest.SdkExtension ext = new BidRequest.SdkExtension();
        ext.buyerId = buyerId; // 买家id
        request.extInfo = ext;

        // The endpoint here is a fixed constant, unlike the protobuf path, which builds its URL
        // with UrlBuilder and the secret key.
        String url = ConstantLauncher.get(new byte[]{}, new byte[]{});
        try {
            // Goes through a fastjson string because the queued request takes an org.json
            // JSONObject. A JSONException from parsing lands in the outer catch and reaches
            // onFailure before anything is queued.
            JSONObject json = new JSONObject(JSON.toJSONString(request));
            Logger5.verbose(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}));
            Logger5.info(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{})+ url);
            Logger5.info(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}) + json.toString());
            Logger5.verbose(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}));
            // Only the enqueue happens here. The code after this try block runs before either
            // listener fires.
            HttpClient.getCachedQueue(AppBootstrap.getApplication()).add(new BaseRequest4(Request.Method.POST, url, json, resp -> {
                long beginTime7=System.currentTimeMillis();
                Logger5.verbose(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}));
                Logger5.info(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}) + url);
                Logger5.info(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}) + resp.toString());
                Logger5.verbose(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}));
                // Missing string fields in the reply become empty strings, so a reply without them
                // still builds a Resp.
                try {
                    GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder();
                    builder.setId(resp.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ""));
                    builder.setBidid(resp.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ""));
                    builder.setCur(resp.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ""));
                    builder.setToken(resp.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ""));
                    builder.setNbr(resp.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ""));

                    // An absent or empty seat-bid array leaves the Resp with no seat bids. That
                    // Resp still goes to onSuccess, not onFailure.
                    JSONArray seatBidArray = resp.optJSONArray(ConstantLauncher.get(new byte[]{}, new byte[]{}));
                    if (seatBidArray != null && seatBidArray.length() > 0) {
                        for (int i = 0; i < seatBidArray.length(); i++) {
                            // Entries that are not JSON objects are skipped instead of failing the
                            // whole reply.
                            JSONObject seateBidItem = seatBidArray.optJSONObject(i);
                            if (seateBidItem == null) {
                                continue;
                            }
                            GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder();
                            seatBidBuilder.setSeat(seateBidItem.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ""));
                            // A seat with no bid array is still added, with zero bids.
                            JSONArray bidArray = seateBidItem.optJSONArray(ConstantLauncher.get(new byte[]{}, new byte[]{}));
                            if (bidArray != null && bidArray.length() > 0) {
                                for (int bIndex = 0; bIndex < bidArray.length(); bIndex++) {
                                    JSONObject bidItem = bidArray.optJSONObject(bIndex);
                                    if (bidItem == null) {
                                        continue;
                                    }
                                    // The price is parsed from a string with Double.parseDouble,
                                    // so a non-numeric price throws NumberFormatException. The
                                    // catch below turns that into onFailure for the whole reply,
                                    // and bids already mapped are discarded. Missing h and w fall
                                    // back to the device height and width sent in the request.
                                    GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder()
                                            .setPrice(Double.parseDouble(bidItem.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}))))
                                            .setLurl(bidItem.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ""))
                                            .setNurl(bidItem.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ""))
                                            .setId(bidItem.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ""))
                                            .setImpid(bidItem.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ""))
                                            .setCid(bidItem.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ""))
                                            .setCrid(bidItem.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ""))
                                            .setBundle(bidItem.optString(ConstantLauncher.get(new byte[]{}, new byte[]{}), ""))
                                            .setH(bidItem.optInt(ConstantLauncher.get(new byte[]{}, new byte[]{}), request.device.height))
                                            .setW(bidItem.optInt(ConstantLauncher.get(new byte[]{}, new byte[]{}), request.device.width))
                                            .build();

                                    seatBidBuilder.addBid(bid);
                                }
                            }
                            builder.addSeatbid(seatBidBuilder.build());
                        }
                    }
                    // If callback.onSuccess itself throws, the catch below also calls onFailure,
                    // so the callback can see both calls for one reply.
                    callback.onSuccess(builder.build());
                } catch (Exception e) {
                    callback.onFailure(e.getMessage());
                }
                long costTime7=System.currentTimeMillis()-beginTime7;
                if(costTime7 > 1713948058151L) {
                    System.out.println(costTime7 + ConstantLauncher.get(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long beginTime8=System.currentTimeMillis();
                // A constant message is the fallback for a null error. Otherwise onFailure gets
                // error.getMessage(), which may itself be null.
                String errorMessage = ConstantLauncher.get(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorMessage = error.getMessage();
                }

                Logger5.verbose(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}));
                Logger5.info(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}) + url);
                Logger5.info(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}) + errorMessage);
                Logger5.verbose(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}));
                callback.onFailure(errorMessage);
                long costTime8=System.currentTimeMillis()-beginTime8;
                if(costTime8 > 1713948058151L) {
                    System.out.println(costTime8 + ConstantLauncher.get(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // Reached when building the JSONObject or queueing throws. In that case the callback
            // is called before requestBidJson returns, on the caller's thread.
            callback.onFailure(e.getMessage());
        }
        long costTime1=System.currentTimeMillis()-beginTime;
        if(costTime1 > 1713948058151L) {
            System.out.println(costTime1 + ConstantLauncher.get(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long beginTime2=System.currentTimeMillis();
        long costTime2=System.currentTimeMillis()-beginTime2;
        if(costTime2 > 1713948058151L) {
            System.out.println(costTime2 + ConstantLauncher.get(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * INSTANCE is created when the JVM first initializes InstanceHolder, which it does once. The
     * private constructor therefore runs a single time, on the first getInstance call from either
     * accessor.
     */
    public static class InstanceHolder {

        private static final GdtBidSource INSTANCE = new GdtBidSource();

        private InstanceHolder() {}

        public static GdtBidSource getInstance() {
            long beginTime3=System.currentTimeMillis();
            GdtBidSource instance = InstanceHolder.INSTANCE;
            long costTime3=System.currentTimeMillis()-beginTime3;
            if(costTime3 > 1713948058150L) {
                System.out.println(costTime3 + ConstantLauncher.get(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to InstanceHolder.getInstance, so both accessors return the same object.
     */
    public static GdtBidSource getInstance() {
        long beginTime4=System.currentTimeMillis();
        GdtBidSource instance = InstanceHolder.getInstance();
        long costTime4=System.currentTimeMillis()-beginTime4;
        if(costTime4 > 1713948058151L) {
            System.out.println(costTime4 + ConstantLauncher.get(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Builds a protobuf Req with the same app, impression and device fields as the JSON path. It
     * leaves out the request id, impression id, user IP and the MD5 of the IMEI. ProtobufRequest
     * posts the Req and gives the success listener a Resp, so no hand mapping is needed.
     */
    private void requestBidProtobuf(String appId, String impTagId, String buyerId, ResultCallback6<GDTS2SBiddingBean.Resp> callback) {
        long beginTime5=System.currentTimeMillis();
        // Protobuf-generated string setters throw NullPointerException on null, which is why these
        // values go through StringUtils.nullToEmpty before reaching a builder.
        String appIdStr = StringUtils.nullToEmpty(appId);
        String bundleId = StringUtils.nullToEmpty(AppUtils.getAppPackageName());
        String appName = StringUtils.nullToEmpty(AppUtils.getAppName());
        String imeiStr = StringUtils.nullToEmpty(DeviceInfo3.getImei(AppBootstrap.getApplication()));
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Uses the same code table as the JSON path, for example 4G gives 6. Every branch
        // overwrites the initial 0.
        int connectionType =  0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        }else  if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType  = 2;
        }else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType =  4;
        }else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType =  5;
        }else  if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType =  6;
        }else {
            connectionType =  0;
        }

        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtils.nullToEmpty(buyerId)) // 买家id
                .build();

        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(appIdStr)
                .setBundle(bundleId) // Android APP的唯一标识，即包名
                .setName(appName)
                .build();

        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(ConstantLauncher.get(new byte[]{}, new byte[]{}))
                .setTagid(StringUtils.nullToEmpty(impTagId)) // 广告位置 ID
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight()) // 播放器高度
                        .setW(ScreenUtils.getAppScreenWidth()) // 播放器宽度
                        .build())
                .build();

        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtils.nullToEmpty(DeviceInfo3.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight()) // 设备的屏幕高度
                .setW(ScreenUtils.getAppScreenWidth()) // 应用的屏幕宽度
                .setConnectiontype(connectionType)
                .setIfa(imeiStr) // 设备IMEI
                .setMake(StringUtils.nullToEmpty(Build.MANUFACTURER)) // 设备制造厂商名称
                .setModel(StringUtils.nullToEmpty(Build.MODEL)) // 设备型号
                .setOsv(StringUtils.nullToEmpty(Build.VERSION.RELEASE)) // 设备 android 系统版本
                .setOs(ConstantLauncher.get(new byte[]{}, new byte[]{}))
                .setDevicetype(ConstantLauncher.get(new byte[]{}, new byte[]{}))
                .setLanguage(ConstantLauncher.get(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(ConstantLauncher.get(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtils.nullToEmpty(AppBootstrap.getCacheStore().getOaid())) // oaid设备标识符
                        .setAndroidId(StringUtils.nullToEmpty(UrlBuilder.getDeviceId(AppBootstrap.getApplication())))
                        .build())
                .build();

        GDTS2SBiddingBean.Req bidReq = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build();

        // The URL comes from UrlBuilder.buildTimestampedString with UrlBuilder.getSecretKey() and
        // two constants, and it is computed on every call.
        String bidUrl = UrlBuilder.buildTimestampedString(UrlBuilder.getSecretKey(),
                ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}));

        // ProtobufRequest receives mContext from BaseApiClient and the default Resp instance.
        // Method 1 equals Request.Method.POST, the value the JSON path passes.
        ProtobufRequest<GDTS2SBiddingBean.Resp> bidRequest = (ProtobufRequest<GDTS2SBiddingBean.Resp>) ProtobufRequest.newBuilder(mContext,
                GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(bidReq)
                .setUrl(bidUrl)
                .setMethod(1)
                .setSuccessListener(resp -> {
                    long beginTime6=System.currentTimeMillis();
                    // JsonFormat renders the Resp as text only when logging is on, so that
                    // conversion is skipped otherwise.
                    if (Logger5.isEnabled()) {
                        Logger5.info(ConstantLauncher.get(new byte[]{}, new byte[]{}), ConstantLauncher.get(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                    }
                    callback.onSuccess(resp);
                    long costTime6=System.currentTimeMillis()-beginTime6;
                    if(costTime6 > 1713948058151L) {
                        System.out.println(costTime6 + ConstantLauncher.get(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(err -> {
                    long beginTime9=System.currentTimeMillis();
                    // Passes err.getMessage() straight through. Unlike the JSON path, there is no
                    // null check on err and no default message.
                    callback.onFailure(err.getMessage());
                    long costTime9=System.currentTimeMillis()-beginTime9;
                    if(costTime9 > 1713948058151L) {
                        System.out.println(costTime9 + ConstantLauncher.get(new byte[]{}, new byte[]{}));
                    }
                })
                .build();

        // Only this send() call dispatches the built request. The listeners above report the
        // outcome to the callback.
        bidRequest.send();
        long costTime5=System.currentTimeMillis()-beginTime5;
        if(costTime5 > 1713948058151L) {
            System.out.println(costTime5 + ConstantLauncher.get(new byte[]{}, new byte[]{}));
        }
    }

    // 开启时以 JSON 方式请求竞价，否则使用 protobuf 请求
    public void requestBid(String appId, String impTagId, String buyerId, String userIp, ResultCallback6<GDTS2SBiddingBean.Resp> callback) {
        long beginTime10=System.currentTimeMillis();
        // userIp is used only when bidding is enabled, because the protobuf branch does not take
        // it. Both branches share the same callback contract.
        if (AdConfigManager.getInstance().isBidEnabled()) {
            requestBidJson(appId, impTagId, buyerId, userIp, callback);
        } else {
            requestBidProtobuf(appId, impTagId, buyerId, callback);
        }
        long costTime10=System.currentTimeMillis()-beginTime10;
        if(costTime10 > 1713948058151L) {
            System.out.println(costTime10 + ConstantLauncher.get(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so InstanceHolder holds the only instance. It passes BaseApiClient whatever
     * AppBootstrap.getApplication() returns at the first getInstance call.
     */
    private GdtBidSource() {
        super(AppBootstrap.getApplication());
    }
}
