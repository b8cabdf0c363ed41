/*
 * Gives callers the DebugManager singleton for a context after calling clearModels on it, and
 * returns whatever clearModels returns.
 */
package unnamed;

import android.content.Context;

public class AdManagerProvider {
    public static DebugManager getDebugManager(Context context) {
        long ll = System.currentTimeMillis();
        DebugManager debugManager = DebugManager.getInstance(context).clearModels();
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948059180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugManager;
    }
}
