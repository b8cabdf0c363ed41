/*
 * Keeps one shared store for a timeout and a retry count, backed by MMKV. The timeout comes from a
 * JSON list of config items. Once it has been set, the value held in memory is reused; otherwise
 * the stored JSON is parsed, and 12000 ms is returned when no item matches. updateConfigJson
 * applies new JSON right away and saves it on a background executor. The retry count is loaded
 * lazily and written through on each set.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

// 统一管理配置的持久化存储、解析及缓存
public class ConfigStore2 {
    private static final String ALT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONFIG_LIST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String INT_VALUE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int DEFAULT_TIMEOUT_MS = 12000;
    public final String baseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private int timeoutMs = -1;
    private Integer retryCount = null;
    // MMKV 实例
    private final MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public static ConfigStore2 getInstance() {
        return SingletonHolder.getInstance();
    }

    // 私有构造
    private ConfigStore2() {
    }

    private void saveConfigJson(String json) {
        try {
            mmkv.encode(CONFIG_LIST_KEY, json);
        } catch (Exception e) {
        }
    }

    /**
     * For each item, the first of its user groups that passes containsCurrentCode sets timeoutMs
     * to the item's timeout in seconds times 1000. Later matching items overwrite earlier ones, so
     * timeouts of 5 and then 8, both matching, give 8000.
     */
    private void applyConfigRules(List<SplashAdLoader.AdConfigItem> list) {
        for (SplashAdLoader.AdConfigItem item : list) {
            for (String group : item.getUserGroups()) {
                if (TokenCodec.containsCurrentCode(group)) {
                    timeoutMs = item.timeout * 1000;
                    break;
                }
            }
        }
    }

    public int getTimeoutMs() {
        // -1 means not yet set, so while stored JSON is empty, unparsable or unmatched, it is
        // re-read and parsed on every call.
        if (timeoutMs == -1) {
            String json = mmkv.decodeString(CONFIG_LIST_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<SplashAdLoader.AdConfigItem> list = JSON.parseArray(json, SplashAdLoader.AdConfigItem.class);
                    if (list != null) {
                        applyConfigRules(list);
                    }
                } catch (Exception ignored) {}
            }
        }

        // The 12000 default is returned without being cached, so a later update can still set a
        // real value.
        if (timeoutMs == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_TIMEOUT_MS;
        } else {
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = prefix + timeoutMs + suffix;
            return timeoutMs;
        }
    }

    // 读取重试次数，未初始化则从 MMKV 加载
    public int getRetryCount() {
        if (retryCount == null) {
            // -1 is returned when nothing is stored; it is cached, so MMKV is read only once until
            // setRetryCount replaces the value.
            retryCount = mmkv.decodeInt(INT_VALUE_KEY, -1);
        }
        return retryCount;
    }

    // 异步写入配置 JSON、解析并更新超时值
    public void updateConfigJson(String json) {
        if (TextUtils.isEmpty(json)) return;

        try {
            // Parsing runs on the caller's thread, so timeoutMs is updated before this returns. A
            // parse failure or an unmatched list leaves the previous timeout in place, and the raw
            // JSON is still saved.
            List<SplashAdLoader.AdConfigItem> list = JSON.parseArray(json, SplashAdLoader.AdConfigItem.class);
            if (list != null) {
                applyConfigRules(list);
            }
        } catch (Exception ignored) {}

        // 在线程池中异步存储 JSON
        AsyncExecutor.getInstance().execute(() -> {saveConfigJson(json);});
    }

    // 设置新的重试次数并同步到 MMKV
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        mmkv.encode(INT_VALUE_KEY, retryCount);
    }

    /**
     * The instance is created when this holder class is first initialized, which the JVM does once
     * and thread-safely.
     */
    public static final class SingletonHolder {
        private static final ConfigStore2 instance = new ConfigStore2();

        private SingletonHolder() {}

        public static ConfigStore2 getInstance(){
            return instance;
        }
    }
}
