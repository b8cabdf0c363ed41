/*
 * Volley retry policy that defers all retry bookkeeping to BaseRetryPolicy and adds a debug log of
 * the retry status after each error, with the same elapsed-time print used across these classes.
 */
package unnamed;

import com.android.volley.VolleyError;

public class CustomRetryPolicy extends BaseRetryPolicy {
    public CustomRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs,maxNumRetries,backoffMultiplier);
    }
    @Override
    public void onError(VolleyError error) throws VolleyError {
        long startTime = System.currentTimeMillis();
        // This runs before logging, so the logged status already reflects this error; if it
        // throws, the exception propagates and nothing is logged.
        super.onError(error);
        Logger5.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + getRetryStatus());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713948058327L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
