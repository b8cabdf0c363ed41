/*
 * Mutable holder that combines request settings with the outcome of a call. isEnabled resolves the
 * effective enabled state from an optional override, and StatusCodes names shared status values.
 */
package unnamed;

import java.util.List;

public class RequestConfig {
    public boolean defaultEnabled = true;
    public Boolean enabledOverride;
    /**
     * Pages are counted from 1, not 0.
     */
    public int pageIndex = 1;
    public boolean succeeded;
    public List<String> errors;
    public String message;
    public int errorCode;
    public int statusCode;
    public boolean retryable;
    public String requestId;
    public RequestResult result;
    public long expireTime;

    /**
     * A non-null enabledOverride wins; otherwise defaultEnabled, which starts true. Example:
     * override FALSE gives false even while the default is true.
     */
    public boolean isEnabled() {

        long startTime = System.currentTimeMillis();
        boolean enabled;
        {

            if (enabledOverride != null) {
                enabled = enabledOverride;
            } else {
                enabled = defaultEnabled;
            }

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058545L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;

    }

    /**
     * The two negative codes cannot clash with HTTP statuses, while 200 and 500 reuse the HTTP
     * values.
     */
    public interface StatusCodes {
        /**
         * 错误
         */
        int CODE_ERROR = -1;
        /**
         * 网络错误
         */
        int CODE_NETWORK_ERROR = -2;
        /**
         * OK
         */
        int CODE_OK = 200;
        /**
         * 服务器
         */
        int CODE_SERVER_ERROR = 500;
    }
}
