/*
 * Answers false to ChainedHandler's loadLocal for every context and app name, doing no work apart
 * from the shared elapsed-time check.
 */
package unnamed;

import android.content.Context;

public class FallbackCheck extends ChainedHandler
{
    @Override
    public boolean loadLocal(final Context context, final String appName) {
        final long time = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1713948058517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }
}
