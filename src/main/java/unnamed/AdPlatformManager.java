/*
 * Keeps one process-wide registry of ad platform adapters, built from the credentials in an
 * AdConfig2 and later from cached per-source configs. The constructor registers a fixed sequence
 * of platforms through registerPlatform. That method skips a platform whose credentials include a
 * null or empty string, asks AdLoaderManager for an adapter and falls back to a PlacementStrategy
 * when none exists; only real adapters get their upper-cased key recorded in loadedKeys. When
 * AppBootstrap has a config and checkStatus is false, construction ends by loading the adapters
 * listed in initOrder. Callers then start, load or query single platforms by key through the
 * shared singleton.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdPlatformManager {

    /**
     * Maps a platform key to an adapter class that can be built by reflection; instantiateAdapter
     * reads it, and registerFromConfigs uses its keys to choose between reflective creation and
     * the AdLoaderManager path.
     */
    private static final Map<String, Class<? extends BaseAdController>> adapterClasses = new HashMap<>();
    /**
     * Static, so entries outlive any instance; keyed by AdLoadResult.name, and a later config with
     * the same name replaces the earlier one.
     */
    private static final Map<String, AdLoadResult> sourceConfigs = new HashMap<>();

    /**
     * Supplies the per-platform credentials read in registerAdapters; it is fixed for the life of
     * the singleton.
     */
    private AdConfig2 adConfig;
    /**
     * Holds upper-cased platform keys of adapters that were really created, as opposed to
     * PlacementStrategy fallbacks; registerFromConfigs checks it to avoid registering a source
     * twice.
     */
    private Set<String> loadedKeys;
    /**
     * Set only after initAll walks initOrder without an exception, so a failed run leaves it false
     * and a later call retries.
     */
    private boolean initialized;
    /**
     * Keyed by the platform string given to createAndStoreAdapter, or by getPlatformName() for
     * reflectively built adapters; it can hold PlacementStrategy fallbacks as well as real
     * adapters.
     */
    private Map<String, BaseAdController> adapters;
    /**
     * Lists the keys that initAll loads, in array order.
     */
    private final String[] initOrder;
    private static AdPlatformManager instance;

    /**
     * The fields must be set before registerAdapters runs, because it adds to loadedKeys and may
     * call initAll, which reads initOrder and initialized; moving the call up would hit null
     * fields.
     */
    private AdPlatformManager(AdConfig2 adConfig) {
        this.initOrder = new String[]{};
        this.initialized = false;
        this.adConfig = adConfig;
        this.loadedKeys = new HashSet<>();
        this.registerAdapters();
    }

    /**
     * Returns true only when every credential is non-empty, a real adapter was found and, in debug
     * mode, the version check passed. For example, if getGdtAppId() returns null, args is {null},
     * hasEmptyArg reports true and nothing is stored. A missing adapter still leaves a
     * PlacementStrategy in adapters but adds no loaded key.
     */
    private boolean registerPlatform(String platform, String... args) {
        long startTime = System.currentTimeMillis();
        if (this.hasEmptyArg(args)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            // Stores the adapter before the version check, so a debug-mode version failure throws
            // with the adapter already in adapters but its key absent from loadedKeys.
            boolean result = this.createAndStoreAdapter(platform);
            if (result) {
                if (this.checkVersion(platform)) {
                    this.loadedKeys.add(platform.toUpperCase());
                }
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    private boolean createAndStoreAdapter(String platform) {
        long startTime = System.currentTimeMillis();
        BaseAdController adapter = this.getOrCreatePlatform(platform);
        this.adapters.put(platform, adapter);
        boolean result = !(adapter instanceof PlacementStrategy);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns null when nothing was added under the key; lookups are exact and case-sensitive.
     */
    @Nullable
    public static AdLoadResult getSourceConfig(String key) {
        long startTime = System.currentTimeMillis();
        AdLoadResult result = sourceConfigs.get(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The argument is used only by the call that creates the instance; later calls return the
     * existing singleton and ignore their adConfig. A second null check inside the class lock
     * keeps two racing first calls from both constructing, and any constructor failure propagates
     * with instance still null.
     */
    public static AdPlatformManager getInstance(AdConfig2 adConfig) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AdPlatformManager.class) {
                    if (instance == null) {
                        instance = new AdPlatformManager(adConfig);
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
        }
        AdPlatformManager result = instance;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * For callers that must not create the manager; it throws a RuntimeException instead of
     * returning null when getInstance has not yet run successfully.
     */
    public static AdPlatformManager getExistingInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            RuntimeException error = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw error;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * Builds an adapter for a platform found in adapterClasses, throwing IllegalArgumentException
     * for an unknown key. Empty credentials or a failing reflective constructor only log a warning
     * and leave nothing registered.
     */
    private void instantiateAdapter(String platform, String... args) {
        long startTime = System.currentTimeMillis();
        Class<? extends BaseAdController> adapterClass = adapterClasses.get(platform);
        if (adapterClass == null) {
            IllegalArgumentException error = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw error;
        }

        BaseAdController adapter = null;
        if (this.hasEmptyArg(args)) {
            Logger4.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            try {
                // Class.newInstance needs an accessible no-argument constructor; its failures are
                // caught below, leaving adapter null.
                adapter = adapterClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                Logger4.warn(null, adapterClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (adapter != null) {
            // Stored under the adapter's own getPlatformName(), which need not equal the platform
            // key used for the class lookup, while loadedKeys gets the upper-cased lookup key.
            this.adapters.put(adapter.getPlatformName(), adapter);
            this.loadedKeys.add(platform.toUpperCase());
            Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getClass().getSimpleName());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ignores null configs and configs whose name is null or empty; otherwise inserts or
     * overwrites by name.
     */
    public static void addSourceConfig(AdLoadResult config) {
        long startTime = System.currentTimeMillis();
        if (config != null && !TextUtils.isEmpty(config.name)) {
            sourceConfigs.put(config.name, config);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Outside debug mode it always returns true. In debug mode it throws when a stored target
     * exists and its code is lower than the required one, for example a stored 3 against a
     * required 5; a missing stored target passes.
     */
    private boolean checkVersion(String platform) {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.isDebugMode()) {
            AdVersionRegistry.VersionTarget currentVersion = AdVersionRegistry.loadTarget(platform);
            AdVersionRegistry.VersionTarget targetVersion = AdVersionRegistry.createTarget(platform);
            if (currentVersion != null && currentVersion.getTargetCode() < targetVersion.getTargetCode()) {
                String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetVersion.getTargetName();
                RuntimeException result = new RuntimeException(error);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw result;
            } else {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
    }

    /**
     * A null callback is silently ignored, which lets every caller of initPlatform omit the
     * callback.
     */
    private void notifyCallback(BaseAdController.ResultCallback callback, boolean success, String message) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            callback.onResult(success, message);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when some element is null or empty. A null or zero-length array counts as
     * complete, so registering with no credentials at all goes ahead; {"a", ""} returns true,
     * {"a", "b"} returns false.
     */
    private boolean hasEmptyArg(String... args) {
        long startTime = System.currentTimeMillis();
        if (args != null && args.length != 0) {
            String[] argArray = args;
            int count = args.length;
            for (int i = 0; i < count; ++i) {
                String arg = argArray[i];
                if (TextUtils.isEmpty(arg)) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    /**
     * Static bridge used by the anonymous callback in initPlatform to reach the private
     * notifyCallback; obj must be non-null.
     */
    public static void dispatchCallback(AdPlatformManager obj, BaseAdController.ResultCallback callback, boolean success, String message) {
        long startTime = System.currentTimeMillis();
        obj.notifyCallback(callback, success, message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Clearing instead of replacing keeps the same map object if this runs again. Each platform is
     * registered with the credentials it needs, one or two of them, and a platform whose
     * credentials are missing is skipped without stopping the rest.
     */
    private void registerAdapters() {
        long startTime = System.currentTimeMillis();
        if (this.adapters == null) {
            this.adapters = new HashMap<>();
        } else {
            this.adapters.clear();
        }

        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getGdtAppId());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getCsjAppId());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.resolveSlotId());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.resolveAppSecret(), this.adConfig.resolveSuccessText());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getKsAppId());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.resolveClickTag(), this.adConfig.resolveClickUrl());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.isReward());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.resolveDebugName());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.resolveCloseText());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.resolveAppKey(), this.adConfig.resolveAppId());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.resolveTrackIdList());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.resolveImpressionUrl());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.resolveIcon());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.resolveAdPosition());
        this.registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.resolveDialogContent(), this.adConfig.resolveDialogText());

        // Loading runs only once the application config exists and checkStatus reports false;
        // otherwise adapters stay registered but not loaded until initAll or startPlatform is
        // called later.
        if (this.canInitialize()) {
            this.initAll();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true only when AppBootstrap.getConfig() is non-null and AppBootstrap.checkStatus()
     * is false.
     */
    private boolean canInitialize() {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.getConfig() == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else if (AppBootstrap.checkStatus()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
    }

    /**
     * Reflective registration without the credential check or the adapterClasses lookup. A
     * constructor failure is printed and skipped, and the adapter is stored under
     * getPlatformName() with the upper-cased given key recorded as loaded.
     */
    private void registerAdapterClass(String platform, Class<? extends BaseAdController> adapterClass) {
        long startTime = System.currentTimeMillis();
        BaseAdController adapter = null;
        try {
            adapter = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            this.adapters.put(adapter.getPlatformName(), adapter);
            this.loadedKeys.add(platform.toUpperCase());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a read-only view, not a copy, so keys added later by registerFromConfigs show up in
     * sets already handed out.
     */
    public Set<String> getLoadedKeys() {
        long startTime = System.currentTimeMillis();
        Set<String> result = Collections.unmodifiableSet(this.loadedKeys);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Never returns null. When AdLoaderManager has no adapter for the key, it logs an error and
     * returns a new PlacementStrategy for that key, which callers such as createAndStoreAdapter
     * can tell apart by type.
     */
    public BaseAdController getOrCreatePlatform(String platform) {
        long startTime = System.currentTimeMillis();
        BaseAdController adapter = AdLoaderManager.getAdapter(platform);
        if (adapter != null) {
            Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
        } else {
            String debugMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger4.error(StringDecoder.decode(new byte[]{}, new byte[]{}), debugMsg);
            adapter = new PlacementStrategy(platform);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adapter;
    }

    /**
     * Safe to call repeatedly: after one full pass the initialized flag short-circuits. Keys with
     * no adapter are skipped, and adapters already active, or ready, are not loaded again.
     */
    public void initAll() {
        long startTime = System.currentTimeMillis();
        if (this.initialized) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String[] keys = this.initOrder;
            int count = this.initOrder.length;
            for (int i = 0; i < count; ++i) {
                String platformKey = keys[i];
                BaseAdController adapter = this.getPlatform(platformKey);
                if (adapter != null) {
                    if (!adapter.isActive()) {
                        try {
                            // Active and ready are checked again under the per-key lock, because
                            // another thread may have finished loading between the outer check and
                            // taking the lock.
                            synchronized (platformKey) {
                                if (!adapter.isActive() && !adapter.isReady()) {
                                    adapter.doLoad(AppBootstrap.getApplication(), AppBootstrap.getConfig());
                                }
                            }
                        } catch (Throwable e) {
                            long duration = System.currentTimeMillis() - startTime;
                            if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Rethrowing leaves initialized false, so keys later in initOrder are
                            // not loaded on this pass but will be tried on the next call.
                            throw e;
                        }
                    }
                }
            }
            this.initialized = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports through the callback in every case: false for an unknown key, true with an empty
     * message when already active. Otherwise the adapter's loadAd result is forwarded, possibly
     * later and on whatever thread the adapter uses.
     */
    public void initPlatform(final String platform, final BaseAdController.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        BaseAdController adapter = this.getPlatform(platform);
        if (adapter == null) {
            this.notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (adapter.isActive()) {
            this.notifyCallback(callback, true, "");
        } else {
            try {
                synchronized (platform) {
                    // The adapter may have become active while this thread waited for the lock; in
                    // that case success is reported at once instead of loading again.
                    if (!adapter.isActive()) {
                        adapter.loadAd(AppBootstrap.getApplication(), AppBootstrap.getConfig(), new BaseAdController.ResultCallback() {
                            @Override
                            public void onResult(boolean success, String message) {
                                long callbackStart = System.currentTimeMillis();
                                AdPlatformManager.dispatchCallback(AdPlatformManager.this, callback, success, message);
                                long duration = System.currentTimeMillis() - callbackStart;
                                if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    } else {
                        this.notifyCallback(callback, true, "");
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null for unknown keys; a non-null result may still be a PlacementStrategy fallback.
     */
    public BaseAdController getPlatform(String platform) {
        long startTime = System.currentTimeMillis();
        BaseAdController result = this.adapters.get(platform);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Registers each cached source whose key is not yet in loadedKeys. That check is an exact,
     * case-sensitive match against the upper-cased entries.
     */
    public void registerFromConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configs = AdSourceCache.getInstance().getConfigs();
        for (String key : configs.keySet()) {
            AdSourceIDConfig config = configs.get(key);
            if (!this.loadedKeys.contains(key) && config != null) {
                // Only non-empty values are collected, in the order appId, appKey, appSecret, so
                // hasEmptyArg never rejects these args. For example appId "a", appKey "" and
                // appSecret "s" give ["a", "s"], and a config with all three empty gives a
                // zero-length array that still registers.
                List<String> argList = new ArrayList<>();
                if (!TextUtils.isEmpty(config.appId)) {
                    argList.add(config.appId);
                }
                if (!TextUtils.isEmpty(config.appKey)) {
                    argList.add(config.appKey);
                }
                if (!TextUtils.isEmpty(config.appSecret)) {
                    argList.add(config.appSecret);
                }
                String[] args = argList.toArray(new String[0]);
                if (AppBootstrap.isDebugMode()) {
                    Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + config.toString());
                    // Only the number of credentials is logged, never their values.
                    Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + args.length);
                }
                // The branch is chosen by the cache key, but both calls receive config.platform,
                // so the class lookup in instantiateAdapter uses the platform field.
                if (adapterClasses.containsKey(key)) {
                    Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.instantiateAdapter(config.platform, args);
                } else {
                    Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.registerPlatform(config.platform, args);
                }
            } else {
                Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a new list, so later changes to the registry are not reflected and changes to the
     * list do not affect the registry.
     */
    public List<BaseAdController> getPlatforms() {
        long startTime = System.currentTimeMillis();
        List<BaseAdController> result = new ArrayList<>(this.adapters.values());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058495L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Passes the same flag to reportAdEvent on every registered adapter, including
     * PlacementStrategy fallbacks.
     */
    public void applyFlagToAll(boolean flag) {
        long startTime = System.currentTimeMillis();
        if (this.adapters == null) {
            Logger4.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Iterator<BaseAdController> iterator = this.adapters.values().iterator();

            while (iterator.hasNext()) {
                BaseAdController adapter = iterator.next();
                adapter.reportAdEvent(flag);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads one adapter on demand when it is registered and not active. Unlike initAll it does not
     * check isReady and does not touch the initialized flag.
     */
    public void startPlatform(String platform) {
        long startTime = System.currentTimeMillis();
        BaseAdController adapter = this.getPlatform(platform);
        if (adapter != null && !adapter.isActive()) {
            try {
                synchronized (platform) {
                    if (!adapter.isActive()) {
                        adapter.doLoad(AppBootstrap.getApplication(), AppBootstrap.getConfig());
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713948058496L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does nothing for a null callback. Otherwise it reports whether the adapter is active along
     * with the adapter itself, which is null for an unknown key.
     */
    public void queryConfig(String platform, AdQueryCallback callback) {
        if (callback != null) {
            BaseAdController adapter = this.getPlatform(platform);
            callback.onResult(adapter != null && adapter.isActive(), adapter);
        }
    }
}
