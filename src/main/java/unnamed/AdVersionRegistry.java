/*
 * Maps string keys to AdVersion values in a static table filled at class load, and builds
 * VersionTarget records holding a code and a name. loadTarget resolves a key through versionMap
 * and then either returns the cached target or builds one from AdPlatformManager.getSourceConfig
 * and caches it. createTarget instead copies code and name from the AdVersion itself and does not
 * touch the cache. preloadAll runs loadTarget for every registered key to fill targetCache. Both
 * maps are mutable static HashMaps shared by all callers.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {
    public static final String configKey = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String extraConfigKey = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Fifteen entries are put at class load; if two decoded keys were equal, the later put would
     * replace the earlier one.
     */
    public static final Map<String, AdVersion>  versionMap =new HashMap<>();
    /**
     * Filled only by loadTarget, under the same key used in versionMap; nothing in this class
     * removes entries.
     */
    public static final Map<String, VersionTarget>   targetCache = new HashMap<>();
    static {
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.CSJ);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.GDT);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.KuaiShou);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.MOBVISTA);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.BAIDU);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.Sigmob);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.Vloveplay);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.MUSTANG);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.CSJMediation);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.TopOn);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.Bingomobi);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.OPPO);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.VIVO);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.TANX);
        versionMap.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdVersion.ZJ);
    }

    /**
     * loadTarget never changes versionMap, so iterating its key set here is not disturbed. Keys
     * whose config lookup returns null stay uncached and are queried again on the next call.
     */
    public static void preloadAll() {
        long startTime = System.currentTimeMillis();
        for (String key : versionMap.keySet()) {
            loadTarget(key);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Every method in this file uses this timing pattern: it prints the elapsed milliseconds
        // followed by a decoded suffix only when the time exceeds this fixed threshold.
        if (elapsed > 1713948058449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns null for a key missing from versionMap or when no source config is found; null
     * results are not cached. Example: the first call with a registered key builds and caches a
     * target, and a second call returns that same instance.
     */
    public static VersionTarget loadTarget(String version) {
        long startTime = System.currentTimeMillis();
        AdVersion Ver =versionMap.get(version);
        if (Ver == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return  null;
        }
        final Map<String, AdVersionRegistry.VersionTarget> cache = targetCache;
        // A null value is never stored, so containsKey here gives the same answer as checking get
        // for non-null.
        if  (cache.containsKey(version)) {
            AdVersionRegistry.VersionTarget Tar = cache.get(version);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return Tar;
        }
        AdLoadResult result = AdPlatformManager.getSourceConfig(version);
        if (result == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        AdVersionRegistry.VersionTarget target = new AdVersionRegistry.VersionTarget();
        // Code and name come from the source config, not from the AdVersion, so they may differ
        // from what createTarget produces for the same key.
        target.targetCode = result.platformId;
        target.targetName = result.name;
        cache.put(version, target);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return target;
    }

    /**
     * Mutable holder whose getters simply return the public fields.
     */
    public static final class VersionTarget {
        public int targetCode;
        public String targetName;

        public String getTargetName() {
            long startTime = System.currentTimeMillis();
            String result = targetName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }

        public int getTargetCode() {
            long startTime = System.currentTimeMillis();
            int result = targetCode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
    }
    @NonNull
    public static VersionTarget createTarget(String platformId) {
        long startTime = System.currentTimeMillis();
        VersionTarget target = new VersionTarget();
        AdVersion adVersion = versionMap.get(platformId);
        if (adVersion == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return target;
        }
        target.targetCode = adVersion.getTargetCode();
        target.targetName = adVersion.getTargetName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return target;
    }
}
