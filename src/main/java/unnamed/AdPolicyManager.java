/*
 * Decides whether an ad may show, using a strategy config loaded in the background and a one-time
 * flag kept in MMKV. init installs a freshly constructed AdConfigResponse, then swaps in
 * configReader's result asynchronously. Queries made before loading finishes therefore see the
 * placeholder. An ad id is mapped to a position type, first through AdConfigCache and then through
 * the config's position id lists. That type is then matched against the config's positions.
 * checkAdState passes only type 5, and only while DailyCounter.initialized is true and the stored
 * flag is unset; markShown sets that flag.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdPolicyManager implements AdPolicy {
    /**
     * MMKV boolean key for the one-time flag. markShown writes true for type 5, and isFlagAllowed
     * reads it with a default of false.
     */
    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean ENABLED = true;
    private final AdPresetLoader configReader = new AdPresetLoader();
    /**
     * Volatile, so the config assigned by the background thread in loadConfig is seen by query
     * threads without locking. The field is replaced whole, never mutated in place.
     */
    private volatile AdConfigResponse cacheConfig;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdPolicy instance;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * True only when the config exists, is enabled, and at least one position has a positionType
     * equal to positionFlag. The scan stops at the first match.
     */
    private boolean isPositionConfigured(int positionFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cacheConfig != null && cacheConfig.enabled) {
            for (AdConfigResponse.AdPosition position : cacheConfig.positions) {
                if (positionFlag == position.positionType) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948058332L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;

    }

    /**
     * Ignores adId. For example, with DailyCounter.initialized true and the key absent it returns
     * true. After markShown(id, 5) it returns false for as long as the stored value stays true.
     */
    private boolean isFlagAllowed(String adId) {
        long currentTimeMillis = System.currentTimeMillis();
        MMKV mmkv = ProcessKvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean shown = mmkv.getBoolean(prefKey, false);
        boolean allowed = DailyCounter.initialized && !shown;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * Returns the first position whose type matches. With no config, a disabled config or no
     * match, it returns a new default AdPosition instead. It never returns null, so callers can
     * call createWrapper on the result directly.
     */
    private AdConfigResponse.AdPosition getPositionItem(int positionFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cacheConfig != null && cacheConfig.enabled) {
            for (AdConfigResponse.AdPosition position : cacheConfig.positions) {
                if (positionFlag == position.positionType) {
                    AdConfigResponse.AdPosition adPosition = position;
                    if (adPosition == null) {
                        adPosition = new AdConfigResponse.AdPosition();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948058332L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return adPosition;
                }
            }
        }

        AdConfigResponse.AdPosition adPosition = null;
        if (adPosition == null) {
            adPosition = new AdConfigResponse.AdPosition();
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adPosition;
    }

    /**
     * Runs on the background thread started by init. If loadStrategy returns null, every later
     * check sees a null config and reports the position as disabled. The logged duration is
     * measured from init's startTime, so it includes time spent waiting in the dispatcher's queue.
     */
    private void loadConfig(Context context, long startTime) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigResponse parsePresetList = configReader.loadStrategy(context);
        cacheConfig = parsePresetList;
        Logger5.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Gives the same result as isPositionConfigured, because that method already tests for null
     * and enabled.
     */
    private boolean isPositionEnabled(int positionFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = cacheConfig != null && cacheConfig.enabled && isPositionConfigured(positionFlag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return z;
    }

    public static AdPolicy getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdPolicyManager();
        }
        AdPolicy result = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * An AdConfigCache entry takes precedence, even when the loaded config is disabled. Otherwise
     * each position's id list is scanned, and the first list containing adId supplies the type.
     * For example, an id absent from the cache but listed under a position of type 3 yields 3.
     * Zero means no mapping was found.
     */
    private int getPositionType(String adId) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdConfigCache.loadPositionConfig(adId);
        if (positionConfig != null) {
            int adPositionType = positionConfig.getAdPositionType();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adPositionType;
        }

        if (cacheConfig != null && cacheConfig.enabled) {
            for (AdConfigResponse.AdPosition position : cacheConfig.positions) {
                List<String> positionIds = position.positionIds;
                if (positionIds != null) {
                    for (String id : positionIds) {
                        if (id.equals(adId)) {
                            int i = position.positionType;
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1713948058332L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return i;
                        }
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    @Override
    @NonNull
    public PositionConfigHolder checkAdState(String adId, boolean checkEnabled) {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts as a disabled holder. It is replaced only when every gate below passes.
        PositionConfigHolder holder = new PositionConfigHolder();
        holder.enabled = false;
        // With checkEnabled false, the method returns the disabled holder at once, without reading
        // the config or the flag.
        if (!checkEnabled) {
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return holder;
        }
        int positionType = getPositionType(adId);
        // Only type 5 can pass this method. An ad of type 3 gets the disabled holder whatever the
        // config or the flag says.
        boolean isTargetType = positionType == 5;
        boolean isFlagAllowed = isFlagAllowed(adId);
        boolean isPositionEnabled = isPositionEnabled(positionType);
        // Example: type 5, DailyCounter initialized, flag unset and a type-5 position configured
        // gives true, so the holder comes from that position's wrapper.
        boolean matched = isTargetType && isFlagAllowed && isPositionEnabled;
        if (matched) {
            holder = getPositionItem(positionType).createWrapper(true);
        }
        // Each condition is logged separately, so a disabled result can be traced to the check
        // that failed.
        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isTargetType + StringDecoder.decode(new byte[]{}, new byte[]{}) + isFlagAllowed + StringDecoder.decode(new byte[]{}, new byte[]{}) + isPositionEnabled);
        StringBuilder sb = new StringBuilder();
        sb.append(matched ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return holder;
    }

    @Override
    public void markShown(String adId, int positionFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Types other than 5 leave the flag untouched. After this write, checkAdState rejects type
        // 5 until the stored value is cleared, because MMKV keeps it on disk.
        if (positionFlag == 5) {
            ProcessKvStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(prefKey, true);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    @NonNull
    public PositionConfigHolder queryAdState(String adId, int positionFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        // A flag of 0 means the caller did not know the type, so it is resolved from adId.
        if (positionFlag == 0) {
            positionFlag = getPositionType(adId);
        }
        // Unlike checkAdState, this path has no type-5 rule and no flag check, so any configured
        // type yields an enabled wrapper. For example, flag 0 with adId mapped to 2 and a type-2
        // position present returns that position's wrapper.
        if (!isPositionConfigured(positionFlag)) {
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.enabled = false;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713948058332L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return holder;
        }
        PositionConfigHolder holder = getPositionItem(positionFlag).createWrapper(true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return holder;
    }

    @Override
    public void init(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Captured before dispatching, so loadConfig can report the total time from init to a
        // loaded config.
        long startTime = System.currentTimeMillis();
        // The placeholder is assigned first, so cacheConfig is never null while loading runs.
        // Until loadConfig finishes, checks use the placeholder's enabled state and positions.
        cacheConfig = new AdConfigResponse();
        ThreadDispatcher.executeAsync(() -> loadConfig(context, startTime));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isAdAllowed(String adId) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isPositionEnabled = isPositionEnabled(getPositionType(adId));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isPositionEnabled;
    }
}
