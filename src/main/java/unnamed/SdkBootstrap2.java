/*
 * Boots the SDK once per process through init, which rejects repeat calls and non-main processes,
 * runs environment checks, initializes all modules, sets logging from the options and creates the
 * shared CacheCallbacks manager. getManager hands out that manager and falls back to a fresh
 * default object before init has run. The static initialized and manager fields are the state
 * shared by these calls.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * SDK引导处理类
 *
 */
public final class SdkBootstrap2 {

    /**
     * Set once by init; until then getManager returns a new default instance on every call.
     */
    private static CacheCallbacks manager;
    /**
     * Guards init from running twice in one process.
     */
    private static boolean initialized;

    /**
     * Throws instead of constructing, so the class cannot be instantiated even through reflection.
     */
    private SdkBootstrap2() {
        throw new RuntimeException(SdkBootstrap2.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化SDK
     *
     * @param context 使用全局的Context
     */
    public static void init(Application context, Options options) {
        long startTime = System.currentTimeMillis();
        do {
            // A repeat call logs an error and skips all setup.
            if (initialized) {
                Logger3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            if (!AppBootstrap.isMainProcess(context)) {
                Logger3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            // The flag is set before checkEnvironment, so if a check throws, later init calls
            // still take the already-initialized branch.
            initialized = true;
            // Runs before Logger3.setEnabled below, so it sees the logging state from before this
            // init call.
            checkEnvironment();

            ModuleRegistry.initAll(context, options);

            // A null options object leaves logging disabled.
            Logger3.setEnabled(options != null && options.isEnabled());
            manager = new CacheCallbacksImpl();

            //更新场景广告数据
            ContentNetworkController.update(context);
        } while (false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Validates setup only while logging is enabled, and throws a RuntimeException when a
     * condition fails.
     */
    private static void checkEnvironment() {
        long startTime = System.currentTimeMillis();
        do {
            if (!Logger3.isEnabled()) {
                break;
            }

            // Fails unless AppBootstrap is either initializing or already initialized.
            if (!AppBootstrap.isInitializing() && !AppBootstrap.isInitialized()) {
                RuntimeException exp = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1713948058716L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exp;
            }

            // Fails when the device info module reports a version code below 30001. For example,
            // 30000 throws, while 30001 passes.
            if (ModuleRegistry2.get(DeviceInfo4.class).getSDKVersionCode() < 30001) {
                Logger3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
                RuntimeException exp = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1713948058716L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exp;
            }

        } while (false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static String getSdkText() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int getSdkVersionCode() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed constant, not read from the device info module used in checkEnvironment.
        return 3001;
    }

    @NonNull
    public static CacheCallbacks getManager() {
        long startTime = System.currentTimeMillis();
        CacheCallbacks value;
        // Before init, this logs an error and builds a new DefaultCallbacks each call rather than
        // caching one, so callers get a non-null object but not a shared instance.
        if (null == manager) {
            Logger3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            value = new CacheCallbacks.DefaultCallbacks();
        } else
            value = manager;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058716L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
