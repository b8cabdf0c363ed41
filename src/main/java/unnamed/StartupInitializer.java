/*
 * Initialises ARouter once per process against the Application held by AppContextHolder. When
 * DebugFlags.isDebug is true, ARouter's log and debug modes are switched on first.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

public class StartupInitializer {

    private static boolean routerReady;

    public void execute() {
        // Locking on the class, and keeping routerReady static, makes the once-only check hold
        // across every instance and thread.
        synchronized (StartupInitializer.class) {
            if (routerReady) {
                return;
            }
            if (DebugFlags.isDebug()) {
                ARouter.openLog();
                ARouter.openDebug();
            }
            try {
                ARouter.init((android.app.Application) AppContextHolder.get().getContext());
                routerReady = true;
            } catch (RuntimeException e) {
                android.util.Log.w("StartupInitializer", e);
            }
        }
    }
}
