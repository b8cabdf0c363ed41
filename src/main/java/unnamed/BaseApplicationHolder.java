/*
 * Holds the Application instance for an ApplicationProvider. setApplication stores it, and
 * getApplication and getApplicationContext both return that same stored object, or null before it
 * is set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseApplicationHolder implements ApplicationProvider {

    /**
     * Public and mutable, so it can also be changed directly without going through setApplication.
     */
    public Application application;

    @Override
    public final Application getApplication() {

        long startMs = System.currentTimeMillis();

        Application aApplication = this.application;

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058763L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aApplication;
    }

    @Override
    public final Context getApplicationContext() {

        long startMs = System.currentTimeMillis();

        // The Application itself is returned as the Context, not a separate context object.
        Application aApplication = this.application;

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058763L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aApplication;
    }

    @CallSuper
    @Override
    public void setApplication(Application application) {

        long startMs = System.currentTimeMillis();

        // @CallSuper requires overrides to call this method, because this assignment is what the
        // final getters read back.
        this.application = application;

        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1713948058763L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
