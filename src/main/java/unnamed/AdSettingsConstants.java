/*
 * Holds process-wide ad settings as static final fields. Most are read once from
 * AppContextHolder.getInstance().getSettings(), and some come from StringDecoder.decode. All are
 * set during class initialization, in declaration order, the first time any field of
 * AdSettingsConstants is used, so AppContextHolder must already be able to return its settings by
 * then. The values are snapshots, so later changes to the underlying settings, such as a new
 * network type, are not seen here. The nested InnerSettings class reads two more settings on its
 * own schedule.
 */
package unnamed;

/**
 * These fields are computed by method calls, so they are not compile-time constants and are not
 * inlined into other classes. Every read goes through this class and triggers its initialization.
 */
public class AdSettingsConstants {

    /**
     * Decoded once at class load from the byte arrays passed in, so each of these strings stays
     * fixed for the life of the process.
     */
    public static final String decodedText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedLabel = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedEntry = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedPhrase = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedWord = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedTerm = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedLine = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each getter runs on its own getInstance().getSettings() chain. If any call throws, class
     * initialization fails with ExceptionInInitializerError, and every later access to this class
     * throws NoClassDefFoundError for the rest of the process.
     */
    public static final int versionCode = AppContextHolder.getInstance().getSettings().getVersionCode();
    public static final String baseUrl = AppContextHolder.getInstance().getSettings().getBaseUrl();
    public static final String apiKey = AppContextHolder.getInstance().getSettings().getApiKey();
    public static final String appId = AppContextHolder.getInstance().getSettings().getAppId();
    public static final String PRD_ID = AppContextHolder.getInstance().getSettings().getPrdId();
    public static final String channelId = AppContextHolder.getInstance().getSettings().getChannelId();
    public static final String deviceId = AppContextHolder.getInstance().getSettings().getDeviceId();
    public static final String platformName = AppContextHolder.getInstance().getSettings().getPlatformName();
    public static final String packageLabel = AppContextHolder.getInstance().getSettings().getPackageLabel();
    public static final String regionCode = AppContextHolder.getInstance().getSettings().getRegionCode();
    public static final String languageTag = AppContextHolder.getInstance().getSettings().getLanguageTag();
    public static final String timeZoneId = AppContextHolder.getInstance().getSettings().getTimeZoneId();
    public static final String buildType = AppContextHolder.getInstance().getSettings().getBuildType();
    public static final String buildFlavor = AppContextHolder.getInstance().getSettings().getBuildFlavor();
    public static final String osName = AppContextHolder.getInstance().getSettings().getOsName();
    public static final String deviceName = AppContextHolder.getInstance().getSettings().getDeviceName();
    public static final String deviceModel = AppContextHolder.getInstance().getSettings().getDeviceModel();
    public static final String manufacturerName = AppContextHolder.getInstance().getSettings().getManufacturerName();
    public static final String brandName = AppContextHolder.getInstance().getSettings().getBrandName();
    public static final String storageRoot = AppContextHolder.getInstance().getSettings().getStorageRoot();
    public static final String networkType = AppContextHolder.getInstance().getSettings().getNetworkType();
    public static final String carrierName = AppContextHolder.getInstance().getSettings().getCarrierName();
    public static final String adIdSuffix = AppContextHolder.getInstance().getSettings().getAdIdSuffix();
    public static final String sessionSalt = AppContextHolder.getInstance().getSettings().getSessionSalt();
    public static final String tokenHeader = AppContextHolder.getInstance().getSettings().getTokenHeader();
    public static final String tokenSecret = AppContextHolder.getInstance().getSettings().getTokenSecret();
    public static final String countryCode = AppContextHolder.getInstance().getSettings().getCountryCode();
    public static final String localeCode = AppContextHolder.getInstance().getSettings().getLocaleCode();
    /**
     * firstInstallTime is a long, unlike the String fields around it, so callers use it as a
     * number.
     */
    public static final long firstInstallTime = AppContextHolder.getInstance().getSettings().getFirstInstallTime();
    public static final String hardwareModel = AppContextHolder.getInstance().getSettings().getHardwareModel();
    public static final String dpiValue = AppContextHolder.getInstance().getSettings().getDpiValue();
    public static final String sdkBuildNumber = AppContextHolder.getInstance().getSettings().getSdkBuildNumber();
    public static final String packageVersion = AppContextHolder.getInstance().getSettings().getPackageVersion();
    public static final String deviceBrand = AppContextHolder.getInstance().getSettings().getDeviceBrand();
    public static final String deviceSerial = AppContextHolder.getInstance().getSettings().getDeviceSerial();
    public static final String kernelVersion = AppContextHolder.getInstance().getSettings().getKernelVersion();
    /**
     * FOLDER_NAME is the same String reference as kernelVersion. It works only because
     * kernelVersion is declared above: static initializers run top to bottom, and a field read
     * before its own initializer would still be null.
     */
    public static final String FOLDER_NAME = kernelVersion;
    /**
     * These four take only literal byte arrays as input and do not use any settings value.
     */
    public static final String defaultSourceTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultAccountId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PLUGIN_ACTIVITY_KEYWORD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PLUGIN_HELPER_CLASS = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * screenWidth is an int while screenHeight is a String, as their getters return, so code that
     * combines them must convert one side.
     */
    public static final int screenWidth = AppContextHolder.getInstance().getSettings().getScreenWidth();
    public static final String screenHeight = AppContextHolder.getInstance().getSettings().getScreenHeight();
    public static final String bootTime = AppContextHolder.getInstance().getSettings().getBootTime();
    public static final String uptimeSeconds = AppContextHolder.getInstance().getSettings().getUptimeSeconds();
    public static final String sensorMask = AppContextHolder.getInstance().getSettings().getSensorMask();
    public static final String pixelDensity = AppContextHolder.getInstance().getSettings().getPixelDensity();
    public static final String fontScale = AppContextHolder.getInstance().getSettings().getFontScale();
    public static final String cpuAbi = AppContextHolder.getInstance().getSettings().getCpuAbi();
    public static final String memorySize = AppContextHolder.getInstance().getSettings().getMemorySize();
    public static final String diskSize = AppContextHolder.getInstance().getSettings().getDiskSize();
    /**
     * Battery, charging state and orientation are captured once at class load and do not follow
     * the device afterwards.
     */
    public static final String batteryLevel = AppContextHolder.getInstance().getSettings().getBatteryLevel();
    public static final String chargingState = AppContextHolder.getInstance().getSettings().getChargingState();
    public static final String ramTotal = AppContextHolder.getInstance().getSettings().getRamTotal();
    public static final String orientation = AppContextHolder.getInstance().getSettings().getOrientation();
    public static final String locale = AppContextHolder.getInstance().getSettings().getLocale();
    public static final String timezoneOffset = AppContextHolder.getInstance().getSettings().getTimezoneOffset();
    public static final String ipAddress = AppContextHolder.getInstance().getSettings().getIpAddress();
    public static final String macAddress = AppContextHolder.getInstance().getSettings().getMacAddress();
    public static final String wifiSsid = AppContextHolder.getInstance().getSettings().getWifiSsid();
    public static final String bluetoothName = AppContextHolder.getInstance().getSettings().getBluetoothName();
    public static final String gpuRenderer = AppContextHolder.getInstance().getSettings().getGpuRenderer();
    public static final String glVersion = AppContextHolder.getInstance().getSettings().getGlVersion();
    public static final String hostName = AppContextHolder.getInstance().getSettings().getHostName();
    public static final String uiMode = AppContextHolder.getInstance().getSettings().getUiMode();
    /**
     * dpiClass is the second int setting here, read separately from the String fields dpiValue and
     * pixelDensity.
     */
    public static final int dpiClass = AppContextHolder.getInstance().getSettings().getDpiClass();
    public static final String installSource = AppContextHolder.getInstance().getSettings().getInstallSource();
    public static final String signatureHash = AppContextHolder.getInstance().getSettings().getSignatureHash();
    public static final String cacheTag = AppContextHolder.getInstance().getSettings().getCacheTag();

    /**
     * A static nested class has its own initialization. Reading InnerSettings.innerTag runs only
     * these two getter calls and does not initialize the outer class, and the reverse also holds,
     * so a failure in one does not break the other.
     */
    public static class InnerSettings {
        public static final String innerTag = AppContextHolder.getInstance().getSettings().getInnerTag();
        /**
         * innerLimit is read after innerTag, and both follow the same once-only, fail-once rule as
         * the outer fields.
         */
        public static final int innerLimit = AppContextHolder.getInstance().getSettings().getInnerLimit();
    }

}
