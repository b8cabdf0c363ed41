/*
 * Holds the Application and Options given to init, and runs a setup step that subclasses define
 * the first time checkInit is called. init must run before checkInit, because checkInit passes the
 * stored fields to nativeInit. A true result is remembered and skips later setup, while a false
 * result is retried on the next check.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseContentModule implements SdkEnvironment {
    public Application mApplication;
    public Options mContentParams;
    /**
     * Set only by checkInit, from nativeInit's result; once true, nativeInit is not called again.
     */
    public boolean mInit;

    @Override
    public Context getApplicationContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = this.mApplication;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063682L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            return application;
        }
        return application;
    }

    @Override
    @CallSuper
    public void init(Application application, Options options) {
        long currentTimeMillis = System.currentTimeMillis();
        this.mApplication = application;
        this.mContentParams = options;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063682L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns false here, so a subclass that does not override it leaves checkInit reporting false
     * and retrying setup on every call.
     */
    public boolean nativeInit(Application application, Options options) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948063682L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }

    public boolean checkInit() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.mInit) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948063682L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return true;
            }
            return true;
        }
        // The raw result is stored, so a failed setup is not cached and runs again on the next
        // checkInit.
        boolean initialized = this.mInit = nativeInit(this.mApplication, this.mContentParams);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948063682L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            return initialized;
        }
        return initialized;
    }
}
