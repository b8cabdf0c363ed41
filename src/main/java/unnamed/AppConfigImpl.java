package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

/**
 * 提供应用相关配置的实现类
 */
public class AppConfigImpl implements AppConfig {

    // 应用上下文对象
    private Application application;

    /**
     * 构造函数，初始化应用上下文对象
     *
     * @param application 应用上下文对象
     */
    public AppConfigImpl(Application application) {
        this.application = application;
    }

    /**
     * 获取环境类型
     *
     * @return 环境类型
     */
    @Override
    public int getEnvironmentType() {
        return ConfigConstants.Settings2.TIMEOUT_MS;
    }

    /**
     * 获取应用的Key
     *
     * @return 应用Key
     */
    @Override
    public String getAppKey() {
        return StringEncoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取应用元数据值
     *
     * @return 元数据值
     */
    @Override
    public String getMetaDataValue() {
        return MetaDataUtils.getMetaDataInApp(StringEncoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取应用上下文对象
     *
     * @return 应用上下文对象
     */
    @Override
    public Application getApplicationContext() {
        return application;
    }

    /**
     * 获取服务器主机地址
     *
     * @return 服务器主机地址
     */
    @Override
    public String getServerHost() {
        return StringEncoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * 获取应用版本号
     *
     * @return 应用版本号
     */
    @Override
    public String getAppVersion() {
        return StringEncoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取包名
     *
     * @return 包名
     */
    @Override
    public String getPackageName() {
        return StringEncoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取用户代理
     *
     * @return 用户代理
     */
    @Override
    public String getUserAgent() {
        return StringEncoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    @Override
    public String getDeviceId() {
        return StringEncoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取渠道类型
     *
     * @return 渠道类型
     */
    @Override
    public int getChannelType() {
        return StorageKeys.MAX_SIZE_BYTES;
    }

    /**
     * 获取平台类型
     *
     * @return 平台类型
     */
    @Override
    public int getPlatformType() {
        return StorageKeys.LIMIT_380;
    }


    // 检查的是空字符串字面量，结果恒为空，因此总是返回默认名称
    @Override
    public String getFallbackName() {
        return TextUtils.isEmpty("") ? getDefaultName() : "";
    }

    /**
     * 获取渠道ID
     *
     * @return 渠道ID
     */
    @Override
    public String getChannelId() {
        return StringEncoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取应用密钥，并进行解码
     *
     * @return 应用密钥
     */
    @Override
    public String getAppSecret() {
        return StringEncoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取Token
     *
     * @return Token
     */
    @Override
    public String getToken() {
        return StringEncoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取基础URL
     *
     * @return 基础URL
     */
    @Override
    public String getBaseUrl() {
        return StringEncoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取日志路径
     *
     * @return 日志路径
     */
    @Override
    public String getLogPath() {
        return StringEncoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取缓存目录
     *
     * @return 缓存目录
     */
    @Override
    public String getCacheDir() {
        return StringEncoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取默认名称
     *
     * @return 默认名称
     */
    @Override
    public String getDefaultName() {
        return StringEncoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取子标题
     *
     * @return 子标题
     */
    @Override
    public String getSubtitle() {
        return "";
    }

    /**
     * 获取描述
     *
     * @return 描述
     */
    @Override
    public String getDescription() {
        return "";
    }

    /**
     * 获取地区
     *
     * @return 地区
     */
    @Override
    public String getRegion() {
        return "";
    }

    /**
     * 获取语言
     *
     * @return 语言
     */
    @Override
    public String getLanguage() {
        return "";
    }

    /**
     * 获取国家
     *
     * @return 国家
     */
    @Override
    public String getCountry() {
        return "";
    }

    /**
     * 获取运营商
     *
     * @return 运营商
     */
    @Override
    public String getOperator() {
        return "";
    }

    /**
     * 获取网络类型
     *
     * @return 网络类型
     */
    @Override
    public String getNetworkType() {
        return "";
    }

    /**
     * 获取屏幕密度
     *
     * @return 屏幕密度
     */
    @Override
    public Float getScreenDensity() {
        return null;
    }

    /**
     * 获取品牌
     *
     * @return 品牌
     */
    @Override
    public String getBrand() {
        return "";
    }

    /**
     * 获取模型
     *
     * @return 模型
     */
    @Override
    public String getModel() {
        return "";
    }

    /**
     * 获取操作系统版本
     *
     * @return 操作系统版本
     */
    @Override
    public String getOsVersion() {
        return "";
    }

    /**
     * 获取序列号
     *
     * @return 序列号
     */
    @Override
    public String getSerialNumber() {
        return "";
    }

    /**
     * 获取IMEI
     *
     * @return IMEI
     */
    @Override
    public String getImei() {
        return "";
    }

    /**
     * 获取MAC地址
     *
     * @return MAC地址
     */
    @Override
    public String getMacAddress() {
        return "";
    }

    /**
     * 获取广告ID
     *
     * @return 广告ID
     */
    @Override
    public String getAdId() {
        return "";
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID
     */
    @Override
    public String getUserId() {
        return "";
    }

    /**
     * 获取封面URL
     *
     * @return 封面URL
     */
    @Override
    public String getCoverUrl() {
        return "";
    }

    /**
     * 获取主题
     *
     * @return 主题
     */
    @Override
    public String getTheme() {
        return "";
    }

    /**
     * 获取语言环境
     *
     * @return 语言环境
     */
    @Override
    public String getLocale() {
        return "";
    }

    /**
     * 获取时区
     *
     * @return 时区
     */
    @Override
    public String getTimezone() {
        return "";
    }

    /**
     * 获取引用
     *
     * @return 引用
     */
    @Override
    public String getReferrer() {
        return null;
    }

    /**
     * 获取开屏广告ID
     *
     * @return 开屏广告ID
     */
    @Override
    public String getSplashId() {
        return "";
    }

    /**
     * 获取超时时间，以毫秒为单位
     *
     * @return 超时时间
     */
    @Override
    public long getTimeoutMillis() {
        return 600000L;
    }

    /**
     * 获取奖励广告ID
     *
     * @return 奖励广告ID
     */
    @Override
    public String getRewardId() {
        return "";
    }

    /**
     * 获取横幅广告ID
     *
     * @return 横幅广告ID
     */
    @Override
    public String getBannerId() {
        return "";
    }

    /**
     * 获取插页广告ID
     *
     * @return 插页广告ID
     */
    @Override
    public String getInterstitialId() {
        return "";
    }

    /**
     * 获取信息流广告ID
     *
     * @return 信息流广告ID
     */
    @Override
    public String getFeedId() {
        return "";
    }

    /**
     * 获取原生广告ID
     *
     * @return 原生广告ID
     */
    @Override
    public String getNativeId() {
        return "";
    }

    /**
     * 获取视频广告ID
     *
     * @return 视频广告ID
     */
    @Override
    public String getVideoId() {
        return "";
    }

    /**
     * 获取抽屉广告ID
     *
     * @return 抽屉广告ID
     */
    @Override
    public String getDrawId() {
        return "";
    }

    /**
     * 获取广告位
     *
     * @return 广告位
     */
    @Override
    public String getAdSlot() {
        return "";
    }

    /**
     * 获取发布者
     *
     * @return 发布者
     */
    @Override
    public String getPublisher() {
        return "";
    }

    /**
     * 获取作者
     *
     * @return 作者
     */
    @Override
    public String getAuthor() {
        return "";
    }

    /**
     * 获取标签
     *
     * @return 标签
     */
    @Override
    public String getTag() {
        return "";
    }

    /**
     * 获取分类
     *
     * @return 分类
     */
    @Override
    public String getCategory() {
        return "";
    }

    /**
     * 获取作者名
     *
     * @return 作者名
     */
    @Override
    public String getAuthorName() {
        return "";
    }

    /**
     * 获取流派
     *
     * @return 流派
     */
    @Override
    public String getGenre() {
        return "";
    }

    /**
     * 获取子类型
     *
     * @return 子类型
     */
    @Override
    public String getSubType() {
        return "";
    }

    /**
     * 获取版本码
     *
     * @return 版本码
     */
    @Override
    public int getVersionCode() {
        return 101;
    }

    /**
     * 获取来源
     *
     * @return 来源
     */
    @Override
    public String getSource() {
        return "";
    }

    /**
     * 获取来源ID
     *
     * @return 来源ID
     */
    @Override
    public String getSourceId() {
        return "";
    }

    /**
     * 获取平台
     *
     * @return 平台
     */
    @Override
    public String getPlatform() {
        return "";
    }

    /**
     * 获取地区代码
     *
     * @return 地区代码
     */
    @Override
    public String getRegionCode() {
        return "";
    }

    /**
     * 获取国家代码
     *
     * @return 国家代码
     */
    @Override
    public String getCountryCode() {
        return "";
    }

    /**
     * 获取语言代码
     *
     * @return 语言代码
     */
    @Override
    public String getLanguageCode() {
        return "";
    }

    /**
     * 获取媒体ID
     *
     * @return 媒体ID
     */
    @Override
    public String getMediaId() {
        return null;
    }

    /**
     * 获取额外数据
     *
     * @return 额外数据
     */
    @Override
    public String getExtra() {
        return null;
    }

    /**
     * 获取协议
     *
     * @return 协议
     */
    @Override
    public String getScheme() {
        return "";
    }
}
