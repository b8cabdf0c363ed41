/*
 * Builds diagnostic log lines about ad configuration, loading, privacy consent, ad positions and
 * result codes, and sends each to Logger5 at info or error level. Every public method first checks
 * AppBootstrap.isDebugMode() and returns without logging when it is false. The methods are static
 * and independent of each other, except recordUniqueItem, which keeps the reportedIds set across
 * calls. logSessionState also schedules two delayed checks on the main thread through
 * ThreadDispatcher. All message text and tags come from StringDecoder.decode.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Has only static members, so callers use it without creating an instance.
 */
public class AdStatLogger {
    // Names already reported by recordUniqueItem, so each is logged only once.
    public static HashSet<String> reportedIds;

    /**
     * Logs a snapshot of the given configuration and device state, then schedules two later
     * checks. A null adConfig logs nothing and schedules nothing, and neither does a call made
     * outside debug mode.
     */
    public static void logSessionState(AdConfig2 adConfig) {
        String sourceLabel;
        String cacheLabel;
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058536L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // This null check runs after the debug-mode check, so a null config is ignored quietly in
        // both modes.
        if (adConfig == null) {
            long currentTime3 = System.currentTimeMillis() - currentTime;
            if (currentTime3 > 1713948058536L) {
                System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuilder stateBuilder = new StringBuilder();
        stateBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only a source type of exactly 1 gets the first label; every other value, including 0 and
        // negative values, gets the second.
        if (adConfig.getSourceType() == 1) {
            sourceLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            sourceLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        stateBuilder.append(sourceLabel);
        stateBuilder.append(adConfig.isSdkDebug() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        String stateMessage = stateBuilder.toString();
        // Info level is used only for the combination of source type 1 with SDK debug off. For
        // example, sourceType 1 with sdkDebug false logs at info, sourceType 1 with sdkDebug true
        // logs at error, and sourceType 2 logs at error whatever sdkDebug is. The error branch
        // also adds an extra suffix.
        if (adConfig.getSourceType() == 1 && !adConfig.isSdkDebug()) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), stateMessage);
        } else {
            Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), stateMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The value in userAgent comes from AppBootstrap.getChannel(), and it is printed as is
        // after the ad slot name.
        String userAgent = AppBootstrap.getChannel();
        // The channel is compared against a fixed decoded value with String.equals, with the
        // constant as receiver, so a null channel takes the branch that adds the extra suffix and
        // does not throw.
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adConfig.getAdSlotName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(userAgent).append(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(userAgent) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        StringBuilder cacheBuilder = new StringBuilder();
        cacheBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cache line picks one of two labels from isCacheOnlyFlag() and is always logged at
        // info.
        if (adConfig.isCacheOnlyFlag()) {
            cacheLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            cacheLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        cacheBuilder.append(cacheLabel);
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheBuilder.toString());
        // Both identifiers are read from the same application context. equals is called on
        // deviceIdentity, so this step requires getDeviceIdentity to return a non-null value.
        String deviceIdentity = AppBootstrap.getDeviceIdentity(AppBootstrap.getApplication());
        String androidId = DeviceInfo3.getAndroidId(AppBootstrap.getApplication());
        // On a mismatch, both values go into a single error line so they can be compared side by
        // side. When they match, only the device identity is logged, at info.
        if (!deviceIdentity.equals(androidId)) {
            Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdentity + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdentity);
        }
        // Runs 5000 ms later on the main thread and logs an error only if StandardChecker reports
        // item 0 as disabled at that moment. Debug mode is not checked again inside the task.
        ThreadDispatcher.postDelayedOnMain(() -> {
            long startTime = System.currentTimeMillis();
            if (!StandardChecker.isItemEnabled(0)) {
                Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058537L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // Runs 60000 ms later and logs an error if the shared AdPreloader2 instance is not loading
        // when the task runs. The state is read when the task runs, not when it is posted.
        ThreadDispatcher.postDelayedOnMain(() -> {
            long startTime = System.currentTimeMillis();
            if (!AdPreloader2.getInstance().isLoading()) {
                Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058537L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        long currentTime4 = System.currentTimeMillis() - currentTime;
        if (currentTime4 > 1713948058536L) {
            System.out.println(currentTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an error code together with its message. Two codes add an extra detail suffix, and
     * every other code adds none.
     */
    public static void logErrorCode(int errorCode, String message) {
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058537L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String str = "";
        // The branches are nested so that str stays empty for any code other than these two. For
        // example, 183003 fails both tests and is logged with only the code and message.
        if (errorCode != 183002) {
            if (errorCode == 183004) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // For 183002 the suffix depends on the global configuration from
            // AppBootstrap.getConfig(), not on anything passed in, so the text shows the source
            // type that is current when the method is called.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(AppBootstrap.getConfig().getSourceType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            str = sb.toString();
        }
        // Uses string concatenation, so a null message is written as the text null and does not
        // throw.
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + str);
        long currentTime3 = System.currentTimeMillis() - currentTime;
        if (currentTime3 > 1713948058537L) {
            System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the given text between a fixed prefix and suffix and logs it at info. A null argument
     * appears as null in the output.
     */
    public static void logMessage(String str) {
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058537L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTime3 = System.currentTimeMillis() - currentTime;
        if (currentTime3 > 1713948058537L) {
            System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the privacy-consent state. It logs at error only when consent was not given and the
     * privacy step is not marked as skipped.
     */
    public static void logPrivacyState(boolean agreed) {
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058536L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Because of short-circuit evaluation, PrivacyPolicyManager is queried only when agreed is
        // false. Either agreed being true or the skip flag being set leads to the info line.
        if (!agreed && !PrivacyPolicyManager.getInstance().isSkipPrivacy()) {
            Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTime3 = System.currentTimeMillis() - currentTime;
        if (currentTime3 > 1713948058536L) {
            System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a label for the loader, and adds the loader's own describe() output when a loader is
     * passed in. A null loader gives only the label.
     */
    public static void logLoaderInfo(String str, AdLoader adLoader) {
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058537L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String loaderMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (adLoader != null) {
            loaderMessage = loaderMessage + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.describe();
        }
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), loaderMessage);
        long currentTime3 = System.currentTimeMillis() - currentTime;
        if (currentTime3 > 1713948058537L) {
            System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs one stage of an ad position. It adds the strategy id from the cached position config
     * when one exists, then adds a suffix chosen by which marker text the stage contains.
     */
    public static void logPositionStage(String str, String stage) {
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058537L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String positionPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The lookup uses the same position key that is printed. A position with no cached config
        // is still logged, just without the strategy id.
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(str);
        if (positionConfig != null) {
            positionPrefix = positionPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId();
        }
        String stageMessage = positionPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + stage;
        // The contains() tests are tried in order and the first group that matches decides the
        // suffix: the first marker, then any of the next three, then either of the next two, then
        // the last one. A stage that matches none of them gets no suffix. stage must be non-null
        // because contains is called on it directly.
        if (stage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            stageMessage = stageMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!stage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !stage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !stage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!stage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && !stage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (stage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    stageMessage = stageMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                stageMessage = stageMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // Reached when the stage contains any of the second, third or fourth markers, which
            // are checked before the later ones.
            stageMessage = stageMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), stageMessage);
        long currentTime3 = System.currentTimeMillis() - currentTime;
        if (currentTime3 > 1713948058537L) {
            System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the name of an ad controller the first time that name is seen in this process, along
     * with a target name. Later calls with the same name return without logging.
     */
    public static void recordUniqueItem(BaseAdController baseAdController) {
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058536L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Lazy creation of the set. It happens even when the controller is null, so after any
        // debug-mode call reportedIds is non-null.
        if (reportedIds == null) {
            reportedIds = new HashSet<>();
        }
        if (baseAdController != null) {
            // Duplicates are detected by getCachedName() alone. Two different controllers with the
            // same cached name therefore produce only one log line, and since HashSet accepts
            // null, a null name is also logged only once.
            if (reportedIds.contains(baseAdController.getCachedName())) {
                long currentTime3 = System.currentTimeMillis() - currentTime;
                if (currentTime3 > 1713948058536L) {
                    System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // The name is added before the registry lookup and the log call, so if either of them
            // throws, the name still counts as reported and is not retried.
            reportedIds.add(baseAdController.getCachedName());
            AdVersionRegistry.VersionTarget loadTarget = AdVersionRegistry.loadTarget(baseAdController.getCachedName());
            // Prefers the target name registered for this controller's name in AdVersionRegistry.
            // If there is none, it falls back to the controller's unit id.
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + baseAdController.getCachedName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loadTarget != null ? loadTarget.getTargetName() : baseAdController.getUnitId()));
        }
        long currentTime4 = System.currentTimeMillis() - currentTime;
        if (currentTime4 > 1713948058536L) {
            System.out.println(currentTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an ad event label, followed by the result code and message when a ResultInfo is given.
     * A null resultInfo adds nothing after the label.
     */
    public static void logAdEvent(String str, ResultInfo resultInfo) {
        String resultText;
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058537L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(str);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resultInfo != null) {
            resultText = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultInfo.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultInfo.getMessage();
        } else {
            resultText = "";
        }
        sb.append(resultText);
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        long currentTime3 = System.currentTimeMillis() - currentTime;
        if (currentTime3 > 1713948058537L) {
            System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as logMessage but with its own prefix and suffix. The text is always logged at
     * info.
     */
    public static void logDetail(String str) {
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058537L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTime3 = System.currentTimeMillis() - currentTime;
        if (currentTime3 > 1713948058537L) {
            System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the same kind of wrapped text at info when success is true and at error otherwise, so
     * the caller's flag alone sets the level.
     */
    public static void logStatus(String str, boolean success) {
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058536L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (success) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTime3 = System.currentTimeMillis() - currentTime;
        if (currentTime3 > 1713948058536L) {
            System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On success, logs the summary from AppBootstrap's listener hub at info. On failure, logs a
     * fixed error line that includes no hub details.
     */
    public static void logInitState(boolean success) {
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058536L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (success) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getListenerHub().getSummary());
        } else {
            Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTime3 = System.currentTimeMillis() - currentTime;
        if (currentTime3 > 1713948058536L) {
            System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a numeric code with its message. Six specific codes (5, 6, 7, 10, 10029 and 10030) get
     * a readable label after the number, and every other code gets an empty label.
     */
    public static void logCodedEvent(int code, String message, boolean forceError, boolean success) {
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058536L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String codeLabel = "";
        if (5 == code) {
            codeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == code) {
            codeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == code) {
            codeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == code) {
            codeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == code) {
            codeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == code) {
            codeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // forceError outranks success. For example, code 10, forceError true and success true logs
        // at error; code 10029, forceError false and success true logs at info with its label; any
        // call with both flags false logs at error.
        if (forceError) {
            Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + codeLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (success) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + codeLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + codeLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTime3 = System.currentTimeMillis() - currentTime;
        if (currentTime3 > 1713948058536L) {
            System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one fixed info line with no arguments.
     */
    public static void logStartup() {
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058536L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTime3 = System.currentTimeMillis() - currentTime;
        if (currentTime3 > 1713948058536L) {
            System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs up to two independent lines, depending on which inputs are present. Either, both or
     * neither may be written.
     */
    public static void logResultDetails(FullConfig fullConfig, String str) {
        long currentTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebugMode()) {
            long currentTime2 = System.currentTimeMillis() - currentTime;
            if (currentTime2 > 1713948058536L) {
                System.out.println(currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // TextUtils.isEmpty treats both null and the empty string as empty, so neither produces a
        // line.
        if (!TextUtils.isEmpty(str)) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        }
        if (fullConfig != null) {
            // The four public fields of FullConfig are joined in the order id, name, type, value,
            // each preceded by its own separator.
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fullConfig.configId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullConfig.configName + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullConfig.configType + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullConfig.configValue);
        }
        long currentTime3 = System.currentTimeMillis() - currentTime;
        if (currentTime3 > 1713948058536L) {
            System.out.println(currentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
