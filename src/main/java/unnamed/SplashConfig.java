/*
 * Holds splash configuration for the current user group in one process-wide instance. Setters keep
 * non-empty strings in memory and persist them to the default MMKV store. parseConfig returns the
 * tag of the first config entry whose group contains TokenCodec's current code; getSplashConfig
 * and getBackupConfig use it. getTimeout resolves a per-group timeout from a JSON array of
 * FirstSplashTimeoutBean, reloading the config from MMKV when it is absent, and caches the result.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.List;

public class SplashConfig {
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Taken from SingletonHolder, so both getInstance methods return the same object.
     */
    private static final SplashConfig instance = SingletonHolder.getInstance();
    private final MMKV kv;
    public String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * -1 means not yet resolved and -2 means resolved with no matching group. Any other value is a
     * timeout read from config.
     */
    private int timeoutSeconds;
    private final int defaultTimeout;
    private String splashJson = null;
    private String backupJson = null;
    private String configJson = null;

    public static class SingletonHolder {
        private static final SplashConfig instance = new SplashConfig();

        private SingletonHolder() {
        }

        public static SplashConfig getInstance() {
            return instance;
        }
    }

    public static SplashConfig getInstance() {
        return instance;
    }

    /**
     * Compares each split piece with the current code as a string, so with code 7 the piece "7"
     * matches but " 7" does not. Any exception yields false.
     */
    private boolean containsUserGroup(String userGroup) {
        if (TextUtils.isEmpty(userGroup)) {
            return false;
        }
        String group = String.valueOf(TokenCodec.currentCode());
        try {
            String[] arrStr = userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String a : arrStr) {
                if (group.equals(a)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Empty input is ignored, so this setter, like setSplashJson and setConfigJson, can never
     * clear a stored value.
     */
    public void setBackupJson(String backupJson) {
        if (!TextUtils.isEmpty(backupJson)) {
            this.backupJson = backupJson;
            this.kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), backupJson);
        }
    }

    /**
     * Returns the tag of the first entry whose group matches the current user.
     * An entry with a third field only matches while the stored value for its tag is below that field.
     */
    public String parseConfig(String json) {
        if (json != null) {
            // Scanning stops at the first entry whose group matches, even when that entry yields
            // null.
            for (String s : json.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String[] sub = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (sub.length > 1) {
                    String tagUserGroup = sub[0];
                    String activeTag = sub[1];
                    if (TokenCodec.containsCurrentCode(tagUserGroup)) {
                        if (sub.length > 2) {
                            // With a third field of 3, a stored tag value of 2 returns the tag,
                            // while 3 or more returns null. A non-numeric field makes parseInt
                            // throw out of this method.
                            int newProb = Integer.parseInt(sub[2]);
                            String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + activeTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newProb;
                            int oldProb = ComponentManager.Companion.getInstance().getTagService().getTagValue(activeTag);
                            String key2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + activeTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldProb;
                            if (oldProb < newProb) {
                                return activeTag;
                            }
                            String key3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + activeTag + StringDecoder.decode(new byte[]{}, new byte[]{});
                            return null;
                        }
                        String key4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + activeTag + StringDecoder.decode(new byte[]{}, new byte[]{});
                        return activeTag;
                    }
                }
            }
            return null;
        }
        return null;
    }

    public String getSplashConfig() {
        // While the state service reports a restricted state, no tag is returned and splashJson is
        // not parsed.
        if (ComponentManager.Companion.getInstance().getStateService().isRestricted()) {
            return null;
        }
        return parseConfig(this.splashJson);
    }

    public void setSplashJson(String splashJson) {
        if (!TextUtils.isEmpty(splashJson)) {
            this.splashJson = splashJson;
            this.kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), splashJson);
        }
    }

    public String getBackupConfig() {
        return parseConfig(this.backupJson);
    }

    public void setConfigJson(String configJson) {
        if (!TextUtils.isEmpty(configJson)) {
            this.configJson = configJson;
            this.kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), configJson);
        }
    }

    /**
     * Timeout configured for the current user group, 5 if its entry has none, or -2 if no entry matches.
     */
    public int getTimeout() {
        List<FirstSplashTimeoutBean> data;
        // Resolution runs only while -1 is set, so later calls return the cached value;
        // setConfigJson does not reset it.
        if (this.timeoutSeconds == -1) {
            if (TextUtils.isEmpty(this.configJson)) {
                this.configJson = this.kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(this.configJson)) {
                try {
                    data = JSON.parseArray(this.configJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                    data = null;
                }
                if (data != null) {
                    int currentCode = TokenCodec.currentCode();
                    Iterator<FirstSplashTimeoutBean> it = data.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        FirstSplashTimeoutBean bean = it.next();
                        // Beans without a userGroup are skipped. A matching bean without a timeout
                        // falls back to 5.
                        if (bean.userGroup != null && bean.userGroup.intValue() == currentCode) {
                            this.timeoutSeconds = bean.timeout != null ? bean.timeout.intValue() : 5;
                            break;
                        }
                    }
                }
            }
        }
        int i = this.timeoutSeconds;
        if (i == -1) {
            // Marks a missing, malformed or unmatched config as resolved, so it is not reread on
            // later calls.
            this.timeoutSeconds = -2;
        }
        return this.timeoutSeconds;
    }

    public boolean hasTimeout() {
        return getTimeout() != -2;
    }

    private SplashConfig() {
        this.timeoutSeconds = -1;
        this.defaultTimeout = -2;
        this.kv = MMKV.defaultMMKV();
    }
}
