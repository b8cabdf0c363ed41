/*
 * Keeps the Application in a static field; setApplication must run before getContext, which
 * otherwise throws IllegalStateException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContext {

    private static Application application;

    public static Context getContext() {
        if (application == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return application.getApplicationContext();
    }

    public static void setApplication(Application application) {
        AppContext.application = application;
        // Each call to setApplication also refreshes the external storage paths for the new
        // application.
        StoragePaths2.ExternalStorage.refreshPaths(application);
    }
}
