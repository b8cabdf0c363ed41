/*
 * Hands the initial timeout in milliseconds, the maximum retries and the backoff multiplier
 * unchanged to Volley's DefaultRetryPolicy.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

public class RetryPolicy extends DefaultRetryPolicy {
    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
