/*
 * Passes the initial timeout in milliseconds, retry count and backoff multiplier straight to
 * Volley's DefaultRetryPolicy, adding no behaviour.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

public class RequestRetryPolicy extends DefaultRetryPolicy {
    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
