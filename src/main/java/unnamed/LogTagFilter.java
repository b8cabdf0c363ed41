/*
 * Decides whether a log tag name may be printed. A fixed static set of default LogConfigE tags
 * seeds a per-instance active set in the single shared instance. disableTags rebuilds the active
 * set from the defaults and then removes the given tags. isLoggable matches a tag name against the
 * values of the active tags.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogTagFilter {

    // 默认启用的日志标签
    private final static Set<LogConfigE> defaultTags;

    static {
        // The static block runs when LogTagFilter is initialized, which happens before the
        // holder's constructor call can run, so the defaults are filled before the constructor
        // copies them.
        defaultTags = new HashSet<>();
        defaultTags.add(LogConfigE.USER_TAG);
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * The working set that disableTags changes and isLoggable reads; it begins as a copy of the
     * defaults.
     */
    private final Set<LogConfigE> activeTags = new HashSet<>();

    /**
     * The JVM creates INSTANCE once, when the holder class is first initialized on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        private static final LogTagFilter INSTANCE = new LogTagFilter();

        public static LogTagFilter getInstance() {
            long startTime = System.currentTimeMillis();

            LogTagFilter instance = INSTANCE;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

        private SingletonHolder() {
        }
    }

    /**
     * Delegates to the holder, so both accessors return the same instance.
     */
    public static LogTagFilter getInstance() {
        long startTime = System.currentTimeMillis();

        LogTagFilter instance = SingletonHolder.getInstance();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 支持关闭日志输出
     */
    public void disableTags(LogConfigE[] tags) {
        long startTime = System.currentTimeMillis();

        // Clearing and refilling before each removal means calls do not accumulate. For example,
        // disableTags([PUSH]) and then disableTags([AD_LOAD]) leaves PUSH active again.
        activeTags.clear();
        activeTags.addAll(defaultTags);

        // A null or empty array leaves all defaults active, and removing a tag that is not in the
        // set changes nothing.
        if (tags != null) {
            for (LogConfigE tag : tags) {
                activeTags.remove(tag);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoggable(String tagName) {
        long startTime = System.currentTimeMillis();

        // A null tag name is reported as not loggable.
        if (tagName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (LogConfigE activeTag : activeTags) {
            // The match is a substring test, so a name that contains an active tag's value
            // anywhere matches. Since any single match returns true, the HashSet's iteration order
            // does not change the result.
            if (tagName.contains(activeTag.getValue())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713948058747L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The private constructor blocks outside creation and starts the instance with every default
     * tag active.
     */
    private LogTagFilter() {
        activeTags.addAll(defaultTags);
    }

}
