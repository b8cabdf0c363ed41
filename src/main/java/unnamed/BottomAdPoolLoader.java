/*
 * Parses a JSON string decoded from byte arrays into a BottomAdPoolConfig and hands it to the
 * caller's callback, timing the step.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolLoader {

    /**
     * 配置json字符串
     */
    private final String configJson = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * The JSON is parsed again on every call, and the callback runs synchronously, so the measured
     * time includes the callback's work.
     */
    public void loadConfig(ResultCallback6<BottomAdPoolConfig> resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback is allowed; the parsed config is then discarded.
        if (resultCallback != null) {
            resultCallback.onSuccess(config);
        }
        long diffTime = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed milliseconds are printed, with a decoded suffix, only above this threshold.
        if (diffTime > 1713948058458L) {
            System.out.println(diffTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
