/*
 * Reports whether the app was built debuggable by testing FLAG_DEBUGGABLE in the application info
 * of the shared context, and treats a null context as not debug. The other three methods are
 * aliases of isDebug.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugFlags {

    public static boolean isDebug() {
        Context context = AppContextHolder.get().getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }
}
