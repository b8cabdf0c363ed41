/*
 * Volley DefaultRetryPolicy subclass that only forwards the timeout, retry count and backoff
 * multiplier to its parent.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

public class ConfigRetryPolicy extends DefaultRetryPolicy {
    public ConfigRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
