/*
 * Volley DefaultRetryPolicy whose retry goes through onError, which by default runs the parent's
 * retry, so subclasses can override onError as the retry hook. getRetryStatus formats count and
 * timeout, for example "1/5000".
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

public class BaseRetryPolicy extends DefaultRetryPolicy {
    public BaseRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    public void onError(VolleyError error) throws VolleyError {
        super.retry(error);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        onError(error);
    }

    public String getRetryStatus() {
        return getCurrentRetryCount() + "/" + getCurrentTimeout();
    }
}
