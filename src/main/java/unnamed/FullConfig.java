/*
 * Plain data holder that adds many public config fields to RequestConfig, with no logic of its
 * own.
 */
package unnamed;

import java.util.List;

public class FullConfig extends RequestConfig {
    public boolean enabled;
    public String title;
    public String content;
    public String url;
    public String region;
    public boolean forced;
    public boolean silent;
    public long timestamp;
    public boolean locked;
    public String token;
    public String label;
    public List<String> tags;
    public String extra;
    public String note;
    public AccountInfo accountInfo;
    public List<String> allowedCodes;
    public boolean logout;
    public boolean persistent;
    /**
     * Boxed, so an absent duration stays null rather than becoming 0.
     */
    public Long duration;
    public boolean unusable;
    public String sessionId;
    public String configId;
    public String configName;
    public String configType;
    public String configValue;
    /**
     * minVersion and maxVersion both default to 0 when never set.
     */
    public int minVersion;
    public int maxVersion;
}
