/*
 * Bid request payload mapped to JSON with fastjson. Each @JSONField maps a Java field to a short
 * wire key such as "imp", "cur" or "ext". Nested static classes describe the impressions, the
 * device, the app and the SDK extension. @Nullable marks fields that may be left unset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    // 标识本次竞价的唯一id
    @JSONField(name = "id")
    public String requestId;

    // 本次竞价的库存信息
    @JSONField(name = "imp")
    public List<Impression> impressions;

    // 本次竞价的终端信息
    @JSONField(name = "device")
    public DeviceInfo device;

    // 媒体信息
    @JSONField(name = "app")
    public AppInfo app;

    // 被接受的竞价货币
    @Nullable
    @JSONField(name = "cur")
    public List<String> currencies;

    //sdk独有信息
    @JSONField(name = "ext")
    public SdkExtension extInfo;

    //媒体信息
    public static class AppInfo {
        // 请填入广告位对应的App(包)名称
        @JSONField(name = "name")
        @Nullable
        public String appName;
        // 请根据实际情况填写App唯一ID, 如果是android应用请填写android包名,如果是ios应用请填写appStore应用ID
        @JSONField(name = "id")
        public String appId;
        @JSONField(name = "bundle")
        public String bundle;
    }
    //sdk独有信息
    public static class SdkExtension {
        // 设备是否安装了微信：true 安装，false 未安装
        @Nullable
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;

        // 媒体支持开屏点睛功能
        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportsSplashZoomout;

        // true 表示客户端支持h265
        @Nullable
        @JSONField(name = "support_h265")
        public Boolean supportsH265;

        // opensdk版本号
        @Nullable
        @JSONField(name = "opensdk_ver")
        public String openSdkVersion;

        @JSONField(name = "buyer_id")
        public String buyerId;

    }

    /**
     * One inventory slot in the "imp" list. Each slot is tied to an ad position through tagId.
     */
    public static class Impression {
        // 该次竞价的库存的唯一标识
        @JSONField(name = "id")
        public String impressionId;

        // 请填入当前item所属的广告位ID
        @JSONField(name = "tagid")
        public String tagId;

        /**
         * The video block may be null. Inside VideoInfo, width and height are primitives and so
         * default to 0 when unset, while the boxed durations can stay null.
         */
        @Nullable
        @JSONField(name = "video")
        public VideoInfo video;

        /**
         * The floor currency is a plain string with no default value.
         */
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        public static class VideoInfo {
            //video的宽
            @JSONField(name = "w")
            public int width;
            //video的高
            @JSONField(name = "h")
            public int height;
            // 视频最小时长
            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;
            // 视频最大时长
            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;
        }
    }

    /**
     * Terminal description. Its w, h and connectiontype fields are primitives that default to 0,
     * while the string fields default to null.
     */
    public static class DeviceInfo {
        @JSONField(name = "os")
        @Nullable
        public String operatingSystem = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 操作系统版本号
        @Nullable
        @JSONField(name = "osv")
        public String osVersion;

        // 手机品牌
        @Nullable
        @JSONField(name = "make")
        public String make;

        // 手机型号
        @Nullable
        @JSONField(name = "model")
        public String model;

        // 手机语言
        @Nullable
        @JSONField(name = "language")
        public String language;

        /**
         * The device-level "ext" holds identifiers and is a different object from the top-level
         * SdkExtension, which uses the same key.
         */
        @JSONField(name = "ext")
        public DeviceIdInfo ext;

        // 设备类型
        @Nullable
        @JSONField(name = "devicetype")
        public String deviceType;

        // 结合位置信息
        @Nullable
        @JSONField(name = "geo")
        public GeoInfo geo;

        // MD5后的设备标识
        @JSONField(name = "didmd5")
        public String didMd5;

        // User-Agent
        @JSONField(name = "ua")
        public String userAgent;

        // ip
        @JSONField(name = "ip")
        public String ip;
        // ip v6
        @JSONField(name = "ipv6")
        public String ipv6;

        // 屏幕像素宽
        @JSONField(name = "w")
        public int width;

        // 屏幕像素高
        @JSONField(name = "h")
        public int height;

        // 网络连接方式
        @JSONField(name = "connectiontype")
        public int connectionType;

        //广告标识符AdvertisingId
        @JSONField(name = "ifa")
        public String advertisingId;

        /**
         * Longitude and latitude are carried as strings, so any number formatting is up to whoever
         * fills them.
         */
        public static class GeoInfo {
            // 请填入设备实时经度信息
            @JSONField(name = "long")
            public String longitude;
            // 请填入设备实时纬度信息
            @JSONField(name = "lat")
            public String latitude;
            // 国家
            @JSONField(name = "country")
            public String country;
        }

        /**
         * Groups the device identifiers sent under the device's "ext" key.
         */
        public static class DeviceIdInfo {
            // android_id
            @JSONField(name = "android_id")
            public String androidId;
            // 系统时区
            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;
            // OAID信息
            @JSONField(name = "oaid")
            public String oaid;
        }

    }

}
