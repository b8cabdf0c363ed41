/*
 * Volley DefaultRetryPolicy that requires all three parameters at construction and adds no
 * behaviour, so timeouts and backoff follow DefaultRetryPolicy.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

public class TimeoutRetryPolicy extends DefaultRetryPolicy {
    public TimeoutRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
